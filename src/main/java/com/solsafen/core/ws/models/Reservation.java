/*
 * Holds a reservation entry with a name, a category and an applicable flag, filled by Gson and
 * passed through a Parcel. The Parcel order is name, category, then the flag as one byte, and the
 * read constructor follows the same order.
 */
package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Reservation implements Parcelable
{
	
	@SerializedName("name")
	private String mName;
	
	/**
	 * The JSON key is "class", a Java keyword that cannot be a field name, so the value is stored
	 * as mCategory.
	 */
	@SerializedName("class")
	private String mCategory;
	
	@SerializedName("applicable")
	private boolean mApplicable;
	
	public String getCategory()
	{
		return mCategory;
	}
	
	public String getName()
	{
		return mName;
	}
	
	public boolean isApplicable()
	{
		return mApplicable;
	}
	
	public void setApplicable(boolean applicable)
	{
		mApplicable = applicable;
	}
	
	public void setCategory(String category)
	{
		mCategory = category;
	}
	
	public void setName(String name)
	{
		mName = name;
	}
	
	
	public static final Parcelable.Creator<Reservation> CREATOR = new Parcelable.Creator<Reservation>()
	{
		@Override
		public Reservation createFromParcel(Parcel in)
		{
			return new Reservation(in);
		}
		
		@Override
		public Reservation[] newArray(int size)
		{
			return new Reservation[size];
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
		dest.writeString(mName);
		dest.writeString(mCategory);
		// Parcel has no direct boolean method in this code, so the flag is written as byte 1 or 0.
		dest.writeByte(mApplicable ? (byte) 1 : (byte) 0);
	}
	
	public Reservation()
	{
	}
	
	protected Reservation(Parcel in)
	{
		mName = in.readString();
		mCategory = in.readString();
		// Any nonzero byte is read as true, which matches the 1/0 written above.
		mApplicable = in.readByte() != 0;
	}
}
