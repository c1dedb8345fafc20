/*
 * Shows a city name from a ReferentialCityDB row and reports a click to the search view as a CITY
 * selection with the city's id and label. The data must be a ReferentialCityDB, or the cast throws
 * ClassCastException.
 */
package com.quavinia.android.internal.wit.viewholders.search;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.interfaces.views.BasicSearchView;
import com.quavinia.android.internal.wit.model.SearchItem;
import com.quavinia.android.internal.wit.model.db.ReferentialCityDB;

public class CityViewHolder extends SearchViewHolder {

    @BindView(R.id.simple_tv_text)
    TextView mCity;

    public CityViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setDataOnBind(final BasicSearchView searchView, Object data, boolean isAFavorite) {
        final ReferentialCityDB referentialCityDB = (ReferentialCityDB) data;
        mCity.setText(referentialCityDB.getLabel());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no search view a click does nothing; the listener is replaced on each bind,
                // so recycled rows report their current city.
                if (searchView != null) {
                    searchView.onItemSelected(SearchItem.CITY, referentialCityDB.getId(), referentialCityDB.getLabel());
                }
            }
        });
    }
}
