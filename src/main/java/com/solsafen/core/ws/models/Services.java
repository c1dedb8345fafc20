/*
 * Holds the service and transport details of one place as parsed by Gson from JSON. Each transport
 * mode is a boolean flag and, for most modes, a free-text info string. Callers read it through
 * getters and has-methods. As a Parcelable it moves between Android components: writeToParcel
 * flattens every field in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. A new field must go at the same position in both methods, or
 * every value after it lands in the wrong field.
 */
package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Services details
 *
 */
public class Services implements Parcelable {


    /**
     * Gson fills these fields by the JSON keys in the annotations, so renaming a Java field is
     * harmless while changing a key stops existing responses from reaching that field.
     */
    @SerializedName("name")
    private String mName;
    /**
     * The JSON key is "adress", while the Java side exposes the value as getAddress and
     * setAddress.
     */
    @SerializedName("adress")
    private String mAddress;
    @SerializedName("stationHours")
    private String mStationHours;
    @SerializedName("hours")
    private String mHours;
    @SerializedName("accessibility")
    private String mAccessibility;

    // Distributors
    @SerializedName("distributor")
    private boolean mDistributor;
    /**
     * Each info string sits next to its flag, but nothing here checks that the info is empty when
     * the flag is false, so callers decide how to combine the two.
     */
    @SerializedName("distributorInfo")
    private String mDistributorInfo;

    @SerializedName("informations")
    private String mInformations;

    // Transports
    // Bus
    @SerializedName("bus")
    private boolean mBus;
    @SerializedName("busInfo")
    private String mBusInfo;
    // Tramway
    @SerializedName("tramway")
    private boolean mTramway;
    @SerializedName("tramwayInfo")
    private String mTramwayInfo;
    // Taxi
    @SerializedName("taxi")
    private boolean mTaxi;
    @SerializedName("taxiInfo")
    private String mTaxiInfo;
    // Metro
    @SerializedName("metro")
    private boolean mMetro;
    @SerializedName("metroInfo")
    private String mMetroInfo;
    // Bicycle parking
    @SerializedName("bicycleParking")
    private boolean mBicycleParking;
    @SerializedName("bicycleParkingInfo")
    private String mBicycleParkingInfo;
    // Parking
    @SerializedName("parking")
    private boolean mParking;
    @SerializedName("parkingInfo")
    private String mParkingInfo;
    // Others
    @SerializedName("othersTransports")
    private boolean mOthersTransports;
    @SerializedName("othersTransportsInfo")
    private String mOthersTransportsInfo;
    // Coach
    @SerializedName("coach")
    private boolean mCoach;
    // RiverShuttle
    @SerializedName("riverShuttle")
    private boolean mRiverShuttle;
    /**
     * Coach, declared just above, is the only transport flag with no matching info string.
     */
    @SerializedName("riverShuttleInfo")
    private String mRiverShuttleInfo;

    /**
     * The no-argument constructor leaves every string null and every flag false; Gson can fill a
     * fresh instance through it, and the setters let code build one by hand.
     */
    public Services() {
    }

    /**
     * Getters return the stored reference as is, so any of these strings may be null when the JSON
     * omitted its key.
     */
    public String getAccessibility() {
        return mAccessibility;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getBicycleParkingInfo() {
        return mBicycleParkingInfo;
    }

    public String getBusInfo() {
        return mBusInfo;
    }

    public String getDistributorInfo() {
        return mDistributorInfo;
    }

    public String getHours() {
        return mHours;
    }

    public String getInformations() {
        return mInformations;
    }

    public String getMetroInfo() {
        return mMetroInfo;
    }

    public String getName() {
        return mName;
    }

    public String getOthersTransportsInfo() {
        return mOthersTransportsInfo;
    }

    public String getParkingInfo() {
        return mParkingInfo;
    }

    public String getRiverShuttleInfo() {
        return mRiverShuttleInfo;
    }

    public String getStationHours() {
        return mStationHours;
    }

    public String getTaxiInfo() {
        return mTaxiInfo;
    }

    public String getTramwayInfo() {
        return mTramwayInfo;
    }

    /**
     * The has-methods read the boolean flags; a key missing from the JSON leaves its flag false.
     */
    public boolean hasBicycleParking() {
        return mBicycleParking;
    }

    public boolean hasBus() {
        return mBus;
    }

    public boolean hasCoach() {
        return mCoach;
    }

    public boolean hasDistributor() {
        return mDistributor;
    }

    public boolean hasMetro() {
        return mMetro;
    }

    public boolean hasOthersTransports() {
        return mOthersTransports;
    }

    public boolean hasParking() {
        return mParking;
    }

    public boolean hasRiverShuttle() {
        return mRiverShuttle;
    }

    public boolean hasTaxi() {
        return mTaxi;
    }

    public boolean hasTramway() {
        return mTramway;
    }

    /**
     * Setters assign without validation, and a flag and its info string are set independently of
     * each other.
     */
    public void setAccessibility(String accessibility) {
        mAccessibility = accessibility;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public void setBicycleParking(boolean bicycleParking) {
        mBicycleParking = bicycleParking;
    }

    public void setBicycleParkingInfo(String bicycleParkingInfo) {
        mBicycleParkingInfo = bicycleParkingInfo;
    }

    public void setBus(boolean bus) {
        mBus = bus;
    }

    public void setBusInfo(String busInfo) {
        mBusInfo = busInfo;
    }

    public void setCoach(boolean coach) {
        mCoach = coach;
    }

    public void setDistributor(boolean distributor) {
        mDistributor = distributor;
    }

    public void setHours(String hours) {
        mHours = hours;
    }

    public void setInformations(String informations) {
        mInformations = informations;
    }

    public void setMetro(boolean metro) {
        mMetro = metro;
    }

    public void setMetroInfo(String metroInfo) {
        mMetroInfo = metroInfo;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setOthersTransports(boolean othersTransports) {
        mOthersTransports = othersTransports;
    }

    public void setOthersTransportsInfo(String othersTransportsInfo) {
        mOthersTransportsInfo = othersTransportsInfo;
    }

    public void setParking(boolean parking) {
        mParking = parking;
    }

    public void setParkingInfo(String parkingInfo) {
        mParkingInfo = parkingInfo;
    }

    public void setRiverShuttle(boolean riverShuttle) {
        mRiverShuttle = riverShuttle;
    }

    public void setRiverShuttleInfo(String riverShuttleInfo) {
        mRiverShuttleInfo = riverShuttleInfo;
    }

    public void setStationHours(String stationHours) {
        mStationHours = stationHours;
    }

    public void setTaxi(boolean taxi) {
        mTaxi = taxi;
    }

    public void setTaxiInfo(String taxiInfo) {
        mTaxiInfo = taxiInfo;
    }

    public void setTramway(boolean tramway) {
        mTramway = tramway;
    }

    public void setTramwayInfo(String tramwayInfo) {
        mTramwayInfo = tramwayInfo;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go through writeString, which also carries null, and each boolean goes as one byte,
     * 1 for true and 0 for false; this exact sequence is the whole format the Parcel constructor
     * expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mName);
        dest.writeString(this.mAddress);
        dest.writeString(this.mStationHours);
        dest.writeString(this.mHours);
        dest.writeString(this.mAccessibility);
        dest.writeByte(this.mDistributor ? (byte) 1 : (byte) 0);
        dest.writeString(this.mDistributorInfo);
        dest.writeString(this.mInformations);
        dest.writeByte(this.mBus ? (byte) 1 : (byte) 0);
        dest.writeString(this.mBusInfo);
        dest.writeByte(this.mTramway ? (byte) 1 : (byte) 0);
        dest.writeString(this.mTramwayInfo);
        dest.writeByte(this.mTaxi ? (byte) 1 : (byte) 0);
        dest.writeString(this.mTaxiInfo);
        dest.writeByte(this.mMetro ? (byte) 1 : (byte) 0);
        dest.writeString(this.mMetroInfo);
        dest.writeByte(this.mBicycleParking ? (byte) 1 : (byte) 0);
        dest.writeString(this.mBicycleParkingInfo);
        dest.writeByte(this.mParking ? (byte) 1 : (byte) 0);
        dest.writeString(this.mParkingInfo);
        dest.writeByte(this.mOthersTransports ? (byte) 1 : (byte) 0);
        dest.writeString(this.mOthersTransportsInfo);
        // Coach has no info string, so its flag byte is followed directly by the river-shuttle
        // flag byte, and the constructor reads those two bytes back to back.
        dest.writeByte(this.mCoach ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRiverShuttle ? (byte) 1 : (byte) 0);
        dest.writeString(this.mRiverShuttleInfo);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them and turns each byte back into a
     * boolean by comparing it with 0. Example: if only mBus is true, distributor is written as 0
     * and bus as 1, and reading restores mDistributor false and mBus true.
     */
    protected Services(Parcel in) {
        this.mName = in.readString();
        this.mAddress = in.readString();
        this.mStationHours = in.readString();
        this.mHours = in.readString();
        this.mAccessibility = in.readString();
        this.mDistributor = in.readByte() != 0;
        this.mDistributorInfo = in.readString();
        this.mInformations = in.readString();
        this.mBus = in.readByte() != 0;
        this.mBusInfo = in.readString();
        this.mTramway = in.readByte() != 0;
        this.mTramwayInfo = in.readString();
        this.mTaxi = in.readByte() != 0;
        this.mTaxiInfo = in.readString();
        this.mMetro = in.readByte() != 0;
        this.mMetroInfo = in.readString();
        this.mBicycleParking = in.readByte() != 0;
        this.mBicycleParkingInfo = in.readString();
        this.mParking = in.readByte() != 0;
        this.mParkingInfo = in.readString();
        this.mOthersTransports = in.readByte() != 0;
        this.mOthersTransportsInfo = in.readString();
        this.mCoach = in.readByte() != 0;
        this.mRiverShuttle = in.readByte() != 0;
        this.mRiverShuttleInfo = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild a Services from a Parcel and to allocate Services arrays of
     * a given size, with every slot starting null.
     */
    public static final Creator<Services> CREATOR = new Creator<Services>() {
        @Override
        public Services createFromParcel(Parcel source) {
            return new Services(source);
        }

        @Override
        public Services[] newArray(int size) {
            return new Services[size];
        }
    };
}
