/*
 * Tests CirculationDetailsActivity, reached through openTrain from the "Trains" tab or started
 * directly with a train object in its intent. openTrain chooses all dates when fromToday is null,
 * or otherwise sets that day in the date picker, then types, submits, searches and waits for the
 * details. requests() counts exact paths the server received, which lets tests wait on reloads.
 * The tests cover the periodic reload of a train found on all dates, scrolling to the current
 * stop, the running-days calendar, messages, services and the favourite flag. They also cover the
 * real-time button, hidden for yesterday's train and opening a link for a running one.
 */
package com.quavinia.android.internal.wit.activities.circulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.messages.MessageActivity;
import com.quavinia.android.internal.wit.activities.messages.PracticalInformationActivity;
import com.quavinia.android.internal.wit.activities.station.StationDetailsActivity;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.solsafen.core.ws.models.ExtendedTrainSchedule;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Train details: reload, stops, calendar, composition, messages, services, favourite, realtime page. */
@RunWith(RobolectricTestRunner.class)
public class CirculationDetailsActivityTest {

    /**
     * Days are computed in Paris time, so the expected day does not depend on the machine's zone.
     */
    private static final ZoneId PARIS = ZoneId.of("Europe/Paris");

    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    /** From the "Trains" tab, looks the number up, on all dates or on the given day from today. */
    private void openTrain(String number, Integer fromToday) {
        // As in CirculationActivityTest, the app is restarted only when the tab isn't on top, so a
        // test can come back and search again.
        if (!(device.top() instanceof CirculationActivity)) {
            device.startWithTutorialsSeen();
            device.clickText("Trains");
        }
        if (fromToday == null) {
            device.clickText("Toutes les dates");
        } else {
            device.click(R.id.circulation_date_layout);
            LocalDate day = LocalDate.now(PARIS).plusDays(fromToday);
            ((DatePickerDialog) device.dialog()).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            device.clickText("OK");
        }
        device.touch(R.id.search_bar_edittext);
        device.type(R.id.search_bar_edittext, number);
        device.submit(R.id.search_bar_edittext);
        device.clickText("Rechercher");
        device.until(() -> device.top() instanceof CirculationDetailsActivity);
    }

    private TextView text(int id) {
        return device.top().findViewById(id);
    }

    private long requests(String request) {
        // Counts only exact matches; the same train with another date or code is not counted.
        return Device.server().requests().stream().filter(request::equals).count();
    }

    @Test
    public void trainFoundOnAllDatesIsReloadedForTodayAndKeepsRefreshing() {
        device.startWithTutorialsSeen();
        // The auto-refresh setting is set to 1 before the search, so the details screen reloads
        // often enough for the wait below.
        SharedPrefHelper.setConfigurationCircuAutoRefreshTime(RuntimeEnvironment.getApplication(), 1);
        device.clickText("Trains");
        // CirculationActivity is already on top here, so openTrain skips the restart.
        openTrain("17501", null);
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("TER", "TER Auvergne-Rhône-Alpes", "L1", "N° 17501", "Lyon Part-Dieu", "Grenoble")));
        // all dates send no day: the reload asks for today's run, whose path number only the reload brings
        String reload = "/wit/circulation?number=17501&code=17501-LPD&date=" + LocalDate.now(PARIS).format(DateTimeFormatter.BASIC_ISO_DATE);
        // Three identical reload requests show that the screen keeps refreshing and does not just
        // reload once.
        device.until(() -> requests(reload) >= 3);
        assertEquals("Sillon S17501", text(R.id.circu_path_number).getText().toString());
        device.clickText("Messages");
        // For a train without messages, clicking "Messages" leaves the details on top.
        assertTrue("a train without messages opens none", device.top() instanceof CirculationDetailsActivity);

        // The id is spelled as it stands in the resources.
        device.click(R.id.train_commposition_view);
        assertTrue(device.texts().toString(),
                device.texts().contains("Train Automotrice régionale : de la voiture 1 en tête à la voiture 3 en queue, accouplé au train 82541"));
        TextView composition = text(R.id.composition_train_content_text_view);
        ((Spanned) composition.getText()).getSpans(0, composition.length(), ClickableSpan.class)[0].onClick(composition);
        device.until(() -> device.texts().contains("Aucun train ne correspond à ce numéro"));
        assertTrue(device.texts().contains("N° 82541"));
    }

    @Test
    public void stopsScrollToTheCurrentOneAndATappedStopOpensItsBoard() {
        openTrain("6101", -1);
        // yesterday's train has passed every stop but the last: the screen scrolls down to the stop before it
        device.until(() -> device.top().findViewById(R.id.circu_nested_scrollview).getScrollY() > 0);
        // The real-time button is hidden for a train that has already run.
        assertEquals(View.GONE, text(R.id.follow_realtime_route).getVisibility());

        device.clickText("Avignon TGV");
        assertTrue(device.top() instanceof StationDetailsActivity);
        assertTrue(device.texts().contains("Avignon TGV"));
        device.back();
        // The first back leaves the station board and the second leaves the details, so openTrain
        // finds the tab on top again.
        device.back();
        openTrain("6101", 1);
        // The wait is on tomorrow's reload with its code and date, so the check below runs after
        // the details have loaded.
        device.until(() -> requests("/wit/circulation?number=6101&code=6101-PLY&date="
                + LocalDate.now(PARIS).plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE)) > 0);
        device.settle();
        // Tomorrow's train has not reached any stop, so the view stays at the top.
        assertEquals(0, device.top().findViewById(R.id.circu_nested_scrollview).getScrollY());
    }

    @Test
    public void calendarMarksTheRunningDays() {
        openTrain("891500", null);
        assertTrue(device.texts().contains("Circule du lundi au vendredi, sauf fêtes"));
        device.clickText("Jours de circulation");
        LocalDate today = LocalDate.now(PARIS);
        // The first grid is the current month; its bold cells must equal the expected days, in
        // grid order.
        assertEquals(runningDays(today.withDayOfMonth(1)), boldDays());
        // to the next month and back: each grid marks its own month's days
        device.dialog().findViewById(R.id.img_arrow_right).performClick();
        device.settle();
        assertEquals(runningDays(today.withDayOfMonth(1).plusMonths(1)), boldDays());
        device.dialog().findViewById(R.id.img_arrow_left).performClick();
        device.settle();
        assertEquals(runningDays(today.withDayOfMonth(1)), boldDays());
    }

    private List<String> boldDays() {
        List<String> bold = new ArrayList<>();
        RecyclerView grid = device.dialog().findViewById(R.id.calendar_grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = (TextView) grid.getChildAt(i);
            // A cell counts as a running day only when it has a bold typeface; cells with no
            // typeface or another style are skipped.
            if (cell.getTypeface() != null && cell.getTypeface().getStyle() == Typeface.BOLD) {
                bold.add(cell.getText().toString());
            }
        }
        return bold;
    }

    /** Weekdays of the month that starts on first, from a week ago to 60 days ahead. */
    private static List<String> runningDays(LocalDate first) {
        LocalDate today = LocalDate.now(PARIS);
        List<String> expected = new ArrayList<>();
        // The loop ends as soon as plusDays crosses into the next month.
        for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
            // DayOfWeek runs from MONDAY to SUNDAY, so compareTo(FRIDAY) <= 0 keeps Monday to
            // Friday. Both bounds are inclusive: with today the 20th, the 13th is the earliest day
            // kept.
            if (!day.isBefore(today.minusDays(7)) && !day.isAfter(today.plusDays(60)) && day.getDayOfWeek().compareTo(DayOfWeek.FRIDAY) <= 0) {
                // Day numbers are kept without padding, such as "5", as the cells show them.
                expected.add(String.valueOf(day.getDayOfMonth()));
            }
        }
        return expected;
    }

    @Test
    public void messagesServicesAndFavourite() {
        openTrain("6101", 0);
        device.clickText("Messages");
        assertTrue(device.top() instanceof MessageActivity);
        assertTrue(device.texts().toString(), device.texts().contains("La voiture-bar est située voiture 4."));
        device.back();
        device.clickText("Services à bord");
        assertTrue(device.top() instanceof PracticalInformationActivity);
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("2 : Réservation obligatoire", "Voiture-bar", "Wi-Fi à bord")));
        // A service the train lacks must not be listed.
        assertFalse(texts.contains("Espace bagages"));
        device.back();

        device.click(R.id.circu_fav_imgview);
        // The selected state of the image marks the train as a favourite.
        assertTrue(device.top().findViewById(R.id.circu_fav_imgview).isSelected());
        device.back();
        texts = device.texts();
        // Back on the tab, this train comes first under "Trains favoris".
        assertEquals(texts.toString(), "TGV N° 6101", texts.get(texts.indexOf("Trains favoris") + 1));
    }

    @Test
    public void realtimePageIsOfferedWhileTheTrainRuns() {
        device.startWithTutorialsSeen();
        // The stop times are written in this pattern with milliseconds and a numeric zone offset.
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        ZonedDateTime now = ZonedDateTime.now(PARIS);
        // The train left its first stop ten minutes ago and reaches its last in 37, so it is
        // running now; Gson reads the JSON leniently, which accepts unquoted names and single
        // quotes.
        ExtendedTrainSchedule running = new Gson().fromJson("{number: '886701', code: '886701-LPD', mode: 'TER', boardServices: [], reservations: [],"
                + " stops: [{name: 'Lyon Part-Dieu', departureDate: '" + format.format(now.minusMinutes(10)) + "'},"
                + " {name: 'Saint-Étienne Châteaucreux', arrivalDate: '" + format.format(now.plusMinutes(37)) + "'}]}", ExtendedTrainSchedule.class);
        // The details screen is started directly with the train in its intent, so no search or
        // server lookup is needed to open it.
        device.start(new Intent(RuntimeEnvironment.getApplication(), CirculationDetailsActivity.class).putExtra("circu_for_details", running));
        device.click(R.id.follow_realtime_route);
        // The button sends an intent outside the app, and the last recorded one must carry the
        // real-time URL built from the train's number.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sncf_realtime_circulation_url, "886701"), device.external.get(device.external.size() - 1).getDataString());
    }
}
