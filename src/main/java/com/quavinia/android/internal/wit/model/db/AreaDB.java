/*
 * Realm record of an area with a displayed label, a formatted label and a region flag, which can
 * also be passed between Android components as a Parcelable. The public getLabel and setLabel read
 * and write the displayedWording field, and the field-name constants hold those stored names as
 * text for queries.
 */
package com.quavinia.android.internal.wit.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class AreaDB extends RealmObject implements Parcelable {

    public static final String FORMATTED_LABEL_FIELDNAME = "formattedWording";
    @Ignore public static final String IS_REGION_FIELDNAME = "isRegion";
    /**
     * Names the field behind getLabel, not a field called label.
     */
    @PrimaryKey public static final String LABEL_FIELDNAME = "displayedWording";

    private String displayedWording;
    private String formattedWording;
    private boolean isRegion;

    public AreaDB() {}

    public String getFormattedWording() {
        return formattedWording;
    }

    public String getLabel() {
        return displayedWording;
    }

    public boolean isRegion() {
        return isRegion;
    }

    public void setFormattedWording(String formattedWording) {
        this.formattedWording = formattedWording;
    }

    public void setLabel(String label) {
        displayedWording = label;
    }

    public void setRegion(boolean region) {
        isRegion = region;
    }

    //region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayedWording);
        dest.writeString(formattedWording);
        // The flag travels as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(isRegion ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the two strings and the byte in the order writeToParcel wrote them; changing one order
     * without the other swaps the labels.
     */
    protected AreaDB(Parcel in) {
        displayedWording = in.readString();
        formattedWording = in.readString();
        isRegion = in.readByte() != 0;
    }

    public static final Creator<AreaDB> CREATOR = new Creator<AreaDB>() {
        @Override
        public AreaDB createFromParcel(Parcel in) {
            return new AreaDB(in);
        }

        @Override
        public AreaDB[] newArray(int size) {
            return new AreaDB[size];
        }
    };

    //endregion Parcelable
}
