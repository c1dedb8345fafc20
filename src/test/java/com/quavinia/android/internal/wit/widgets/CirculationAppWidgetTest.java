/*
 * Tests the train widget end to end, with Launcher acting as the home screen. Adding a widget
 * opens its configure screen, and the chosen train is stored in per-widget preferences. The update
 * services then fetch the train from the test server, and the widget's header texts and list rows
 * are read back. Taps on widget views reach the app through their PendingIntents. Removing a
 * widget must leave its stored title, subtitle and item id empty.
 */
package com.quavinia.android.internal.wit.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.circulation.CirculationDetailsActivity;
import com.quavinia.android.internal.wit.activities.circulation.CirculationListActivity;
import com.quavinia.android.internal.wit.activities.home.AddCirculationShortcutActivity;
import com.google.gson.Gson;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.solsafen.core.ws.models.ExtendedTrainSchedule;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CirculationAppWidgetTest {

    private final Launcher launcher = new Launcher();
    /**
     * The Device comes from the launcher, so activities the launcher starts and those the tests
     * drive are followed by one instance.
     */
    private final Device device = launcher.device;

    @BeforeClass
    public static void startServer() {
        Device.server();
    }

    /** The refresh time the app's first start stores from the configuration. */
    @Before
    public void firstStart() {
        SharedPrefHelper.setConfigurationCircuAutoRefreshTime(launcher.app, 60);
    }

    /** The user adds the widget for train 17455 from Lyon, sees its stops and taps through to its details. */
    @Test
    public void widgetShowsTheTrainStopsAndOpensItsDetails() throws Exception {
        Activity configure = launcher.add(CirculationAppWidget.class, 8);
        search("17455");
        device.click(R.id.add_circu_shortcut);
        // Picking Lyon Part-Dieu gives the train code 17455-LPD, which appears in the request
        // checked below.
        device.clickText("Lyon Part-Dieu");
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        // The configure activity must return RESULT_OK along with the same widget id, 8 here.
        assertEquals(8, shadowOf(configure).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

        List<Service> services = launcher.runServices();
        assertEquals(123, shadowOf(services.get(0)).getLastForegroundNotificationId());
        assertTrue(Device.server().requests().contains("/wit/circulation?number=17455&code=17455-LPD"));
        assertTrue(launcher.texts(8).toString(), launcher.texts(8).containsAll(Arrays.asList("TER 17455", "Lyon Part-Dieu > Grenoble")));
        // The first row has - as its first text and the last row has - as its second, for the
        // origin and the terminus.
        assertEquals(Arrays.asList(Arrays.asList("-", "12h10", "Lyon Part-Dieu", "17455"), Arrays.asList("13h35", "-", "Grenoble", "17455")),
                launcher.rows(8));

        launcher.tap(8, R.id.shortcut_background);
        // Tapping the widget background leads through a screen closed with Fermer to the train's
        // details.
        device.clickText("Fermer");
        assertTrue(device.top() instanceof CirculationDetailsActivity);
        assertTrue(device.texts().toString(), device.texts().containsAll(Arrays.asList("N° 17455", "Lyon Part-Dieu", "Grenoble")));
    }

    /** A recently searched train is added in one tap with its route; refresh fetches again; removal forgets it. */
    @Test
    public void recentTrainIsAddedWithItsRouteRefreshedAndForgottenOnRemoval() throws Exception {
        // The train is stored as a recent search from JSON, so the configure search can offer it
        // as TGV N° 6105 without typing a number.
        RealmHelper.addSearchedCirculations(new Gson().fromJson("{\"number\": \"6105\", \"code\": \"6105-PLY\", \"mode\": \"TGV\","
                + " \"origine\": \"Paris Gare de Lyon\", \"destination\": \"Marseille Saint-Charles\"}", ExtendedTrainSchedule.class));
        launcher.add(CirculationAppWidget.class, 8);
        device.touch(R.id.add_circu_edittext);
        device.clickText("TGV N° 6105");
        device.click(R.id.add_circu_shortcut);
        launcher.runServices();
        assertTrue(launcher.texts(8).toString(), launcher.texts(8).containsAll(Arrays.asList("TGV 6105", "Paris Gare de Lyon > Marseille Saint-Charles")));
        // Requests are counted before the refresh tap so the check sees only those sent
        // afterwards.
        int before = Device.server().requests().size();
        launcher.tap(8, R.id.circulation_widget_refresh);
        launcher.runServices();
        assertTrue(Device.server().requests().subList(before, Device.server().requests().size())
                .contains("/wit/circulation?number=6105&code=6105-PLY"));

        // The title, subtitle and item id are joined into one string, so an empty result means all
        // three were cleared.
        assertEquals("", launcher.remove(CirculationAppWidget.class, 8));
    }

    /** An empty field or a number no train has configures nothing; a train the server no longer has shows the error text. */
    @Test
    public void emptyOrUnknownNumberConfiguresNothingAndAGoneTrainShowsTheError() throws Exception {
        launcher.add(CirculationAppWidget.class, 9);
        // Submitting with the field empty keeps the configure activity on top.
        device.click(R.id.add_circu_shortcut);
        assertTrue(device.top() instanceof AddCirculationShortcutActivity);
        search("99999");
        device.click(R.id.add_circu_shortcut);
        // An unknown number leads to the list screen with its no-items placeholder and leaves
        // widget 9 without a title.
        assertTrue(device.top() instanceof CirculationListActivity);
        assertTrue(device.texts().toString(), device.texts().contains(launcher.app.getString(R.string.circu_no_items_placeholder)));
        assertEquals("", SharedPrefHelper.getAppWidgetTitle(launcher.app, 9));

        // Widget 10 is set up directly for train 99999, which the server does not have, so the
        // error text shows without going through configuration.
        placed(10, "99999", "99999-LPD", "TER", "Lyon Part-Dieu > Grenoble");
        launcher.runServices();
        assertTrue(launcher.texts(10).toString(), launcher.texts(10).containsAll(Arrays.asList("TER 99999", "Lyon Part-Dieu > Grenoble", "Données indisponibles")));
        assertTrue(launcher.rows(10).isEmpty());
    }

    /** Types a train number in the search the configure screen opens and submits it. */
    private void search(String number) {
        // Touching the field opens the search screen, and the IME search action then submits the
        // number as the keyboard key would.
        device.touch(R.id.add_circu_edittext);
        device.type(R.id.search_bar_edittext, number);
        ((TextView) device.top().findViewById(R.id.search_bar_edittext)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        device.settle();
    }

    /** A widget set up as AddCirculationShortcutActivity leaves it. */
    private void placed(int id, String number, String code, String mode, String subtitle) {
        // The preferences the configure activity would write are filled first, and then the
        // provider's update draws the widget from them.
        launcher.widgets.bindAppWidgetId(id, new ComponentName(launcher.app, CirculationAppWidget.class));
        SharedPrefHelper.setAppWidgetTitle(launcher.app, mode + " " + number, id);
        SharedPrefHelper.setAppWidgetSubtitle(launcher.app, subtitle, id);
        SharedPrefHelper.setAppWidgetItemId(launcher.app, code, id);
        SharedPrefHelper.setCirculationNumberAppWidget(launcher.app, number, id);
        CirculationAppWidget.updateAppWidget(launcher.app, AppWidgetManager.getInstance(launcher.app), id);
    }
}
