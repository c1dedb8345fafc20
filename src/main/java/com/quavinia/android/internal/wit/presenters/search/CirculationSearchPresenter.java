/*
 * Search presenter for circulations that only fills the favorites and recent lists; autocomplete
 * and nearby search do nothing here. When recentOnly is true, fetchFavoritesAndRecent sends
 * nothing to the view. Both constructors inject through the app component, and the no-argument
 * constructor leaves recentOnly false.
 */
package com.quavinia.android.internal.wit.presenters.search;

import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.helpers.SearchHelper;
import com.quavinia.android.internal.wit.interfaces.views.FullSearchView;

import java.util.List;

public class CirculationSearchPresenter extends AbstractSearchPresenter {

    private boolean recentOnly;

    public CirculationSearchPresenter() {
        App.getAppComponent().inject(this);
    }

    @Override
    public void doAutoComplete(String query) {
        // DO NOT AUTOCOMPLETE CIRCULATION
    }

    @Override
    public void searchForNearby(String latitude, String longitude) {
        // NOT USED FOR CIRCULATIONS
    }

    @Override
    public void fetchFavoritesAndRecent() {
        if(recentOnly) {
            // FETCHING NOT NEEDED
        } else {
            List<Object> favorites = SearchHelper.getFavoriteCirculations(getView().getCurrentContext());
            List<Object> recently = SearchHelper.getRecentlySearchedCirculations(getView().getCurrentContext(), SearchHelper.CIRCULATION_SEARCH);
            // Recent is cleared when SearchHelper reports it empty, and favorites are cleared only
            // in that same case. Favorites reported empty are therefore kept whenever recent has
            // entries.
            if(SearchHelper.isSearchListEmpty(recently)) {
                recently.clear();
                if(SearchHelper.isSearchListEmpty(favorites)) {
                    favorites.clear();
                }
            }
            // !recentOnly is always true in this branch.
            getView().updateSearchList(favorites, recently, !recentOnly, true);
        }
    }

    public CirculationSearchPresenter(boolean recentOnly) {
        App.getAppComponent().inject(this);
        this.recentOnly = recentOnly;
    }
}
