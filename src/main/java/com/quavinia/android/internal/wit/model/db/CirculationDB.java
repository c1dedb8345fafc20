/*
 * Realm record of a circulation, keyed by its code, holding its mode, number, line code and
 * colors, endpoints, brand, search date, and favorite and searched flags. Besides the plain
 * accessors, update copies a LightTrainSchedule into the record, reading the company, line and
 * line colors only when present. The static field-name constants hold stored field names as text
 * for queries and must track the fields they name.
 */
package com.quavinia.android.internal.wit.model.db;

import android.graphics.Color;
import android.text.TextUtils;

import com.solsafen.core.ws.models.LightTrainSchedule;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class CirculationDB extends RealmObject {

    @Ignore public static final String SEARCH_DATE_FIELDNAME = "searchDate";
    @Ignore public static final String ID_FIELDNAME = "code";
    @Ignore public static final String IS_FAVORITE_FIELDNAME = "isFavorite";
    @Ignore public static final String IS_SEARCHED_FIELDNAME = "isSearched";

    @PrimaryKey private String code;
    private String mode;
    private String number;
    private String lineCode;
    /**
     * Colors are packed ARGB ints as returned by Color.parseColor; they stay 0 until a color is
     * parsed.
     */
    private int backgroundCodeColor;
    private int textCodeColor;
    private Date searchDate;
    private String departure;
    private String arrival;
    private String commercialCodeBrand;
    private boolean isFavorite;
    private boolean isSearched;

    public CirculationDB(){
    }

    public String getArrival() {
        return arrival;
    }

    public int getBackgroundCodeColor() {
        return backgroundCodeColor;
    }

    public String getCode() {
        return code;
    }

    public String getCommercialCodeBrand() {
        return commercialCodeBrand;
    }

    public String getDeparture() {
        return departure;
    }

    public String getLineCode() {
        return lineCode;
    }

    public String getMode() {
        return mode;
    }

    public String getNumber() {
        return number;
    }

    public Date getSearchDate() {
        return searchDate;
    }

    public int getTextCodeColor() {
        return textCodeColor;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isSearched() {
        return isSearched;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public void setBackgroundCodeColor(int codeColor) {
        backgroundCodeColor = codeColor;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommercialCodeBrand(String commercialCodeBrand) {
        this.commercialCodeBrand = commercialCodeBrand;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSearchDate(Date searchDate) {
        this.searchDate = searchDate;
    }

    public void setSearched(boolean searched) {
        isSearched = searched;
    }

    public void setTextCodeColor(int textCodeColor) {
        this.textCodeColor = textCodeColor;
    }

    /**
     * Fields whose source is absent keep their previous value rather than being cleared, so
     * updating an existing record can leave an old brand, line code or color in place. The
     * schedule itself must not be null.
     */
    public void update(LightTrainSchedule schedule){
        setMode(schedule.getMode());
        setNumber(schedule.getNumber());
        // The schedule's destination becomes the arrival and its origin the departure.
        setArrival(schedule.getDestination());
        setDeparture(schedule.getOrigin());
        setCode(schedule.getCode());
        if(schedule.getCompany()!=null){
            setCommercialCodeBrand(schedule.getCompany().getBrandLabel());
        }
        if(schedule.getLine()!=null){
            setLineCode(schedule.getLine().getCode());
            if(schedule.getLine().getColor()!=null){
                // Empty or null color text is skipped; any other text goes to Color.parseColor,
                // which throws IllegalArgumentException if it cannot parse it, after the earlier
                // fields of this call are already changed. For example #FF0000 becomes 0xFFFF0000.
                if(!TextUtils.isEmpty(schedule.getLine().getColor().getColorText())){
                    setTextCodeColor(Color.parseColor(schedule.getLine().getColor().getColorText()));
                }
                if(!TextUtils.isEmpty(schedule.getLine().getColor().getBackgroundColorText())){
                    // Text and background colors are parsed separately, so one can be updated
                    // while the other keeps its old value.
                    setBackgroundCodeColor(Color.parseColor(schedule.getLine().getColor().getBackgroundColorText()));
                }
            }
        }
    }
}
