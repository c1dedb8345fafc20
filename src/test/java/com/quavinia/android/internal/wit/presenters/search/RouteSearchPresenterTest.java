/*
 * Drives the route screen's address mode. An address is found by typing its name, and the device's
 * position is resolved through the presenter's Geocoder. The first test picks an address as
 * departure and a station as arrival. It checks that the route request carries the address label,
 * its coordinates and entry-point type ad, and that the address then appears among recent
 * searches. The second test shows that a position is dropped while the geocoder returns nothing.
 * It then plants an address in that same Geocoder's shadow, and the same tap fills the departure
 * field.
 */
package com.quavinia.android.internal.wit.presenters.search;

import static com.quavinia.android.internal.wit.activities.route.RouteActivityTest.home;
import static com.quavinia.android.internal.wit.activities.route.RouteActivityTest.lastRequest;
import static com.quavinia.android.internal.wit.activities.route.RouteActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.obleren.android.mvp.basecompatviews.BasePresenterActivity;
import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.SearchActivity;
import com.quavinia.android.internal.wit.activities.route.RouteActivity;
import com.quavinia.android.internal.wit.activities.route.RoutesListActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Addresses as ends of a route, found by Places or from the device's position. */
@RunWith(RobolectricTestRunner.class)
public class RouteSearchPresenterTest {

    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    /**
     * Reads a view of the top activity as a string; the cast fails if the id is not a TextView.
     */
    private String text(int id) {
        return ((TextView) device.top().findViewById(id)).getText().toString();
    }

    @Test
    public void addressToStation() {
        home(device);
        device.clickText("Itinéraires");
        // The address toggle is clicked before the field is touched, so the search opens in
        // address mode, as the Adresse hint below confirms.
        device.click(R.id.route_departure_address);
        device.touch(R.id.route_departure_edit);
        assertTrue(device.top() instanceof SearchActivity);
        assertEquals("Adresse", ((TextView) device.top().findViewById(R.id.search_bar_edittext)).getHint().toString());
        // no place goes by that name
        device.type(R.id.search_bar_edittext, "Rue Introuvable");
        // The empty-result text must appear for the unknown name before the real query is typed.
        device.until(() -> device.texts().contains("Aucune adresse trouvée"));
        device.type(R.id.search_bar_edittext, "Bellecour");
        device.until(() -> device.texts().contains("Place Bellecour, 69002 Lyon, France"));
        device.clickText("Place Bellecour, 69002 Lyon, France");
        assertEquals("Place Bellecour, 69002 Lyon, France", text(R.id.route_departure_edit));

        pick(device, R.id.route_arrival_edit, "Marseille", "Marseille Saint-Charles");
        device.clickText("Rechercher");
        assertTrue(device.top() instanceof RoutesListActivity);
        // The pattern allows any twelve-digit date and skips the parameters after the arrival UIC
        // code. It pins only the address label, OCE87751008, the coordinates 45.7578 and 4.832,
        // and type ad.
        assertTrue(lastRequest(), lastRequest().matches("/wit/route\\?date=\\d{12}&departure=Place Bellecour, 69002 Lyon, France"
                + "&arrivalUic=OCE87751008&.*&departureLatitude=45.7578&departureLongitude=4.832&departureEntrypointType=ad&.*"));
        assertTrue(device.texts().toString(), device.texts().containsAll(List.of("Durée : 1h42", "TGV")));

        // the address is now a recent search of the address mode
        device.back();
        // The arrival field is switched to address mode as well, so its search lists recent
        // addresses, where Bellecour now appears.
        device.click(R.id.route_arrival_address);
        device.touch(R.id.route_arrival_edit);
        assertTrue(device.texts().toString(), device.texts().containsAll(List.of("Recherches récentes", "Place Bellecour, 69002 Lyon, France")));
    }

    @Test
    public void myPosition() throws Exception {
        home(device);
        device.clickText("Itinéraires");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8443);
        here.setLongitude(2.3744);
        here.setTime(System.currentTimeMillis());
        device.click(R.id.route_departure_address);
        device.touch(R.id.route_departure_edit);

        // Robolectric's geocoder knows no address: the position is dropped and the search stays open
        device.clickText("Ma position");
        // The location is simulated only after Ma position is tapped, so the request is already
        // made when the fix arrives; settle then runs the pending callbacks.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        device.settle();
        assertTrue(device.top() instanceof SearchActivity);
        // An empty search bar and a visible nearby label show that the search screen is unchanged
        // after the failed lookup.
        assertEquals("", text(R.id.search_bar_edittext));
        assertEquals(View.VISIBLE, device.top().findViewById(R.id.search_nearby_textview).getVisibility());

        // the device's geocoder knows the address
        Address address = new Address(Locale.FRANCE);
        address.setAddressLine(0, "20 Boulevard Diderot");
        address.setAddressLine(1, "75012 Paris");
        address.setLatitude(48.8443);
        address.setLongitude(2.3744);
        // Neither getPresenter nor the geocoder field is reachable from the test directly, so
        // reflection is used to shadow the exact Geocoder the presenter calls.
        Method presenter = BasePresenterActivity.class.getDeclaredMethod("getPresenter");
        presenter.setAccessible(true);
        Field geocoder = RouteSearchPresenter.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        shadowOf((Geocoder) geocoder.get(presenter.invoke(device.top()))).setFromLocation(List.of(address));
        device.clickText("Ma position");
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        device.settle();
        assertTrue(device.top() instanceof RouteActivity);
        // The two address lines are joined with a comma and a space to form the departure text.
        assertEquals("20 Boulevard Diderot, 75012 Paris", text(R.id.route_departure_edit));
    }
}
