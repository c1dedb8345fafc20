/*
 * Models an event with an id, start and end dates, an application, a type, a message and a
 * nullable blocking flag, mapped from JSON through @SerializedName. Each field has a fluent method
 * that sets it and returns this for chaining, plus a plain getter and setter. equals, hashCode and
 * toString all use the same seven fields. The Parcelable code writes and reads the fields in its
 * own fixed order, which differs from their declaration order.
 */
package com.solsafen.core.ws.models.shiva;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

/**
 * Event object.
 */
public class ShivaEvent implements Parcelable {

    @SerializedName("id")
    private String id = null;

    @SerializedName("start")
    private Date start = null;

    @SerializedName("end")
    private Date end = null;

    @SerializedName("application")
    private ShivaEventApplication application = null;

    @SerializedName("type")
    private String type = null;

    @SerializedName("message")
    private String message = null;

    @SerializedName("blocking")
    private Boolean blocking = null;

    /**
     * Fluent setter: assigns the value and returns this, so calls chain, as in
     * event.id(a).type(b).
     */
    public ShivaEvent id(String id) {
        this.id = id;
        return this;
    }

    /**
     * Get id.
     *
     * @return id
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ShivaEvent start(Date start) {
        this.start = start;
        return this;
    }

    /**
     * Get start.
     *
     * @return start
     */
    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public ShivaEvent end(Date end) {
        this.end = end;
        return this;
    }

    /**
     * Get end.
     *
     * @return end
     */
    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public ShivaEvent application(ShivaEventApplication application) {
        this.application = application;
        return this;
    }

    /**
     * Get application.
     *
     * @return application
     */
    public ShivaEventApplication getApplication() {
        return application;
    }

    public void setApplication(ShivaEventApplication application) {
        this.application = application;
    }

    public ShivaEvent type(String type) {
        this.type = type;
        return this;
    }

    /**
     * Get type.
     *
     * @return type
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public ShivaEvent message(String message) {
        this.message = message;
        return this;
    }

    /**
     * Get message.
     *
     * @return message
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ShivaEvent blocking(Boolean blocking) {
        this.blocking = blocking;
        return this;
    }

    /**
     * Get blocking.
     *
     * @return blocking
     */
    public Boolean isBlocking() {
        return blocking;
    }

    public void setBlocking(Boolean blocking) {
        this.blocking = blocking;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Requires exactly the same class, so a subclass instance never equals a ShivaEvent even
        // when all fields match.
        if (o == null || ShivaEvent.class != o.getClass()) {
            return false;
        }
        ShivaEvent shivaEvent = (ShivaEvent) o;
        return Objects.equals(this.id, shivaEvent.id)
                && Objects.equals(this.start, shivaEvent.start)
                && Objects.equals(this.end, shivaEvent.end)
                && Objects.equals(this.application, shivaEvent.application)
                && Objects.equals(this.type, shivaEvent.type)
                && Objects.equals(this.message, shivaEvent.message)
                && Objects.equals(this.blocking, shivaEvent.blocking);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal events always produce equal hash
        // codes.
        return Objects.hash(id, start, end, application, type, message, blocking
        );
    }

    @Override
    public String toString() {
        return "class ShivaEvent {\n"
                + "    id: " + toIndentedString(id) + "\n"
                + "    start: " + toIndentedString(start) + "\n"
                + "    end: " + toIndentedString(end) + "\n"
                + "    application: " + toIndentedString(application) + "\n"
                + "    type: " + toIndentedString(type) + "\n"
                + "    message: " + toIndentedString(message) + "\n"
                + "    blocking: " + toIndentedString(blocking) + "\n"
                + "}";
    }

    /**
     * Convert the java.lang.Object to string with proper indented.
     *
     * @param o :
     * @return : String
     */
    private String toIndentedString(java.lang.Object o) {
        // For a nested value whose toString spans several lines, every line break is followed by
        // four spaces so that it stays indented under its field name; null prints as the text
        // null.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is id, application, message, blocking, start, end, type; the Parcel
     * constructor reads the values in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);

        dest.writeParcelable(application, flags);
        dest.writeString(message);
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (blocking == null ? 0 : blocking ? 1 : 2));

        // Dates are written as epoch milliseconds, with -1 marking a missing date.
        dest.writeLong(start != null ? start.getTime() : -1);
        dest.writeLong(end != null ? end.getTime() : -1);
        dest.writeString(type);
    }

    protected ShivaEvent(Parcel in) {
        id = in.readString();
        application = in.readParcelable(ShivaEventApplication.class.getClassLoader());
        message = in.readString();
        byte tmpBlocking = in.readByte();
        // Byte 0 restores null, 1 gives true, and any other value, normally 2, gives false.
        blocking = tmpBlocking == 0 ? null : tmpBlocking == 1;
        final long startTime = in.readLong();
        // A date stays null unless a value other than -1 was written; for example 0 becomes the
        // epoch instant.
        if (startTime != -1) {
            start = new Date(startTime);
        }
        final long endTime = in.readLong();
        if (endTime != -1) {
            end = new Date(endTime);
        }
        type = in.readString();
        // The type is lowercased on read, so an unparcelled event can differ in case from the JSON
        // value and, through equals, from the event it was written from.
        type = type == null ? null : type.toLowerCase();
    }

    /**
     * Creator the Parcel framework uses to rebuild events and arrays of them.
     */
    public static final Creator<ShivaEvent> CREATOR = new Creator<ShivaEvent>() {
        @Override
        public ShivaEvent createFromParcel(Parcel in) {
            return new ShivaEvent(in);
        }

        @Override
        public ShivaEvent[] newArray(int size) {
            return new ShivaEvent[size];
        }
    };

    /**
     * Upper-cases only the first character of type and lowercases the rest, so both abc and ABC
     * give Abc; type must be non-null and non-empty.
     */
    public String getTypeFormatted() {
        return type.substring(0, 1).toUpperCase() + type.substring(1).toLowerCase();
    }
}
