/*
 * View contract for a message list, with callbacks for the events, loading state, an empty result
 * and an error.
 */
package com.quavinia.android.internal.wit.interfaces.views;

import com.solsafen.core.ws.models.shiva.ShivaEvent;

import java.util.List;

public interface MessageWitListView extends MainView {
    void displayMessages(List<ShivaEvent> events);
    void updateLoader(boolean isLoading);
    void displayNoItems();
    void displayError(Throwable throwable);
}
