/*
 * Opens forecasts from Others, checks the zones with their counts, and opens one zone's notice in
 * TrafficInfoDetailActivity. It then opens the forecast list the way a Home zone tile would,
 * through NavigationHelper with only an area. The requests made after that point must include
 * /wit/forecasts, and the zone's forecast must be displayed.
 */
package com.quavinia.android.internal.wit.activities.others.forecasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.activities.others.traffic_info.TrafficInfoDetailActivity;
import com.quavinia.android.internal.wit.helpers.AreaHelper;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.model.RegionalInformation;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Forecasts by zone. */
@RunWith(RobolectricTestRunner.class)
public class ForecastsZoneListActivityTest {

    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    @Test
    public void aZonesForecastOpens() {
        device.startHome();
        device.clickText("Divers");
        device.clickText("Prévisions");
        List<String> zones = device.texts();
        // Everything from "Prévisions" to the end of the screen must be exactly this list: four
        // zones in alphabetical order, each followed by a count of 1.
        assertEquals(List.of("Prévisions", "Est", "1", "Nord", "1", "Ouest", "1", "Sud", "1"), zones.subList(zones.indexOf("Prévisions"), zones.size()));
        device.clickText("Nord");
        device.clickText("Vent fort attendu demain");
        assertTrue(device.top() instanceof TrafficInfoDetailActivity);
        // the notice's HTML paragraph ends in a line break
        assertTrue(device.texts().contains("Vent fort attendu demain : ralentissements possibles sur les lignes du nord.\n\n"));

        // as the Home tile of a zone opens the list: the area only, the forecasts are fetched
        int asked = Device.server().requests().size();
        // The RegionalInformation carries only the area found by its label, with no forecasts, so
        // the list has to request them itself.
        NavigationHelper.startForecastInfoListActivity(device.top(), new RegionalInformation(AreaHelper.getAreaFromLabel("Sud")));
        device.settle();
        assertTrue(Device.server().requests().subList(asked, Device.server().requests().size()).contains("/wit/forecasts"));
        assertTrue(device.texts().containsAll(List.of("Sud", "Fortes chaleurs")));
    }
}
