/*
 * Describes one train run as returned in JSON: number, code, date, time to the train, origin and
 * destination with their former values, track, mode, flags, three event lists, line, company and
 * mission code. Gson fills it, and Android carries it as a Parcelable. writeToParcel and the
 * Parcel constructor process the fields in one fixed order. ExtendedTrainSchedule appends its own
 * fields after this block, so any change to this order also moves where the subclass data starts.
 */
package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LightTrainSchedule implements Parcelable {

    @SerializedName("adapted")
    private boolean mAdapted;

    @SerializedName("number")
    private String mNumber;

    @SerializedName("code")
    private String mCode;

    @SerializedName("date")
    private String mDate;

    /**
     * Primitive int and boolean fields default to 0 and false when the JSON key is missing, so a
     * missing value cannot be told apart from an explicit zero or false.
     */
    @SerializedName("time_to_train")
    private int mTimeToTrain;

    @SerializedName("destination")
    private String mDestination;

    @SerializedName("origine")
    private String mOrigin;

    @SerializedName("ancienneDestination")
    private String mOldDestination;

    @SerializedName("ancienneOrigine")
    private String mOldOrigin;

    @SerializedName("has_message")
    private boolean mHasMessage;

    @SerializedName("events")
    private List<Event> mEvents;

    @SerializedName("mode")
    private String mMode;

    @SerializedName("voie")
    private String mTrack;

    @SerializedName("isEstimated")
    private boolean mEstimated;

    @SerializedName("destinationEvents")
    private List<Event> mDestinationEvents;

    @SerializedName("origineEvents")
    private List<Event> mOriginEvents;

    /**
     * Line and company are nested Parcelables that may be null; each is written and read with its
     * own class loader.
     */
    @SerializedName("line")
    private LightTrainScheduleLine line;

    @SerializedName("company")
    private LightTrainScheduleCompany company;

    /**
     * The mission code, the former origin and the former destination have no setters, so they are
     * set only from JSON or from a parcel.
     */
    @SerializedName("codeMission")
    private String mCodeMission;

    public LightTrainSchedule() {

    }

    public String getCode() {
        return mCode;
    }

    @Nullable
    public String getCodeMission() {
        return mCodeMission;
    }

    public LightTrainScheduleCompany getCompany() {
        return company;
    }

    public String getDate() {
        return mDate;
    }

    public String getDestination() {
        return mDestination;
    }

    public List<Event> getDestinationEvents() {
        return mDestinationEvents;
    }

    public List<Event> getEvents() {
        return mEvents;
    }

    public LightTrainScheduleLine getLine() {
        return line;
    }

    /**
     * Underscores become spaces on read, for example "TRAIN_EXPRESS" gives "TRAIN EXPRESS", and
     * null stays null. The stored value and the parcelled value keep their underscores.
     */
    public String getMode() {
        return mMode != null ? mMode.replace("_", " ") : null;
    }

    public String getNumber() {
        return mNumber;
    }

    public String getOldDestination() {
        return mOldDestination;
    }

    public String getOldOrigin() {
        return mOldOrigin;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public List<Event> getOriginEvents() {
        return mOriginEvents;
    }

    public int getTimeToTrain() {
        return mTimeToTrain;
    }

    public String getTrack() {
        return mTrack;
    }

    public boolean hasMessage() {
        return mHasMessage;
    }

    public boolean isAdapted() {
        return mAdapted;
    }

    public boolean isEstimated() {
        return mEstimated;
    }

    public void setAdapted(boolean adapted) {
        mAdapted = adapted;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setCompany(LightTrainScheduleCompany company) {
        this.company = company;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public void setDestination(String destination) {
        mDestination = destination;
    }

    public void setDestinationEvents(List<Event> destinationEvents) {
        mDestinationEvents = destinationEvents;
    }

    public void setEstimated(boolean estimated) {
        mEstimated = estimated;
    }

    public void setEvents(List<Event> events) {
        mEvents = events;
    }

    public void setHasMessage(boolean hasMessage) {
        mHasMessage = hasMessage;
    }

    public void setLine(LightTrainScheduleLine line) {
        this.line = line;
    }

    public void setMode(String mode) {
        mMode = mode;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public void setOrigin(String origin) {
        mOrigin = origin;
    }

    public void setOriginEvents(List<Event> originEvents) {
        mOriginEvents = originEvents;
    }

    public void setTimeToTrain(int timeToTrain) {
        mTimeToTrain = timeToTrain;
    }

    public void setTrack(String track) {
        mTrack = track;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as one byte each, 1 for true and 0 for false; the constructor
        // treats any non-zero byte as true.
        dest.writeByte(this.mAdapted ? (byte) 1 : (byte) 0);
        dest.writeString(this.mNumber);
        dest.writeString(this.mCode);
        dest.writeString(this.mDate);
        dest.writeInt(this.mTimeToTrain);
        dest.writeString(this.mDestination);
        dest.writeString(this.mOrigin);
        dest.writeString(this.mOldDestination);
        dest.writeString(this.mOldOrigin);
        dest.writeByte(this.mHasMessage ? (byte) 1 : (byte) 0);
        // The event lists may be null; writeTypedList records that, and createTypedArrayList then
        // reads null back.
        dest.writeTypedList(this.mEvents);
        dest.writeString(this.mMode);
        dest.writeString(this.mTrack);
        dest.writeByte(this.mEstimated ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mDestinationEvents);
        dest.writeTypedList(this.mOriginEvents);
        dest.writeParcelable(this.line, flags);
        dest.writeParcelable(this.company, flags);
        // The mission code is the last base field, and ExtendedTrainSchedule's data follows it
        // immediately in the parcel.
        dest.writeString(this.mCodeMission);
    }

    /**
     * Reads must follow writeToParcel exactly, field by field. A new field has to be added at the
     * same position in both methods, or this class and its subclass both read shifted data.
     */
    protected LightTrainSchedule(Parcel in) {
        this.mAdapted = in.readByte() != 0;
        this.mNumber = in.readString();
        this.mCode = in.readString();
        this.mDate = in.readString();
        this.mTimeToTrain = in.readInt();
        this.mDestination = in.readString();
        this.mOrigin = in.readString();
        this.mOldDestination = in.readString();
        this.mOldOrigin = in.readString();
        this.mHasMessage = in.readByte() != 0;
        this.mEvents = in.createTypedArrayList(Event.CREATOR);
        this.mMode = in.readString();
        this.mTrack = in.readString();
        this.mEstimated = in.readByte() != 0;
        this.mDestinationEvents = in.createTypedArrayList(Event.CREATOR);
        this.mOriginEvents = in.createTypedArrayList(Event.CREATOR);
        this.line = in.readParcelable(LightTrainScheduleLine.class.getClassLoader());
        this.company = in.readParcelable(LightTrainScheduleCompany.class.getClassLoader());
        this.mCodeMission = in.readString();
    }

    /**
     * This creator always builds a base LightTrainSchedule; a parcelled ExtendedTrainSchedule has
     * to be read with the subclass's own CREATOR.
     */
    public static final Parcelable.Creator<LightTrainSchedule> CREATOR = new Parcelable.Creator<LightTrainSchedule>() {
        @Override
        public LightTrainSchedule createFromParcel(Parcel source) {
            return new LightTrainSchedule(source);
        }

        @Override
        public LightTrainSchedule[] newArray(int size) {
            return new LightTrainSchedule[size];
        }
    };
}
