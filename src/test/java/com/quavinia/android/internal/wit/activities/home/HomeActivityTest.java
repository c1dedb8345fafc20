/*
 * Tests Home's tiles against the local server. The class also holds the static helpers that the
 * other Home tests import: LYON, seed, station, zone and tile. Each test seeds the database and
 * preferences, adds shortcuts through ShortcutHelper with one bundle per kind, starts Home, and
 * reads a tile's texts only after its progress bars are gone. The tests cover a station tile's
 * next departures, route, train and region tiles (including an unknown train and a region without
 * notices), and each tile opening its screen and returning to Home.
 */
package com.quavinia.android.internal.wit.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.circulation.CirculationDetailsActivity;
import com.quavinia.android.internal.wit.activities.messages.MessageActivity;
import com.quavinia.android.internal.wit.activities.others.forecasts.ForecastInfoListActivity;
import com.quavinia.android.internal.wit.activities.others.railwork_info.RailworkInfoListActivity;
import com.quavinia.android.internal.wit.activities.others.traffic_info.TrafficInfoListActivity;
import com.quavinia.android.internal.wit.activities.route.RoutesListActivity;
import com.quavinia.android.internal.wit.activities.station.StationDetailsActivity;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.helpers.ShortcutHelper;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.model.db.AreaDB;
import com.quavinia.android.internal.wit.model.db.EntryPointDB;
import com.quavinia.android.internal.wit.model.db.ReferentialStationDB;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home's tiles, refreshed from the server, and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Station codes as the referential stores them; route() resolves them with
     * RealmHelper.getStation, so the station referential must be seeded first.
     */
    static final String LYON = "OCE87723197", GRENOBLE = "OCE87747006";

    @BeforeClass
    public static void server() {
        Device.server();
    }

    private final Device device = new Device();
    private final Application app = RuntimeEnvironment.getApplication();

    /** What the first launch and the wizard leave: the referential, a profile, tutorials seen; the applications panel closed today. */
    static void seed(Application app) {
        // Each load blocks until it is done, so the referential is in the database before any
        // shortcut or screen reads it.
        RealmHelper.loadJsonIntoDbObservable(app, "AreasDBInit.json", AreaDB.class).toBlocking().subscribe();
        RealmHelper.loadJsonIntoDbObservable(app, "StationDBInit.json", ReferentialStationDB.class).toBlocking().subscribe();
        SharedPrefHelper.setProfileInitialized(app);
        for (String page : new String[]{"tutoHome", "tutoStation", "tutoCircu", "tutoRouteList"}) {
            SharedPrefHelper.setTutoPageSeen(app, page);
        }
        // The close date is set to now, so the applications panel counts as closed today.
        SharedPrefHelper.updateApplicationPanelCloseDate(app, System.currentTimeMillis());
    }

    /**
     * Fills the bundle keys that ShortcutHelper reads for a station shortcut. The type is passed
     * through unchanged. A false departure flag gives an arrivals tile: eachTileOpensItsScreen
     * expects it to open the board on the "ar" tab.
     */
    static void station(Application app, int type, String uic, String name, boolean departure) {
        Bundle bundle = new Bundle();
        bundle.putString("station_uic_key", uic);
        bundle.putString("station_name_key", name);
        bundle.putBoolean("station_departure_key", departure);
        // addShortcut reports success as a boolean, so a refused shortcut fails the test here and
        // not later on Home.
        assertTrue(ShortcutHelper.addShortcut(app, type, bundle));
    }

    /**
     * A region shortcut needs only its label; the type code decides which kind of region tile it
     * becomes.
     */
    static void zone(Application app, int type, String label) {
        Bundle bundle = new Bundle();
        bundle.putString("area_label_key", label);
        assertTrue(ShortcutHelper.addShortcut(app, type, bundle));
    }

    private void route(String from, String to) {
        // init copies each referential station into an entry point, and the two entry points
        // travel in the bundle as Parcelables.
        EntryPointDB departure = new EntryPointDB(), arrival = new EntryPointDB();
        departure.init(RealmHelper.getStation(from));
        arrival.init(RealmHelper.getStation(to));
        Bundle bundle = new Bundle();
        bundle.putParcelable("route_origin_entry_point_key", departure);
        bundle.putParcelable("route_destination_entry_point_key", arrival);
        assertTrue(ShortcutHelper.addShortcut(app, 5, bundle));
    }

    /**
     * Origin, destination and mode are fixed, so only the number and the code vary between trains.
     */
    private void train(String number, String code) {
        Bundle bundle = new Bundle();
        bundle.putString("circu_code", code);
        bundle.putString("circu_number", number);
        bundle.putString("circu_mode", "TGV");
        bundle.putString("circu_origin", "Paris Gare de Lyon");
        bundle.putString("circu_destination", "Marseille Saint-Charles");
        assertTrue(ShortcutHelper.addShortcut(app, 7, bundle));
    }

    /** Scrolls Home's grid to the tile at this position and returns it once it has its server answer (no progress bar). */
    static View tile(Device device, int position) {
        RecyclerView grid = device.top().findViewById(R.id.home_recyclerview);
        // Scrolling and settling lay out the item before its view holder is looked up.
        grid.scrollToPosition(position);
        device.settle();
        // The view holder is looked up again on each check, since the grid may rebind the item
        // while its answer arrives.
        device.until(() -> !loading(grid.findViewHolderForAdapterPosition(position).itemView));
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns true if a visible ProgressBar is anywhere in the tree. A view that is not visible
     * ends the search for its whole subtree, so a bar inside a hidden container does not count.
     */
    private static boolean loading(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof ProgressBar) {
            return true;
        }
        // The instanceof test in the loop condition makes plain views skip the loop and return
        // false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (loading(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Waits until the server was asked, then lets the app take the answer. */
    private void asked(String request) {
        // The request must match the path and query exactly as the server recorded them.
        device.until(() -> Device.server().requests().contains(request));
        device.settle();
    }

    private static long count(List<String> texts, String regex) {
        // String.matches tests the whole text: "- 12" matches "- \\d+" but "- 12 min" does not.
        return texts.stream().filter(text -> text.matches(regex)).count();
    }

    @Test
    public void stationTileShowsTheNextDeparturesAndOpensTheBoard() {
        seed(app);
        station(app, 1, LYON, "Lyon Part-Dieu", true);
        zone(app, 2, "Auvergne-Rhône-Alpes");
        device.start(HomeActivity.class);

        List<String> board = Device.texts(tile(device, 0));
        assertTrue(board.toString(), board.containsAll(List.of("Lyon Part-Dieu", "DÉPARTS")));
        // Exactly three lines of the form "- n" must show: the departures the board lists.
        assertEquals(board.toString(), 3, count(board, "- \\d+"));
        // The region tile is waited on rather than asserted, since its badge count "1" arrives
        // after the tile is first drawn.
        device.until(() -> Device.texts(tile(device, 1)).equals(List.of("Info trafic Auvergne-Rhône-Alpes", "1")));

        // The tile is looked up again because the grid may have rebound it while tile 1 was read.
        tile(device, 0).performClick();
        device.settle();
        assertTrue(device.top() instanceof StationDetailsActivity);
        assertTrue(device.texts().contains("Lyon Part-Dieu"));
    }

    @Test
    public void routeAndTrainTilesShowTheServerAnswerOrWhatIsMissing() {
        seed(app);
        route(LYON, GRENOBLE);
        train("6101", "6101-PLY");
        train("99999", "99999-PLY");
        zone(app, 2, "Grand Est");
        device.start(HomeActivity.class);

        List<String> routes = Device.texts(tile(device, 0));
        assertTrue(routes.toString(), routes.containsAll(List.of("Lyon Part-Dieu", "Grenoble")));
        // Three route results, each with its own duration line.
        assertEquals(routes.toString(), 3, count(routes, "Durée : .*"));
        List<String> train = Device.texts(tile(device, 1));
        assertTrue(train.toString(), train.containsAll(List.of("TGV N° 6101", "Lyon Part-Dieu", "09h00", "09h04")));
        // a train number no train has, and a region without traffic notices (no badge)
        assertTrue(Device.texts(tile(device, 2)).contains("Aucune circulation"));
        // The region tile is judged only after its request was made. Otherwise, a missing badge
        // could just mean the answer has not arrived yet.
        asked("/wit/infos?region=GRANDEST&type=tr");
        assertEquals(List.of("Info trafic Grand Est"), Device.texts(tile(device, 3)));
    }

    @Test
    public void eachTileOpensItsScreen() {
        seed(app);
        route(LYON, GRENOBLE);
        train("6101", "6101-PLY");
        zone(app, 2, "Auvergne-Rhône-Alpes");
        zone(app, 3, "Île-de-France");
        zone(app, 8, "Nord");
        station(app, 0, GRENOBLE, "Grenoble", false);
        device.start(HomeActivity.class);

        // Rows follow tile positions 0 to 5: the screen class to expect, and a text showing that
        // the screen has loaded its content.
        Object[][] expected = {
                {RoutesListActivity.class, "Grenoble"},
                {CirculationDetailsActivity.class, "TGV N° 6101"},
                {TrafficInfoListActivity.class, "Ralentissements entre Lyon Part-Dieu et Grenoble"},
                {RailworkInfoListActivity.class, "Travaux entre Melun et Fontainebleau-Avon"},
                {ForecastInfoListActivity.class, "Vent fort attendu demain"},
                {StationDetailsActivity.class, "Grenoble"}};
        for (int i = 0; i < expected.length; i++) {
            tile(device, i).performClick();
            // The row is copied to a local variable because the lambda below cannot capture the
            // loop counter, which changes.
            Object[] screen = expected[i];
            device.until(() -> device.top().getClass() == screen[0] && device.texts().contains((String) screen[1]));
            // The routes list also waits for its durations before going back, so its requests
            // finish while it is on top.
            if (device.top() instanceof RoutesListActivity) {
                device.until(() -> device.texts().stream().anyMatch(text -> text.startsWith("Durée")));
            }
            if (device.top() instanceof StationDetailsActivity) {
                // an arrivals tile opens the board on its arrivals
                TabLayout tabs = device.top().findViewById(R.id.station_tabs);
                assertEquals("ar", tabs.getTabAt(tabs.getSelectedTabPosition()).getTag());
            }
            // Going back must land on Home each time, so the next index refers to Home's grid.
            device.back();
            assertTrue(device.top() instanceof HomeActivity);
        }
        // The messages button sits inside the train tile, at position 1, and opens that train's
        // messages.
        tile(device, 1).findViewById(R.id.circulation_shortcut_messages).performClick();
        device.until(() -> device.top() instanceof MessageActivity && device.texts().contains("La voiture-bar est située voiture 4."));
    }
}
