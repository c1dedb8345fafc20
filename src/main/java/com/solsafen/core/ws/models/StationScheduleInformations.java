/*
 * Records whether a station has departures, arrivals or both, and passes the two flags between
 * Android components as a Parcelable.
 */
package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

public class StationScheduleInformations implements Parcelable {

    /**
     * Has departures ?
     */
    private boolean hasDepartures;

    /**
     * Has arrivals ?
     */
    private boolean hasArrivals;

    /**
     * Both flags start false until a setter or the Parcel constructor sets them.
     */
    public StationScheduleInformations() {
    }

    public boolean hasArrivals() {
        return hasArrivals;
    }

    public boolean hasDepartures() {
        return hasDepartures;
    }

    public void setHasArrivals(boolean hasArrivals) {
        this.hasArrivals = hasArrivals;
    }

    public void setHasDepartures(boolean hasDepartures) {
        this.hasDepartures = hasDepartures;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Departures are written before arrivals, one byte each with 1 for true, and the Parcel
        // constructor must read them in that same order.
        dest.writeByte((byte) (this.hasDepartures ? 1 : 0));
        dest.writeByte((byte) (this.hasArrivals ? 1 : 0));
    }

    protected StationScheduleInformations(Parcel in) {
        // Any non-zero byte reads back as true.
        this.hasDepartures = in.readByte() != 0;
        this.hasArrivals = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild instances from a Parcel and allocate typed arrays of them.
     */
    public static final Parcelable.Creator<StationScheduleInformations> CREATOR = new Parcelable.Creator<StationScheduleInformations>() {
        @Override
        public StationScheduleInformations createFromParcel(Parcel source) {
            return new StationScheduleInformations(source);
        }

        @Override
        public StationScheduleInformations[] newArray(int size) {
            return new StationScheduleInformations[size];
        }
    };
}
