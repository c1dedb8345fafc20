/*
 * Paired callbacks that signal the application moving to the background or back to the foreground.
 */
package com.quavinia.android.internal.wit.interfaces.listeners;

public interface OnAppStatusChangeListener {
    void onAppInBackground();
    void onAppInForeground();
}
