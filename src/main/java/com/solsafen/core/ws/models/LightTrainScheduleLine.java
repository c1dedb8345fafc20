/*
 * Holds one line's code and its color object, filled by Gson from the JSON keys "code" and
 * "color", and carries both between Android components as a Parcelable. A Parcel holds no field
 * names, so writeToParcel and the Parcel constructor must handle the same fields in the same
 * order: the code string first, then the nested color.
 */
package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LightTrainScheduleLine implements Parcelable
{
	
	@SerializedName("code")
	private String code;
	
	@SerializedName("color")
	private LightTrainScheduleColor color;
	
	public String getCode()
	{
		return code;
	}
	
	public LightTrainScheduleColor getColor()
	{
		return color;
	}
	
	public void setCode(String code)
	{
		this.code = code;
	}
	
	public void setColor(LightTrainScheduleColor color)
	{
		this.color = color;
	}
	
	
	public static final Parcelable.Creator<LightTrainScheduleLine> CREATOR = new Parcelable.Creator<LightTrainScheduleLine>()
	{
		@Override
		public LightTrainScheduleLine createFromParcel(Parcel in)
		{
			return new LightTrainScheduleLine(in);
		}
		
		@Override
		public LightTrainScheduleLine[] newArray(int size)
		{
			return new LightTrainScheduleLine[size];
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
		dest.writeString(this.code);
		// writeParcelable also records the color's class, which readParcelable needs to rebuild
		// it.
		dest.writeParcelable(this.color, flags);
	}
	
	protected LightTrainScheduleLine(Parcel in)
	{
		this.code = in.readString();
		// The class loader passed here must be able to load LightTrainScheduleColor, or the nested
		// object cannot be rebuilt.
		this.color = in.readParcelable(LightTrainScheduleColor.class.getClassLoader());
	}
	
}
