/*
 * Starts the app from the splash screen against the server that Device.server() returns, with a
 * stored token the server never issued. It then checks the request order: the configuration
 * request goes out with the old token, one authorization request follows, and the configuration is
 * sent again with the renewed token. The evidence is the server's request log, read from the index
 * counted before the start. Alerts requests are left out because they may arrive at any point.
 */
package com.quavinia.android.internal.wit.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.preference.PreferenceManager;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.activities.SplashScreenActivity;
import com.quavinia.android.internal.wit.activities.first_init.InitActivity;
import com.quavinia.android.internal.wit.helpers.DebugManager;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.solsafen.core.ws.server.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A request refused with 401 asks for a new token and is sent again with it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {

    private final Device device = new Device();
    private final StandInServer server = Device.server();

    @BeforeClass
    public static void startServer() {
        Device.server();
    }

    @Test
    public void refusedTokenIsRenewedOnceAndTheRequestReplayed() {
        Application app = RuntimeEnvironment.getApplication();
        new DebugManager(app).enable(DebugManager.AUTH_SNCF_ID, false);
        // allowed once before, so asking for the token needs no permission dialog
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // a token the server never issued, read when the splash builds its HTTP manager
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("sharedpref_authorization_token", "not-issued").commit();
        // Earlier tests leave requests in the server's log, so only the requests from this index
        // on belong to this run.
        int before = server.requests().size();
        device.start(SplashScreenActivity.class);
        // Waiting until InitActivity is on top ensures every request checked below has already
        // been sent.
        device.until(() -> device.top() instanceof InitActivity);

        List<String> sent = new ArrayList<>();
        for (int i = before; i < server.requests().size(); i++) {
            if (!server.requests().get(i).equals("/wit/alerts")) {
                sent.add(server.requests().get(i) + " " + server.sentToken(i));
            }
        }
        // The renewed token is read from the app's preferences after the run, so the third
        // expected request uses whatever token the server issued.
        String renewed = SharedPrefHelper.getAuthorizationToken(app);
        assertEquals(List.of("/wit/configuration?version=2.8.0 not-issued", "/wit/authorization not-issued",
                "/wit/configuration?version=2.8.0 " + renewed), sent.subList(0, 3));
        // Only one authorization request may appear anywhere in the run, so the token is renewed
        // once and not again after the replay.
        assertEquals(1, sent.stream().filter(r -> r.startsWith("/wit/authorization")).count());
        assertNotEquals("not-issued", renewed);
    }
}
