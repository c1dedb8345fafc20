/*
 * Plain data for a departure board entry, filled by Gson. It holds a list of departure strings, a
 * destination, line, mode, network and stop name, and a coordinate pair. It is not Parcelable, so
 * it is passed around only as an ordinary object reference.
 */
package com.solsafen.core.ws.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MMDeparture
{

    /**
     * Stays null when the JSON has no "departures" key. The getter returns this same list, so a
     * caller that changes it also changes this object.
     */
    @SerializedName("departures")
    private List<String> mDepartures;

    @SerializedName("destination")
    private String mDestination;

    /**
     * Primitive field: if the JSON has no "latitude" key it keeps 0.0, and the caller cannot tell
     * that apart from a real coordinate of 0.
     */
    @SerializedName("latitude")
    private double mLatitude;

    @SerializedName("line")
    private String mLine;

    /**
     * Like latitude, this falls back to 0.0 when the "longitude" key is absent.
     */
    @SerializedName("longitude")
    private double mLongitude;

    @SerializedName("mode")
    private String mMode;

    @SerializedName("network")
    private String mNetwork;

    @SerializedName("stop")
    private String mStop;

    public List<String> getDepartures()
    {
        return mDepartures;
    }

    public String getDestination()
    {
        return mDestination;
    }

    public double getLatitude()
    {
        return mLatitude;
    }

    public String getLine()
    {
        return mLine;
    }

    public double getLongitude()
    {
        return mLongitude;
    }

    public String getMode()
    {
        return mMode;
    }

    public String getNetwork()
    {
        return mNetwork;
    }

    public String getStop()
    {
        return mStop;
    }

    public void setDepartures(List<String> departures)
    {
        mDepartures = departures;
    }

    public void setDestination(String destination)
    {
        mDestination = destination;
    }

    public void setLatitude(double latitude)
    {
        mLatitude = latitude;
    }

    public void setLine(String line)
    {
        mLine = line;
    }

    public void setLongitude(double longitude)
    {
        mLongitude = longitude;
    }

    public void setMode(String mode)
    {
        mMode = mode;
    }

    public void setNetwork(String network)
    {
        mNetwork = network;
    }

    public void setStop(String stop)
    {
        mStop = stop;
    }

}
