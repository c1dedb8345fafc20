/*
 * Maps shortcut type codes to icons, colors, backgrounds and text, and stores shortcuts in Realm
 * with their display order. The addShortcut overloads build a ShortcutDbObject from a circulation
 * record or a Bundle, give it an id, then pass it to the shared addShortcut, which rejects an id
 * already stored and appends the shortcut after the highest position. getShortcuts reads them back
 * sorted by position, and updateShortcutList rewrites the whole table in list order.
 * finishAddingShortcut returns the user to HomeActivity after an add.
 */
package com.quavinia.android.internal.wit.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.home.HomeActivity;
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.model.db.CirculationDB;
import com.quavinia.android.internal.wit.model.db.EntryPointDB;
import com.quavinia.android.internal.wit.model.db.ShortcutDbObject;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class ShortcutHelper {

    private ShortcutHelper() {
        // static helper, not meant to be instantiated
    }

    /**
     * Shorthand for the large variant of the icon.
     */
    @DrawableRes
    public static int getShortcutIcon(int type) {
        return getShortcutIcon(type, false);
    }

    /**
     * SMALL and LARGE type codes share one icon family; isSmall picks the small or large drawable,
     * e.g. a station type with isSmall true gives ic_shortcut_station. Unknown types return 0,
     * which is not a valid resource id.
     */
    @DrawableRes
    public static int getShortcutIcon(int type, boolean isSmall) {
        switch (type) {
            case Constants.SHORTCUT_TYPE_STATION_SMALL:
            case Constants.SHORTCUT_TYPE_STATION_LARGE:
                return isSmall ? R.drawable.ic_shortcut_station : R.drawable.shortcut_station_logo;
            case Constants.SHORTCUT_TYPE_TRAFIC:
            case Constants.SHORTCUT_TYPE_LINES_FORECAST:
                return isSmall ? R.drawable.ic_shortcut_alert : R.drawable.shortcut_area_logo;
            case Constants.SHORTCUT_TYPE_RAILWORK:
                return isSmall ? R.drawable.ic_shortcut_work : R.drawable.shortcut_work_logo;
            case Constants.SHORTCUT_TYPE_ROUTE_SMALL:
            case Constants.SHORTCUT_TYPE_ROUTE_LARGE:
                return isSmall ? R.drawable.ic_shortcut_route : R.drawable.shortcut_route_logo;
            case Constants.SHORTCUT_TYPE_CIRCULATION_SMALL:
            case Constants.SHORTCUT_TYPE_CIRCULATION_LARGE:
                return isSmall ? R.drawable.ic_shorcut_circulation : R.drawable.shortcut_train_logo;
            default:
                return 0;
        }
    }

    /**
     * Traffic and lines forecast share one color; unknown types return 0.
     */
    @ColorRes
    public static int getShortcutBackgroundColor(int type) {
        switch (type) {
            case Constants.SHORTCUT_TYPE_STATION_SMALL:
            case Constants.SHORTCUT_TYPE_STATION_LARGE:
                return R.color.stationColorPrimary;
            case Constants.SHORTCUT_TYPE_ROUTE_SMALL:
            case Constants.SHORTCUT_TYPE_ROUTE_LARGE:
                return R.color.routeColorPrimary;
            case Constants.SHORTCUT_TYPE_TRAFIC:
            case Constants.SHORTCUT_TYPE_LINES_FORECAST:
                return R.color.wit_logo_color;
            case Constants.SHORTCUT_TYPE_RAILWORK:
                return R.color.orange_pumpkin;
            case Constants.SHORTCUT_TYPE_CIRCULATION_SMALL:
            case Constants.SHORTCUT_TYPE_CIRCULATION_LARGE:
                return R.color.circulationColorPrimary;
            default:
                return 0;
        }
    }

    /**
     * Same grouping as the icon mapping, with 0 for unknown types.
     */
    @DrawableRes
    public static int getShortcutBackground(int type) {
        switch (type) {
            case Constants.SHORTCUT_TYPE_STATION_SMALL:
            case Constants.SHORTCUT_TYPE_STATION_LARGE:
                return R.drawable.shortcut_border_small_station;
            case Constants.SHORTCUT_TYPE_TRAFIC:
            case Constants.SHORTCUT_TYPE_LINES_FORECAST:
                return R.drawable.shortcut_border_small_info;
            case Constants.SHORTCUT_TYPE_RAILWORK:
                return R.drawable.shortcut_border_small_railwork;
            case Constants.SHORTCUT_TYPE_ROUTE_SMALL:
            case Constants.SHORTCUT_TYPE_ROUTE_LARGE:
                return R.drawable.shortcut_border_small_route;
            case Constants.SHORTCUT_TYPE_CIRCULATION_SMALL:
            case Constants.SHORTCUT_TYPE_CIRCULATION_LARGE:
                return R.drawable.shortcut_border_small_circu;
            default:
                return 0;
        }
    }

    /**
     * Returns null when either argument is null or the type is unknown, so callers must handle a
     * missing title.
     */
    public static String getFirstLine(Context context, ShortcutDbObject shortcutDbObject) {
        if (shortcutDbObject == null || context == null) {
            return null;
        }
        switch (shortcutDbObject.getType()) {
            case Constants.SHORTCUT_TYPE_STATION_SMALL:
            case Constants.SHORTCUT_TYPE_STATION_LARGE:
            case Constants.SHORTCUT_TYPE_ROUTE_SMALL:
            case Constants.SHORTCUT_TYPE_ROUTE_LARGE:
            case Constants.SHORTCUT_TYPE_CIRCULATION_SMALL:
                return shortcutDbObject.getLabel1();
            case Constants.SHORTCUT_TYPE_CIRCULATION_LARGE:
                // Large circulation tiles put the label and the formatted train subtitle on one
                // line, while the small tile shows that subtitle on the second line instead.
                return shortcutDbObject.getLabel1() + " " + context.getString(R.string.train_tile_subtitle, shortcutDbObject.getLabel2());
            case Constants.SHORTCUT_TYPE_TRAFIC:
                return context.getString(R.string.area_tile_title, shortcutDbObject.getLabel1());
            case Constants.SHORTCUT_TYPE_LINES_FORECAST:
                return context.getString(R.string.prev_area_tile_title, shortcutDbObject.getLabel1());
            case Constants.SHORTCUT_TYPE_RAILWORK:
                return context.getString(R.string.work_tile_title, shortcutDbObject.getLabel1());
            default:
                return null;
        }
    }

    /**
     * Traffic, forecast and railwork types have no second line and fall to the default null.
     */
    public static String getSecondLine(Context context, ShortcutDbObject shortcutDbObject) {
        if (shortcutDbObject == null || context == null) {
            return null;
        }
        switch (shortcutDbObject.getType()) {
            case Constants.SHORTCUT_TYPE_STATION_SMALL:
            case Constants.SHORTCUT_TYPE_STATION_LARGE:
                // The station's departure flag chooses between the departures and arrivals text,
                // shown in upper case.
                return context.getString(shortcutDbObject.isDeparture() ? R.string.departures : R.string.arrivals).toUpperCase();
            case Constants.SHORTCUT_TYPE_ROUTE_SMALL:
            case Constants.SHORTCUT_TYPE_ROUTE_LARGE:
                return shortcutDbObject.getLabel2();
            case Constants.SHORTCUT_TYPE_CIRCULATION_SMALL:
                return context.getString(R.string.train_tile_subtitle, shortcutDbObject.getLabel2());
            case Constants.SHORTCUT_TYPE_CIRCULATION_LARGE:
                return context.getString(R.string.circu_shortcut_subtitle, shortcutDbObject.getArrivalPosition(), shortcutDbObject.getDeparturePosition());
            default:
                return null;
        }
    }

    /**
     * Any type not matched, the lines forecast type included, gets the forecasts label.
     */
    @StringRes
    public static int getShortcutLabel(int type) {
        switch (type) {
            case Constants.SHORTCUT_TYPE_STATION_SMALL:
            case Constants.SHORTCUT_TYPE_STATION_LARGE:
                return R.string.new_station_tile;
            case Constants.SHORTCUT_TYPE_ROUTE_SMALL:
            case Constants.SHORTCUT_TYPE_ROUTE_LARGE:
                return R.string.new_route_tile;
            case Constants.SHORTCUT_TYPE_TRAFIC:
                return R.string.new_traffic_info_tile;
            case Constants.SHORTCUT_TYPE_RAILWORK:
                return R.string.railwork_tile;
            case Constants.SHORTCUT_TYPE_CIRCULATION_SMALL:
            case Constants.SHORTCUT_TYPE_CIRCULATION_LARGE:
                return R.string.new_circulation_tile;
            default:
                return R.string.new_forecasts_tile;
        }
    }

    /**
     * Copies the Realm results, sorted by position ascending, into a plain ArrayList.
     */
    public static ArrayList<ShortcutDbObject> getShortcuts() {
        ArrayList<ShortcutDbObject> shortcutList = new ArrayList<>();
        for (ShortcutDbObject shortcut : RealmHelper.getRealmInstance().where(ShortcutDbObject.class).findAll().sort("position")) {
            shortcutList.add(shortcut);
        }
        return shortcutList;
    }

    /**
     * Positions are renumbered 0..n-1 in list order, e.g. a list [C, A, B] stores C at 0, A at 1
     * and B at 2. All stored shortcuts are then deleted and the list copied back in, inside one
     * transaction, so the table ends up holding exactly this list.
     */
    public static void updateShortcutList(ArrayList<ShortcutDbObject> shortcuts) {
        Realm realm = RealmHelper.getRealmInstance();
        realm.beginTransaction();
        for (int i = 0; i < shortcuts.size(); i++) {
            shortcuts.get(i).setPosition(i);
        }
        realm.delete(ShortcutDbObject.class);
        realm.copyToRealm(shortcuts);
        realm.commitTransaction();
    }

    /**
     * Null-safe equality: two null ids count as equal.
     */
    private static boolean isSameId(String id, String id2) {
        return id == null ? id2 == null : id.equals(id2);
    }

    // a missing shortcut counts as a duplicate
    private static boolean isSameShortcut(ShortcutDbObject shortcut1, ShortcutDbObject shortcut2) {
        if (shortcut1 == null || shortcut2 == null) {
            return true;
        }
        return isSameId(shortcut1.getId(), shortcut2.getId());
    }

    /**
     * Returns false and shows a toast when a stored shortcut has the same id, and true once the
     * new one is written.
     */
    public static boolean addShortcut(ShortcutDbObject shortcutDbObject, Context context) {
        Realm realm = RealmHelper.getRealmInstance();
        RealmResults<ShortcutDbObject> shortcuts = realm.where(ShortcutDbObject.class).findAll();
        for (ShortcutDbObject shortcut : shortcuts) {
            // Every stored shortcut is checked before the transaction begins, so a duplicate
            // leaves the database untouched.
            if (ShortcutHelper.isSameShortcut(shortcut, shortcutDbObject)) {
                Toast.makeText(context, R.string.shortcut_already_exists, Toast.LENGTH_LONG).show();
                return false;
            }
        }
        realm.beginTransaction();
        // A position of -1 means append: with stored positions 0, 1 and 4 the new shortcut gets 5,
        // and with none it gets 0. Any other position is kept as given.
        if (shortcutDbObject.getPosition() == -1) {
            if (!shortcuts.isEmpty()) {
                shortcutDbObject.setPosition(shortcuts.sort("position").last().getPosition() + 1);
            } else {
                shortcutDbObject.setPosition(0);
            }
        }
        realm.copyToRealm(shortcutDbObject);
        realm.commitTransaction();

        return true;
    }

    /**
     * The success toast shows only when isSuccess is true, but the navigation happens either way.
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing HomeActivity, and finish()
     * closes the calling activity.
     */
    public static void finishAddingShortcut(Activity activity, boolean isSuccess) {
        if (isSuccess) {
            Toast.makeText(activity, activity.getString(R.string.add_shortcut_success), Toast.LENGTH_SHORT).show();
        }

        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Copies the circulation's code, mode, number, brand, line code and colors into a new
     * shortcut, with large set from the view type.
     */
    public static boolean addShortcut(Context context, CirculationDB circulationDB, int viewType) {
        ShortcutDbObject shortcutDbObject = new ShortcutDbObject(viewType);
        shortcutDbObject.setLarge(viewType == Constants.SHORTCUT_TYPE_CIRCULATION_LARGE);
        shortcutDbObject.setId(circulationDB.getCode());
        shortcutDbObject.setLabel1(circulationDB.getMode());
        shortcutDbObject.setLabel2(circulationDB.getNumber());
        shortcutDbObject.setLabel3(circulationDB.getCommercialCodeBrand());
        shortcutDbObject.setLabel4(circulationDB.getLineCode());
        shortcutDbObject.setLabel4TextColor(circulationDB.getTextCodeColor());
        shortcutDbObject.setLabel4BackgroundColor(circulationDB.getBackgroundCodeColor());

        shortcutDbObject.setArrivalPosition(circulationDB.getDeparture());
        shortcutDbObject.setDeparturePosition(circulationDB.getArrival());

        // An empty or null id stops here and returns false before any database access.
        return !TextUtils.isEmpty(shortcutDbObject.getId()) && addShortcut(shortcutDbObject, context);
    }

    /**
     * Fills the shortcut from Bundle keys that depend on the type; unknown types set nothing here
     * and keep what the constructor gave them.
     */
    public static boolean addShortcut(Context context, int viewType, Bundle bundle) {
        ShortcutDbObject shortcutDbObject = new ShortcutDbObject(viewType);
        switch (viewType) {
            case Constants.SHORTCUT_TYPE_STATION_SMALL:
            case Constants.SHORTCUT_TYPE_STATION_LARGE: {
                shortcutDbObject.setLarge(viewType == Constants.SHORTCUT_TYPE_STATION_LARGE);
                boolean departure = bundle.getBoolean("station_departure_key");
                String uic = bundle.getString("station_uic_key");

                shortcutDbObject.setDeparture(departure);
                // Appending the departure flag to the UIC gives the departures and arrivals boards
                // of one station different ids, e.g. "Atrue" and "Afalse".
                shortcutDbObject.setId(uic + departure);
                shortcutDbObject.setLabel1(bundle.getString("station_name_key"));
                shortcutDbObject.setLabel2(uic);
                break;
            }
            case Constants.SHORTCUT_TYPE_TRAFIC:
            case Constants.SHORTCUT_TYPE_LINES_FORECAST:
            case Constants.SHORTCUT_TYPE_RAILWORK: {
                String label = bundle.getString("area_label_key");

                shortcutDbObject.setLarge(false);
                shortcutDbObject.setLabel1(label);
                // Area-based ids combine label and type, so the same area can be saved once for
                // each of the three area types.
                shortcutDbObject.setId(getExtraShortcutsId(label, viewType));
                break;
            }
            case Constants.SHORTCUT_TYPE_ROUTE_SMALL:
            case Constants.SHORTCUT_TYPE_ROUTE_LARGE: {
                shortcutDbObject.setLarge(viewType == Constants.SHORTCUT_TYPE_ROUTE_LARGE);
                EntryPointDB departure = bundle.getParcelable("route_origin_entry_point_key");
                EntryPointDB arrival = bundle.getParcelable("route_destination_entry_point_key");

                // A route needs both endpoints; without them nothing is stored.
                if (departure == null || arrival == null) {
                    return false;
                } else {
                    shortcutDbObject.setId(RouteHelper.getId(departure, arrival));
                    shortcutDbObject.setLabel1(departure.getLabel());
                    shortcutDbObject.setDeparturePosition(RouteHelper.getPosition(departure));
                    shortcutDbObject.setDepartureUIC(departure.getUic());

                    shortcutDbObject.setLabel2(arrival.getLabel());
                    shortcutDbObject.setArrivalPosition(RouteHelper.getPosition(arrival));
                    shortcutDbObject.setArrivalUIC(arrival.getUic());
                }
                break;
            }
            case Constants.SHORTCUT_TYPE_CIRCULATION_SMALL:
            case Constants.SHORTCUT_TYPE_CIRCULATION_LARGE:
                shortcutDbObject.setLarge(viewType == Constants.SHORTCUT_TYPE_CIRCULATION_LARGE);
                shortcutDbObject.setId(bundle.getString("circu_code"));
                shortcutDbObject.setLabel1(bundle.getString("circu_mode"));
                shortcutDbObject.setLabel2(bundle.getString("circu_number"));
                shortcutDbObject.setLabel3(bundle.getString("circu_ter_brand"));
                shortcutDbObject.setLabel4(bundle.getString("circu_ter_line"));
                shortcutDbObject.setLabel4TextColor(bundle.getInt("circu_ter_line_text_color"));
                shortcutDbObject.setLabel4BackgroundColor(bundle.getInt("circu_ter_line_back_color"));

                shortcutDbObject.setArrivalPosition(bundle.getString("circu_origin"));
                shortcutDbObject.setDeparturePosition(bundle.getString("circu_destination"));
                break;
            default:
                break;
        }

        // True only when the id is non-empty and the shared addShortcut stored the shortcut.
        return !(TextUtils.isEmpty(shortcutDbObject.getId()) || !addShortcut(shortcutDbObject, context));
    }

    /**
     * Gives "label:type", e.g. label "North" and type 3 give "North:3".
     */
    public static String getExtraShortcutsId(String label, int type) {
        return label + ":" + type;
    }
}
