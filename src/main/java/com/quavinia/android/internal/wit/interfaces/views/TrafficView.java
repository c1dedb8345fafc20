/*
 * View contract that displays a list of regional information, with loading state and error
 * callbacks.
 */
package com.quavinia.android.internal.wit.interfaces.views;

import com.solsafen.core.ws.models.Information;

import java.util.List;

public interface TrafficView extends MainView {
    void displayRegionalInformation(List<Information> information);
    void updateLoader(boolean isLoading);
    void displayError(Throwable throwable);
}
