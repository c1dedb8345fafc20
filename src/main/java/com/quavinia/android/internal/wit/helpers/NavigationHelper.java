/*
 * Builds the Intents that open the app's screens and starts them, grouping here the extra keys and
 * value types that each screen receives. Many methods are thin overloads that fill in defaults and
 * delegate to a fuller variant. The search overloads all end in the seven-argument
 * startSearchActivityForResult, and the circulation-details shortcuts end in the two long
 * startCirculationListActivity overloads. Methods that take an Activity and a request code use
 * startActivityForResult, so the result returns to that activity under the same code. The class
 * holds no state and has only static members.
 */
package com.quavinia.android.internal.wit.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.solsafen.core.ws.models.DisturbedArea;
import com.solsafen.core.ws.models.Information;
import com.solsafen.core.ws.models.Message;
import com.solsafen.core.ws.models.PracticalInformation;
import com.solsafen.core.ws.models.Services;
import com.solsafen.core.ws.models.shiva.ShivaEvent;
import com.quavinia.android.internal.wit.activities.PdfActivity;
import com.quavinia.android.internal.wit.activities.SearchActivity;
import com.quavinia.android.internal.wit.activities.WebviewActivity;
import com.quavinia.android.internal.wit.activities.circulation.CirculationDetailsActivity;
import com.quavinia.android.internal.wit.activities.circulation.CirculationListActivity;
import com.quavinia.android.internal.wit.activities.first_init.InitActivity;
import com.quavinia.android.internal.wit.activities.first_init.InitCirculationActivity;
import com.quavinia.android.internal.wit.activities.first_init.InitLastActivity;
import com.quavinia.android.internal.wit.activities.first_init.InitRouteActivity;
import com.quavinia.android.internal.wit.activities.first_init.InitStationActivity;
import com.quavinia.android.internal.wit.activities.home.AddCirculationShortcutActivity;
import com.quavinia.android.internal.wit.activities.home.AddRouteShortcutActivity;
import com.quavinia.android.internal.wit.activities.home.AddStationShortcutActivity;
import com.quavinia.android.internal.wit.activities.home.AddZoneShortcutActivity;
import com.quavinia.android.internal.wit.activities.home.EditHomeActivity;
import com.quavinia.android.internal.wit.activities.home.HomeActivity;
import com.quavinia.android.internal.wit.activities.home.SelectShortcutActivity;
import com.quavinia.android.internal.wit.activities.messages.MessageActivity;
import com.quavinia.android.internal.wit.activities.messages.PracticalInformationActivity;
import com.quavinia.android.internal.wit.activities.messages.ServicesInStationActivity;
import com.quavinia.android.internal.wit.activities.others.disturbances.DisturbancesActivity;
import com.quavinia.android.internal.wit.activities.others.forecasts.ForecastInfoListActivity;
import com.quavinia.android.internal.wit.activities.others.mesages.MessageWitActivity;
import com.quavinia.android.internal.wit.activities.others.mesages.MessageWitListActivity;
import com.quavinia.android.internal.wit.activities.others.railwork_info.RailworkInfoDetailActivity;
import com.quavinia.android.internal.wit.activities.others.railwork_info.RailworkInfoListActivity;
import com.quavinia.android.internal.wit.activities.others.traffic_info.TrafficInfoDetailActivity;
import com.quavinia.android.internal.wit.activities.others.traffic_info.TrafficInfoListActivity;
import com.quavinia.android.internal.wit.activities.route.RoutesListActivity;
import com.quavinia.android.internal.wit.activities.station.StationDetailsActivity;
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.model.RegionalInformation;
import com.quavinia.android.internal.wit.model.db.EntryPointDB;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NavigationHelper {

    /**
     * The private constructor prevents instances, since every member is static.
     */
    private NavigationHelper() {
    }

    public static void launchFirstInit(Activity activity) {
        // This is a plain start with no flags, so the calling activity stays on the back stack
        // beneath the init screen.
        Intent initIntent = new Intent(activity, InitActivity.class);
        activity.startActivity(initIntent);
    }

    public static void launchLastInit(Activity activity, String stationUic, String stationName) {
        // This is the station form of the last init step. It marks the station as the departure
        // and requests a large station shortcut. The route overload below instead sends two entry
        // points and a large route shortcut, so the two differ in which extras are present and in
        // shortcut_type_key.
        Intent intent = new Intent(activity, InitLastActivity.class);
        intent.putExtra("station_uic_key", stationUic);
        intent.putExtra("station_name_key", stationName);
        intent.putExtra("station_departure_key", true);
        intent.putExtra("shortcut_type_key", Constants.SHORTCUT_TYPE_STATION_LARGE);
        activity.startActivity(intent);
    }

    public static void launchLastInit(Activity activity, EntryPointDB origin, EntryPointDB destination) {
        Intent intent = new Intent(activity, InitLastActivity.class);
        // The compiler picks the Serializable or Parcelable putExtra overload from EntryPointDB's
        // type, so that type must implement one of them.
        intent.putExtra("route_origin_entry_point_key", origin);
        intent.putExtra("route_destination_entry_point_key", destination);
        intent.putExtra("shortcut_type_key", Constants.SHORTCUT_TYPE_ROUTE_LARGE);
        activity.startActivity(intent);
    }

    public static void launchStationInit(Activity activity) {
        Intent stationInitIntent = new Intent(activity, InitStationActivity.class);
        activity.startActivity(stationInitIntent);
    }

    public static void launchCirculationInit(Activity activity) {
        Intent circulationInitIntent = new Intent(activity, InitCirculationActivity.class);
        activity.startActivity(circulationInitIntent);
    }

    public static void launchRouteInit(Activity activity) {
        Intent routeInitIntent = new Intent(activity, InitRouteActivity.class);
        activity.startActivity(routeInitIntent);
    }

    public static void startNewShortcutActivity(Context context) {
        // This opens the shortcut type picker with no extras. The overload below goes straight to
        // the editor for an already known type.
        Intent shortcutActivityIntent = new Intent(context, SelectShortcutActivity.class);
        context.startActivity(shortcutActivityIntent);
    }

    public static void startNewShortcutActivity(Context context, int shortcutType) {
        Class<? extends Activity> activityClass;

        // Each shortcut type maps to an editor. The two station sizes share one editor, and so do
        // the traffic, railwork and lines-forecast types, the two route sizes and the two
        // circulation sizes. Any other value leaves activityClass null.
        switch (shortcutType) {

            case Constants.SHORTCUT_TYPE_STATION_SMALL:
            case Constants.SHORTCUT_TYPE_STATION_LARGE:
                activityClass = AddStationShortcutActivity.class;

                break;

            case Constants.SHORTCUT_TYPE_TRAFIC:
            case Constants.SHORTCUT_TYPE_RAILWORK:
            case Constants.SHORTCUT_TYPE_LINES_FORECAST:
                activityClass = AddZoneShortcutActivity.class;

                break;

            case Constants.SHORTCUT_TYPE_ROUTE_SMALL:
            case Constants.SHORTCUT_TYPE_ROUTE_LARGE:
                activityClass = AddRouteShortcutActivity.class;

                break;
            case Constants.SHORTCUT_TYPE_CIRCULATION_SMALL:
            case Constants.SHORTCUT_TYPE_CIRCULATION_LARGE:
                activityClass = AddCirculationShortcutActivity.class;

                break;

            default:
                activityClass = null;
        }

        if (activityClass == null) {
            // An unmapped type only shows a short toast and starts nothing.
            Toast.makeText(context, "À faire", Toast.LENGTH_SHORT).show();

        } else {
            Intent intent = new Intent(context, activityClass);
            // On this path isForAppWidget is always false. The chosen type travels under
            // shortcut_type_key.
            intent.putExtra("isForAppWidget", false);

            // Add shortcut type
            intent.putExtra("shortcut_type_key", shortcutType);
            context.startActivity(intent);
        }
    }

    /**
     * Starts SearchActivity with the mic feature enabled
     *  @param activity               Activity
     * @param requestCodeSearch      int
     * @param searchingForStations boolean
     */
    public static void startSearchActivityWithMic(Activity activity, int requestCodeSearch, boolean searchingForStations) {
        // The request code is sent both as an extra and as the startActivityForResult code, so the
        // search screen receives the same value the caller will see in its result callback.
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("request_code_key", requestCodeSearch);
        intent.putExtra("searching_with_mic", true);
        intent.putExtra("searching_for_stations_key", searchingForStations);

        // Show result here
        activity.startActivityForResult(intent, requestCodeSearch);
    }

    /**
     * Start SearchActivity for a nearby result
     *
     * @param activity           Activity
     * @param requestCodeSearch  int
     * @param analyticsNearbyTag String
     */
    public static void startSearchActivityForNearbyResult(Activity activity, int requestCodeSearch, String analyticsNearbyTag) {
        // request_code_nearby is put as the boolean true. The analytics tag is passed through as
        // given, and the two-argument overload passes null.
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("request_code_key", requestCodeSearch);
        intent.putExtra("request_code_nearby", true);
        intent.putExtra("nearby_analytics_tag_key", analyticsNearbyTag);

        // Show result here
        activity.startActivityForResult(intent, requestCodeSearch);
    }

    public static void startHomeEditActivity(Activity activity, int requestCodeHomeEdit) {
        // The edit screen's result comes back to the caller under requestCodeHomeEdit.
        Intent intent = new Intent(activity, EditHomeActivity.class);
        activity.startActivityForResult(intent, requestCodeHomeEdit);
    }

    public static void startWebviewActivity(Context context, Information information) {
        // The webview and PDF launchers put the Information under the same information_key, so one
        // object can be sent to either screen.
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("information_key", information);
        context.startActivity(intent);
    }

    public static void startPdfActivity(Context context, Information information) {
        Intent intent = new Intent(context, PdfActivity.class);
        intent.putExtra("information_key", information);
        context.startActivity(intent);
    }

    /**
     * @param activity             Activity
     * @param station              String
     * @param analyticsNearbyTitle boolean
     */
    public static void startSearchActivityForResult(Activity activity, int requestCodeSearch, String station, boolean analyticsNearbyTitle) {
        // This passes a null analytics tag to the five-argument overload. That overload in turn
        // sets searchingForStations to true and showCities to false.
        startSearchActivityForResult(activity, requestCodeSearch, station, analyticsNearbyTitle, null);
    }

    /**
     * @param activity           Activity
     * @param station            String
     * @param analyticsNearbyTag String
     */
    public static void startSearchActivityForResult(Activity activity, int requestCodeSearch, String station, boolean analyticsNearbyTitle, String analyticsNearbyTag) {
        // Stations are searched and cities hidden. Only the nearby flag and the tag come from the
        // caller.
        startSearchActivityForResult(activity, requestCodeSearch, station, analyticsNearbyTitle, true, false, analyticsNearbyTag);
    }

    /**
     * @param activity             Activity
     * @param station              String
     * @param analyticsNearbyTitle boolean
     */
    public static void startSearchActivityForResult(Activity activity, int requestCodeSearch, String station,
                                                    boolean analyticsNearbyTitle, boolean searchingForStations, boolean showCities) {
        // The caller chooses the station and city flags, and the analytics tag is always null.
        startSearchActivityForResult(activity, requestCodeSearch, station, analyticsNearbyTitle, searchingForStations, showCities, null);
    }


    /**
     * @param activity                 Activity
     * @param station                  String
     * @param analyticsNearbyTitle     boolean
     * @param analyticsNearbyTitleName String
     */
    public static void startSearchActivityForResult(Activity activity, int requestCodeSearch, String station, boolean analyticsNearbyTitle, boolean searchingForStations, boolean showCities, String analyticsNearbyTitleName) {
        // Every startSearchActivityForResult overload ends here. analyticsNearbyTitle is stored
        // under show_nearby_key, and the tag under nearby_analytics_tag_key. Null text and null
        // tags are still put as extras.
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("searched_text_key", station);
        intent.putExtra("request_code_key", requestCodeSearch);
        intent.putExtra("show_nearby_key", analyticsNearbyTitle);
        intent.putExtra("nearby_analytics_tag_key", analyticsNearbyTitleName);
        intent.putExtra("searching_for_stations_key", searchingForStations);
        intent.putExtra("show_cities_in_search_key", showCities);
        activity.startActivityForResult(intent, requestCodeSearch);
    }

    public static void startSearchActivityForResult(Activity activity, int requestCodeSearch) {
        // This is the shortest form. Traced through the 3-, 4-, 5- and 7-argument overloads, it
        // yields no prefilled text, nearby shown, stations searched, cities hidden and a null tag.
        startSearchActivityForResult(activity, requestCodeSearch, null);
    }

    /**
     * @param activity Activity
     * @param station  String
     */
    public static void startSearchActivityForResult(Activity activity, int requestCodeSearch, String station) {
        // The nearby section is shown by default. The rest of the defaults come from the overloads
        // above.
        startSearchActivityForResult(activity, requestCodeSearch, station, true);
    }

    public static void startServicesInStationActivity(Activity activity, ArrayList<Services> services) {
        // Unlike the two launchers below, this one has no empty-list guard, so it starts even for
        // an empty or null list. The theme's primary dark color is sent along for the target
        // screen.
        Intent intent = new Intent(activity, ServicesInStationActivity.class);
        intent.putParcelableArrayListExtra("services_list_key", services);
        intent.putExtra("messages_color_key", AppHelper.getThemePrimaryDarkColor(activity));
        activity.startActivity(intent);
    }

    public static void startPracticalInformationActivity(Activity activity, ArrayList<PracticalInformation> services) {
        // A null or empty list returns without starting anything.
        if (services == null || services.isEmpty()) {
            return;
        }

        Intent intent = new Intent(activity, PracticalInformationActivity.class);
        // This key is upper case, unlike the other keys here, and the receiving activity has to
        // read exactly this string.
        intent.putParcelableArrayListExtra("PRACTICAL_INFORMATION_LIST_KEY", services);
        intent.putExtra("messages_color_key", AppHelper.getThemePrimaryDarkColor(activity));
        activity.startActivity(intent);
    }

    public static void startMessagesActivity(Context context, ArrayList<Message> messages) {
        // The default color is the theme's primary dark color, taken from the given context.
        startMessagesActivity(context, messages, AppHelper.getThemePrimaryDarkColor(context));
    }

    public static void startMessagesActivity(Context context, ArrayList<Message> messages, int color) {
        // A null or empty list returns silently, so callers need no guard of their own.
        if (messages == null || messages.isEmpty()) {
            return;
        }

        Intent intent = new Intent(context, MessageActivity.class);
        intent.putParcelableArrayListExtra("messages_list_key", messages);
        intent.putExtra("messages_color_key", color);
        context.startActivity(intent);
    }

    /**
     * @param context         Context
     * @param uic             String
     * @param name            String
     * @param isStationForTab String
     */
    public static void startStationDetailsActivity(Context context, String name, String uic, String isStationForTab) {
        // The name comes before the uic in the argument list, and the uic goes under item_id_key.
        // isStationForTab is a String stored under station_tab_key. The three-argument overload
        // passes null for it.
        Intent stationsDetailsIntent = new Intent(context, StationDetailsActivity.class);
        stationsDetailsIntent.putExtra("item_name_key", name);
        stationsDetailsIntent.putExtra("item_id_key", uic);
        stationsDetailsIntent.putExtra("station_tab_key", isStationForTab);
        context.startActivity(stationsDetailsIntent);
    }

    public static void startStationDetailsActivity(Context context, String name, String id) {
        startStationDetailsActivity(context, name, id, null);
    }

    public static void startCirculationListActivity(Context context, String circulation) {
        // This simple form sends only the circulation number. There is no redirect class, no
        // bottom-bar flag and no history flag.
        Intent intent = new Intent(context, CirculationListActivity.class);
        intent.putExtra("circu_number", circulation);
        context.startActivity(intent);
    }

    public static void startCirculationDetailsActivity(Context context, String circulation, String code) {
        // This delegates to the long overload with no uic and a shortcut type of -1, so the key is
        // omitted. The bottom bar is shown and history is kept. CirculationListActivity is still
        // what starts, with CirculationDetailsActivity passed as the redirect class extra.
        startCirculationListActivity(context, circulation, code, null, -1, true, false, CirculationDetailsActivity.class);
    }

    public static void startCirculationDetailsActivityWithoutHistory(Context context, String circulation, String code, String uic) {
        // This is the same as startCirculationDetailsActivity except that noHistory is true and
        // the station uic is forwarded.
        startCirculationListActivity(context, circulation, code, uic, -1, true, true, CirculationDetailsActivity.class);
    }

    public static void startCirculationListActivity(Context context, String circulation, String transporterCode, String uic,
                                                    int shortcutType, boolean showBottomBar, boolean noHistory, Class redirectionClass) {
        Intent intent = new Intent(context, CirculationListActivity.class);
        intent.putExtra("circu_number", circulation);
        intent.putExtra("circu_uic", uic);

        // A null or empty transporter code leaves circu_code absent rather than empty, so the
        // reader gets its own default.
        if (!TextUtils.isEmpty(transporterCode)) {
            intent.putExtra("circu_code", transporterCode);
        }

        // Class implements Serializable, so putExtra stores the redirect class through the
        // Serializable overload. A null class is still put.
        intent.putExtra("circulation_redirect_class_key", redirectionClass);
        intent.putExtra("show_bottom_bar_key", showBottomBar);

        // The value -1 means no shortcut. The key is then omitted rather than stored as -1.
        if (shortcutType != -1) {
            intent.putExtra("shortcut_type_key", shortcutType);
        }

        // no_history is only an extra here. No Intent flag is set, so any effect on the back stack
        // depends on the receiving screen.
        intent.putExtra("no_history", noHistory);
        context.startActivity(intent);
    }

    /**
     * This matches the previous overload and adds circu_day, circu_month and circu_year. The two
     * bodies repeat the same extras, so a change to one needs the same change in the other.
     */
    public static void startCirculationListActivity(Context context, String circulation, String transporterCode, String uic, int day, int month,
                                                    int year, int shortcutType, boolean showBottomBar, boolean noHistory, Class redirectionClass) {
        Intent intent = new Intent(context, CirculationListActivity.class);
        intent.putExtra("circu_number", circulation);
        intent.putExtra("circu_uic", uic);

        if (!TextUtils.isEmpty(transporterCode)) {
            intent.putExtra("circu_code", transporterCode);
        }

        intent.putExtra("circulation_redirect_class_key", redirectionClass);
        intent.putExtra("show_bottom_bar_key", showBottomBar);

        if (shortcutType != -1) {
            intent.putExtra("shortcut_type_key", shortcutType);
        }

        intent.putExtra("no_history", noHistory);
        intent.putExtra("circu_day", day);
        intent.putExtra("circu_month", month);
        intent.putExtra("circu_year", year);
        context.startActivity(intent);
    }

    public static void startCirculationDetailsActivityWithoutHistoryAndDate(Context context, String circulation, String transporterCode, String uic, int day, int month, int year) {
        // This is the dated form of the without-history shortcut. Day, month and year are
        // forwarded unchanged, with no shortcut type and the bottom bar shown.
        startCirculationListActivity(context, circulation, transporterCode, uic, day, month, year, -1, true, true, CirculationDetailsActivity.class);
    }

    public static void startCirculationListActivityForShortcut(Activity activity, String circulationNumber) {
        // This is shortcut-picking mode. The bottom bar is hidden, is_for_shortcut is true, and
        // the choice returns under Constants.CIRCULATION_ADD_SHORTCUT.
        Intent intent = new Intent(activity, CirculationListActivity.class);
        intent.putExtra("circu_number", circulationNumber);
        intent.putExtra("is_for_shortcut", true);
        intent.putExtra("show_bottom_bar_key", false);
        activity.startActivityForResult(intent, Constants.CIRCULATION_ADD_SHORTCUT);
    }

    public static void startCirculationListActivity(Context context, boolean selectAllCheckBoxes, int day, int month, int year, String number, boolean localCheckBoxes, boolean intercityCheckBoxes) {
        // This entry point sends the raw date parts and the filter flags. It sets no uic, redirect
        // class or shortcut type.
        Intent intent = new Intent(context, CirculationListActivity.class);
        intent.putExtra("circu_is_all_dates", selectAllCheckBoxes);
        intent.putExtra("circu_number", number);
        intent.putExtra("circu_day", day);
        intent.putExtra("circu_month", month);
        intent.putExtra("circu_year", year);
        intent.putExtra("circu_transporter_filter", localCheckBoxes);
        intent.putExtra("circu_other_filter", intercityCheckBoxes);
        context.startActivity(intent);
    }

    public static void startTrafficInfoListActivity(Context context, RegionalInformation regionalInformation) {
        Intent intent = new Intent(context, TrafficInfoListActivity.class);
        // A null information list leaves info_list_key absent. The list is copied into an
        // ArrayList because putParcelableArrayListExtra accepts only that type.
        intent.putExtra("area_key", regionalInformation.getArea());

        if (regionalInformation.getInformationList() != null) {
            intent.putParcelableArrayListExtra("info_list_key", new ArrayList<>(regionalInformation.getInformationList()));
        }

        context.startActivity(intent);
    }

    public static void startTrafficInfoDetailsActivity(Context context, List<Information> informationList, int position) {
        // A null list leaves info_list_key absent, but viewpager_position_key is always put. The
        // position is not checked against the list size here.
        Intent intent = new Intent(context, TrafficInfoDetailActivity.class);

        if (informationList != null) {
            intent.putParcelableArrayListExtra("info_list_key", new ArrayList<>(informationList));
        }

        intent.putExtra("viewpager_position_key", position);
        context.startActivity(intent);
    }

    public static void startForecastInfoListActivity(Context context, RegionalInformation regionalInformation) {
        Intent intent = new Intent(context, ForecastInfoListActivity.class);

        // This has the same shape as the traffic list launcher. Only the target activity differs.
        intent.putExtra("area_key", regionalInformation.getArea());

        if (regionalInformation.getInformationList() != null) {
            intent.putParcelableArrayListExtra("info_list_key", new ArrayList<>(regionalInformation.getInformationList()));
        }

        context.startActivity(intent);
    }

    public static void startRailworkInfoListActivity(Context context, RegionalInformation regionalInformation) {
        Intent intent = new Intent(context, RailworkInfoListActivity.class);
        // Unlike the traffic and forecast lists, the whole RegionalInformation is sent under
        // area_info_key instead of being split into an area and a list.
        intent.putExtra("area_info_key", regionalInformation);
        context.startActivity(intent);
    }

    public static void startRailworkInfoDetailsActivity(Context context, List<Information> informationList, int position) {
        // This has the same shape as startTrafficInfoDetailsActivity, with
        // RailworkInfoDetailActivity as the target.
        Intent intent = new Intent(context, RailworkInfoDetailActivity.class);

        if (informationList != null) {
            intent.putParcelableArrayListExtra("info_list_key", new ArrayList<>(informationList));
        }

        intent.putExtra("viewpager_position_key", position);
        context.startActivity(intent);
    }

    public static void launchHomeActivity(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the current task, so home becomes the only
        // activity and Back leaves the app. overridePendingTransition must follow startActivity to
        // swap the default animation for a fade.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void startRouteListActivity(Context context, EntryPointDB departureStation, EntryPointDB arrivalStation, String date, boolean leaveAfter, String modes, String uicChange) {
        // The date string is passed as given, and an empty uicChange is still put.
        Intent intent = new Intent(context, RoutesListActivity.class);
        intent.putExtra("route_origin_entry_point_key", departureStation);
        intent.putExtra("route_destination_entry_point_key", arrivalStation);
        intent.putExtra("route_date_key", date);
        intent.putExtra("route_is_leave_after_key", leaveAfter);
        intent.putExtra("route_modes_key", modes);
        intent.putExtra("route_via_uic_key", uicChange);
        context.startActivity(intent);
    }

    public static void startRouteListActivityWithDefaultParams(Context context, EntryPointDB departure, EntryPointDB arrival) {
        // This uses the current local time. Calendar.MONTH is zero-based (March is 2) and is
        // passed unchanged to DateHelper.getSelectedDate.
        Calendar calendar = Calendar.getInstance();
        String selectedDate = DateHelper.getSelectedDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)
        );

        // The defaults are to leave after the selected time, modes set to "all", and an empty via
        // uic.
        startRouteListActivity(context, departure, arrival, selectedDate, true, "all", "");
    }

    public static void startMessageWitListActivity(Context context, ArrayList<ShivaEvent> events) {
        Intent intent = new Intent(context, MessageWitListActivity.class);
        // The events list is put as given, including when it is null or empty.
        intent.putParcelableArrayListExtra("message_wit_list_key", events);
        context.startActivity(intent);
    }

    public static void startMessageWitActivity(Context context, ShivaEvent event) {
        Intent intent = new Intent(context, MessageWitActivity.class);
        // A single event is put under message_wit_key, which differs from the list key above.
        intent.putExtra("message_wit_key", event);
        context.startActivity(intent);
    }

    public static void startSearchActivityForNearbyResult(Activity activity, int requestCodeSearch) {
        // This form sends a null analytics tag.
        startSearchActivityForNearbyResult(activity, requestCodeSearch, null);
    }

    public static void startSearchActivityWithMic(Activity activity, int requestCodeSearch) {
        // This form searches for stations by default.
        startSearchActivityWithMic(activity, requestCodeSearch, true);
    }

    public static void startDisturbancesActivity(Context context, DisturbedArea disturbedArea) {
        // The disturbed area is put as given, including when it is null.
        Intent intent = new Intent(context, DisturbancesActivity.class);
        intent.putExtra("disturbed_area_key", disturbedArea);
        context.startActivity(intent);
    }
}
