/*
 * Base presenter for full-search screens that turns one device position into a nearby search. Once
 * a FullSearchView is attached, checkIfClientConnected shows the loader and nearby state, sets
 * mWaitingForPosition and calls startNearbyRequest. That call asks the fused location client for
 * high-accuracy updates. A non-null location stops the updates, clears the flag, stores the
 * coordinates as strings and passes them to the subclass's searchForNearby.
 */
package com.quavinia.android.internal.wit.presenters.search;

import android.annotation.SuppressLint;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.quavinia.android.internal.wit.interfaces.views.FullSearchView;
import com.quavinia.android.internal.wit.presenters.MainPresenter;

import rx.functions.Action1;

public abstract class AbstractSearchPresenter extends MainPresenter<FullSearchView> {

    /**
     * Holds the last position as Double.toString text, so 48.8566 is stored as "48.8566"; stays
     * null until a location result arrives.
     */
    protected String mLatitude = null;
    protected String mLongitude = null;
    /**
     * Set to true by checkIfClientConnected and set back to false when a location arrives;
     * setWaitingForPosition can also change it.
     */
    protected boolean mWaitingForPosition = false;

    public abstract void fetchFavoritesAndRecent();
    public abstract void doAutoComplete(String query);
    public abstract void searchForNearby(String latitude, String longitude);

    public void checkIfClientConnected() {
        startOnViewAttached("checkIfClientConnected", new Action1<FullSearchView>() {
            @Override
            @SuppressLint("MissingPermission")
            public void call(FullSearchView view) {
                // DISPLAY LOADER
                if(getView() != null) {
                    getView().updateLoader(true);
                    getView().updateNearbyStatus(true);
                }

                // SEND REQUEST TO GET LAT / LNG
                mWaitingForPosition = true;
                // The flag is set before the request starts, so isWaitingForPosition reports true
                // while the location is pending.
                startNearbyRequest();
            }
        });
    }

    public String getLatitude() {
        return mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public boolean isWaitingForPosition() {
        return mWaitingForPosition;
    }

    public void setWaitingForPosition(boolean waitingForPosition) {
        this.mWaitingForPosition = waitingForPosition;
    }

    /**
     * Kept between calls so that a later startNearbyRequest, or the callback itself, can remove
     * the registered callback.
     */
    private FusedLocationProviderClient locationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;

    public void startNearbyRequest() {
        // Needs an attached view for its context. Each call removes the previous callback, then
        // replaces the client, request and callback from the previous call.
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        locationClient = LocationServices.getFusedLocationProviderClient(getView().getCurrentContext());
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Updates are requested every 20000 ms (20 s); the callback removes them once a result
        // holds a non-null location.
        locationRequest.setInterval(20000);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // Each non-null location in a batch is handled. A result with three locations
                // triggers three searchForNearby calls, and the last one leaves its coordinates in
                // mLatitude and mLongitude.
                for (Location location : locationResult.getLocations()) {
                    // GPS LOCATION AVAILABLE
                    if (location != null) {
                        if(locationClient != null) {
                            locationClient.removeLocationUpdates(locationCallback);
                        }
                        mWaitingForPosition = false;
                        mLatitude = Double.toString(location.getLatitude());
                        mLongitude = Double.toString(location.getLongitude());
                        searchForNearby(mLatitude, mLongitude);
                    }
                }
            }
        };
        // With a null Looper, callbacks are delivered on the calling thread.
        locationClient.requestLocationUpdates(locationRequest, locationCallback,
                null /* Looper */);
    }

    @Override
    protected void onViewAttached(FullSearchView view) {
        super.onViewAttached(view);
    }
}
