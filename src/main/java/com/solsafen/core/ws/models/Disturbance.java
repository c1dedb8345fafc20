package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model for disturbance information
 */
public class Disturbance implements Parcelable {

    /**
     * Start date of the disruption
     */
    @SerializedName("begin")
    private String mBegin;

    /**
     * End date of the disruption
     */
    @SerializedName("end")
    private String mEnd;

    /**
     * Return start date of the disruption
     *
     * @return start date of the disruption
     */
    public String getBegin() {
        return mBegin;
    }

    /**
     * Return end date of the disruption
     *
     * @return end date of the disruption
     */
    public String getEnd() {
        return mEnd;
    }

    /**
     * Set start date of the disruption
     *
     * @param begin start date of the disruption fetched from the web service
     */
    public void setBegin(String begin) {
        mBegin = begin;
    }

    /**
     * Set end date of the disruption
     *
     * @param end end date of the disruption fetched from the web service
     */
    public void setEnd(String end) {
        mEnd = end;
    }

    public static final Parcelable.Creator<Disturbance> CREATOR = new Parcelable.Creator<Disturbance>() {
        @Override
        public Disturbance createFromParcel(Parcel source) {
            return new Disturbance(source);
        }

        @Override
        public Disturbance[] newArray(int size) {
            return new Disturbance[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: begin, then end.
        dest.writeString(this.mBegin);
        dest.writeString(this.mEnd);
    }

    /**
     * Public and argument-free so Gson and callers can create instances. Both dates stay null
     * until they are set.
     */
    public Disturbance() {
    }

    /**
     * Reads begin, then end, mirroring writeToParcel. Null strings survive the round trip because
     * Parcel.writeString accepts null and readString returns it.
     */
    protected Disturbance(Parcel in) {
        this.mBegin = in.readString();
        this.mEnd = in.readString();
    }
}
