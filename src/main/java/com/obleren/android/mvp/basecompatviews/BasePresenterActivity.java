package com.obleren.android.mvp.basecompatviews;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.rx.RxPresenter;

import java.util.UUID;

import javax.inject.Inject;

/**
 * Activity which owns a presenter: the presenter outlives the activity's recreation,
 * has this activity as its view while resumed, and is destroyed when it finishes.
 *
 * @param <P> presenter type.
 */
public abstract class BasePresenterActivity<P extends RxPresenter> extends AppCompatActivity {

    // State key of the presenter's key in the cache.
    private static final String PRESENTER_KEY = "presenter_key";

    private PresenterCache presenterCache;

    private String presenterKey;

    private P presenter;

    @Inject
    public void setPresenterCache(PresenterCache presenterCache) {
        this.presenterCache = presenterCache;
    }

    /**
     * Injects the activity's dependencies; runs before the activity is created.
     */
    protected void injectActivity() {
    }

    /**
     * Creates the presenter when the cache holds none for this activity.
     *
     * @return new presenter.
     */
    protected abstract P instantiatePresenter();

    protected P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        injectActivity();
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            presenterKey = savedInstanceState.getString(PRESENTER_KEY);
            presenter = presenterCache.get(presenterKey);
        }
        if (presenter == null) {
            presenter = instantiatePresenter();
            presenterKey = UUID.randomUUID().toString();
            presenterCache.put(presenterKey, presenter);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PRESENTER_KEY, presenterKey);
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            presenter.destroy();
            presenterCache.remove(presenterKey);
        }
        super.onDestroy();
    }
}
