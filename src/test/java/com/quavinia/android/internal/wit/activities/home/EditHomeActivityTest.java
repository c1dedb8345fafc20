/*
 * Tests Home's edit screen. Shortcuts are seeded with HomeActivityTest's static helpers. home()
 * reduces Home to one string: each tile's first text, plus a marker when the search bar shows.
 * This lets a whole layout be compared in one assertEquals. The first test removes a tile, drags
 * another, leaves the app and comes back, hides the search bar and validates. It then checks the
 * layout on Home and again after a restart. The second test opens editing with a long press, makes
 * changes, cancels, and expects the layout it read before.
 */
package com.quavinia.android.internal.wit.activities.home;

import static com.quavinia.android.internal.wit.activities.home.HomeActivityTest.LYON;
import static com.quavinia.android.internal.wit.activities.home.HomeActivityTest.seed;
import static com.quavinia.android.internal.wit.activities.home.HomeActivityTest.station;
import static com.quavinia.android.internal.wit.activities.home.HomeActivityTest.tile;
import static com.quavinia.android.internal.wit.activities.home.HomeActivityTest.zone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Editing Home (remove, drag, search bar), kept on Home and after a restart. */
@RunWith(RobolectricTestRunner.class)
public class EditHomeActivityTest {

    @BeforeClass
    public static void server() {
        Device.server();
    }

    private final Device device = new Device();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The first line of each tile on Home, and whether the search bar shows. */
    private String home() {
        // Asserting Home first makes a call made while the edit screen is still open fail here
        // instead of reading the wrong grid.
        assertTrue(device.top() instanceof HomeActivity);
        RecyclerView grid = device.top().findViewById(R.id.home_recyclerview);
        List<String> titles = new ArrayList<>();
        // The loop stops one short of the item count, so the last tile, "+", is left out: two
        // shortcuts give "[A, B]".
        for (int i = 0; i < grid.getAdapter().getItemCount() - 1; i++) {
            titles.add(Device.texts(tile(device, i)).get(0));
        }
        // List's toString gives the bracketed form, and " with search bar" is added only while the
        // search layout is visible, as in "[Lyon Part-Dieu, Travaux Île-de-France] with search
        // bar".
        return titles + (device.top().findViewById(R.id.home_search_layout).getVisibility() == View.VISIBLE ? " with search bar" : "");
    }

    private View edited(int position) {
        // The edit screen's grid uses the same view id as Home's. findViewHolderForAdapterPosition
        // returns null for an item that is not laid out, so the position must be on screen.
        return ((RecyclerView) device.top().findViewById(R.id.home_recyclerview)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Long-presses the tile, then drags it down until its bottom passes the bottom of the target. */
    private void drag(int from, int to) {
        RecyclerView grid = device.top().findViewById(R.id.home_recyclerview);
        View dragged = edited(from), target = edited(to);
        // The gesture runs straight down from the centre of the dragged tile.
        float x = dragged.getLeft() + dragged.getWidth() / 2f, y = dragged.getTop() + dragged.getHeight() / 2f;
        // Pixels from the dragged tile's bottom to the target's bottom, plus 10, so the last move
        // ends just past the target. For bottoms at 200 and 400 the distance is 210.
        float distance = target.getBottom() - dragged.getBottom() + 10;
        long now = SystemClock.uptimeMillis();
        // The down event starts the gesture that the long press and the moves below continue.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        dragged.performLongClick();
        // Ten moves of a tenth of the distance each, 20 ms apart. The grid settles after each move
        // so it can reorder as the tile passes. Step 10 reaches y + distance.
        for (int step = 1; step <= 10; step++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * step, MotionEvent.ACTION_MOVE, x, y + distance * step / 10, 0));
            device.settle();
        }
        // The up event at 300 ms ends the drag at its final point.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, x, y + distance, 0));
        device.settle();
    }

    @Test
    public void removedAndMovedTilesAndHiddenSearchBarAreKept() {
        seed(app);
        station(app, 1, LYON, "Lyon Part-Dieu", true);
        zone(app, 2, "Auvergne-Rhône-Alpes");
        zone(app, 3, "Île-de-France");
        zone(app, 8, "Nord");
        device.start(HomeActivity.class);
        device.clickText("Modifier");
        assertTrue(device.top() instanceof EditHomeActivity);

        edited(1).findViewById(R.id.remove_shortcut).performClick();
        // The removal settles before the drag so that positions 0 and 1 refer to the list after
        // the removal.
        device.settle();
        drag(0, 1);
        // the user leaves for another app and comes back: the edits stay
        device.returnFromOtherApp();
        device.clickText("Barre de recherche");
        device.clickText("Valider");

        // There is no search bar suffix because the bar was hidden before validating.
        String edited = "[Travaux Île-de-France, Prévisions Nord, Lyon Part-Dieu]";
        assertEquals(edited, home());
        // Closing everything and starting Home again shows that the edits were stored, not only
        // kept on screen.
        device.closeAll();
        device.start(HomeActivity.class);
        assertEquals(edited, home());
    }

    @Test
    public void cancelKeepsHomeAsItWas() {
        seed(app);
        station(app, 1, LYON, "Lyon Part-Dieu", true);
        zone(app, 3, "Île-de-France");
        device.start(HomeActivity.class);
        String before = home();
        assertEquals("[Lyon Part-Dieu, Travaux Île-de-France] with search bar", before);

        // a long press on a tile opens the edit screen too
        tile(device, 1).performLongClick();
        device.settle();
        assertTrue(device.top() instanceof EditHomeActivity);
        edited(0).findViewById(R.id.remove_large_shortcut).performClick();
        device.settle();
        device.clickText("Barre de recherche");
        // Cancel must discard both the tile removal and the search bar change.
        device.clickText("Annuler");

        assertEquals(before, home());
    }
}
