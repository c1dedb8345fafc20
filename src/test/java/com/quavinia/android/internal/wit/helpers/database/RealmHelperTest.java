/*
 * Exercises RealmHelper's recent-search lists for trains and addresses. Each list keeps fifteen
 * entries ordered by search time, and searching an address again moves it to the top. A train
 * pushed out of the list is kept only if it is a favourite. Searches are spaced with short sleeps
 * so their clock-based dates differ and the expected order is fixed.
 */
package com.quavinia.android.internal.wit.helpers.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavinia.android.internal.wit.helpers.FavoritesHelper;
import com.quavinia.android.internal.wit.model.db.AddressDB;
import com.quavinia.android.internal.wit.model.db.CirculationDB;
import com.solsafen.core.ws.models.ExtendedTrainSchedule;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Recent searches: newest first, fifteen at most, and a favourite outlives its search.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {

    /** Search dates are taken from the clock: one millisecond apart at least. */
    private static void tick() {
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of letting two searches share a date.
            throw new AssertionError(e);
        }
    }

    private static void searchTrain(String code) {
        ExtendedTrainSchedule train = new ExtendedTrainSchedule();
        train.setCode(code);
        train.setNumber(code);
        RealmHelper.addSearchedCirculations(train);
        tick();
    }

    @Test
    public void fifteenRecentTrainsNewestFirst() {
        // T0 becomes a favourite before any search, so it is already stored when its search is
        // added.
        ExtendedTrainSchedule favourite = new ExtendedTrainSchedule();
        favourite.setCode("T0");
        FavoritesHelper.updateCirculationFavoriteStatus(favourite);
        // Seventeen searches, T0 to T16, overflow the fifteen-entry list by two, which pushes out
        // T0 and T1.
        for (int i = 0; i <= 16; i++) {
            searchTrain("T" + i);
        }
        List<String> recent = new ArrayList<>();
        for (CirculationDB circulation : RealmHelper.getSearchedCirculations()) {
            recent.add(circulation.getCode());
        }
        assertEquals(15, recent.size());
        assertEquals("T16", recent.get(0));
        // Newest first: index 0 holds T16 and index 14 holds T16 minus 14, which is T2.
        assertEquals("T2", recent.get(14));
        // the oldest two left the list: the favourite stays stored, the other is gone
        CirculationDB kept = RealmHelper.getCirculationsWithCode("T0");
        assertTrue(kept.isFavorite());
        assertFalse(kept.isSearched());
        assertNull(RealmHelper.getCirculationsWithCode("T1"));
    }

    @Test
    public void fifteenRecentAddressesAndASearchAgainMovesUp() {
        for (int i = 0; i < 16; i++) {
            RealmHelper.addAddress("Adresse " + i, i + ";0");
            tick();
        }
        // Adresse 3 is searched again and moves ahead of Adresse 15. The sixteen earlier additions
        // had already pushed Adresse 0 out of the list.
        RealmHelper.addAddress("Adresse 3", "3;0");
        List<String> recent = RealmHelper.getSearchedAddresses(Sort.DESCENDING).stream()
                .map(AddressDB::getLabel).collect(Collectors.toList());
        assertEquals(15, recent.size());
        assertEquals(List.of("Adresse 3", "Adresse 15", "Adresse 14"), recent.subList(0, 3));
        assertFalse(recent.contains("Adresse 0"));
    }
}
