package com.solsafen.core.ws.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model for the refresh times for circulations and stations
 */
public class AutomaticRefreshTime {

    /**
     * Refresh time for circulations
     */
    @SerializedName("circulation")
    private int mCirculation;

    /**
     * Refresh time for stations
     */
    @SerializedName("station")
    private int mStation;


    /**
     * Actual refresh time for circulations
     *
     * @return actual refresh time for circulations
     */
    public int getCirculation() {
        // Is 0 when the JSON has no "circulation" key, since Gson leaves an absent int at its
        // default.
        return mCirculation;
    }

    /**
     * Actual refresh time for station
     *
     * @return actual refresh time for stations
     */
    public int getStation() {
        // Likewise 0 when the "station" key is missing.
        return mStation;
    }
}
