/*
 * Gson-mapped reply that reads the "informations" key as a flat list of Information entries,
 * unlike the keyed map in NationalInformationResponse.
 */
package com.solsafen.core.ws.responses;

import com.solsafen.core.ws.models.Information;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegionInformationResponse extends ErrorResponse {

    @SerializedName("informations")
    private List<Information> mInformationList;

    public List<Information> getInformationList() {
        return mInformationList;
    }

    public void setInformationList(List<Information> mInformationList) {
        this.mInformationList = mInformationList;
    }
}
