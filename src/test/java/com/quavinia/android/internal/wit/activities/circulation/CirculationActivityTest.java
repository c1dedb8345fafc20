/*
 * Tests the "Trains" tab (CirculationActivity). A number typed in its bar, with a date, all dates
 * or carrier filters, leads to CirculationDetailsActivity for a single train or to
 * CirculationListActivity for a choice or an empty result. typeNumber opens the tab only when it
 * is not already on top, so a test can chain searches after device.back() while keeping its
 * filters. search presses "Rechercher" and waits for whichever screen answers. The asserted paths
 * show what each choice sends to the server: a date, allDates=true, or a code when a recent search
 * is reopened.
 */
package com.quavinia.android.internal.wit.activities.circulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Train lookup from the "Trains" tab: number, date or all dates, carrier filters. */
@RunWith(RobolectricTestRunner.class)
public class CirculationActivityTest {

    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    /** Types the number in the search screen of the "Trains" tab and confirms it with the keyboard. */
    private void typeNumber(String number) {
        // The app is started only when the tab isn't on top, so repeated calls in one test keep
        // the date and filters already set.
        if (!(device.top() instanceof CirculationActivity)) {
            device.startWithTutorialsSeen();
            device.clickText("Trains");
        }
        device.touch(R.id.search_bar_edittext);
        device.type(R.id.search_bar_edittext, number);
        device.submit(R.id.search_bar_edittext);
        // The submitted number is shown back on the tab.
        assertTrue(device.texts().contains(number));
    }

    private void search() {
        device.clickText("Rechercher");
        // && binds tighter than ||, so the details screen ends the wait at once, while the list
        // screen ends it only once its progress bar is no longer visible.
        device.until(() -> device.top() instanceof CirculationDetailsActivity || device.top() instanceof CirculationListActivity
                && device.top().findViewById(R.id.circu_list_progress_bar).getVisibility() != android.view.View.VISIBLE);
    }

    private static String day(int fromToday) {
        // The day is taken in Paris time and written with BASIC_ISO_DATE as eight digits, year
        // then month then day, the form used in the expected date parameter.
        return LocalDate.now(ZoneId.of("Europe/Paris")).plusDays(fromToday).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    @Test
    public void trainNumberOpensItsDetailsAndIsKeptInRecents() {
        typeNumber("6101");
        search();
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("TGV N° 6101", "Paris Gare de Lyon", "Lyon Part-Dieu", "Marseille Saint-Charles")));
        // With no day chosen, today's date is sent.
        assertTrue(Device.server().requests().contains("/wit/circulation?number=6101&date=" + day(0)));

        device.back();
        texts = device.texts();
        // Back on the tab, this train comes first under "Recherches récentes".
        assertEquals(texts.toString(), "TGV N° 6101", texts.get(texts.indexOf("Recherches récentes") + 1));
        device.clickText("TGV N° 6101");
        device.until(() -> device.top() instanceof CirculationDetailsActivity);
        // Reopening from the recents sends the train's code instead of a date.
        assertTrue(Device.server().requests().contains("/wit/circulation?number=6101&code=6101-PLY"));
    }

    @Test
    public void numberSharedByTwoTrainsOffersAChoice() {
        typeNumber("17455");
        // "Toutes les dates" replaces the date with allDates=true in the request.
        device.clickText("Toutes les dates");
        search();
        assertTrue(Device.server().requests().contains("/wit/circulation?number=17455&allDates=true"));
        List<String> texts = device.texts();
        // Two trains share this number, so the list asks for a choice and shows their stations.
        assertTrue(texts.toString(), texts.containsAll(List.of("Choisissez votre train", "Lyon Part-Dieu", "Grenoble", "Saint-Étienne Châteaucreux")));

        device.clickText("Saint-Étienne Châteaucreux");
        device.until(() -> device.top() instanceof CirculationDetailsActivity);
        // The chosen train's details show the origin that was tapped.
        assertEquals("Saint-Étienne Châteaucreux", ((android.widget.TextView) device.top().findViewById(R.id.station_effective_origin_label)).getText());
    }

    @Test
    public void unknownNumberOrFilteredCarrierShowsThePlaceholder() {
        typeNumber("99999");
        search();
        assertTrue(device.texts().toString(), device.texts().containsAll(List.of("N° 99999", "Aucun train ne correspond à ce numéro")));
        device.back();

        // suburban trains are kept by "Autres" only; the main carrier's by "Transporteurs"
        typeNumber("154301");
        search();
        assertTrue(device.texts().toString(), device.texts().contains("Aucun train ne correspond à ce numéro"));
        device.back();
        // Turning "Autres" on finds the suburban train with the same number.
        device.clickText("Autres");
        search();
        assertTrue(device.texts().toString(), device.texts().contains("TRANSILIEN ROVO / N° 154301"));
        device.back();
        // After "Transporteurs" is clicked, 6101 is no longer found.
        device.clickText("Transporteurs");
        typeNumber("6101");
        search();
        assertTrue(device.texts().toString(), device.texts().contains("Aucun train ne correspond à ce numéro"));
        device.back();
        device.clickText("Autres");
        // Clicking "Autres" again leaves no carrier kept, and the search button is then disabled.
        assertFalse(device.top().findViewById(R.id.launch_search_view).isEnabled());
    }

    @Test
    public void chosenDateIsAskedFor() {
        device.startWithTutorialsSeen();
        device.clickText("Trains");
        device.click(R.id.circulation_date_layout);
        LocalDate tomorrow = LocalDate.now(ZoneId.of("Europe/Paris")).plusDays(1);
        ((DatePickerDialog) device.dialog()).updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        device.clickText("OK");
        // The tab shows the chosen day as "Demain".
        assertTrue(device.texts().toString(), device.texts().contains("Demain"));
        typeNumber("17501");
        search();
        assertTrue(Device.server().requests().contains("/wit/circulation?number=17501&date=" + day(1)));
        // The expected departure uses a French pattern: the day without padding and the month
        // spelled out, as the details screen shows it.
        String departure = tomorrow.format(DateTimeFormatter.ofPattern("'06h40 le' d MMMM yyyy", Locale.FRENCH));
        assertTrue(device.texts().toString(), device.texts().contains(departure));
    }
}
