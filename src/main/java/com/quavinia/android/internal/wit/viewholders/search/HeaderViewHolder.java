/*
 * Shows a section title in a search list; the data must be a String, and neither the search view
 * nor the favorite flag is used, so the row has no click action.
 */
package com.quavinia.android.internal.wit.viewholders.search;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.interfaces.views.BasicSearchView;

public class HeaderViewHolder extends SearchViewHolder {

    @BindView(R.id.header_title)
    TextView mTitle;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setDataOnBind(BasicSearchView searchView, Object data, boolean isAFavorite) {
        String text = (String) data;
        mTitle.setText(text);
    }
}
