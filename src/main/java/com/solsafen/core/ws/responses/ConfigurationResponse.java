/*
 * Gson-mapped configuration reply made of four nested objects: the automatic and manual refresh
 * times, the update check and a message. Each is read through a getter, and the class has no
 * setters.
 */
package com.solsafen.core.ws.responses;

import com.solsafen.core.ws.models.AutomaticRefreshTime;
import com.solsafen.core.ws.models.ConfigurationCheckUpdate;
import com.solsafen.core.ws.models.ConfigurationMessage;
import com.solsafen.core.ws.models.ManualRefreshTime;
import com.google.gson.annotations.SerializedName;

public class ConfigurationResponse extends ErrorResponse {

    /**
     * No setter or constructor assigns these four fields, so only Gson fills them from their JSON
     * keys, and each stays null when its key is absent.
     */
    @SerializedName("automaticRefreshTime")
    private AutomaticRefreshTime mAutomaticRefreshTime;
    @SerializedName("checkUpdate")
    private ConfigurationCheckUpdate mCheckUpdate;
    @SerializedName("manualRefreshTime")
    private ManualRefreshTime mManualRefreshTime;

    @SerializedName("message")
    private ConfigurationMessage mMessage;

    public AutomaticRefreshTime getAutomaticRefreshTime() {
        return mAutomaticRefreshTime;
    }

    public ConfigurationCheckUpdate getCheckUpdate() {
        return mCheckUpdate;
    }

    public ManualRefreshTime getManualRefreshTime() {
        return mManualRefreshTime;
    }

    public ConfigurationMessage getMessage() {
        return mMessage;
    }
}
