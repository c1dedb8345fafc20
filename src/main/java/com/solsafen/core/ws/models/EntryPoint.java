package com.solsafen.core.ws.models;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Model for entry points information
 */
public class EntryPoint {

    /**
     * Entry point type
     */
    @SerializedName("type")
    private String mType;

    /**
     * UIC of stop area or station
     */
    @SerializedName("uic")
    private String mUIC;

    /**
     * Label of entry point
     */
    @SerializedName("libelle")
    private String mLabel;

    /**
     * Entry point latitude
     */
    @SerializedName("latitude")
    private String mLatitude = "";

    /**
     * Entry point longitude
     */
    @SerializedName("longitude")
    private String mLongitude = "";

    /**
     * Whether entry point is a station or not
     */
    @SerializedName("hasStation")
    private boolean mHasStation;

    /**
     * Distance between user and entry point
     */
    @SerializedName("distance")
    private int mDistance;

    /**
     * Get the distance between the user and the entry point
     *
     * @return distance between user and the entry point
     */
    public int getDistance() {
        // Is 0 when the JSON has no "distance" key. The unit is not fixed by this model.
        return this.mDistance;
    }


    /**
     * Get Entry point label
     *
     * @return Entry point label
     */
    public String getLabel() {
        return this.mLabel;
    }


    /**
     * Get entry point latitude
     *
     * @return Entry point latitude
     */
    public String getLatitude() {
        // Coordinates are kept as strings. When the JSON omits the key, the initial empty string
        // is kept rather than null, so callers that parse it must handle a non-numeric value.
        return this.mLatitude;
    }

    /**
     * Get entry point longitude
     *
     * @return Entry point longitude
     */
    public String getLongitude() {
        return mLongitude;
    }

    /**
     * Get the type of the entry point
     *
     * @return type of the entry point
     */
    public String getType() {
        return mType;
    }

    /**
     * Get the UIC of the stop area or station related to the entry point
     *
     * @return UIC of the stop area or station related to the entry point
     */
    public String getUIC() {
        // Returns the raw "uic" value. It is null when the JSON lacks the key, unlike latitude and
        // longitude, which start non-null.
        return this.mUIC;
    }

    /**
     * Check if the entry point is a station or not
     *
     * @return if the entry point is a station or not
     */
    public boolean hasStation() {
        // Read from the "hasStation" key; false when it is missing.
        return this.mHasStation;
    }


    /**
     * Set the distance between the user and the entry point
     *
     * @param distance distance between user and the entry point
     */
    public void setDistance(int distance) {
        this.mDistance = distance;
    }

    /**
     * Set whether the entry point is a station or not
     *
     * @param hasStation True if the entry point is a station
     */
    public void setHasStation(boolean hasStation) {
        this.mHasStation = hasStation;
    }

    /**
     * Set Entry point label
     *
     * @param label label of the entry point fetched from the web service
     */
    public void setLabel(String label) {
        this.mLabel = label;
    }

    /**
     * Set the Entry point latitude
     *
     * @param latitude latitude of the entry point fetched from the web service
     */
    public void setLatitude(String latitude) {
        // Accepts null, which replaces the non-null initial value.
        this.mLatitude = latitude;
    }

    /**
     * Set the Entry point longitude
     *
     * @param longitude longitude of the entry point fetched from the web service
     */
    public void setLongitude(String longitude) {
        this.mLongitude = longitude;
    }

    /**
     * Set the type of the entry point
     *
     * @param type type of the entry point
     */
    public void setType(String type) {
        mType = type;
    }

    /**
     * Set the UIC of the stop area or station related to the entry point
     *
     * @param UIC UIC of the stop area or station related to the entry point fetched from the web service
     */
    public void setUIC(String UIC) {
        this.mUIC = UIC;
    }

    protected EntryPoint(Parcel in) {
        this.mType = in.readString();
        this.mUIC = in.readString();
        this.mLabel = in.readString();
        this.mLatitude = in.readString();
        this.mLongitude = in.readString();
        this.mHasStation = in.readByte() != 0;
        this.mDistance = in.readInt();
    }

    /**
     * A public no-arg constructor lets Gson run the field initializers, so latitude and longitude
     * start as empty strings rather than null.
     */
    public EntryPoint() {
    }
}
