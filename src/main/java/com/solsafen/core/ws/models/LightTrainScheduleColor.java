/*
 * Holds a pair of color strings for a schedule line, one for the background and one for the text,
 * filled by Gson from the "background" and "text" keys. The strings are stored and returned
 * exactly as received, with no parsing. Only the Parcel constructor creates instances, and it
 * reads the background before the text, the same order writeToParcel uses.
 */
package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LightTrainScheduleColor implements Parcelable {
    @SerializedName("background")
    private String backgroundColorText;

    @SerializedName("text")
    private String colorText;

    /**
     * This is the only constructor in the class; there is no no-argument one.
     */
    protected LightTrainScheduleColor(Parcel in) {
        backgroundColorText = in.readString();
        colorText = in.readString();
    }

    public String getBackgroundColorText() {
        return backgroundColorText;
    }

    public String getColorText() {
        return colorText;
    }

    public void setBackgroundColorText(String backgroundColorText) {
        this.backgroundColorText = backgroundColorText;
    }

    public void setColorText(String colorText) {
        this.colorText = colorText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Background first and text second, matching the constructor's reads.
        dest.writeString(backgroundColorText);
        dest.writeString(colorText);
    }

    public static final Parcelable.Creator<LightTrainScheduleColor> CREATOR = new Parcelable.Creator<LightTrainScheduleColor>() {
        @Override
        public LightTrainScheduleColor createFromParcel(Parcel in) {
            return new LightTrainScheduleColor(in);
        }

        @Override
        public LightTrainScheduleColor[] newArray(int size) {
            return new LightTrainScheduleColor[size];
        }
    };
}
