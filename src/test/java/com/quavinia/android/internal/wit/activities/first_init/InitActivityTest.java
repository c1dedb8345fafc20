/*
 * Robolectric tests of the first-run wizard. Before each test the sign-in debug switch is turned
 * off and the app starts from the splash screen until the wizard is on top. One test picks a
 * station and a region, then checks the stored shortcuts, the profile flag and the tiles Home
 * shows. The other checks the skip question: cancelling stays in the wizard with no profile, and
 * confirming opens Home with a profile and no shortcuts.
 */
package com.quavinia.android.internal.wit.activities.first_init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.SplashScreenActivity;
import com.quavinia.android.internal.wit.activities.home.HomeActivity;
import com.quavinia.android.internal.wit.helpers.DebugManager;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.helpers.ShortcutHelper;
import com.quavinia.android.internal.wit.model.db.ShortcutDbObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The first-run wizard stores the chosen shortcuts and opens Home.
 */
@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

    private final Device device = new Device();
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        Device.server();
    }

    @Before
    public void startToTheWizard() {
        // With the sign-in switch off, start-up reaches the wizard without signing in, as the
        // debug test also shows.
        new DebugManager(app).enable(DebugManager.AUTH_SNCF_ID, false);
        device.start(SplashScreenActivity.class);
        device.until(() -> device.top() instanceof InitActivity);
    }

    private boolean homeOpened() {
        // Looks through the whole stack, not only the top, so the check still holds when another
        // screen or panel sits above Home.
        return device.stack.stream().anyMatch(screen -> screen.get() instanceof HomeActivity);
    }

    @Test
    public void myStationAndRegionBecomeHomeShortcuts() {
        device.clickText("Ma gare");
        device.click(R.id.search_bar_edittext);
        device.type(R.id.search_bar_edittext, "Lyon");
        device.clickText("Lyon Part-Dieu");
        device.clickText("Auvergne-Rhône-Alpes");
        device.until(this::homeOpened);

        // Each shortcut becomes "type id label" so the list compares as strings. The expected
        // values show how ids are built: the station id is the station code followed by its
        // departure flag ("OCE87723197true"), and the region id is its label, a colon and its type
        // ("Auvergne-Rhône-Alpes:2").
        List<String> shortcuts = ShortcutHelper.getShortcuts().stream()
                .map(s -> s.getType() + " " + s.getId() + " " + s.getLabel1()).collect(Collectors.toList());
        assertEquals(List.of("1 OCE87723197true Lyon Part-Dieu", "2 Auvergne-Rhône-Alpes:2 Auvergne-Rhône-Alpes"), shortcuts);
        assertTrue(SharedPrefHelper.isProfileInitialized(app));
        // "Fermer" closes what is shown over Home so that Home's grid can be read.
        device.clickText("Fermer");
        // the tiles under the applications panel
        RecyclerView tiles = device.top().findViewById(R.id.home_recyclerview);
        // Scrolling to the last item, the "Ajouter" tile, and then settling lays out the tiles so
        // their texts can be read.
        tiles.scrollToPosition(tiles.getAdapter().getItemCount() - 1);
        device.settle();
        assertTrue(device.texts().containsAll(List.of("Lyon Part-Dieu", "DÉPARTS", "Info trafic Auvergne-Rhône-Alpes", "Ajouter")));
    }

    @Test
    public void ignoringAsksFirstAndThenOpensAnEmptyHome() {
        device.clickText("Ignorer");
        // The negative answer must leave the wizard on top and the profile still uninitialized.
        device.clickText(app.getString(R.string.ignore_step_alert_negative));
        assertTrue(device.top() instanceof InitActivity);
        assertFalse(SharedPrefHelper.isProfileInitialized(app));

        device.clickText("Ignorer");
        // Only the positive answer marks the profile as initialized, and it saves no shortcut.
        device.clickText(app.getString(R.string.ignore_step_alert_positive));
        device.until(this::homeOpened);
        assertTrue(SharedPrefHelper.isProfileInitialized(app));
        assertTrue(ShortcutHelper.getShortcuts().isEmpty());
    }
}
