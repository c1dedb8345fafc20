/*
 * Opens the running app events from the Home banner or from Others, and checks the count, the list
 * of types with their counts, the list of one type and a single message. Before each test the
 * tutoHome flag is stored and Home is started. Texts are compared after trimming, because message
 * texts carry trailing line breaks.
 */
package com.quavinia.android.internal.wit.activities.others.mesages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The running events of the app, from the Home banner or Others, grouped by type. The server
 * also holds an event of another app, one ended, one not yet started and one ending within the
 * hour (its times are UTC).
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesWitTest {

    /**
     * Message texts expected on screen; SUMMER and LIFT are of type Information, and SCREENS is
     * the single Travaux message.
     */
    private static final String SUMMER = "Les horaires du service d'été sont disponibles.";
    private static final String LIFT = "Ascenseur du quai 3 hors service jusqu'à la fin de l'intervention.";
    private static final String SCREENS = "Maintenance des écrans d'information voyageurs : affichage indisponible par moments.";

    private final Device device = new Device();

    @BeforeClass
    public static void startServer() {
        Device.server();
    }

    @Before
    public void startAtHome() {
        SharedPrefHelper.setTutoPageSeen(RuntimeEnvironment.getApplication(), "tutoHome");
        device.startAtHome();
    }

    /** Visible texts without the line breaks that the HTML paragraphs leave. */
    private List<String> texts() {
        // Trims every visible text, so a message rendered with a trailing "\n\n" compares equal to
        // its constant.
        return device.texts().stream().map(String::trim).collect(Collectors.toList());
    }

    @Test
    public void homeBannerOpensTheRunningMessagesByType() {
        List<String> texts = texts();
        // The banner's 3 equals the type counts checked below: 1 for Travaux plus 2 for
        // Information.
        assertEquals("3", texts.get(texts.indexOf("Messages WIT") - 1));
        device.clickText("Messages WIT");
        assertTrue(device.top() instanceof MessageWitTypeListActivity);
        assertEquals(List.of("Travaux", "1", "Information", "2"), texts().subList(texts().indexOf("Travaux"), texts().size()));
        device.clickText("Information");
        assertTrue(device.top() instanceof MessageWitListActivity);
        assertTrue(texts().containsAll(List.of("Messages WIT", "Information", SUMMER, LIFT)));
        // clickText matches the raw visible text, so the line breaks that texts() strips must be
        // added back here.
        device.clickText(LIFT + "\n\n");
        assertTrue(device.top() instanceof MessageWitActivity);
        assertTrue(texts().containsAll(List.of("Message WIT", "Information", LIFT)));
    }

    @Test
    public void othersRowOpensTheTypesAndATypeOfOneOpensItsMessage() {
        device.clickText("Divers");
        List<String> texts = texts();
        assertEquals("3", texts.get(texts.indexOf("Messages WIT") + 1));
        device.clickText("Messages WIT");
        assertTrue(device.top() instanceof MessageWitTypeListActivity);
        // Travaux holds one message, and tapping it opens MessageWitActivity directly, without a
        // list in between.
        device.clickText("Travaux");
        assertTrue(device.top() instanceof MessageWitActivity);
        assertTrue(texts().containsAll(List.of("Travaux", SCREENS)));
    }
}
