/*
 * Base view contract shared by the screens. It supplies the current activity, receives errors, and
 * takes alerts either as information items or as an error string.
 */
package com.quavinia.android.internal.wit.interfaces.views;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.solsafen.core.ws.models.Information;

import java.util.List;

public interface MainView {
    /**
     * Annotated non-null, so callers may use the returned activity without a null check.
     */
    @NonNull
    Activity getCurrentContext();
    void onSocleError( Throwable t);
    void updateAlerts(List<Information> information);
    void updateAlerts(String error);
}
