/*
 * Gson-mapped reply holding the "circulations" array as ExtendedTrainSchedule objects, plus the
 * inherited error field.
 */
package com.solsafen.core.ws.responses;

import com.solsafen.core.ws.models.ExtendedTrainSchedule;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CirculationResponse extends ErrorResponse {

    /**
     * Stays null when the JSON has no "circulations" key, so getCirculations then returns null
     * rather than an empty list.
     */
    @SerializedName("circulations")
    private ArrayList<ExtendedTrainSchedule> mCirculations;

    public ArrayList<ExtendedTrainSchedule> getCirculations() {
        return mCirculations;
    }

    public void setCirculations(ArrayList<ExtendedTrainSchedule> mCirculations) {
        this.mCirculations = mCirculations;
    }
}
