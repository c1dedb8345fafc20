/*
 * View contract that displays information lists grouped under string region keys, with loading
 * state and error callbacks.
 */
package com.quavinia.android.internal.wit.interfaces.views;

import com.solsafen.core.ws.models.Information;

import java.util.List;
import java.util.Map;

public interface TrafficRegionListView extends MainView {
    void displayRegions(Map<String, List<Information>> regions);
    void updateLoader(boolean isLoading);
    void displayError(Throwable throwable);
}
