/*
 * Gson turns it into a JSON object with one "imei" string.
 */
package com.solsafen.core.ws.models;

import com.google.gson.annotations.SerializedName;

public class Imei {

    @SerializedName("imei")
    private String imei;

    public Imei(String imei) {
        this.imei = imei;
    }
}
