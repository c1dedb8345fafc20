package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model for a message attached to a station, a train or a route step
 */
public class Message implements Parcelable {

    /**
     * Title of the message
     */
    @SerializedName("title")
    private String mTitle;

    /**
     * Text of the message, may hold HTML
     */
    @SerializedName("text")
    private String mText;

    public String getTitle() {
        return mTitle;
    }

    public String getText() {
        return mText;
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTitle);
        dest.writeString(this.mText);
    }

    public Message() {
    }

    protected Message(Parcel in) {
        this.mTitle = in.readString();
        this.mText = in.readString();
    }
}
