/*
 * View contract for the others screen. It receives messages, disturbed areas and an alert count,
 * reports errors with a flag, and adds list items. Three setters record the list positions of the
 * alert, message and disturbance entries.
 */
package com.quavinia.android.internal.wit.interfaces.views;

import com.solsafen.core.ws.models.DisturbedArea;
import com.solsafen.core.ws.models.shiva.ShivaEvent;
import com.quavinia.android.internal.wit.activities.others.OtherListItem;

import java.util.ArrayList;
import java.util.List;

public interface OthersHomeView extends MainView {
    void updateMessagesWit(List<ShivaEvent> messageWit);
    void updateDisturbanceNotif(ArrayList<DisturbedArea> areas);
    void updateAlertNotif(int areas);
    void onError(boolean add);
    void addOtherItemListMessageWit(OtherListItem listItem);
    void setAlertPosition(int position);
    void setMessageWitPosition(int position);
    void setDisturbancePosition(int position);

}
