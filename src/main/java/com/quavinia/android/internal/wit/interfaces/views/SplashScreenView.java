/*
 * View contract for a startup screen that tags update events, shows dialogs with an optional
 * retry, advances progress, and receives the outcomes of authorization, the database update and
 * tasks.
 */
package com.quavinia.android.internal.wit.interfaces.views;

public interface SplashScreenView extends MainView {
    void tagUpdateEvent(String event, String subEvent);
    void addDialog(String title, String body, boolean retry);
    void progress();

    void onAuthorizationSuccess();
    void onAuthorizationError(Throwable t);
    void onDbUpdateSuccess();
    void onTaskError(Throwable error);

    /**
     * Four callbacks cover the identity SDK: failure to initialize, failure to authenticate,
     * success, and cancellation by the user.
     */
    void onSncfIdSdkInitError();
    void onSncfIdSdkAuthenticationError();
    void onSncfIdSdkAuthenticationSuccess();
    void onSncfIdSdkAuthenticationAbortedByTheUser();
}
