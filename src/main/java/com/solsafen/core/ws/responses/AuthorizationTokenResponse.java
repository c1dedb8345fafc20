/*
 * Gson-mapped reply holding the "token" string and the inherited error; there is no setter, so
 * only parsing fills the token.
 */
package com.solsafen.core.ws.responses;

import com.google.gson.annotations.SerializedName;

public class AuthorizationTokenResponse extends ErrorResponse {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
