/*
 * Tests adding shortcuts through Home's last tile, "+". The tests reuse HomeActivityTest's seed,
 * tile and zone helpers. plus() opens the picker, small() scrolls to the small-format kinds, and
 * search() taps a field that must open SearchActivity before typing. The tests add a station
 * arrivals tile, a train chosen between two that share a number, a route, two region tiles, and a
 * train from recent searches. They also check the refusals: a duplicate region with a toast, an
 * empty station form cancelled without a toast, and the toast shown once 20 shortcuts exist.
 */
package com.quavinia.android.internal.wit.activities.home;

import static com.quavinia.android.internal.wit.activities.home.HomeActivityTest.seed;
import static com.quavinia.android.internal.wit.activities.home.HomeActivityTest.tile;
import static com.quavinia.android.internal.wit.activities.home.HomeActivityTest.zone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.SearchActivity;
import com.quavinia.android.internal.wit.activities.circulation.CirculationDetailsActivity;
import com.quavinia.android.internal.wit.activities.circulation.CirculationListActivity;
import com.quavinia.android.internal.wit.helpers.ShortcutHelper;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Adding a shortcut of each kind through Home's "+" tile. */
@RunWith(RobolectricTestRunner.class)
public class SelectShortcutActivityTest {

    @BeforeClass
    public static void server() {
        Device.server();
    }

    private final Device device = new Device();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps Home's last tile, "+". */
    private void plus() {
        RecyclerView grid = device.top().findViewById(R.id.home_recyclerview);
        // The last adapter item is the "+" tile; tile() scrolls to it and waits until it has no
        // progress bar.
        tile(device, grid.getAdapter().getItemCount() - 1).performClick();
        device.settle();
    }

    /** Picks a small-format kind, below the large ones. */
    private void small(String kind) {
        ((RecyclerView) device.top().findViewById(R.id.list_shortcuts_to_add_recycler)).scrollToPosition(10);
        // Settling after the scroll to item 10 lays out the small kinds before the label is looked
        // up.
        device.settle();
        device.clickText(kind);
    }

    private void search(int field, String typed) {
        // The field does not take text itself: touching it must bring SearchActivity to the top,
        // where typing happens.
        device.touch(field);
        assertTrue(device.top() instanceof SearchActivity);
        device.type(R.id.search_bar_edittext, typed);
    }

    @Test
    public void addsAStationShortcut() {
        seed(app);
        device.start(HomeActivity.class);
        plus();
        device.clickText("Gare");
        search(R.id.add_station_edittext, "Greno");
        device.clickText("Grenoble");
        // After the pick the form is back on top and shows the chosen station.
        assertTrue(device.texts().contains("Grenoble"));
        device.clickText("Arrivées");
        device.clickText("Ajouter");

        assertEquals("Raccourci ajouté à l'accueil", device.toast());
        assertTrue(device.top() instanceof HomeActivity);
        List<String> added = Device.texts(tile(device, 0));
        assertTrue(added.toString(), added.containsAll(List.of("Grenoble", "ARRIVÉES")));
    }

    @Test
    public void addsTrainRouteAndZoneShortcuts() {
        seed(app);
        device.start(HomeActivity.class);
        plus();
        device.clickText("Train");
        search(R.id.add_circu_edittext, "17455");
        ((TextView) device.top().findViewById(R.id.search_bar_edittext)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search action starts the lookup, and settling lets its answer arrive before Add is
        // pressed.
        device.settle();
        // Because two trains share number 17455, Add leads to a chooser instead of adding a
        // shortcut at once.
        device.click(R.id.add_circu_shortcut);
        // two trains share the number: the user picks the one from Saint-Étienne
        device.until(() -> device.texts().containsAll(List.of("Choisissez votre train", "Saint-Étienne Châteaucreux")));
        device.clickText("Saint-Étienne Châteaucreux");

        plus();
        device.clickText("Itinéraire");
        search(R.id.new_route_departure_edit, "Lyon");
        device.clickText("Lyon Part-Dieu");
        search(R.id.new_route_arrival_edit, "Greno");
        device.clickText("Grenoble");
        // Touching the route search adds the route and returns to Home, where the next plus()
        // starts.
        device.touch(R.id.new_route_search);

        plus();
        // Each plus() call needs Home on top, so every add above must have returned there.
        small("Travaux");
        device.clickText("Île-de-France");
        plus();
        small("Prévisions");
        device.clickText("Sud");

        assertTrue(device.top() instanceof HomeActivity);
        // Here the tiles appear at positions 0 to 3, in the order the shortcuts were added.
        List<String> train = Device.texts(tile(device, 0));
        assertTrue(train.toString(), train.containsAll(List.of("N° 17455", "Saint-Étienne Châteaucreux", "Lyon Part-Dieu")));
        List<String> route = Device.texts(tile(device, 1));
        assertTrue(route.toString(), route.containsAll(List.of("Lyon Part-Dieu", "Grenoble")));
        assertEquals("Travaux Île-de-France", Device.texts(tile(device, 2)).get(0));
        assertEquals("Prévisions Sud", Device.texts(tile(device, 3)).get(0));
    }

    @Test
    public void addsATrainFromTheRecentSearches() {
        seed(app);
        device.start(HomeActivity.class);
        // the user looked train 6101 up from Home before
        search(R.id.home_search_view, "6101");
        ((TextView) device.top().findViewById(R.id.search_bar_edittext)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        device.until(() -> device.top() instanceof CirculationDetailsActivity && device.texts().contains("TGV N° 6101"));
        device.back();

        plus();
        device.clickText("Train");
        // An empty query lists recent searches, which now include train 6101 from the lookup
        // above.
        search(R.id.add_circu_edittext, "");
        device.clickText("TGV N° 6101");
        // another number typed after the pick: Add lists that number's trains, not train 6101
        search(R.id.add_circu_edittext, "17455");
        ((TextView) device.top().findViewById(R.id.search_bar_edittext)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        device.settle();
        device.click(R.id.add_circu_shortcut);
        // A number typed after the pick replaces it: Add opens the list for 17455 and no shortcut
        // is added.
        assertTrue(device.top() instanceof CirculationListActivity);
        device.back();
        // Choosing 6101 again from the recent searches and pressing Add without typing adds that
        // train.
        search(R.id.add_circu_edittext, "");
        device.clickText("TGV N° 6101");
        device.click(R.id.add_circu_shortcut);

        assertEquals("Raccourci ajouté à l'accueil", device.toast());
        List<String> train = Device.texts(tile(device, 0));
        assertTrue(train.toString(), train.containsAll(List.of("TGV N° 6101", "Paris Gare de Lyon > Marseille Saint-Charles")));
    }

    @Test
    public void refusesADuplicateAnEmptyChoiceAndATwentyFirstShortcut() {
        seed(app);
        zone(app, 2, "Auvergne-Rhône-Alpes");
        device.start(HomeActivity.class);
        plus();
        small("Info trafic");
        device.clickText("Auvergne-Rhône-Alpes");
        assertEquals("Ce raccourci existe déjà", device.toast());
        // Two items remain: the existing region tile and "+".
        assertEquals(2, ((RecyclerView) device.top().findViewById(R.id.home_recyclerview)).getAdapter().getItemCount());

        // Clears the toasts recorded so far, so the assertNull below sees only toasts shown after
        // this point.
        ShadowToast.reset();
        plus();
        device.clickText("Gare");
        // Add with no station chosen must leave the station form on top.
        device.click(R.id.add_textview);
        assertTrue(device.top() instanceof AddStationShortcutActivity);
        device.click(R.id.cancel_adding_shortcut);
        assertTrue(device.top() instanceof HomeActivity);
        assertNull(device.toast());

        String[] areas = {"Auvergne-Rhône-Alpes", "Île-de-France", "Bourgogne-Franche-Comté", "Provence-Alpes-Côte d'Azur", "Grand Est", "Occitanie", "Nord", "Sud", "Est", "Ouest"};
        // Adds regions until there are 20 shortcuts. i alternates the kind between 3 and 8, and i
        // / 2 picks the area, so each area is used with two kinds. For example, i = 4 and i = 5
        // both use "Bourgogne-Franche-Comté". Starting from the one region above, 19 shortcuts are
        // added, with i running from 0 to 18, which ends at areas[9], "Ouest".
        for (int i = 0; ShortcutHelper.getShortcuts().size() < 20; i++) {
            zone(app, i % 2 == 0 ? 3 : 8, areas[i / 2]);
        }
        // The shortcuts were added behind Home's back, so Home is restarted before the limit is
        // tested from its "+" tile.
        device.closeAll();
        device.start(HomeActivity.class);
        plus();
        // At 20 shortcuts, "+" shows the limit toast and leaves Home on top.
        assertEquals("Nombre maximal de raccourcis atteint", device.toast());
        assertTrue(device.top() instanceof HomeActivity);
    }
}
