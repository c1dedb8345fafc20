/*
 * View contract for a station screen, with separate loaders for the schedule and the whole page.
 * It also takes service and message updates, tab visibility, data source display and event
 * tagging. It reports the current tab, swaps the list adapter and clears the list.
 */
package com.quavinia.android.internal.wit.interfaces.views;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.models.Message;
import com.solsafen.core.ws.models.Services;

import java.util.List;

public interface StationView extends MainView {
    void updateServices(final Services services);
    void updateMessages(List<Message> schedule);
    void hideTabsIfNeeded(boolean scheduleVisible, boolean traficVisible);
    /**
     * The source may be null, as its annotation allows.
     */
    void showDataSource(@Nullable String source);
    void updateScheduleLoader(boolean isLoading);
    void updateGeneralLoader(boolean isLoading);
    void tagEvent(String event, String value);
    void tagEvent(String event, String subEvent, String value);
    String getCurrentTab();
    void updateAdapter(RecyclerView.Adapter adapter);
    void clearList();
}
