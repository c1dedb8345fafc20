/*
 * Holds a label and a list of Event objects from the JSON keys "libelle" and "type", and can be
 * passed through a Parcel. The label is written first and the typed list second, and the Parcel
 * constructor reads them back in that same order.
 */
package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OldStation implements Parcelable
{
	
	@SerializedName("libelle")
	private String mLabel;
	
	/**
	 * The JSON key "type" fills a list of events, not a single type value.
	 */
	@SerializedName("type")
	private List<Event> mEvents;
	
	public List<Event> getmEvents()
	{
		return mEvents;
	}
	
	public String getmLabel()
	{
		return mLabel;
	}
	
	public void setmEvents(List<Event> mEvents)
	{
		this.mEvents = mEvents;
	}
	
	public void setmLabel(String mLabel)
	{
		this.mLabel = mLabel;
	}
	
	public static final Parcelable.Creator<OldStation> CREATOR = new Parcelable.Creator<OldStation>()
	{
		public OldStation createFromParcel(Parcel in)
		{
			return new OldStation(in);
		}
		
		public OldStation[] newArray(int size)
		{
			return new OldStation[size];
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
		
		dest.writeString(mLabel);
		// writeTypedList writes -1 for a null list, and createTypedArrayList then reads it back as
		// null, so a missing list stays missing after the round trip.
		dest.writeTypedList(mEvents);
	}
	
	public OldStation()
	{
	}
	
	protected OldStation(Parcel in)
	{
		mLabel = in.readString();
		// Each element is rebuilt through Event.CREATOR, so Event must write and read its own
		// fields in matching order.
		mEvents = in.createTypedArrayList(Event.CREATOR);
	}
}
