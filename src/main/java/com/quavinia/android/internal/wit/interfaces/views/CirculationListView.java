/*
 * View contract for a circulation list that receives the schedule list, reports a selected
 * schedule and signals a failure without any detail.
 */
package com.quavinia.android.internal.wit.interfaces.views;

import com.solsafen.core.ws.models.ExtendedTrainSchedule;

import java.util.ArrayList;

public interface CirculationListView extends MainView {
    void updateViewWithList(ArrayList<ExtendedTrainSchedule> circulations);
    void onCirculationSelected(ExtendedTrainSchedule circulation);
    void onError();
}
