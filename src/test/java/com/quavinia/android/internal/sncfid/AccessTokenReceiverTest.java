/*
 * Drives the SDK's sign-in under Robolectric through a Device that plays the system, waiting on
 * the broadcasts the SDK sends. Two tests start from the splash, open the sign-in screen through
 * signIn, and then feed redirects back with Device.open or leave by other paths. The setup before
 * each test installs a key store provider and registers an outside app that takes http and https
 * views. It also collects the message extra of every local broadcast on the SDK's filter into
 * notifications. The key store test clears both the provider and the SDK's cached key store so
 * that the sign-in fails on the splash.
 */
package com.quavinia.android.internal.sncfid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Browser;
import android.security.keystore.standin.AndroidKeyStoreStandIn;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.activities.SplashScreenActivity;

import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK sign-in, as far as it runs without the identity provider. */
@RunWith(RobolectricTestRunner.class)
public class AccessTokenReceiverTest {

    /**
     * Built per test instance, so its stack and external list start empty for each test; its
     * constructor also destroys the presenters of screens left by earlier tests.
     */
    private final Device device = new Device();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the receiver registered before each test, in arrival order; tests wait on contains
     * rather than on positions, and clear it when earlier messages must not satisfy a wait.
     */
    private final List<String> notifications = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // Starts the server on port 18080 once per JVM and resets the default time zone; later
        // calls return the same server.
        Device.server();
    }

    @Before
    public void deviceWithKeyStoreAndBrowser() throws Exception {
        // the device's key store, which Robolectric lacks, and a web browser
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreStandIn());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.BrowserActivity");
        // The view intent resolves to this activity only once both the activity and its filter are
        // registered; Device.launch then sees a package other than the app's and records the
        // intent in external instead of starting it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // Registered on the local broadcast manager, so only broadcasts sent through
        // LocalBroadcastManager with the filter's action reach notifications.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                notifications.add(intent.getStringExtra("message"));
            }
        }, new IntentFilter(SncfID.INTENT_FILTER));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void signInOpensTheAuthorizePageAndTakesTheRedirectBack() {
        // no IMEI from Android 10 on: the splash initialises the SDK and asks it to connect
        device.start(SplashScreenActivity.class);
        // signIn waits until an intent leaves the app and returns the first one recorded, the
        // authorize request meant for the browser.
        Intent authorize = signIn();
        Uri url = authorize.getData();
        assertEquals(Intent.ACTION_VIEW, authorize.getAction());
        assertEquals("https://idp.corp.example/openam/oauth2/IDP/authorize", url.buildUpon().clearQuery().toString());
        assertEquals("wit-android", url.getQueryParameter("client_id"));
        assertEquals("sncfid://wit", url.getQueryParameter("redirect_uri"));
        assertEquals("openid client_id profile", url.getQueryParameter("scope"));
        assertEquals("code", url.getQueryParameter("response_type"));
        assertFalse(url.getQueryParameter("nonce").isEmpty());
        assertEquals(app.getPackageName(), authorize.getStringExtra(Browser.EXTRA_APPLICATION_ID));

        // a code that comes back without the request's state is not exchanged
        device.open(Uri.parse("sncfid://wit?code=4f2a9c&state=xyz"));
        // The wait also needs the splash on top: Device.step pops the sign-in screen only once
        // that screen is finishing.
        device.until(() -> notifications.contains(SncfID.NOTIF_UNKNOWN) && device.top() instanceof SplashScreenActivity);
        String state = signIn().getData().getQueryParameter("state");
        // Each sign-in gets a new state, so the one from the first request can't be reused for the
        // second.
        assertNotEquals(url.getQueryParameter("state"), state);
        device.open(Uri.parse("sncfid://wit?code=4f2a9c&state=" + state));
        // the code goes to the provider's token endpoint, which can't be reached here
        device.until(() -> notifications.contains(SncfID.NOTIF_COULDNT_GET_TOKENS) && device.top() instanceof SplashScreenActivity);
        assertFalse(SncfID.isConnected(app));
    }

    @Test
    public void cancelOrErrorRedirectEndsTheSignIn() {
        device.start(SplashScreenActivity.class);
        signIn();
        // back from the browser without signing in
        device.returnFromOtherApp();
        device.until(() -> device.top() instanceof SplashScreenActivity && notifications.contains(SncfID.NOTIF_CONNECTION_CANCELLED));

        // Each row pairs a redirect with the message it must produce; the error is reported even
        // though its state doesn't match the request's, and a redirect with neither code nor error
        // gives the unknown message.
        for (String[] redirect : new String[][]{
                {"sncfid://wit?error=access_denied&error_description=The%20user%20did%20not%20authorize&state=xyz", SncfID.NOTIF_CONNECTION_CANCELLED},
                {"sncfid://wit?error=invalid_scope&state=xyz", SncfID.NOTIF_INVALID_SCOPE},
                {"sncfid://wit?state=xyz", SncfID.NOTIF_UNKNOWN}}) {
            signIn();
            // Cleared after signIn so that a message left from the previous round can't end the
            // wait early; on the first round, the cancel message from the back press above would
            // already match.
            notifications.clear();
            device.open(Uri.parse(redirect[0]));
            device.until(() -> device.top() instanceof SplashScreenActivity && notifications.contains(redirect[1]));
        }

        // the system reclaims the sign-in screen while the browser shows
        signIn();
        notifications.clear();
        // Destroys every screen without any of them returning a result, so the SDK must send the
        // cancel message on its own.
        device.closeAll();
        device.until(() -> notifications.contains(SncfID.NOTIF_CONNECTION_CANCELLED));
    }

    @Test
    public void deviceWithoutKeyStoreGetsTheSignInErrorOnTheSplash() throws Exception {
        // Takes away the provider added before this test, so no key store provider is installed.
        Security.removeProvider("AndroidKeyStore");
        // and the key store the SDK keeps from an earlier test
        java.lang.reflect.Field keyStore = KeyStoreHelper.class.getDeclaredField("keyStore");
        keyStore.setAccessible(true);
        // The field is static, so it is set with a null instance.
        keyStore.set(null, null);
        device.start(SplashScreenActivity.class);
        // device.dialog returns the dialog only while it shows over the top screen.
        device.until(() -> device.dialog() != null);
        assertEquals(List.of("Erreur", "La connexion au service d'identification a échoué.", "Quitter"), device.texts());
        device.clickText("Quitter");
        // The click finishes the splash, and the settle that follows it pops the splash, leaving
        // no screen.
        assertTrue(device.stack.isEmpty());
    }

    /** Starts the SDK's sign-in screen as the SDK does once the provider answered its check, which it can't here. */
    private Intent signIn() {
        // Cleared so that index 0 below is the intent of this sign-in and not one from an earlier
        // call.
        device.external.clear();
        device.start(new Intent(app, AccessTokenReceiver.class).putExtra("type", "login"));
        device.until(() -> !device.external.isEmpty());
        // the sign-in task goes on to wait for the redirect
        device.settle();
        return device.external.get(0);
    }
}
