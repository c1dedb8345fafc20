/*
 * Drives the station widget end to end under Robolectric. The Launcher adds or binds widget ids
 * and runs the pending services, and Device acts as the user on the top activity. The server from
 * Device.server() is started once for the class, and every test shares its request log, so a test
 * that counts requests first notes the log's size. Before each test, firstStart stores the station
 * referential and a refresh time, as the app's first start does.
 */
package com.quavinia.android.internal.wit.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import com.google.android.material.tabs.TabLayout;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.home.AddStationShortcutActivity;
import com.quavinia.android.internal.wit.activities.station.StationDetailsActivity;
import com.quavinia.android.internal.wit.di.UniverseManager;
import com.quavinia.android.internal.wit.helpers.DebugManager;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.model.db.ReferentialStationDB;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StationAppWidgetTest {

    /**
     * Station id sent as the uic query parameter and stored as the widget's item id.
     */
    private static final String LYON = "OCE87723197";
    private final Launcher launcher = new Launcher();
    private final Device device = launcher.device;

    @BeforeClass
    public static void startServer() {
        Device.server();
    }

    /** What the app's first start leaves: the stations referential and the configured refresh time. */
    @Before
    public void firstStart() {
        // Nothing is loaded until subscribe() is called; no result or error handler is passed.
        RealmHelper.loadJsonIntoDbObservable(launcher.app, "StationDBInit.json", ReferentialStationDB.class).subscribe();
        SharedPrefHelper.setConfigurationStationAutoRefreshTime(launcher.app, 60);
    }

    /** The user adds the widget for Lyon Part-Dieu arrivals, sees the next trains and taps through to the board. */
    @Test
    public void widgetShowsTheStationArrivalsAndOpensItsBoard() throws Exception {
        Activity configure = launcher.add(StationAppWidget.class, 5);
        device.touch(R.id.add_station_edittext);
        device.type(R.id.search_bar_edittext, "Lyon");
        device.clickText("Lyon Part-Dieu");
        device.clickText("Arrivées");
        device.click(R.id.add_textview);
        // A widget configuration activity must finish with RESULT_OK and the widget id in
        // EXTRA_APPWIDGET_ID; the 0 default makes a missing extra fail the check.
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        assertEquals(5, shadowOf(configure).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

        List<Service> services = launcher.runServices();
        assertEquals(124, shadowOf(services.get(0)).getLastForegroundNotificationId());
        // Choosing Arrivées gives type=ar, while the Départs widgets below give type=de.
        assertTrue(Device.server().requests().contains("/wit/station?uic=" + LYON + "&type=ar"));
        assertEquals(Arrays.asList("Lyon Part-Dieu", "Arrivées", "Messages", "1"), launcher.texts(5).subList(0, 4));
        List<List<String>> rows = launcher.rows(5);
        assertEquals(10, rows.size());
        for (List<String> row : rows) {
            // Each row's cells, joined with spaces, must read like "08h15 TER - 17805 Mâcon": a
            // time, any text, the train type, " - ", a number, then the rest. The row itself is
            // the failure message.
            assertTrue(row.toString(), String.join(" ", row).matches("\\d\\dh\\d\\d .*(TER|TGV|TRANSILIEN) - \\d+ .+"));
        }

        launcher.tap(5, R.id.shortcut_background);
        device.clickText("Fermer");
        // After clicking Fermer, the station board must be on top with the tab tagged ar selected.
        assertTrue(device.top() instanceof StationDetailsActivity);
        TabLayout tabs = device.top().findViewById(R.id.station_tabs);
        assertEquals("ar", tabs.getTabAt(tabs.getSelectedTabPosition()).getTag());
        assertTrue(device.texts().toString(), device.texts().contains("Lyon Part-Dieu"));
    }

    /** The refresh button fetches the station again; once the widget is removed, its station is forgotten. */
    @Test
    public void refreshFetchesAgainAndRemovalForgetsTheStation() throws Exception {
        // Only requests made after this point are counted, because earlier tests used the same
        // server.
        int before = Device.server().requests().size();
        placed(5, "Grenoble", "OCE87747006", "Départs");
        launcher.runServices();
        launcher.tap(5, R.id.station_shortcut_refresh);
        launcher.runServices();
        // Two departures requests for this station are expected across the two service runs, the
        // second one following the refresh tap.
        assertEquals(2, Device.server().requests().subList(before, Device.server().requests().size()).stream()
                .filter(r -> r.equals("/wit/station?uic=OCE87747006&type=de")).count());

        assertEquals("", launcher.remove(StationAppWidget.class, 5));
    }

    /** Adding without a station does nothing; a refused sign-in token leaves the widget on its error text. */
    @Test
    public void noStationChosenOrRefusedTokenShowNoTrains() throws Exception {
        launcher.add(StationAppWidget.class, 6);
        // With no station picked, the add click leaves AddStationShortcutActivity on top and
        // stores no item id for widget 6, so no service runs.
        device.click(R.id.add_textview);
        assertTrue(device.top() instanceof AddStationShortcutActivity);
        assertEquals("", SharedPrefHelper.getAppWidgetItemId(launcher.app, 6));
        assertTrue(launcher.runServices().isEmpty());

        SharedPrefHelper.saveAuthorizationTokenToCurrentDate(launcher.app, "revoked-token");
        // The injector is rebuilt after the token is saved, so what it provides is built with the
        // refused token already in preferences.
        App.initializeInjector(launcher.app, new UniverseManager(), new DebugManager(launcher.app), false);
        placed(7, "Lyon Part-Dieu", LYON, "Départs");
        launcher.runServices();
        // Only the title, the subtitle and the error text remain, with no train rows.
        assertEquals(Arrays.asList("Lyon Part-Dieu", "Départs", "Aucun train"), launcher.texts(7));
        assertTrue(launcher.rows(7).isEmpty());
    }

    /** A widget set up as AddStationShortcutActivity leaves it. */
    private void placed(int id, String name, String uic, String subtitle) {
        // Binds the id to the widget provider without going through the configuration activity. It
        // then writes the title, subtitle and station id under that id, and only after that calls
        // updateAppWidget.
        launcher.widgets.bindAppWidgetId(id, new ComponentName(launcher.app, StationAppWidget.class));
        SharedPrefHelper.setAppWidgetTitle(launcher.app, name, id);
        SharedPrefHelper.setAppWidgetSubtitle(launcher.app, subtitle, id);
        SharedPrefHelper.setAppWidgetItemId(launcher.app, uic, id);
        StationAppWidget.updateAppWidget(launcher.app, AppWidgetManager.getInstance(launcher.app), id);
    }
}
