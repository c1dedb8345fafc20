/*
 * Holds one timing event of a train schedule: a delay, an internal delay, free-text details and an
 * EventType. Gson fills it from JSON through the annotated keys, and Android passes it between
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the same four fields
 * in the same order, and the type travels as its enum constant name.
 */
package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Only delay, internal delay and details have setters; the type is set only from JSON or from a
 * parcel.
 */
public class Event implements Parcelable {
    @SerializedName("delay")
    private int mDelay;

    @SerializedName("details")
    private String mDetails;

    @SerializedName("internalDelay")
    private int mInternalDelay;

    @SerializedName("type")
    private EventType mType;

    public Event() {
    }

    public int getDelay() {
        return mDelay;
    }

    public String getDetails() {
        return mDetails;
    }

    public int getInternalDelay() {
        return mInternalDelay;
    }

    public EventType getType() {
        return mType;
    }

    public void setDelay(int delay) {
        mDelay = delay;
    }

    public void setDetails(String details) {
        mDetails = details;
    }

    public void setInternalDelay(int internalDelay) {
        mInternalDelay = internalDelay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (delay, internal delay, details, type name) must stay identical to the
        // read order in the Parcel constructor, or every field after the first mismatch is read
        // from the wrong slot.
        dest.writeInt(this.mDelay);
        dest.writeInt(this.mInternalDelay);
        dest.writeString(this.mDetails);
        // A null type is written as UNKNOWN's name, so the reader always gets a constant name
        // instead of a null string.
        if (mType != null)
            dest.writeString(this.mType.name());
        else
            dest.writeString(EventType.UNKNOWN.name());
    }

    protected Event(Parcel in) {
        this.mDelay = in.readInt();
        this.mInternalDelay = in.readInt();
        this.mDetails = in.readString();
        // Enum.valueOf throws IllegalArgumentException if the stored string is not a constant of
        // EventType.
        this.mType = Enum.valueOf(EventType.class, in.readString());
    }

    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
