/*
 * Gson-mapped reply carrying two independent arrays, "routes" as Route entries and "sims" as Sims
 * entries, plus the inherited error. Each list can be replaced through its own setter.
 */
package com.solsafen.core.ws.responses;

import com.solsafen.core.ws.models.Route;
import com.solsafen.core.ws.models.Sims;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoutesResponse extends ErrorResponse {

    @SerializedName("routes")
    private List<Route> mRoutes;

    /**
     * This list is parsed apart from the routes, and either list stays null when its key is
     * absent.
     */
    @SerializedName("sims")
    private List<Sims> mSimsList;

    public List<Route> getRoutes() {
        return mRoutes;
    }

    public List<Sims> getSimsList() { return mSimsList; }

    public void setRoutes(List<Route> mRoutes) {
        this.mRoutes = mRoutes;
    }

    public void setSimsList(List<Sims> mSimsList) {
        this.mSimsList = mSimsList;
    }
}
