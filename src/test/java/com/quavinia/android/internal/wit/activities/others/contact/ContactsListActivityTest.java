/*
 * Opens the regional contacts from Others and checks that a contact's number fires a dial intent
 * and that "Ajouter aux contacts" fires an insert intent carrying the name and number. A second
 * test opens a contact that has no number and checks that it shows a note instead, with no add
 * button and no intent fired. Device.server() is called once before both tests.
 */
package com.quavinia.android.internal.wit.activities.others.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.ContactsContract;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.activities.others.OthersActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The regional contacts, called or added to the phone's contacts. */
@RunWith(RobolectricTestRunner.class)
public class ContactsListActivityTest {

    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    @Test
    public void aContactIsDialledAndAdded() {
        device.startHome();
        device.clickText("Divers");
        device.scrollTo("Contacts régionaux");
        device.clickText("Contacts régionaux");
        // The list holds at least these three regions; the first test uses Île-de-France and the
        // second uses Occitanie.
        assertTrue(device.texts().containsAll(List.of("Île-de-France", "Auvergne-Rhône-Alpes", "Occitanie")));
        device.clickText("Île-de-France");
        assertTrue(device.texts().containsAll(List.of("Île-de-France", "Joignable 24 h/24, 7 j/7.", "01 99 00 10 20")));
        // The dial intent carries the number exactly as displayed, spaces included, behind the
        // tel: scheme.
        device.clickText("01 99 00 10 20");
        Intent dial = device.external.get(0);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01 99 00 10 20", dial.getDataString());
        device.clickText("Ajouter aux contacts");
        // Second outgoing intent: an insert of the contacts content type whose NAME is the
        // displayed number's centre, "Centre opérationnel" followed by the region, and whose PHONE
        // is the same number.
        Intent insert = device.external.get(1);
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, insert.getType());
        assertEquals("Centre opérationnel Île-de-France", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("01 99 00 10 20", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    @Test
    public void aContactWithoutNumberOffersNoCall() {
        // Starting OthersActivity directly skips Home, which this test does not need.
        device.start(OthersActivity.class);
        device.scrollTo("Contacts régionaux");
        device.clickText("Contacts régionaux");
        device.clickText("Occitanie");
        assertTrue(device.top() instanceof ContactDetailsActivity);
        assertTrue(device.texts().contains("Pas de ligne directe : écrivez au centre national."));
        assertFalse(device.texts().contains("Ajouter aux contacts"));
        // An empty external list means that neither a dial intent nor an insert intent was fired.
        assertTrue(device.external.isEmpty());
    }
}
