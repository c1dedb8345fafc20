/*
 * Describes one leg of a journey as parsed by Gson. A leg has a mode and wording, line, direction,
 * duration, an adapted flag, messages, departure and arrival circulations, and line colors kept as
 * strings. getTexLineColor and getBackgourndLineColor turn those strings into Android color ints.
 * When a string is missing or unparseable they fall back to black for text and transparent for
 * background. As a Parcelable, writeToParcel and the Parcel constructor must agree on field order,
 * and nested messages and circulations travel through their own Parcelable code.
 */
package com.solsafen.core.ws.models;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Step implements Parcelable {

    /**
     * Fallback colors parsed by Color.parseColor. The transparent one is in #AARRGGBB form with
     * alpha 00, so it draws nothing.
     */
    static String COLOR_BLACK = "#000000";
    static String COLOR_TRANSPARENT = "#00ffffff";

    @SerializedName("adapted")
    private boolean mAdapted;
    @SerializedName("duration")
    private int mDuration;
    @SerializedName("type")
    private String mType;
    @SerializedName("conveyor")
    private String mConveyor;
    @SerializedName("modeType")
    private String mModeType;
    @SerializedName("modeWording")
    private String mModeWording;
    @SerializedName("number")
    private String mNumber;
    @SerializedName("code")
    private String mCode;
    @SerializedName("direction")
    private String mDirection;

    @SerializedName("messages")
    private ArrayList<Message> mMessages;

    @SerializedName("departure")
    private LightCirculation mDeparture;
    @SerializedName("arrival")
    private LightCirculation mArrival;
    @SerializedName("marque")
    private String mBrand;

    /**
     * The key "codeCouleur" fills mTextLineColor and "codeCouleurTexte" fills
     * mBackgroundLineColor, and each color getter reads its field as mapped here.
     */
    @SerializedName("codeLigne")
    private String mLine;
    @SerializedName("codeCouleur")
    private String mTextLineColor;
    @SerializedName("codeCouleurTexte")
    private String mBackgroundLineColor;

    @SerializedName("trainPathNumber")
    private String mTrainPathNumber;

    @SerializedName("codeMission")
    private String mCodeMission;


    public Step() {

    }

    public LightCirculation getArrival() {
        return mArrival;
    }

    /**
     * A null string is turned into the same exception Color.parseColor throws for a bad string, so
     * both cases share one fallback path. Example: "#1E90FF" returns its color int, while null or
     * "#12" returns the transparent color from COLOR_TRANSPARENT.
     */
    public int getBackgourndLineColor() {

        try {
            if (mBackgroundLineColor == null) {
                throw new IllegalArgumentException("Unknown color");
            }
            return Color.parseColor(mBackgroundLineColor);

        } catch (IllegalArgumentException exception) {
            // handles if backend hasn't provided us with full color information
            return Color.parseColor(Step.COLOR_TRANSPARENT);

        }
    }

    public String getBrand() {
        return mBrand;
    }

    public String getCode() {
        return mCode;
    }

    /**
     * The mission code and train path number may be absent from the JSON and then stay null.
     */
    @Nullable
    public String getCodeMission() {
        return mCodeMission;
    }

    public String getConveyor() {
        return mConveyor;
    }

    public LightCirculation getDeparture() {
        return mDeparture;
    }

    public String getDirection() {
        return mDirection;
    }

    public int getDuration() {
        return mDuration;
    }

    public String getLine() {
        return mLine;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this Step; it may be null
     * when the key was absent.
     */
    public ArrayList<Message> getMessages() {
        return mMessages;
    }

    public String getModeType() {
        return mModeType;
    }

    public String getModeWording() {
        return mModeWording;
    }

    public String getNumber() {
        return mNumber;
    }

    /**
     * Uses the same fallback scheme as the background color but defaults to black when no usable
     * color string is present.
     */
    public int getTexLineColor() {

        try {
            if (mTextLineColor == null) {

                throw new IllegalArgumentException("Unknown color");

            }
            return Color.parseColor(mTextLineColor);

        } catch (IllegalArgumentException exception) {
            // handles if backend hasn't provided us with full color information
            return Color.parseColor(Step.COLOR_BLACK);
        }
    }

    @Nullable
    public String getTrainPathNumber() {
        return mTrainPathNumber;
    }

    public String getType() {
        return mType;
    }

    public boolean isAdapted() {
        return mAdapted;
    }

    public void setAdapted(boolean adapted) {
        mAdapted = adapted;
    }

    public void setArrival(LightCirculation arrival) {
        mArrival = arrival;
    }

    /**
     * Color setters store strings unchecked; an invalid value only shows up when a color getter
     * parses it and falls back.
     */
    public void setBackgroundLineColor(String backgroundLineColor) {
        mBackgroundLineColor = backgroundLineColor;
    }

    public void setBrand(String brand) {
        mBrand = brand;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setConveyor(String conveyor) {
        mConveyor = conveyor;
    }

    public void setDeparture(LightCirculation departure) {
        mDeparture = departure;
    }

    public void setDirection(String direction) {
        mDirection = direction;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setLine(String line) {
        mLine = line;
    }

    public void setMessages(ArrayList<Message> messages) {
        mMessages = messages;
    }

    public void setModeType(String modeType) {
        mModeType = modeType;
    }

    public void setModeWording(String modeWording) {
        mModeWording = modeWording;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public void setTextLineColor(String textLineColor) {
        mTextLineColor = textLineColor;
    }

    public void setType(String type) {
        mType = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the format the Parcel constructor reads. Messages go through
     * writeTypedList, which also records a null list. Both circulations go through
     * writeParcelable, which stores their class name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.mAdapted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mDuration);
        dest.writeString(this.mType);
        dest.writeString(this.mConveyor);
        dest.writeString(this.mModeType);
        dest.writeString(this.mModeWording);
        dest.writeString(this.mNumber);
        dest.writeString(this.mCode);
        dest.writeString(this.mDirection);
        dest.writeTypedList(this.mMessages);
        dest.writeParcelable(this.mDeparture, flags);
        dest.writeParcelable(this.mArrival, flags);
        dest.writeString(this.mBrand);
        dest.writeString(this.mLine);
        // Null colors are replaced by the fallback strings, so after a Parcel round trip these
        // fields hold "#000000" and "#00ffffff" instead of null. The getters return the same
        // colors either way.
        dest.writeString(mTextLineColor == null ? COLOR_BLACK : mTextLineColor);
        dest.writeString(mBackgroundLineColor == null ? COLOR_TRANSPARENT : mBackgroundLineColor);
        dest.writeString(this.mTrainPathNumber);
        dest.writeString(this.mCodeMission);
    }

    protected Step(Parcel in) {
        this.mAdapted = in.readByte() != 0;
        this.mDuration = in.readInt();
        this.mType = in.readString();
        this.mConveyor = in.readString();
        this.mModeType = in.readString();
        this.mModeWording = in.readString();
        this.mNumber = in.readString();
        this.mCode = in.readString();
        this.mDirection = in.readString();
        // Message.CREATOR rebuilds each message. The class loader of LightCirculation lets
        // readParcelable find the class that writeParcelable recorded.
        this.mMessages = in.createTypedArrayList(Message.CREATOR);
        this.mDeparture = in.readParcelable(LightCirculation.class.getClassLoader());
        this.mArrival = in.readParcelable(LightCirculation.class.getClassLoader());
        this.mBrand = in.readString();
        this.mLine = in.readString();
        this.mTextLineColor = in.readString();
        this.mBackgroundLineColor = in.readString();
        this.mTrainPathNumber = in.readString();
        this.mCodeMission = in.readString();
    }

    /**
     * Android uses this to rebuild a Step from a Parcel and to allocate Step arrays.
     */
    public static final Parcelable.Creator<Step> CREATOR = new Parcelable.Creator<Step>() {
        @Override
        public Step createFromParcel(Parcel source) {
            return new Step(source);
        }

        @Override
        public Step[] newArray(int size) {
            return new Step[size];
        }
    };
}
