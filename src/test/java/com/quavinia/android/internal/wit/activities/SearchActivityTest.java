/*
 * Exercises the search screen: Home's quick search, typed or spoken, the recent stations it then
 * offers, and the way it hands a number back to the "Trains" screen that opened it. startApp goes
 * through the splash screen and waits for Home. search touches a field so that SearchActivity
 * opens, then types into that screen's bar. submit fires the keyboard's search action, pick clicks
 * a result row found by its text, and bar reads the bar of whatever screen is on top. Each helper
 * works on the activity at the top of device's stack.
 */
package com.quavinia.android.internal.wit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.circulation.CirculationActivity;
import com.quavinia.android.internal.wit.activities.circulation.CirculationDetailsActivity;
import com.quavinia.android.internal.wit.activities.circulation.CirculationListActivity;
import com.quavinia.android.internal.wit.activities.home.HomeActivity;
import com.quavinia.android.internal.wit.activities.station.StationDetailsActivity;
import com.quavinia.android.internal.wit.helpers.DebugManager;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The quick search from Home, typed or spoken; the search screen answering the screens that ask. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @BeforeClass
    public static void server() {
        Device.server();
    }

    private final Device device = new Device();
    private final Application app = RuntimeEnvironment.getApplication();

    /** From the launcher to Home, with the sign-in switched off and the wizard and tutorials done. */
    private void startApp() {
        new DebugManager(app).enable("AUTH_SNCF_ID", false);
        SharedPrefHelper.setProfileInitialized(app);
        for (String page : new String[]{"tutoHome", "tutoStation", "tutoCircu"}) {
            SharedPrefHelper.setTutoPageSeen(app, page);
        }
        device.start(SplashScreenActivity.class);
        // The splash screen moves on to Home only after its start work, so the test waits instead
        // of asserting at once.
        device.until(() -> device.top() instanceof HomeActivity);
    }

    private void search(int field, String typed) {
        device.touch(field);
        // The touched field must open SearchActivity on top; the typing then goes into that
        // screen's own bar and not into the field that was touched.
        assertTrue(device.top() instanceof SearchActivity);
        device.type(R.id.search_bar_edittext, typed);
    }

    /** The keyboard's search key. */
    private void submit() {
        ((TextView) device.top().findViewById(R.id.search_bar_edittext)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Settling lets the screen opened by the search action come up before the caller asserts.
        device.settle();
    }

    private void pick(String row) {
        RecyclerView list = device.top().findViewById(R.id.search_items_recyclerview);
        // Only rows that are laid out are children of the RecyclerView, so a row outside the
        // visible area is not found, and the helper then fails with the screen's texts in its
        // message.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (Device.texts(child).contains(row)) {
                child.performClick();
                device.settle();
                return;
            }
        }
        throw new AssertionError("no row " + row + " in " + device.texts());
    }

    private String bar() {
        return ((TextView) device.top().findViewById(R.id.search_bar_edittext)).getText().toString();
    }

    @Test
    public void quickSearchOpensAStationBoardOrATrain() {
        startApp();
        search(R.id.home_search_view, "Lyon");
        pick("Lyon Part-Dieu");
        assertTrue(device.top() instanceof StationDetailsActivity);
        assertTrue(device.texts().contains("Lyon Part-Dieu"));

        device.back();
        // A submitted number goes to a train lookup rather than to a row pick.
        search(R.id.home_search_view, "6101");
        submit();
        // The wait needs both the details screen on top and the train's title, so it also covers
        // the loading of the details.
        device.until(() -> device.top() instanceof CirculationDetailsActivity && device.texts().contains("TGV N° 6101"));
    }

    @Test
    public void quickSearchBySpeechWithRecentsAndMistakes() {
        startApp();
        // one letter lists nothing; a number no train has
        search(R.id.home_search_view, "L");
        // With a single letter the screen lists no rows: only the bar's text and the cancel button
        // remain.
        assertEquals(List.of("L", "Annuler"), device.texts());
        // No train has 99999, so the submit ends on the list screen with its empty message.
        device.type(R.id.search_bar_edittext, "99999");
        submit();
        device.until(() -> device.top() instanceof CirculationListActivity && device.texts().contains("Aucun train ne correspond à ce numéro"));
        device.back();

        device.click(R.id.home_quick_search_mic);
        // The mic sends an intent outside the app, recorded in device.external; the first one with
        // the speech action is taken, and get() fails the test if none was sent.
        Intent speech = device.external.stream().filter(i -> RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(i.getAction())).findFirst().get();
        assertEquals("Dites un nom de gare ou un numéro de train", speech.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        ArrayList<String> heard = new ArrayList<>(List.of("Grenoble"));
        // Robolectric hands the top activity a result as if the recognizer had heard "Grenoble" as
        // its only match.
        shadowOf(device.top()).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        device.settle();
        // After the speech result the list offers a Grenoble row, which is picked like a typed
        // search.
        pick("Grenoble");
        assertTrue(device.top() instanceof StationDetailsActivity);
        assertTrue(device.texts().contains("Grenoble"));

        device.back();
        // An empty query shows the recents, and the station just opened must be the first one
        // after their heading.
        search(R.id.home_search_view, "");
        List<String> recents = device.texts();
        assertEquals(recents.toString(), "Grenoble", recents.get(recents.indexOf("Gares consultées récemment") + 1));
    }

    @Test
    public void answersTheTrainScreenThatAsks() {
        startApp();
        // On the "Trains" tab the search bar itself opens SearchActivity.
        device.clickText("Trains");
        search(R.id.search_bar_edittext, "17455");
        submit();
        // Submitting closes the search screen and gives the number to the tab's own bar.
        assertTrue(device.top() instanceof CirculationActivity);
        assertEquals("17455", bar());
        // a search given up leaves the asking screen as it was
        search(R.id.search_bar_edittext, "6101");
        // Cancelling returns to the tab without replacing the number the tab already holds.
        device.clickText("Annuler");
        assertTrue(device.top() instanceof CirculationActivity);
        assertEquals("17455", bar());
    }
}
