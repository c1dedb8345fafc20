/*
 * Opens traffic notices by region from Others and follows one to its detail and its page in
 * WebviewActivity, loaded from the local test server. A second test checks that a region without
 * notices has no count and an empty detail, then opens a list with only an area, the way a Home
 * tile does. It checks that the list requests that region's notices and displays them.
 */
package com.quavinia.android.internal.wit.activities.others.traffic_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.WebviewActivity;
import com.quavinia.android.internal.wit.helpers.AreaHelper;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.model.RegionalInformation;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Traffic notices by region, from the Others tab to the notice's page. */
@RunWith(RobolectricTestRunner.class)
public class TrafficInfoListActivityTest {

    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    @Test
    public void aRegionsNoticeOpensOnItsPage() {
        device.startHome();
        device.clickText("Divers");
        device.clickText("Infos trafic");
        List<String> regions = device.texts();
        // In the region list each region is followed by its notice count; Île-de-France has 1.
        assertEquals("1", regions.get(regions.indexOf("Île-de-France") + 1));
        device.clickText("Île-de-France");
        device.clickText("Trafic perturbé entre Paris Gare de Lyon et Melun");
        assertTrue(device.top() instanceof TrafficInfoDetailActivity);
        assertTrue(device.texts().contains("En raison d'un incident technique, le trafic est ralenti entre Paris Gare de Lyon et Melun."
                + " Des retards de 10 à 15 minutes sont possibles.\n\n"));
        device.clickText("Voir le PDF");
        assertTrue(device.top() instanceof WebviewActivity);
        assertTrue(device.texts().contains("Trafic perturbé entre Paris Gare de Lyon et Melun"));
        WebView page = device.top().findViewById(R.id.webView);
        // The page is loaded from the local server on its runtime port, and Robolectric's WebView
        // shadow reports the last URL it was asked to load.
        assertEquals("http://127.0.0.1:" + Device.server().port() + "/wit/notices/t1.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aRegionWithoutNoticeShowsSoAndAListOpenedEmptyAsksTheServer() {
        device.startHome();
        device.clickText("Divers");
        device.clickText("Infos trafic");
        List<String> regions = device.texts();
        // no badge for a region without notice
        assertEquals("Occitanie", regions.get(regions.indexOf("Grand Est") + 1));
        device.clickText("Grand Est");
        assertTrue(device.texts().contains("Aucune information disponible"));

        // as the Home tile of a region opens it: the area only, the notices are fetched
        NavigationHelper.startTrafficInfoListActivity(device.top(), new RegionalInformation(AreaHelper.getAreaFromLabel("Provence-Alpes-Côte d'Azur")));
        device.settle();
        // "Provence-Alpes-Côte d'Azur" goes out as PROVENCEALPESCOTEDAZUR, and type=tr marks
        // traffic notices.
        assertTrue(Device.server().requests().contains("/wit/infos?region=PROVENCEALPESCOTEDAZUR&type=tr"));
        assertTrue(device.texts().contains("Affluence en gare de Marseille Saint-Charles"));
        // Once the fetched notices are displayed, the empty-list message must not appear.
        assertFalse(device.texts().contains("Aucune information disponible"));
    }
}
