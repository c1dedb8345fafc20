/*
 * Mutable pair of an area name and a map id, both set in the constructor and replaceable through
 * setters.
 */
package com.solsafen.core.ws.models;

public class AreaMap {
    private String mAreaName;
    private String mMapId;

    /**
     * Takes the name first, then the id.
     */
    public AreaMap(String areaName, String mapId) {
        mMapId = mapId;
        mAreaName = areaName;
    }

    public String getAreaName() {
        return mAreaName;
    }

    public String getMapId() {
        return mMapId;
    }

    public void setAreaName(String areaName) {
        mAreaName = areaName;
    }

    public void setMapId(String mapId) {
        mMapId = mapId;
    }
}
