/*
 * Gathers fixed string keys, int codes and filter word lists in one holder class, so the code that
 * writes a value and the code that reads it refer to the same field instead of repeating the
 * literal. The class has no state and no behaviour: a private constructor blocks instances, and
 * every field is public, static and final. The String and int fields are compile-time constants,
 * which Java copies into each class that uses them, so after a value changes every user must be
 * recompiled or it keeps the old one. The only objects are the five filter lists, built once when
 * the class is first initialised and never changed after.
 */
package com.quavinia.android.internal.wit.constants;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Constants {

    /**
     * The private constructor stops any instance from being made, and any subclass too, since a
     * subclass constructor would have to call it; all access goes through the static fields.
     */
    private Constants() {
    }

    /**
     * Keys in this run share the _start_on_attach suffix, but the value text does not always equal
     * the lowercase name: FORECASTS_START_ON_ATTACH holds forecasts_areas_start_on_attach and
     * CIRCULATION_LIST_START_ON_ATTACH holds circu_list_start_on_attach. Code that matches keys
     * must therefore use the field, not a string rebuilt from its name.
     */
    public static final String ABSTRACT_LIST_START_ON_ATTACH = "abstract_list_start_on_attach";
    public static final String CONTACTS_LIST_START_ON_ATTACH = "contacts_list_start_on_attach";
    public static final String DO_AUTOCOMPLETE_START_ON_ATTACH = "do_autocomplete_start_on_attach";
    public static final String EXPRESS_ALERT_START_ON_ATTACH = "express_alert_start_on_attach";
    public static final String FETCH_FAVORITES_START_ON_ATTACH = "fetch_favorites_start_on_attach";
    public static final String PDF_START_ON_ATTACH = "pdf_start_on_attach";
    public static final String FORECASTS_START_ON_ATTACH = "forecasts_areas_start_on_attach";
    public static final String RAILWORK_LIST_START_ON_ATTACH = "railwork_info_list_start_on_attach";
    public static final String RAILWORK_DETAIL_START_ON_ATTACH = "railwork_info_detail_start_on_attach";
    public static final String SPLASHSCREEN_START_ON_ATTACH = "splashscreen_start_on_attach";
    public static final String TRAFFIC_START_ON_ATTACH = "traffic_info_start_on_attach";
    public static final String TRAFFIC_AREA_START_ON_ATTACH = "traffic_area_start_on_attach";
    public static final String ROUTES_LIST_START_ON_ATTACH = "routes_list_start_on_attach";
    public static final String UPDATE_G_CLIENT_START_ON_ATTACH = "update_g_client_start_on_attach";
    public static final String CIRCULATION_LIST_START_ON_ATTACH = "circu_list_start_on_attach";
    public static final String CIRCULATION_DETAILS_START_ON_ATTACH = "circu_details_start_on_attach";
    public static final String DISTURBED_AREAS_START_ON_ATTACH = "disturbed_areas_start_on_attach";
    public static final String MESSAGE_WIT_START_ON_ATTACH = "message_wit_start_on_attach";
    public static final String OTHERS_START_ON_ATTACH = "others_start_on_attach";
    public static final String LIST_ACTIVITIES_FETCH_INFO = "list_activities_fetch_info";
    public static final String CIRCULATION_MODE = "circu_mode";
    public static final String CIRCULATION_NUMBER = "circu_number";
    public static final String CIRCULATION_ORIGIN = "circu_origin";
    public static final String CIRCULATION_DESTINATION = "circu_destination";
    public static final String CIRCULATION_UIC = "circu_uic";
    public static final String CIRCULATION_DAY = "circu_day";
    public static final String CIRCULATION_MONTH = "circu_month";
    public static final String CIRCULATION_YEAR = "circu_year";
    public static final String CIRCULATION_TER_LINE = "circu_ter_line";
    public static final String CIRCULATION_TER_BRAND = "circu_ter_brand";
    /**
     * Unlike its circu_ neighbours, this value is spelled out as circulation_ter_company, so
     * searching stored data for the circu_ prefix would miss it.
     */
    public static final String CIRCULATION_TER_COMPANY = "circulation_ter_company";
    public static final String CIRCULATION_TER_LINE_BACK_COLOR = "circu_ter_line_back_color";
    public static final String CIRCULATION_TER_LINE_TEXT_COLOR = "circu_ter_line_text_color";
    public static final String CIRCULATION_CODE = "circu_code";
    public static final String CIRCULATION_FOR_DETAILS = "circu_for_details";
    public static final String CIRCULATION_IS_ALL_DATES_KEY = "circu_is_all_dates";
    public static final String CIRCULTATION_TRANSPORTER_FILTER_KEY = "circu_transporter_filter";
    public static final String CIRCULTATION_OTHER_FILTER_KEY = "circu_other_filter";
    /**
     * The three visibility codes 0, 1 and 2 are plain ints, so any other number such as 3 compiles
     * just as well, and a switch over them needs its own default branch to handle it.
     */
    public static final int VISIBILITY_PROGRESSBAR = 0;
    public static final int VISIBILITY_LIST = 1;
    public static final int VISIBILITY_ERROR = 2;
    /**
     * Both unit strings start with a space so they can be appended directly to a number: 12
     * followed by KILOMETER gives "12 km", and 350 followed by METER gives "350 m".
     */
    public static final String KILOMETER = " km";
    public static final String METER = " m";
    public static final int REQ_CODE_SPEECH_INPUT = 101;
    public static final String REQUEST_CODE_KEY = "request_code_key";
    public static final String REDIRECT_CLASS_KEY = "circulation_redirect_class_key";
    /**
     * The request codes 1 to 6 here, together with CIRCULATION_ADD_SHORTCUT at 7 and
     * ROUTE_ADD_SHORTCUT at 8 further down, form one run in which each number appears once; the
     * next free number in this run is 9.
     */
    public static final int ROUTE_SEARCH_REQUEST_CODE_DEPARTURE = 1;
    public static final int ROUTE_SEARCH_REQUEST_CODE_ARRIVAL = 2;
    public static final int STATION_SEARCH_REQUEST_CODE = 3;
    public static final int HOME_SEARCH_REQUEST_CODE = 4;
    public static final int EDIT_SHORTCUTS_REQUEST_CODE = 5;
    public static final int CIRCULATION_SEARCH_REQUEST_CODE = 6;
    public static final String NEARBY_ANALYTICS_TAG_KEY = "nearby_analytics_tag_key";
    /**
     * The permission and check codes sit at 100 to 102, a range apart from the 1 to 8 request
     * codes.
     */
    public static final int LOCATION_PERMISSION_CODE = 100;
    public static final int READ_PHONE_STATE_PERMISSION_CODE = 101;
    public static final int MY_DATA_CHECK_CODE = 102;
    public static final int CIRCULATION_ADD_SHORTCUT = 7;
    public static final int ROUTE_ADD_SHORTCUT = 8;

    /**
     * Shortcut types run without gaps from 0 to 9, ten values in all. Because they are plain ints,
     * renumbering an existing type would make any value already stored elsewhere read with the new
     * meaning.
     */
    public static final int SHORTCUT_TYPE_STATION_SMALL = 0;
    public static final int SHORTCUT_TYPE_STATION_LARGE = 1;
    public static final int SHORTCUT_TYPE_TRAFIC = 2;
    public static final int SHORTCUT_TYPE_RAILWORK = 3;
    public static final int SHORTCUT_TYPE_ROUTE_SMALL = 4;
    public static final int SHORTCUT_TYPE_ROUTE_LARGE = 5;
    public static final int SHORTCUT_TYPE_CIRCULATION_SMALL = 6;
    public static final int SHORTCUT_TYPE_CIRCULATION_LARGE = 7;
    public static final int SHORTCUT_TYPE_LINES_FORECAST = 8;
    public static final int SHORTCUT_TYPE_PUB = 9;

    public static final String IS_FOR_SHORTCUT = "is_for_shortcut";
    public static final String SHORTCUT_TYPE_KEY = "shortcut_type_key";
    public static final String SHORTCUTS_LIST_KEY = "shortcuts_list_key";

    // App widget
    public static final String APPWIDGET_SCHEDULES_KEY = "appwidget_schedules_key";
    /**
     * This is the one widget key whose value, isForAppWidget, is camelCase rather than following
     * the appwidget_ prefix used by its neighbours.
     */
    public static final String APPWIDGET_EXTRA_KEY = "isForAppWidget";
    public static final String APPWIDGET_TRAINSTOPS_KEY = "appwidget_trainstops_key";
    public static final String APPWIDGET_SCHEDULES_TYPE_KEY = "appwidget_schedules_type_key";
    public static final String APPWIDGET_NEXT_TRAINSTOP_INDEX_KEY = "appwidget_next_trainstop_index_key";

    // Express alerts
    public static final String EXPRESS_ALERTS_INTENT_FILTER = "express_alerts_intent";
    public static final String EXPRESS_ALERTS_BUNDLE_KEY = "express_alerts_bundle_key";

    // Station
    public static final String SERVICES_LIST_KEY = "services_list_key";
    public static final String MESSAGES_LIST_KEY = "messages_list_key";
    public static final String ITEM_ID_KEY = "item_id_key";
    public static final String ITEM_NAME_KEY = "item_name_key";
    public static final String STATION_NAME_KEY = "station_name_key";
    public static final String STATION_TAB_KEY = "station_tab_key";
    /**
     * The schedule types are the two-letter codes ar, de and mm. String equality is exact and
     * case-sensitive, so TYPE_ARRIVALS never equals "AR".
     */
    public static final String TYPE_ARRIVALS = "ar";
    public static final String TYPE_DEPARTURES = "de";
    public static final String TYPE_MULTIMODALS = "mm";
    public static final String AREA_INFO_KEY = "area_info_key";
    public static final String INFO_LIST_KEY = "info_list_key";
    public static final String MESSAGE_WIT_LIST_KEY = "message_wit_list_key";
    public static final String INFO_TYPE_KEY = "info_type_key";
    public static final String INFO_TYPE_TRAFIC = "tr";
    public static final String INFO_TYPE_RAILWORK = "wo";
    public static final String INFORMATION_KEY = "information_key";
    public static final String MESSAGE_WIT_KEY = "message_wit_key";
    public static final String NEARBY_LAT_KEY = "nearby_lat_key";
    public static final String NEARBY_LNG_KEY = "nearby_lng_key";
    public static final String STATION_DEPARTURE_KEY = "station_departure_key";
    public static final String STATION_UIC_KEY = "station_uic_key";
    public static final String SHOW_BOTTOM_BAR_KEY = "show_bottom_bar_key";

    // Circulation
    public static final String EXTRA_IS_CIRCULATION_KEY = "extra_is_circulation_key";

    // Route
    public static final String ROUTE_DATE_KEY = "route_date_key";
    public static final String ROUTE_DEPARTURE_POSITION_KEY = "route_departure_position_key";
    public static final String ROUTE_ARRIVAL_POSITION_KEY = "route_arrival_position_key";
    /**
     * Dividing by this constant converts meters to kilometers: 2500 / 1000 gives 2 in int
     * arithmetic, and gives 2.5 only when one side is floating point.
     */
    public static final int METERS_IN_ONE_KILOMETER = 1000;
    /**
     * All three intent data markers begin with a semicolon. The string and integer markers differ
     * only in the letter S or i before the dot, so a parser splitting on them must compare the
     * full text, case included.
     */
    public static final String INTENT_DATA_STRING_SEPARATOR = ";S.";
    public static final String INTENT_DATA_INTEGER_SEPARATOR = ";i.";
    public static final String INTENT_DATA_END_DECLARATOR = ";end";
    public static final String ROUTE_MODES_KEY = "route_modes_key";
    public static final String ROUTE_IS_LEAVE_AFTER_KEY = "route_is_leave_after_key";
    public static final String ROUTE_ORIGIN_ENTRY_POINT_KEY = "route_origin_entry_point_key";
    public static final String ROUTE_DESTINATION_ENTRY_POINT_KEY = "route_destination_entry_point_key";
    public static final String ROUTE_VIA_UIC_KEY = "route_via_uic_key";
    public static final String ROUTE_DETAILS_KEY = "route_details_key";
    /**
     * Entry point types follow the same two-letter scheme as the schedule and information types,
     * using ci, st and ad.
     */
    public static final String ENTRY_POINT_TYPE_CITY = "ci";
    public static final String ENTRY_POINT_TYPE_STATION = "st";
    public static final String ENTRY_POINT_TYPE_ADDRESS = "ad";

    // Disturbed areas
    public static final String DISTURBED_AREAS_LIST_KEY = "disturbed_areas_list_key";
    public static final String DISTURBED_AREA_KEY = "disturbed_area_key";

    // Forecasts areas
    public static final String AREA_KEY = "area_key";
    public static final String AREA_LABEL_KEY = "area_label_key";

    // Nearby
    public static final String SHOW_NEARBY_KEY = "show_nearby_key";
    public static final String SEARCHING_FOR_STATIONS_KEY = "searching_for_stations_key";
    public static final String REQUEST_CODE_NEARBY = "request_code_nearby";

    // Search
    public static final String SEARCHED_TEXT_KEY = "searched_text_key";
    public static final String SEARCH_TYPE_KEY = "search_type_key";
    public static final String SEARCHING_WITH_MIC_KEY = "searching_with_mic";
    public static final String SHOW_CITIES_IN_SEARCH_KEY = "show_cities_in_search_key";

    //SharedPreferences Circu SharedPreferences
    public static final String SHAREDPREF_CONFIG_AUTO_CIRCU = "configurationAutomaticRefreshCirculation";
    /**
     * These configuration keys are camelCase, unlike the sharedpref_ prefixed keys further down,
     * so the key text cannot be derived from the constant name.
     */
    public static final String SHAREDPREF_CONFIG_MANUAL_ERROR = "configurationManualRefreshErrorInterval";
    public static final String SHAREDPREF_CONFIG_MANUAL_ROUTE = "configurationManualRefreshRoute";
    public static final String SHAREDPREF_CONFIG_AUTO_STATION = "configurationAutomaticRefreshStation";

    //SharedPreferences
    public static final String SHAREDPREF_LAST_AUTHORIZATION = "sharedpref_last_authorization";
    /**
     * If values were already saved under one of these keys, changing its string would leave them
     * under the old key, where lookups by the new one cannot reach them.
     */
    public static final String SHAREDPREF_AUTHORIZATION_TOKEN = "sharedpref_authorization_token";
    public static final String SHAREDPREF_CITIES_REFERENTIAL_VERSION = "citiesReferentialVersion";
    public static final String SHAREDPREF_STATION_REFERENTIAL_VERSION = "stationReferentialVersion";

    public static final String SHAREDPREF_TUTO_HOME = "tutoHome";
    public static final String SHAREDPREF_TUTO_STATION = "tutoStation";
    public static final String SHAREDPREF_TUTO_ROUTE_LIST = "tutoRouteList";
    public static final String SHAREDPREF_TUTO_ROUTE_DETAILS = "tutoRouteDetails";
    /**
     * The value here is tutoRouteRailwork, not tutoRailwork as the name pattern of its neighbours
     * would suggest.
     */
    public static final String SHAREDPREF_TUTO_RAILWORK = "tutoRouteRailwork";
    public static final String SHAREDPREF_TUTO_CIRCU = "tutoCircu";

    public static final String SHAREDPREF_EXPRESS_ALERTS = "expressAlerts";
    public static final String SHAREDPREF_IS_SEARCHBAR_SHOWN = "isSearchBarShown";
    public static final String SHAREDPREF_AD_PANEL_CLOSE_DATE = "adPanelCloseDate";
    public static final String SHAREDPREF_WIDGET_CIRCULATION_NUMBER = "sharedpref_widget_circulation_number";
    public static final String SHAREDPREF_WIDGET_ITEM_ID = "sharedpref_widget_item_id";
    public static final String SHAREDPREF_WIDGET_TITLE = "sharedpref_widget_title";
    public static final String SHAREDPREF_WIDGET_SUBTITLE = "sharedpref_widget_subtitle";
    public static final String SHAREDPREF_WIDGET_SUBTITLE_2 = "sharedpref_widget_subtitle_2";

    public static final String SHAREDPREF_IS_FIRST_PANEL_CLOSING = "isFirstPanelClosing";

    public static final String SHAREDPREF_IS_FIRST_LAUNCH = "isFirstLaunch";
    public static final String SHAREDPREF_MIGRATION_HAPPENED = "migrationHappened";
    public static final String SHAREDPREF_IS_PROFILE_INITIALIZED = "isProfileInitialized";

    public static final String MESSAGES_COLOR_KEY = "messages_color_key";

    // Nearby
    public static final String VIEWPAGER_POSITION_KEY = "viewpager_position_key";

    // Route
    public static final String NO_HISTORY = "no_history";

    // Transporters filters
    public static final List<String> BUS_FILTERS = Collections.unmodifiableList(Arrays.asList("BUS"));
    /**
     * Each filter list wraps Arrays.asList in Collections.unmodifiableList, so add, remove and set
     * all throw UnsupportedOperationException. This lets every caller share the one static
     * instance.
     */
    public static final List<String> CAR_FILTERS = Collections.unmodifiableList(Arrays.asList("CAR"));
    public static final List<String> METRO_FILTERS = Collections.unmodifiableList(Arrays.asList("METRO"));
    /**
     * Lookups such as contains are exact and case-sensitive, which is why TRAM_FILTERS lists three
     * spellings, TRAMWAY, TRAM and TRAMTRAIN, and why a value like Tram would match none of them.
     */
    public static final List<String> TRAM_FILTERS = Collections.unmodifiableList(Arrays.asList("TRAMWAY", "TRAM", "TRAMTRAIN"));
    /**
     * OTHERS_FILTERS holds six upper-case words; a value absent from all five lists is matched by
     * none of them.
     */
    public static final List<String> OTHERS_FILTERS = Collections.unmodifiableList(Arrays.asList("VOITURE", "VELO", "MARCHE", "AVION", "BATEAU", "AUTRE"));

    // Map
    public static final String PDF_URL_EXTRA_KEY = "pdfUrlExtraKey";
    /**
     * Both map keys use camelCase values, unlike the snake_case values most other sections use.
     */
    public static final String MAP_TITLE_EXTRA_KEY = "mapTitleExtraKey";

    // Others
    public static final String OTHERS_CONTACT_KEY = "others_contact_key";

}
