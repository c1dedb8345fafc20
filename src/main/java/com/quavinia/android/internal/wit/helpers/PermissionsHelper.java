package com.quavinia.android.internal.wit.helpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionsHelper {

    /**
     * Private constructor, prevent instance creation
     */
    private PermissionsHelper() {
    }

    /**
     * @return true if the fine location permission is granted
     */
    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
