/*
 * Realm record of an address, keyed by its latLng string, with a label and a search date. The
 * ignored static constants hold the stored field names as text, so renaming a field means changing
 * its constant too.
 */
package com.quavinia.android.internal.wit.model.db;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class AddressDB extends RealmObject {
    @Ignore public static final String SEARCH_DATE_FIELDNAME = "searchDate";
    @Ignore public static final String LATLNG_FIELDNAME = "latLng";

    /**
     * As primary key, each latLng string maps to at most one record.
     */
    @PrimaryKey private String latLng;
    private String label;
    private Date searchDate;

    public String getLabel() {
        return label;
    }

    public String getLatLng() {
        return latLng;
    }

    public Date getSearchDate() {
        return searchDate;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLatLng(String latLng) {
        this.latLng = latLng;
    }

    public void setSearchDate(Date searchDate) {
        this.searchDate = searchDate;
    }
}
