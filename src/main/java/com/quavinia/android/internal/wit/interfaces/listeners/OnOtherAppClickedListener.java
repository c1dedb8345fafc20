/*
 * Callback that receives the other application entry that was clicked.
 */
package com.quavinia.android.internal.wit.interfaces.listeners;

import com.solsafen.core.ws.models.OtherApplication;

public interface OnOtherAppClickedListener {
    void onOtherAppClicked(OtherApplication application);
}
