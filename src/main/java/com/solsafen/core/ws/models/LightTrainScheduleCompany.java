/*
 * Holds a train company's brand code and brand label, filled by Gson and carried as a Parcelable
 * that writes and reads the code before the label. getBrandLabel falls back to the code when no
 * label was given, and it keeps that fallback in the field. Because of this, a later writeToParcel
 * writes the fallback label and not the empty one.
 */
package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class LightTrainScheduleCompany implements Parcelable {
    @SerializedName("brandCode")
    private String brandCode;

    @SerializedName("brandLabel")
    private String brandLabel;

    protected LightTrainScheduleCompany(Parcel in) {
        brandCode = in.readString();
        brandLabel = in.readString();
    }

    public String getBrandCode() {
        return brandCode;
    }

    /**
     * Example: if the label is null and the code is "ABC", the label becomes "ABC". A code of
     * "x:Branding" leaves the label null. The code is skipped only when it contains both ":" and
     * "Branding", so "Branding" alone is still used. An empty label and an empty code give back
     * the empty label.
     */
    public String getBrandLabel() {
        if (TextUtils.isEmpty(brandLabel)) {
            // Fall back to the brand code, unless it looks like a raw "...:Branding..." reference
            if (!TextUtils.isEmpty(brandCode) && (!brandCode.contains(":") || !brandCode.contains("Branding")))
                brandLabel = brandCode;
        }
        return brandLabel;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandLabel(String brandLabel) {
        this.brandLabel = brandLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandCode);
        dest.writeString(brandLabel);
    }

    public static final Parcelable.Creator<LightTrainScheduleCompany> CREATOR = new Parcelable.Creator<LightTrainScheduleCompany>() {
        @Override
        public LightTrainScheduleCompany createFromParcel(Parcel in) {
            return new LightTrainScheduleCompany(in);
        }

        @Override
        public LightTrainScheduleCompany[] newArray(int size) {
            return new LightTrainScheduleCompany[size];
        }
    };
}
