/*
 * Service that a browser binds through the keep-alive extra from CustomTabsHelper; every bind gets
 * the same empty Binder.
 */
package com.quavinia.android.internal.sncfid.customtabs;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class KeepAliveService extends Service {
    private static final Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
