/*
 * Holds the name of the application an event is published for. Gson reads it from the JSON "name"
 * field, and it is passed between Android components as a Parcelable. Equality, hash code and text
 * form all depend on the name alone, and the parcel carries only that one string.
 */
package com.solsafen.core.ws.models.shiva;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Application an event is published for.
 */
public class ShivaEventApplication implements Parcelable {

    @SerializedName("name")
    private String name = null;

    /**
     * Get name.
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes instead of using instanceof means a subclass instance never
        // equals this class, even with the same name.
        if (o == null || ShivaEventApplication.class != o.getClass()) {
            return false;
        }
        // Objects.equals treats two null names as equal.
        return Objects.equals(this.name, ((ShivaEventApplication) o).name);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects hash alike,
        // including those with null names.
        return Objects.hash(name);
    }

    @Override
    public String toString() {
        return "class ShivaEventApplication {\n"
                + "    name: " + name + "\n"
                + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read fields in this same order, so adding a field means
        // changing both.
        dest.writeString(name);
    }

    public ShivaEventApplication() {
    }

    protected ShivaEventApplication(Parcel in) {
        name = in.readString();
    }

    public static final Creator<ShivaEventApplication> CREATOR = new Creator<ShivaEventApplication>() {
        @Override
        public ShivaEventApplication createFromParcel(Parcel in) {
            return new ShivaEventApplication(in);
        }

        @Override
        public ShivaEventApplication[] newArray(int size) {
            return new ShivaEventApplication[size];
        }
    };
}
