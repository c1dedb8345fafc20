/*
 * Base for screens that need no presenter of their own: each gets a plain MainPresenter typed to
 * MainView, plus the alerts banner and universe handling.
 */
package com.quavinia.android.internal.wit.activities;

import androidx.annotation.NonNull;

import com.quavinia.android.internal.wit.interfaces.views.MainView;
import com.quavinia.android.internal.wit.presenters.MainPresenter;

public abstract class AbstractNoPresenterActivity extends AbstractPresenterActivity<MainPresenter<MainView>> implements MainView {

    @Override
    @NonNull
    protected MainPresenter<MainView> instantiatePresenter() {
        return new MainPresenter<>();
    }
}
