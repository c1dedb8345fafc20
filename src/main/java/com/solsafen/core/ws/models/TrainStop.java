/*
 * Holds one stop of a train as mapped from JSON: the codeuic id, number, name and date strings,
 * departure and arrival statuses and events, motif-modification strings, and nullable boarding and
 * disembarking flags. Getters and setters read and assign the fields one to one, with no checks.
 * The Parcelable part copies every field to a Parcel and back. Values are read back by position
 * rather than by name, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Train stop values.
 */
public class TrainStop implements Parcelable {

    @SerializedName("codeuic")
    private String mId;
    @SerializedName("number")
    private String mNumber;
    @SerializedName("date")
    private String mDate;
    @SerializedName("departureDate")
    private String mDepartureDate;
    @SerializedName("departureStatus")
    private ModificationStatus mDepartureStatus;
    @SerializedName("departureEvent")
    private Event mDepartureEvent;
    @SerializedName("arrivalDate")
    private String mArrivalDate;
    @SerializedName("arrivalStatus")
    private ModificationStatus mArrivalStatus;
    @SerializedName("arrivalEvent")
    private Event mArrivalEvent;
    @SerializedName("name")
    private String mName;
    @SerializedName("departureMotifModification")
    private String mDepartureMotifModification;
    @SerializedName("arrivalMotifModification")
    private String mArrivalMotifModification;
    @SerializedName("boardingForbidden")
    @Nullable
    private Boolean mBoardingForbidden;
    @SerializedName("disembarkForbidden")
    @Nullable
    private Boolean mDisembarkForbidden;

    /**
     * No-argument constructor for JSON mapping; every field starts null until the parser or a
     * setter fills it.
     */
    public TrainStop() {}

    public String getArrivalDate() {
        return mArrivalDate;
    }

    public Event getArrivalEvent() {
        return mArrivalEvent;
    }

    public String getArrivalMotifModification() {
        return mArrivalMotifModification;
    }

    public ModificationStatus getArrivalStatus() {
        return mArrivalStatus;
    }

    public String getDate() {
        return mDate;
    }

    public String getDepartureDate() {
        return mDepartureDate;
    }

    public Event getDepartureEvent() {
        return mDepartureEvent;
    }

    public String getDepartureMotifModification() {
        return mDepartureMotifModification;
    }

    public ModificationStatus getDepartureStatus() {
        return mDepartureStatus;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getNumber() {
        return mNumber;
    }

    @Nullable
    public Boolean isBoardingForbidden() {
        return mBoardingForbidden;
    }

    @Nullable
    public Boolean isDisembarkForbidden() {
        return mDisembarkForbidden;
    }

    public void setArrivalDate(String arrivalDate) {
        mArrivalDate = arrivalDate;
    }

    public void setArrivalEvent(Event arrivalEvent) {
        mArrivalEvent = arrivalEvent;
    }

    public void setArrivalMotifModification(String arrivalMotifModification) {
        mArrivalMotifModification = arrivalMotifModification;
    }

    public void setArrivalStatus(ModificationStatus arrivalStatus) {
        mArrivalStatus = arrivalStatus;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public void setDepartureDate(String departureDate) {
        mDepartureDate = departureDate;
    }

    public void setDepartureEvent(Event departureEvent) {
        mDepartureEvent = departureEvent;
    }

    public void setDepartureMotifModification(String departureMotifModification) {
        mDepartureMotifModification = departureMotifModification;
    }

    public void setDepartureStatus(ModificationStatus departureStatus) {
        mDepartureStatus = departureStatus;
    }

    @SerializedName("codeuic")
    public void setId(String id) {
        this.mId = id;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setNumber(String number) {
        this.mNumber = number;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor mirrors. Strings and
     * Parcelables carry their own null markers, while the enum statuses and the Boolean flags are
     * encoded as ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mNumber);
        dest.writeString(this.mDate);
        dest.writeString(this.mDepartureDate);
        // The enum is stored as its ordinal, with -1 for null. For example, the constant at
        // position 2 is written as 2 and read back as values()[2], so writer and reader must share
        // the same constant order.
        dest.writeInt(this.mDepartureStatus == null ? -1 : this.mDepartureStatus.ordinal());
        dest.writeParcelable(this.mDepartureEvent, flags);
        dest.writeString(this.mArrivalDate);
        dest.writeInt(this.mArrivalStatus == null ? -1 : this.mArrivalStatus.ordinal());
        dest.writeParcelable(this.mArrivalEvent, flags);
        dest.writeString(this.mName);
        dest.writeString(this.mDepartureMotifModification);
        dest.writeString(this.mArrivalMotifModification);
        // Tri-state encoding: -1 for null, 1 for true and 0 for false, read back by the sign test
        // in the Parcel constructor.
        if (mBoardingForbidden == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(mBoardingForbidden.equals(Boolean.TRUE) ? 1 : 0);
        }
        if (mDisembarkForbidden == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(mDisembarkForbidden.equals(Boolean.TRUE) ? 1 : 0);
        }
    }

    /**
     * Rebuilds a stop by reading values in exactly the order writeToParcel wrote them; reading one
     * value out of order would shift every later field.
     */
    protected TrainStop(Parcel in) {
        this.mId = in.readString();
        this.mNumber = in.readString();
        this.mDate = in.readString();
        this.mDepartureDate = in.readString();
        int tmpMDepartureStatus = in.readInt();
        // -1 restores null; any other value indexes values(), so it must be a valid ordinal
        // produced by writeToParcel.
        this.mDepartureStatus = tmpMDepartureStatus == -1 ? null : ModificationStatus.values()[tmpMDepartureStatus];
        // Events are nested Parcelables, loaded with Event's class loader so their own creator can
        // be found.
        this.mDepartureEvent = in.readParcelable(Event.class.getClassLoader());
        this.mArrivalDate = in.readString();
        int tmpMArrivalStatus = in.readInt();
        this.mArrivalStatus = tmpMArrivalStatus == -1 ? null : ModificationStatus.values()[tmpMArrivalStatus];
        this.mArrivalEvent = in.readParcelable(Event.class.getClassLoader());
        this.mName = in.readString();
        this.mDepartureMotifModification = in.readString();
        this.mArrivalMotifModification = in.readString();
        int mBoardingForbiddenInt = in.readInt();
        // A negative value means null, a positive one true and zero false; for example 0 gives
        // Boolean false rather than null.
        this.mBoardingForbidden = mBoardingForbiddenInt < 0 ? null : mBoardingForbiddenInt > 0;
        int mDisembarkForbiddenInt = in.readInt();
        this.mDisembarkForbidden = mDisembarkForbiddenInt < 0 ? null : mDisembarkForbiddenInt > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator the Parcel framework uses to rebuild TrainStop instances and typed arrays of them.
     */
    public static final Parcelable.Creator<TrainStop> CREATOR = new Parcelable.Creator<TrainStop>() {
        @Override
        public TrainStop createFromParcel(Parcel source) {
            return new TrainStop(source);
        }

        @Override
        public TrainStop[] newArray(int size) {
            return new TrainStop[size];
        }
    };
}
