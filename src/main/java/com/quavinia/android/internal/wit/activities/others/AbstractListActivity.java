/*
 * Base for screens showing one RecyclerView list with a title, a back button, a loader and
 * placeholder text. onCreate binds the views, lets the subclass prepare its data through
 * onCreateChildActivity, then sets the title, and attaches the adapter only once the presenter
 * reports the view attached. Subclasses drive the loader and placeholder with updateLoader,
 * displayNoItems and displayError, and receive row clicks as positions through onClick and
 * onItemClicked.
 */
package com.quavinia.android.internal.wit.activities.others;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity;
import com.quavinia.android.internal.wit.presenters.MainPresenter;

import rx.functions.Action1;

import timber.log.Timber;

public abstract class AbstractListActivity<T extends MainPresenter> extends AbstractPresenterActivity<T> implements View.OnClickListener {
    /**
     * Back button
     */
    @BindView(R.id.trafic_info_list_back)
    protected View mBack;
    /**
     * Title TextView
     */
    @BindView(R.id.trafic_info_list_title)
    protected TextView mTitle;
    /**
     * Info recycler view
     */
    @BindView(R.id.trafic_info_list_recycler)
    protected RecyclerView mRecyclerView;
    /**
     * Loader
     */
    @BindView(R.id.trafic_list_loader)
    protected ProgressBar mLoader;
    /**
     * Base placeholder text view
     */
    @BindView(R.id.trafic_list_placeholder)
    protected TextView mPlaceholder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trafic_list;
    }

    /**
     * Sets up the back button
     */
    private void setupBackButton() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Sets the placeholder text
     */
    private void showPlaceholder() {
        // Resets the text from initPlaceholder on every call, so an error text set by displayError
        // is replaced the next time this runs.
        mPlaceholder.setText(initPlaceholder());
    }

    /**
     * Sets up the recycler view's layout manager and adapter
     */
    private void setupRecyclerView() {
        final LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.setAdapter(initAdapter());
    }

    private void initTitleView(){
        mTitle.setText(initTitle());
    }

    /**
     * Shows the generic error text without touching the loader; OtherApplicationsActivity hides
     * the loader itself before calling this. The throwable's message is logged through Timber.
     */
    public void displayError(Throwable e){
        mPlaceholder.setText(getString(R.string.error_occured));
        mPlaceholder.setVisibility(View.VISIBLE);
        Timber.e(e.getMessage());
    }

    public void displayNoItems(){
        updatePlaceholder(true);
    }

    @Override
    public void onClick(View v) {
        // getChildAdapterPosition turns the clicked view into its row index, for example 2 for the
        // third row.
        onItemClicked(mRecyclerView.getChildAdapterPosition(v));
    }

    protected abstract RecyclerView.Adapter initAdapter();

    protected abstract String initTitle();

    protected abstract String initPlaceholder();

    protected abstract void onCreateChildActivity(Bundle savedInstanceState);

    protected abstract void onItemClicked(int position);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields. Every later step uses them, so this has to follow
        // super.onCreate directly.
        ButterKnife.bind(this);
        // Other activity children creation
        onCreateChildActivity(savedInstanceState);
        initTitleView();
        setupBackButton();

        // Set up the recycler view once the view is attached
        getPresenter().startOnViewAttached("abstract_list_start_on_attach", new Action1() {
            @Override
            public void call(Object o) {
                setupRecyclerView();
            }
        });
        // Sets only the text; visibility is left to updatePlaceholder.
        showPlaceholder();
    }

    /**
     * Example: true hides the placeholder and shows the loader. false hides the loader and leaves
     * the placeholder's visibility as it was.
     */
    public void updateLoader(final boolean isLoading){
        if(isLoading){
            updatePlaceholder(false);
        }
        mLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * true shows the placeholder and false removes it with GONE. The text is refreshed in both
     * cases.
     */
    protected void updatePlaceholder(final boolean isPlaceholder){
        showPlaceholder();
        mPlaceholder.setVisibility(isPlaceholder ? View.VISIBLE : View.GONE);
    }
}
