/*
 * Relays Custom Tabs service connect and disconnect events to a ServiceConnectionCallback held
 * only weakly, so this connection does not keep that callback reachable; once it is collected,
 * events are dropped silently.
 */
package com.quavinia.android.internal.sncfid.customtabs;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

public class ServiceConnection extends CustomTabsServiceConnection {
    private WeakReference<ServiceConnectionCallback> callbackRef;

    public ServiceConnection(ServiceConnectionCallback connectionCallback) {
        callbackRef = new WeakReference<>(connectionCallback);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient customTabsClient) {
        // The callback may already be garbage collected, hence the null check here and in
        // onServiceDisconnected.
        ServiceConnectionCallback connectionCallback = callbackRef.get();
        if(connectionCallback != null) {
            connectionCallback.onServiceConnected(customTabsClient);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ServiceConnectionCallback connectionCallback = callbackRef.get();
        if(connectionCallback != null) {
            connectionCallback.onServiceDisconnected();
        }
    }
}
