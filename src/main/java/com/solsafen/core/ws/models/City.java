/*
 * Mutable city record holding two labels, an INSEE code and coordinates. There is no explicit
 * constructor, so every field is null until a setter runs.
 */
package com.solsafen.core.ws.models;

public class City {
    /**
     * Fields are package-private, so classes in this package can also read and write them without
     * the accessors.
     */
    String formattedLibelle;
    String insee;
    /**
     * Boxed Float, so latitude and longitude may be null. Unboxing a null returned by a getter
     * throws NullPointerException.
     */
    Float latitude;
    String libelle;
    Float longitude;

    public String getFormattedLibelle() {
        return formattedLibelle;
    }

    public String getInsee() {
        return insee;
    }

    public Float getLatitude() {
        return latitude;
    }

    public String getLibelle() {
        return libelle;
    }

    public Float getLongitude() {
        return longitude;
    }

    public void setFormattedLibelle(String formattedLibelle) {
        this.formattedLibelle = formattedLibelle;
    }

    public void setInsee(String insee) {
        this.insee = insee;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }
}
