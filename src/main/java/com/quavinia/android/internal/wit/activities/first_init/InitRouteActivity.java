/*
 * Collects a departure and an arrival during first-run setup, then passes both to the last setup
 * step. Most logic is delegated to RouteHelper: bar taps, search results, radio group changes, end
 * swaps and text edits each go to a RouteHelper method along with the views and state it needs.
 * The two EntryPointDB fields live as long as the activity and are shared by those calls. The
 * search button hands them to NavigationHelper.launchLastInit. All bound views are set by
 * ButterKnife in onCreate, before any listener is attached.
 */
package com.quavinia.android.internal.wit.activities.first_init;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.AbstractNoPresenterActivity;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.helpers.RouteHelper;
import com.quavinia.android.internal.wit.helpers.ViewHelper;
import com.quavinia.android.internal.wit.model.db.EntryPointDB;

public class InitRouteActivity extends AbstractNoPresenterActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextWatcher {

    @BindView(R.id.init_route_departure_edit)
    TextView mDepartureBar;

    @BindView(R.id.init_route_arrival_edit)
    TextView mArrivalBar;

    @BindView(R.id.init_route_departure_station)
    AppCompatRadioButton mDepartureIsStation;

    @BindView(R.id.init_route_departure_address)
    AppCompatRadioButton mDepartureIsAddress;

    @BindView(R.id.init_route_search)
    TextView mSearchButton;

    @BindView(R.id.init_route_arrival_station)
    AppCompatRadioButton mArrivalIsStation;

    @BindView(R.id.init_route_arrival_address)
    AppCompatRadioButton mArrivalIsAddress;

    @BindView(R.id.init_route_switch)
    ImageView mSwitchEnds;

    @BindView(R.id.init_route_departure_switch)
    RadioGroup mDepartureRadioGroup;

    @BindView(R.id.init_route_arrival_switch)
    RadioGroup mArrivalRadioGroup;


    /**
     * Created empty with the activity. RouteHelper fills them from search results and swaps them
     * on the switch icon, and the search button reads their labels.
     */
    private EntryPointDB departure = new EntryPointDB();
    private EntryPointDB arrival = new EntryPointDB();


    private void setupBackButton() {
        findViewById(R.id.init_route_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Each mic passes its own route direction constant and whether its station radio is checked at
     * tap time, so the same search screen serves both ends.
     */
    private void setupMicButtons() {
        findViewById(R.id.init_route_departure_mic).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NavigationHelper.startSearchActivityWithMic(InitRouteActivity.this, RouteHelper.ROUTE_DIRECTION_TYPE_LEAVE_AFTER,  mDepartureIsStation.isChecked());
            }
        });

        findViewById(R.id.init_route_arrival_mic).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NavigationHelper.startSearchActivityWithMic(InitRouteActivity.this, RouteHelper.ROUTE_DIRECTION_TYPE_ARRIVE_BEFORE, mArrivalIsStation.isChecked());
            }
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only OK results that carry extras reach RouteHelper, and the request code goes with
        // them. Other results go straight to the superclass.
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            RouteHelper.onSearchResult(data.getExtras(), requestCode, departure, arrival, mDepartureBar, mArrivalBar);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One listener serves both radio groups. The group that fired and both group references are
     * passed on, so RouteHelper can tell which end changed.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        RouteHelper.onSearchBarTypeChange(group, checkedId, mDepartureRadioGroup, mArrivalRadioGroup, mDepartureBar, mArrivalBar,
                                         mDepartureIsStation,  mArrivalIsStation);
    }

    @Override protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    /**
     * Views are matched by reference against the bound fields, and any other view is ignored.
     */
    @Override public void onClick(View v) {
        if (v == mDepartureBar) {
            // Both bars pass the same page path for tagging, and differ only in which bar and
            // station radio they pass.
            RouteHelper.onDepartureClick(InitRouteActivity.this, mDepartureBar, mDepartureIsStation,
                                         "/initialisation/choix_itineraire/geolocalisation/");
        } else if (v == mArrivalBar) {
            RouteHelper.onArrivalClick(InitRouteActivity.this, mArrivalBar, mArrivalIsStation,
                                       "/initialisation/choix_itineraire/geolocalisation/");
        } else if (v == mSearchButton) {
            // The tag joins both labels with a dash; for example, labels "A" and "B" give "A-B".
            tagEvent("initialisation", "choix_itineraire", departure.getLabel() + "-" + arrival.getLabel());
            NavigationHelper.launchLastInit(this, departure, arrival);
        } else if (v == mSwitchEnds) {
            // Receives both entry points and all four radios along with the bars, so the swap can
            // cover data, text and radio state together.
            RouteHelper.onSwitchDepartureArrival(departure, arrival, mDepartureBar, mArrivalBar, mDepartureIsStation, mDepartureIsAddress,
                                                mArrivalIsStation,  mArrivalIsAddress);
        }
    }

    @Override public void updateAlerts(String response) {

    }

    @Override protected int getLayoutId() {
        return R.layout.activity_init_route;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Wires the two bars, the switch icon and the search button to onClick. Listeners attach
        // only after ButterKnife.bind, because the fields are null before that.
        ViewHelper.setOnClickListener(this, mDepartureBar, mArrivalBar, mSwitchEnds, mSearchButton);
        // Edits in either bar call this activity's TextWatcher methods.
        ViewHelper.addTextChangedListener(this, mDepartureBar, mArrivalBar);
        ViewHelper.setRadioCheckedChangeListener(this, mArrivalRadioGroup, mDepartureRadioGroup);
        setupBackButton();
        setupMicButtons();
        tagPage("/initialisation/choix_itineraire/");
    }

    /**
     * Only onTextChanged does work; this callback and afterTextChanged are required by TextWatcher
     * and stay empty.
     */
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Runs on every edit in either bar and gives RouteHelper both bars and the search button,
        // so the button's state is rechecked against both ends together.
        RouteHelper.onSearchBarTextChanged(mDepartureBar, mArrivalBar, mSearchButton);
    }

    @Override public void afterTextChanged(Editable etSearchText) {

    }
}
