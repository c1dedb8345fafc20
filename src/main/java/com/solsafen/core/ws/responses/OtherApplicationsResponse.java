/*
 * Gson-mapped reply holding the "applications" array as OtherApplication entries; it has a getter
 * but no setter.
 */
package com.solsafen.core.ws.responses;

import com.solsafen.core.ws.models.OtherApplication;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OtherApplicationsResponse extends ErrorResponse {

    @SerializedName("applications")
    private List<OtherApplication> mOtherApplication;

    public List<OtherApplication> getOtherApplication() {
        return mOtherApplication;
    }

}
