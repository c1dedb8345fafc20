/*
 * Gson-mapped reply holding a single Services object, not a list, under "services", plus the
 * inherited error.
 */
package com.solsafen.core.ws.responses;

import com.solsafen.core.ws.models.Services;
import com.google.gson.annotations.SerializedName;

public class ServicesResponse extends ErrorResponse {

    @SerializedName("services")
    private Services mServices;

    public Services getServices() { return mServices; }

    public void setServices(Services mServices) {
        this.mServices = mServices;
    }
}
