/*
 * Static wrappers over the app's default SharedPreferences that read and write the app's flags,
 * widget labels, the authorization token and its date, referential versions, cached alerts and
 * refresh intervals. Private load and save helpers do the store access, and the public getters and
 * setters pair on shared literal keys, so a getter and its setter must keep the same key string.
 * Every write goes through its own Editor and ends with apply(), so each value is visible in
 * memory at once and reaches disk later. Widget keys end with the widget id, which keeps each
 * widget's values apart.
 */
package com.quavinia.android.internal.wit.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.solsafen.core.ws.models.Information;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavinia.android.internal.wit.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SharedPrefHelper {

    /**
     * Returned by getLastAuthorizationDate when no authorization date has been stored, so callers
     * can tell "never authorized" apart from a real timestamp.
     */
    public static final long AUTHORIZATION_DELAY_DEFAULT = -1L;

    private SharedPrefHelper() {
        // static helper, not meant to be instantiated
    }

    /**
     * Reads the default preferences on each call; defaultValue is returned when the key is absent.
     */
    private static boolean loadBoolean(Context context,
                                       String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after this call sees the new value.
     */
    private static void saveBoolean(Context context, String key,
                                    boolean value) {
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private static void saveInt(Context context, String key,
                                int value) {
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private static int loadInt(Context context, String key,
                               int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    /**
     * Reads the timestamp that updateApplicationPanelCloseDate stores under "adPanelCloseDate";
     * defaultValue is returned until that method has run once.
     */
    public static long getApplicationCloseDate(Context context, long defaultValue) {
        return loadLong(context, "adPanelCloseDate", defaultValue);
    }

    private static long loadLong(Context context, String key, long defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defaultValue);
    }

    /**
     * Defaults to true and only turns false through updateApplicationPanelCloseDate, so it means
     * "no close date saved yet".
     */
    public static boolean isFirstPanelClosing(Context context) {
        return loadBoolean(context, "isFirstPanelClosing", true);
    }

    /**
     * Defaults to true until setFirstLaunchFinished writes false; nothing in this class sets it
     * back to true.
     */
    public static boolean isFirstLaunch(Context context) {
        return loadBoolean(context, "isFirstLaunch", true);
    }

    public static void setFirstLaunchFinished(Context context) {
        saveBoolean(context, "isFirstLaunch", false);
    }

    public static boolean didMigrationHappen(Context context) {
        return loadBoolean(context, "migrationHappened", false);
    }

    /**
     * Stores whatever flag is passed, so passing false also clears an earlier true.
     */
    public static void setMigrationHappened(Context context, boolean significativeUpdate) {
        saveBoolean(context, "migrationHappened",
                significativeUpdate);
    }

    private static String loadString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    private static void saveLong(Context context, String key,
                                 long value) {
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Clears the first-closing flag and stores the date as two separate applies; a reader between
     * them can see the flag cleared with the old date.
     */
    public static void updateApplicationPanelCloseDate(Context context, long closeDate) {
        saveBoolean(context, "isFirstPanelClosing", false);
        saveLong(context, "adPanelCloseDate", closeDate);
    }

    public static boolean isProfileInitialized(Context context) {
        return loadBoolean(context, "isProfileInitialized", false);
    }

    /**
     * The contains() check skips opening an editor when there is nothing to remove.
     */
    private static void removeKey(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs.contains(key)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(key);
            editor.apply();
        }
    }

    private static void saveString(Context context, String key,
                                   String value) {
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void setProfileInitialized(Context context) {
        saveBoolean(context, "isProfileInitialized", true);
    }

    /**
     * Only the six listed tutorial keys are read, each defaulting to true until seen; any other
     * key returns false without touching the store.
     */
    public static boolean isTutoPageNew(Context context, String preferenceKey) {
        switch (preferenceKey) {
            case "tutoRouteDetails":
            case "tutoHome":
            case "tutoStation":
            case "tutoRouteRailwork":
            case "tutoCircu":
            case "tutoRouteList":
                return loadBoolean(context, preferenceKey, true);
        }
        return false;
    }

    /**
     * Writes false under any key given, but isTutoPageNew only reads it back for its six known
     * keys.
     */
    public static void setTutoPageSeen(Context context, String preferenceKey) {
        saveBoolean(context, preferenceKey, false);
    }

    private static void saveAuthorizationToken(Context context, String token) {
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putString("sharedpref_authorization_token", token);
        editor.apply();
    }

    private static void saveLastAuthorizationDate(Context context, Long date) {
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putLong("sharedpref_last_authorization", date);
        editor.apply();
    }

    public static boolean isHomeSearchBarVisible(Context context) {
        return loadBoolean(context, "isSearchBarShown", true);
    }

    public static void setHomeSearchVisible(Context context, boolean isVisible) {
        saveBoolean(context, "isSearchBarShown", isVisible);
    }

    /**
     * Returns the empty string when no token has been saved.
     */
    public static String getAuthorizationToken(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("sharedpref_authorization_token", "");
    }

    /**
     * Falls back to AUTHORIZATION_DELAY_DEFAULT (-1) when no date was ever saved.
     */
    public static long getLastAuthorizationDate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong("sharedpref_last_authorization", AUTHORIZATION_DELAY_DEFAULT);
    }

    /**
     * Key is the prefix plus the widget id, e.g. id 7 reads "sharedpref_widget_title7"; unset
     * titles come back as the empty string.
     */
    public static String getAppWidgetTitle(Context context, int widgetId) {
        return loadString(context, "sharedpref_widget_title" + widgetId, "");
    }

    public static void setAppWidgetTitle(Context context, String title, int widgetId) {
        saveString(context, "sharedpref_widget_title" + widgetId, title);
    }

    public static String getAppWidgetSubtitle(Context context, int widgetId) {
        return loadString(context, "sharedpref_widget_subtitle" + widgetId, "");
    }

    public static void setAppWidgetSubtitle(Context context, String subtitle, int widgetId) {
        saveString(context, "sharedpref_widget_subtitle" + widgetId, subtitle);
    }

    public static String getAppWidgetItemId(Context context, int widgetId) {
        return loadString(context, "sharedpref_widget_item_id" + widgetId, "");
    }

    public static void setAppWidgetItemId(Context context, String itemId, int widgetId) {
        saveString(context, "sharedpref_widget_item_id" + widgetId, itemId);
    }

    /**
     * The list is stored as one JSON string under "expressAlerts"; getExpressAlerts turns it back
     * into a list.
     */
    public static void saveExpressAlerts(Context context, List<Information> expressAlerts) {
        String expressAlertsJson = new Gson().toJson(expressAlerts);
        saveString(context, "expressAlerts", expressAlertsJson);
    }

    /**
     * The null default passes null to Gson, which then returns null, so callers get null rather
     * than an empty list when nothing was saved.
     */
    public static List<Information> getExpressAlerts(Context context) {
        String data = loadString(context, "expressAlerts", null);
        // The anonymous TypeToken subclass keeps the generic type ArrayList<Information>, which a
        // plain class literal would lose.
        return new Gson().fromJson(data, new TypeToken<ArrayList<Information>>() {
        }.getType());
    }

    /**
     * Removes every per-widget key with this widget's id suffix, one apply per key that exists.
     */
    public static void removeAppWidgetInfos(Context context, int widgetId) {
        removeKey(context, "sharedpref_widget_title" + widgetId);
        removeKey(context, "sharedpref_widget_subtitle" + widgetId);
        removeKey(context, "sharedpref_widget_subtitle_2" + widgetId);
        removeKey(context, "sharedpref_widget_item_id" + widgetId);
        removeKey(context, "sharedpref_widget_circulation_number" + widgetId);
    }

    /**
     * When no version has been stored, the value bundled in the string resource is returned.
     */
    public static String getStationReferentialVersion(Context context) {
        return loadString(context, "stationReferentialVersion", context.getString(R.string.station_referential_version));
    }

    public static void setStationReferentialVersion(Context context, String version) {
        saveString(context, "stationReferentialVersion", version);
    }

    /**
     * Removing the key makes getStationReferentialVersion fall back to the bundled resource value
     * again.
     */
    public static void resetStationReferentialVersion(Context context) {
        removeKey(context, "stationReferentialVersion");
    }

    public static String getCitiesReferentialVersion(Context context) {
        // Same fallback as the station version, using the city resource string.
        return loadString(context, "citiesReferentialVersion", context.getString(R.string.city_referential_version));
    }

    public static void setCitiesReferentialVersion(Context context, String version) {
        saveString(context, "citiesReferentialVersion", version);
    }

    public static void resetCitiesReferentialVersion(Context context) {
        removeKey(context, "citiesReferentialVersion");
    }

    /*
     * AUTHORIZATION TOKEN
     */
    public static void saveAuthorizationTokenToCurrentDate(Context context, String authorizationToken) {
        // The current time in epoch milliseconds is stored first, then the token, each with its
        // own apply.
        saveLastAuthorizationDate(context, new Date().getTime());
        saveAuthorizationToken(context, authorizationToken);
    }

    public static void setCirculationNumberAppWidget(Context context, String value, int widgetId) {
        saveString(context, "sharedpref_widget_circulation_number" + widgetId, value);
    }

    public static String getCirculationNumberAppWidget(Context context, int widgetId) {
        return loadString(context, "sharedpref_widget_circulation_number" + widgetId, "");
    }

    /*
     * CONFIGURATION
     */
    public static int getConfigurationStationAutoRefreshTimeN(Context context) {
        // All four refresh settings default to 0 when never configured; the unit is left to the
        // caller.
        return loadInt(context, "configurationAutomaticRefreshStation", 0);
    }

    public static void setConfigurationStationAutoRefreshTime(Context context, int refreshTime) {
        saveInt(context, "configurationAutomaticRefreshStation", refreshTime);
    }

    public static int getConfigurationCircuAutoRefreshTime(Context context) {
        return loadInt(context, "configurationAutomaticRefreshCirculation", 0);
    }

    public static void setConfigurationCircuAutoRefreshTime(Context context, int refreshTime) {
        saveInt(context, "configurationAutomaticRefreshCirculation", refreshTime);
    }

    public static int getConfigurationManualErrorRefreshTime(Context context) {
        return loadInt(context, "configurationManualRefreshErrorInterval", 0);
    }

    public static void setConfigurationManualErrorRefreshTime(Context context, int refreshTime) {
        saveInt(context, "configurationManualRefreshErrorInterval", refreshTime);
    }

    public static int getConfigurationRouteManualRefreshTime(Context context) {
        return loadInt(context, "configurationManualRefreshRoute", 0);
    }

    public static void setConfigurationRouteManualRefreshTime(Context context, int refreshTime) {
        saveInt(context, "configurationManualRefreshRoute", refreshTime);
    }
}
