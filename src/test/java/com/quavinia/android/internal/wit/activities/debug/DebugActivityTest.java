/*
 * Robolectric tests of the debug tools. Each test drives the app through a Device helper and a
 * local server that is set up once for the class. The first test shakes the splash screen and
 * checks that exactly one debug screen opens. It then flips the sign-in and pre-production
 * switches, closes the app, starts it again and checks that the new run asks for its configuration
 * on the pre-production path. The second test opens the build info from Home's logo. The third
 * reveals a hidden Mocks entry with seven taps, makes the mock network steady through reflection,
 * and checks that traffic info fills without any new server request.
 */
package com.quavinia.android.internal.wit.activities.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.ShadowAccelerometer;
import com.quavinia.android.internal.wit.activities.SplashScreenActivity;
import com.quavinia.android.internal.wit.activities.first_init.InitActivity;
import com.quavinia.android.internal.wit.activities.home.HomeActivity;
import com.quavinia.android.internal.wit.activities.others.OthersActivity;
import com.quavinia.android.internal.wit.activities.others.traffic_info.TrafficInfoListActivity;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.model.db.AreaDB;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.mock.NetworkBehavior;

/** The debug tools of debuggable builds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAccelerometer.class)
public class DebugActivityTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own Device.
     */
    private final Device device = new Device();
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        // The result is dropped: the call is made only so the server is in place before any screen
        // starts and before any test reads its request list.
        Device.server();
    }

    @Test
    public void shakeOpensDebugToolsWhoseSwitchesApplyAtTheNextStart() {
        device.start(SplashScreenActivity.class);
        device.shake();
        // the shake detector hears a long shake more than once: one screen opens
        assertEquals(1, device.stack.stream().filter(screen -> screen.get() instanceof DebugActivity).count());
        assertTrue(device.texts().containsAll(List.of("Activer Auth SNCF ID\n(après redémarrage)", "SSL Pinning", "Préprod socle URL")));

        // The sign-in switch answers at once with a restart toast. Its effect is checked only
        // after the closeAll and fresh start below.
        device.clickText("Activer Auth SNCF ID\n(après redémarrage)");
        assertEquals("Redémarrez l'application pour appliquer ce changement", device.toast());
        device.clickText("Préprod socle URL");
        device.closeAll();
        // The request count is taken before the restart so the check below looks only at requests
        // made by the second run, not the first.
        int before = Device.server().requests().size();
        device.start(SplashScreenActivity.class);
        // Waiting for the wizard gives the second run time to make its start-up requests, the
        // configuration request among them.
        device.until(() -> device.top() instanceof InitActivity);
        // no sign-in, and the configuration comes from the pre-production server
        assertTrue(Device.server().requests().subList(before, Device.server().requests().size()).contains("/wit-ppr/configuration?version=2.8.0"));
    }

    @Test
    public void homeLogoShowsTheBuildInfo() {
        device.start(HomeActivity.class);
        device.clickText("Fermer");
        device.click(R.id.home_wit_logo);
        // The build info is the second-to-last text on screen: with n texts, index n - 2.
        String info = device.texts().get(device.texts().size() - 2);
        // Only the build-number prefix and the URL and pre-production suffix are checked; the
        // message shows them if the assertion fails. The release URL and "false" show that the
        // pre-production switch is off in this test.
        assertTrue(info, info.startsWith("Build : 468\n") && info.endsWith("\nURL : " + app.getString(R.string.baseUrlRelease) + "\nPréproduction : false"));
    }

    @Test
    public void hiddenMockSwitchMakesScreensAnswerFromMockFiles() throws Exception {
        // Loads the areas from the bundled JSON into the database and blocks until it is done, so
        // the traffic info screen has regions to list.
        RealmHelper.loadJsonIntoDbObservable(app, "AreasDBInit.json", AreaDB.class).toBlocking().subscribe();
        device.start(OthersActivity.class);
        // Six taps must not be enough: the assertion below requires the Mocks entry to be absent,
        // and the seventh tap reveals it.
        for (int i = 0; i < 6; i++) {
            device.click(R.id.hidden_mock_switch);
        }
        assertFalse(device.texts().contains("Mocks"));
        device.click(R.id.hidden_mock_switch);
        device.clickText("Mocks");
        // Made steady before any mocked call, so the screens below answer at once and never fail
        // at random.
        steadyMockNetwork();

        int before = Device.server().requests().size();
        device.clickText("Infos trafic");
        // Waits for the region and its notice count of "1", both of which come from the mock
        // answer.
        device.until(() -> device.texts().contains("Auvergne-Rhône-Alpes") && device.texts().contains("1"));
        device.clickText("Auvergne-Rhône-Alpes");
        device.until(() -> device.top() instanceof TrafficInfoListActivity
                && device.texts().contains("Ralentissements entre Lyon Part-Dieu et Grenoble"));
        // An unchanged request count shows that both screens were filled from mock files, not from
        // the server.
        assertEquals(before, Device.server().requests().size());
    }

    /** MockRetrofit's default network fails 3% of calls at random and waits about 2 s: a steady one for the test. */
    private static void steadyMockNetwork() throws ReflectiveOperationException {
        // Three private fields are read by name, one per hop: the app component's module, its http
        // manager, then the delegate's behavior. A renamed field on any hop fails with
        // NoSuchFieldException.
        Object manager = field(field(App.getAppComponent(), "appModule"), "httpManager");
        NetworkBehavior behavior = (NetworkBehavior) field(field(manager, "mBehaviorDelegate"), "behavior");
        behavior.setFailurePercent(0);
        behavior.setDelay(0, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Searches the owner's class and then each superclass, because getDeclaredField sees only
     * fields declared on one class. setAccessible lets a private field be read. If no class in the
     * chain declares the name, the thrown exception carries that name.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }
}
