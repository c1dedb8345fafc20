/*
 * Gson-mapped delta for stations with the same shape as UpdateCitiesResponse. It holds
 * LightStation entries for added and modified items, deleted entries as plain strings, and a
 * version string.
 */
package com.solsafen.core.ws.responses;

import com.solsafen.core.ws.models.LightStation;

import java.util.ArrayList;

public class UpdateStationsResponse extends ErrorResponse {

    private ArrayList<LightStation> added;
    private ArrayList<String> deleted;
    private ArrayList<LightStation> modified;
    private String version;

    public ArrayList<LightStation> getAdded() {
        return added;
    }

    public ArrayList<String> getDeleted() {
        return deleted;
    }

    public ArrayList<LightStation> getModified() {
        return modified;
    }

    public String getVersion() {
        return version;
    }

    public void setAdded(ArrayList<LightStation> added) {
        this.added = added;
    }

    public void setDeleted(ArrayList<String> deleted) {
        this.deleted = deleted;
    }

    public void setModified(ArrayList<LightStation> modified) {
        this.modified = modified;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
