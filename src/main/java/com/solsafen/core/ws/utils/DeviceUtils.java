/*
 * Returns the TelephonyManager device ID, or null when it cannot be read. From Android 6 it first
 * requests READ_PHONE_STATE if that permission is missing, and from Android 10 it always yields
 * null.
 */
package com.solsafen.core.ws.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceUtils {

    /**
     * Retrieve device IMEI number
     */
    public static String getDeviceImei(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, requestCode);
                // The grant arrives later through the activity's onRequestPermissionsResult with
                // requestCode, so the caller must call again after that.
                return null;
            }
        }
        // From Android 10 on, no device id is read
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null ? tm.getDeviceId() : null;
    }
}
