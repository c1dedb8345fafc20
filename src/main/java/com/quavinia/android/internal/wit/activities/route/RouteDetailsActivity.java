/*
 * Displays one route handed over in the launching intent: endpoint labels, departure and arrival
 * time and day, duration, connection count, the step list, a message badge and an adapted-route
 * warning. onCreate binds the views and reads the route before the setup steps, each of which
 * reads those fields, so that order must hold. Two flows go through the presenter and return via
 * the view callbacks. Tapping services fetches them and caches them in the list filled by
 * updateServices. Sharing opens a dialog whose email is posted, and onShareSuccess or
 * onShareFailed decides how the outcome is shown.
 */
package com.quavinia.android.internal.wit.activities.route;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.Message;
import com.solsafen.core.ws.models.Route;
import com.solsafen.core.ws.models.Services;
import com.solsafen.core.ws.models.Step;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity;
import com.quavinia.android.internal.wit.adapters.RouteDetailsAdapter;
import com.quavinia.android.internal.wit.fragments.ShareDialogFragment;
import com.quavinia.android.internal.wit.helpers.DateHelper;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.helpers.RouteHelper;
import com.quavinia.android.internal.wit.interfaces.views.RouteDetailsView;
import com.quavinia.android.internal.wit.model.db.EntryPointDB;
import com.quavinia.android.internal.wit.presenters.RouteDetailsPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RouteDetailsActivity extends AbstractPresenterActivity<RouteDetailsPresenter> implements RouteDetailsView, ShareDialogFragment.ShareListener {

    @BindView(R.id.route_details_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.route_adapted_warning)
    View mAdaptedWarning;

    @BindView(R.id.routes_details_origin_title)
    TextView mTitleOrigin;
    @BindView(R.id.routes_details_destination_title)
    TextView mTitleDestination;
    @BindView(R.id.route_details_departure_hours)
    TextView mDepartureTime;
    @BindView(R.id.route_details_departure_day)
    TextView mDepartureDay;
    @BindView(R.id.route_details_arrival_hours)
    TextView mArrivalTime;
    @BindView(R.id.route_details_arrival_day)
    TextView mArrivalDay;
    @BindView(R.id.route_details_duration)
    TextView mDuration;
    @BindView(R.id.route_details_connection)
    TextView mConnectionNumber;
    @BindView(R.id.route_details_share)
    ImageView mShare;
    @BindView(R.id.route_services)
    LinearLayout mServicesInStation;
    @BindView(R.id.route_messages)
    View mMessageView;
    @BindView(R.id.services_route_loader)
    FrameLayout mServicesLoader;

    /**
     * Holds the dialog opened by the last share tap; the share callbacks talk to it only while it
     * is still added, and a success clears it so later failures fall back to a toast.
     */
    private ShareDialogFragment shareDialog;

    /**
     * Cache of station services: empty means not fetched, so a tap asks the presenter, while a
     * non-empty list is reused. An empty reply keeps it empty, so the next tap fetches again.
     */
    private ArrayList<Services> services = new ArrayList<>();
    private Route route;
    /**
     * Filled once by setupMessages from every step of the route and handed as a whole to the
     * messages screen.
     */
    private ArrayList<Message> messages = new ArrayList<>();

    private EntryPointDB originEntryPoint;
    private EntryPointDB destinationEntryPoint;

    @Inject
    Universe universe;

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any setup step below, since they all use the @BindView fields.
        ButterKnife.bind(this);

        // The intent must carry a route under this key, because every setup call below
        // dereferences it.
        route = getIntent().getParcelableExtra("route_details_key");
        initBackButton();
        initTitle();
        bindDeparture();
        showArrival();
        bindDuration();
        bindConnections();
        initRecyclerView();
        initShareClick();
        initServicesClick();
        setupMessages();
        showAdaptedWarning();
        tagPage("/itineraires/resultats");
        launchTutoIfFirstLaunch("tutoRouteDetails", 4);
    }

    private void initBackButton() {
        View backButton = findViewById(R.id.route_detail_back_icon);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initTitle() {
        // Both entry points must be present in the intent; their labels are also reused when
        // posting a share.
        originEntryPoint = getIntent().getParcelableExtra("route_origin_entry_point_key");
        destinationEntryPoint = getIntent().getParcelableExtra("route_destination_entry_point_key");

        mTitleOrigin.setText(originEntryPoint.getLabel());
        mTitleDestination.setText(destinationEntryPoint.getLabel());
    }

    private void bindDeparture() {
        String departure = route.getDeparture();
        mDepartureTime.setText(formatTime(departure));
        mDepartureDay.setText(formatDay(departure));

    }

    private void showArrival() {
        String arrival = route.getArrival();
        mArrivalTime.setText(formatTime(arrival));
        mArrivalDay.setText(formatDay(arrival));
    }

    private void setupMessages() {
        mMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationHelper.startMessagesActivity(RouteDetailsActivity.this, messages);
                tagPage("/itineraires/resultatsdetails/messages_conjoncturels/");
            }
        });

        TextView messagesPastille = findViewById(R.id.route_details_message_pastille);

        // Messages are gathered per step in the order departure stop, step, arrival stop, with no
        // duplicates removed; for two steps that each carry one departure message and nothing
        // else, the badge reads 2. Missing message lists are skipped by collectMessages.
        for (Step step:route.getSteps()) {
            collectMessages(step.getDeparture().getMessages());
            collectMessages(step.getMessages());
            collectMessages(step.getArrival().getMessages());
        }

        if (!messages.isEmpty()) {
            messagesPastille.setText(Integer.toString(messages.size()));
            messagesPastille.setVisibility(View.VISIBLE);
            mMessageView.setEnabled(true);
        } else {
            // With no messages the entry is disabled and dimmed, and the badge is made invisible
            // rather than gone, so it still keeps its space.
            mMessageView.setEnabled(false);
            mMessageView.setAlpha(0.6f);
            messagesPastille.setVisibility(View.INVISIBLE);
        }
    }

    private void collectMessages(List<Message> newMessages) {
        if (newMessages != null) {
            for (Message message: newMessages) {
                messages.add(message);
            }
        }
    }

    private void showAdaptedWarning() {
        mAdaptedWarning.setVisibility(route.isAdapted() ? View.VISIBLE : View.GONE);
    }

    private void bindDuration() {
        // The raw duration is turned into text by DateHelper and then inserted into the
        // route_duration template.
        String formatedTime = DateHelper.getFormattedTime(this, route.getDuration());
        mDuration.setText(getString(R.string.route_duration, formatedTime));
    }

    private void bindConnections() {
        int connections = RouteHelper.computeConnectionFromRoute(route);

        // Zero gets its own string because plural resources pick the zero form only in languages
        // that mark it grammatically; any other count goes through the plural lookup.
        if (connections == 0) {
            mConnectionNumber.setText(R.string.zero_connection);
        } else {
            Resources res = getResources();
            // The count is passed twice, once to choose the plural form and once as the format
            // argument, so 2 picks the plural wording and prints 2.
            mConnectionNumber.setText(res.getQuantityString(R.plurals.number_of_connections, connections, connections));
        }
    }

    private void initRecyclerView() {
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RouteDetailsAdapter adapter = new RouteDetailsAdapter(route.getSteps(), this);
        this.mRecyclerView.setAdapter(adapter);

        DividerItemDecoration itemDecor = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        this.mRecyclerView.addItemDecoration(itemDecor);

    }

    private void initShareClick(){
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is made on each tap; it is not cancelable, so back presses and
                // outside touches do not close it.
                shareDialog = new ShareDialogFragment();
                shareDialog.setCancelable(false);
                shareDialog.show(getFragmentManager(), "ShareDialogFragmentTag");
                tagEvent("itineraires", "partage");
            }
        });
    }

    private void initServicesClick() {
        mServicesInStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty cache triggers a fetch with the loader shown; updateServices hides the
                // loader and opens the screen when the presenter answers.
                if (services.isEmpty()) {
                    mServicesLoader.setVisibility(View.VISIBLE);
                    getPresenter().getServicesInStation(route);
                } else {
                    openServicesInStation();
                }
                tagPage("/itineraires/resultatsdetails/services_gare/");
            }
        });
    }

    @Override
    public void onShareClicked(String email) {
        // The presenter receives the email together with the route and both endpoint labels; its
        // outcome comes back through onShareSuccess or onShareFailed.
        getPresenter().postShareRoute(email, route, originEntryPoint.getLabel(), destinationEntryPoint.getLabel());
    }

    @Override
    public void updateServices(List<Services> newServices){
        // The loader is hidden and the cache replaced, with null treated as no services; the
        // services screen opens even when the resulting list is empty.
        mServicesLoader.setVisibility(View.GONE);
        this.services.clear();
        this.services.addAll((newServices == null) ? Collections.<Services>emptyList() :newServices);
        openServicesInStation();
    }

    private void openServicesInStation() {
        NavigationHelper.startServicesInStationActivity(this, services);
    }

    @Override
    public void onShareFailed() {
        // When no dialog is attached, because none was opened, it was dismissed or it is no longer
        // added, the failure is shown as a toast; otherwise the dialog reports it itself.
        if (shareDialog == null || !shareDialog.isAdded()) {
            Toast.makeText(this, R.string.share_dialog_error_send, Toast.LENGTH_LONG).show();
        } else {
            shareDialog.shareFail();
        }
    }

    @Override
    public void onShareSuccess() {
        // Only an attached dialog is dismissed; clearing the reference makes any later failure use
        // the toast path.
        if (shareDialog != null && shareDialog.isAdded()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    /**
     * Parses the ISO 8601 style string with milliseconds and a zone designator and rewrites it as
     * hours, 'h', minutes, for example 14h05.
     */
    private String formatTime(String valueOfISO8601) {
        return DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz", "HH'h'mm", valueOfISO8601);
    }

    private String formatDay(String valueOfISO8601) {
        return DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz", "dd/MM", valueOfISO8601);
    }

    @NonNull
    @Override
    protected RouteDetailsPresenter instantiatePresenter() {
        return new RouteDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_details;
    }
}
