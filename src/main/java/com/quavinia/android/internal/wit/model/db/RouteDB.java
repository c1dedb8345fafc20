package com.quavinia.android.internal.wit.model.db;

import com.solsafen.core.ws.models.EntryPoint;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Stored route between two entry points, with its own search and favorite flags. The constants
 * below must equal the field names, since Realm queries look fields up by these strings.
 */
public class RouteDB extends RealmObject {

    @Ignore
    public final static String ID_FIELD_NAME = "id";
    @Ignore
    public final static String SEARCH_DATE_FIELDNAME = "searchDate";
    @Ignore
    public final static String IS_SEARCHED_FIELD_NAME = "isSearched";
    @Ignore
    public final static String IS_FAVORITE_FIELD_NAME = "isFavorite";

    @PrimaryKey
    private String id;

    private EntryPointDB origin;

    private EntryPointDB destination;

    private Date searchDate;

    private boolean isSearched;

    private boolean isFavorite;

    public EntryPointDB getDestination() {
        return destination;
    }

    public void setDestination(EntryPointDB destination) {
        this.destination = destination;
    }

    public EntryPointDB getOrigin() {
        return origin;
    }

    public void setOrigin(EntryPointDB origin) {
        this.origin = origin;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * No-argument constructor needed by Realm; it leaves every field unset, including the id.
     */
    public RouteDB(){}

    /**
     * Constructor with EntryPointDB attributes
     * @param origin Origin
     * @param destination Destination
     */
    public RouteDB(EntryPointDB origin, EntryPointDB destination){
        this.origin = origin;
        this.destination = destination;
        // The key is the two labels joined with no separator. For example, "Paris" and "Lyon" give
        // "ParisLyon", while the reverse trip gives "LyonParis". Both arguments must be non-null,
        // or this line throws.
        this.id = this.origin.getLabel() + destination.getLabel();
    }

    /**
     * Constructor with EntryPoint attributes
     * @param origin Origin
     * @param destination Destination
     */
    public RouteDB(EntryPoint origin, EntryPoint destination){
        // Converts both web service entry points into Realm objects before they are stored as
        // links.
        EntryPointDB originDB = new EntryPointDB(origin);
        EntryPointDB destinationDB = new EntryPointDB(destination);

        this.origin = originDB;
        this.destination = destinationDB;
        this.id = this.origin.getLabel() + destination.getLabel();
    }

    public Date getSearchDate() {
        return searchDate;
    }

    public void setSearchDate(Date date) {
        this.searchDate = date;
    }

    public boolean isSearched() {
        return isSearched;
    }

    public void setSearched(boolean searched) {
        isSearched = searched;
    }

    /**
     * Indicates if this route is a favorite or not
     * @return true if it is, false if not
     */
    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * Sets current route as a favorite
     * @param isFavorite true to add as favorite or false if not
     */
    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }
}
