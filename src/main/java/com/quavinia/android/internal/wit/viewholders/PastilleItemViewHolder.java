/*
 * Holds the container, label, mPastille text view and loader of a row, found by id when the holder
 * is built, and tints the loader's indeterminate drawable white.
 */
package com.quavinia.android.internal.wit.viewholders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.R;

public class PastilleItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_area)
    public LinearLayout mContainer;

    @BindView(R.id.item_area_label)
    public TextView mLabel;

    @BindView(R.id.item_area_pastille)
    public TextView mPastille;

    @BindView(R.id.item_area_loader)
    public ProgressBar mLoader;

    public PastilleItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        Context context = view.getContext();
        // SRC_IN keeps the drawable's shape and replaces its colour with the filter colour; the
        // filter is set once, when the holder is created, not on each bind.
        mLoader.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.white),
                PorterDuff.Mode.SRC_IN);
    }
}
