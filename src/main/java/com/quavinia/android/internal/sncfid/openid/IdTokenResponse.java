/*
 * Holds the fields of an OpenID token endpoint's JSON reply, which Gson maps from snake_case keys
 * such as "access_token" and "expires_in" onto these fields. A key absent from the JSON leaves its
 * String field null and the expiry at 0.
 */
package com.quavinia.android.internal.sncfid.openid;

import com.google.gson.annotations.SerializedName;

public class IdTokenResponse {

    @SerializedName("expires_in")
    private long expiresInSeconds;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("id_token")
    private String idToken;
    @SerializedName("scope")
    private String scope;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresInSeconds() {
        return expiresInSeconds;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getScope() {
        return scope;
    }

    public String getTokenType() {
        return tokenType;
    }

    /**
     * Four setters return this so they can be chained, as in new
     * IdTokenResponse().setAccessToken(a).setIdToken(b); setScope and setTokenType return void, so
     * they cannot sit in the middle of such a chain.
     */
    public IdTokenResponse setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public IdTokenResponse setExpiresInSeconds(long expiresInSeconds) {
        this.expiresInSeconds = expiresInSeconds;
        return this;
    }

    public IdTokenResponse setIdToken(String idToken) {
        this.idToken = idToken;
        return this;
    }

    public IdTokenResponse setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        return this;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    @Override
    public String toString() {
        // The output includes the value of every field, all three tokens among them.
        return "IdTokenResponse{" +
                "scope='" + scope + '\'' +
                ", expiresIn=" + expiresInSeconds +
                ", tokenType='" + tokenType + '\'' +
                ", idToken='" + idToken + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                '}';
    }
}
