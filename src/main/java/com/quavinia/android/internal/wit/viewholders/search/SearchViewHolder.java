/*
 * Gives search rows one bind entry point, so an adapter can hand any row the search view, its item
 * and a favorite flag.
 */
package com.quavinia.android.internal.wit.viewholders.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavinia.android.internal.wit.interfaces.views.BasicSearchView;

public abstract class SearchViewHolder extends RecyclerView.ViewHolder {

    public SearchViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setDataOnBind(BasicSearchView basicSearchView, Object data, boolean isAFavorite);
}
