/*
 * Checks the disturbed areas reached from the Home banner or from the Others tab, and the periods
 * of one area. Before each test the tutoHome flag is stored and Home is started. Expected period
 * texts are built from day(), relative to today. The server's request log, counted by
 * specialInfosRequests() before and after a step, tells whether the list reused the areas that
 * Others already held or fetched them itself.
 */
package com.quavinia.android.internal.wit.activities.others.disturbances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Disturbed areas from the Home banner or Others, and the periods of one area. */
@RunWith(RobolectricTestRunner.class)
public class DisturbedAreasTest {

    private final Device device = new Device();

    @BeforeClass
    public static void startServer() {
        Device.server();
    }

    @Before
    public void startAtHome() {
        SharedPrefHelper.setTutoPageSeen(RuntimeEnvironment.getApplication(), "tutoHome");
        device.startAtHome();
    }

    private static String day(int fromToday) {
        // Date n days from today in dd/MM/yyyy. The zone is fixed, so the expected date does not
        // depend on the machine's zone; day(1) is tomorrow's date in Paris.
        return LocalDate.now(ZoneId.of("Europe/Paris")).plusDays(fromToday).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    private long specialInfosRequests() {
        // Number of logged requests so far whose path ends in /specialinfos; only the difference
        // between two calls matters.
        return Device.server().requests().stream().filter(r -> r.endsWith("/specialinfos")).count();
    }

    @Test
    public void homeBannerOpensTheAreasThenThePeriodsOfOne() {
        List<String> texts = device.texts();
        // On the Home banner the count comes just before its label; in Others (checked below) it
        // comes just after it.
        assertEquals("2", texts.get(texts.indexOf("Zones perturbées") - 1));
        device.clickText("Zones perturbées");
        assertTrue(device.top() instanceof DisturbedAreaListActivity);
        // Each area is followed by its own count: 1 for Auvergne-Rhône-Alpes and 2 for
        // Île-de-France, which add up to more than the banner's 2 areas.
        assertTrue(device.texts().containsAll(List.of("Zones perturbées", "Auvergne-Rhône-Alpes", "1", "Île-de-France", "2")));
        device.clickText("Île-de-France");
        assertTrue(device.top() instanceof DisturbancesActivity);
        assertTrue(device.texts().containsAll(List.of("Île-de-France",
                "Du " + day(1) + " 05h00 au " + day(1) + " 23h00\nDu " + day(3) + " 05h00 au " + day(4) + " 12h00\n")));
    }

    @Test
    public void othersHandsOnItsAreasAndAListOpenedWithoutThemFetchesThem() {
        device.clickText("Divers");
        List<String> texts = device.texts();
        assertEquals("2", texts.get(texts.indexOf("Zones perturbées") + 1));
        long fetched = specialInfosRequests();
        device.clickText("Zones perturbées");
        assertTrue(device.texts().containsAll(List.of("Auvergne-Rhône-Alpes", "Île-de-France")));
        // The count is unchanged, so the list used the areas that Others already had and made no
        // request.
        assertEquals(fetched, specialInfosRequests());
        device.back();

        // tapped before Others had its count: the list asks the server itself
        device.start(DisturbedAreaListActivity.class);
        assertTrue(device.texts().containsAll(List.of("Auvergne-Rhône-Alpes", "1", "Île-de-France", "2")));
        assertEquals(fetched + 1, specialInfosRequests());
        device.clickText("Auvergne-Rhône-Alpes");
        // One period running from today 06h00 to tomorrow 20h00.
        assertTrue(device.texts().contains("Du " + day(0) + " 06h00 au " + day(1) + " 20h00\n"));
    }
}
