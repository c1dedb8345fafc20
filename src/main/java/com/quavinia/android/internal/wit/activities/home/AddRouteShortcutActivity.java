/*
 * Lets the user pick a departure and an arrival point and save them as a route shortcut. Both edit
 * fields refuse focus, so tapping one opens a search screen through RouteHelper, and the chosen
 * item comes back in onActivityResult, where RouteHelper fills the matching entry point and bar.
 * Each end's radio group switches that bar between station and address search. Text changes let
 * RouteHelper update the search button, and the switch icon swaps the two ends. On the search
 * button, both entry points go into a Bundle for ShortcutHelper, along with the shortcut type read
 * from the launching intent. ButterKnife.bind must run before any setup step, because each step
 * uses the bound views.
 */
package com.quavinia.android.internal.wit.activities.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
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
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.helpers.RouteHelper;
import com.quavinia.android.internal.wit.helpers.ShortcutHelper;
import com.quavinia.android.internal.wit.helpers.ViewHelper;
import com.quavinia.android.internal.wit.model.db.EntryPointDB;
import com.quavinia.android.internal.wit.views.ClearableEditText;

public class AddRouteShortcutActivity extends AbstractNoPresenterActivity
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextWatcher, ClearableEditText.Listener {

    /**
     * Read from "shortcut_type_key" in onCreate, with SHORTCUT_TYPE_ROUTE_SMALL as the default
     * only when the intent has extras; with no extras it stays at 0. It picks the page tag and is
     * passed to ShortcutHelper.addShortcut.
     */
    private int shortcutType;
    /**
     * Both ends start as empty entry points and are handed to RouteHelper for search results and
     * for swapping ends. didClearText replaces them with fresh empty entry points.
     */
    private EntryPointDB departureEntryPoint = new EntryPointDB();
    private EntryPointDB arrivalEntryPoint = new EntryPointDB();

    @BindView(R.id.back_arrow)
    View mBackArrow;

    @BindView(R.id.cancel_adding_shortcut)
    View mCancel;

    @BindView(R.id.new_route_departure_edit)
    ClearableEditText mDepartureBar;

    @BindView(R.id.new_route_departure_station)
    AppCompatRadioButton mDepartureIsStation;

    @BindView(R.id.new_route_departure_address)
    AppCompatRadioButton mDepartureIsAddress;

    @BindView(R.id.new_route_arrival_edit)
    ClearableEditText mArrivalBar;

    @BindView(R.id.new_route_arrival_station)
    AppCompatRadioButton mArrivalIsStation;

    @BindView(R.id.new_route_arrival_address)
    AppCompatRadioButton mArrivalIsAddress;

    @BindView(R.id.new_route_switch)
    ImageView mSwitchEnds;

    @BindView(R.id.new_route_departure_switch)
    RadioGroup mDepartureRadioGroup;

    @BindView(R.id.new_route_arrival_switch)
    RadioGroup mArrivalRadioGroup;

    @BindView(R.id.new_route_search)
    TextView mSearchButton;

    @BindView(R.id.add_route_departure_search_mic)
    ImageView mDepartureMic;

    @BindView(R.id.add_route_arrival_search_mic)
    ImageView mArrivalMic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_route_shortcut;
    }

    /**
     * Each microphone starts voice search for its own end, with leave-after for departure and
     * arrive-before for arrival. The station flag is read from the radio button at tap time, not
     * at setup time.
     */
    private void setupMicButtons() {
        mDepartureMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                NavigationHelper.startSearchActivityWithMic(AddRouteShortcutActivity.this, RouteHelper.ROUTE_DIRECTION_TYPE_LEAVE_AFTER, mDepartureIsStation.isChecked());
            }
        });

        mArrivalMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                NavigationHelper.startSearchActivityWithMic(AddRouteShortcutActivity.this, RouteHelper.ROUTE_DIRECTION_TYPE_ARRIVE_BEFORE, mArrivalIsStation.isChecked());
            }
        });
    }

    /**
     * The bars refuse focus, so a tap never starts typing in place. Only ACTION_UP opens the
     * search and is consumed by returning true; ACTION_DOWN and other events return false.
     */
    private void setupSearchBars() {
        mDepartureBar.setFocusable(false);
        mDepartureBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    RouteHelper.onDepartureClick(AddRouteShortcutActivity.this, mDepartureBar, mDepartureIsStation, "/home/ajout_raccourci/itineraire/geolocalisation/");
                    return true;
                }

                return false;
            }
        });
        mArrivalBar.setFocusable(false);
        mArrivalBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    RouteHelper.onArrivalClick(AddRouteShortcutActivity.this, mArrivalBar, mArrivalIsStation, "/home/ajout_raccourci/itineraire/geolocalisation/");
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Events from any other view id are ignored. Only the cleared end is reset, and the other end
     * keeps its entry point.
     */
    @Override
    public void didClearText(final View view) {
        if (view.getId() == R.id.new_route_arrival_edit) {
            arrivalEntryPoint = new EntryPointDB();
        } else if (view.getId() == R.id.new_route_departure_edit) {
            departureEntryPoint = new EntryPointDB();
        }
    }

    /**
     * The activity's own component injection runs before the superclass hook.
     */
    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    /**
     * Cancelled results, or results without extras, are dropped, and super.onActivityResult still
     * runs for every result. RouteHelper receives the activity's current entry point objects and
     * cannot reassign these fields, so any search result reaches them only by changing those
     * objects in place.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            RouteHelper.onSearchResult(data.getExtras(), requestCode, departureEntryPoint, arrivalEntryPoint, mDepartureBar, mArrivalBar);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both radio groups report here. RouteHelper receives the group that changed, plus every bar
     * and station button, so it can adjust either end.
     */
    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        RouteHelper.onSearchBarTypeChange(group, checkedId, mDepartureRadioGroup, mArrivalRadioGroup, mDepartureBar, mArrivalBar, mDepartureIsStation, mArrivalIsStation);
    }

    /**
     * Only the switch icon and the search button are registered for clicks. For example, entry
     * points labelled "A" and "B" give the event label "A_B", which is sent only when addShortcut
     * returns true. finishAddingShortcut runs in both cases and is told the outcome. The switch
     * icon hands both entry points and all four radio buttons to RouteHelper to swap the ends.
     */
    @Override
    public void onClick(final View v) {
        if (v == mSearchButton) {
            final Bundle bundle = new Bundle();
            bundle.putParcelable("route_origin_entry_point_key", departureEntryPoint);
            bundle.putParcelable("route_destination_entry_point_key", arrivalEntryPoint);
            final boolean addShortcut = ShortcutHelper.addShortcut(this, shortcutType, bundle);
            if (addShortcut) {
                tagEvent("home", "ajout_raccourci_itineraire", departureEntryPoint.getLabel() + "_" + arrivalEntryPoint.getLabel());
            }
            ShortcutHelper.finishAddingShortcut(this, addShortcut);
        } else if (v == mSwitchEnds) RouteHelper.onSwitchDepartureArrival(departureEntryPoint, arrivalEntryPoint, mDepartureBar, mArrivalBar, mDepartureIsStation, mDepartureIsAddress, mArrivalIsStation, mArrivalIsAddress);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The activity itself is the click, text and radio listener for these views, and the
        // listener methods below tell the sources apart.
        ViewHelper.setOnClickListener(this, mSwitchEnds, mSearchButton);
        ViewHelper.addTextChangedListener(this, mDepartureBar, mArrivalBar);
        ViewHelper.setRadioCheckedChangeListener(this, mArrivalRadioGroup, mDepartureRadioGroup);
        setupSearchBars();
        setupMicButtons();

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The default applies only when extras exist but lack the key.
            shortcutType = extras.getInt("shortcut_type_key", Constants.SHORTCUT_TYPE_ROUTE_SMALL);
        }

        // Cancel ends the flow as not added, while the back arrow goes through normal back
        // handling.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ShortcutHelper.finishAddingShortcut(AddRouteShortcutActivity.this, false);
            }
        });

        mBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });

        // SHORTCUT_TYPE_ROUTE_LARGE gets the large-format page tag; any other value, including 0
        // when there are no extras, gets the small-format tag.
        if (shortcutType == Constants.SHORTCUT_TYPE_ROUTE_LARGE) {
            tagPage("/home/ajout_raccourci/itineraire_grand_format/");
        } else {
            tagPage("/home/ajout_raccourci/itineraire_petit_format/");
        }
    }

    /**
     * This fires for either bar, and RouteHelper always receives both bars, so the search button
     * state reflects the two texts together.
     */
    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        RouteHelper.onSearchBarTextChanged(mDepartureBar, mArrivalBar, mSearchButton);
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // unused
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // unused
    }
}
