/*
 * Opens the regional maps from Others and shows a region's map in PdfActivity. One test checks the
 * title, the download request and a 3-page document. The other picks a map that the server lacks
 * and checks the request, the error text and an empty viewer.
 */
package com.quavinia.android.internal.wit.activities.others.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.barteksc.pdfviewer.PDFView;
import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.PdfActivity;
import com.quavinia.android.internal.wit.activities.others.OthersActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The regional maps, downloaded and shown in the PDF viewer. */
@RunWith(RobolectricTestRunner.class)
public class MapsListActivityTest {

    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    @Test
    public void aRegionsMapShowsInTheViewer() {
        device.startHome();
        device.clickText("Divers");
        device.scrollTo("Cartes");
        device.clickText("Cartes");
        assertTrue(device.texts().containsAll(List.of("Cartes par région", "Auvergne-Rhône-Alpes", "Bretagne", "Occitanie")));
        device.clickText("Occitanie");
        assertTrue(device.top() instanceof PdfActivity);
        assertTrue(device.texts().contains("Occitanie"));
        // The requested path is built from the region name: /wit/maps/carte_ plus the region plus
        // .pdf.
        assertTrue(Device.server().requests().contains("/wit/maps/carte_Occitanie.pdf"));
        // The PDFView inside PdfActivity reports 3 pages once the downloaded file has loaded.
        assertEquals(3, ((PDFView) device.top().findViewById(R.id.fragment_pdfView)).getPageCount());
    }

    @Test
    public void aMapTheServerLacksShowsTheError() {
        device.start(OthersActivity.class);
        device.scrollTo("Cartes");
        device.clickText("Cartes");
        device.clickText("Bretagne");
        // Bretagne's map is requested under a _v2 name; the server has no such file, so the error
        // text appears and the viewer stays at 0 pages.
        assertTrue(Device.server().requests().contains("/wit/maps/carte_Bretagne_v2.pdf"));
        assertTrue(device.texts().contains("Impossible d'afficher le document"));
        assertEquals(0, ((PDFView) device.top().findViewById(R.id.fragment_pdfView)).getPageCount());
    }
}
