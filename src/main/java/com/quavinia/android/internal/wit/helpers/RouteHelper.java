/*
 * Static helpers for the route search screens. They turn saved shortcuts and "latitude;longitude"
 * strings into EntryPointDB departure and arrival points, summarise a Route (connection count,
 * chain of modes, delay, deletion, cause), and drive the search form widgets. Shortcut ids have
 * the form built by getId, "label:type::label:type", which getDepartureType and getArrivalType
 * parse back. The two ROUTE_DIRECTION_TYPE constants double as request codes: the click handlers
 * pass them to the search activity, and onSearchResult uses the returned code to decide whether
 * the result fills the departure side or the arrival side.
 */
package com.quavinia.android.internal.wit.helpers;

import android.app.Activity;
import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsafen.core.ws.models.EventType;
import com.solsafen.core.ws.models.LightCirculation;
import com.solsafen.core.ws.models.Route;
import com.solsafen.core.ws.models.Sims;
import com.solsafen.core.ws.models.Step;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.model.SearchItem;
import com.quavinia.android.internal.wit.model.db.EntryPointDB;
import com.quavinia.android.internal.wit.model.db.ShortcutDbObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RouteHelper {

    /**
     * Request code for the arrival-side search; onSearchResult matches it to fill the arrival
     * point and placeholder.
     */
    public static final int ROUTE_DIRECTION_TYPE_ARRIVE_BEFORE = 2;

    /**
     * Request code for the departure-side search; onSearchResult matches it to fill the departure
     * point and placeholder.
     */
    public static final int ROUTE_DIRECTION_TYPE_LEAVE_AFTER = 1;

    private RouteHelper() {
        // Nothing to do
    }

    /**
     * Shared launcher for onDepartureClick and onArrivalClick; the request code given here is the
     * one onSearchResult later receives.
     */
    private static void startSearchActivity(Activity parent, int requestCode, String searchTerm, boolean filterStations, String analyticsNearbyTag) {
        NavigationHelper.startSearchActivityForResult(parent, requestCode, searchTerm, true, filterStations, true, analyticsNearbyTag);
    }

    /**
     * True only when the circulation, its event and the event type are all present and the type
     * reports deletion; any missing link counts as not deleted.
     */
    private static boolean isEventDeleted(LightCirculation lightCirculation) {
        boolean deleted = false;
        if (lightCirculation != null && lightCirculation.getEvent() != null) {
            EventType type = lightCirculation.getEvent().getType();
            if (type != null && type.isDeleted()) {
                deleted = true;
            }
        }
        return deleted;
    }

    /**
     * Counts TRANSPORT steps and subtracts one, since n legs need n-1 changes: WALK, TRANSPORT,
     * WALK, TRANSPORT gives 2 legs and 1 connection.
     */
    public static int computeConnectionFromRoute(@NonNull Route route) {
        int counter = 0;
        ArrayList<Step> steps = route.getSteps();
        for (Step step : steps) {
            if ("TRANSPORT".equals(step.getType())) {
                counter++;
            }
        }
        // Keeps a route with no transport leg at 0 instead of -1.
        if (counter > 0) {
            counter--;
        }
        return counter;
    }

    /**
     * Builds the arrival side from the second label and the arrival position; latitude and
     * longitude become empty strings when the position has no ';'.
     */
    public static EntryPointDB getArrival(@NonNull ShortcutDbObject shortcut) {
        EntryPointDB entryPoint = new EntryPointDB();
        entryPoint.setUic(shortcut.getArrivalUIC());
        entryPoint.setLabel(shortcut.getLabel2());
        entryPoint.setLatitude(getLatitude(shortcut.getArrivalPosition()));
        entryPoint.setLongitude(getLongitude(shortcut.getArrivalPosition()));
        entryPoint.setType(getArrivalType(shortcut.getId()));
        return entryPoint;
    }

    /**
     * Takes the text after the last ':', so "Lyon:st::Paris:ad" gives "ad"; returns null for an
     * empty id or one without "::".
     */
    public static String getArrivalType(@Nullable String shortcutId) {
        String arrivalType = null;
        if (!TextUtils.isEmpty(shortcutId) && shortcutId.contains(":") && shortcutId.contains("::")) {
            arrivalType = shortcutId.substring(shortcutId.lastIndexOf(":") + 1, shortcutId.length());
        }
        return arrivalType;
    }

    /**
     * Returns the first non-empty step cause in step order. A route with no steps gives "". When
     * no step has a cause, the result is whatever the last step yielded, which may be null.
     */
    public static String getCause(@NonNull Route route) {
        String cause = "";
        for (Step step : route.getSteps()) {
            cause = getCause(step);
            if (!TextUtils.isEmpty(cause)) {
                break;
            }
        }
        return cause;
    }

    /**
     * Mirror of getArrival, using the first label, the departure UIC and the departure position.
     */
    public static EntryPointDB getDeparture(@NonNull ShortcutDbObject shortcut) {
        EntryPointDB entryPoint = new EntryPointDB();
        entryPoint.setUic(shortcut.getDepartureUIC());
        entryPoint.setLabel(shortcut.getLabel1());
        entryPoint.setLatitude(getLatitude(shortcut.getDeparturePosition()));
        entryPoint.setLongitude(getLongitude(shortcut.getDeparturePosition()));
        entryPoint.setType(getDepartureType(shortcut.getId()));
        return entryPoint;
    }

    /**
     * Takes the text between the first ':' and the first "::", so "Lyon:st::Paris:ad" gives "st";
     * returns null for an empty id or one without "::".
     */
    public static String getDepartureType(@Nullable String shortcutId) {
        String departureType = null;
        if (!TextUtils.isEmpty(shortcutId) && shortcutId.contains(":") && shortcutId.contains("::")) {
            departureType = shortcutId.substring(shortcutId.indexOf(":") + 1, shortcutId.indexOf("::"));
        }
        return departureType;
    }

    /**
     * Joins the mode wordings of TRANSPORT steps with " > ", with underscores turned into spaces.
     * Only consecutive repeats are collapsed: TRAIN, TRAIN, BUS, TRAIN gives "TRAIN > BUS >
     * TRAIN".
     */
    public static String getFormattedModes(@NonNull Route route) {
        StringBuilder result = new StringBuilder();
        final String separator = " > ";
        String previous = "";
        ArrayList<Step> steps = route.getSteps();
        for (int i = 0; i < steps.size(); i++) {
            Step step = steps.get(i);
            if ("TRANSPORT".equals(step.getType())) {
                if (step.getModeWording() != null && !previous.equals(step.getModeWording().replace("_", " "))) {
                    previous = step.getModeWording().replace("_", " ");
                    result.append(previous).append(separator);
                }
            }
        }
        // True whenever at least one mode was appended, since each append adds the 3-character
        // separator; this strips the trailing " > ".
        if (result.length() > separator.length() - 1) {
            result.replace(result.length() - separator.length(), result.length(), "");
        }
        return result.toString();
    }

    /**
     * Returns null when the address has no lines (max index -1); otherwise joins the non-empty
     * lines with ", ".
     */
    public static String getFullAddress(@Nullable Address address) {
        if (null == address || address.getMaxAddressLineIndex() == -1) {
            return null;
        }
        StringBuilder fullAddress = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            String addressLine = address.getAddressLine(i);
            if (!TextUtils.isEmpty(addressLine)) {
                fullAddress.append(addressLine);
                if (i != address.getMaxAddressLineIndex()) {
                    fullAddress.append(", ");
                }
            }
        }
        return fullAddress.toString();
    }

    /**
     * Builds the shortcut id that getDepartureType and getArrivalType parse, e.g.
     * "Lyon:st::Paris:ad"; null labels or types appear as "null".
     */
    public static String getId(@NonNull EntryPointDB departure, @NonNull EntryPointDB arrival) {
        return departure.getLabel() + ":" + departure.getType() +
                "::" + arrival.getLabel() + ":" + arrival.getType();
    }

    /**
     * Gives null unless both parts are non-empty; the output is the "lat;lon" form that
     * getLatitude and getLongitude split.
     */
    public static String getLatLng(@Nullable String latitude, @Nullable String longitude) {
        return TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude) ? null : latitude + ";" + longitude;
    }

    /**
     * Text before the first ';'. Returns an empty string, not null, when the input is empty or has
     * no ';'.
     */
    public static String getLatitude(@Nullable String latLng) {
        String departureLatitude = "";
        if (!TextUtils.isEmpty(latLng) && latLng.contains(";")) {
            departureLatitude = latLng.substring(0, latLng.indexOf(";"));
        }
        return departureLatitude;
    }

    /**
     * Collects departure and arrival UICs in order of first appearance, without duplicates. Each
     * step must have a non-null departure and arrival.
     */
    public static List<String> getListOfUICs(@NonNull List<Step> csteps) {
        List<String> cuics = new ArrayList<>();
        for (Step step : csteps) {
            LightCirculation departure = step.getDeparture();
            if (!cuics.contains(departure.getUic())) {
                cuics.add(departure.getUic());
            }
            LightCirculation arrival = step.getArrival();
            if (!cuics.contains(arrival.getUic())) {
                cuics.add(arrival.getUic());
            }
        }
        return cuics;
    }

    /**
     * Text after the first ';'. Returns an empty string when the input is empty or has no ';'.
     */
    public static String getLongitude(@Nullable String latLng) {
        String departureLongitude = "";
        if (!TextUtils.isEmpty(latLng) && latLng.contains(";")) {
            departureLongitude = latLng.substring(latLng.indexOf(";") + 1, latLng.length());
        }
        return departureLongitude;
    }

    public static String getPosition(@NonNull EntryPointDB station) {
        // Produces the same "lat;lon" layout that getLatitude and getLongitude read back.
        return String.format(Locale.FRANCE, "%1$s;%2$s", station.getLatitude(), station.getLongitude());
    }

    /**
     * Stops at the first departure or arrival whose event is late; a route with no steps gives
     * false.
     */
    public static boolean hasDelay(@NonNull Route route) {
        boolean hasDelay = false;
        for (Step step : route.getSteps()) {
            hasDelay = isEventLate(step.getDeparture());
            if (hasDelay) {
                break;
            }
            hasDelay = isEventLate(step.getArrival());
            if (hasDelay) {
                break;
            }
        }
        return hasDelay;
    }

    /**
     * Same scan as hasDelay, but looking for a deleted event at either end of any step.
     */
    public static boolean hasDeletion(Route route) {
        boolean hasDeleted = false;
        for (Step step : route.getSteps()) {
            hasDeleted = isEventDeleted(step.getDeparture());
            if (hasDeleted) {
                break;
            }
            hasDeleted = isEventDeleted(step.getArrival());
            if (hasDeleted) {
                break;
            }
        }
        return hasDeleted;
    }

    /**
     * True only when every step is deleted. The flag starts true, so a route with no steps counts
     * as deleted.
     */
    public static boolean isDeleted(@NonNull Route route) {
        boolean isDeleted = true;
        for (Step step : route.getSteps()) {
            isDeleted = isDeleted && isDeleted(step);
            if (!isDeleted) {
                break;
            }
        }
        return isDeleted;
    }

    /**
     * Opens the search prefilled with the arrival text, filtering to stations when the station
     * radio is checked.
     */
    public static void onArrivalClick(Activity activity,
                                      TextView placeholder,
                                      RadioButton isStation,
                                      String searchTag) {
        startSearchActivity(activity,
                ROUTE_DIRECTION_TYPE_ARRIVE_BEFORE,
                placeholder.getText().toString(),
                isStation.isChecked(),
                searchTag);
    }

    /**
     * Same as onArrivalClick, but for the departure side and its request code.
     */
    public static void onDepartureClick(Activity parent,
                                        TextView placeholder,
                                        RadioButton isStation,
                                        String searchTag) {
        startSearchActivity(parent,
                ROUTE_DIRECTION_TYPE_LEAVE_AFTER,
                placeholder.getText().toString(),
                isStation.isChecked(),
                searchTag);
    }

    /**
     * The search button is enabled only when both the departure and arrival fields have text.
     */
    public static void onSearchBarTextChanged(TextView departurePlaceholder,
                                              TextView arrivalPlaceholder,
                                              TextView searchButton) {
        boolean arrivalEmpty = TextUtils.isEmpty(arrivalPlaceholder.getText().toString());
        boolean departureEmpty = TextUtils.isEmpty(departurePlaceholder.getText().toString());
        searchButton.setEnabled(!arrivalEmpty && !departureEmpty);
    }

    /**
     * Only the group that changed is cleared. Its hint becomes the route hint when the station
     * radio is checked, and the address hint otherwise.
     */
    public static void onSearchBarTypeChange(RadioGroup group,
                                             int checkedId,
                                             RadioGroup departureGroup,
                                             RadioGroup arrivalGroup,
                                             TextView departure,
                                             TextView arrival,
                                             RadioButton departureIsStation,
                                             RadioButton arrivalIsStation) {
        if (group == arrivalGroup) {
            arrival.setText(null);
            arrival.setHint(checkedId == arrivalIsStation.getId() ? R.string.search_route_hint : R.string.address);
        } else if (group == departureGroup) {
            departure.setText(null);
            departure.setHint(checkedId == departureIsStation.getId() ? R.string.search_route_hint : R.string.address);
        }
    }

    /**
     * Reads the name, id and type from the search result extras; nothing changes when the id is
     * empty or the type is missing.
     */
    public static void onSearchResult(@NonNull Bundle extras,
                                      int requestCode,
                                      @NonNull EntryPointDB departure,
                                      @NonNull EntryPointDB arrival,
                                      TextView departurePlaceholder,
                                      TextView arrivalPlaceholder) {
        EntryPointDB entryPoint = new EntryPointDB();
        String itemName = extras.getString("item_name_key");
        String itemId = extras.getString("item_id_key");
        SearchItem searchType = (SearchItem) extras.getSerializable("search_type_key");
        if (!TextUtils.isEmpty(itemId) && searchType != null) {
            switch (searchType) {
                case CITY:
                    entryPoint.init(RealmHelper.getCity(itemId));
                    break;
                case STATION:
                    entryPoint.init(RealmHelper.getStation(itemId));
                    break;
                case POSITION:
                    // POSITION ids are "lat;lon". They are stored as a recent address and become
                    // an entry point of type "ad"; without a ';' the method returns and leaves
                    // both sides untouched.
                    if (itemId.contains(";")) {
                        RealmHelper.addAddress(itemName, itemId);
                        String lat = itemId.substring(0, itemId.indexOf(";"));
                        String lon = itemId.substring(itemId.indexOf(";") + 1, itemId.length());
                        entryPoint.set(itemName, lat, lon, null, "ad");
                    } else {
                        return;
                    }
                    break;
                // Other search types leave entryPoint freshly constructed, and it is still copied
                // into the target side below.
                default:
                    break;
            }
            // Request codes other than the two constants leave both sides and both placeholders
            // unchanged.
            if (requestCode == RouteHelper.ROUTE_DIRECTION_TYPE_LEAVE_AFTER) {
                departure.init(entryPoint);
                departurePlaceholder.setText(departure.getLabel());
            } else if (requestCode == RouteHelper.ROUTE_DIRECTION_TYPE_ARRIVE_BEFORE) {
                arrival.init(entryPoint);
                arrivalPlaceholder.setText(arrival.getLabel());
            }
        }
    }

    /**
     * Swaps the texts, the station/address radio states and the entry point contents between
     * departure and arrival.
     */
    public static void onSwitchDepartureArrival(EntryPointDB departureEntryPoint,
                                                EntryPointDB arrivalEntryPoint,
                                                TextView departurePlaceholder,
                                                TextView arrivalPlaceholder,
                                                RadioButton departureIsStation,
                                                RadioButton departureIsAddress,
                                                RadioButton arrivalIsStation,
                                                RadioButton arrivalIsAddress) {
        String switchDeparture = departurePlaceholder.getText().toString();
        String switchArrival = arrivalPlaceholder.getText().toString();
        // Saved before the arrival radios are overwritten. The departure address radio is then set
        // to the negation of this value, not to the old arrivalIsAddress state.
        boolean arrivalIsStationChecked = arrivalIsStation.isChecked();
        arrivalIsStation.setChecked(departureIsStation.isChecked());
        arrivalIsAddress.setChecked(departureIsAddress.isChecked());
        departureIsStation.setChecked(arrivalIsStationChecked);
        departureIsAddress.setChecked(!arrivalIsStationChecked);
        departurePlaceholder.setText(switchArrival);
        arrivalPlaceholder.setText(switchDeparture);
        // The copy is needed because init overwrites the departure in place; without it the
        // arrival would receive the arrival's own data.
        EntryPointDB departureCopy = new EntryPointDB(departureEntryPoint);
        departureEntryPoint.init(arrivalEntryPoint);
        arrivalEntryPoint.init(departureCopy);
    }

    /**
     * Returns null for a null list. Otherwise keeps the first occurrence, by equals, of each Sims
     * that has a non-null image, in input order, and drops items without an image.
     */
    public static ArrayList<Sims> removeDuplicates(List<Sims> list) {
        if (list == null) {
            return null;
        }
        ArrayList<Sims> newIconList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Sims object = list.get(i);
            if (object.getImage() != null) {
                boolean found = false;
                for (int j = 0; j < newIconList.size(); j++) {
                    if (newIconList.get(j).equals(object)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    newIconList.add(object);
                }
            }
        }
        return newIconList;
    }

    /**
     * Mirror of isEventDeleted: true only when the whole chain is present and the type reports
     * lateness.
     */
    private static boolean isEventLate(LightCirculation lightCirculation) {
        boolean late = false;
        if (lightCirculation != null && lightCirculation.getEvent() != null) {
            EventType type = lightCirculation.getEvent().getType();
            if (type != null && type.isLate()) {
                late = true;
            }
        }
        return late;
    }

    /**
     * String.valueOf always uses a dot as decimal separator: 48.85 and 2.35 give "48.85;2.35".
     */
    public static String getLatLng(double latitude, double longitude) {
        return String.valueOf(latitude) + ";" + String.valueOf(longitude);
    }

    /**
     * A step is deleted when either end is deleted; a null step is not.
     */
    public static boolean isDeleted(Step step) {
        return step != null &&
                (isEventDeleted(step.getDeparture()) ||
                        isEventDeleted(step.getArrival()));
    }

    /**
     * Departure event details take priority. The arrival is read only when the departure has no
     * event at all, even if the departure event's details are empty.
     */
    public static String getCause(Step step) {
        String cause = "";
        if (step != null) {
            if (step.getDeparture() != null && step.getDeparture().getEvent() != null) {
                cause = step.getDeparture().getEvent().getDetails();
            } else if (TextUtils.isEmpty(cause) && step.getArrival() != null && step.getArrival().getEvent() != null) {
                cause = step.getArrival().getEvent().getDetails();
            }
        }
        return cause;
    }
}
