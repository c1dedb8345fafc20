/*
 * Holds a widget shortcut as a Realm object that is also Parcelable, so the same object can be
 * stored and also carried in an Android Parcel. writeToParcel and the Parcel constructor pass the
 * same fifteen fields in the same order, and the two must stay in step. Both public constructors
 * start position at -1. A shortcut's identity is its id alone: equals and hashCode both depend
 * only on that field.
 */
package com.quavinia.android.internal.wit.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Database object for widget shortcut
 *
 */
public class ShortcutDbObject extends RealmObject implements Parcelable {

    /**
     * Parcelable boiler plate code
     */
    public static final Creator<ShortcutDbObject> CREATOR = new Creator<ShortcutDbObject>() {
        @Override
        public ShortcutDbObject createFromParcel(Parcel in) {
            // Rebuilds the shortcut through the protected Parcel constructor, which reads the
            // fields in the order writeToParcel wrote them.
            return new ShortcutDbObject(in);
        }

        @Override
        public ShortcutDbObject[] newArray(int size) {
            return new ShortcutDbObject[size];
        }
    };
    /**
     * The value "position" must match the name of the position field.
     */
    @Ignore
    public static final String POSITION_FIELD_NAME = "position";
    /**
     * The id is the primary key and the only field that equals and hashCode look at.
     */
    @PrimaryKey
    private String id;
    private String label1;
    private String label2;
    private String label3;
    private String label4;
    private int type;
    private boolean isDeparture;
    private String departureUIC;
    private String departurePosition;
    private String arrivalPosition;
    private String arrivalUIC;
    /**
     * position is -1 after either public constructor, and the Parcel constructor reads it from the
     * parcel instead.
     */
    private int position;
    private boolean isLarge;
    private int label4TextColor;
    private int label4BackgroundColor;

    /**
     * Default constructor for Realm
     */
    @Deprecated
    public ShortcutDbObject() {
        // Starting at -1 instead of the int default 0 lets a new shortcut be told apart from one
        // placed at position 0.
        this.position = -1;
    }

    /**
     * Constructor taking type as argument
     */
    public ShortcutDbObject(int type) {
        this.position = -1;
        this.type = type;
    }


    /**
     * Boiler plate code for serialization
     */
    protected ShortcutDbObject(Parcel in) {
        // The reads must mirror writeToParcel: position, large flag, type, departure flag, label1
        // to label4, the two label4 colors, departure UIC and position, arrival UIC and position,
        // then id. If two reads are swapped, every later read gets the wrong value.
        position = in.readInt();
        // Booleans travel as one byte, and any nonzero byte reads back as true.
        isLarge = in.readByte() != 0;
        int val = in.readInt();
        this.type = val;
        isDeparture = in.readByte() != 0;
        label1 = in.readString();
        label2 = in.readString();
        label3 = in.readString();
        label4 = in.readString();
        label4TextColor = in.readInt();
        label4BackgroundColor = in.readInt();
        departureUIC = in.readString();
        departurePosition = in.readString();
        arrivalUIC = in.readString();
        arrivalPosition = in.readString();
        id = in.readString();
    }


    public String getLabel1() {
        return label1;
    }

    public void setLabel1(String value) {
        // A null value is ignored and the old label is kept. Otherwise underscores become spaces,
        // so "A_B" is stored as "A B". Only label1 is transformed this way.
        if(value != null) label1 = value.replace("_"," ");
    }

    public String getLabel3() {
        return label3;
    }

    public void setLabel3(String label3) {
        this.label3 = label3;
    }

    public String getLabel2() {
        return label2;
    }


    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isLarge() {
        return isLarge;
    }

    public void setLarge(boolean isLarge) {
        this.isLarge = isLarge;
    }

    public int describeContents() {
        // Returning 0 declares that the parcel content has no special kind, such as a file
        // descriptor.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay the same as the read order in the Parcel constructor. Any
        // field that is added has to go in at the same place in both.
        dest.writeInt(position);
        // The boolean is written as byte 1 for true and 0 for false.
        dest.writeByte((byte) (isLarge ? 1 : 0));
        dest.writeInt(type);
        dest.writeByte((byte) (isDeparture ? 1 : 0));
        dest.writeString(label1);
        dest.writeString(label2);
        dest.writeString(label3);
        dest.writeString(label4);
        dest.writeInt(label4TextColor);
        dest.writeInt(label4BackgroundColor);
        dest.writeString(departureUIC);
        dest.writeString(departurePosition);
        dest.writeString(arrivalUIC);
        dest.writeString(arrivalPosition);
        dest.writeString(id);
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getArrivalPosition() {
        return arrivalPosition;
    }

    public void setArrivalPosition(String arrivalPosition) {
        this.arrivalPosition = arrivalPosition;
    }

    public String getArrivalUIC() {
        return arrivalUIC;
    }

    public void setArrivalUIC(String arrivalUIC) {
        this.arrivalUIC = arrivalUIC;
    }

    public String getDeparturePosition() {
        return departurePosition;
    }

    public void setDeparturePosition(String departurePosition) {
        this.departurePosition = departurePosition;
    }

    public String getDepartureUIC() {
        return departureUIC;
    }

    public void setDepartureUIC(String departureUIC) {
        this.departureUIC = departureUIC;
    }

    public boolean isDeparture() {
        return isDeparture;
    }

    public void setDeparture(boolean departure) {
        isDeparture = departure;
    }

    public int getLabel4BackgroundColor() {
        return label4BackgroundColor;
    }

    public void setLabel4BackgroundColor(int label4BackgroundColor) {
        this.label4BackgroundColor = label4BackgroundColor;
    }

    public int getLabel4TextColor() {
        return label4TextColor;
    }

    public void setLabel4TextColor(int label4TextColor) {
        this.label4TextColor = label4TextColor;
    }

    public String getLabel4() {
        return label4;
    }

    public void setLabel4(String label4) {
        this.label4 = label4;
    }

    /**
     * Two shortcuts are equal when they have the same id.
     *
     * @param obj ShortcutDbObject object to compare.
     * @return true if objects are equals, false if not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // An object of any other runtime class never matches, even if it has the same id.
        if (getClass() != obj.getClass())
            return false;
        ShortcutDbObject other = (ShortcutDbObject) obj;
        // Only the ids are compared, so two shortcuts with different labels or positions but the
        // same id are equal.
        return id.equals(other.getId());
    }

    @Override
    public int hashCode() {
        // For a non-null id the result is 31*1 + id.hashCode(), and for a null id it is 31. Equal
        // ids therefore always give equal hashes, which matches equals.
        final int prime = 31;
        int result = 1;

        // Only the id, the one field equals compares.
        result = prime * result + ((id != null) ? id.hashCode() : 0);
        return result;
    }
}
