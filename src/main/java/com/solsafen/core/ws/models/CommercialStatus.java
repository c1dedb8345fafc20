/*
 * Code and label pair that can be sent through an Android Parcel. Both strings start empty, so a
 * new instance returns non-null values. writeToParcel and the Parcel constructor must handle the
 * two fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Model representing a commercial status code and label
 */
public class CommercialStatus implements Parcelable {
    @NonNull
    private String statusCode = "";
    @NonNull
    private String statusLabel = "";

    public CommercialStatus() {
    }

    @NonNull
    public String getStatusCode() {
        return statusCode;
    }

    @NonNull
    public String getStatusLabel() {
        return statusLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is code, then label, and the Parcel constructor reads them back in that
        // order. Swapping either side would exchange the two fields.
        dest.writeString(this.statusCode);
        dest.writeString(this.statusLabel);
    }

    protected CommercialStatus(Parcel in) {
        this.statusCode = in.readString();
        this.statusLabel = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels the class.
     */
    public static final Creator<CommercialStatus> CREATOR = new Creator<CommercialStatus>() {
        @Override
        public CommercialStatus createFromParcel(Parcel source) {
            return new CommercialStatus(source);
        }

        @Override
        public CommercialStatus[] newArray(int size) {
            return new CommercialStatus[size];
        }
    };
}
