// Stand-in for the fused location callback (the real one needs the Play services app of a phone).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
