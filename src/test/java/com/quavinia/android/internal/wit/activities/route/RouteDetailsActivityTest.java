/*
 * Opens a Paris to Saint-Étienne route with one change through the recent-search helper of
 * RoutesListActivityTest. It then checks the steps on the details screen, the screens its buttons
 * lead to, the train of the second leg, and sharing by e-mail. Requests are read from the shared
 * server list. The share test counts only from an index saved before its clicks, so requests made
 * during setup do not affect it.
 */
package com.quavinia.android.internal.wit.activities.route;

import static com.quavinia.android.internal.wit.activities.route.RouteActivityTest.lastRequest;
import static com.quavinia.android.internal.wit.activities.route.RoutesListActivityTest.recentRoute;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.circulation.CirculationDetailsActivity;
import com.quavinia.android.internal.wit.activities.messages.MessageActivity;
import com.quavinia.android.internal.wit.activities.messages.ServicesInStationActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The details of a route with a change, and sharing it by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class RouteDetailsActivityTest {

    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    /** Paris to Saint-Étienne: a TGV to Lyon, then a TER. */
    private void openFirstRoute() {
        // Records the route as a recent search, then taps its departure label and its change count
        // to reach RouteDetailsActivity.
        recentRoute(device, "OCE87686006", "OCE87726000");
        device.clickText("Paris Gare de Lyon");
        device.clickText("1 correspondance");
        assertTrue(device.top() instanceof RouteDetailsActivity);
    }

    @Test
    public void stepsServicesMessagesAndTrain() {
        openFirstRoute();
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Paris Gare de Lyon", "Saint-Étienne Châteaucreux", "1 correspondance", "Lyon Part-Dieu")));
        // Only the prefixes are checked, because the duration and the train number come from the
        // server data.
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("Durée : "))
                && texts.stream().anyMatch(text -> text.startsWith("TGV  n° ")));
        device.clickText("Services en gare");
        assertTrue(device.top() instanceof ServicesInStationActivity);
        // one page per station of the route
        assertTrue(device.texts().toString(), device.texts().contains("1/3"));
        device.back();
        device.clickText("Messages");
        assertTrue(device.top() instanceof MessageActivity);
        assertTrue(device.texts().toString(), device.texts().contains("La voiture-bar est située voiture 4."));
        device.back();

        // Scrolls to the end so that the rows of the second leg are bound and their texts can be
        // read.
        device.scrollToEnd(R.id.route_details_recycler);
        texts = device.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("TER", "TER Auvergne-Rhône-Alpes", "L2", "Saint-Étienne Châteaucreux")));
        // substring(4) drops the four characters of " n° ", so " n° 123" gives "123". orElseThrow
        // fails the test if no such text is shown.
        String number = texts.stream().filter(text -> text.startsWith(" n° ")).findFirst().orElseThrow().substring(4);
        // the TER leaves on the day the route arrives
        String[] day = ((TextView) device.top().findViewById(R.id.route_details_arrival_day)).getText().toString().split("/");
        device.clickText("TER Auvergne-Rhône-Alpes");
        assertTrue(device.top() instanceof CirculationDetailsActivity);
        assertTrue(Device.server().requests().toString(), Device.server().requests().stream().anyMatch(request -> request.matches(
                "/wit/circulation\\?number=" + number + "&code=" + number + "-LPD&date=\\d{4}" + day[1] + day[0])));
        assertTrue(device.texts().toString(), device.texts().stream().anyMatch(text -> text.contains(number)));
    }

    @Test
    public void shareByMail() {
        openFirstRoute();
        device.click(R.id.route_details_share);
        // Saves the request count before any send, so the checks below look only at what these
        // clicks sent.
        int before = Device.server().requests().size();
        // no address: the dialog says so and sends nothing
        device.clickText("Envoyer");
        assertTrue(device.texts().toString(), device.texts().contains("Adresse e-mail incorrecte"));
        List<String> requests = Device.server().requests();
        assertTrue(requests.subList(before, requests.size()).stream().noneMatch(request -> request.startsWith("/wit/share")));

        // an address the server refuses (202)
        device.typeInDialog(R.id.share_dialog_mail_input, "jean..dupont@example.fr");
        device.clickText("Envoyer");
        assertEquals("/wit/share?type=ro&email=jean..dupont@example.fr", lastRequest());
        // The dialog stays open after a refused send, so "Envoyer" is still among the texts.
        assertTrue(device.texts().toString(), device.texts().containsAll(List.of("L'envoi a échoué", "Envoyer")));

        device.typeInDialog(R.id.share_dialog_mail_input, "jean.dupont@example.fr");
        device.clickText("Envoyer");
        assertEquals("/wit/share?type=ro&email=jean.dupont@example.fr", lastRequest());
        // A successful send closes the dialog and leaves the details screen on top.
        assertNull(device.dialog());
        assertTrue(device.top() instanceof RouteDetailsActivity);
    }
}
