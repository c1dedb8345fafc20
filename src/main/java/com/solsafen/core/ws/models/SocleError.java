/*
 * Carries the code, message and info of an error returned by the REST services. Gson or the
 * three-argument constructor fills it, and toString formats it for display or logs.
 */
package com.solsafen.core.ws.models;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * Data object to handle error from our REST WebServices
 *
 */
public class SocleError {

    // API
    @SerializedName("code")
    private int mCode;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("info")
    private String mInfo;

    // Constructor
    public SocleError() {
    }

    public int getCode() {
        return mCode;
    }

    public String getInfo() {
        return mInfo;
    }

    public String getMessage() {
        return mMessage;
    }

    @Override
    public String toString() {
        // Locale.FRANCE fixes the formatting whatever the device locale. A null message or info
        // prints as "null", for example "Code : 404 \nMessage : null \nInfo : null".
        return String.format(Locale.FRANCE, "Code : %1$d \nMessage : %2$s \nInfo : %3$s", mCode, mMessage, mInfo);
    }

    public SocleError(int code, String message, String info) {
        mCode = code;
        mMessage = message;
        mInfo = info;
    }
}
