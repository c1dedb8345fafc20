/*
 * Gson-mapped reply holding the "areas" array as DisturbedArea entries, next to the inherited
 * error; a missing key leaves the list null.
 */
package com.solsafen.core.ws.responses;

import com.solsafen.core.ws.models.DisturbedArea;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DisturbancesResponse extends ErrorResponse {

    @SerializedName("areas")
    private ArrayList<DisturbedArea> mAreas;

    public ArrayList<DisturbedArea> getAreas() {
        return mAreas;
    }

    public void setAreas(ArrayList<DisturbedArea> mAreas) {
        this.mAreas = mAreas;
    }
}
