/*
 * Turns two system signals into foreground and background events for one listener. The UI_HIDDEN
 * memory trim marks the app as backgrounded, and the next activity resume clears that mark and
 * reports the return. It needs registering both as activity lifecycle callbacks and as component
 * callbacks, because each half comes from a different source.
 */
package com.quavinia.android.internal.wit;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import com.quavinia.android.internal.wit.interfaces.listeners.OnAppStatusChangeListener;

/**
 * Tells the listener when the app's UI is hidden, and when an activity resumes after that. The app
 * starts in the foreground, so the first resume calls nothing.
 */
public class ApplicationLifecycleHandler implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    private final OnAppStatusChangeListener listener;
    /**
     * False at construction, so a resume counts as a return to the foreground only after a
     * UI_HIDDEN trim.
     */
    private boolean inBackground;

    public ApplicationLifecycleHandler(OnAppStatusChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (inBackground) {
            inBackground = false;
            listener.onAppInForeground();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Other trim levels are ignored. Each UI_HIDDEN trim notifies the listener again, even
        // when the flag is already set.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            inBackground = true;
            listener.onAppInBackground();
        }
    }

    /**
     * The remaining callbacks are required by the two interfaces and do nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
