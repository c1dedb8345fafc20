package com.solsafen.core.ws.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model for typed messages configuration information
 */
public class ConfigurationMessage {

    /**
     * Start date of message
     */
    @SerializedName("begin")
    private String mBegin;

    /**
     * End date of message
     */
    @SerializedName("end")
    private String mEnd;

    /**
     * Message content
     */
    @SerializedName("content")
    private String mContent;

    /**
     * Whether message is blocking or not
     */
    @SerializedName("blocking")
    private boolean mBlocking;

    /**
     * Return start date of message
     *
     * @return start date of message
     */
    public String getBegin() {
        // Begin and end are kept as the raw strings from the JSON. No parsing or format check
        // happens in this model.
        return mBegin;
    }

    /**
     * Return end date of message
     *
     * @return end date of message
     */
    public String getEnd() {
        return mEnd;
    }

    /**
     * Return content of message
     *
     * @return content of message
     */
    public String getContent() {
        return mContent;
    }

    /**
     * Check if message is blocking
     *
     * @return True if message is blocking
     */
    public boolean isBlocking() {
        // False when the JSON omits "blocking", because an absent boolean stays at its default.
        return mBlocking;
    }
}
