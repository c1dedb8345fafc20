package com.solsafen.core.ws.bodies;

import com.google.gson.annotations.SerializedName;

/**
 * Base Body to be used to add authentication info to any request body and so forth
 */
public abstract class BaseRequestBody {

    private static final String PARAM_TOKEN = "token";
    private static final String PARAM_METHOD = "method";
    /**
     * Gson writes these fields under the JSON keys "token" and "method", so renaming the Java
     * fields leaves the wire format unchanged.
     */
    @SerializedName(PARAM_TOKEN)
    protected String mToken;
    @SerializedName(PARAM_METHOD)
    protected String mMethod;

    public BaseRequestBody(String token, String method) {
        mToken = token;
        mMethod = method;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setMethod(String method) {
        mMethod = method;
    }

    public String getToken() {
        return mToken;
    }

    public String getMethod() {
        return mMethod;
    }
}
