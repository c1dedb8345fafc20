/*
 * Checks the routes list as opened from a recorded recent search: the request it sends, a
 * throttled pull-to-refresh, paging to later and earlier routes, and favouriting. recentRoute,
 * also used by RouteDetailsActivityTest, writes the route through RealmHelper before opening the
 * tab. routeRequests counts the route searches so that each step can check how many were added.
 */
package com.quavinia.android.internal.wit.activities.route;

import static com.quavinia.android.internal.wit.activities.route.RouteActivityTest.home;
import static com.quavinia.android.internal.wit.activities.route.RouteActivityTest.lastRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.model.db.EntryPointDB;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The routes found, opened here from a recent search of the "Itinéraires" tab. */
@RunWith(RobolectricTestRunner.class)
public class RoutesListActivityTest {

    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    /** Records a searched route as the results screen does, then opens the "Itinéraires" tab. */
    static void recentRoute(Device device, String fromUic, String toUic) {
        home(device);
        EntryPointDB from = new EntryPointDB();
        EntryPointDB to = new EntryPointDB();
        // Both ends are built from stations looked up by their UIC before the route record is made
        // from them.
        from.init(RealmHelper.getStation(fromUic));
        to.init(RealmHelper.getStation(toUic));
        RealmHelper.addSearchedRoute(RealmHelper.getRouteDb(from, to));
        device.clickText("Itinéraires");
    }

    private static long routeRequests() {
        // Counts only paths beginning with "/wit/route?", so requests of other kinds do not change
        // the totals.
        return Device.server().requests().stream().filter(request -> request.startsWith("/wit/route?")).count();
    }

    @Test
    public void recentRouteSearchesAtOnce() {
        recentRoute(device, "OCE87686006", "OCE87723197");
        assertTrue(device.texts().toString(), device.texts().containsAll(List.of("Recherches récentes", "Paris Gare de Lyon", "Lyon Part-Dieu")));
        device.clickText("Paris Gare de Lyon");

        assertTrue(device.top() instanceof RoutesListActivity);
        // With the options untouched the mode is "all", and the date is today's day plus any
        // four-digit time. The coordinate prefixes are 48.84/2.37 for the departure and 45.76/4.85
        // for the arrival, and both ends are sent with entrypoint type "st".
        assertTrue(lastRequest(), lastRequest().matches("/wit/route\\?date=" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "\\d{4}&departureUic=OCE87686006&departure=Paris Gare de Lyon"
                + "&arrivalUic=OCE87723197&arrival=Lyon Part-Dieu&viaUic=&direction=1&mode=all&departureLatitude=48\\.84\\d*&departureLongitude=2\\.37\\d*"
                + "&departureEntrypointType=st&arrivalLatitude=45\\.76\\d*&arrivalLongitude=4\\.85\\d*&arrivalEntrypointType=st"));
        assertTrue(device.texts().toString(), device.texts().containsAll(List.of("Paris Gare de Lyon", "Lyon Part-Dieu", "Durée : 2h00", "Direct", "TGV")));
    }

    @Test
    public void refreshIsThrottledAndPagingIsNot() {
        recentRoute(device, "OCE87686006", "OCE87723197");
        device.clickText("Paris Gare de Lyon");
        // Baseline for counting the requests sent by the refresh and the paging below.
        long sent = routeRequests();

        // pulled at once: within the configuration's 60 s, nothing is asked and the spinner stops
        SwipeRefreshLayout refresh = device.top().findViewById(R.id.route_swipe_refresh);
        // Turns the spinner on and then calls the activity's listener directly, as a pull gesture
        // would, so the check can see that the spinner was turned off again.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) device.top()).onRefresh();
        device.settle();
        assertEquals(sent, routeRequests());
        assertFalse(refresh.isRefreshing());

        device.scrollToEnd(R.id.routes_recyclerview);
        device.clickText("Suivants");
        // The groups capture the year, month, day, hour and minute of the date sent with
        // direction=1.
        Matcher next = Pattern.compile("date=(\\d{4})(\\d\\d)(\\d\\d)(\\d\\d)(\\d\\d)&.*&direction=1&").matcher(lastRequest());
        // Paging is not throttled: it adds exactly one request, even within the 60 s that stopped
        // the refresh.
        assertTrue(lastRequest(), next.find() && routeRequests() == sent + 1);
        // The captured date is rebuilt as the summary shows it. A time of 0830 becomes "08h30",
        // and the day order is reversed to dd/MM/yyyy.
        assertTrue(device.texts().toString(), device.texts().contains(
                "Départ le " + next.group(3) + "/" + next.group(2) + "/" + next.group(1) + " à " + next.group(4) + "h" + next.group(5)));

        device.scrollToEnd(R.id.routes_recyclerview);
        device.clickText("Précédents");
        // "Précédents" pages backwards with direction=2, which is the second request since the
        // baseline.
        assertTrue(lastRequest(), lastRequest().contains("&direction=2&") && routeRequests() == sent + 2);
        assertTrue(device.texts().toString(), device.texts().stream().anyMatch(text -> text.startsWith("Arrivée le ")));
    }

    @Test
    public void favouriteRoute() {
        recentRoute(device, "OCE87723197", "OCE87747006");
        device.clickText("Lyon Part-Dieu");
        device.click(R.id.route_fav_star);
        assertTrue(device.top().findViewById(R.id.route_fav_star).isSelected());
        device.back();

        // the bars keep the route; the list shows it first among the favourites
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Itinéraires favoris", "Recherches récentes")) && !texts.contains("Aucun itinéraire favori"));
        RecyclerView list = device.top().findViewById(R.id.route_recycler_view);
        // Reads the row at child index 1 and expects its origin to be the route just starred.
        TextView origin = list.getChildAt(1).findViewById(R.id.route_origin_label);
        assertEquals("Lyon Part-Dieu", origin.getText().toString());
        long sent = routeRequests();
        list.getChildAt(1).performClick();
        device.settle();
        assertTrue(device.top() instanceof RoutesListActivity);
        // Clicking the row sends exactly one new route search, and it starts from Lyon Part-Dieu.
        assertTrue(lastRequest(), routeRequests() == sent + 1 && lastRequest().contains("&departureUic=OCE87723197&"));
    }
}
