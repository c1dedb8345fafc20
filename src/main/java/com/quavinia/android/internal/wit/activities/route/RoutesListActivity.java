/*
 * Shows the journey options between an origin and a destination taken from the launching Intent,
 * fetching them through RouteListPresenter and listing them in a RecyclerView. onCreate binds the
 * views, reads the extras, records the searched pair in the Realm-backed store and sets up the
 * favourite star, then has the presenter run loadRoutes once the view is attached. loadRoutes
 * sends a request only when shouldRefresh allows it or when a next or previous search is pending.
 * The presenter replies through updateViewWithList or onError, and both share the routes list and
 * the hasError flag with setLoading. Tapping a route opens RouteDetailsActivity with that route
 * and both end points.
 */
package com.quavinia.android.internal.wit.activities.route;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.Route;
import com.solsafen.core.ws.models.Sims;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity;
import com.quavinia.android.internal.wit.adapters.RouteChoiceAdapter;
import com.quavinia.android.internal.wit.helpers.AppHelper;
import com.quavinia.android.internal.wit.helpers.DateHelper;
import com.quavinia.android.internal.wit.helpers.FavoritesHelper;
import com.quavinia.android.internal.wit.helpers.RouteHelper;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.interfaces.views.RouteListView;
import com.quavinia.android.internal.wit.model.db.EntryPointDB;
import com.quavinia.android.internal.wit.model.db.RouteDB;
import com.quavinia.android.internal.wit.presenters.RouteListPresenter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;

public class RoutesListActivity extends AbstractPresenterActivity<RouteListPresenter> implements RouteListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.routes_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.routes_progressbar)
    View mProgressbar;

    @BindView(R.id.route_fav_star)
    View mFavStar;

    @BindView(R.id.route_swipe_refresh)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.routes_details)
    TextView mRouteDetails;

    @BindView(R.id.error_textview)
    TextView mErrorTextView;

    @BindView(R.id.routes_origin_title)
    TextView mOriginView;

    @BindView(R.id.routes_destination_title)
    TextView mDestinationView;

    /**
     * Search time in yyyyMMddHHmm form, which both getRoutes and updateHeader expect; paging
     * replaces it with a time taken from a listed route.
     */
    private String date;
    private String modes;
    private String viaUic = "";
    private EntryPointDB origin;
    private EntryPointDB destination;
    private boolean leaveAfter;
    /**
     * Sent to getRoutes as the page number; nothing in this class changes it from 1.
     */
    private int page = 1;
    private RouteChoiceAdapter adapter;

    /**
     * Both values are seconds, because shouldRefresh subtracts them with Calendar.SECOND; hasError
     * chooses which one applies.
     */
    private int routeRefreshTime;
    private int errorRefreshTime;
    /**
     * Null until the first request, so the first loadRoutes call always goes through.
     */
    private Calendar lastRequestTime;
    /**
     * Holds the last successful result; paging reads its first and last entries, and setLoading
     * shows the error text when it is empty.
     */
    private final List<Route> routes = new ArrayList<>();
    private boolean hasError;
    /**
     * Set by the paging methods so that loadRoutes skips the refresh throttle for exactly one
     * request.
     */
    private boolean pendingSearch;


    // Database variable
    private Realm realm;
    private RouteDB routeDb;

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    public void launchNextSearch() {
        // The last route's departure becomes a leave-after time, which fetches the following
        // options; routes must not be empty here, or get(-1) throws.
        date = DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz", "yyyyMMddHHmm",
                routes.get(routes.size() - 1).getDeparture());
        leaveAfter = true;
        pendingSearch = true;
        loadRoutes();
        tagEvent("itineraires", "resultats_suivants");
    }

    @Override
    public void launchPreviousSearch() {
        // The first route's arrival becomes an arrive-before time, which fetches the earlier
        // options; like the next search, this needs at least one listed route.
        date = DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz", "yyyyMMddHHmm",
                routes.get(0).getArrival());
        leaveAfter = false;
        pendingSearch = true;
        loadRoutes();
        tagEvent("itineraires", "resultats_precedents");
    }


    /**
     * Order matters: views are bound first, then extras give origin and destination, which
     * saveSearchedRoute needs to build routeDb, which setupFavStar reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        readIntentExtras();
        setupBackButton();
        saveSearchedRoute();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        setupFavStar();
        // loadRoutes is deferred to this callback, so the presenter runs it only once the view is
        // attached and getRoutes can report back.
        getPresenter().startOnViewAttached("routes_list_start_on_attach", new Action1<RouteListView>() {
            @Override
            public void call(RouteListView routeChoiceView) {
                loadRoutes();
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        launchTutoIfFirstLaunch("tutoRouteList", 3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_routes_list;
    }

    private void setupBackButton() {

        findViewById(R.id.routes_back_icon).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                finish();
            }
        });
    }

    /**
     * The extras must carry both entry points, because saveSearchedRoute, loadRoutes and
     * updateHeader read them without a null check; when extras exist but have no via code, viaUic
     * is replaced by null.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            date = extras.getString("route_date_key");
            modes = extras.getString("route_modes_key", null);
            viaUic = extras.getString("route_via_uic_key", null);
            origin = extras.getParcelable("route_origin_entry_point_key");
            destination = extras.getParcelable("route_destination_entry_point_key");
            leaveAfter = extras.getBoolean("route_is_leave_after_key");
        }
        errorRefreshTime = SharedPrefHelper.getConfigurationManualErrorRefreshTime(this);
        routeRefreshTime = SharedPrefHelper.getConfigurationRouteManualRefreshTime(this);
    }

    private void setupFavStar() {
        // routeDb must already be set by saveSearchedRoute, or this throws.
        mFavStar.setSelected(routeDb.isFavorite());
        mFavStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFavorite();
            }
        });
    }

    private void loadRoutes() {
        // shouldRefresh is evaluated first on purpose, because it stamps lastRequestTime and
        // resets the loading views even when a pending search goes ahead anyway.
        if (shouldRefresh() || pendingSearch) {
            // Cleared before the request, so a later swipe refresh is throttled again.
            pendingSearch = false;
            updateHeader();
            // 1 = leave after the date, 2 = arrive before it
            int direction = leaveAfter ? RouteHelper.ROUTE_DIRECTION_TYPE_LEAVE_AFTER : RouteHelper.ROUTE_DIRECTION_TYPE_ARRIVE_BEFORE;
            setLoading(true);
            getPresenter().getRoutes(date, origin.getUic(), origin.getLabel(), destination.getUic(), destination.getLabel(), viaUic, page, direction, modes,
                    origin.getLatitude(), origin.getLongitude(), origin.getType(),
                    destination.getLatitude(), destination.getLongitude(), destination.getType());
        }
    }

    /**
     * Returns true when the last request is older than the cutoff. With routeRefreshTime 60, a
     * request made 90 s ago lies before the cutoff (now minus 60 s), so the method returns true
     * and stamps the current time. A request made 30 s ago lies after it, so the method returns
     * false.
     */
    private boolean shouldRefresh() {
        Calendar result = Calendar.getInstance();
        result.add(Calendar.SECOND, -(hasError ? errorRefreshTime : routeRefreshTime));
        if (lastRequestTime == null || !lastRequestTime.after(result)) {
            lastRequestTime = Calendar.getInstance();
            return true;
        } else {
            // No request will answer this refresh, so the swipe spinner has to be stopped here.
            setLoading(false);
            // A pending paging search still runs, because loadRoutes ORs the two checks, so it
            // counts as a new request for later throttling.
            if (pendingSearch) {
                lastRequestTime = Calendar.getInstance();
            }
            return false;
        }
    }

    /**
     * The header wording depends on direction: a departure format for leave-after searches and an
     * arrival format for arrive-before searches, both parsed from the yyyyMMddHHmm date.
     */
    private void updateHeader() {
        String result;
        if (leaveAfter) {
            result = DateHelper.parseDateStringToString("yyyyMMddHHmm",
                    getString(R.string.route_date_output_format_departure),
                    date);
        } else {
            result = DateHelper.parseDateStringToString("yyyyMMddHHmm",
                    getString(R.string.route_date_output_format_arrival),
                    date);
        }

        mRouteDetails.setText(result);

        mOriginView.setText(origin.getLabel());
        mDestinationView.setText(destination.getLabel());
    }

    @Override
    public void onError(String message) {
        hasError = true;
        // Emptying routes makes setLoading show the error text rather than stale results, and
        // setting hasError switches the throttle to errorRefreshTime.
        routes.clear();
        setLoading(false);
        if (AppHelper.isDebuggable(this)) {
            mErrorTextView.setText(String.format("Error : %s", message));
        } else {
            mErrorTextView.setText(getString(R.string.no_routes_placeholder));
        }
    }

    @Override
    public void onRefresh() {
        loadRoutes();
    }

    @Override
    public void onRouteSelected(Route route) {
        Intent i = new Intent(this, RouteDetailsActivity.class);
        putRouteExtras(i, route);
        startActivity(i);
    }

    @Override
    public void updateViewWithList(List<Route> newList, List<Sims> simsList) {
        routes.clear();
        // Duplicates are removed from the sims before they reach the adapter, whether it is new or
        // being updated.
        final ArrayList<Sims> noDuplicateSims = RouteHelper.removeDuplicates(simsList);
        if (newList != null && !newList.isEmpty()) {
            hasError = false;
            routes.addAll(newList);
            // The adapter is created on the first non-empty result; later results go through
            // updateData, so the RecyclerView keeps the same adapter.
            if (adapter == null) {
                adapter = new RouteChoiceAdapter(this, routes, noDuplicateSims, date);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.updateData(newList, noDuplicateSims, date);
            }
        } else {
            // A null or empty list counts as an error, so the next refresh uses errorRefreshTime
            // and the placeholder text is shown.
            hasError = true;
            mErrorTextView.setText(getString(R.string.no_routes_placeholder));
        }
        setLoading(false);
        mRecyclerView.scrollToPosition(0);
    }

    private void putRouteExtras(Intent intent, Route route) {
        intent.putExtra("route_details_key", route);
        intent.putExtra("route_origin_entry_point_key", origin);
        intent.putExtra("route_destination_entry_point_key", destination);

        // The shortcut type is forwarded only when it is present, so the -1 default is never the
        // value passed on.
        if (getIntent().hasExtra("shortcut_type_key"))
            intent.putExtra("shortcut_type_key",
                    getIntent().getIntExtra("shortcut_type_key", -1));
    }


    private void toggleFavorite() {
        // Removing a favourite is always allowed; adding one depends on FavoritesHelper, and
        // otherwise a dialog is shown and no event is logged.
        if (mFavStar.isSelected() || FavoritesHelper.isAddFavoriteRoutesAllowed()) {
            boolean result = FavoritesHelper.updateRouteFavoriteStatus(routeDb.getId(), !mFavStar.isSelected());
            // The star shows the status that updateRouteFavoriteStatus returns, not the status
            // that was requested.
            mFavStar.setSelected(result);
        } else {
            FavoritesHelper.showDialogForMaxFavorite(this);
            return;
        }
        if (mFavStar.isSelected()) {
            // The logged count is the favourite stations' size plus one on adding and minus one on
            // removing.
            tagEvent("itineraires", "ajout_favoris",
                    Integer.toString(FavoritesHelper.getFavoriteStations().size() + 1));
        } else {
            tagEvent("itineraires", "supression_favoris",
                    Integer.toString(FavoritesHelper.getFavoriteStations().size() - 1));
        }
     }

    @Override
    @NonNull
    protected RouteListPresenter instantiatePresenter() {
        return new RouteListPresenter();
    }

    private void setLoading(boolean loading) {
        // Loading only hides the list; the false branch stops the swipe spinner, hides the
        // progress bar and shows either the error text or the list, depending on routes.
        if (loading) {
            mRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            mRefreshLayout.setRefreshing(false);
            mProgressbar.setVisibility(View.GONE);
            if (routes.isEmpty()) {
                mErrorTextView.setVisibility(View.VISIBLE);
            } else {
                mErrorTextView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void saveSearchedRoute() {

        // routeDb is looked up from the origin and destination pair and must be set before
        // setupFavStar reads it.
        routeDb = RealmHelper.getRouteDb(origin, destination);
        if (realm == null) {
            realm = RealmHelper.getRealmInstance();
        }
        RealmHelper.addSearchedRoute(routeDb);
    }
}
