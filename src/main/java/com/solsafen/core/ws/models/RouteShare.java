/*
 * Holds a route prepared for sharing. Compared with Route, it keeps names and dates for both the
 * departure and the arrival ends, and has the same flag, duration, CO2 and step list. Gson fills
 * it from the keys shown on each field, and it is passed through a Parcel. The write order is
 * flag, arrival date, arrival name, departure name, departure date, duration, CO2, steps. The
 * Parcel constructor reads in exactly that order.
 */
package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RouteShare implements Parcelable
{

    /**
     * A share-type tag. No code in this class reads it.
     */
    public final static String TYPE_SHARE_ROUTE = "ro";

    @SerializedName("adapted")
    private boolean mAdapted;

    /**
     * These four text fields map to separate JSON keys. The arrival pair is written to the Parcel
     * date first, then name. The departure pair is written name first, then date.
     */
    @SerializedName("arrivalDate")
    private String mArrivalDate;

    @SerializedName("arrivalName")
    private String mArrivalName;

    @SerializedName("departureName")
    private String mDepartureName;

    @SerializedName("departureDate")
    private String mDepartureDate;

    /**
     * Integer fields keep 0 when their JSON keys are missing.
     */
    @SerializedName("duration")
    private int mDuration;

    @SerializedName("CO2Emission")
    private int mCO2Emission;

    /**
     * A typed list of Step objects. Its elements go through Step.CREATOR on read, and a null list
     * survives the Parcel round trip as null.
     */
    @SerializedName("steps")
    private ArrayList<Step> mSteps;

    public String getArrivalDate()
    {
        return mArrivalDate;
    }

    public String getArrivalName()
    {
        return mArrivalName;
    }

    public int getCO2Emission()
    {
        return mCO2Emission;
    }

    public String getDepartureDate()
    {
        return mDepartureDate;
    }

    public String getDepartureName()
    {
        return mDepartureName;
    }

    public int getDuration()
    {
        return mDuration;
    }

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

    public void setArrivalDate(String arrivalDate)
    {
        mArrivalDate = arrivalDate;
    }

    public void setArrivalName(String arrivalName)
    {
        mArrivalName = arrivalName;
    }

    public void setCO2Emission(int cO2Emission)
    {
        mCO2Emission = cO2Emission;
    }

    public void setDepartureDate(String departureDate)
    {
        mDepartureDate = departureDate;
    }

    public void setDepartureName(String departureName)
    {
        mDepartureName = departureName;
    }

    public void setDuration(int duration)
    {
        mDuration = duration;
    }

    public void setSteps(ArrayList<Step> steps)
    {
        mSteps = steps;
    }

    public static final Parcelable.Creator<RouteShare> CREATOR = new Parcelable.Creator<RouteShare>()
    {
        @Override
        public RouteShare createFromParcel(Parcel in)
        {
            return new RouteShare(in);
        }

        @Override
        public RouteShare[] newArray(int size)
        {
            return new RouteShare[size];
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
        // The cast wraps the whole conditional, but the result is the same byte 1 or 0 as in the
        // other models. The reader treats any nonzero byte as true.
        dest.writeByte((byte) (mAdapted ? 1 : 0));
        dest.writeString(mArrivalDate);
        dest.writeString(mArrivalName);
        // Departure name comes before departure date here, the reverse of the arrival pair. Any
        // change to this order must be copied to the Parcel constructor.
        dest.writeString(mDepartureName);
        dest.writeString(mDepartureDate);
        dest.writeInt(mDuration);
        dest.writeInt(mCO2Emission);
        dest.writeTypedList(mSteps);
    }

    public RouteShare()
    {
    }

    /**
     * This Parcel constructor is public, unlike the protected ones in the sibling models. It must
     * mirror writeToParcel field by field. If the reads get out of step, a string can end up in
     * the wrong field, or the later int and list reads can return wrong values.
     */
    public RouteShare(Parcel in)
    {
        mAdapted = in.readByte() != 0;
        mArrivalDate = in.readString();
        mArrivalName = in.readString();
        mDepartureName = in.readString();
        mDepartureDate = in.readString();
        mDuration = in.readInt();
        mCO2Emission = in.readInt();
        mSteps = in.createTypedArrayList(Step.CREATOR);
    }
}
