package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model for an area and its disturbances
 */
public class DisturbedArea implements Parcelable {

    /**
     * Label of the impacted area
     */
    @SerializedName("libelle")
    private String mLabel;

    /**
     * List of disruptions for the area
     */
    @SerializedName("disruptions")
    private List<Disturbance> mDisturbances;

    /**
     * Get the number of disruptions for the area
     *
     * @return number of disruptions for the area
     */
    public int getNumberOfDisturbances() {
        // Null-safe count: a missing "disruptions" array gives 0, whereas getDisturbances returns
        // null in that case.
        return mDisturbances == null ? 0 : mDisturbances.size();
    }

    /**
     * Get disruptions list for the area
     *
     * @return disruptions list
     */
    public List<Disturbance> getDisturbances() {
        return mDisturbances;
    }

    /**
     * Get the label of the area
     *
     * @return label of the area
     */
    public String getLabel() {
        return mLabel;
    }

    /**
     * Set the disruptions list for the area
     *
     * @param disturbances list of disruptions for the area fetched from the web service
     */
    public void setDisturbances(List<Disturbance> disturbances) {
        mDisturbances = disturbances;
    }

    /**
     * Set the label of the area
     *
     * @param label label of the area fetched from the web service
     */
    public void setLabel(String label) {
        mLabel = label;
    }

    public static final Creator<DisturbedArea> CREATOR = new Creator<DisturbedArea>() {
        @Override
        public DisturbedArea createFromParcel(Parcel source) {
            return new DisturbedArea(source);
        }

        @Override
        public DisturbedArea[] newArray(int size) {
            return new DisturbedArea[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mLabel);
        // Each Disturbance is written through its own writeToParcel. The Parcel constructor must
        // read the list back with Disturbance.CREATOR, after the label.
        dest.writeTypedList(this.mDisturbances);
    }

    public DisturbedArea() {
    }

    protected DisturbedArea(Parcel in) {
        this.mLabel = in.readString();
        // A null list written by writeTypedList reads back as null, so getNumberOfDisturbances
        // still returns 0 after unparcelling.
        this.mDisturbances = in.createTypedArrayList(Disturbance.CREATOR);
    }
}
