package com.quavinia.android.internal.wit.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.model.db.CirculationDB;
import com.quavinia.android.internal.wit.model.db.EntryPointDB;
import com.quavinia.android.internal.wit.model.db.ReferentialStationDB;
import com.quavinia.android.internal.wit.model.db.RouteDB;
import com.solsafen.core.ws.models.ExtendedTrainSchedule;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Favourite stations, routes and trains: twenty of each at most, and a train leaves the
 * database when it is neither a favourite nor a recent search.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesHelperTest {

    @Test
    public void twentyFavouritesOfEachKindAtMost() {
        Realm realm = RealmHelper.getRealmInstance();
        realm.beginTransaction();
        for (int i = 0; i < 19; i++) {
            ReferentialStationDB station = new ReferentialStationDB();
            station.setId("S" + i);
            station.setFavorite(true);
            CirculationDB circulation = new CirculationDB();
            circulation.setCode("C" + i);
            circulation.setFavorite(true);
            EntryPointDB from = new EntryPointDB();
            from.setLabel("R" + i);
            RouteDB route = new RouteDB(from, new EntryPointDB());
            route.setFavorite(true);
            realm.copyToRealm(station);
            realm.copyToRealm(circulation);
            realm.copyToRealm(route);
        }
        realm.commitTransaction();
        assertTrue(FavoritesHelper.isAddFavoriteStationsAllowed());
        assertTrue(FavoritesHelper.isAddFavoriteRoutesAllowed());
        assertTrue(FavoritesHelper.isAddFavoriteCirculationAllowed());

        realm.beginTransaction();
        RouteDB route = new RouteDB(new EntryPointDB(), new EntryPointDB());
        route.setId("R19");
        realm.copyToRealm(route);
        ReferentialStationDB station = new ReferentialStationDB();
        station.setId("S19");
        realm.copyToRealm(station);
        realm.commitTransaction();
        FavoritesHelper.updateStationFavoriteStatus("S19", true);
        assertTrue(FavoritesHelper.updateRouteFavoriteStatus("R19", true));
        FavoritesHelper.updateCirculationFavoriteStatus(train("C19"));
        assertFalse(FavoritesHelper.isAddFavoriteStationsAllowed());
        assertFalse(FavoritesHelper.isAddFavoriteRoutesAllowed());
        assertFalse(FavoritesHelper.isAddFavoriteCirculationAllowed());
        assertEquals(20, FavoritesHelper.getFavoriteStationsIds().size());
    }

    private static ExtendedTrainSchedule train(String code) {
        ExtendedTrainSchedule train = new ExtendedTrainSchedule();
        train.setCode(code);
        train.setNumber(code);
        return train;
    }

    @Test
    public void aTrainStaysWhileItIsAFavouriteOrARecentSearch() {
        FavoritesHelper.updateCirculationFavoriteStatus(train("6101"));
        assertTrue(FavoritesHelper.isCirculationFavorite("6101"));
        FavoritesHelper.updateCirculationFavoriteStatus(train("6101"));
        assertNull(RealmHelper.getCirculationsWithCode("6101"));

        RealmHelper.addSearchedCirculations(train("6102"));
        FavoritesHelper.updateCirculationFavoriteStatus(train("6102"));
        assertTrue(FavoritesHelper.isCirculationFavorite("6102"));
        FavoritesHelper.updateCirculationFavoriteStatus(train("6102"));
        assertFalse(FavoritesHelper.isCirculationFavorite("6102"));
        assertTrue(RealmHelper.getCirculationsWithCode("6102").isSearched());
    }
}
