/*
 * Extends the basic train schedule with the detail that Gson reads from JSON: messages,
 * reservations, on-board services, stops, a circulation calendar, a path number, train composition
 * fields and a nullable commercial status. Parcelling first writes or reads every
 * LightTrainSchedule field through super, then appends this class's fields in one fixed order.
 * List getters return the stored list itself, so callers that change it change this object.
 */
package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExtendedTrainSchedule extends LightTrainSchedule implements Parcelable {
    /**
     * The subclass needs its own CREATOR, because LightTrainSchedule.CREATOR would rebuild only a
     * base object and leave the extra fields in the parcel unread.
     */
    public static final Creator<ExtendedTrainSchedule> CREATOR = new Creator<ExtendedTrainSchedule>() {
        @Override
        public ExtendedTrainSchedule createFromParcel(Parcel source) {
            return new ExtendedTrainSchedule(source);
        }

        @Override
        public ExtendedTrainSchedule[] newArray(int size) {
            return new ExtendedTrainSchedule[size];
        }
    };
    @SerializedName("messages")
    private ArrayList<Message> mMessages;

    @SerializedName("reservations")
    private ArrayList<Reservation> mReservations;

    @SerializedName("circulation")
    private String mCirculationInfo;

    @SerializedName("conveyor")
    private String mConveyor;

    @SerializedName("boardServices")
    private ArrayList<ServiceOnBoard> mBoardServices;

    @SerializedName("stops")
    private ArrayList<TrainStop> mTrainStops;

    /**
     * The calendar, path number, composition fields and commercial status have no setters, so they
     * are set only from JSON or from a parcel.
     */
    @SerializedName("circulationCalendar")
    private String[] mCirculationCalendar;

    @SerializedName("trainPathNumber")
    private String mTrainPathNumber;

    @SerializedName("materialType")
    private String mMaterialType;

    @SerializedName("headCarNumber")
    private String mHeadCarNumber;

    @SerializedName("tailCarNumber")
    private String mTailCarNumber;

    @SerializedName("couplingNumber")
    private String mCouplingNumber;

    @SerializedName("commercialStatus")
    @Nullable
    private CommercialStatus mCommercialStatus;

    public ExtendedTrainSchedule() {
        super();
    }

    public ArrayList<ServiceOnBoard> getBoardServices() {
        return this.mBoardServices;
    }

    public String[] getCirculationCalendar() {
        return mCirculationCalendar;
    }

    public String getCirculationInfo() {
        return this.mCirculationInfo;
    }

    @Nullable
    public CommercialStatus getCommercialStatus() {
        return this.mCommercialStatus;
    }

    public String getConveyor() {
        return this.mConveyor;
    }

    @Nullable
    public String getCouplingNumber() {
        return this.mCouplingNumber;
    }

    @Nullable
    public String getHeadCarNumber() {
        return this.mHeadCarNumber;
    }

    @Nullable
    public String getMaterialType() {
        return this.mMaterialType;
    }

    public ArrayList<Message> getMessages() {
        return this.mMessages;
    }

    @Nullable
    public String getPathNumber() {
        // An empty path number is reported as null, so "" and a missing key give the same result
        // to callers.
        return !TextUtils.isEmpty(this.mTrainPathNumber) ? this.mTrainPathNumber : null;
    }

    public ArrayList<Reservation> getReservations() {
        return this.mReservations;
    }

    @Nullable
    public String getTailCarNumber() {
        return this.mTailCarNumber;
    }

    public ArrayList<TrainStop> getTrainStops() {
        return this.mTrainStops;
    }

    /**
     * A composition needs the material type and both end car numbers; the coupling number is not
     * checked, so it may still be null when this returns true.
     */
    public boolean hasTrainComposition() {
        return this.mMaterialType != null && this.mHeadCarNumber != null && this.mTailCarNumber != null;
    }

    public void setBoardServices(ArrayList<ServiceOnBoard> boardServices) {
        this.mBoardServices = boardServices;
    }

    public void setCirculationInfo(String circulationInfo) {
        this.mCirculationInfo = circulationInfo;
    }

    public void setConveyor(String conveyor) {
        this.mConveyor = conveyor;
    }

    public void setMessages(ArrayList<Message> messages) {
        this.mMessages = messages;
    }

    public void setReservations(ArrayList<Reservation> reservations) {
        this.mReservations = reservations;
    }

    public void setTrainStops(ArrayList<TrainStop> trainStops) {
        this.mTrainStops = trainStops;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must come first because the Parcel constructor calls super(in) before it
        // reads anything of its own.
        super.writeToParcel(dest, flags);
        // writeTypedList also accepts a null list and records it, and createTypedArrayList then
        // gives null back, so a missing list stays null after the round trip.
        dest.writeTypedList(this.mMessages);
        dest.writeTypedList(this.mReservations);
        dest.writeString(this.mCirculationInfo);
        dest.writeString(this.mConveyor);
        dest.writeTypedList(this.mBoardServices);
        dest.writeTypedList(this.mTrainStops);
        dest.writeStringArray(this.mCirculationCalendar);
        dest.writeString(this.mTrainPathNumber);
        dest.writeString(this.mMaterialType);
        dest.writeString(this.mHeadCarNumber);
        dest.writeString(this.mTailCarNumber);
        dest.writeString(this.mCouplingNumber);
        // A null commercial status is written as a null parcelable and read back as null, which
        // matches its @Nullable annotation.
        dest.writeParcelable(this.mCommercialStatus, flags);
    }

    protected ExtendedTrainSchedule(Parcel in) {
        // The reads below must mirror the writes in writeToParcel one for one; adding a field
        // means adding it at the same position in both.
        super(in);
        this.mMessages = in.createTypedArrayList(Message.CREATOR);
        this.mReservations = in.createTypedArrayList(Reservation.CREATOR);
        this.mCirculationInfo = in.readString();
        this.mConveyor = in.readString();
        this.mBoardServices = in.createTypedArrayList(ServiceOnBoard.CREATOR);
        this.mTrainStops = in.createTypedArrayList(TrainStop.CREATOR);
        this.mCirculationCalendar = in.createStringArray();
        this.mTrainPathNumber = in.readString();
        this.mMaterialType = in.readString();
        this.mHeadCarNumber = in.readString();
        this.mTailCarNumber = in.readString();
        this.mCouplingNumber = in.readString();
        this.mCommercialStatus = in.readParcelable(CommercialStatus.class.getClassLoader());
    }
}
