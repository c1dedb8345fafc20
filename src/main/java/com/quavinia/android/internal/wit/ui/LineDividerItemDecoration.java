/*
 * A RecyclerView decoration that draws the line_divider drawable under each visible child,
 * spanning the list's width inside its horizontal padding. It paints in onDrawOver, so the line
 * sits on top of the item content.
 */
package com.quavinia.android.internal.wit.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavinia.android.internal.wit.R;

public class LineDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public LineDividerItemDecoration(Context ctx) {
        divider = ContextCompat.getDrawable(ctx, R.drawable.line_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int left = parent.getPaddingLeft();
        // The right edge excludes the right padding, so the line lines up with the padded content
        // area.
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {

            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line begins just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height. For example, a child bottom of 120, a margin of 8 and a
            // drawable height of 2 give bounds from 128 to 130.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
