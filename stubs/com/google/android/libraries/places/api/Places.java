// Stand-in for the Places SDK 2.x entry point: the served 6.x lacks the members the app calls and Google's
// server can't be reached here. Its client answers from a small list of French places.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static boolean initialized;

    public static void initialize(Context context, String apiKey) {
        if (TextUtils.isEmpty(apiKey)) {
            throw new IllegalArgumentException("No API key given");
        }
        initialized = true;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("No client before Places.initialize");
        }
        return new PlacesClient();
    }
}
