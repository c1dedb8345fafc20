/*
 * Gson-mapped reply whose "informations" object maps each string key to a list of Information
 * entries, plus the inherited error.
 */
package com.solsafen.core.ws.responses;

import com.solsafen.core.ws.models.Information;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class NationalInformationResponse extends ErrorResponse {

    /**
     * Gson builds this map from a JSON object whose values are arrays, so {"k":[...]} becomes one
     * entry with key "k" and a list.
     */
    @SerializedName("informations")
    private HashMap<String, List<Information>> mInformationList;

    public HashMap<String, List<Information>> getInformationList() {
        return mInformationList;
    }

    public void setInformationList(HashMap<String, List<Information>> mInformationList) {
        this.mInformationList = mInformationList;
    }
}
