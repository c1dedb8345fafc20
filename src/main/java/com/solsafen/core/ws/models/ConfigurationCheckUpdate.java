package com.solsafen.core.ws.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model for mobile update configuration information
 */
public class ConfigurationCheckUpdate {

    /**
     * Whether a new application version is available or not
     */
    @SerializedName("updateAvailable")
    private boolean mUpdateAvailable;
    /**
     * Whether a forced update is required or not
     */
    @SerializedName("forceUpdate")
    private boolean mForceUpdate;

    /**
     * Check if a new application version is available
     *
     * @return true if a new application version is available
     */
    public boolean isUpdateAvailable() {
        // Independent of isForceUpdate. Both default to false when the JSON omits their keys.
        return mUpdateAvailable;
    }

    /**
     * If true the update will be forced
     *
     * @return true if forced update is required
     */
    public boolean isForceUpdate() {
        // Read as-is from "forceUpdate"; nothing here ties it to updateAvailable being true.
        return mForceUpdate;
    }
}
