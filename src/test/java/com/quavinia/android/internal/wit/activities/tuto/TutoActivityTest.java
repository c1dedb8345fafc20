/*
 * Checks that tutorial screens come up over Home and over the station board on the first visit
 * only. Each test starts through startAtHome in the @Before method, after which the Home tutorial
 * is on top.
 */
package com.quavinia.android.internal.wit.activities.tuto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.home.HomeActivity;
import com.quavinia.android.internal.wit.activities.station.StationDetailsActivity;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each screen's tutorial over it on its first visit only. */
@RunWith(RobolectricTestRunner.class)
public class TutoActivityTest {

    private final Device device = new Device();

    @BeforeClass
    public static void startServer() {
        Device.server();
    }

    @Before
    public void startAtHome() {
        device.startAtHome();
    }

    private void openStationBoard() {
        // Opens the Lyon Part-Dieu board directly by name and UIC, without going through the
        // search.
        NavigationHelper.startStationDetailsActivity(device.top(), "Lyon Part-Dieu", "OCE87723197");
        device.settle();
    }

    @Test
    public void homeShowsItsTutorialOnTheFirstVisit() {
        assertTrue(device.top() instanceof TutoActivity);
        assertTrue(device.texts().containsAll(List.of("Fermer", "1/2")));
        device.clickText("Fermer");
        assertTrue(device.top() instanceof HomeActivity);
    }

    @Test
    public void eachScreenShowsItsOwnOnceEvenWhenLeftByBack() {
        device.back();
        assertTrue(device.top() instanceof HomeActivity);
        openStationBoard();
        assertTrue(device.top() instanceof TutoActivity);
        // The station tutorial has a single page: it shows "Fermer" and no page counter.
        assertEquals(List.of("Fermer"), device.texts());
        ImageView image = device.top().findViewById(R.id.tuto_imageview);
        // The image must come from R.drawable.tuto_station, which tells this tutorial apart from
        // the Home one.
        assertEquals(R.drawable.tuto_station, shadowOf(image.getDrawable()).getCreatedFromResId());
        device.back();
        assertTrue(device.top() instanceof StationDetailsActivity);

        // After closing everything and starting again, neither tutorial comes back, so the seen
        // state outlasts the activities.
        device.closeAll();
        device.startAtHome();
        assertTrue(device.top() instanceof HomeActivity);
        openStationBoard();
        assertTrue(device.top() instanceof StationDetailsActivity);
    }
}
