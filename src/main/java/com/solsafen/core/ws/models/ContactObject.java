package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model for contact information
 */

public class ContactObject implements Parcelable {
    /**
     * Defaults to 0 when the JSON has no "id" key.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("region")
    private String region;

    @SerializedName("libelle")
    private String libelle;

    @SerializedName("tel")
    private String tel;

    @SerializedName("image")
    private String imageUrl;

    @SerializedName("details")
    private String details;

    public ContactObject() {
    }

    /**
     * Return details about contact point
     *
     * @return contact point details
     */
    public String getDetails() {
        return details;
    }

    /**
     * Return Id of contact point
     *
     * @return contact point id
     */
    public int getId() {
        return id;
    }

    /**
     * Return contact point image url
     *
     * @return contact point image url
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * return label of contact point
     *
     * @return label of contact point
     */
    public String getLibelle() {
        return libelle;
    }

    /**
     * Return region of contact point
     *
     * @return region of contact point
     */
    public String getRegion() {
        return region;
    }

    /**
     * Return phone number of contact point
     *
     * @return phone number of contact point
     */
    public String getTel() {
        return tel;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Required by Parcelable so the platform can rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<ContactObject> CREATOR = new Parcelable.Creator<ContactObject>() {
        @Override
        public ContactObject createFromParcel(Parcel source) {
            return new ContactObject(source);
        }

        @Override
        public ContactObject[] newArray(int size) {
            return new ContactObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor exactly: id, region, libelle, tel,
        // imageUrl, details. A new field has to be written and read at the same position in both
        // places.
        dest.writeInt(this.id);
        dest.writeString(this.region);
        dest.writeString(this.libelle);
        dest.writeString(this.tel);
        dest.writeString(this.imageUrl);
        dest.writeString(this.details);
    }

    /**
     * Reads in writeToParcel's order. The int comes first, so any mismatch would shift every
     * string that follows into the wrong field.
     */
    protected ContactObject(Parcel in) {
        this.id = in.readInt();
        this.region = in.readString();
        this.libelle = in.readString();
        this.tel = in.readString();
        this.imageUrl = in.readString();
        this.details = in.readString();
    }
}
