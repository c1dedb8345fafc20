/*
 * Callback contract for a circulation details screen, extending the shared view contract with page
 * opening by URL, schedule refresh, stop selection and access to the application context.
 */
package com.quavinia.android.internal.wit.interfaces.listeners;

import android.content.Context;

import com.solsafen.core.ws.models.ExtendedTrainSchedule;
import com.solsafen.core.ws.models.TrainStop;
import com.quavinia.android.internal.wit.interfaces.views.MainView;

public interface CirculationDetailsListener extends MainView {
    void openRealtimePage(String url);
    void updateInfo(ExtendedTrainSchedule train);
    void onTrainStopSelected(TrainStop stop);
    Context getApplicationContext();
}
