/*
 * Wraps an item view in a RecyclerView holder with no bound fields or behaviour of its own.
 */
package com.quavinia.android.internal.wit.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BasicViewHolder extends RecyclerView.ViewHolder {

    public BasicViewHolder(View view) {
        super(view);
    }
}
