/*
 * Walks from Home through the Others tab to the About, Help and rate screens, then checks the
 * version line, the contact mail intent, the help text and the rate dialog. A second test turns on
 * the pre-production server from the debug menu and checks that the version line is tagged. Each
 * test gets a fresh Device, and Device.server() is called once before either test runs.
 */
package com.quavinia.android.internal.wit.activities.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** About (version, commit, mail), help and the rate dialog. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Commit id expected after the version and a line break in the About text, in both tests.
     */
    private static final String COMMIT = "618dd20ce81221dfba14e543349c89e27bdc8934";

    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    @Test
    public void aboutHelpAndRate() {
        device.startHome();
        device.clickText("Divers");
        device.scrollTo("À propos");
        device.clickText("À propos");
        assertTrue(device.top() instanceof AboutActivity);
        // The version and the commit sit in one text, joined by a newline, so the assertion has to
        // match the whole string.
        assertTrue(device.texts().contains("2.8.0\n" + COMMIT));
        device.clickText("Nous contacter");
        Intent mail = device.external.get(0);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support-wit@example.com", mail.getDataString());
        device.back();

        device.scrollTo("Aide");
        device.clickText("Aide");
        assertTrue(device.top() instanceof HelpActivity);
        assertTrue(device.texts().get(device.texts().size() - 1).startsWith("Gare : saisissez le nom d'une gare"));
        device.back();

        device.scrollTo("Noter l'application");
        device.clickText("Noter l'application");
        // Rating does not open a new screen: its dialog shows over Others, and the assertion after
        // OK checks that no dialog is left.
        assertTrue(device.top() instanceof OthersActivity);
        assertTrue(device.texts().contains("Merci ! Votre avis nous aide à améliorer l'application."));
        device.clickText("OK");
        assertEquals(null, device.dialog());
    }

    @Test
    public void thePreProductionServerIsMarked() {
        device.start(OthersActivity.class);
        device.click(R.id.debugButton);
        // Choosing the pre-production URL in the debug menu is the step that adds " - pre-prod" to
        // the version line checked below.
        device.clickText("Préprod socle URL");
        device.back();
        device.scrollTo("À propos");
        device.clickText("À propos");
        assertTrue(device.texts().contains("2.8.0 - pre-prod\n" + COMMIT));
    }
}
