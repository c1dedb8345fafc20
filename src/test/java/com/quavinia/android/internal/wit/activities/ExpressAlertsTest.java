/*
 * Checks how express alerts reach the user through Robolectric: the banner on screens, the count
 * and list under "Divers", and the detail screen that both of them open. Each test starts from
 * Home with the Home tutorial page marked seen, against the server that Device.server() sets up
 * once for the class. The third test drives the Home activity's lifecycle by hand and empties the
 * saved alerts, to show that the banner follows the poll made after the app comes back to the
 * foreground.
 */
package com.quavinia.android.internal.wit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.view.View;
import android.widget.TextView;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.others.ExpressAlertListActivity;
import com.quavinia.android.internal.wit.activities.others.traffic_info.TrafficInfoDetailActivity;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Express alerts polled by the app, in the banner of every screen and in Others. */
@RunWith(RobolectricTestRunner.class)
public class ExpressAlertsTest {

    /**
     * Expected texts as the server serves them; the banner checks compare against ALERT with
     * padding added, while the detail and list checks match it exactly.
     */
    private static final String ALERT = "Incident de signalisation : circulation interrompue voies A à D, reprise estimée dans une heure.";
    private static final String TITLE = "Incident en gare de Lyon Part-Dieu";

    /**
     * JUnit builds a new instance for each test method, so each test gets its own Device.
     */
    private final Device device = new Device();
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        Device.server();
    }

    @Before
    public void startAtHome() {
        // The tutorial page is marked seen before Home starts, so the test meets Home itself.
        SharedPrefHelper.setTutoPageSeen(app, "tutoHome");
        device.startAtHome();
    }

    private TextView banner() {
        // Reads the banner from whichever activity is on top, so the same helper serves Home, the
        // alert list and the detail screen.
        return device.top().findViewById(R.id.express_alerts_view);
    }

    @Test
    public void bannerOnHomeOpensTheAlert() {
        assertEquals(View.VISIBLE, banner().getVisibility());
        // The banner text is the alert followed by exactly seven no-break spaces (U+00A0); a plain
        // space or another count fails the equality.
        assertEquals(ALERT + "\u00a0".repeat(7), banner().getText().toString());
        device.click(R.id.express_alerts_view);
        assertTrue(device.top() instanceof TrafficInfoDetailActivity);
        assertTrue(device.texts().containsAll(List.of(TITLE, ALERT)));

        // tapping the banner on the alert's own screen opens nothing more
        int screens = device.stack.size();
        // Opening any screen would push one more controller on device.stack, so an unchanged size
        // shows nothing opened.
        device.click(R.id.express_alerts_view);
        assertEquals(screens, device.stack.size());
    }

    @Test
    public void othersCountsAndListsTheAlerts() {
        device.clickText("Divers");
        List<String> texts = device.texts();
        // The count is the text that comes right after the "Alertes express" label in
        // device.texts(); with one alert served it reads "1".
        assertEquals("1", texts.get(texts.indexOf("Alertes express") + 1));
        device.clickText("Alertes express");
        assertTrue(device.top() instanceof ExpressAlertListActivity);
        // The list screen shows the banner too.
        assertEquals(View.VISIBLE, banner().getVisibility());
        device.clickText(TITLE);
        assertTrue(device.top() instanceof TrafficInfoDetailActivity);
        assertTrue(device.texts().contains(ALERT));
    }

    @Test
    public void backInForegroundTheAppPollsAgainAndTheBannerFollows() {
        // the app goes to the background; its last poll there found no alert
        ActivityController<?> home = device.stack.get(device.stack.size() - 1);
        // Pause then stop is the order Android uses when an activity leaves the screen, and
        // TRIM_MEMORY_UI_HIDDEN is the callback an application gets once its UI is hidden.
        home.pause().stop();
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // The saved list is made empty, as a poll finding no alert would leave it.
        SharedPrefHelper.saveExpressAlerts(app, new ArrayList<>());

        // The same Home controller is restarted and resumed, then settled, so the banner first
        // reflects the empty saved list.
        home.restart().resume();
        device.settle();
        assertEquals(View.GONE, banner().getVisibility());
        // the poll started on return brings the alert back to the screen on show
        device.until(() -> banner().getVisibility() == View.VISIBLE, 20);
        assertEquals(ALERT + "\u00a0".repeat(7), banner().getText().toString());
    }
}
