/*
 * Holds a row's container, label and arrow view, looked up by id through ButterKnife when the
 * holder is built; it sets no content and adds no listeners, so whoever binds the row writes
 * through these public fields.
 */
package com.quavinia.android.internal.wit.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.R;

public class ArrowItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_wit_message)
    public LinearLayout mContainer;

    @BindView(R.id.item_wit_message_label)
    public TextView mLabel;

    @BindView(R.id.item_wit_message_arrow)
    public View mArrow;

    public ArrowItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
