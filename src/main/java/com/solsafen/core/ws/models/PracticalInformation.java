/*
 * Groups two lists, on-board services and reservations, and passes them through a Parcel. The
 * lists are written and read in a fixed order: services first, then reservations. Each element
 * goes through its own class's writeToParcel and CREATOR.
 */
package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PracticalInformation implements Parcelable
{
	private List<ServiceOnBoard> mServicesOnBoard;
	
	private List<Reservation> mReservations;
	
	public List<Reservation> getReservations()
	{
		return mReservations;
	}
	
	public List<ServiceOnBoard> getServicesOnBoard()
	{
		return mServicesOnBoard;
	}
	
	public void setReservations(List<Reservation> reservations)
	{
		mReservations = reservations;
	}
	
	public void setServicesOnBoard(List<ServiceOnBoard> servicesOnBoard)
	{
		mServicesOnBoard = servicesOnBoard;
	}
	
	public static final Parcelable.Creator<PracticalInformation> CREATOR = new Parcelable.Creator<PracticalInformation>()
	{
		@Override
		public PracticalInformation createFromParcel(Parcel in)
		{
			return new PracticalInformation(in);
		}
		
		@Override
		public PracticalInformation[] newArray(int size)
		{
			return new PracticalInformation[size];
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
		dest.writeTypedList(mServicesOnBoard);
		dest.writeTypedList(mReservations);
	}
	
	/**
	 * Leaves both lists null until the setters are called. A null list is written as -1 and read
	 * back as null.
	 */
	public PracticalInformation()
	{
	}
	
	protected PracticalInformation(Parcel in)
	{
		mServicesOnBoard = in.createTypedArrayList(ServiceOnBoard.CREATOR);
		mReservations = in.createTypedArrayList(Reservation.CREATOR);
	}
}
