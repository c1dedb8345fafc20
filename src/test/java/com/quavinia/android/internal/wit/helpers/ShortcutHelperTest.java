package com.quavinia.android.internal.wit.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.quavinia.android.internal.wit.model.db.EntryPointDB;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Home shortcuts of other ids are appended after the last one; a route with no arrival is not.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutHelperTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private boolean addStation(int type, boolean departure) {
        Bundle bundle = new Bundle();
        bundle.putString("station_uic_key", "OCE87723197");
        bundle.putString("station_name_key", "Lyon Part-Dieu");
        bundle.putBoolean("station_departure_key", departure);
        return ShortcutHelper.addShortcut(app, type, bundle);
    }

    private boolean addArea(int type) {
        Bundle bundle = new Bundle();
        bundle.putString("area_label_key", "Nord");
        return ShortcutHelper.addShortcut(app, type, bundle);
    }

    @Test
    public void shortcutsOfOtherIdsAreAppended() {
        assertTrue(addStation(1, true));
        // the arrivals of the same station and a forecast of the area are other shortcuts
        assertTrue(addStation(0, false));
        assertTrue(addArea(2));
        assertTrue(addArea(8));
        // a route with no arrival is not stored
        Bundle route = new Bundle();
        route.putParcelable("route_origin_entry_point_key", new EntryPointDB());
        assertFalse(ShortcutHelper.addShortcut(app, 4, route));

        List<String> stored = ShortcutHelper.getShortcuts().stream()
                .map(s -> s.getPosition() + " " + s.getId()).collect(Collectors.toList());
        assertEquals(List.of("0 OCE87723197true", "1 OCE87723197false", "2 Nord:2", "3 Nord:8"), stored);
    }
}
