/*
 * Checks the station board reached through the stations tab search: switching tabs, the multimodal
 * list and its external links, the services and messages screens, the favourite limit, and
 * periodic refresh. openBoard waits until the board is on top, shows its "Départs" tab and has
 * hidden its loader, so each test starts on loaded departures. requests counts exact request
 * strings in the shared server list, which the refresh test polls to see which tab is being
 * reloaded. Links that leave the app are read from device.external, newest last.
 */
package com.quavinia.android.internal.wit.activities.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.circulation.CirculationDetailsActivity;
import com.quavinia.android.internal.wit.activities.messages.MessageActivity;
import com.quavinia.android.internal.wit.activities.messages.ServicesInStationActivity;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.model.db.ReferentialStationDB;

import io.realm.Realm;

import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Station board: tabs, multimodal departures, services, messages, favourite, refresh. */
@RunWith(RobolectricTestRunner.class)
public class StationDetailsActivityTest {

    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    /** From Home, searches the station in the "Gares" tab and waits for its departures. */
    private void openBoard(String typed, String station) {
        device.startWithTutorialsSeen();
        device.clickText("Gares");
        device.touch(R.id.search_bar_edittext);
        device.type(R.id.search_bar_edittext, typed);
        device.clickText(station);
        // Without the loader check, the texts could be read while the board is still loading.
        device.until(() -> device.top() instanceof StationDetailsActivity && device.texts().contains("Départs")
                && device.top().findViewById(R.id.loader).getVisibility() != android.view.View.VISIBLE);
    }

    private long requests(String request) {
        // Compares whole strings, so a change in query order or in any parameter gives a count of
        // zero.
        return Device.server().requests().stream().filter(request::equals).count();
    }

    @Test
    public void boardShowsDeparturesThenArrivals() {
        openBoard("Fontaine", "Fontainebleau-Avon");
        List<String> texts = device.texts();
        // Fontainebleau-Avon has an "Arrivées" tab but no "Multimodal" tab.
        assertTrue(texts.toString(), texts.contains("Fontainebleau-Avon") && texts.contains("Arrivées") && !texts.contains("Multimodal"));
        // The departures list shows PAVO and no ROVO; the arrivals list must show the opposite.
        assertTrue(texts.toString(), texts.contains("PAVO") && texts.contains("Paris Gare de Lyon") && !texts.contains("ROVO"));

        device.clickText("Arrivées");
        device.until(() -> device.texts().contains("ROVO"));
        assertFalse(device.texts().contains("PAVO"));

        device.clickText("ROVO");
        device.until(() -> device.top() instanceof CirculationDetailsActivity);
        assertTrue(device.texts().toString(), device.texts().stream().anyMatch(text -> text.startsWith("TRANSILIEN ROVO / N° 1543")));
    }

    @Test
    public void multimodalDepartureWalksToItsStopAndLogoOpensTheNetwork() {
        openBoard("Paris", "Paris Gare de Lyon");
        device.clickText("Multimodal");
        device.until(() -> device.texts().contains("Réseau urbain parisien"));
        // scrollTo brings the row on screen before its texts are read or clicked.
        device.scrollTo(R.id.list_train_recyclerview, "METRO - 14");
        assertTrue(device.texts().toString(), device.texts().containsAll(List.of("Saint-Denis Pleyel", "Gare de Lyon")));
        device.clickText("METRO - 14");
        Intent maps = device.external.get(device.external.size() - 1);
        // The stop opens as a walking navigation (mode=w) to its coordinates, addressed to the
        // Maps app package.
        assertEquals("google.navigation:q=48.8447,2.3739&mode=w", maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getPackage());

        device.scrollTo(R.id.list_train_recyclerview, "BUS - 24");
        assertTrue(device.texts().toString(), device.texts().contains("Gare Saint-Lazare"));
        RecyclerView list = device.top().findViewById(R.id.list_train_recyclerview);
        // Scrolls to the last item so that the row holding the network logo gets bound.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        device.settle();
        ImageView logo = device.top().findViewById(R.id.multimodal_logo);
        // the image loader hands decoded images over in batches 200 ms apart on the device clock
        device.until(() -> {
            // Each poll moves the main looper 100 ms forward, so a batch due 200 ms later arrives
            // within two polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return logo.getDrawable() != null;
        });
        logo.performClick();
        device.settle();
        // Clicking the logo opens the network's website as an external intent.
        assertEquals("https://reseauurbainparisien.example/", device.external.get(device.external.size() - 1).getDataString());
    }

    @Test
    public void servicesAndMessagesOpenTheirScreens() {
        openBoard("Paris", "Paris Gare de Lyon");
        device.clickText("Services");
        device.until(() -> device.top() instanceof ServicesInStationActivity);
        assertTrue(device.texts().toString(), device.texts().containsAll(List.of("Place de la Gare, Paris", "Guichets ouverts de 6h00 à 21h30",
                "Ligne 1 vers La Défense\nLigne 14 vers Saint-Denis Pleyel")));
        device.back();

        device.clickText("Messages");
        assertTrue(device.top() instanceof MessageActivity);
        assertTrue(device.texts().toString(), device.texts().containsAll(List.of("Trafic perturbé entre Paris Gare de Lyon et Melun",
                "En raison d'un incident technique, le trafic est ralenti entre Paris Gare de Lyon et Melun. Des retards de 10 à 15 minutes sont possibles.")));
    }

    @Test
    public void stationWithoutMessagesOpensNone() {
        openBoard("Dijon", "Dijon Ville");
        device.clickText("Messages");
        // With no messages for the station, the board stays on top instead of opening
        // MessageActivity.
        assertTrue(device.top() instanceof StationDetailsActivity);
    }

    @Test
    public void favouriteStarAddsToFavouritesUpToTwenty() {
        openBoard("Lyon", "Lyon Part-Dieu");
        // one row bound to each train in turn, as the list recycles it: a train of another mode after a TER shows no brand or line
        RecyclerView list = device.top().findViewById(R.id.list_train_recyclerview);
        // Creates one holder with the view type of position 0 and binds it to every position in
        // turn. A non-TER row bound after a TER row keeps its brand and line visible unless
        // binding hides them again.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.getAdapter().bindViewHolder(row, i);
            // A row counts as TER when its schedule_id text starts with "TER".
            boolean ter = ((TextView) row.itemView.findViewById(R.id.schedule_id)).getText().toString().startsWith("TER");
            assertTrue(Device.texts(row.itemView).toString(), ter || row.itemView.findViewById(R.id.schedule_brand).getVisibility() == View.GONE
                    && row.itemView.findViewById(R.id.schedule_line).getVisibility() == View.GONE);
        }
        device.click(R.id.station_fav_imgview);
        device.back();
        device.clickText("Gares");
        List<String> texts = device.texts();
        // The starred station must be the first entry under the "Gares favorites" heading.
        assertEquals(texts.toString(), "Lyon Part-Dieu", texts.get(texts.indexOf("Gares favorites") + 1));

        Realm realm = RealmHelper.getRealmInstance();
        realm.beginTransaction();
        // Adds 19 favourites, TEST1 to TEST19, to Lyon Part-Dieu, making 20, so starring Paris
        // Gare de Lyon would be the 21st.
        for (int i = 1; i < 20; i++) {
            ReferentialStationDB station = new ReferentialStationDB();
            station.setId("TEST" + i);
            station.setLabel("Gare " + i);
            station.setFavorite(true);
            realm.copyToRealmOrUpdate(station);
        }
        // The transaction is committed before the search, so the screens that follow see the 20
        // favourites.
        realm.commitTransaction();
        device.touch(R.id.search_bar_edittext);
        device.type(R.id.search_bar_edittext, "Paris");
        device.clickText("Paris Gare de Lyon");
        device.click(R.id.station_fav_imgview);
        assertTrue(device.texts().toString(), device.texts().contains("Vous avez atteint le nombre maximal de favoris."));
        // The refused star stays unselected.
        assertFalse(device.top().findViewById(R.id.station_fav_imgview).isSelected());
    }

    @Test
    public void boardRefreshesItsTabUntilAnotherIsChosen() {
        device.startWithTutorialsSeen();
        // Set after startup but before the board opens, so the board opened below uses a refresh
        // time of 1.
        SharedPrefHelper.setConfigurationStationAutoRefreshTime(RuntimeEnvironment.getApplication(), 1);
        device.clickText("Gares");
        device.touch(R.id.search_bar_edittext);
        device.type(R.id.search_bar_edittext, "Mel");
        device.clickText("Melun");
        String departures = "/wit/station?uic=OCETN87682005&type=de";
        // Three departure requests mean at least two reloads after the first load.
        device.until(() -> requests(departures) >= 3);
        assertTrue(device.texts().toString(), device.texts().contains("Fontainebleau-Avon"));

        device.clickText("Arrivées");
        long polled = requests(departures);
        device.until(() -> requests("/wit/station?uic=OCETN87682005&type=ar") >= 3);
        // Once "Arrivées" is chosen, the departure count stays frozen while the arrivals requests
        // reach 3.
        assertEquals(polled, requests(departures));
    }
}
