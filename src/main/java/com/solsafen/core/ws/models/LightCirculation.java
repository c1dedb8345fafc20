/*
 * Holds a light summary of one circulation: a date, a name, a single Event, its messages and a uic
 * string. Gson fills it from JSON, and Android carries it between components as a Parcelable.
 * writeToParcel and the Parcel constructor process the five fields in the same order, with the
 * nested event and messages parcelled through their own CREATORs.
 */
package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LightCirculation implements Parcelable {

    @SerializedName("date")
    private String mDate;

    @SerializedName("name")
    private String mName;

    @SerializedName("event")
    private Event mEvent;

    @SerializedName("messages")
    private List<Message> mMessages;

    @SerializedName("uic")
    private String mUic;

    public LightCirculation() {

    }

    public String getDate() {
        return mDate;
    }

    public Event getEvent() {
        return mEvent;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<Message> getMessages() {
        return mMessages;
    }

    public String getName() {
        return mName;
    }

    public String getUic() {
        return mUic;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public void setEvent(Event event) {
        mEvent = event;
    }

    public void setMessages(List<Message> messages) {
        mMessages = messages;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setUic(String uic) {
        mUic = uic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order date, name, event, messages, uic must match the read order in the
        // constructor below.
        dest.writeString(mDate);
        dest.writeString(mName);
        // A null event is written as a null parcelable and read back as null.
        dest.writeParcelable(mEvent, flags);
        dest.writeTypedList(mMessages);
        dest.writeString(mUic);
    }

    protected LightCirculation(Parcel in) {
        mDate = in.readString();
        mName = in.readString();
        // Event's class loader lets the parcel find the Event class and its CREATOR when it
        // rebuilds the nested object.
        mEvent = in.readParcelable(Event.class.getClassLoader());
        // A null message list written with writeTypedList comes back as null here, not as an empty
        // list.
        mMessages = in.createTypedArrayList(Message.CREATOR);
        mUic = in.readString();
    }

    public static final Parcelable.Creator<LightCirculation> CREATOR = new Parcelable.Creator<LightCirculation>() {
        @Override
        public LightCirculation createFromParcel(Parcel source) {
            return new LightCirculation(source);
        }

        @Override
        public LightCirculation[] newArray(int size) {
            return new LightCirculation[size];
        }
    };
}
