/*
 * Pairs an event with a modification status for one stop, parsed by Gson and passed between
 * Android components as a Parcelable.
 */
package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StopStatus implements Parcelable {

    @SerializedName("evenement")
    private Event mEvent;
    @SerializedName("statutModification")
    private ModificationStatus mModificationStatus;

    public StopStatus() {
    }

    public Event getEvent() {
        return mEvent;
    }

    public ModificationStatus getModificationStatus() {
        return mModificationStatus;
    }

    public void setEvent(Event event) {
        mEvent = event;
    }

    public void setModificationStatus(ModificationStatus modificationStatus) {
        mModificationStatus = modificationStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mEvent, flags);
        // The enum is written as its ordinal, with -1 standing for null, and the reader indexes
        // ModificationStatus.values() with that number. Both sides therefore rely on the same
        // constant order: the third constant is written as 2 and read back as values()[2].
        dest.writeInt(this.mModificationStatus == null ? -1 : this.mModificationStatus.ordinal());
    }

    protected StopStatus(Parcel in) {
        // The event is read with Event's class loader to match the writeParcelable call that
        // stored it, and it comes back null if null was written.
        this.mEvent = in.readParcelable(Event.class.getClassLoader());
        int tmpMModificationStatus = in.readInt();
        this.mModificationStatus = tmpMModificationStatus == -1 ? null : ModificationStatus.values()[tmpMModificationStatus];
    }

    public static final Creator<StopStatus> CREATOR = new Creator<StopStatus>() {
        @Override
        public StopStatus createFromParcel(Parcel source) {
            return new StopStatus(source);
        }

        @Override
        public StopStatus[] newArray(int size) {
            return new StopStatus[size];
        }
    };
}
