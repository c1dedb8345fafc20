/*
 * Wraps the list of Information entries that Gson reads from the JSON "forecasts" key; the getter
 * and the setter share that one list reference.
 */
package com.solsafen.core.ws.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForecastZone {

    @SerializedName("forecasts")
    private List<Information> mInformationList;

    public List<Information> getInformationList() {
        return mInformationList;
    }

    public void setInformationList(List<Information> informationList) {
        mInformationList = informationList;
    }
}
