/*
 * Holds a place suggestion. Gson fills the id from "place_id" and the description from
 * "description". The coordinate string has no JSON key and is set only by the two-argument
 * constructor or by setLatLng.
 */
package com.solsafen.core.ws.models;

import com.google.gson.annotations.SerializedName;

public class Prediction
{
    @SerializedName("place_id")
    private String mId;

    @SerializedName("description")
    private String mDescription;

    private String mLatLng;

    public Prediction()
    {
    }

    public String getDescription()
    {
        return mDescription;
    }

    public String getId()
    {
        return mId;
    }

    public String getLatLng()
    {
        return mLatLng;
    }

    public void setDescription(String description)
    {
        mDescription = description;
    }

    public void setId(String id)
    {
        mId = id;
    }

    public void setLatLng(String latLng)
    {
        mLatLng = latLng;
    }

    /**
     * Builds an entry locally from a coordinate string and a description, and leaves the id null.
     */
    public Prediction(String latlng, String description)
    {
        mLatLng = latlng;
        mDescription = description;
    }
}
