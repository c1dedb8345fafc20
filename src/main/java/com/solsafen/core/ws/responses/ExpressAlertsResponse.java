/*
 * Gson-mapped reply that reads the "alerts" array as Information objects rather than Alert
 * objects, plus the inherited error.
 */
package com.solsafen.core.ws.responses;

import com.solsafen.core.ws.models.Information;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpressAlertsResponse extends ErrorResponse {

    /**
     * This is the same key that AlertsResponse reads, but with a different element type, so the
     * two classes are not interchangeable.
     */
    @SerializedName("alerts")
    private List<Information> mInformationList;

    public List<Information> getInformationList() {
        return mInformationList;
    }

    public void setInformationList(List<Information> mInformationList) {
        this.mInformationList = mInformationList;
    }
}
