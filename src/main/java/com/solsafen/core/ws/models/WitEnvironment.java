/*
 * Holds the base URL, authentication key and pre-production flag of one web-service environment,
 * unchanged after construction; with no setters, switching environments needs a new instance.
 */
package com.solsafen.core.ws.models;

public class WitEnvironment {

    private String mBaseUrl;

    private String mAuthenticationKey;

    private boolean isPreprod;

    public WitEnvironment(String baseUrl, String authenticationKey, boolean isPreprod) {
        this.mBaseUrl = baseUrl;
        this.mAuthenticationKey = authenticationKey;
        this.isPreprod = isPreprod;
    }

    public String getAuthenticationKey() {
        return mAuthenticationKey;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public boolean isPreprod() {
        return isPreprod;

    }
}
