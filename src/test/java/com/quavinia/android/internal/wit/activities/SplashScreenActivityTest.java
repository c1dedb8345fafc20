/*
 * Drives SplashScreenActivity from launch to the first-init wizard (InitActivity) and checks the
 * paths it requests from the server, which requests() lists in order. launchToWizard closes every
 * screen, starts the splash and returns only the requests added since, so each check sees one
 * launch. The tests cover configuration loading, the first-launch seed load against the later
 * update-only requests, the check on the authorization's age with its phone-state permission, and
 * optional against mandatory updates. After each test resetServer sets the latest version back to
 * "2.8.0", not mandatory, because setLatestVersion changes what later tests get.
 */
package com.quavinia.android.internal.wit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.activities.first_init.InitActivity;
import com.quavinia.android.internal.wit.helpers.DebugManager;
import com.quavinia.android.internal.wit.helpers.FavoritesHelper;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.solsafen.core.ws.server.StandInServer;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: sign-in check, configuration, first-launch database or referential updates, then the
 * wizard.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private final Device device = new Device();
    /**
     * Keeps the object from Device.server() to read its recorded requests and to set the latest
     * version it announces.
     */
    private final StandInServer server = Device.server();
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        Device.server();
    }

    @After
    public void resetServer() {
        server.setLatestVersion("2.8.0", false);
    }

    /** Launches the app and returns the requests it sent until the wizard showed. */
    private List<String> launchToWizard() {
        // Counting the requests before launching lets since() drop whatever earlier launches in
        // the same test sent.
        int before = server.requests().size();
        device.closeAll();
        device.start(SplashScreenActivity.class);
        device.until(() -> device.top() instanceof InitActivity);
        return since(before);
    }

    private List<String> since(int before) {
        List<String> requests = server.requests();
        // Returns the recorded requests from index before onward; if nothing new was sent the
        // result is empty.
        return requests.subList(before, requests.size());
    }

    @Test
    public void startOpensTheWizard() {
        new DebugManager(app).enable(DebugManager.AUTH_SNCF_ID, false);
        List<String> requests = launchToWizard();
        // The configuration request carries the app's version as a query parameter.
        assertTrue(requests.contains("/wit/configuration?version=2.8.0"));
        assertTrue(device.texts().containsAll(List.of("Je me déplace", "Ma gare", "Mon train", "Ignorer")));
        // After the launch the station's label is read from the local database.
        assertEquals("Lyon Part-Dieu", RealmHelper.getStation("OCE87723197").getLabel());
    }

    @Test
    public void firstLaunchLoadsTheSeedsLaterLaunchesOnlyAskForUpdates() {
        new DebugManager(app).enable(DebugManager.AUTH_SNCF_ID, false);
        // Before any launch this station is missing from the database, so its presence later comes
        // from the update.
        assertNull(RealmHelper.getStation("OCE87721332"));
        List<String> first = launchToWizard();
        // the seeds hold version 1; the update to version 2 adds Villefranche-sur-Saône, its station and its city
        assertTrue(first.containsAll(List.of("/wit/stations?lastVersion=1", "/wit/cities?lastVersion=1")));
        assertEquals("Villefranche-sur-Saône", RealmHelper.getStation("OCE87721332").getLabel());
        assertEquals("Villefranche-sur-Saône", RealmHelper.getCity("69264").getLabel());
        // The first-launch flag is cleared once the launch has run.
        assertFalse(SharedPrefHelper.isFirstLaunch(app));

        // a reload would clear the stations, and the favourite with them
        FavoritesHelper.updateStationFavoriteStatus("OCE87713040", true);
        // The later launch asks for changes from version 2, and a favourite set between launches
        // is still there.
        List<String> later = launchToWizard();
        assertTrue(later.containsAll(List.of("/wit/stations?lastVersion=2", "/wit/cities?lastVersion=2")));
        assertTrue(FavoritesHelper.isStationFavorite("OCE87713040"));
    }

    @Test
    public void tokenOlderThan23HoursAsksForAuthorizationAgain() {
        new DebugManager(app).enable(DebugManager.AUTH_SNCF_ID, true);
        // Stores a token; setAuthorizationAge then overwrites its saved time so that the token's
        // age is set in hours.
        SharedPrefHelper.saveAuthorizationTokenToCurrentDate(app, "token");
        setAuthorizationAge(22);
        // At 22 hours the launch still reaches the wizard.
        launchToWizard();

        setAuthorizationAge(24);
        int before = server.requests().size();
        device.closeAll();
        device.start(SplashScreenActivity.class);
        // At 24 hours the splash asks for READ_PHONE_STATE, and no configuration request has been
        // sent yet.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(device.top()).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(since(before).stream().noneMatch(r -> r.startsWith("/wit/configuration")));
        // the user refuses the permission: a blocking dialog, no wizard
        device.top().onRequestPermissionsResult(101, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // The refusal is delivered by hand through onRequestPermissionsResult, and the settle lets
        // the dialog appear.
        device.settle();
        assertTrue(device.texts().containsAll(List.of("Permission refusée", "Quitter")));
        device.clickText("Quitter");
        // "Quitter" closes every screen, leaving device's stack empty.
        assertTrue(device.stack.isEmpty());
    }

    private void setAuthorizationAge(int hours) {
        // 3600_000L is a long, so the product is computed in long: 24 hours gives 86,400,000 ms
        // before now. commit() writes synchronously, so the value is stored before the next launch
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putLong("sharedpref_last_authorization", System.currentTimeMillis() - hours * 3600_000L).commit();
    }

    @Test
    public void mandatoryUpdateBlocksTheStartAnOptionalOneDoesNot() {
        new DebugManager(app).enable(DebugManager.AUTH_SNCF_ID, false);
        // 9.0.0 is above 2.8.0 but not mandatory; the test waits for the first-launch flag to
        // clear, then expects the update dialog, and "OK" lets the start go on to the wizard.
        server.setLatestVersion("9.0.0", false);
        device.start(SplashScreenActivity.class);
        device.until(() -> !SharedPrefHelper.isFirstLaunch(app));
        assertTrue(device.texts().containsAll(List.of("Mise à jour", "Une nouvelle version est disponible.", "OK")));
        device.clickText("OK");
        device.until(() -> device.top() instanceof InitActivity);

        server.setLatestVersion("9.0.0", true);
        int before = server.requests().size();
        device.closeAll();
        device.start(SplashScreenActivity.class);
        // A mandatory update ends in a dialog with "Quitter" only; quitting empties the stack, and
        // this launch sent no stations request.
        device.until(() -> device.dialog() != null);
        assertTrue(device.texts().containsAll(List.of("Mise à jour",
                "Une nouvelle version est disponible. Mettez à jour l'application pour continuer.", "Quitter")));
        device.clickText("Quitter");
        assertTrue(device.stack.isEmpty());
        assertTrue(since(before).stream().noneMatch(r -> r.startsWith("/wit/stations")));
    }
}
