package com.quavinia.android.internal.wit.helpers.database;

import android.content.Context;

import com.solsafen.core.ws.models.City;
import com.solsafen.core.ws.models.EntryPoint;
import com.solsafen.core.ws.models.ExtendedTrainSchedule;
import com.solsafen.core.ws.models.LightStation;
import com.quavinia.android.internal.wit.helpers.FavoritesHelper;
import com.quavinia.android.internal.wit.model.db.AddressDB;
import com.quavinia.android.internal.wit.model.db.AreaDB;
import com.quavinia.android.internal.wit.model.db.CirculationDB;
import com.quavinia.android.internal.wit.model.db.EntryPointDB;
import com.quavinia.android.internal.wit.model.db.ReferentialCityDB;
import com.quavinia.android.internal.wit.model.db.ReferentialStationDB;
import com.quavinia.android.internal.wit.model.db.RouteDB;
import com.quavinia.android.internal.wit.utils.ConverterUtil;
import com.quavinia.android.internal.wit.utils.OnSubscribeRealm;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

import timber.log.Timber;

/**
 * Static access to one Realm database. The cached instance belongs to the thread that opened it,
 * so the synchronous methods must run on that thread. The Observable methods pass the
 * configuration to OnSubscribeRealm instead of using the cached instance.
 */
public class RealmHelper {

    /**
     * This is passed as schemaVersion. Raising it makes Realm run DatabaseMigration.migrate with
     * the stored version as oldVersion.
     */
    public static final long DATABASE_VERSION = 5;

    /**
     * Prefix of Transilien uic codes. findStationsStartingWith and getSearchedStations repeat the
     * same literal, so all of them change together.
     */
    public static final String TRANSILIEN_UIC_PREFIX = "OCETN";

    /**
     * Realm configuration
     */
    private static RealmConfiguration configuration = createConfiguration();

    /**
     * Realm database instance
     */
    private static Realm realm;

    // block the creation of an instance
    private RealmHelper() {
        // Do nothing
    }

    /**
     * Searching an existing latLng only refreshes its date. A new latLng is inserted, and the list
     * is capped at 15.
     */
    public static void addAddress(String searchedText, String latLng) {
        Realm realm = getRealmInstance();
        AddressDB addressDB = realm.where(AddressDB.class).equalTo("latLng", latLng).findFirst();
        // The count is taken before the insert, so 15 stored plus the new one makes 16 and the
        // oldest is dropped, leaving 15. Only an exact count of 15 triggers the trim.
        long numberAddresses = realm.where(AddressDB.class).count();

        realm.beginTransaction();

        if (addressDB == null) {
            // if the address hasn't been searched yet we create it
            addressDB = new AddressDB();
            addressDB.setLabel(searchedText);
            addressDB.setLatLng(latLng);

            // set the searchDate so we can sort the addresses
            addressDB.setSearchDate(new Date());

            realm.copyToRealmOrUpdate(addressDB);

            // we limit the number of address to 15
            if (numberAddresses == 15) {
                // delete the oldest address
                RealmResults<AddressDB> oldestAddressDB = realm.where(AddressDB.class).findAll().sort("searchDate", Sort.ASCENDING);
                if (oldestAddressDB.size() > 0) {
                    oldestAddressDB.first().deleteFromRealm();
                }
            }

        } else {
            // if the address has been searched, we just update its search date
            addressDB.setSearchDate(new Date());
        }

        realm.commitTransaction();
    }

    /**
     * A null or empty list completes without a transaction. Otherwise nothing is written until the
     * Observable is subscribed.
     */
    public static Observable<Void> addOrUpdateCities(final List<City> cities) {

        if (cities == null || cities.isEmpty()) {
            return Observable.empty();
        }

        return executeTransaction(new Func2<Realm, Subscriber, Void>() {

            @Override
            public Void call(Realm realm, Subscriber subscriber) {
                List<ReferentialCityDB> referentialCityDBs = new ArrayList<>();
                for (City city : cities) {
                    ReferentialCityDB referentialCityDB = new ReferentialCityDB();
                    referentialCityDB.update(city);
                    referentialCityDBs.add(referentialCityDB);
                }

                // copyToRealmOrUpdate replaces rows that have the same primary key, so
                // ReferentialCityDB must declare one.
                realm.copyToRealmOrUpdate(referentialCityDBs);

                return null;
            }
        });
    }

    public static Observable<Void> addOrUpdateStations(final List<LightStation> stations) {
        if (stations == null || stations.isEmpty()) {
            return Observable.empty();
        }

        return executeTransaction(new Func2<Realm, Subscriber, Void>() {

            @Override
            public Void call(Realm realm, Subscriber subscriber) {
                List<ReferentialStationDB> referentialStationDBs = new ArrayList<>();
                for (LightStation station : stations) {
                    ReferentialStationDB referentialStationDB = new ReferentialStationDB();
                    referentialStationDB.update(station);
                    referentialStationDBs.add(referentialStationDB);
                }

                // Same rule as for cities: ReferentialStationDB needs a primary key, and existing
                // rows are overwritten.
                realm.copyToRealmOrUpdate(referentialStationDBs);

                return null;
            }
        });
    }

    /**
     * The changes persist only if circulationDB is already managed by this Realm, because nothing
     * here copies it in.
     */
    public static void addSearchedCirculations(CirculationDB circulationDB) {
        Realm realm = getRealmInstance();

        realm.beginTransaction();

        circulationDB.setSearched(true);
        circulationDB.setSearchDate(new Date());
        // The favourite flag is re-read from FavoritesHelper on every search.
        circulationDB.setFavorite(FavoritesHelper.isCirculationFavorite(circulationDB.getCode()));

        realm.commitTransaction();
    }

    public static void addSearchedCirculations(ExtendedTrainSchedule trainSchedule) {
        Realm realm = getRealmInstance();

        realm.beginTransaction();

        CirculationDB circulationDB = new CirculationDB();
        circulationDB.update(trainSchedule);
        circulationDB.setFavorite(FavoritesHelper.isCirculationFavorite(trainSchedule.getCode()));
        circulationDB.setSearched(true);
        circulationDB.setSearchDate(new Date());

        // The new circulation is stored first so the query below counts it.
        realm.copyToRealmOrUpdate(circulationDB);

        // Because this query runs after the insert, the new search sits at index 0. With 16
        // matches, index 15 is the oldest and is the one evicted.
        RealmResults<CirculationDB> circulations = realm.where(CirculationDB.class).equalTo("isSearched", Boolean.valueOf(true)).findAll().sort("searchDate", Sort.DESCENDING);

        // we limit the number of searched circulations to 15, so we remove the older search
        if (circulations.size() > 15) {
            // Only one row is evicted per call, so trimming from 16 brings the list back to 15.
            CirculationDB circulation = circulations.get(15);

            // a favorite circulation is kept but no longer marked as searched
            if (circulation.isFavorite()) {
                circulation.setSearched(false);
            } else {
                circulation.deleteFromRealm();
            }
        }

        realm.commitTransaction();
    }

    public static void addSearchedRoute(RouteDB searchedRoute) {
        Realm realm = getRealmInstance();

        realm.beginTransaction();

        // These setters rely on the open transaction, and they persist only when searchedRoute is
        // managed by this Realm.
        searchedRoute.setSearched(true);
        searchedRoute.setSearchDate(new Date());

        // The query runs on the same Realm after the date change, so the route just searched sorts
        // first and index 15 is the one past the limit.
        RealmResults<RouteDB> routes = getSearchedRoutes();

        // we limit the number of searched routes to 15, so we remove the older search
        if (routes.size() > 15) {
            RouteDB route = routes.get(15);

            // a favorite route is kept but no longer marked as searched
            if (route.isFavorite()) {
                route.setSearched(false);
            } else {
                route.deleteFromRealm();
            }
        }

        realm.commitTransaction();
    }

    /**
     * Returns null when no route has this id.
     */
    public static RouteDB findRouteWithId(String routeKey) {
        Realm realm = getRealmInstance();
        return realm.where(RouteDB.class).equalTo("id", routeKey).findFirst();
    }

    /**
     * The match on formattedLibelle ignores case, while results are sorted by libelle. At most 15
     * cities come back.
     */
    public static List<ReferentialCityDB> getCitiesContainingString(String searchedString) {
        // search cities whose formatted name contains the string
        RealmResults<ReferentialCityDB> cities = getRealmInstance().where(ReferentialCityDB.class).contains("formattedLibelle", searchedString, Case.INSENSITIVE).findAll().sort("libelle", Sort.ASCENDING);

        // if we have more than 15 cities
        if(cities.size() > 15 ) {
            // take the 15 first elements
            return cities.subList(0,15);
        } else {
            // else return them all
            return cities;
        }
    }

    public static CirculationDB getCirculationsWithCode(String code) {
        Realm realm = getRealmInstance();
        return realm.where(CirculationDB.class).equalTo("code", code).findFirst();
    }

    /**
     * The instance is reopened lazily when it was never opened or has been closed. Closing the
     * returned instance makes the next call open a new one.
     */
    public static Realm  getRealmInstance() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(configuration);
        }

        return realm;
    }

    /**
     * The id is the from label followed by the to label. An existing route is returned as is, and
     * its search date is not touched.
     */
    public static RouteDB getRouteDb(EntryPointDB from, EntryPointDB to) {
        Realm realm = getRealmInstance();
        RouteDB route = realm.where(RouteDB.class).equalTo("id", from.getLabel() + to.getLabel()).findFirst();
        if (route != null) {
            return route;
        }

        route = new RouteDB(from, to);
        route.setSearchDate(new Date());
        route.setSearched(true);

        // register route as a db element
        getRealmInstance().beginTransaction();
        // The route returned below is the managed copy, so later changes to it reach the
        // database.
        route = getRealmInstance().copyToRealmOrUpdate(route);
        getRealmInstance().commitTransaction();

        return route;
    }

    /**
     * Unlike the EntryPointDB overload, this one sets neither a search date nor the searched flag.
     */
    public static RouteDB getRouteDb(EntryPoint from, EntryPoint to) {
        Realm realm = getRealmInstance();
        RouteDB route = realm.where(RouteDB.class).equalTo("id", from.getLabel() + to.getLabel()).findFirst();
        if (route != null) {
            return route;
        }

        route = new RouteDB(from, to);

        // register route as a db element
        getRealmInstance().beginTransaction();
        route = getRealmInstance().copyToRealmOrUpdate(route);
        getRealmInstance().commitTransaction();

        return route;
    }

    /**
     * Returns every stored address, ordered by search date in the order the caller chooses.
     */
    public static RealmResults<AddressDB> getSearchedAddresses(Sort order) {
        Realm realm = getRealmInstance();

        return realm.where(AddressDB.class).findAll().sort("searchDate", order);
    }

    public static RealmResults<CirculationDB> getSearchedCirculations() {
        Realm realm = getRealmInstance();

        return realm.where(CirculationDB.class).equalTo("isSearched", Boolean.valueOf(true)).findAll().sort("searchDate", Sort.DESCENDING);
    }

    public static RealmResults<RouteDB> getSearchedRoutes() {
        Realm realm = getRealmInstance();

        return realm.where(RouteDB.class).equalTo("isSearched", Boolean.valueOf(true)).findAll().sort("searchDate", Sort.DESCENDING);
    }

    public static RealmResults<ReferentialStationDB> getSearchedStations() {
        return getSearchedStations(false);
    }

    /**
     * Returns null when the uic isn't stored.
     */
    public static ReferentialStationDB getStation(String uicCode) {
        Realm realm = getRealmInstance();
        return realm.where(ReferentialStationDB.class).equalTo("uic", uicCode).findFirst();
    }

    /**
     * Names that start with the string are excluded, so these results never overlap
     * getStationsStartingBy. Favourites come first, then names alphabetically, with at most 15
     * results.
     */
    public static List<ReferentialStationDB> getStationsContainingString(String searchedString, boolean shouldExcludeTransilien) {
        // stations whose formatted name contains the string without beginning with it
        RealmResults<ReferentialStationDB> referentialStationsDB = findStationsContaining(searchedString, shouldExcludeTransilien);

        // if we have more than 15 lightStations
        if(referentialStationsDB.size() > 15 ) {
            // take the 15 first elements
            return referentialStationsDB.subList(0,15);
        } else {
            // else return them all
            return referentialStationsDB;
        }
    }

    /**
     * Favourites come first, then names alphabetically, with at most 15 results.
     */
    public static List<ReferentialStationDB> getStationsStartingBy (String searchedString, boolean shouldExcludeTransilien) {
        RealmResults<ReferentialStationDB> referentialStationsDB = findStationsStartingWith(searchedString, shouldExcludeTransilien);

        // if we have more than 15 lightStations
        if(referentialStationsDB.size() > 15 ) {
            // take the 15 first elements
            return referentialStationsDB.subList(0,15);
        } else {
            // else return them all
            return referentialStationsDB;
        }
    }

    /**
     * An unknown uic returns false.
     */
    public static boolean isStationMultimodal(String uicCode) {
        ReferentialStationDB stationDB = getRealmInstance().where(ReferentialStationDB.class).equalTo("uic", uicCode).findFirst();

        return stationDB != null && stationDB.isMultimodal();
    }

    /**
     * Delete the given table
     *
     * @param realmObjectClass Table of the desired object
     * @return an observable to follow deletion state
     */
    public static Observable<Void> clearTable(final Class<? extends RealmObject> realmObjectClass) {
        // Every row of the table is deleted in one transaction once the Observable is subscribed.
        return executeTransaction(new Func2<Realm, Subscriber, Void>() {

            @Override
            public Void call(Realm realm, Subscriber subscriber) {
                realm.where(realmObjectClass).findAll().deleteAllFromRealm();
                return null;
            }
        });
    }

    /**
     * Delete tables with cities, stations and areas from database
     *
     * @return an observable to follow deletion state
     */
    public static Observable<Void> deleteAllTables() {
        // Only the city, area and station tables are cleared. Addresses, routes and circulations
        // are kept.
        return executeTransaction(new Func2<Realm, Subscriber, Void>() {

            @Override
            public Void call(Realm realm, Subscriber subscriber) {
                realm.where(ReferentialCityDB.class).findAll().deleteAllFromRealm();
                realm.where(AreaDB.class).findAll().deleteAllFromRealm();
                realm.where(ReferentialStationDB.class).findAll().deleteAllFromRealm();
                return null;
            }
        });
    }

    /**
     * Delete a list of cities from the database
     *
     * @param inseeCodes list of insee codes of the cities to delete
     * @return an observable to follow deletion state
     */
    public static Observable<Void> deleteCityFromDb(final List<String> inseeCodes) {
        if (inseeCodes == null || inseeCodes.isEmpty()) {
            return Observable.empty();
        }

        return executeTransaction(new Func2<Realm, Subscriber, Void>() {

            @Override
            public Void call(Realm realm, Subscriber subscriber) {
                // The list is turned into an array for in(). Codes that aren't stored are ignored.
                RealmResults<ReferentialCityDB> result = realm.where(ReferentialCityDB.class).in("insee", ConverterUtil.getArrayFromList(inseeCodes)).findAll();
                for (ReferentialCityDB referentialCityDB : result) {
                    referentialCityDB.deleteFromRealm();
                }
                return null;
            }
        });
    }

    /**
     * Delete a list of stations from the database
     *
     * @param uicList list of uic codes to delete
     * @return an observable to follow deletion state
     */
    public static Observable<Void> deleteStationsFromDb(final List<String> uicList) {
        if (uicList == null || uicList.isEmpty()) {
            return Observable.empty();
        }

        return executeTransaction(new Func2<Realm, Subscriber, Void>() {

            @Override
            public Void call(Realm realm, Subscriber subscriber) {
                RealmResults<ReferentialStationDB> result = realm.where(ReferentialStationDB.class).in("uic", ConverterUtil.getArrayFromList(uicList)).findAll();
                for (ReferentialStationDB referentialStationDB : result) {
                    referentialStationDB.deleteFromRealm();
                }
                return null;
            }
        });
    }

    /**
     * Get a referential city using its insee
     *
     * @param insee insee of the city
     * @return the city if found or null
     */
    public static ReferentialCityDB getCity(String insee) {
        Realm realm = getRealmInstance();
        return realm.where(ReferentialCityDB.class).equalTo("insee", insee).findFirst();
    }

    /**
     * Load JSON file into its Database table
     *
     * @param context         Context that launches the method
     * @param inputFileName   JSON filename to load
     * @param realmObjectClass Class model equivalent to table
     * @return the observable that follows the loading status
     */
    public static Observable<Void> loadJsonIntoDbObservable(final Context context, final String inputFileName, final Class<? extends RealmObject> realmObjectClass) {
        return executeTransaction(new Func2<Realm, Subscriber, Void>() {

            @Override
            public Void call(Realm realm, Subscriber subscriber) {
                // try-with-resources closes the asset stream even when parsing fails. The error is
                // logged and then passed to the subscriber.
                try (InputStream is = context.getAssets().open(inputFileName)) {
                    realm.createAllFromJson(realmObjectClass, is);
                } catch (Exception e) {
                    Timber.e(e, "Error loading Json into DB");
                    subscriber.onError(e);
                }
                return null;
            }
        });
    }

    /**
     * Mark the given stations as favorites in the database
     *
     * @param favoriteCityInsees List of uic codes of the favorite stations
     * @return an observable to follow the update state
     */
    public static Observable<Void> updateFavoriteStations(final List<String> favoriteCityInsees) {
        // This only sets the flag to true. The values are matched against uic.
        return executeTransaction(new Func2<Realm, Subscriber, Void>() {
            @Override
            public Void call(Realm realm, Subscriber subscriber) {
                RealmResults<ReferentialStationDB> favoriteStations = realm.where(ReferentialStationDB.class)
                        .in("uic", ConverterUtil.getArrayFromList(favoriteCityInsees)).findAll();
                for (ReferentialStationDB station : favoriteStations) {
                    station.setFavorite(true);
                }
                return null;
            }
        });
    }

    /**
     * This runs during static initialisation, which also constructs DatabaseMigration.
     */
    private static RealmConfiguration createConfiguration() {
        return new RealmConfiguration.Builder()
                .schemaVersion(DATABASE_VERSION)
                .migration(new DatabaseMigration())
                .build();
    }

    private static RealmResults<ReferentialStationDB> findStationsContaining(String searchedString, boolean shouldExcludeTransilien) {

        // A name must contain the string but not start with it. For "lyo", a name with "lyo" in
        // the middle matches, while one beginning with "lyo" does not.
        if (shouldExcludeTransilien) {
            return getRealmInstance().where(ReferentialStationDB.class)
                        .contains("formattedLibelle", searchedString, Case.INSENSITIVE)
                        .not().beginsWith("uic", TRANSILIEN_UIC_PREFIX)
                        .not().beginsWith("formattedLibelle", searchedString, Case.INSENSITIVE)
                        .findAll().sort("isFavorite", Sort.DESCENDING, "libelle", Sort.ASCENDING);
        } else {
            return getRealmInstance().where(ReferentialStationDB.class)
                        .contains("formattedLibelle", searchedString, Case.INSENSITIVE)
                        .not().beginsWith("formattedLibelle", searchedString, Case.INSENSITIVE)
                        .findAll().sort("isFavorite", Sort.DESCENDING, "libelle", Sort.ASCENDING);
        }
    }

    /**
     * The prefix match on formattedLibelle ignores case. Results are sorted with favourites first,
     * then by libelle.
     */
    private static RealmResults<ReferentialStationDB> findStationsStartingWith(String searchedString, boolean shouldExcludeTransilien) {
        if (shouldExcludeTransilien) {
            return getRealmInstance().where(ReferentialStationDB.class)
                        .not().beginsWith("uic", "OCETN")
                        .beginsWith("formattedLibelle", searchedString, Case.INSENSITIVE)
                        .findAll().sort("isFavorite", Sort.DESCENDING, "libelle", Sort.ASCENDING);
        } else {

            return getRealmInstance().where(ReferentialStationDB.class)
                        .beginsWith("formattedLibelle", searchedString, Case.INSENSITIVE)
                        .findAll().sort("isFavorite", Sort.DESCENDING, "libelle", Sort.ASCENDING);
        }
    }

    /**
     * Searched stations, newest search first. Transilien uics are optionally left out.
     */
    public static RealmResults<ReferentialStationDB> getSearchedStations(boolean shouldExcludeTransilien) {
        Realm realm = getRealmInstance();

        if (shouldExcludeTransilien) {
        return realm.where(ReferentialStationDB.class).equalTo("isSearched", true).not().beginsWith("uic", "OCETN").findAll().sort("searchDate", Sort.DESCENDING);
        } else {
            return realm.where(ReferentialStationDB.class).equalTo("isSearched", true).findAll().sort("searchDate", Sort.DESCENDING);
        }
    }

    /**
     * Creates an Observable to execute a transaction on database with provided Func
     *
     * @param callback func to execute on transaction
     * @param <T>      Observable return class
     * @return Observable on Func2 execution
     */
    private static <T> Observable<T> executeTransaction(final Func2<Realm, Subscriber, T> callback) {
        // Observable.create is lazy, so the transaction runs once per subscription, against the
        // shared configuration.
        return Observable.create(new OnSubscribeRealm<T>(configuration) {
            @Override
            public T get(Realm realm, Subscriber subscriber) {
                return callback.call(realm, subscriber);
            }
        });
    }

    public static String displayTableAsAString(Class<? extends RealmObject> realmObjectClass) {
        return "";
    }
}
