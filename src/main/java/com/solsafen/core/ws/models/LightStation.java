/*
 * Plain holder for station data: two labels, a uic string, coordinates and a multimodal flag. The
 * fields have no @SerializedName, so Gson matches JSON keys to the field names exactly as written,
 * for example "isMultimodal".
 */
package com.solsafen.core.ws.models;

public class LightStation {
    String formattedLibelle;
    /**
     * Latitude and longitude are boxed Floats, so they can be null when the key is absent, while
     * isMultimodal then defaults to false.
     */
    Float latitude;
    String libelle;
    Float longitude;
    String uic;
    boolean isMultimodal;

    public String getFormattedLibelle() {
        return formattedLibelle;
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

    public String getUic() {
        return uic;
    }

    public boolean isMultimodal() {
        return isMultimodal;
    }

    public void setFormattedLibelle(String formattedLibelle) {
        this.formattedLibelle = formattedLibelle;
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

    public void setMultimodal(boolean multimodal) {
        isMultimodal = multimodal;
    }

    public void setUic(String uic) {
        this.uic = uic;
    }
}
