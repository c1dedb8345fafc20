/*
 * Gson-mapped delta for cities, next to the inherited error: lists of added and modified City
 * objects, a list of deleted entries as plain strings, and a version string.
 */
package com.solsafen.core.ws.responses;

import com.solsafen.core.ws.models.City;

import java.util.ArrayList;

public class UpdateCitiesResponse extends ErrorResponse {

    private ArrayList<City> added;
    private ArrayList<String> deleted;
    private ArrayList<City> modified;
    private String version;

    public ArrayList<City> getAdded() {
        return added;
    }

    public ArrayList<String> getDeleted() {
        return deleted;
    }

    public ArrayList<City> getModified() {
        return modified;
    }

    public String getVersion() {
        return version;
    }

    public void setAdded(ArrayList<City> added) {
        this.added = added;
    }

    public void setDeleted(ArrayList<String> deleted) {
        this.deleted = deleted;
    }

    public void setModified(ArrayList<City> modified) {
        this.modified = modified;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
