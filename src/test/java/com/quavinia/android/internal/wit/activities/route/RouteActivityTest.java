/*
 * Drives the route form end to end through the Device helper, starting from a prepared Home screen
 * and checking both the screen reached and the last request the test server recorded. The static
 * helpers home, pick and lastRequest are imported by the other route tests, so changing their
 * steps changes those tests as well. Each test fills the form in order before sending the search,
 * and lastRequest only sees what that latest search sent.
 */
package com.quavinia.android.internal.wit.activities.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.SplashScreenActivity;
import com.quavinia.android.internal.wit.activities.home.HomeActivity;
import com.quavinia.android.internal.wit.helpers.DateHelper;
import com.quavinia.android.internal.wit.helpers.DebugManager;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Planning a route on the "Itinéraires" tab. */
@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {

    private final Device device = new Device();

    /**
     * Calls Device.server() once before any test; the tests use the same static call later to read
     * the recorded requests.
     */
    @BeforeClass
    public static void server() {
        Device.server();
    }

    /** Starts the app (sign-in off, profile set up, tutorials seen) and waits for Home. */
    public static void home(Device device) {
        Application app = RuntimeEnvironment.getApplication();
        new DebugManager(app).enable(DebugManager.AUTH_SNCF_ID, false);
        SharedPrefHelper.setProfileInitialized(app);
        // Marks each of the four tutorial pages seen before the app starts, so that the wait below
        // finds Home on top rather than a tutorial screen.
        for (String page : new String[]{"tutoHome", "tutoRouteList", "tutoRouteDetails", "tutoCircu"}) {
            SharedPrefHelper.setTutoPageSeen(app, page);
        }
        device.start(SplashScreenActivity.class);
        device.until(() -> device.top() instanceof HomeActivity);
    }

    /** Touches a search bar of the form, types and picks the result. */
    public static void pick(Device device, int bar, String typed, String result) {
        device.touch(bar);
        device.type(R.id.search_bar_edittext, typed);
        // Waits until the result is among the shown texts, so the click is not tried before the
        // suggestions are listed.
        device.until(() -> device.texts().contains(result));
        device.clickText(result);
    }

    public static String lastRequest() {
        List<String> requests = Device.server().requests();
        // Returns the newest recorded request. With no request recorded, get(-1) throws
        // IndexOutOfBoundsException, so call it only after a search has been sent.
        return requests.get(requests.size() - 1);
    }

    @Test
    public void planRouteWithVia() {
        home(device);
        device.clickText("Itinéraires");
        pick(device, R.id.route_departure_edit, "Paris", "Paris Gare de Lyon");
        pick(device, R.id.route_arrival_edit, "Greno", "Grenoble");
        device.clickText("Plus d'options");
        pick(device, R.id.route_via_uic, "Lyon", "Lyon Part-Dieu");
        device.clickText("Rechercher");

        assertTrue(device.top() instanceof RoutesListActivity);
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Paris Gare de Lyon", "Grenoble", "Durée : 3h15", "Direct", "TGV")));
        // The date is twelve digits, yyyyMMdd for the day followed by HHmm for the time. The via
        // station Lyon Part-Dieu travels as OCE87723197, and direction=1 with an empty mode is
        // what the untouched options send. Station names appear unencoded, spaces included.
        assertTrue(lastRequest(), lastRequest().matches("/wit/route\\?date=\\d{12}&departureUic=OCE87686006&departure=Paris Gare de Lyon"
                + "&arrivalUic=OCE87747006&arrival=Grenoble&viaUic=OCE87723197&direction=1&mode=&.*"));
    }

    @Test
    public void formRules() {
        home(device);
        device.clickText("Itinéraires");
        pick(device, R.id.route_departure_edit, "Greno", "Grenoble");
        // one end only: the search stays disabled
        assertFalse(device.top().findViewById(R.id.route_search_button).isEnabled());
        pick(device, R.id.route_arrival_edit, "Lyon", "Lyon Part-Dieu");
        assertTrue(device.top().findViewById(R.id.route_search_button).isEnabled());
        // Swaps the two ends, so Lyon Part-Dieu becomes the departure and Grenoble the arrival, as
        // the request below checks.
        device.click(R.id.route_switch);

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        device.click(R.id.route_date_layout);
        ((DatePickerDialog) device.dialog()).updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        device.clickText("OK");
        device.click(R.id.route_time_layout);
        ((TimePickerDialog) device.dialog()).updateTime(8, 30);
        device.clickText("OK");
        // Choosing "Arriver avant" is what turns the request into direction=2 and the summary into
        // "Arrivée le ...".
        device.clickText("Arriver avant");
        device.clickText("Plus d'options");
        device.clickText("Autres trains");
        // After "Autres trains", every_train and every_mode are unchecked and bus is checked,
        // which is why the mode list below names each mode instead of all.
        assertFalse(((CheckBox) device.top().findViewById(R.id.route_option_every_train)).isChecked());
        assertFalse(((CheckBox) device.top().findViewById(R.id.route_option_every_mode)).isChecked());
        assertTrue(((CheckBox) device.top().findViewById(R.id.route_options_bus)).isChecked());
        device.clickText("Rechercher");

        String day = new SimpleDateFormat("yyyyMMdd").format(tomorrow.getTime());
        // The time part is 0830 because updateTime(8, 30) was applied, so the date reads as
        // tomorrow's yyyyMMdd followed by 0830.
        assertTrue(lastRequest(), lastRequest().matches("/wit/route\\?date=" + day + "0830&departureUic=OCE87723197&departure=Lyon Part-Dieu"
                + "&arrivalUic=OCE87747006&arrival=Grenoble&viaUic=&direction=2&mode=BUS;CAR;METRO;TRAMWAY;OTHER;TER;INTERCITES&.*"));
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.contains("Arrivée le " + new SimpleDateFormat("dd/MM/yyyy").format(tomorrow.getTime()) + " à 08h30"));
        // Only TER results may be listed, since the chosen modes leave TGV out.
        assertTrue(texts.toString(), texts.contains("TER") && !texts.contains("TGV"));

        // trains left out altogether: no route, the list says so
        device.back();
        device.clickText("TER");
        device.clickText("Intercités");
        device.clickText("Rechercher");
        // Unticking TER and Intercités drops just those two from the mode list, and the other five
        // keep their order.
        assertTrue(lastRequest(), lastRequest().contains("&mode=BUS;CAR;METRO;TRAMWAY;OTHER&"));
        assertTrue(device.texts().toString(), device.texts().contains("Aucun itinéraire trouvé"));

        // the phone turns while the date picker shows: the date picked after still counts
        device.back();
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DATE, 2);
        device.click(R.id.route_date_layout);
        // Recreates the top activity while the date dialog is open, as a rotation does. settle
        // lets it rebuild, and device.dialog() is then fetched again rather than reusing the old
        // dialog.
        device.stack.get(device.stack.size() - 1).recreate();
        device.settle();
        ((DatePickerDialog) device.dialog()).updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        device.clickText("OK");
        // The label must match exactly what DateHelper.getDate formats for the day picked after
        // the recreation.
        assertEquals(DateHelper.getDate(device.top(), later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH)),
                ((TextView) device.top().findViewById(R.id.route_date)).getText().toString());
    }
}
