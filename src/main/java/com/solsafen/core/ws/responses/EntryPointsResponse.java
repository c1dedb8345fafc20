/*
 * Gson-mapped reply holding the "entry_points" array as EntryPoint entries, plus the inherited
 * error.
 */
package com.solsafen.core.ws.responses;

import com.solsafen.core.ws.models.EntryPoint;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntryPointsResponse extends ErrorResponse {

    /**
     * The JSON key has an underscore and the field name does not, so only this annotation binds
     * them.
     */
    @SerializedName("entry_points")
    private List<EntryPoint> mEntryPoints;

    public List<EntryPoint> getEntryPoints() {
        return mEntryPoints;
    }

    public void setEntryPoints(List<EntryPoint> mEntryPoints) {
        this.mEntryPoints = mEntryPoints;
    }
}
