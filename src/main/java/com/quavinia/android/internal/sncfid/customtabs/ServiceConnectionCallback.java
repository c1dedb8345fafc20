/*
 * Callbacks for when a custom tabs client connects and when that connection is lost.
 */
package com.quavinia.android.internal.sncfid.customtabs;

import androidx.browser.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback {

    void onServiceConnected(CustomTabsClient client);

    void onServiceDisconnected();
}
