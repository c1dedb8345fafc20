/*
 * Exercises the stations tab: the typed search with its two result groups and its recent searches,
 * names that are unknown or too short, and the nearby-stations screen with location permission
 * granted or refused. openNearbySearch checks that the screen asked for fine location.
 * answerPermission then hands the answer straight to the activity, so a grant must be set up in
 * the shadow application before it is called.
 */
package com.quavinia.android.internal.wit.activities.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.SearchActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Station search and nearby stations, from the "Gares" tab. */
@RunWith(RobolectricTestRunner.class)
public class StationActivityTest {

    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    private void openNearbySearch() {
        device.startWithTutorialsSeen();
        device.clickText("Gares");
        device.clickText("Gares à proximité");
        assertTrue(device.top() instanceof SearchActivity);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(device.top()).getLastRequestedPermission().requestedPermissions[0]);
    }

    private void answerPermission(int result) {
        // Delivers the permission result to the top activity, then settles so that the work it
        // starts can run.
        device.top().onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{result});
        device.settle();
    }

    @Test
    public void searchedStationOpensItsBoardAndStaysInRecents() {
        device.startWithTutorialsSeen();
        device.clickText("Gares");
        device.touch(R.id.search_bar_edittext);
        device.type(R.id.search_bar_edittext, "Lyon");
        List<String> texts = device.texts();
        // "Lyon" fills both groups: names starting with it, such as Lyon Part-Dieu, and names
        // containing it, such as Paris Gare de Lyon.
        assertTrue(texts.toString(), texts.containsAll(List.of("Gares commençant par votre recherche", "Lyon Part-Dieu",
                "Gares contenant votre recherche", "Paris Gare de Lyon")));

        device.clickText("Lyon Part-Dieu");
        assertTrue(device.top() instanceof StationDetailsActivity);
        // a multimodal station since the referential's version 2
        device.until(() -> device.texts().contains("Multimodal") && device.texts().contains("Saint-Étienne Châteaucreux"));
        device.back();
        device.clickText("Gares");
        texts = device.texts();
        // The entry right after the "Recherches récentes" heading must be the station just opened.
        assertEquals(texts.toString(), "Lyon Part-Dieu", texts.get(texts.indexOf("Recherches récentes") + 1));
    }

    @Test
    public void unknownOrTooShortNameListsNoStation() {
        device.startWithTutorialsSeen();
        device.clickText("Gares");
        device.touch(R.id.search_bar_edittext);
        device.type(R.id.search_bar_edittext, "Brest");
        assertTrue(device.texts().toString(), device.texts().contains("Aucune gare trouvée"));
        // Replaces the text with a single letter: no station is listed, even though Lyon Part-Dieu
        // starts with "L".
        device.type(R.id.search_bar_edittext, "L");
        assertFalse(device.texts().toString(), device.texts().contains("Lyon Part-Dieu"));
    }

    @Test
    public void nearbyStationsShowTheirDistanceAndOpenTheBoard() {
        openNearbySearch();
        // The grant is made in the shadow application first, so a permission check made after the
        // answer finds it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        answerPermission(PackageManager.PERMISSION_GRANTED);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.758);
        here.setLongitude(4.86);
        // The fix is stamped with the current time.
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(here);
        device.until(() -> device.texts().contains("294 m"));
        List<String> texts = device.texts();
        // The four texts after the first station alternate name and distance, nearest first: 294 m
        // for Lyon Part-Dieu, then 27 km for Villefranche-sur-Saône.
        assertEquals(texts.toString(), List.of("Lyon Part-Dieu", "294 m", "Villefranche-sur-Saône", "27 km"),
                texts.subList(texts.indexOf("Lyon Part-Dieu"), texts.indexOf("Lyon Part-Dieu") + 4));
        // The coordinates are sent exactly as simulated, 45.758 and 4.86.
        assertTrue(Device.server().requests().contains("/wit/entrypoints?latitude=45.758&longitude=4.86"));

        device.clickText("Lyon Part-Dieu");
        assertTrue(device.top() instanceof StationDetailsActivity);
        assertTrue(device.texts().contains("Lyon Part-Dieu"));
    }

    @Test
    public void refusedLocationIsExplainedAndNothingIsAsked() {
        openNearbySearch();
        // Saves the request count before refusing, so the check below looks only at requests sent
        // afterwards.
        int asked = Device.server().requests().size();
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertTrue(device.texts().toString(), device.texts().contains("Autorisez la localisation pour voir les gares à proximité."));
        List<String> requests = Device.server().requests();
        assertFalse(requests.subList(asked, requests.size()).stream().anyMatch(r -> r.contains("entrypoints")));
    }
}
