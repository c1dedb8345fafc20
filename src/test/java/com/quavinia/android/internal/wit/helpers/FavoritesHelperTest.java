/*
 * Checks that switching a train's favourite status twice deletes its stored record unless a recent
 * search still holds it. Trains are built with code and number set to the same string, and both
 * FavoritesHelper and RealmHelper are queried by that code.
 */
package com.quavinia.android.internal.wit.helpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.solsafen.core.ws.models.ExtendedTrainSchedule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A favourite train leaves the database when it is neither a favourite nor a recent search.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesHelperTest {

    /**
     * Code and number both get the given string, e.g. "6101", so every lookup in the tests below
     * can use that one value.
     */
    private static ExtendedTrainSchedule train(String code) {
        ExtendedTrainSchedule train = new ExtendedTrainSchedule();
        train.setCode(code);
        train.setNumber(code);
        return train;
    }

    @Test
    public void aTrainStaysWhileItIsAFavouriteOrARecentSearch() {
        FavoritesHelper.updateCirculationFavoriteStatus(train("6101"));
        assertTrue(FavoritesHelper.isCirculationFavorite("6101"));
        // The first call made 6101 a favourite and this second call unmarks it; since 6101 was
        // never searched, nothing keeps its record and the lookup returns null.
        FavoritesHelper.updateCirculationFavoriteStatus(train("6101"));
        assertNull(RealmHelper.getCirculationsWithCode("6101"));

        // 6102 is stored as a search before it becomes a favourite, so unmarking it must keep the
        // record, now with only its searched flag set.
        RealmHelper.addSearchedCirculations(train("6102"));
        FavoritesHelper.updateCirculationFavoriteStatus(train("6102"));
        assertTrue(FavoritesHelper.isCirculationFavorite("6102"));
        FavoritesHelper.updateCirculationFavoriteStatus(train("6102"));
        assertFalse(FavoritesHelper.isCirculationFavorite("6102"));
        assertTrue(RealmHelper.getCirculationsWithCode("6102").isSearched());
    }
}
