/*
 * Base for screens that page through content in a ViewPager, under a title, a back button and a
 * "page n of total" indicator, all inside the alerts shell of AbstractPresenterActivity. onCreate
 * binds the views and lets the subclass prepare its state through onCreateChildActivity. Only
 * after that does it ask for the title, the adapter and the start position.
 */
package com.quavinia.android.internal.wit.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.adapters.PagerAdapter;
import com.quavinia.android.internal.wit.presenters.MainPresenter;

public abstract class AbstractViewPagerActivity<T extends MainPresenter> extends AbstractPresenterActivity<T> implements ViewPager.OnPageChangeListener {

    @BindView(R.id.trafic_info_title)
    protected TextView mTitle;
    @BindView(R.id.trafic_info_back)
    protected View mBack;
    @BindView(R.id.trafic_info_viewpager)
    protected ViewPager mViewPager;
    @BindView(R.id.trafic_info_pager_indicator)
    protected TextView mPageIndicator;

    private void setupBackButton() {

        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void showStartPage() {
        mViewPager.setCurrentItem(initStartPosition());
    }

    private void setupViewPager() {
        // The activity listens to its own page changes, so the indicator follows every swipe.
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(initAdapter());
        mPageIndicator.setVisibility(hasMultiplePages() ? View.VISIBLE : View.GONE);
        // Called by hand so the indicator shows the current page at once, since setting an adapter
        // does not report the initial page as selected.
        onPageSelected(mViewPager.getCurrentItem());
    }

    private boolean hasMultiplePages() {
        // False when the pager is hidden, has no adapter, or holds one page or none, so a single
        // page shows no indicator.
        return mViewPager.getVisibility() == View.VISIBLE && mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > 1 ;
    }

    protected abstract PagerAdapter initAdapter();

    protected void initTitleView() {
        mTitle.setText(initTitle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trafic_viewpager;
    }

    protected abstract int initStartPosition();

    protected abstract String initTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Runs before the title, adapter and start position are requested, so whatever initTitle,
        // initAdapter and initStartPosition read must be ready when it returns.
        onCreateChildActivity(savedInstanceState);

        initTitleView();
        setupBackButton();
        setupViewPager();
        showStartPage();
    }

    protected abstract void onCreateChildActivity(Bundle savedInstanceState);

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if(mViewPager.getAdapter() != null) {
            // Positions are zero-based and the text is one-based. Position 1 of a three-page
            // adapter gives the format arguments 2 and 3.
            mPageIndicator.setText(getString(R.string.page_indicator, position + 1, mViewPager.getAdapter().getCount()));
        }
    }
}
