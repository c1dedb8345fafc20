/*
 * Holds the title text view of a header row, found by id when the holder is built; bindData writes
 * the given string into it.
 */
package com.quavinia.android.internal.wit.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Left non-private so that the binding class in this package can set it.
     */
    @BindView(R.id.header_title)
    TextView mTitle;

    public HeaderViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public void bindData(final String title) {
        mTitle.setText(title);
    }

}
