/*
 * Holds six text fields for another application, filled by Gson or by the Parcel constructor.
 * There are no setters, so after creation the values can come only from JSON or from a Parcel. The
 * write and read methods handle the six strings in one fixed order: title, content, logo URL,
 * active, deep link, MDM URL.
 */
package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OtherApplication implements Parcelable
{
	
	@SerializedName("title")
	private String mTitle;
	
	@SerializedName("content")
	private String mContent;
	
	@SerializedName("logoUrl")
	private String mLogoUrl;
	
	/**
	 * Kept as a String, not a boolean, so callers must compare the text themselves.
	 */
	@SerializedName("active")
	private String mActive;
	
	/**
	 * This key and the next one name the Android-specific entries in the JSON.
	 */
	@SerializedName("deepLink_Android")
	private String mDeepLink;
	
	@SerializedName("url_mdm_Android")
	private String mUrlMdm;
	
	public String getActive()
	{
		return mActive;
	}
	
	public String getContent()
	{
		return mContent;
	}
	
	public String getDeepLink()
	{
		return mDeepLink;
	}
	
	public String getLogoUrl()
	{
		return mLogoUrl;
	}
	
	public String getTitle()
	{
		return mTitle;
	}
	
	public String getUrlMdm()
	{
		return mUrlMdm;
	}
	
	public static final Creator<OtherApplication> CREATOR = new Creator<OtherApplication>()
	{
		@Override
		public OtherApplication createFromParcel(Parcel in)
		{
			return new OtherApplication(in);
		}
		
		@Override
		public OtherApplication[] newArray(int size)
		{
			return new OtherApplication[size];
		}
	};
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The order of these six writes must match the reads in the Parcel constructor exactly. A
		// field added in only one of the two places shifts every string after it.
		dest.writeString(this.mTitle);
		dest.writeString(this.mContent);
		dest.writeString(this.mLogoUrl);
		dest.writeString(this.mActive);
		dest.writeString(this.mDeepLink);
		dest.writeString(this.mUrlMdm);
	}
	
	protected OtherApplication(Parcel in)
	{
		this.mTitle = in.readString();
		this.mContent = in.readString();
		this.mLogoUrl = in.readString();
		this.mActive = in.readString();
		this.mDeepLink = in.readString();
		this.mUrlMdm = in.readString();
	}
	
}
