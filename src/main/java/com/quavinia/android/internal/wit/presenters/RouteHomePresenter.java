/*
 * Reads favorite and recent routes from local Realm storage and gives them to BasicSearchView as
 * two lists, each led by a header string. Unlike the other presenters, it makes no injection call.
 */
package com.quavinia.android.internal.wit.presenters;

import android.content.Context;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.FavoritesHelper;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.interfaces.views.BasicSearchView;
import com.quavinia.android.internal.wit.model.PlaceHolder;
import com.quavinia.android.internal.wit.model.db.RouteDB;

import io.realm.RealmResults;

import java.util.ArrayList;

public class RouteHomePresenter extends MainPresenter<BasicSearchView> {

    public RouteHomePresenter() {
    }

    /**
     * When both queries are empty, the method returns without updating the view. Otherwise, with 0
     * favorites and 2 recents, favorites becomes [header, placeholder] and recents becomes
     * [header, r1, r2].
     */
    public void fetchFavoritesAndRecents(Context context) {
        ArrayList<Object> favorites = new ArrayList<>();
        ArrayList<Object> recents = new ArrayList<>();
        RealmResults<RouteDB> favoritesFromRealm = FavoritesHelper.getFavoriteRoutes();
        RealmResults<RouteDB> recentsFromRealm = RealmHelper.getSearchedRoutes();

        if (favoritesFromRealm.isEmpty() && recentsFromRealm.isEmpty())
            return;

        recents.add(context.getString(R.string.recent_searches));
        for (RouteDB route : recentsFromRealm)
            recents.add(route);

        favorites.add(context.getString(R.string.favorite_routes));
        for (RouteDB realmObject : favoritesFromRealm)
            favorites.add(realmObject);

        // A size of 1 means the list holds only its header. Only favorites gets a placeholder, so
        // recents can be left with just a header.
        if (favorites.size() == 1)
            favorites.add(new PlaceHolder(context.getString(R.string.route_no_favorite)));

        getView().updateSearchList(favorites, recents, true, true);
    }

}
