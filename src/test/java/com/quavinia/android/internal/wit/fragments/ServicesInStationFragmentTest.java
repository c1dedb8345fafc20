package com.quavinia.android.internal.wit.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.messages.ServicesInStationActivity;
import com.quavinia.android.internal.wit.activities.station.StationDetailsActivity;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The station's transport lines come one per line, with no blank line after the last.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesInStationFragmentTest {

    private final Device device = new Device();

    @BeforeClass
    public static void startServer() {
        Device.server();
    }

    private String text(int id) {
        return ((TextView) device.top().findViewById(id)).getText().toString();
    }

    @Test
    public void transportLinesLoseTheirTrailingBreak() {
        // the board's tutorial was seen before
        SharedPrefHelper.setTutoPageSeen(RuntimeEnvironment.getApplication(), "tutoStation");
        device.start(new Intent(RuntimeEnvironment.getApplication(), StationDetailsActivity.class)
                .putExtra("item_name_key", "Paris Gare de Lyon").putExtra("item_id_key", "OCE87686006"));
        device.click(R.id.station_services);
        device.until(() -> device.top() instanceof ServicesInStationActivity);
        assertEquals("Ligne 1 vers La Défense\nLigne 14 vers Saint-Denis Pleyel", text(R.id.services_transports_metro));
        assertEquals("Ligne 24 vers Gare Saint-Lazare", text(R.id.services_transports_bus));
        assertEquals("Station de taxis devant la gare.", text(R.id.services_transports_taxi));
    }
}
