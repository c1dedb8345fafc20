/*
 * Walks the app from a fresh launch through the SDK sign-in, the debug tools and the first-run
 * wizard. After each step it calls show, which prints the top screen's class and texts and saves a
 * PNG of it. Each step acts through Device, which starts the activities the app asks for, pops
 * finishing ones and records intents meant for other apps; settle and until run the main looper in
 * between. The screens counter, shared across calls to show, numbers the pictures in step order.
 * The accelerometer shadow gives the shake a sensor, and native graphics mode lets the decor view
 * draw real pixels.
 */
package com.quavinia.android.internal.wit;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import android.security.keystore.standin.AndroidKeyStoreStandIn;

import com.quavinia.android.internal.sncfid.AccessTokenReceiver;
import com.quavinia.android.internal.wit.activities.SplashScreenActivity;
import com.quavinia.android.internal.wit.activities.home.HomeActivity;
import com.quavinia.android.internal.wit.activities.tuto.TutoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Security;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app from its launcher activity, as a user of a new install would, and prints each
 * screen it reaches, saving a picture of it under target/screens. Run with the README's start
 * command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowAccelerometer.class)
public class StartApp {

    private final Device device = new Device();

    @BeforeClass
    public static void startServer() {
        // Only warnings and above from the HTTP client's logger reach the output, so the printed
        // steps stand out.
        java.util.logging.Logger.getLogger("okhttp3.OkHttpClient").setLevel(java.util.logging.Level.WARNING);
        Device.server();
        // the device's key store, which Robolectric lacks
        Security.addProvider(new AndroidKeyStoreStandIn());
    }
    /**
     * Counts the pictures saved; its two-digit file prefix keeps them sorted in step order up to
     * 99.
     */
    private int screens;

    @Test
    public void start() throws IOException {
        System.out.println("Server stand-in on http://127.0.0.1:18080/");
        device.start(SplashScreenActivity.class);
        show("launcher");
        // the system's permission dialog: the user allows it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The result goes straight to the top screen's callback, with the permission already
        // granted above so that later checks agree with it.
        device.top().onRequestPermissionsResult(101, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs the looper and any screens started after the result until 400 ms pass with nothing
        // happening.
        device.settle();
        show("READ_PHONE_STATE allowed");
        System.out.println("   no IMEI from Android 10 on: the SDK sign-in starts, and stops at its check of the identity"
                + " provider's certificate, which can't be reached here; the splash then says the sign-in failed");

        // past that check the SDK opens its sign-in screen, which hands the authorize page to a browser
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.BrowserActivity");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        // Lets the view intent resolve to an activity outside the app, which Device records in
        // external.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        device.external.clear();
        device.start(new Intent(RuntimeEnvironment.getApplication(), AccessTokenReceiver.class).putExtra("type", "login"));
        // external was just cleared, so its first entry is the authorize intent the sign-in screen
        // sent out.
        device.until(() -> !device.external.isEmpty());
        show("SDK sign-in");
        System.out.println("   the identity provider's authorize page, for the browser: " + device.external.get(0).getData());
        // Pauses, stops, restarts and resumes the top screen, as if the user came back without the
        // browser redirecting.
        device.returnFromOtherApp();
        show("back from the browser without signing in");

        // the tester shakes the device to open the debug tools and turns the SDK sign-in off
        device.shake();
        show("shake");
        // The label holds a line break, so the whole text must match exactly; clickText clicks the
        // switch beside the label when no parent of the label is clickable.
        device.clickText("Activer Auth SNCF ID\n(après redémarrage)");
        show("SSO switched off");
        // The label says the switch takes effect after a restart, so every screen is closed and
        // the splash starts again in the same process.
        device.closeAll();
        device.start(SplashScreenActivity.class);
        show("started again");
        device.until(() -> !(device.top() instanceof SplashScreenActivity));
        show("configuration and first-launch database loaded");

        // first-run wizard: my station, then my region
        device.clickText("Ma gare");
        show("station choice");
        device.click(R.id.search_bar_edittext);
        show("station search");
        device.type(R.id.search_bar_edittext, "Lyon");
        show("typed Lyon");
        device.clickText("Lyon Part-Dieu");
        show("station chosen");
        device.clickText("Auvergne-Rhône-Alpes");
        // Waits for Home anywhere on the stack, since a tutorial may sit on top of it.
        device.until(() -> device.stack.stream().anyMatch(screen -> screen.get() instanceof HomeActivity));
        show("region chosen");
        if (device.top() instanceof TutoActivity) {
            device.clickText("Fermer");
            show("tutorial closed");
        }
    }

    private void show(String step) throws IOException {
        Activity activity = device.top();
        System.out.println("== " + step + ": " + (activity == null ? "no screen" : activity.getClass().getSimpleName()));
        if (activity == null) {
            return;
        }
        System.out.println("   " + device.texts());
        View decor = activity.getWindow().getDecorView();
        // A decor view that is not laid out yet has zero size, and Bitmap.createBitmap throws on a
        // zero width or height, so the picture is skipped.
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // Example: if HomeActivity is the third screen saved, the file is
            // target/screens/03-HomeActivity.png.
            File file = new File("target/screens", String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName()));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the file.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
