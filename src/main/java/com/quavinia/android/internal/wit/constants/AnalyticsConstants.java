/*
 * Holds the fixed string keys that label analytics events and screens. They are grouped as event
 * names, tab bar entries, reference labels, page paths and reusable path segments. Event names are
 * flat words, while page paths are slash-delimited and built by joining shorter page constants, so
 * changing a parent also changes every path built from it. Every field is a compile-time constant
 * String, so javac copies the values into each caller, and any edit needs the dependent classes
 * recompiled.
 */
package com.quavinia.android.internal.wit.constants;

/**
 * Only static fields are declared, so callers read them through the class and no instance holds
 * state.
 */
public class AnalyticsConstants {

    /**
     * These two words match the "grand_format" and "petit_format" parts of the big and small
     * add-shortcut page paths below.
     */
    public static final String FORMAT_BIG = "grand";
    public static final String FORMAT_SMALL = "petit";

    /**
     * Event names carry no slashes; this group starts the entries logged from the home screen.
     */
    public static final String EVENT_HOME = "home";
    public static final String EVENT_HOME_QUICKSEARCH = "champ_recherche";
    public static final String EVENT_HOME_QUICKSEARCH_STATION = "recherche_gare";
    public static final String EVENT_HOME_QUICKSEARCH_TRAIN = "recherche_circulation";
    /**
     * Its value differs only in letter case from EVENT_OTHERS_PTP, so a case-sensitive comparison
     * treats the two as distinct strings.
     */
    public static final String EVENT_HOME_DISTURBANCES = "infos_PTP";
    /**
     * Holds the same string as EVENT_OTHERS_MESSAGE_WIT, so a logged value alone cannot tell which
     * of the two constants produced it.
     */
    public static final String EVENT_HOME_MESSAGE_WIT = "infos_WIT";
    public static final String EVENT_HOME_MODIFY = "modifications";
    public static final String EVENT_HOME_CALL_3117 = "appel_3117";
    public static final String EVENT_HOME_DELETE_SHORTCUT = "suppression_raccourci";
    public static final String EVENT_DETAILS = "details";
    public static final String EVENT_SIM_LOGO_CLICKED = "clic_logo_SIM";

    public static final String EVENT_RATE = "noter_appli";
    public static final String EVENT_INTERNAL_DELAY = "retard_interne";
    public static final String EVENT_FAVORITE = "favoris";
    public static final String EVENT_ADD_FAVORITE = "ajout_favoris";
    public static final String EVENT_UNFAVORITE = "supression_favoris";

    /**
     * Each choice event has a PAGE_INIT_CHOOSE_* path of matching name below, though the words are
     * not always equal, for example choix_station here against choix_gare in the path.
     */
    public static final String EVENT_INIT = "initialisation";
    public static final String EVENT_INIT_CHOOSE_STATION = "choix_station";
    public static final String EVENT_INIT_CHOOSE_TRAIN = "choix_circulation";
    public static final String EVENT_INIT_CHOOSE_AREA = "choix_region";
    public static final String EVENT_INIT_CHOOSE_ROUTE = "choix_itineraire";
    public static final String EVENT_INIT_IGNORE = "ignorer_etape";

    public static final String EVENT_STATION = "gares";
    public static final String EVENT_STATION_RECENT_SEARCH = "recherches_recentes";
    public static final String EVENT_MM_RESULTS = "resultats_departs_MM";
    public static final String EVENT_DEPARTURE_RESULTS = "resultats_departs";
    public static final String EVENT_ARRIVAL_RESULTS = "resultats_arrivees";
    public static final String EVENT_MM_MAP = "cartes_trajet_station_MM";
    public static final String EVENT_NEXT_DEPARTURES = "prochains_departs";

    /**
     * Equal to TAB_BAR_CIRCULATION and TYPE_CIRCULATION, so value-based matching sees all three as
     * one.
     */
    public static final String EVENT_CIRCU = "circulation";

    /**
     * Unlike TYPE_FORECASTS and the forecast path segments, this value contains a non-ASCII
     * accented letter, so it is not equal to them and relies on the source file's encoding being
     * read correctly.
     */
    public static final String EVENT_FORECAST = "prévisions";

    public static final String EVENT_ROUTE = "itineraires";
    public static final String EVENT_ROUTE_NEXT = "resultats_suivants";
    public static final String EVENT_ROUTE_PREVIOUS = "resultats_precedents";
    public static final String EVENT_ROUTE_SWITCH = "inversion_champ";
    public static final String EVENT_ROUTE_SHARE = "partage";

    public static final String EVENT_DETAILS_CIRCULATION = "details_circulation";

    /**
     * Equal to TAB_BAR_OTHERS.
     */
    public static final String EVENT_OTHERS = "divers";
    public static final String EVENT_OTHERS_PTP = "infos_ptp";
    public static final String EVENT_OTHERS_MESSAGE_WIT = "infos_WIT";

    /**
     * The add-shortcut events below reuse these suffixes, except traffic and railworks, which drop
     * the "infos_" part.
     */
    public static final String EVENT_SHORTCUT_CIRCU = "raccourci_circulation";
    public static final String EVENT_SHORTCUT_ROUTE = "raccourci_itineraire";
    public static final String EVENT_SHORTCUT_STATION = "raccourci_gare";
    public static final String EVENT_SHORTCUT_FORECASTS = "raccourci_previsions";
    public static final String EVENT_SHORTCUT_TRAFFIC = "raccourci_infos_trafic";
    public static final String EVENT_SHORTCUT_RAILWORKS = "raccourci_infos_travaux";

    public static final String EVENT_ADD_SHORTCUT_CIRCU = "ajout_raccourci_circulation";
    public static final String EVENT_ADD_SHORTCUT_ROUTE = "ajout_raccourci_itineraire";
    public static final String EVENT_ADD_SHORTCUT_STATION = "ajout_raccourci_gare";
    public static final String EVENT_ADD_SHORTCUT_FORECASTS = "ajout_raccourci_previsions";
    public static final String EVENT_ADD_SHORTCUT_TRAFFIC = "ajout_raccourci_trafic";
    public static final String EVENT_ADD_SHORTCUT_RAILWORKS = "ajout_raccourci_travaux";

    public static final String EVENT_SHARE_RAILWORK = "partage_infos_travaux";

    public static final String EVENT_CONTACT = "contact";

    /**
     * TAB_BAR_STATION and TAB_BAR_ROUTE hold the same strings as TYPE_STATION and TYPE_ROUTE.
     */
    public static final String TAB_BAR = "tab_bar";
    public static final String TAB_BAR_HOME = "mon_wit";
    public static final String TAB_BAR_CIRCULATION = "circulation";
    public static final String TAB_BAR_STATION = "gare";
    public static final String TAB_BAR_ROUTE = "itineraire";
    public static final String TAB_BAR_OTHERS = "divers";

    /**
     * Labels for reference updates; STATIONS_REF and CITIES_REF name the two kinds.
     */
    public static final String REF_UPDATE = "mise_a_jour";
    public static final String STATIONS_REF = "referentiel_gare";
    public static final String CITIES_REF = "referentiel_commune";

    /**
     * Page paths start and end with "/", so a segment ending in "/" can be appended directly to
     * form the next level.
     */
    public static final String PAGE_HOME = "/home/";
    public static final String PAGE_HOME_ADD_SHORTCUT = PAGE_HOME + "ajout_raccourci/";
    /**
     * Example: PAGE_HOME + "ajout_raccourci/" + "circulation_grand_format/" gives
     * "/home/ajout_raccourci/circulation_grand_format/".
     */
    public static final String PAGE_HOME_ADD_SHORTCUT_CIRCU_BIG = PAGE_HOME_ADD_SHORTCUT + "circulation_grand_format/";
    public static final String PAGE_HOME_ADD_SHORTCUT_CIRCU_SMALL = PAGE_HOME_ADD_SHORTCUT + "circulation_petit_format/";
    public static final String PAGE_HOME_ADD_SHORTCUT_CIRCU_DIFF = PAGE_HOME_ADD_SHORTCUT + "circulation/desambiguisation/";
    public static final String PAGE_HOME_ADD_SHORTCUT_ROUTE_BIG = PAGE_HOME_ADD_SHORTCUT + "itineraire_grand_format/";
    public static final String PAGE_HOME_ADD_SHORTCUT_ROUTE_SMALL = PAGE_HOME_ADD_SHORTCUT + "itineraire_petit_format/";
    public static final String PAGE_HOME_ADD_SHORTCUT_STATION_BIG = PAGE_HOME_ADD_SHORTCUT + "gare_grand_format/";
    public static final String PAGE_HOME_ADD_SHORTCUT_STATION_SMALL = PAGE_HOME_ADD_SHORTCUT + "gare_petit_format/";
    public static final String PAGE_HOME_ADD_SHORTCUT_FORECASTS = PAGE_HOME_ADD_SHORTCUT + "previsions/";
    /**
     * PAGE_HOME_ADD_SHORTCUT + TYPE_TRAFFIC + "/" rebuilds this value; the forecasts and railworks
     * paths relate the same way to their TYPE_ constants.
     */
    public static final String PAGE_HOME_ADD_SHORTCUT_TRAFFIC = PAGE_HOME_ADD_SHORTCUT + "trafic/";
    public static final String PAGE_HOME_ADD_SHORTCUT_RAILWORKS = PAGE_HOME_ADD_SHORTCUT + "travaux/";
    public static final String PAGE_HOME_ADD_SHORTCUT_STATION_NEARBY = PAGE_HOME_ADD_SHORTCUT + "gare/geolocalisation/";
    public static final String PAGE_HOME_ADD_SHORTCUT_ROUTE_NEARBY = PAGE_HOME_ADD_SHORTCUT + "itineraire/geolocalisation/";

    /**
     * These paths are written out in full rather than derived from a shared prefix, so changing
     * the "/initialisation/" part means editing each line.
     */
    public static final String PAGE_INIT_CHOOSE_PROFILE = "/initialisation/choix_profil/";
    public static final String PAGE_INIT_CHOOSE_TRAIN = "/initialisation/choix_circulation/";
    public static final String PAGE_INIT_CHOOSE_TRAIN_DIFF = "/initialisation/choix_circulation/desambiguisation/";
    public static final String PAGE_INIT_CHOOSE_STATION = "/initialisation/choix_gare/";
    public static final String PAGE_INIT_CHOOSE_STATION_NEARBY = "/initialisation/choix_gare/geolocalisation/";
    public static final String PAGE_INIT_CHOOSE_AREA = "/initialisation/choix_region/";
    public static final String PAGE_INIT_CHOOSE_ROUTE = "/initialisation/choix_itineraire/";
    public static final String PAGE_INIT_CHOOSE_ROUTE_NEARBY = "/initialisation/choix_itineraire/geolocalisation/";

    public static final String PAGE_STATION = "/gares/";
    public static final String PAGE_STATION_SEARCH = PAGE_STATION + "recherche/";
    public static final String PAGE_STATION_SEARCH_GEOLOC = PAGE_STATION_SEARCH + "geolocalisation/";
    public static final String PAGE_STATION_STATION_SERVICES = PAGE_STATION + "services_gares/";
    public static final String PAGE_STATION_STATION_MESSAGES = PAGE_STATION + "messages_conjoncturels/";
    public static final String PAGE_STATION_DEPARTURE_RESULT = PAGE_STATION + "resultats_departs/";
    public static final String PAGE_STATION_ARRIVAL_RESULT = PAGE_STATION + "resultats_arrivees/";
    /**
     * Holds the same string as PAGE_STATION + "resultats_departs_MM/" but is not derived from it,
     * so it will not follow a change to PAGE_STATION.
     */
    public static final String PAGE_STATION_MM_RESULT = "/gares/resultats_departs_MM/";

    public static final String PAGE_CIRCU_SEARCH = "/circulation/recherche/";
    public static final String PAGE_CIRCU_DETAILS = "/circulation/details/";
    public static final String PAGE_CIRCU_DETAILS_SERVICES = PAGE_CIRCU_DETAILS + "services_bord/";
    public static final String PAGE_CIRCU_DETAILS_MESSAGES = PAGE_CIRCU_DETAILS + "messages_conjoncturels/";
    /**
     * Resolves to "/circulation/recherche/desambiguisation/", nested under search rather than
     * under details.
     */
    public static final String PAGE_CIRCU_DIFF = PAGE_CIRCU_SEARCH + "desambiguisation/";

    public static final String PAGE_ROUTE = "/itineraires/";
    public static final String PAGE_ROUTE_SEARCH = PAGE_ROUTE + "recherche/";
    public static final String PAGE_ROUTE_RESULTS = "/itineraires/resultats";
    /**
     * Joining gives "/itineraires/resultatsdetails/services_gare/", a child of
     * PAGE_ROUTE_RESULT_DETAILS even though that constant is not used to build it.
     */
    public static final String PAGE_ROUTE_DETAILS_SERVICES = PAGE_ROUTE + "resultatsdetails/" + "services_gare/";
    public static final String PAGE_ROUTE_DETAILS_MESSAGES = PAGE_ROUTE + "resultatsdetails/" +  "messages_conjoncturels/";
    public static final String PAGE_ROUTE_RESULT_DETAILS = PAGE_ROUTE + "resultatsdetails/";

    public static final String PAGE_OTHERS = "/divers/";
    /**
     * Gives "/divers/contact/liste_regions/", whose plural segment differs from the
     * "liste_region/" held by REGION_LIST.
     */
    public static final String PAGE_OTHERS_AREAS = PAGE_OTHERS + "contact/" + "liste_regions/";
    public static final String PAGE_OTHERS_DETAILS = PAGE_OTHERS + "contact/" + "details/";
    public static final String PAGE_OTHERS_HELP = PAGE_OTHERS+ "aide/";
    public static final String PAGE_OTHERS_HOME = PAGE_OTHERS + "home/";
    public static final String PAGE_OTHERS_CONTACT = PAGE_OTHERS + "contact/";
    public static final String PAGE_OTHERS_ABOUT = PAGE_OTHERS + "a_propos/";
    public static final String PAGE_OTHERS_RAILWORK = PAGE_OTHERS + "infos_travaux/";
    /**
     * The railwork list sits directly under PAGE_OTHERS_RAILWORK as
     * "/divers/infos_travaux/liste_fiche/", and its details add "pdf/".
     */
    public static final String PAGE_OTHERS_RAILWORK_AREAS = PAGE_OTHERS_RAILWORK + "liste_region/";
    public static final String PAGE_OTHERS_RAILWORK_LIST = PAGE_OTHERS_RAILWORK + "liste_fiche/";
    public static final String PAGE_OTHERS_RAILWORK_DETAILS = PAGE_OTHERS_RAILWORK_LIST + "pdf/";
    public static final String PAGE_OTHERS_FORECASTS = PAGE_OTHERS + "previsions/";
    public static final String PAGE_OTHERS_FORECASTS_AREAS = PAGE_OTHERS_FORECASTS + "liste_region/";
    /**
     * The forecast list nests under the region list, giving
     * "/divers/previsions/liste_region/liste_fiche/", so PAGE_OTHERS_FORECASTS_DETAILS ends in
     * "liste_fiche/details/"; the traffic list nests the same way.
     */
    public static final String PAGE_OTHERS_FORECASTS_LIST = PAGE_OTHERS_FORECASTS_AREAS + "liste_fiche/";
    public static final String PAGE_OTHERS_FORECASTS_DETAILS = PAGE_OTHERS_FORECASTS_LIST + "details/";
    public static final String PAGE_OTHERS_TRAFIC = PAGE_OTHERS + "infos_trafic/";
    public static final String PAGE_OTHERS_TRAFIC_AREAS = PAGE_OTHERS_TRAFIC + "liste_region/";
    public static final String PAGE_OTHERS_TRAFIC_LIST = PAGE_OTHERS_TRAFIC_AREAS + "liste_fiche/";
    public static final String PAGE_OTHERS_PTP_INFOS = PAGE_OTHERS + "infos_ptp/";
    /**
     * PTP and WIT details both append "details/", giving "/divers/infos_ptp/details/" and
     * "/divers/infos_WIT/details/".
     */
    public static final String PAGE_OTHERS_PTP_DETAILS = PAGE_OTHERS_PTP_INFOS + "details/";
    public static final String PAGE_OTHERS_MESSAGE_WIT_INFOS= PAGE_OTHERS + "infos_WIT/";
    public static final String PAGE_OTHERS_MESSAGE_WIT_DETAILS =PAGE_OTHERS_MESSAGE_WIT_INFOS + "details/";

    /**
     * Relative segment with no leading slash and a trailing slash, meant to be appended to a page
     * path ending in "/".
     */
    public static final String LIST_PAGE = "liste_fiche/";

    /**
     * Example: PAGE_OTHERS_TRAFIC + REGION_LIST equals PAGE_OTHERS_TRAFIC_AREAS,
     * "/divers/infos_trafic/liste_region/".
     */
    public static final String REGION_LIST = "liste_region/";


    /**
     * The first three type names equal tab bar values; the last three match the final segments of
     * the traffic, forecasts and railworks add-shortcut paths.
     */
    public static final String TYPE_STATION = "gare";
    public static final String TYPE_CIRCULATION = "circulation";
    public static final String TYPE_ROUTE = "itineraire";
    public static final String TYPE_TRAFFIC = "trafic";
    public static final String TYPE_FORECASTS = "previsions";
    public static final String TYPE_RAILWORKS = "travaux";

    /**
     * Repeats a segment used in literal form above; PAGE_OTHERS_PTP_INFOS + DETAILS equals
     * PAGE_OTHERS_PTP_DETAILS.
     */
    public static final String DETAILS = "details/";

    /**
     * PAGE_CIRCU_DETAILS + MESSAGE_CONJ equals PAGE_CIRCU_DETAILS_MESSAGES,
     * "/circulation/details/messages_conjoncturels/".
     */
    public static final String MESSAGE_CONJ = "messages_conjoncturels/";

}
