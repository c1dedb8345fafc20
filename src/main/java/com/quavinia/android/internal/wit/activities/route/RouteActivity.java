/*
 * Builds the route search form: departure and arrival (each a station or an address), a date and
 * time, whether to leave after that time, optional transport modes and an optional via point. The
 * departure, arrival and via fields take no typing. Tapping them or their mic buttons opens a
 * search activity, whose result comes back through onActivityResult. Picker callbacks store the
 * date and time in fields, which the search button combines with the entry points to start the
 * route list. Favorites and recents are reloaded on each resume into a list that trades places
 * with the options panel. Tapping one of them reopens that saved route.
 */
package com.quavinia.android.internal.wit.activities.route;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity;
import com.quavinia.android.internal.wit.adapters.SearchAdapter;
import com.quavinia.android.internal.wit.di.UniverseManager;
import com.quavinia.android.internal.wit.fragments.DatePickerFragment;
import com.quavinia.android.internal.wit.fragments.TimePickerFragment;
import com.quavinia.android.internal.wit.helpers.DateHelper;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.helpers.RouteHelper;
import com.quavinia.android.internal.wit.helpers.ViewHelper;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.interfaces.views.BasicSearchView;
import com.quavinia.android.internal.wit.model.SearchItem;
import com.quavinia.android.internal.wit.model.db.EntryPointDB;
import com.quavinia.android.internal.wit.model.db.RouteDB;
import com.quavinia.android.internal.wit.presenters.RouteHomePresenter;
import com.quavinia.android.internal.wit.views.ClearableEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class RouteActivity extends AbstractPresenterActivity<RouteHomePresenter>
        implements TextWatcher, RadioGroup.OnCheckedChangeListener, View.OnClickListener,
        DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, CompoundButton.OnCheckedChangeListener, BasicSearchView, ClearableEditText.Listener {

    @BindView(R.id.route_arrival_address)
    AppCompatRadioButton mArrivalIsAddress;
    @BindView(R.id.route_arrival_station)
    AppCompatRadioButton mArrivalIsStation;
    @BindView(R.id.route_arrival_edit)
    ClearableEditText mArrivalBar;
    @BindView(R.id.route_arrival_switch)
    RadioGroup mArrivalRadioGroup;
    @BindView(R.id.route_date)
    TextView mDate;
    @BindView(R.id.route_date_layout)
    LinearLayout mDateLayout;
    @BindView(R.id.route_departure_edit)
    ClearableEditText mDepartureBar;
    @BindView(R.id.route_departure_address)
    AppCompatRadioButton mDepartureIsAddress;
    @BindView(R.id.route_departure_station)
    AppCompatRadioButton mDepartureIsStation;
    @BindView(R.id.route_departure_switch)
    RadioGroup mDepartureRadioGroup;
    @BindView(R.id.route_additionnal_options)
    LinearLayout mMoreOptions;
    @BindView(R.id.route_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.route_search_button)
    TextView mSearchButton;
    @BindView(R.id.route_switch)
    ImageView mSwitchEnds;
    @BindView(R.id.route_time)
    TextView mTime;
    @BindView(R.id.route_time_layout)
    LinearLayout mTimeLayout;
    @BindView(R.id.route_show_more_options)
    Switch mShowMoreOptions;
    @BindView(R.id.route_show_more_options_layout)
    LinearLayout mShowMoreOptionsLayout;
    @BindView(R.id.route_leave_after)
    AppCompatRadioButton mLeaveAfter;
    @BindView(R.id.route_option_every_mode)
    CheckBox mEveryMode;
    @BindView(R.id.route_option_every_train)
    CheckBox mEveryTrain;
    @BindView(R.id.route_options_bus)
    CheckBox mBus;
    @BindView(R.id.route_options_car)
    CheckBox mCar;
    @BindView(R.id.route_options_intercites)
    CheckBox mIntercites;
    @BindView(R.id.route_options_metro)
    CheckBox mMetro;
    @BindView(R.id.route_options_others)
    CheckBox mOthers;
    @BindView(R.id.route_options_other_trains)
    CheckBox mOtherTrains;
    @BindView(R.id.route_option_ter_and)
    CheckBox mTerAnd;
    @BindView(R.id.route_options_tramway)
    CheckBox mTramways;
    @BindView(R.id.route_via_uic)
    ClearableEditText mViaUic;

    @Inject
    UniverseManager universeManager;

    /**
     * These entry points, not the bar text, are what the search sends. They are replaced by search
     * results, by swaps and by a chosen saved route, and reset to empty objects when their bar is
     * cleared.
     */
    private EntryPointDB departureEntryPoint = new EntryPointDB();
    private EntryPointDB arrivalEntryPoint = new EntryPointDB();
    /**
     * month keeps the 0-based convention used by both Calendar.MONTH and DatePicker, and it is
     * passed to DateHelper in that form.
     */
    private int year, month, day, hour, minute;
    /**
     * Replaced in onCreate once the views are bound; mEveryTrain is one of the modes and also the
     * master box for the train group.
     */
    private List<CheckBox> modeCheckBoxes = new ArrayList<>();
    private List<CheckBox> trainCheckBoxes = new ArrayList<>();

    /**
     * Created with this activity as its listener; its favorites and recents are filled later by
     * updateSearchList.
     */
    private SearchAdapter searchAdapter = new SearchAdapter(null, null, this);

    @Override
    protected Universe getUniverse() {
        return Universe.ROUTE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route;
    }

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results that carry extras are handled; the superclass still receives
        // every result.
        if (RESULT_OK == resultCode) {
            if (data != null && data.getExtras() != null) {
                Bundle extras = data.getExtras();
                // Request code 12 is the via search, started both from the via field's touch
                // handler and from its mic button.
                if (requestCode == 12) {
                    mViaUic.setText(extras.getString("item_name_key"));
                    // The tag holds the chosen item's id, and getViaUic sends it as the
                    // via value. The text is only for display.
                    mViaUic.setTag(extras.getString("item_id_key"));
                } else {
                    // Any other request code is a departure or arrival search, which RouteHelper
                    // writes into the matching entry point and bar.
                    RouteHelper.onSearchResult(extras, requestCode, departureEntryPoint, arrivalEntryPoint, mDepartureBar, mArrivalBar);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * One handler serves both radio groups; RouteHelper receives the changed group to tell
     * departure from arrival.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RouteHelper.onSearchBarTypeChange(group, checkedId, mDepartureRadioGroup, mArrivalRadioGroup, mDepartureBar,
                mArrivalBar, mDepartureIsStation, mArrivalIsStation);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.route_switch:
                tagEvent("itineraires", "inversion_champ");
                RouteHelper.onSwitchDepartureArrival(departureEntryPoint, arrivalEntryPoint, mDepartureBar, mArrivalBar, mDepartureIsStation, mDepartureIsAddress, mArrivalIsStation, mArrivalIsAddress);
                break;
            case R.id.route_search_button:
                // Transport modes and the via id are empty strings when the options panel is
                // hidden or nothing applies, as returned by getTransportModes and getViaUic.
                NavigationHelper.startRouteListActivity(this, departureEntryPoint, arrivalEntryPoint,
                        DateHelper.getSelectedDate(year, month, day, hour, minute), mLeaveAfter.isChecked(), getTransportModes(), getViaUic());
                break;
            case R.id.route_show_more_options_layout:
                // Toggling the switch fires onCheckedChanged, which swaps the options panel with
                // the favorites list.
                mShowMoreOptions.toggle();
                break;
            case R.id.route_date_layout:
                DatePickerFragment dateDialog = new DatePickerFragment();
                dateDialog.setOnDateSetListener(this);
                dateDialog.show(getFragmentManager(), "DatePicker");
                break;
            case R.id.route_time_layout:
                TimePickerFragment timeDialog = new TimePickerFragment();
                timeDialog.setOnTimeSetListener(this);
                timeDialog.show(getFragmentManager(), "TimePicker");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because the listener setup below dereferences the bound view
        // fields.
        ButterKnife.bind(this);

        ViewHelper.setOnClickListener(this, mSwitchEnds, mSearchButton, mDateLayout, mTimeLayout, mShowMoreOptionsLayout);
        ViewHelper.addTextChangedListener(this, mDepartureBar, mArrivalBar);
        ViewHelper.setRadioCheckedChangeListener(this, mArrivalRadioGroup, mDepartureRadioGroup);
        // mShowMoreOptions shares this compound-button handler with the checkboxes, which
        // separates them by identity.
        ViewHelper.setCompoundCheckedChangeListener(this, mEveryMode, mEveryTrain, mBus, mCar, mMetro, mTramways, mOthers, mTerAnd, mIntercites, mOtherTrains, mShowMoreOptions);

        setupSearchBars();
        // mEveryMode is kept out of both groups, since it is their master and is only updated with
        // its listener detached.
        modeCheckBoxes = Arrays.asList(mEveryTrain, mBus, mCar, mMetro, mTramways, mOthers);
        trainCheckBoxes = Arrays.asList(mTerAnd, mIntercites, mOtherTrains);

        // The form starts at the current date and time, so the search is for now unless a picker
        // changes it.
        Calendar c = Calendar.getInstance();
        setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        setTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        setupRecyclerView();
        tagPage("/itineraires/recherche/");
        setupMicButtons();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        setDate(year, month, dayOfMonth);
    }

    @Override
    public void onItemSelected(SearchItem searchItem, String stringId, String routePoint) {
        // A saved route is looked up by its string id, and an unknown id leaves the form
        // unchanged.
        RouteDB routeDB = RealmHelper.findRouteWithId(stringId);
        if (routeDB == null) {
            return;
        }
        departureEntryPoint = routeDB.getOrigin();
        arrivalEntryPoint = routeDB.getDestination();
        mDepartureBar.setText(departureEntryPoint.getLabel());
        mArrivalBar.setText(arrivalEntryPoint.getLabel());
        // Unlike the search button, this starts the route list with default parameters, ignoring
        // the chosen date, time and options.
        NavigationHelper.startRouteListActivityWithDefaultParams(this, routeDB.getOrigin(), routeDB.getDestination());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the lists reload each time the screen
        // comes back to the foreground.
        getPresenter().fetchFavoritesAndRecents(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change to either bar, including text set from search results, so the
        // search button state follows the filled-in bars.
        RouteHelper.onSearchBarTextChanged(mDepartureBar, mArrivalBar, mSearchButton);
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        setTime(hourOfDay, minute);
    }

    @Override
    public void updateSearchList(List<Object> favorites, List<Object> recent, boolean displayAddress, boolean fromMainScreen) {
        searchAdapter.updateLists(favorites, recent);
    }

    private void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        mDate.setText(DateHelper.getDate(this, year, month, day));
    }

    private void setTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        // The R.string.time format receives hour and minute as two arguments.
        mTime.setText(getString(R.string.time, hour, minute));
    }

    private String getViaUic() {
        // The via id lives in the tag, not the text. If the options panel is hidden, "" is
        // returned even when a via was picked, and a cleared via (null tag) gives "" as well.
        return mShowMoreOptions.isChecked() && mViaUic.getTag() != null ? mViaUic.getTag().toString() : "";
    }

    private void setupMicButtons() {
        findViewById(R.id.route_arrival_mic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrival mic passes the arrive-before direction and the departure mic the
                // leave-after direction. Each also passes whether its station radio is checked.
                NavigationHelper.startSearchActivityWithMic(RouteActivity.this, RouteHelper.ROUTE_DIRECTION_TYPE_ARRIVE_BEFORE, mArrivalIsStation.isChecked());
            }
        });

        findViewById(R.id.route_departure_mic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.startSearchActivityWithMic(RouteActivity.this, RouteHelper.ROUTE_DIRECTION_TYPE_LEAVE_AFTER, mDepartureIsStation.isChecked());
            }
        });

        findViewById(R.id.route_via_mic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses request code 12 so the result lands in the via branch of onActivityResult.
                NavigationHelper.startSearchActivityWithMic(RouteActivity.this, 12);
            }
        });
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(searchAdapter);
    }

    private void setupSearchBars() {
        // A non-focusable bar takes no typed input; releasing a touch opens the search screen
        // instead, and returning true consumes that event.
        mDepartureBar.setFocusable(false);
        mDepartureBar.setListener(this);
        mDepartureBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    RouteHelper.onDepartureClick(RouteActivity.this, mDepartureBar, mDepartureIsStation, null);
                    return true;
                }
                return false;
            }
        });

        mArrivalBar.setFocusable(false);
        mArrivalBar.setListener(this);
        mArrivalBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    RouteHelper.onArrivalClick(RouteActivity.this, mArrivalBar, mArrivalIsStation, null);
                    return true;
                }
                return false;
            }
        });

        mViaUic.setFocusable(false);
        mViaUic.setListener(this);
        mViaUic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The current via text is passed to the search screen along with request code
                    // 12.
                    NavigationHelper.startSearchActivityForResult(RouteActivity.this, 12,
                            mViaUic.getText().toString(), true, true, false);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void didClearText(View view) {
        // Clearing a bar resets its entry point to an empty one, so a search never sends an
        // endpoint whose text was erased. Clearing the via drops its tag, which makes getViaUic
        // return "".
        if (view == mDepartureBar) {
            departureEntryPoint = new EntryPointDB();
        } else if (view == mArrivalBar) {
            arrivalEntryPoint = new EntryPointDB();
        } else if (view == mViaUic) {
            mViaUic.setTag(null);
        }
    }

    @NonNull
    @Override
    protected RouteHomePresenter instantiatePresenter() {
        return new RouteHomePresenter();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (compoundButton == mShowMoreOptions) {
            // The options panel and the favorites list are shown one at a time.
            mMoreOptions.setVisibility(checked ? View.VISIBLE : View.GONE);
            mRecyclerView.setVisibility(checked ? View.GONE : View.VISIBLE);
        } else if (compoundButton == mEveryMode) {
            // Checking or unchecking every-mode applies the same state to all six mode boxes,
            // every-train among them.
            ViewHelper.setChecked(modeCheckBoxes, checked);
        } else {
            // Every-train pushes its state to the train group, and then, as a member of the mode
            // group, also updates every-mode below.
            if (compoundButton == mEveryTrain) {
                ViewHelper.setChecked(trainCheckBoxes, checked);
            }
            // The master is updated with its listener detached. Otherwise its change would run the
            // every-mode branch and overwrite the whole group. Example: with all modes checked,
            // unchecking Bus makes allModesChecked false. every-mode is unchecked quietly, and the
            // other five modes stay checked.
            if (modeCheckBoxes.contains(compoundButton)) {
                boolean allModesChecked = ViewHelper.areChildrenChecked(modeCheckBoxes);
                mEveryMode.setOnCheckedChangeListener(null);
                mEveryMode.setChecked(allModesChecked);
                mEveryMode.setOnCheckedChangeListener(this);
            } else {
                // A train box change updates every-train, then every-mode, because every-train's
                // new state counts toward all modes being checked.
                if (trainCheckBoxes.contains(compoundButton)) {
                    boolean allTrainChecked = ViewHelper.areChildrenChecked(trainCheckBoxes);
                    mEveryTrain.setOnCheckedChangeListener(null);
                    mEveryTrain.setChecked(allTrainChecked);
                    mEveryTrain.setOnCheckedChangeListener(this);

                    boolean allModesChecked = ViewHelper.areChildrenChecked(modeCheckBoxes);
                    mEveryMode.setOnCheckedChangeListener(null);
                    mEveryMode.setChecked(allModesChecked);
                    mEveryMode.setOnCheckedChangeListener(this);
                }
            }
        }
    }

    private String getTransportModes() {
        // Hidden options or a checked every-mode both mean no mode list is sent.
        if (!mShowMoreOptions.isChecked() || mEveryMode.isChecked()) {
            return "";
        }
        // Each checked, tagged box adds its tag plus ';'. For example, checked boxes tagged X and
        // Y give "X;Y;", and trimming the last character returns "X;Y". With nothing selected the
        // string is empty and "" is returned.
        String transportModes = joinCheckedTags(modeCheckBoxes).trim() + joinCheckedTags(trainCheckBoxes).trim();
        if (transportModes.isEmpty() || transportModes.charAt(transportModes.length() - 1) != ';') {
            return "";
        }
        transportModes = transportModes.substring(0, transportModes.length() - 1);
        return transportModes;
    }

    private String joinCheckedTags(List<CheckBox> checkBoxes) {
        String transportModes = "";
        for (CheckBox checkBox : checkBoxes) {
            // Unchecked boxes, boxes without a tag and boxes with an empty tag add nothing.
            if (checkBox.isChecked() && checkBox.getTag() != null && !checkBox.getTag().toString().isEmpty()) {
                transportModes += checkBox.getTag().toString() + ";";
            }
        }
        return transportModes;
    }
}
