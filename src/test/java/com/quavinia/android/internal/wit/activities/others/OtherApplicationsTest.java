/*
 * Covers the other applications on the Home panel and in Others, opened through their MDM links.
 * Before each test the tutoHome flag is stored and Home is started, so every test begins on Home.
 * One test checks that a Home panel entry sends a VIEW intent with its link. Another checks that
 * Others lists each app with its logo, and opens a link or launches the app depending on what the
 * shadow package manager has installed. The last checks that closing the Home panel hides it on
 * later visits.
 */
package com.quavinia.android.internal.wit.activities.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The other applications, in the Home panel and in Others, opened or installed from their MDM link. */
@RunWith(RobolectricTestRunner.class)
public class OtherApplicationsTest {

    private final Device device = new Device();
    /**
     * Robolectric application, used both for the shared preference below and for the shadow
     * package manager in the install step.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        Device.server();
    }

    @Before
    public void startAtHome() {
        // Stored before startAtHome, so Home starts with the tutoHome flag already set.
        SharedPrefHelper.setTutoPageSeen(app, "tutoHome");
        device.startAtHome();
    }

    @Test
    public void homePanelOpensTheMdmLinkOfAnApp() {
        List<String> texts = device.texts();
        assertTrue(texts.containsAll(List.of("Horaires agents", "Consultez vos horaires de service.", "Carnet de bord")));
        // Badge, which the last step of the next test shows has no MDM link, is listed in Others
        // but is not shown on the Home panel.
        assertFalse(texts.contains("Badge"));
        device.clickText("Horaires agents");
        Intent open = device.external.get(0);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://mdm.example/horaires", open.getDataString());
    }

    @Test
    public void othersListsEveryAppWithItsLogoAndOpensItByWhatIsInstalled() throws Exception {
        device.clickText("Divers");
        RecyclerView others = device.top().findViewById(R.id.others_home_recyclerview);
        // "Nos applications" is the last row of the Others list; scrolling the RecyclerView to its
        // last item and settling lets the row be laid out before clickText looks for it.
        others.scrollToPosition(others.getAdapter().getItemCount() - 1);
        device.settle();
        device.clickText("Nos applications");
        assertTrue(device.top() instanceof OtherApplicationsActivity);
        assertTrue(device.texts().containsAll(List.of("Applications métier", "Horaires agents", "Carnet de bord", "Badge")));
        ImageView logo = device.top().findViewById(R.id.item_application_imgview);
        // Logos arrive after the screen shows, so the loop advances time by pass(250) each turn
        // until the first logo view holds a drawable.
        device.until(() -> {
            device.pass(250);
            return logo.getDrawable() != null;
        });

        // not installed, a link without scheme: the browser gets it over https
        device.clickText("Carnet de bord");
        // device.external collects outgoing intents in the order they are fired; index 0 is this
        // first click.
        assertEquals("https://mdm.example/carnet", device.external.get(0).getDataString());
        // installed: the app itself is launched
        PackageInfo carnet = new PackageInfo();
        carnet.packageName = "com.quavinia.android.internal.carnet";
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(carnet);
        ComponentName main = new ComponentName(carnet.packageName, carnet.packageName + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
        device.clickText("Carnet de bord");
        // The same row, tapped again, now fires a second intent aimed at the registered component
        // instead of the link.
        assertEquals(main, device.external.get(1).getComponent());
        // an app with no MDM link opens nothing
        device.clickText("Badge");
        // The count is still two after tapping Badge, and an activity is still on top, so the tap
        // neither fires an intent nor closes the screen.
        assertEquals(2, device.external.size());
        assertNotNull(device.top());
    }

    @Test
    public void closingTheHomePanelTellsWhereTheAppsAreAndKeepsItClosed() {
        // Fermer on the Home panel first shows a dialog that says where the apps can be found; the
        // panel is gone only after OK.
        device.clickText("Fermer");
        assertTrue(device.texts().contains("Retrouvez nos applications dans Divers > Nos applications."));
        device.clickText("OK");
        assertFalse(device.texts().contains("Horaires agents"));
        device.clickText("Divers");
        // Going to Divers and back to Accueil shows Home again; "Modifier" proves Home is
        // displayed, while the panel's app stays absent.
        device.clickText("Accueil");
        assertTrue(device.texts().contains("Modifier"));
        assertFalse(device.texts().contains("Horaires agents"));
    }
}
