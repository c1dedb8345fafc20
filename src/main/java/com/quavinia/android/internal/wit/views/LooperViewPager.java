/*
 * Runs a ViewPager over an AbstractLoopAdapter with one extra page at each end and hides that
 * offset from callers. The page listener turns selected adapter positions back into real indexes
 * for OnPageSelectedListener. When scrolling settles on an end page, it jumps without animation to
 * the matching real page, so swiping past either end wraps around. setCurrentPage and
 * getCurrentPage apply the same offset of one.
 */
package com.quavinia.android.internal.wit.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quavinia.android.internal.wit.adapters.AbstractLoopAdapter;

/** Enchaine automatiquement les pages de début à fin de liste et réciproquement
 * Rappel: La longeur de l'adapter est toujours Liste + 2 (On ajoute le premier et le dernier)
 */
public class LooperViewPager extends ViewPager {

    private OnPageSelectedListener pageSelectedListener;

    public LooperViewPager(Context context) {
        super(context);
        setupPageListener();
    }

    public LooperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPageListener();
    }

    private void setupPageListener() {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With 5 adapter items (three real pages), positions 1 to 3 report pages 0 to 2,
                // position 4 reports page 0 and position 0 reports nothing until the jump that
                // follows.
                if (pageSelectedListener != null && isLooping()) {
                    // Retirer le décallage de 1
                    if (position > 0 && position < getAdapter().getCount() - 1) {
                        pageSelectedListener.onPageSelected(position - 1);
                    } else if (position == getAdapter().getCount() - 1) {
                        pageSelectedListener.onPageSelected(0);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The jump waits for the idle state so the swipe animation can finish: the last
                // position goes to 1, and position 0 goes to count - 2, the last real page.
                if (state == ViewPager.SCROLL_STATE_IDLE && isLooping()) {
                    final int lastPage = getAdapter().getCount() - 1;
                    int currentPage = getCurrentItem();
                    if (currentPage == lastPage) {
                        setCurrentItem(1, false);
                    }
                    else if (currentPage == 0) {
                        setCurrentItem(lastPage-1,false);
                    }
                }
            }
        });
    }

    public interface OnPageSelectedListener {
        void onPageSelected(int page);
    }

    /**
     * With one adapter item or none there is no looping, and the offsets below are skipped.
     */
    protected boolean isLooping() {
        return getAdapter() != null && getAdapter().getCount() > 1;
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        this.pageSelectedListener = listener;
    }

    public void removeOnPageSelectedListener() {
        this.pageSelectedListener = null;
    }

    public void setCurrentPage(int position, boolean smoothScroll) {
        // Only indexes 0 to count - 2 are shifted; any other index is passed through unchanged.
        setCurrentItem(isLooping() && position >= 0 && position < getAdapter().getCount() - 1 ? position + 1 : position, smoothScroll);
    }

    public void setCurrentPage(int position) {
        setCurrentItem(isLooping() && position >= 0 && position < getAdapter().getCount() - 1 ? position + 1 : position);
    }

    public int getCurrentPage() {
        int page = super.getCurrentItem();
        return isLooping() &&  page > 0 && page < getAdapter().getCount() - 1 ? page - 1 : page;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Any other adapter, null included, is ignored, and the previous adapter stays in place.
        if (adapter instanceof AbstractLoopAdapter) {
            super.setAdapter(adapter);
        }
    }
}
