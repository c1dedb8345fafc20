/*
 * Shows the text of a PlaceHolder item without any view lookup, which works only when the row's
 * root view is itself a TextView; otherwise the cast throws.
 */
package com.quavinia.android.internal.wit.viewholders.search;

import android.view.View;
import android.widget.TextView;

import com.quavinia.android.internal.wit.interfaces.views.BasicSearchView;
import com.quavinia.android.internal.wit.model.PlaceHolder;

public class PlaceHolderViewHolder extends SearchViewHolder {

    public PlaceHolderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnBind(BasicSearchView searchView, Object data, boolean isAFavorite) {
        PlaceHolder placeHolder = (PlaceHolder) data;
        ((TextView) itemView).setText(placeHolder.getText());
    }
}
