/*
 * Reads and toggles the favorite flag on circulations, routes and stations stored in Realm, and
 * limits how many favorites of each kind may exist. Every query and write goes through the
 * instance returned by RealmHelper.getRealmInstance(), and writes are wrapped in a begin/commit
 * transaction on that instance. Circulations work differently from routes and stations.
 * Un-favoriting a circulation deletes the record unless it is also marked as searched, and
 * favoriting a schedule that is not yet stored inserts a new record first. The isAdd…Allowed
 * checks and the limit dialog are separate from the setters, so the setters enforce no limit
 * themselves.
 */
package com.quavinia.android.internal.wit.helpers;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.solsafen.core.ws.models.ExtendedTrainSchedule;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.model.db.CirculationDB;
import com.quavinia.android.internal.wit.model.db.ReferentialStationDB;
import com.quavinia.android.internal.wit.model.db.RouteDB;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class FavoritesHelper {

    /**
     * Updates the favorite status for a CirculationDB
     * Check if we must delete the element from Realm or not
     *
     * @param circulation CirculationDB
     */
    public static void updateCirculationFavoriteStatus(CirculationDB circulation) {
        // The transaction opens before the null check, so a null argument still opens and commits
        // an empty transaction. Every mutation of the managed object below has to stay between
        // begin and commit.
        RealmHelper.getRealmInstance().beginTransaction();

        if (circulation != null) {

            // A non-favorite becomes a favorite. For a favorite that is also searched, only the
            // flag is cleared. A favorite kept for no other reason is deleted, and after that the
            // managed object can no longer be read.
            if (!circulation.isFavorite()) {
                // We want to add it to favorites
                circulation.setFavorite(true);

            } else {
                // Check if the circulation comes from searches or not
                if (!circulation.isSearched()) {
                    // Elements comes only from favorites
                    // We need to delete from Realm
                    circulation.deleteFromRealm();
                } else {
                    // We just need to set it as not favorite
                    circulation.setFavorite(false);
                }
            }
        }

        RealmHelper.getRealmInstance().commitTransaction();
    }

    /**
     * Updates CirculationDB favorite status
     * Check if we have to insert the circulation in Realm as well
     *
     * @param extendedTrainSchedule ExtendedTrainSchedule
     */
    public static void updateCirculationFavoriteStatus(ExtendedTrainSchedule extendedTrainSchedule) {
        // The schedule is matched by code. An existing match goes to the toggle overload, so
        // calling this for a stored favorite removes it rather than re-adding it.
        CirculationDB circulation = RealmHelper.getRealmInstance().where(CirculationDB.class).equalTo("code", extendedTrainSchedule.getCode()).findFirst();

        if (circulation == null) {
            // Circulation does not exist in DB, we have to insert it
            Realm realm = RealmHelper.getRealmInstance();
            realm.beginTransaction();

            // A new unmanaged object is filled from the schedule and flagged before
            // copyToRealmOrUpdate stores it, all inside one transaction.
            circulation = new CirculationDB();
            circulation.update(extendedTrainSchedule);
            circulation.setFavorite(true);

            realm.copyToRealmOrUpdate(circulation);
            realm.commitTransaction();

        } else {

            updateCirculationFavoriteStatus(circulation);
        }
    }

    /**
     * Updates the favorite status for a route
     *
     * @param routeId    String
     * @param isFavorite boolean
     * @return boolean
     */
    public static boolean updateRouteFavoriteStatus(String routeId, boolean isFavorite) {
        RouteDB routeDB = RealmHelper.getRealmInstance().where(RouteDB.class).equalTo("id", routeId).findFirst();

        // An unknown routeId opens no transaction and changes nothing.
        if (routeDB != null) {
            RealmHelper.getRealmInstance().beginTransaction();

            routeDB.setFavorite(isFavorite);

            RealmHelper.getRealmInstance().commitTransaction();
        }

        // The result is read back from the stored object after the write. An unknown routeId
        // therefore returns false even when isFavorite is true.
        return routeDB != null && routeDB.isFavorite();
    }

    public static void updateStationFavoriteStatus(String stationUic, boolean isFavorite) {
        ReferentialStationDB station = RealmHelper.getRealmInstance().where(ReferentialStationDB.class).equalTo("uic", stationUic).findFirst();

        // An unknown uic leaves the database untouched and opens no transaction.
        if (station != null) {
            RealmHelper.getRealmInstance().beginTransaction();

            station.setFavorite(isFavorite);

            RealmHelper.getRealmInstance().commitTransaction();
        }
    }

    public static boolean isCirculationFavorite(String code) {
        CirculationDB circulationDB = RealmHelper.getRealmInstance().where(CirculationDB.class).equalTo("code", code).findFirst();

        return (circulationDB != null && circulationDB.isFavorite());
    }

    public static boolean isAddFavoriteCirculationAllowed() {
        // The limit is strict. With 19 stored favorites this returns true, and with 20 or more it
        // returns false. The same limit applies to routes and stations below.
        return RealmHelper.getRealmInstance().where(CirculationDB.class).equalTo("isFavorite", true).count() < 20;
    }

    public static boolean isAddFavoriteRoutesAllowed() {
        return RealmHelper.getRealmInstance().where(RouteDB.class).equalTo("isFavorite", true).count() < 20;
    }

    public static boolean isAddFavoriteStationsAllowed() {
        return RealmHelper.getRealmInstance().where(ReferentialStationDB.class).equalTo("isFavorite", true).count() < 20;
    }

    public static boolean isStationFavorite(String stationUic) {
        ReferentialStationDB stationDB = RealmHelper.getRealmInstance().where(ReferentialStationDB.class).equalTo("uic", stationUic).findFirst();

        return (stationDB != null && stationDB.isFavorite());
    }

    /**
     * The result is live RealmResults bound to the Realm instance, not a copied list.
     */
    public static RealmResults<RouteDB> getFavoriteRoutes() {
        return RealmHelper.getRealmInstance().where(RouteDB.class)
                .equalTo("isFavorite", true)
                .findAll();
    }

    public static RealmResults<ReferentialStationDB> getFavoriteStations() {
        return getFavoriteStations(false);
    }

    /**
     * When excludeOcetn is true, stations whose uic begins with the prefix OCETN are left out. The
     * no-argument overload passes false and keeps them.
     */
    public static RealmResults<ReferentialStationDB> getFavoriteStations(boolean excludeOcetn) {
        if (excludeOcetn) {
            return RealmHelper.getRealmInstance().where(ReferentialStationDB.class)
                    .not().beginsWith("uic", "OCETN")
                    .equalTo("isFavorite", true)
                    .findAll();

        } else {
            return RealmHelper.getRealmInstance().where(ReferentialStationDB.class)
                    .equalTo("isFavorite", true)
                    .findAll();
        }
    }

    public static RealmResults<CirculationDB> getFavoriteCirculations() {
        return RealmHelper.getRealmInstance().where(CirculationDB.class)
                .equalTo("isFavorite", true)
                .findAll();
    }

    public static List<String> getFavoriteStationsIds() {
        List<String> favoriteStationsIds = new ArrayList<>();

        RealmResults<ReferentialStationDB> favoriteStations = getFavoriteStations();

        for (ReferentialStationDB favoriteStation : favoriteStations) {
            // Null entries and stations with a null or empty id are skipped, so the list can be
            // shorter than the favorite count. It collects getId values, not the uic that the
            // lookups above match on.
            if (favoriteStation != null && !TextUtils.isEmpty(favoriteStation.getId())) {
                favoriteStationsIds.add(favoriteStation.getId());
            }
        }

        return favoriteStationsIds;
    }

    public static void showDialogForMaxFavorite(Context context) {
        // This shows an error dialog for the favorite limit. The OK button has a null listener, so
        // pressing it only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle(R.string.general_error)
                .setMessage(R.string.error_limit_favorites)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
