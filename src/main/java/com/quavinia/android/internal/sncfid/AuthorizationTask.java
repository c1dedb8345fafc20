/*
 * Runs one interactive OpenID authorization on a background thread. It builds the authorization
 * URL and opens it, either with a plain VIEW intent or in a Custom Tab once the browser's Custom
 * Tabs service connects, then blocks on the static authResult monitor until that holder is
 * signalled. The callback URL left in authResult decides the outcome. A code with a valid state is
 * exchanged for tokens by CodeExchangeTask, an error or missing parameters become failures sent to
 * AccessTokenReceiver plus a Core.sendMessage notification, and no URL at all counts as a
 * cancelled connection. Afterwards clean() unbinds the service, and onPostExecute clears the
 * callback URL and releases the TokenHelper lock.
 */
package com.quavinia.android.internal.sncfid;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Browser;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;

import com.quavinia.android.internal.sncfid.customtabs.CustomTabsHelper;
import com.quavinia.android.internal.sncfid.helper.LogHelper;
import com.quavinia.android.internal.sncfid.helper.SDKException;
import com.quavinia.android.internal.sncfid.helper.SdkTask;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Set;
import java.util.concurrent.ExecutionException;

class AuthorizationTask extends SdkTask {

    /**
     * Static, so every AuthorizationTask instance reads the same result slot; its monitor is the
     * lock shared by signal() and the wait loop in doInBackground.
     */
    static final AuthResultHolder authResult = new AuthResultHolder();
    /**
     * Static and shared across instances: 0 when idle or after a disconnect or timeout, 1 while a
     * bind is pending, 2 once connected. The one-second check in bindCustomTabsService reads it to
     * spot a bind that never completed.
     */
    private static int connectionState = 0;
    private final Activity activity;
    private boolean useCustomTabs = false;
    private String url;
    private CustomTabsClient tabsClient;
    private CustomTabsSession tabsSession;
    private CustomTabsServiceConnection serviceConnection = new CustomTabsServiceConnection() {
        @Override
        public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
            String TAG = ("onServiceConnected");
            LogHelper.i(TAG);
            // Setting 2 here stops the delayed check from treating this bind as stalled.
            AuthorizationTask.connectionState = 2;
            AuthorizationTask.this.tabsClient = customTabsClient;
            AuthorizationTask.this.tabsClient.warmup(0L);
            CustomTabsSession session = getSession();

            session.mayLaunchUrl(Uri.parse(url), null, null);

            launchCustomTab(session);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            String TAG = ("onServiceDisconnected");
            LogHelper.i(TAG);
            // Dropping the client lets a later bindCustomTabsService call bind again instead of
            // returning early.
            AuthorizationTask.connectionState = 0;
            tabsClient = null;
        }
    };
    private Context context;
    private String packageName;

    /**
     * launchCustomTab casts context to Activity, so on the custom-tabs path context must be an
     * Activity. activity is the screen finished when the flow ends.
     */
    AuthorizationTask(Context context, boolean useCustomTabs, Activity activity) {
        this.context = context;
        this.useCustomTabs = useCustomTabs;
        this.activity = activity;
    }

    @Override
    public void clean() {
        LogHelper.d("cleaning ");
        // Only the custom-tabs path binds a service. unbindService throws IllegalArgumentException
        // for a connection that was never bound, and that case is logged. Nulling the field makes
        // a second clean() do nothing.
        if (useCustomTabs && serviceConnection != null) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                LogHelper.e(e.getMessage(), e);
            }
            serviceConnection = null;
        }
    }

    /**
     * va tenter de binder le service à Chrome afin de lancer l'activité de connexion
     */
    private void bindCustomTabsService() {
        // An existing client means the service is already connected, so it is never bound twice.
        if (tabsClient != null) {
            return;
        }

        // The browser package is resolved once per task and cached. If none is found, nothing is
        // bound and no timeout is scheduled.
        if (TextUtils.isEmpty(packageName)) {
            packageName = CustomTabsHelper.getPackageNameToUse(context, Core.tokenCacheEnabled);
            if (packageName == null) {
                return;
            }
        }

        CustomTabsClient.bindCustomTabsService(context, packageName, serviceConnection);
        connectionState = 1;
        /*
         * Si le service n'est toujours pas connecté au bout d'une seconde, on prévient l'utilisateur
         * et on libère l'attente
         */
        final Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the main thread 1000 ms later. If the state is still 1, the service never
        // connected. When no callback URL has arrived, signal() wakes doInBackground, which then
        // sees a null callbackUrl and reports a cancelled connection.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (connectionState == 1) {
                    Toast.makeText(context, "Veuillez lancer Google Chrome et accepter les conditions d'utilisation.", Toast.LENGTH_SHORT).show();
                    connectionState = 0;
                    if (authResult.callbackUrl == null) {
                        authResult.signal();
                        activity.finish();
                    }

                }
            }
        }, 1000);
    }

    private String buildAuthUrl() {

        // If the endpoint, client id or redirect URI is null or empty, or the scope set is empty,
        // the endpoints are reloaded for Core.environment before the URL is built.
        if (Core.authorizationEndpoint == null || Core.authorizationEndpoint.equals("") ||
                Core.clientId == null || Core.clientId.equals("") ||
                Core.redirectUri == null || Core.redirectUri.equals("") ||
                Core.scopes == null || Core.scopes.size() <= 0) {
            Core.loadEndpoints(Core.environment);
        }

        String authUri = OpenIdClient.buildAuthorizationUrl(Core.authorizationEndpoint, Core.clientId, Core.redirectUri, Core.scopes, false);
        LogHelper.d(String.format("Initiated activity for getting authorisation with URL '%s'.", authUri));
        return authUri;
    }

    /**
     * Returns null when no client is connected, also dropping any old session. Otherwise it
     * creates one session with NavigationCallback and reuses it.
     */
    private CustomTabsSession getSession() {
        if (tabsClient == null) {
            tabsSession = null;
        } else if (tabsSession == null) {
            tabsSession = tabsClient.newSession(new NavigationCallback());
        }
        return tabsSession;
    }

    @Override
    protected Void doInBackground(Void... arg) {
        LogHelper.d("Task started");

        // Assigned before any launch because the service-connected callback reads url.
        this.url = buildAuthUrl();
        LogHelper.d("Using custom tabs : " + Boolean.toString(useCustomTabs));
        // initialise the lock
        authResult.setReady(false);
        if (!useCustomTabs) {
            // launch ACTION intent
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Browsers reuse one window for intents carrying the same application id, so repeated
            // sign-ins open in the same tab.
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
            intent.setData(Uri.parse(url));
            // In a wrapped app the intent is pinned to the secure browser package when it is
            // installed. Otherwise a notification is sent and the intent goes to the default
            // handler.
            if (SncfID.isWrapped()) {
                // check si web@Work est installé
                LogHelper.d("App is Wrapped: trying to use web@work");
                if (Core.isPackageInstalled(context, "forgepond.com.mobileiron.android.securebrowser"))
                    intent.setPackage("forgepond.com.mobileiron.android.securebrowser");
                else
                    Core.sendMessage(context, "com.quavinia.android.notif.WEBATWORK_NOT_INSTALLED");
            }
            context.startActivity(intent);
        } else {
            bindCustomTabsService();
        }

        // on attend que la fin de connexion soit signalée
        synchronized (authResult) {
            // The loop guards against spurious wakeups, and only ready=true ends it. On interrupt
            // the flag is restored and the loop exits, so the code below runs with whatever
            // callbackUrl is present.
            while (!authResult.isReady()) {
                try {
                    authResult.wait();
                } catch (InterruptedException e) {
                    LogHelper.e("Exception when waiting for condition", e);
                    Thread.currentThread().interrupt();
                    break;
                }
            }

            // Reset while still holding the monitor, so the next task starts from not-ready.
            authResult.setReady(false);
        }
        LogHelper.d("After lock ");
        LogHelper.d("is callback null? : " + Boolean.toString(authResult.callbackUrl == null));

        // on va exploiter le callback
        if (authResult.callbackUrl != null) {
            LogHelper.d(authResult.callbackUrl);
            handleRedirect(authResult.callbackUrl);
        } else {
            // pas de callback : on considère la connexion annulée
            Core.sendMessage(context, "com.quavinia.android.notif.CONNECTION_CANCELLED");
            AccessTokenReceiver.sendFailure(new SDKException(SDKException.CONNECTION_CANCELLED));
        }

        // Runs only after any token exchange has finished, because handleRedirect waits for it.
        clean();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        LogHelper.d("onPostExecute ");
        authResult.setCallbackUrl(null);
        TokenHelper.releaseLock();
    }

    /**
     * Example: ?code=abc&state=xyz, where xyz passes isRequestState, goes to the exchange.
     * ?error=access_denied&error_description=User%20did%20not%20authorize counts as cancelled. A
     * code whose state fails the check falls through to the error test, then to unknown.
     */
    private void handleRedirect(String callbackUrl) {
        LogHelper.d("FinishAuthorization:" + callbackUrl);
        Uri uri = Uri.parse(callbackUrl);
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        try {
            if (queryParameterNames.contains("code") && OpenIdClient.isRequestState(uri.getQueryParameter("state"))) {
                String authCode = uri.getQueryParameter("code");
                LogHelper.d("Got code, length = " + authCode.length());
                //On traite la récupération du codeAuthorization
                new CodeExchangeTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, authCode).get();
            } else if (queryParameterNames.contains("error")) {
                String error = uri.getQueryParameter("error");
                LogHelper.e(error);
                // invalid_scope is matched on the raw string. The cancellation phrase is matched
                // only after decoding, because its spaces arrive as %20 or +.
                if (uri.toString().contains("invalid_scope")) {
                    Core.sendMessage(context, "com.quavinia.android.notif.INVALID_SCOPE");
                    AccessTokenReceiver.sendFailure(new SDKException(SDKException.INVALID_SCOPE));
                } else if (URLDecoder.decode(uri.toString(), "UTF-8").contains("did not authorize")) {
                    Core.sendMessage(context, "com.quavinia.android.notif.CONNECTION_CANCELLED");
                    AccessTokenReceiver.sendFailure(new SDKException(SDKException.CONNECTION_CANCELLED));
                } else {
                    Core.sendMessage(context, "com.quavinia.android.notif.UNKNOWN");
                    AccessTokenReceiver.sendFailure(new SDKException(SDKException.UNKNOWN_ERROR));
                }
            } else {
                Core.sendMessage(context, "com.quavinia.android.notif.UNKNOWN");
                AccessTokenReceiver.sendFailure(new SDKException(SDKException.UNKNOWN_ERROR));

                LogHelper.e(String.format(
                        "redirectUriString '%1$s' doesn't contain code param; can't extract authCode",
                        callbackUrl));
            }
        } catch (UnsupportedEncodingException | InterruptedException | ExecutionException e) {
            AccessTokenReceiver.sendFailure(e);
            Core.sendMessage(context, "com.quavinia.android.notif.UNKNOWN");
            LogHelper.e(e.getMessage());
        } finally {
            // Finished on every outcome, including exceptions.
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Relies on context being an Activity, because launchUrl receives it cast. The no-op
     * animations open and close the tab without a transition.
     */
    private void launchCustomTab(CustomTabsSession session) {
        LogHelper.d("Launching custom tabs");
        // On a le service connecté à Chrome ... on lance le custom tab !!!
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(session);

        builder.setToolbarColor(ContextCompat.getColor(context, R.color.sncfid_colorPrimary))
                .setShowTitle(true)
                .enableUrlBarHiding();
        builder.setStartAnimations(this.context, R.anim.noanim, R.anim.noanim);
        builder.setExitAnimations(this.context, R.anim.noanim, R.anim.noanim);

        CustomTabsIntent customTabsIntent = builder.build();
        CustomTabsHelper.addKeepAliveExtra(context, customTabsIntent.intent);

        // In sandbox mode the tab stays out of recents, clears its task and opens as a separate
        // document. NO_HISTORY below applies in every mode.
        if (Core.sandboxFlag) {
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            } else {
                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            }
        }
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        customTabsIntent.launchUrl((Activity) context, Uri.parse(url));
    }

    //region async classes
    static class AuthResultHolder {
        boolean ready;
        protected String callbackUrl;

        boolean isReady() {
            return ready;
        }

        void signal() {
            synchronized (this) {
                setReady(true);
                this.notifyAll();
            }
        }

        void setReady(boolean ready) {
            this.ready = ready;
        }

        void setCallbackUrl(String callbackUrl) {
            synchronized (this) {
                this.callbackUrl = callbackUrl;
            }
        }
    }

    /**
     * Only logs the event code; no navigation event changes the flow.
     */
    private class NavigationCallback extends CustomTabsCallback {

        @Override
        public void onNavigationEvent(int navigationEvent, Bundle extras) {
            LogHelper.w("onNavigationEvent: Code = " + navigationEvent);
            switch (navigationEvent) {
                default:
                    break;
            }
        }
    }

    /**
     * args[0] must be the authorization code. The pending TokenHelper callback is passed to
     * fetchTokens unchanged.
     */
    private class CodeExchangeTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... args) {
            String authCode = args[0];
            LogHelper.i("Requesting access_token with AuthCode");
            OpenIdClient.fetchTokens(context, authCode, TokenHelper.pendingCallback);
            LogHelper.i("code exchanged for tokens");
            return null;
        }
    }
    //endregion
}
