/*
 * Opens railwork notices from Others by region, then checks that the detail pager shows each
 * notice's title, position and 3-page PDF. It also checks that a valid address is sent to the
 * share endpoint, while an empty address is refused without a request. Finally it opens the notice
 * list with only an area, the way a Home tile does, and checks the fetch and the empty case.
 * pdfPagesShown() and share() are the helpers the assertions rely on.
 */
package com.quavinia.android.internal.wit.activities.others.railwork_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.github.barteksc.pdfviewer.PDFView;
import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.AreaHelper;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.model.RegionalInformation;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Railwork notices by region, each page showing its PDF, shared by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class RailworkInfoDetailActivityTest {

    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    /** The page count of the PDF on the page shown. */
    private int pdfPagesShown() {
        // The pager keeps nearby pages as children; the page shown is the child whose left edge
        // equals the pager's horizontal scroll.
        ViewPager pager = device.top().findViewById(R.id.trafic_info_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return ((PDFView) page.findViewById(R.id.fragment_pdfView)).getPageCount();
            }
        }
        // -1 when no child lines up with the scroll, which makes the 3-page assertions fail.
        return -1;
    }

    private void share(String email) {
        // Opens the share dialog, types the address into its field and presses Envoyer;
        // device.dialog() is the share dialog at that moment.
        device.click(R.id.info_share);
        ((EditText) device.dialog().findViewById(R.id.share_dialog_mail_input)).setText(email);
        device.clickText("Envoyer");
    }

    @Test
    public void aNoticeShowsItsPdfAndIsSharedByMail() {
        device.startHome();
        device.clickText("Divers");
        device.clickText("Infos travaux");
        device.clickText("Auvergne-Rhône-Alpes");
        device.clickText("Travaux entre Lyon Part-Dieu et Saint-Étienne Châteaucreux");
        // Fermer is pressed before the detail screen is checked.
        device.clickText("Fermer");
        assertTrue(device.top() instanceof RailworkInfoDetailActivity);
        assertTrue(device.texts().contains("Travaux entre Lyon Part-Dieu et Saint-Étienne Châteaucreux"));
        assertTrue(Device.server().requests().contains("/wit/notices/w1.pdf"));
        assertEquals(3, pdfPagesShown());

        share("agent@example.fr");
        // The share request carries type=tr and the address as typed; no dialog is left once it
        // has been sent.
        assertTrue(Device.server().requests().contains("/wit/share?type=tr&email=agent@example.fr"));
        assertNull(device.dialog());
    }

    @Test
    public void theTappedNoticeOpensAndAnEmptyAddressIsRefused() {
        device.startHome();
        device.clickText("Divers");
        device.clickText("Infos travaux");
        device.clickText("Occitanie");
        device.clickText("Modernisation de la gare de Montpellier Saint-Roch");
        device.clickText("Fermer");
        // "2/2" shows that the tapped notice is the second of Occitanie's two, so the pager opens
        // on it and not on the first.
        assertTrue(device.texts().containsAll(List.of("Modernisation de la gare de Montpellier Saint-Roch", "2/2")));
        assertTrue(Device.server().requests().contains("/wit/notices/w5.pdf"));
        assertEquals(3, pdfPagesShown());

        ((ViewPager) device.top().findViewById(R.id.trafic_info_viewpager)).setCurrentItem(0, false);
        device.settle();
        assertTrue(device.texts().containsAll(List.of("Travaux sur la ligne Toulouse - Narbonne", "1/2")));
        assertEquals(3, pdfPagesShown());

        // Request log size taken before the empty share, so that only the requests made after it
        // are searched for "share".
        int sent = Device.server().requests().size();
        share("");
        assertTrue(device.texts().contains("Adresse e-mail incorrecte"));
        assertFalse(Device.server().requests().subList(sent, Device.server().requests().size()).stream().anyMatch(r -> r.contains("share")));
        // The dialog stays open after the refused address, so Annuler closes it.
        device.clickText("Annuler");

        // as the Home tile of a region opens the list: the area only, the notices are fetched
        NavigationHelper.startRailworkInfoListActivity(device.top(), new RegionalInformation(AreaHelper.getAreaFromLabel("Île-de-France")));
        device.settle();
        // The region label goes out as the code ILEDEFRANCE, with type=wo for railwork notices.
        assertTrue(Device.server().requests().contains("/wit/infos?region=ILEDEFRANCE&type=wo"));
        assertTrue(device.texts().contains("Travaux entre Melun et Fontainebleau-Avon"));
        NavigationHelper.startRailworkInfoListActivity(device.top(), new RegionalInformation(AreaHelper.getAreaFromLabel("Grand Est")));
        device.settle();
        // Grand Est has no railwork notice, so the list shows its empty message.
        assertTrue(device.texts().contains("Aucune information disponible"));
    }
}
