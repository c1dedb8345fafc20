/*
 * Holds one itinerary: an adapted flag, arrival and departure strings, an integer duration and CO2
 * figure, and an ordered list of Step objects. Gson fills it from JSON, and it is passed through a
 * Parcel in the order flag, arrival, departure, duration, CO2, steps. The Parcel constructor must
 * read in exactly that order.
 */
package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Route implements Parcelable
{
	
	@SerializedName("adapted")
	private boolean mAdapted;
	
	@SerializedName("arrival")
	private String mArrival;
	
	@SerializedName("departure")
	private String mDeparture;
	
	/**
	 * This integer and CO2Emission keep 0 when their keys are absent from the JSON.
	 */
	@SerializedName("duration")
	private int mDuration;
	
	@SerializedName("CO2Emission")
	private int mCO2Emission;
	
	@SerializedName("steps")
	private ArrayList<Step> mSteps;
	
	public String getArrival()
	{
		return mArrival;
	}
	
	public int getCO2Emission()
	{
		return mCO2Emission;
	}
	
	public String getDeparture()
	{
		return mDeparture;
	}
	
	public int getDuration()
	{
		return mDuration;
	}
	
	/**
	 * Returns the stored list itself, not a copy, so changes made by a caller show up in this
	 * route.
	 */
	public ArrayList<Step> getSteps()
	{
		return mSteps;
	}
	
	public boolean isAdapted()
	{
		return mAdapted;
	}
	
	public void setAdapted(boolean adapted)
	{
		mAdapted = adapted;
	}
	
	public void setArrival(String arrival)
	{
		mArrival = arrival;
	}
	
	public void setCO2Emission(int cO2Emission)
	{
		mCO2Emission = cO2Emission;
	}
	
	public void setDeparture(String departure)
	{
		mDeparture = departure;
	}
	
	public void setDuration(int duration)
	{
		mDuration = duration;
	}
	
	public void setSteps(ArrayList<Step> steps)
	{
		mSteps = steps;
	}
	
	
	public static final Parcelable.Creator<Route> CREATOR = new Parcelable.Creator<Route>()
	{
		@Override
		public Route createFromParcel(Parcel in)
		{
			return new Route(in);
		}
		
		@Override
		public Route[] newArray(int size)
		{
			return new Route[size];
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
		// Writes the flag as byte 1 or 0. The constructor reads any nonzero byte as true.
		dest.writeByte(mAdapted ? (byte) 1 : (byte) 0);
		dest.writeString(mArrival);
		dest.writeString(mDeparture);
		dest.writeInt(mDuration);
		dest.writeInt(mCO2Emission);
		// Each Step is written with its own writeToParcel. A null list is written as -1 and comes
		// back as null through createTypedArrayList.
		dest.writeTypedList(mSteps);
	}
	
	public Route()
	{
	}
	
	protected Route(Parcel in)
	{
		mAdapted = in.readByte() != 0;
		mArrival = in.readString();
		mDeparture = in.readString();
		mDuration = in.readInt();
		mCO2Emission = in.readInt();
		mSteps = in.createTypedArrayList(Step.CREATOR);
	}
}
