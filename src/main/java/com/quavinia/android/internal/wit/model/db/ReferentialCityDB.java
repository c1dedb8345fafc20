/*
 * Stores a city as a Realm object whose primary key is its insee code. The object is filled from
 * the web service City model through update, and the public getters and setters expose the stored
 * fields under the names id and label. The constant strings give the stored field names as they
 * are spelled in the class, which differ from the accessor names.
 */
package com.quavinia.android.internal.wit.model.db;

import com.solsafen.core.ws.models.City;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Representation of a city for Realm Management
 *
 */
public class ReferentialCityDB extends RealmObject {

    // Field names
    @Ignore
    public static final String ID_FIELDNAME = "insee";
    @Ignore
    public static final String LABEL_FIELDNAME = "libelle";
    /**
     * Each constant must match its private field name exactly, because the accessor names (getId,
     * getLabel) differ from the stored names.
     */
    @Ignore
    public static final String FORMATTED_LABEL_FIELDNAME = "formattedLibelle";

    // Attributes
    @PrimaryKey
    private String insee;
    private String formattedLibelle;
    private String libelle;
    private Float longitude;
    private Float latitude;
    private boolean isFavorite;

    // Ignore
    @Ignore
    public static final String HAS_STATIONS_FIELDNAME = "hasStations";


    /**
     * Update current city from web service model
     *
     * @param city city object
     */
    public void update(City city) {
        // update copies the five fields the web model supplies; isFavorite is never written here,
        // so a value already on this object survives an update.
        setId(city.getInsee());
        setFormattedLabel(city.getFormattedLibelle());
        setLabel(city.getLibelle());
        setLongitude(city.getLongitude());
        setLatitude(city.getLatitude());
    }

    public String getFormattedLabel() {
        return formattedLibelle;
    }

    public void setFormattedLabel(String formattedLibelle) {
        this.formattedLibelle = formattedLibelle;
    }

    /**
     * The id is the insee value, which is the primary key field named by ID_FIELDNAME.
     */
    public String getId() {
        return insee;
    }

    public void setId(String insee) {
        this.insee = insee;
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

}
