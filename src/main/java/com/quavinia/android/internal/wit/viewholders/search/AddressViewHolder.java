/*
 * Shows one address suggestion from a Prediction and, on click, reports it to the search view: as
 * an ADDRESS by its id when it has one, otherwise as a POSITION by its coordinates, with the
 * description as label. The favorite flag is not used.
 */
package com.quavinia.android.internal.wit.viewholders.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.Prediction;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.interfaces.views.BasicSearchView;
import com.quavinia.android.internal.wit.model.SearchItem;

public class AddressViewHolder extends SearchViewHolder {

    @BindView(R.id.simple_tv_text)
    TextView mAddress;

    public AddressViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setDataOnBind(final BasicSearchView searchView, Object data, boolean isAFavorite) {
        final Prediction prediction = (Prediction) data;
        mAddress.setText(prediction.getDescription());

        // A new listener is set on every bind, so a recycled row reports its current prediction.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchView != null) {
                    // TextUtils.isEmpty treats a null id like an empty one, so both go to the
                    // position branch.
                    if (!TextUtils.isEmpty(prediction.getId())) {
                        searchView.onItemSelected(SearchItem.ADDRESS, prediction.getId(), prediction.getDescription());
                    } else {
                        searchView.onItemSelected(SearchItem.POSITION, prediction.getLatLng(), prediction.getDescription());
                    }
                }
            }
        });
    }
}
