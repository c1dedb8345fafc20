/*
 * Opens a logout page and blocks until the logout flow reports back, then clears the stored
 * tokens. doInBackground builds the URL from the revocation endpoint with a goto redirect and
 * resets the ready flag on the shared AuthorizationTask.authResult object. It then either binds
 * the Custom Tabs service, whose connection callback launches the tab, or starts a browser intent.
 * It waits on that object's monitor until it is ready, and treats a missing callback URL as a
 * cancellation. It then unbinds, signals the object and finishes the activity. onPostExecute
 * broadcasts the disconnect, resets the callback URL, releases the token lock and clears the four
 * token files.
 */
package com.quavinia.android.internal.sncfid;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Browser;
import android.text.TextUtils;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import com.quavinia.android.internal.sncfid.customtabs.CustomTabsHelper;
import com.quavinia.android.internal.sncfid.helper.LogHelper;
import com.quavinia.android.internal.sncfid.helper.SdkTask;

/**
 * Initiates logout.
 **/
class LogoutTask extends SdkTask {
    /**
     * Chooses between the Custom Tabs path and a browser intent; clean() also reads it to decide
     * whether there is a service binding to undo.
     */
    private final boolean useCustomTabs;
    /**
     * Set by doInBackground before any launch, because the service connection callback and
     * launchCustomTab both read it.
     */
    private String url;
    /**
     * When the service connects, stores the client, warms it up, pre-loads the URL on a session
     * and launches the tab on that same session, so the launch happens here rather than in
     * doInBackground. It is set to null once nothing is bound or after unbinding, which makes
     * later unbinds in clean() a no-op.
     */
    private CustomTabsServiceConnection serviceConnection = new CustomTabsServiceConnection() {
        @Override
        public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
            Log.i("LOGOUT", "onServiceConnected");
            LogoutTask.this.client = client;
            LogoutTask.this.client.warmup(0L);
            CustomTabsSession session = getSession();
            session.mayLaunchUrl(Uri.parse(url), null, null);
            launchCustomTab(session);
        }


        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("LOGOUT", "onServiceDisconnected");
            // With the client gone, getSession returns null and bindCustomTabsService no longer
            // returns early, so it can bind again.
            LogoutTask.this.client = null;
        }
    };
    /**
     * Used to bind, start activities and send messages; launchCustomTab casts it to Activity, so
     * on the Custom Tabs path it must be an Activity.
     */
    private Context context;
    private final Activity activity;


    /**
     * activity may be null, in which case doInBackground finishes no activity.
     */
    LogoutTask(Context context, boolean useCustomTabs, Activity activity) {
        this.context = context;
        this.useCustomTabs = useCustomTabs;
        this.activity = activity;
    }

    /**
     * Release all resources and wake up the waiting task.
     */
    @Override
    public void clean() {

        Log.d("LOGOUT", "In clean");
        // Unbinds only on the Custom Tabs path and only while a connection is held;
        // bindCustomTabsService nulls the connection when it fell back to a browser without
        // binding.
        if (useCustomTabs) {
            if (serviceConnection != null) {
                context.unbindService(serviceConnection);
                serviceConnection = null;
            }
        }

        Log.i("LOGOUT", "About to unlock ...");
        // Signals the same object that doInBackground waits on.
        AuthorizationTask.authResult.signal();

    }


    private String buildLogoutUrl() {

        // For a revocation endpoint E and redirect R this yields E?goto=R, with R percent-encoded
        // by appendQueryParameter, or E&goto=R appended to an existing query.
        Uri.Builder b = Uri.parse(Core.revocationEndpoint).buildUpon();
        b.appendQueryParameter("goto", Core.redirectUri);

        Uri uri = b.build();
        LogHelper.d(String.format("Initiated logout activity with URL '%s'.", uri.toString()));
        return uri.toString();
    }

    private CustomTabsClient client;
    private CustomTabsSession session;
    /**
     * Returns the cached session, creating one on the first call with a live client; with no
     * client it drops any old session so a session from a disconnected client is not reused.
     */
    private CustomTabsSession getSession() {
        Log.i("LOGOUT", "getSession");
        if (client == null) {
            session = null;
        } else if(session == null) {
            session = client.newSession(new NavigationCallback());
        }
        return session;
    }

    /**
     * Only logs each navigation event code; no case changes the task's state.
     */
    private class NavigationCallback extends CustomTabsCallback {
        @Override
        public void onNavigationEvent(int navigationEvent, Bundle extras) {
            Log.w("LOGOUT", "onNavigationEvent: Code = " + navigationEvent);
            switch (navigationEvent) {
                case NAVIGATION_FAILED:
                case NAVIGATION_ABORTED:
                    break;
            }
        }
    }


    @Override
    protected Void doInBackground(Void... v) {
        Log.d("LOGOUT", "doinBackground");

        // build url
        url = buildLogoutUrl();
        LogHelper.d("Using custom tabs : " + Boolean.toString(useCustomTabs));
        // Cleared before launching so that a ready flag left over from an earlier flow cannot let
        // the wait loop below pass at once.
        AuthorizationTask.authResult.setReady(false);

        if (useCustomTabs) {
            // Returns without waiting for the tab, which is launched later from
            // onCustomTabsServiceConnected; this thread goes straight on to the wait below.
            bindCustomTabsService();
        } else { // use an external browser
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);

            // EXTRA_APPLICATION_ID asks the browser to reuse the same window for pages opened by
            // this app.
            browserIntent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
            browserIntent.setData(Uri.parse(url));

            // In wrapped mode the intent is restricted to a specific secure browser package when
            // it is installed; otherwise a not-installed message is broadcast and the intent is
            // still started without a package.
            if(SncfID.isWrapped()) {
                LogHelper.d("App is Wrapped: trying to use web@work");

                if(Core.isPackageInstalled(context, "forgepond.com.mobileiron.android.securebrowser")) {
                    browserIntent.setPackage("forgepond.com.mobileiron.android.securebrowser");
                } else {
                    Core.sendMessage(context, "com.quavinia.android.notif.WEBATWORK_NOT_INSTALLED");
                }
            }
            context.startActivity(browserIntent);
        }

        Log.d("LOGOUT", "About to lock .... ");
        Log.d("LOGOUT", "LoginTask.TASK_LOCK condition=" + Boolean.toString(AuthorizationTask.authResult.isReady()));
        // The while loop re-checks isReady after every wake-up. An interrupt restores the thread's
        // interrupt flag and leaves the loop without the flag being set, so the callback URL read
        // next may still be null.
        synchronized (AuthorizationTask.authResult) {
            // Block until the logout flow signals completion
            while (!AuthorizationTask.authResult.isReady()) {
                try {
                    AuthorizationTask.authResult.wait();
                } catch (InterruptedException e) {
                    Log.e("LOGOUT", "Exception when waiting for condition", e);
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            // Clearing the flag consumes this completion, so the next waiter on the shared object
            // blocks until it is signalled again.
            AuthorizationTask.authResult.setReady(false);
        }
        Log.d("LOGOUT", "After lock ");


        Log.d("LOGOUT", "url = null? : "+Boolean.toString(AuthorizationTask.authResult.callbackUrl==null));
        String callbackUrl = AuthorizationTask.authResult.callbackUrl;

        // A null callback URL is reported as a cancelled connection, but onPostExecute still
        // clears the tokens afterwards.
        if(callbackUrl!=null){
            Log.d("LOGOUT", callbackUrl);
        } else {
            Core.sendMessage(context, "com.quavinia.android.notif.CONNECTION_CANCELLED");
        }

        // Unbinds and signals before the activity is finished.
        clean();

        if(activity!=null) {
            activity.finish();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        super.onPostExecute(v);
        Core.sendMessage(context, "com.quavinia.android.notif.DISCONNECT");
        Log.d("LOGOUT", "onPostExecute");

        // Reset so that a later flow waiting on the shared object does not read this logout's
        // callback URL.
        AuthorizationTask.authResult.setCallbackUrl(null);

        // Runs whether or not a callback URL arrived, so the access, ID, refresh and expiration
        // files are cleared on every completed task.
        TokenHelper.releaseLock();
        TokenHelper.clearFile(Core.expirationFile);
        TokenHelper.clearFile(Core.accessTokenFile);
        TokenHelper.clearFile(Core.idTokenFile);
        TokenHelper.clearFile(Core.refreshTokenFile);

    }

    private void bindCustomTabsService() {
        Log.i("LOGOUT", "BindCustomTabsService");

        // An existing client means the service is already bound, so nothing is done.
        if (client != null) return;
        // The package is looked up once and cached in packageToUse; later calls bind directly.
        if (TextUtils.isEmpty(packageToUse)) {
            // Seek and store the package name to be used for binding to a service
            packageToUse = CustomTabsHelper.getPackageNameToUse(context, Core.tokenCacheEnabled);
            if (packageToUse == null) {
                // No custom tabs service available: open the page in a browser instead
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                browserIntent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
                context.startActivity(browserIntent);
                // Nothing was bound, so clean() must not unbind.
                serviceConnection = null;
                return;
            }
        }

        // The tab is only launched once the connection callback fires.
        CustomTabsClient.bindCustomTabsService(context, packageToUse, serviceConnection);
    }

    /**
     * Null or empty means the Custom Tabs package has not been resolved yet.
     */
    private String packageToUse;

    private void launchCustomTab(CustomTabsSession session) {

            Log.d("LOGOUT", "Start CCT");
            // Prepare the intent
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(session);

            // Uses the library's primary color and a no-op animation for both entering and leaving
            // the tab.
            builder.setToolbarColor(context.getResources().getColor(R.color.sncfid_colorPrimary))
                    .setShowTitle(true)
                    .enableUrlBarHiding()
                    .setStartAnimations(context, R.anim.noanim, R.anim.noanim)
                    .setExitAnimations(context, R.anim.noanim, R.anim.noanim);

            CustomTabsIntent customTabsIntent = builder.build();

            CustomTabsHelper.addKeepAliveExtra(context, customTabsIntent.intent);

            // In sandbox mode the tab is kept out of the recent-apps list and clears its task.
            // FLAG_ACTIVITY_NEW_DOCUMENT exists only from API 21, hence the version check.
            if (Core.sandboxFlag) {
                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                } else {
                    customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                }
            }

            // NO_HISTORY drops the tab activity from the back stack once the user leaves it.
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            customTabsIntent.launchUrl((Activity) context, Uri.parse(url));
    }

}
