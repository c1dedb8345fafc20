/*
 * Gson-mapped reply with four ForecastZone objects under the keys north, south, east and west,
 * which getMap returns together in one map.
 */
package com.solsafen.core.ws.responses;

import com.solsafen.core.ws.models.ForecastZone;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ForecastResponse extends ErrorResponse {

    @SerializedName("east")
    private ForecastZone mEast;
    @SerializedName("north")
    private ForecastZone mNorth;
    @SerializedName("south")
    private ForecastZone mSouth;
    @SerializedName("west")
    private ForecastZone mWest;

    /**
     * Builds a new map on each call, keyed by the same names as the JSON. A zone missing from the
     * JSON is stored as a null value, so containsKey stays true while get returns null.
     */
    public HashMap<String,ForecastZone> getMap() {
        HashMap<String, ForecastZone> map = new HashMap<>();
        map.put("north",mNorth);
        map.put("south",mSouth);
        map.put("east",mEast);
        map.put("west",mWest);

        return map;
    }
}
