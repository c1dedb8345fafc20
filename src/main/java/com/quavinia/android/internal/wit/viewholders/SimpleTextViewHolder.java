/*
 * Holds a row whose one text view is looked up by id once in the constructor and kept in a public
 * field for the adapter to fill.
 */
package com.quavinia.android.internal.wit.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavinia.android.internal.wit.R;

public class SimpleTextViewHolder extends RecyclerView.ViewHolder {
    public TextView nameTextView;

    public SimpleTextViewHolder(View itemView) {
        super(itemView);
        nameTextView = itemView.findViewById(R.id.item_name);
    }
}
