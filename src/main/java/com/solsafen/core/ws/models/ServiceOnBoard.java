/*
 * Holds one on-board service with a code, a name and an applicable flag, filled by Gson and passed
 * through a Parcel. Both Parcel methods use the order code, name, flag.
 */
package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ServiceOnBoard implements Parcelable
{
	
	@SerializedName("code")
	private String mCode;
	
	@SerializedName("name")
	private String mName;
	
	/**
	 * Primitive boolean: it is false when the JSON has no "applicable" key.
	 */
	@SerializedName("applicable")
	private boolean mApplicable;
	
	public String getCode()
	{
		return mCode;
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
	
	public void setCode(String code)
	{
		mCode = code;
	}
	
	public void setName(String name)
	{
		mName = name;
	}
	
	public static final Parcelable.Creator<ServiceOnBoard> CREATOR = new Parcelable.Creator<ServiceOnBoard>()
	{
		@Override
		public ServiceOnBoard createFromParcel(Parcel in)
		{
			return new ServiceOnBoard(in);
		}
		
		@Override
		public ServiceOnBoard[] newArray(int size)
		{
			return new ServiceOnBoard[size];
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
		dest.writeString(mCode);
		dest.writeString(mName);
		// The flag is stored as byte 1 or 0 because this code writes no boolean directly.
		dest.writeByte(mApplicable ? (byte) 1 : (byte) 0);
	}
	
	public ServiceOnBoard()
	{
	}
	
	protected ServiceOnBoard(Parcel in)
	{
		mCode = in.readString();
		mName = in.readString();
		// Any nonzero byte is read as true, so this works with the 1/0 encoding written above.
		mApplicable = in.readByte() != 0;
	}
}
