/*
 * Builds the mixed lists shown by the search screens. Each list starts with a String title,
 * followed by Realm or favorite records (stations, cities, circulations), and some lists add a
 * PlaceHolder message when nothing matched. isSearchListEmpty recognises both the bare-title shape
 * and the title-plus-placeholder shape. Search text passes through normalizeSearchText before the
 * Realm queries. Distance formatting and filtering entry points down to stations sit alongside.
 */
package com.quavinia.android.internal.wit.helpers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.solsafen.core.ws.models.EntryPoint;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.model.PlaceHolder;
import com.quavinia.android.internal.wit.model.db.CirculationDB;
import com.quavinia.android.internal.wit.model.db.ReferentialStationDB;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A class with static methods and no attributes computing search requests results.
 */
public class SearchHelper {

    public static final int CIRCULATION_SEARCH = 2;

    /**
     * Search type values passed by callers; only QUICK_SEARCH is tested here, to choose the
     * recent-search title.
     */
    public static final int QUICK_SEARCH = 0;

    public static final int STATION_SEARCH = 1;

    private SearchHelper() {
        // Nothing to do
    }

    /**
     * Parse filter text to search with the right filters
     */
    private static String normalizeSearchText(String text) {
        // Lowercases, drops spaces and hyphens, shortens "saint" to "st" and strips some accents:
        // "Saint-Étienne" becomes "stetienne". The text must be non-null.
        String filterText = text.toLowerCase();
        return filterText.replace(" ", "")
                .replace("-", "")
                .replace("saint", "st")
                .replace("é", "e")
                .replace("è", "e")
                .replace("ê", "e")
                .replace("â", "a")
                .replace("ô", "o");
    }

    private static String getStationsLabel(@NonNull Context context) {
        return context.getString(R.string.stations);
    }

    /**
     * Remove all entry points that are not stations from the entry point list
     *
     * @param entryPoints {@link List} of all {@link EntryPoint}
     * @return {@link List} of filtered {@link EntryPoint} (only stations)
     */
    public static List<EntryPoint> filterEntrypoints(List<EntryPoint> entryPoints) {
        // Filters the given list in place and returns that same list, so it must be mutable; only
        // entries whose type is exactly "st" remain. A null or empty list is returned as is.
        if (entryPoints != null && !entryPoints.isEmpty()) {
            List<EntryPoint> nonStations = new ArrayList<>();
            for (EntryPoint entryPoint : entryPoints) {
                if (TextUtils.isEmpty(entryPoint.getType()) || !entryPoint.getType().equals("st")) {
                    nonStations.add(entryPoint);
                }
            }
            entryPoints.removeAll(nonStations);
        }
        return entryPoints;
    }

    /**
     * Below 1000 the result is in metres ("850 m"). Below 10000 it has one optional decimal with a
     * French comma: 2345 gives "2,3 km" and 2000 gives "2 km". From 10000 up it is truncated whole
     * kilometres: 12999 gives "12 km".
     */
    public static String formatDistance(int distance) {

        int kilometers = distance / 1000;
        if (kilometers == 0) {
            return distance + " m";
        } else if (kilometers < 10) {
            double distanceInKM = distance / 1000.0;
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.FRANCE);
            DecimalFormat df = new DecimalFormat("#.#", symbols);
            return df.format(distanceInKM) + " km";
        } else {
            return kilometers + " km";
        }
    }

    /**
     * A null context yields an empty list with no title. Otherwise the list is the title, the
     * matching cities, then a placeholder when none matched.
     */
    public static List<Object> getCitiesContainingList(Context context, String text) {
        if (context == null) {
            return new ArrayList<>();
        }

        List<Object> prefixedCities = new ArrayList<>();
        prefixedCities.add(context.getString(R.string.containing, getCitiesLabel(context)));

        prefixedCities.addAll(RealmHelper.getCitiesContainingString(normalizeSearchText(text)));

        if (isSearchListEmpty(prefixedCities)) {
            prefixedCities.add(new PlaceHolder(context.getString(R.string.no_city_found)));
        }
        return prefixedCities;
    }

    /**
     * The title is always first, and a "no favorite" placeholder follows when there are no
     * favorite circulations.
     */
    public static List<Object> getFavoriteCirculations(@NonNull Context context) {
        List<Object> values = new ArrayList<>();

        // Title
        values.add(context.getString(R.string.favorite_circulations));

        // Favorite circulations
        List<CirculationDB> circulationDBList = FavoritesHelper.getFavoriteCirculations();
        for (CirculationDB circulationDB : circulationDBList) {
            values.add(circulationDB);
        }

        if (SearchHelper.isSearchListEmpty(values)) {
            values.add(new PlaceHolder(context.getString(R.string.circu_no_favorite)));
        }

        return values;
    }

    public static List<Object> getFavoriteStations(@NonNull Context context) {
        return getFavoriteStations(context, false);
    }

    /**
     * Unlike the favorite lists, this adds no placeholder, so the result may be only the title.
     */
    public static List<Object> getRecentlySearchedCirculations(@NonNull Context context, int searchType) {
        List<Object> values = new ArrayList<>();

        // Title
        if (searchType == QUICK_SEARCH) {
            values.add(context.getString(R.string.recent_circu_searches));
        } else {
            values.add(context.getString(R.string.recent_searches));
        }

        // List of previously searched data
        List<CirculationDB> circulationDBList = RealmHelper.getSearchedCirculations();
        for (CirculationDB circulationDB : circulationDBList) {
            values.add(circulationDB);
        }

        return values;
    }

    public static List<Object> getRecentlySearchedStations(@NonNull Context context, int searchType) {
        return getRecentlySearchedStations(context, searchType, false);
    }

    /**
     * A null context yields an empty list with no title; forAutocomplete is passed through to the
     * Realm query.
     */
    public static List<Object> getStationsContainingList(Context context, String text, boolean forAutocomplete) {
        if (context == null) {
            return new ArrayList<>();
        }

        List<Object> prefixedStations = new ArrayList<>();
        prefixedStations.add(context.getString(R.string.containing, getStationsLabel(context)));

        List<ReferentialStationDB> filteredStations = RealmHelper.getStationsContainingString(normalizeSearchText(text), forAutocomplete);
        for (ReferentialStationDB station : filteredStations) {
            prefixedStations.add(station);
        }

        if (isSearchListEmpty(prefixedStations)) {
            prefixedStations.add(new PlaceHolder(context.getString(R.string.no_station_found)));
        }

        return prefixedStations;
    }

    /**
     * Same shape as getStationsContainingList, but using the Realm prefix query and the "starting
     * by" title.
     */
    public static List<Object> getStationsStartingByList(Context context, String text, boolean forAutocomplete) {
        if (context == null) {
            return new ArrayList<>();
        }

        List<Object> prefixedStations = new ArrayList<>();
        prefixedStations.add(context.getString(R.string.starting_by, getStationsLabel(context)));

        List<ReferentialStationDB> filteredStations = RealmHelper.getStationsStartingBy(normalizeSearchText(text), forAutocomplete);
        for (ReferentialStationDB station : filteredStations) {
            prefixedStations.add(station);
        }

        if (isSearchListEmpty(prefixedStations)) {
            prefixedStations.add(new PlaceHolder(context.getString(R.string.no_station_found)));
        }

        return prefixedStations;
    }

    /**
     * Method to check if a search list is empty or only contain a placeholder
     */
    public static boolean isSearchListEmpty(List<?> values) {
        // Treats a list as empty when it is null, has no entries, holds only a title, or holds two
        // entries whose second is a PlaceHolder. A title plus one real result has size 2 without a
        // PlaceHolder, so it counts as non-empty.
        return values == null ||
                values.isEmpty() ||
                (values.size() == 1 &&
                        values.get(0) instanceof String) ||
                (values.size() == 2 &&
                        values.get(1) instanceof PlaceHolder);
    }

    /**
     * excludeOcetn is passed unchanged to FavoritesHelper; the placeholder is added when only the
     * title remains.
     */
    public static List<Object> getFavoriteStations(@NonNull Context context, boolean excludeOcetn) {
        List<Object> values = new ArrayList<>();

        // Title
        values.add(context.getString(R.string.favorite_stations));

        // Favorite stations
        List<ReferentialStationDB> referentialStationDBList = FavoritesHelper.getFavoriteStations(excludeOcetn);
        for (ReferentialStationDB referentialStationDB : referentialStationDBList) {
            values.add(referentialStationDB);
        }

        if (SearchHelper.isSearchListEmpty(values)) {
            values.add(new PlaceHolder(context.getString(R.string.stations_no_favorite)));
        }

        return values;
    }

    /**
     * As with circulations, no placeholder is added; forAutocomplete is passed through to the
     * Realm query.
     */
    public static List<Object> getRecentlySearchedStations(@NonNull Context context, int searchType, boolean forAutocomplete) {
        List<Object> values = new ArrayList<>();

        // Title
        if (searchType == QUICK_SEARCH) {
            values.add(context.getString(R.string.recent_station_searches));
        } else {
            values.add(context.getString(R.string.recent_searches));
        }

        List<ReferentialStationDB> referentialStationDBList = RealmHelper.getSearchedStations(forAutocomplete);
        for (ReferentialStationDB referentialStationDB : referentialStationDBList) {
            values.add(referentialStationDB);
        }

        return values;
    }

    /**
     * Defaults forAutocomplete to false.
     */
    public static List<Object> getStationsContainingList(Context context, String text) {
        return getStationsContainingList(context, text, false);
    }

    /**
     * Defaults forAutocomplete to false.
     */
    public static List<Object> getStationsStartingByList(Context context, String text) {
        return getStationsStartingByList(context, text, false);
    }

    private static String getCitiesLabel(@NonNull Context context) {
        return context.getString(R.string.cities);
    }
}
