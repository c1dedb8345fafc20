/*
 * Shows a looping pager of OtherApplication pages with a row of bullets marking the current page,
 * and moves the pager forward one page 4000 ms after each page selection. bindItem installs the
 * adapter, wires page selection to the bullets, starts the timer and resets both to page 0. One
 * handler and runnable, made lazily, are shared by the attach listener, the page listener and
 * restartAutoScroll: detaching from the window removes the pending run, and attaching posts it
 * again. The close button forwards to the HomeView given to the constructor.
 */
package com.quavinia.android.internal.wit.viewholders;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsafen.core.ws.models.OtherApplication;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.adapters.LoopApplicationsAdapter;
import com.quavinia.android.internal.wit.interfaces.views.HomeView;
import com.quavinia.android.internal.wit.views.BulletLayout;
import com.quavinia.android.internal.wit.views.LooperViewPager;

import java.util.List;

public class ApplicationsPagerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.application_viewpager)
    protected LooperViewPager mViewPager;

    private HomeView homeView;

    @BindView(R.id.bullet_layout)
    protected BulletLayout mBulletLayout;

    private Handler handler;
    private Runnable autoScrollRunnable;


    public ApplicationsPagerViewHolder(final View view, final HomeView homeView) {
        super(view);
        ButterKnife.bind(this, view);
        this.homeView = homeView;
        // The attach listener acts only after startAutoScroll has created the handler and
        // runnable; before the first bindItem both are null and it does nothing.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(final View v) {
                if (handler != null && autoScrollRunnable != null) {
                    restartAutoScroll();
                }
            }

            @Override
            public void onViewDetachedFromWindow(final View v) {
                if (handler != null && autoScrollRunnable != null) {
                    handler.removeCallbacks(autoScrollRunnable);
                }
            }
        });
    }

    /**
     * Removing the callback before posting keeps at most one run pending, so each page change
     * resets the 4000 ms wait instead of stacking timers.
     */
    private void restartAutoScroll() {
        if (handler != null && autoScrollRunnable != null) {
            handler.removeCallbacks(autoScrollRunnable);
            handler.postDelayed(autoScrollRunnable, 4000);

        } else {
            startAutoScroll();
        }
    }

    public void bindItem(final List<OtherApplication> items,
                         final FragmentManager fragmentManager) {
        LoopApplicationsAdapter adapter = new LoopApplicationsAdapter(fragmentManager, items);
        mViewPager.setAdapter(adapter);

        setupPagerListener(items.size());
        startAutoScroll();

        mViewPager.setCurrentPage(0);
        mBulletLayout.setSelectedItem(0);
    }

    @OnClick(R.id.item_applications_close)
    public void closeApplicationPanel() {
        homeView.onCloseApplicationsPanelClicked();
    }

    /**
     * count sets the number of bullets; each page selection moves the selected bullet and restarts
     * the wait.
     */
    private void setupPagerListener(final int count) {
        mViewPager.setOnPageSelectedListener(new LooperViewPager.OnPageSelectedListener() {
            @Override
            public void onPageSelected(final int newPosition) {
                mBulletLayout.setSelectedItem(newPosition);

                restartAutoScroll();
            }
        });
        mBulletLayout.initBullets(count);
    }

    private void startAutoScroll() {
        // Runs only when no timer exists yet, so a later bindItem does not add a second runnable;
        // it leaves the existing one as it is.
        if (handler == null || autoScrollRunnable == null) {
            handler = new Handler();
            autoScrollRunnable = new Runnable() {
                @Override
                public void run() {
                    ViewPager viewPager = mViewPager;
                    if (viewPager != null) {
                        // The runnable does not repost itself; the next tick is scheduled only
                        // when the resulting page selection calls restartAutoScroll.
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                }
            };

            handler.postDelayed(autoScrollRunnable, 4000);
        }
    }
}
