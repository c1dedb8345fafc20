/*
 * Extends the basic search contract with entry point results, a nearby search toggle, a loading
 * flag and list clearing.
 */
package com.quavinia.android.internal.wit.interfaces.views;

import com.solsafen.core.ws.models.EntryPoint;

import java.util.List;

public interface FullSearchView extends BasicSearchView {
    /**
     * Overloads the inherited update with one typed entry point list instead of the generic object
     * lists.
     */
    void updateSearchList(List<EntryPoint> searchList);
    void updateNearbyStatus(boolean nearbyStatus);
    boolean isNearbySearchActivated();
    void updateLoader(boolean fetching);
    void clearLists();
}
