package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model for an information notice: traffic info, railwork, forecast or express alert
 */
public class Information implements Parcelable {

    /**
     * Title of the notice, may hold HTML
     */
    @SerializedName("title")
    private String mTitle;

    /**
     * Text of the notice, may hold HTML
     */
    @SerializedName("content")
    private String mContent;

    /**
     * Address of the notice's page or document
     */
    @SerializedName("url")
    private String mUrl;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getContent() {
        return mContent;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public static final Parcelable.Creator<Information> CREATOR = new Parcelable.Creator<Information>() {
        @Override
        public Information createFromParcel(Parcel source) {
            return new Information(source);
        }

        @Override
        public Information[] newArray(int size) {
            return new Information[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTitle);
        dest.writeString(this.mContent);
        dest.writeString(this.mUrl);
    }

    public Information() {
    }

    protected Information(Parcel in) {
        this.mTitle = in.readString();
        this.mContent = in.readString();
        this.mUrl = in.readString();
    }
}
