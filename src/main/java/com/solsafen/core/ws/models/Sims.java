/*
 * Holds one item's name, link and two image strings as parsed by Gson, with plain getters and
 * setters.
 */
package com.solsafen.core.ws.models;

import com.google.gson.annotations.SerializedName;

/**
 * Sims data model
 *
 */
public class Sims {

    @SerializedName("image")
    private String mImage;
    @SerializedName("image_small")
    private String mImageSmall;
    @SerializedName("name")
    private String mName;
    @SerializedName("url")
    private String mUrl;

    // Methods
    public boolean equals(Sims obj) {
        // Two items match when their image strings match, with two nulls counting as equal. Name,
        // link and small image are ignored, and obj itself must not be null.
        return getImage() == null ? obj.getImage() == null : getImage().equals(obj.getImage());
    }

    public String getImage() {
        return mImage;
    }

    public String getName() {
        return mName;
    }

    public String getSmallImage() {
        return mImageSmall;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSmallImage(String smallImage) {
        mImageSmall = smallImage;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
