/*
 * Stores debug toggles as booleans in a private SharedPreferences file named by SHARED_DEBUG,
 * keyed by the name constants or any other string. enable writes with apply, so the disk write
 * happens in the background.
 */
package com.quavinia.android.internal.wit.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class DebugManager {

    public static final String SHARED_DEBUG = "debug_conf";
    public static final String SHIVA_URLS_DEBUGGABLE = "SHIVA_URLS_DEBUGGABLE";
    public static final String SOCLE_URLS_DEBUGGABLE = "SOCLE_URLS_DEBUGGABLE";
    public static final String AUTH_SNCF_ID = "AUTH_SNCF_ID";
    public static final String SSL_PINNING = "SSL_PINNING";

    private final SharedPreferences preferences;

    public DebugManager(Context context) {
        preferences = context.getSharedPreferences(SHARED_DEBUG, Context.MODE_PRIVATE);
    }

    public void enable(String name, boolean enable) {
        preferences.edit().putBoolean(name, enable).apply();
    }

    public boolean hasValue(String name) {
        // isEnabled returns false for unset keys, so this is the only way to tell "never set" from
        // "set to false".
        return preferences.getAll().containsKey(name);
    }

    public boolean isEnabled(String name) {
        return preferences.getBoolean(name, false);
    }
}
