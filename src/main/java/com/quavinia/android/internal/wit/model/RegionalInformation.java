/*
 * Pairs one area with a list of information items and carries both across Android parcels. Either
 * part may be null: the empty constructor leaves both unset and the one-argument constructor sets
 * only the area. The label getters shield callers from a missing area, and writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.quavinia.android.internal.wit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsafen.core.ws.models.Information;
import com.quavinia.android.internal.wit.model.db.AreaDB;

import java.util.List;

public class RegionalInformation implements Parcelable{
    
    private AreaDB mArea;
    private List<Information> mInformationList;

    public RegionalInformation() {
    }

    public RegionalInformation(AreaDB area) {
        mArea = area;
    }
    
    public RegionalInformation(AreaDB area, List<Information> informationList) {
        mArea = area;
        mInformationList = informationList;
    }
    
    public AreaDB getArea() {
        return mArea;
    }

    /**
     * Returns null instead of throwing when no area is set; getAreaLabel behaves the same way.
     */
    public String getAreaFormattedLabel() {
        return (mArea != null) ? mArea.getFormattedWording() : null;
    }

    public String getAreaLabel() {
        return (mArea != null) ? mArea.getLabel() : null;
    }

    public List<Information> getInformationList() {
        return mInformationList;
    }

    public void setArea(AreaDB area) {
        mArea = area;
    }

    public void setInformationList(List<Information> informationList) {
        mInformationList = informationList;
    }

    //region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mArea, flags);
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null, so an unset list survives the round trip.
        dest.writeTypedList(mInformationList);
    }


    protected RegionalInformation(Parcel in) {
        mArea = in.readParcelable(AreaDB.class.getClassLoader());
        mInformationList = in.createTypedArrayList(Information.CREATOR);
    }

    public static final Creator<RegionalInformation> CREATOR = new Creator<RegionalInformation>() {
        @Override
        public RegionalInformation createFromParcel(Parcel in) {
            return new RegionalInformation(in);
        }

        @Override
        public RegionalInformation[] newArray(int size) {
            return new RegionalInformation[size];
        }
    };

    //endregion Parcelable
    
}
