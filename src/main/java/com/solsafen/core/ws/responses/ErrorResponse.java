/*
 * Base of the reply classes: it holds the "error" object, which Gson sets from JSON or a caller
 * passes to the constructor.
 */
package com.solsafen.core.ws.responses;

import com.solsafen.core.ws.models.SocleError;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("error")
    private SocleError mError;

    public SocleError getError() {
        return mError;
    }

    public ErrorResponse(SocleError mError) {
        this.mError = mError;
    }

    /**
     * Gson uses this no-argument constructor, so mError stays null unless the JSON has an "error"
     * key.
     */
    public ErrorResponse() {
    }
}
