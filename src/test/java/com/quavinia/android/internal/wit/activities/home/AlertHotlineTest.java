/*
 * Tests the alert number entry on Home. Before each test, the Home tutorial is marked as seen,
 * Home is started, the entry is tapped, and the confirmation question must appear. Confirming
 * records a dial intent carrying a tel: URI. Cancelling closes the dialog, records no intent and
 * leaves Home on top.
 */
package com.quavinia.android.internal.wit.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The alert number on Home, dialled after a confirmation. */
@RunWith(RobolectricTestRunner.class)
public class AlertHotlineTest {

    private final Device device = new Device();

    @BeforeClass
    public static void startServer() {
        Device.server();
    }

    @Before
    public void startAtHome() {
        // The tutorial is marked as seen before the start so that the tap below reaches Home's
        // entry.
        SharedPrefHelper.setTutoPageSeen(RuntimeEnvironment.getApplication(), "tutoHome");
        device.startAtHome();
        device.clickText("Numéro d'alerte");
        assertTrue(device.texts().contains("Appeler le numéro d'alerte ?"));
    }

    @Test
    public void confirmingDialsTheAlertNumber() {
        device.clickText("Appeler");
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call. The
        // test expects it as the first intent recorded in device.external.
        Intent dial = device.external.get(0);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0199001234", dial.getDataString());
    }

    @Test
    public void cancellingDialsNothing() {
        device.clickText("Annuler");
        assertNull(device.dialog());
        // An empty device.external shows that no intent left the app.
        assertTrue(device.external.isEmpty());
        assertTrue(device.top() instanceof HomeActivity);
    }
}
