package com.quavinia.android.internal.wit.views;

import static com.quavinia.android.internal.wit.activities.route.RouteActivityTest.home;
import static com.quavinia.android.internal.wit.activities.route.RouteActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.SearchActivity;
import com.quavinia.android.internal.wit.activities.route.RouteActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The route screen's departure and via fields, as the screen wires them: a clear control empties
 * its field and drops what it held, so the search waits for a departure; a touch elsewhere opens
 * the search.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearableEditTextTest {

    private final Device device = new Device();

    @BeforeClass
    public static void startServer() {
        Device.server();
    }

    private void touch(View view, float x) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        device.settle();
    }

    @Test
    public void theClearControlEmptiesTheFieldAndTheSearchWaits() {
        home(device);
        device.clickText("Itinéraires");
        pick(device, R.id.route_departure_edit, "Greno", "Grenoble");
        pick(device, R.id.route_arrival_edit, "Lyon", "Lyon Part-Dieu");
        // the via field's clear control drops the via it held, too
        device.clickText("Plus d'options");
        pick(device, R.id.route_via_uic, "Paris", "Paris Gare de Lyon");
        ClearableEditText via = device.top().findViewById(R.id.route_via_uic);
        touch(via, via.getWidth() - 2);
        device.clickText("Rechercher");
        // the last route request, as the alerts poll may come after it
        String route = Device.server().requests().stream().filter(r -> r.startsWith("/wit/route?")).reduce((a, b) -> b).orElse("");
        assertTrue(route, route.contains("&viaUic=&"));
        device.back();

        ClearableEditText departure = device.top().findViewById(R.id.route_departure_edit);
        assertTrue(device.top().findViewById(R.id.route_search_button).isEnabled());

        touch(departure, departure.getWidth() - 2);
        assertEquals("", departure.getText().toString());
        assertTrue(device.top() instanceof RouteActivity);
        assertFalse(device.top().findViewById(R.id.route_search_button).isEnabled());

        // with no text there is no clear control: the touch opens the station search
        touch(departure, departure.getWidth() - 2);
        assertTrue(device.top() instanceof SearchActivity);
    }
}
