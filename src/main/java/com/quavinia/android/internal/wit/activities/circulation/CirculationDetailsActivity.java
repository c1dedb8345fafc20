/*
 * Shows the details of one train run: the schedule comes from the launching intent, and the run
 * date comes from day, month and year extras. onCreate reads the extras first, because every later
 * step reads trainSchedule and circulationDate. It then fills the header, times, warnings, links
 * and counters, builds the stops list, and asks the presenter to reload the run once the view is
 * attached. updateInfo receives a fresh schedule, swaps it into trainSchedule, refreshes messages,
 * practical information, path number and stops, then scrolls to the current stop. Clicks on back,
 * favourite, messages and on-board services all go through onClick, which hands over the message
 * and practical-information lists kept as fields.
 */
package com.quavinia.android.internal.wit.activities.circulation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.CommercialStatus;
import com.solsafen.core.ws.models.ExtendedTrainSchedule;
import com.solsafen.core.ws.models.Message;
import com.solsafen.core.ws.models.PracticalInformation;
import com.solsafen.core.ws.models.Reservation;
import com.solsafen.core.ws.models.ServiceOnBoard;
import com.solsafen.core.ws.models.TrainStop;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity;
import com.quavinia.android.internal.wit.adapters.TrainStopAdapter;
import com.quavinia.android.internal.wit.fragments.CirculationCalendarFragment;
import com.quavinia.android.internal.wit.helpers.CirculationHelper;
import com.quavinia.android.internal.wit.helpers.ExtendedCirculationEventsHelper;
import com.quavinia.android.internal.wit.helpers.FavoritesHelper;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.interfaces.listeners.CirculationDetailsListener;
import com.quavinia.android.internal.wit.model.EventDisplay;
import com.quavinia.android.internal.wit.presenters.CirculationDetailsPresenter;
import com.quavinia.android.internal.wit.views.TrainCompositionView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Shows circulation details
 */
public class CirculationDetailsActivity extends AbstractPresenterActivity<CirculationDetailsPresenter>
        implements CirculationDetailsListener, View.OnClickListener, TrainCompositionView.Listener {

    /**
     * Supplies the primary colour used by the stops adapter, the calendar dialog and the
     * composition icon tint.
     */
    @Inject
    Universe universe;

    @BindView(R.id.circu_details_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.circu_nested_scrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.circu_header)
    View mCirculationHeader;

    @BindView(R.id.follow_realtime_route)
    TextView followRealtimeRoute;

    @BindView(R.id.circulation_day_calendar)
    TextView circulationDayCalendar;
    @BindView(R.id.circu_fav_imgview)
    View mFavoriteView;
    @BindView(R.id.on_board_services)
    LinearLayout mPracticalInformationView;
    @BindView(R.id.circu_messages)
    LinearLayout mMessagesButton;

    @BindView(R.id.circu_details_title)
    TextView mTitle;
    @BindView(R.id.circu_details_brand)
    TextView mBrand;
    @BindView(R.id.circu_details_line)
    TextView mLine;
    @BindView(R.id.circu_details_number)
    TextView mNumber;
    @BindView(R.id.circu_path_number)
    TextView mCircuPathNumber;
    @BindView(R.id.train_commposition_view)
    TrainCompositionView mTrainCompositionView;
    @BindView(R.id.circu_commercial_status)
    TextView mCircuCommercialStatusView;

    /**
     * Final list refilled in place by updateMessages and passed to the messages screen on click,
     * so it always holds the messages of the latest schedule.
     */
    private final ArrayList<Message> messages = new ArrayList<>();

    /**
     * After updatePracticalInformation this holds exactly one entry, built from the applicable
     * services and all reservations of the current schedule.
     */
    private final ArrayList<PracticalInformation> practicalInformations = new ArrayList<>();

    /**
     * Set from the "circu_for_details" extra and replaced by updateInfo; nearly every method
     * dereferences it, so that extra must be present.
     */
    private ExtendedTrainSchedule trainSchedule;

    /**
     * Eight digits, year then month then day, each zero-padded; it is sent with every reload
     * request.
     */
    private String circulationDate;

    /**
     * Created in setupTrainStops; updateInfo calls it, so setupTrainStops must run before any
     * schedule is delivered.
     */
    private TrainStopAdapter trainStopAdapter;

    /**
     * Shared instance that formats the departure and arrival times and lists the warning events.
     */
    private ExtendedCirculationEventsHelper eventsHelper = ExtendedCirculationEventsHelper.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must come before bindViews and setupTrainStops, which both read trainSchedule.
        readIntentExtras();
        bindViews();
        findViewById(R.id.station_dest_time).setOnClickListener(this);
        setupTrainStops();
        updateAdaptedWarning();

        // The registered action reloads the run using the number and code of the current schedule
        // and the date from the extras.
        getPresenter().startOnViewAttached("circu_details_start_on_attach", new Action1<CirculationDetailsListener>() {
            @Override
            public void call(CirculationDetailsListener circulationDetailsActivity) {
                reloadCirculation();
            }
        });

        tagPage("/circulation/details/");
        tagEvent("circulation", "details", trainSchedule.getNumber());


        launchTutoIfFirstLaunch("tutoCircu", 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circulation_details;
    }

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    @NonNull
    protected CirculationDetailsPresenter instantiatePresenter() {
        return new CirculationDetailsPresenter(this);
    }

    /**
     * Reads number and code from whichever schedule is current (the intent one, or the last passed
     * to updateInfo), so repeated reloads keep following the same run.
     */
    private void reloadCirculation() {
        CirculationDetailsPresenter presenter = getPresenter();
        presenter.getCirculationWithCodeAndDate(trainSchedule.getNumber(), trainSchedule.getCode(), circulationDate);
    }

    /**
     * Starts with the stops from the intent schedule; the mission code is set only here, so later
     * updateInfo calls keep the first schedule's mission code.
     */
    private void setupTrainStops() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        trainStopAdapter = new TrainStopAdapter(this, trainSchedule.getTrainStops(), universe.getColorPrimary());
        trainStopAdapter.setCodeMission(trainSchedule.getCodeMission());
        mRecyclerView.setAdapter(trainStopAdapter);
    }

    /**
     * Runs once from onCreate; updateInfo reruns only messages, practical information and path
     * number, so title, origin, destination, warnings, composition, links and commercial status
     * keep the values of the intent schedule.
     */
    private void bindViews() {
        updateTitle();
        updateOrigin();
        updateDestination();
        showWarnings();
        updateTrainComposition();
        setupCalendarLink();
        updateRealtimeRoute();
        updateCommercialStatus();
        TextView circuInfoView = findViewById(R.id.circulation_info);
        circuInfoView.setText(trainSchedule.getCirculationInfo());
        updateMessages();
        updatePracticalInformation();
    }


    /**
     * Underlines the label text from the layout; the click lambda reads trainSchedule when tapped,
     * so the dialog shows the calendar of the current schedule.
     */
    private void setupCalendarLink() {
        SpannableString content = new SpannableString(circulationDayCalendar.getText());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        circulationDayCalendar.setText(content);
        circulationDayCalendar.setOnClickListener(v -> CirculationCalendarFragment
                .newInstance(trainSchedule.getCirculationCalendar(), universe.getColorPrimary()).show(getSupportFragmentManager(), "circulation_calendar"));
    }

    /**
     * The link is only ever made visible here, never hidden, so when neither branch matches it
     * keeps the visibility set by the layout. Example: departure 10:00, arrival 11:00, now 11:03
     * makes arrival 11:05, which is still after now, so the link shows; at 11:06 it does not. With
     * no arrival the link shows once departure has passed, and with no departure it never shows.
     */
    private void updateRealtimeRoute() {
        Calendar departureDate = CirculationHelper.getDepartureDate(trainSchedule);
        Calendar arrivalDate = CirculationHelper.getArrivalDate(trainSchedule);
        if (departureDate != null && arrivalDate != null) {
            // keep the link available up to 5 minutes after arrival
            arrivalDate.add(Calendar.MINUTE, 5);
            if (departureDate.before(Calendar.getInstance()) && arrivalDate.after(Calendar.getInstance())) {
                followRealtimeRoute.setVisibility(View.VISIBLE);
                SpannableString content = new SpannableString(followRealtimeRoute.getText());
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                followRealtimeRoute.setText(content);
                followRealtimeRoute.setOnClickListener(v -> getPresenter()
                        .followRealtimeRouteClicked(trainSchedule.getNumber()));
            }
        } else if (departureDate != null && departureDate.before(Calendar.getInstance())) {
            followRealtimeRoute.setVisibility(View.VISIBLE);
            SpannableString content = new SpannableString(followRealtimeRoute.getText());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            followRealtimeRoute.setText(content);
            followRealtimeRoute.setOnClickListener(v -> getPresenter()
                    .followRealtimeRouteClicked(trainSchedule.getNumber()));
        }
    }

    /**
     * A null or empty message list leaves the field empty. With messages, the badge shows their
     * count and the button is opaque and clickable. With none, the button is dimmed to 0.6 and
     * loses its listener.
     */
    private void updateMessages() {
        findViewById(R.id.circu_messages).setOnClickListener(this);
        TextView messagePastille = findViewById(R.id.message_pastille);
        messages.clear();
        if (trainSchedule.getMessages() != null && !trainSchedule.getMessages().isEmpty()) {
            for (Message message : trainSchedule.getMessages()) {
                messages.add(message);
            }
        }
        if (!messages.isEmpty()) {
            messagePastille.setText(Integer.toString(messages.size()));
            messagePastille.setVisibility(View.VISIBLE);
            mMessagesButton.setAlpha(1F);
            mMessagesButton.setOnClickListener(this);
        } else {
            mMessagesButton.setAlpha(0.6F);
            mMessagesButton.setOnClickListener(null);
            messagePastille.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only services whose isApplicable is true are kept, while every reservation is kept; both
     * lists are iterated without a null check, so the schedule must return non-null lists.
     * Example: three services with one applicable and no reservations gives an enabled button at
     * alpha 1. If both lists end up empty, the button is dimmed to 0.6 and not clickable.
     */
    private void updatePracticalInformation() {
        PracticalInformation practicalInformation = new PracticalInformation();
        List<ServiceOnBoard> serviceOnBoards = new ArrayList<>();
        List<Reservation> reservations = new ArrayList<>();
        for (ServiceOnBoard serviceOnBoard : trainSchedule.getBoardServices()) {
            if (serviceOnBoard.isApplicable()) {
                serviceOnBoards.add(serviceOnBoard);
            }
        }
        for (Reservation reservation : trainSchedule.getReservations()) {
            reservations.add(reservation);
        }

        practicalInformation.setServicesOnBoard(serviceOnBoards);
        practicalInformation.setReservations(reservations);

        practicalInformations.clear();
        practicalInformations.add(practicalInformation);

        if (serviceOnBoards.isEmpty() && reservations.isEmpty()) {
            mPracticalInformationView.setAlpha(0.6F);
            mPracticalInformationView.setOnClickListener(null);
        } else {
            mPracticalInformationView.setAlpha(1F);
            mPracticalInformationView.setOnClickListener(this);
        }
    }

    // an extra of 0 is treated as missing
    private int getDateExtra(String argDate, int defaultValue) {
        int intExtra = getIntent().getIntExtra(argDate, defaultValue);
        return intExtra != 0 ? intExtra : defaultValue;
    }

    private void readIntentExtras() {
        trainSchedule = getIntent().getParcelableExtra("circu_for_details");
        Calendar instance = Calendar.getInstance();
        // Each part falls back to today's value when the extra is absent or 0. The extra is 1-based
        // and used as read; the 0-based Calendar.MONTH fallback gets + 1.
        int day = getDateExtra("circu_day", instance.get(Calendar.DAY_OF_MONTH));
        int month = getDateExtra("circu_month", instance.get(Calendar.MONTH) + 1);
        int year = getDateExtra("circu_year", instance.get(Calendar.YEAR));

        // Locale.FRANCE is fixed so the digits don't depend on the device locale; month 3 and day
        // 7 give the suffix "0307".
        circulationDate = String.format(Locale.FRANCE, "%04d", year)
                + String.format(Locale.FRANCE, "%02d", month)
                + String.format(Locale.FRANCE, "%02d", day);
    }

    /**
     * A mode containing "TER" gets the mode alone in the title, with brand, line code and number
     * in their own views. Any other mode puts everything in the title: mode "X", mission "AB" and
     * number "123" give "X AB / N° 123", and an empty mission gives "X N° 123".
     */
    private void updateTitle() {
        String codeMission = TextUtils.isEmpty(trainSchedule.getCodeMission()) ? "" : trainSchedule.getCodeMission() + " / ";

        if (trainSchedule.getMode() != null && trainSchedule.getMode().contains("TER")) {
            mTitle.setText(trainSchedule.getMode());
            if ((trainSchedule.getCompany() != null) && !TextUtils.isEmpty(trainSchedule.getCompany().getBrandLabel())) {
                mBrand.setText(trainSchedule.getCompany().getBrandLabel());
            }
            if (trainSchedule.getLine() != null) {
                if (!TextUtils.isEmpty(trainSchedule.getLine().getCode())) {
                    mLine.setText(trainSchedule.getLine().getCode());
                }
                if (trainSchedule.getLine().getColor() != null) {
                    if (!TextUtils.isEmpty(trainSchedule.getLine().getColor().getColorText())) {
                        // Color.parseColor throws IllegalArgumentException on text it can't parse,
                        // so the colour strings must use a form it accepts, such as #RRGGBB.
                        mLine.setTextColor(Color.parseColor(trainSchedule.getLine().getColor().getColorText()));
                    }
                    if (!TextUtils.isEmpty(trainSchedule.getLine().getColor().getBackgroundColorText())) {
                        mLine.setBackgroundColor(Color.parseColor(trainSchedule.getLine().getColor().getBackgroundColorText()));
                    }
                }
            }

            mNumber.setText(codeMission + "N\u00b0 " + trainSchedule.getNumber());
        } else {
            mTitle.setText(trainSchedule.getMode() + " " + codeMission + "N\u00b0 " + trainSchedule.getNumber());
        }

        // These views are only turned visible, never hidden; in the non-TER branch they get no
        // text, so they keep whatever the layout sets.
        if (!TextUtils.isEmpty(mBrand.getText())) {
            mBrand.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mLine.getText())) {
            mLine.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mNumber.getText())) {
            mNumber.setVisibility(View.VISIBLE);
        }


        findViewById(R.id.circu_detail_back_icon).setOnClickListener(this);
        mFavoriteView.setOnClickListener(this);
        // Favourite state is looked up by the schedule code, and the same code is re-read after
        // each toggle in onClick.
        mFavoriteView.setSelected(FavoritesHelper.isCirculationFavorite(trainSchedule.getCode()));
    }

    /**
     * A null status hides the view entirely with GONE instead of showing empty text.
     */
    private void updateCommercialStatus() {
        CommercialStatus commercialStatus = trainSchedule.getCommercialStatus();
        if (commercialStatus == null) {
            mCircuCommercialStatusView.setVisibility(View.GONE);
            return;
        }
        mCircuCommercialStatusView.setVisibility(View.VISIBLE);
        mCircuCommercialStatusView.setText(commercialStatus.getStatusLabel());
    }

    /**
     * Called only from updateInfo. When there is no path number its row is removed, and the
     * realtime link gets a regular_padding top margin in its place; the cast needs the link's
     * parent to be a LinearLayout.
     */
    private void updatePathNumber() {
        if (trainSchedule.getPathNumber() == null) {
            mCircuPathNumber.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) followRealtimeRoute.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.regular_padding);
            followRealtimeRoute.setLayoutParams(layoutParams);

        } else {
            mCircuPathNumber.setVisibility(View.VISIBLE);
            mCircuPathNumber.setSelected(true);
            mCircuPathNumber.setText(getString(R.string.path_number, trainSchedule.getPathNumber()));
        }

    }

    /**
     * Missing car numbers display as "-" and a missing material type as empty text; the listener
     * lets coupling-number taps reach onCouplingNumberClicked.
     */
    private void updateTrainComposition() {
        if (trainSchedule.hasTrainComposition()) {
            mTrainCompositionView.setListener(this);
            mTrainCompositionView.setVisibility(View.VISIBLE);
            mTrainCompositionView.setIconTint(ContextCompat.getColor(this, universe.getColorPrimary()));
            mTrainCompositionView.setTrainComposition(
                    trainSchedule.getMaterialType() != null ? trainSchedule.getMaterialType() : "",
                    trainSchedule.getHeadCarNumber() != null ? trainSchedule.getHeadCarNumber() : "-",
                    trainSchedule.getTailCarNumber() != null ? trainSchedule.getTailCarNumber() : "-",
                    trainSchedule.getCouplingNumber()
            );
        } else {
            mTrainCompositionView.setVisibility(View.GONE);
        }
    }

    /**
     * The effective origin is always shown. The initial origin is shown as well only when it is
     * non-null and differs from it, so old "A" and new "B" show both, while equal names show just
     * one.
     */
    private void updateOrigin() {
        String firmName = trainSchedule.getOldOrigin();
        String effectiveName = trainSchedule.getOrigin();
        TextView mStationEffectiveOriginLabel = findViewById(R.id.station_effective_origin_label);
        TextView mStationInitialOriginLabel = findViewById(R.id.station_initial_origin_label);
        mStationEffectiveOriginLabel.setText(effectiveName);
        if (firmName != null && !firmName.equals(effectiveName)) {
            mStationInitialOriginLabel.setText(firmName);
            mStationInitialOriginLabel.setVisibility(View.VISIBLE);
        }

        // The formatted departure time comes from the shared events helper, not from the schedule
        // directly.
        String formattedDepartureTime = eventsHelper.getFormattedDepartureTime(trainSchedule);

        TextView mStationOriginTime = findViewById(R.id.station_origin_time);
        mStationOriginTime.setText(formattedDepartureTime);
    }

    /**
     * Adds one row per warning to the list and makes the list visible only when there is at least
     * one warning; it runs once, from bindViews.
     */
    private void showWarnings() {
        List<EventDisplay> events = eventsHelper.getWarnings(trainSchedule);
        if (!events.isEmpty()) {
            LinearLayout eventsLayout = findViewById(R.id.route_events_list);
            eventsLayout.setVisibility(View.VISIBLE);
            for (EventDisplay event : events) {
                eventsLayout.addView(createEventView(event));
            }
        }
    }

    /**
     * Same rule as updateOrigin: the initial destination appears only when present and different
     * from the effective one.
     */
    private void updateDestination() {
        String firmName = trainSchedule.getOldDestination();
        String effectiveName = trainSchedule.getDestination();
        TextView mStationEffectiveDestinationLabel = findViewById(R.id.station_effective_destination_label);
        TextView mStationInitialDestinationLabel = findViewById(R.id.station_initial_destination_label);
        mStationEffectiveDestinationLabel.setText(effectiveName);
        if (firmName != null && !firmName.equals(effectiveName)) {
            mStationInitialDestinationLabel.setText(firmName);
            mStationInitialDestinationLabel.setVisibility(View.VISIBLE);
        }
        String formattedArrivalTime = eventsHelper.getFormattedArrival(trainSchedule);

        TextView mStationDestinationTime = findViewById(R.id.station_dest_time);
        mStationDestinationTime.setText(formattedArrivalTime);
    }

    private View createEventView(EventDisplay event) {
        // With a null parent the row's root layout_ attributes are not applied, so addView gives
        // it the default LinearLayout parameters.
        View eventView = LayoutInflater.from(this).inflate(R.layout.include_route_event, null);
        ((TextView) eventView.findViewById(R.id.event_name)).setText(getString(event.getLabelResId()));
        return eventView;
    }

    private void updateAdaptedWarning() {
        View adaptedWarning = findViewById(R.id.circulation_adapted_warning);
        // Skipped when the current layout has no such view.
        if (adaptedWarning != null) {
            int visibility = trainSchedule.isAdapted() ? View.VISIBLE : View.GONE;
            adaptedWarning.setVisibility(visibility);
        }
    }

    @Override
    public void onTrainStopSelected(TrainStop ds) {
        NavigationHelper.startStationDetailsActivity(this, ds.getName(), ds.getId());

        tagEvent("circulation", "prochains_departs");
    }

    @Override
    public void updateInfo(final ExtendedTrainSchedule result) {
        trainSchedule = result;
        updateMessages();
        updatePracticalInformation();
        updatePathNumber();
        trainStopAdapter.updateTrainStops(result.getTrainStops());
        // Posted so the scroll runs after the new stops are laid out. The scroll is skipped when
        // no stop row is on screen yet.
        mCirculationHeader.post(new Runnable() {
            @Override
            public void run() {
                if (mNestedScrollView != null && mRecyclerView.getChildAt(0) != null) {
                    int trainStopHeight = mRecyclerView.getChildAt(0).getHeight();
                    ArrayList<TrainStop> trainStopsList = result.getTrainStops();
                    // Each row is assumed to have the height of the first one. Example: header 200
                    // px, row 80 px, current index 3 scrolls to y = 200 + 80 × 3 = 440. Index 0,
                    // or an index equal to the list size, scrolls to the top instead.
                    int currentStepIndex = CirculationHelper.findRealCurrentStep(trainStopsList);

                    if (currentStepIndex == trainStopsList.size() || currentStepIndex == 0) {
                        mNestedScrollView.scrollTo(0, 0);
                    } else {
                        mNestedScrollView.scrollTo(0,
                                mCirculationHeader.getHeight() + trainStopHeight * currentStepIndex);
                    }
                }
            }

        });
    }

    @Override
    public void openRealtimePage(String appUrl) {
        Intent realtimeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
        try {
            startActivity(realtimeIntent);
        } catch (ActivityNotFoundException e) {
            // Then nothing is opened.
        }
    }

    @Override
    public void onClick(View v) {
        // Adding a favourite is blocked with a dialog only when the run is not yet a favourite and
        // the limit is reached. Removing one is always allowed, and the selected state is then
        // re-read from FavoritesHelper.
        switch (v.getId()) {
            case R.id.circu_detail_back_icon:
                finish();
                break;
            case R.id.circu_fav_imgview:
                if (!mFavoriteView.isSelected() && !FavoritesHelper.isAddFavoriteCirculationAllowed()) {
                    FavoritesHelper.showDialogForMaxFavorite(this);
                } else {
                    FavoritesHelper.updateCirculationFavoriteStatus(trainSchedule);
                    mFavoriteView.setSelected(FavoritesHelper.isCirculationFavorite(trainSchedule.getCode()));
                }
                break;

            case R.id.circu_messages:
                tagPage("/circulation/details/messages_conjoncturels/");
                NavigationHelper.startMessagesActivity(this, messages);
                break;
            case R.id.on_board_services:
                tagPage("/circulation/details/services_bord/");
                NavigationHelper.startPracticalInformationActivity(this, practicalInformations);
                break;
        }
    }

    @Override
    public void onCouplingNumberClicked(@NonNull String number) {
        NavigationHelper.startCirculationListActivity(this, false,
                0, 1, 0,
                number, true, false);
    }

}
