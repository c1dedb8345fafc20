/*
 * Gson-mapped reply that carries the "alerts" JSON array as Alert objects, next to the "error"
 * field it inherits from ErrorResponse.
 */
package com.solsafen.core.ws.responses;

import com.solsafen.core.ws.models.Alert;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertsResponse extends ErrorResponse {

    @SerializedName("alerts")
    private List<Alert> mAlerts;

    public List<Alert> getAlerts() {
        return mAlerts;
    }

    public void setAlerts(List<Alert> mAlerts) {
        this.mAlerts = mAlerts;
    }
}
