/*
 * View contract for a disturbed area list, with callbacks for the areas, loading state, an empty
 * result and an error.
 */
package com.quavinia.android.internal.wit.interfaces.views;

import com.solsafen.core.ws.models.DisturbedArea;

import java.util.List;

public interface DisturbedAreaListView extends MainView {
    void displayDisturbances(List<DisturbedArea> disturbances);
    void updateLoader(boolean isLoading);
    void displayNoItems();
    void displayError(Throwable throwable);
}
