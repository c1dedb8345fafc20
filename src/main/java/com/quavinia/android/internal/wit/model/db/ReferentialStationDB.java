/*
 * Stores a station as a Realm object keyed by its uic code. update copies the identity, labels,
 * coordinates and multimodal flag from the web service LightStation model. The search date,
 * searched flag and favorite flag are set only through their own setters, so they are kept on this
 * object across repeated updates. The constant strings give the stored field names, which differ
 * from accessor names such as getId and getLabel.
 */
package com.quavinia.android.internal.wit.model.db;

import com.solsafen.core.ws.models.LightStation;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Representation of a station for Realm Management
 *
 */
public class ReferentialStationDB extends RealmObject {

    // Field names
    @Ignore
    public static final String ID_FIELDNAME = "uic";
    @Ignore
    public static final String LABEL_FIELDNAME = "libelle";
    @Ignore
    public static final String FORMATTED_LABEL_FIELDNAME = "formattedLibelle";

    @Ignore
    public static final String IS_MULTIMODAL_FIELDNAME = "isMultimodal";
    @Ignore
    public static final String SEARCH_DATE_FIELDNAME = "searchDate";
    /**
     * IS_SEARCHED_FIELDNAME, SEARCH_DATE_FIELDNAME and IS_FAVORITE_FIELDNAME name the fields that
     * update never writes.
     */
    @Ignore
    public static final String IS_SEARCHED_FIELDNAME = "isSearched";
    @Ignore
    public static final String IS_FAVORITE_FIELDNAME = "isFavorite";

    // Attributes
    @PrimaryKey
    private String uic;
    private String formattedLibelle;
    private String libelle;
    private Float longitude;
    private Float latitude;
    private boolean isMultimodal;
    /**
     * The search date, together with isSearched and isFavorite, is state held on this object and
     * not taken from the web model.
     */
    private Date searchDate;
    private boolean isSearched;
    private boolean isFavorite;

    

    /**
     * Update current station from web service model
     *
     * @param station station object
     */
    public void update(LightStation station) {
        // The id is set from getUic, so the copy carries the web model's key.
        setId(station.getUic());
        setLabel(station.getLibelle());
        setFormattedLabel(station.getFormattedLibelle());

        setLatitude(station.getLatitude());
        setLongitude(station.getLongitude());
        // update stops after the multimodal flag, so the search date, searched flag and favorite
        // flag keep their current values.
        setMultimodal(station.isMultimodal());
    }


    public String getFormattedLabel() {
        return formattedLibelle;
    }

    public void setFormattedLabel(String formattedLibelle) {
        this.formattedLibelle = formattedLibelle;
    }

    /**
     * The id is the uic value, the primary key field named by ID_FIELDNAME.
     */
    public String getId() {
        return uic;
    }

    public void setId(String uic) {
        this.uic = uic;
    }

    public String getLabel() {
        return libelle;
    }

    public void setLabel(String libelle) {
        this.libelle = libelle;
    }

    public Float getLatitude() {
        return latitude;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public boolean isMultimodal() {
        return isMultimodal;
    }

    public void setMultimodal(boolean multimodal) {
        isMultimodal = multimodal;
    }

    public Date getSearchDate() {
        return searchDate;
    }

    public void setSearchDate(Date searchDate) {
        this.searchDate = searchDate;
    }

    public boolean isSearched() {
        return isSearched;
    }

    public void setSearched(boolean searched) {
        isSearched = searched;
    }

    /**
     * Indicates if the station is a favorite or not
     * @return true if it is, false if not
     */
    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * Sets current station as a favorite
     * @param favorite true to add as favorite or false if not
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }
}
