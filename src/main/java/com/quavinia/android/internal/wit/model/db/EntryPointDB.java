/*
 * Realm record of an entry point, described by type, uic, label, coordinates as text, a station
 * flag and a distance, which also travels as a Parcelable. It can be built from a web-service
 * EntryPoint, copied from another EntryPointDB, or filled from referential stations and cities
 * through the init overloads, each of which copies a different subset of fields. Coordinates start
 * as empty strings in every public constructor.
 */
package com.quavinia.android.internal.wit.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsafen.core.ws.models.EntryPoint;

import io.realm.RealmObject;

public class EntryPointDB extends RealmObject implements Parcelable {

    private String type;
    private String uic;
    private String label;
    private String latitude;
    private String longitude;
    private boolean hasStation;
    private int distance;

    /**
     * Empty coordinates rather than null, so a record that is never filled still has non-null
     * latitude and longitude text.
     */
    public EntryPointDB() {
        setLatitude("");
        setLongitude("");
    }

    public EntryPointDB(EntryPointDB entryPointDB) {
        setLatitude("");
        setLongitude("");
        // init copies the source's coordinates over the empty defaults, which may set them back to
        // null, and leaves hasStation and distance at false and 0.
        init(entryPointDB);
    }
    public EntryPointDB(EntryPoint entryPoint) {
        setLatitude("");
        setLongitude("");
        // Unlike the copy constructor, this one takes all seven fields, including hasStation and
        // distance.
        setType(entryPoint.getType());
        setUic(entryPoint.getUIC());
        setLabel(entryPoint.getLabel());
        setLatitude(entryPoint.getLatitude());
        setLongitude(entryPoint.getLongitude());
        setHasStation(entryPoint.hasStation());
        setDistance(entryPoint.getDistance());
    }

    public int getDistance() {
        return distance;
    }

    public String getLabel() {
        return label;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getType() {
        return type;
    }

    public String getUic() {
        return uic;
    }

    public boolean isHasStation() {
        return hasStation;
    }

    /**
     * Sets the five descriptive fields in one call and leaves hasStation and distance as they
     * were.
     */
    public void set(String label, String latitude, String longitude, String uic, String type) {
        setLabel(label);
        setLatitude(latitude);
        setLongitude(longitude);
        setUic(uic);
        setType(type);
    }

    /**
     * Has no null check, so a null argument throws NullPointerException, while the station and
     * city overloads do nothing on null.
     */
    public void init(EntryPointDB entryPoint) {
        setLabel(entryPoint.getLabel());
        setLongitude(entryPoint.getLongitude());
        setLatitude(entryPoint.getLatitude());
        setUic(entryPoint.getUic());
        setType(entryPoint.getType());
    }

    public void init(ReferentialStationDB entryPoint) {
        if (entryPoint != null) {
            setLabel(entryPoint.getLabel());
            // Numeric coordinates are turned into text with String.valueOf, so a latitude of 48.5
            // is stored as 48.5; the station's id becomes the uic and the type is fixed at st.
            setLatitude(String.valueOf(entryPoint.getLatitude()));
            setLongitude(String.valueOf(entryPoint.getLongitude()));
            setUic(entryPoint.getId());
            setType("st");
        }
    }

    public void init(ReferentialCityDB entryPoint) {
        if (entryPoint != null) {
            setLabel(entryPoint.getLabel());
            setLatitude(String.valueOf(entryPoint.getLatitude()));
            setLongitude(String.valueOf(entryPoint.getLongitude()));
            setUic(entryPoint.getId());
            // Same mapping as for stations, with type ci marking a city.
            setType("ci");
        }
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setHasStation(boolean hasStation) {
        this.hasStation = hasStation;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUic(String uic) {
        this.uic = uic;
    }

    //region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.uic);
        dest.writeString(this.label);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        // Written in the same order the Parcel constructor reads; hasStation is one byte, 1 or 0.
        dest.writeByte((byte) (this.hasStation ? 1 : 0));
        dest.writeInt(this.distance);
    }

    protected EntryPointDB(Parcel in) {
        this.type = in.readString();
        this.uic = in.readString();
        this.label = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.hasStation = in.readByte() != 0;
        this.distance = in.readInt();
    }

    public static final Parcelable.Creator<EntryPointDB> CREATOR = new Parcelable.Creator<EntryPointDB>() {
        @Override
        public EntryPointDB createFromParcel(Parcel source) {
            return new EntryPointDB(source);
        }

        @Override
        public EntryPointDB[] newArray(int size) {
            return new EntryPointDB[size];
        }
    };

    //endregion Parcelable

}
