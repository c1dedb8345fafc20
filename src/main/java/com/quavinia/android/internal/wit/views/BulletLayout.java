/*
 * Builds a horizontal row of plain bullet views, one per item, and marks one of them as selected.
 * initBullets replaces the whole row, so it has to run before setSelectedItem, which only toggles
 * the selected state of the children already there.
 */
package com.quavinia.android.internal.wit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.quavinia.android.internal.wit.R;

public class BulletLayout extends LinearLayout {

    public BulletLayout(Context context) {
        super(context);
        init();
    }

    public BulletLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BulletLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BulletLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Each constructor calls this after super, so the row is horizontal whatever orientation the
     * XML sets.
     */
    private void init() {
        setOrientation(HORIZONTAL);
    }

    public void initBullets(int nbItems) {
        removeAllViews();
        // One dimension gives both the square size of a bullet and the gap after it.
        int size = getContext().getResources().getDimensionPixelSize(R.dimen.pager_indicator_spacing);
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(0, 0, size, 0);
        // All bullets share the single params instance; a count of zero or less leaves the row
        // empty.
        for(int i = 0; i < nbItems; ++i) {
            View view = new View(getContext());
            view.setBackgroundResource(R.drawable.pager_indicator_bullet);
            view.setLayoutParams(params);
            addView(view);
        }
    }

    public void setSelectedItem(int position) {
        for(int i = 0; i < this.getChildCount(); ++i) {
            // A position outside 0 to count - 1 leaves every bullet unselected.
            getChildAt(i).setSelected(i == position);
        }
    }
}
