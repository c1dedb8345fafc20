/*
 * Circulation search screen where the user picks a search text, chooses one or both filters, a
 * single date or all dates, and then opens the results list. The search text is never typed here:
 * touching the bar or the microphone opens a separate search activity, and its result comes back
 * through onActivityResult into searchedText. onActivityResult runs before onResume, so onResume
 * then copies searchedText into the bar, rechecks whether launching is allowed and asks the
 * presenter for favorites and recents. The presenter returns them through updateSearchList, which
 * fills the recycler view. The date fields are written only by the picker callback and are read
 * when the search is launched.
 */
package com.quavinia.android.internal.wit.activities.circulation;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.EntryPoint;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity;
import com.quavinia.android.internal.wit.adapters.SearchAdapter;
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.fragments.DatePickerFragment;
import com.quavinia.android.internal.wit.helpers.DateHelper;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.interfaces.views.FullSearchView;
import com.quavinia.android.internal.wit.model.SearchItem;
import com.quavinia.android.internal.wit.presenters.search.CirculationSearchPresenter;
import com.quavinia.android.internal.wit.views.ClearableEditText;

import java.util.List;

/**
 * Serves as the date picker callback and as the view its presenter reports to; most of that view's
 * methods do nothing on this screen.
 */
public class CirculationActivity extends AbstractPresenterActivity<CirculationSearchPresenter> implements DatePickerDialog.OnDateSetListener, FullSearchView {

    @BindView(R.id.search_bar_edittext)
    ClearableEditText mSearchBar;

    @BindView(R.id.transporters_filter)
    View mTransportersFilter;

    @BindView(R.id.others_filter)
    View mOthersFilter;

    @BindView(R.id.circulation_date_picker)
    TextView mDatePickerView;

    @BindView(R.id.all_dates_label)
    TextView mAllDatesLabel;

    @BindView(R.id.circulation_date_layout)
    LinearLayout mDatePickerLayout;

    @BindView(R.id.circulation_date_icon)
    ImageView mDatePickerIcon;

    @BindView(R.id.all_dates_switch)
    SwitchCompat mAllDatesSwitch;

    @BindView(R.id.all_dates_layout)
    View mAllDatesLayout;

    @BindView(R.id.circu_home_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.launch_search_view)
    View mLaunchSearchView;

    /**
     * Date parts come only from onDateSet; until a date is picked they stay at 0, and month keeps
     * the picker's zero-based value.
     */
    private int year;
    private int month;
    private int dayOfMonth;

    /**
     * Starts empty, which keeps the launch button disabled until a search result arrives in
     * onActivityResult.
     */
    private String searchedText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circulation;
    }

    @Override
    protected void injectActivity() {
        // The app component injects this activity before the base class runs its own injection
        // step.
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected Universe getUniverse() {
        return Universe.CIRCULATION;
    }

    @NonNull
    @Override
    protected CirculationSearchPresenter instantiatePresenter() {
        return new CirculationSearchPresenter(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the setup calls below, since they all use the @BindView fields.
        ButterKnife.bind(this);
        bindSearchBarTouch();
        bindTransportersFilter();
        bindOthersFilterClick();
        setupDateControls();
        setupAllDatesRow();
        bindDatePickerLayout();
        bindLaunchSearchClick();
        bindMicrophoneClick();

        tagPage("/circulation/recherche/");
    }

    private void bindMicrophoneClick() {
        findViewById(R.id.circu_microphone).setOnClickListener( microhoneClick -> {
            // Uses the same request code as the search bar, so a spoken search comes back through
            // the same onActivityResult branch.
            NavigationHelper.startSearchActivityWithMic(this, Constants.CIRCULATION_SEARCH_REQUEST_CODE);
        });
    }

    private void bindLaunchSearchClick() {
        mLaunchSearchView.setOnClickListener( search -> {
            // month + 1 turns the picker's zero-based month into 1 to 12, so March, stored as 2,
            // is sent as 3. The text is read from the bar, which onResume fills from searchedText.
            NavigationHelper.startCirculationListActivity(this, mAllDatesSwitch.isChecked(), dayOfMonth, month + 1, year, mSearchBar.getText().toString(), mTransportersFilter.isSelected(), mOthersFilter.isSelected());
        });
    }

    private void setupAllDatesRow() {
        mAllDatesLayout.setOnClickListener( allDates -> {
            // Tapping anywhere on the row flips the switch by passing the opposite of its current
            // state.
            updateAllDatesState(!mAllDatesSwitch.isChecked());
        });
    }

    private void setupDateControls() {
        // Gives the icon its accent tint at start, to match the unchecked all-dates state.
        mDatePickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.circulationColorAccent));
        mAllDatesSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateAllDatesState(isChecked);
        });
    }

    private void bindDatePickerLayout() {
        mDatePickerLayout.setOnClickListener( datePickerClick -> {
            DatePickerFragment datePickerFragment = new DatePickerFragment();
            datePickerFragment.setOnDateSetListener(this);
            datePickerFragment.show(getFragmentManager(), "DatePicker");
            // Opening the picker turns off all-dates mode, so the chosen date is what applies.
            updateAllDatesState(false);
        });
    }

    /**
     * Checked gives the all-dates label the accent colour, removes the icon tint and gives the
     * date row a transparent background. Unchecked restores the main text colour, the white
     * background and the accent tint.
     */
    private void updateAllDatesState(boolean isChecked) {
        if (isChecked) {
            mAllDatesLabel.setTextColor(ContextCompat.getColor(CirculationActivity.this, R.color.circulationColorAccent));
            mDatePickerIcon.clearColorFilter();
            mDatePickerLayout.setBackgroundResource(R.drawable.transparent_bg_grey_border);
        } else {
            mAllDatesLabel.setTextColor(ContextCompat.getColor(CirculationActivity.this, R.color.mainTextColorOnWhite));
            mDatePickerLayout.setBackgroundResource(R.drawable.white_bg_grey_border);
            mDatePickerIcon.clearColorFilter();
            mDatePickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.circulationColorAccent));
        }
        // When the state changes, setChecked fires the switch listener, which calls this method
        // again with the same value; that second setChecked changes nothing, so no further
        // callback follows.
        mAllDatesSwitch.setChecked(isChecked);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based and is stored unchanged; the + 1 happens only at launch.
        mDatePickerView.setText(DateHelper.getDate(this, year, monthOfYear, dayOfMonth));
        this.dayOfMonth = dayOfMonth;
        this.month = monthOfYear;
        this.year = year;
    }

    private void bindOthersFilterClick() {
        mOthersFilter.setOnClickListener( othersFilterClick -> {
            // Each tap flips the filter's selected state, and the launch button's enabled state is
            // then checked again.
            mOthersFilter.setSelected(!mOthersFilter.isSelected());
            updateLaunchSearchEnabled();
        });
    }

    private void bindTransportersFilter() {
        mTransportersFilter.setOnClickListener( transportersClick -> {
            mTransportersFilter.setSelected(!mTransportersFilter.isSelected());
            updateLaunchSearchEnabled();
        });
        // Transporters starts selected and others unselected, so at least one filter is on when
        // the screen opens.
        mTransportersFilter.setSelected(true);
    }

    private void bindSearchBarTouch(){
        // Not focusable, so no keyboard opens here; touches are routed to the search activity
        // instead.
        mSearchBar.setFocusable(false);
        mSearchBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lift starts the search activity and consumes the event; other
                // actions return false and go to the view's own handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    NavigationHelper.startSearchActivityForResult(CirculationActivity.this,
                            Constants.CIRCULATION_SEARCH_REQUEST_CODE, mSearchBar.getText().toString(),
                            false);
                    return true;
                }
                return false;
            }
        });
    }

    private void updateLaunchSearchEnabled() {
        // Launch is enabled only when at least one filter is selected and searchedText is
        // non-empty. With transporters on, others off and searchedText "abc" it is enabled; with
        // both filters off it is disabled. The date choice plays no part.
        if ((!mTransportersFilter.isSelected() && !mOthersFilter.isSelected()) || TextUtils.isEmpty(searchedText)) {
            mLaunchSearchView.setEnabled(false);
        } else {
            mLaunchSearchView.setEnabled(true);
        }
    }

    @Override
    public void updateSearchList(List<EntryPoint> entryPoints) {
        // not used
    }

    @Override
    public void updateNearbyStatus(boolean isActivated) {
        // not used
    }

    @Override
    public boolean isNearbySearchActivated() {
        // Nearby search is never reported as active on this screen.
        return false;
    }

    @Override
    public void updateLoader(boolean isLoading) {

    }

    @Override
    public void clearLists() {
        // NOTHING TO CLEAR...
    }

    @Override
    public void updateSearchList(List<Object> favorites, List<Object> recents, boolean isFirstLaunch, boolean isHistoryAllowed) {
        // Each call installs a new layout manager and adapter, replacing the previous list.
        // isFirstLaunch and isHistoryAllowed are not used.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new SearchAdapter(favorites, recents, this));
    }

    @Override
    public void onItemSelected(SearchItem searchItem, String code, String number) {
        // The number goes before the code, the reverse of this method's parameter order.
        NavigationHelper.startCirculationDetailsActivity(this, number, code);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the bar from searchedText because a search result is stored before this runs.
        mSearchBar.setText(searchedText);
        updateLaunchSearchEnabled();
        // Favorites and recents are fetched again on every resume, so the list is rebuilt each
        // time the user comes back.
        getPresenter().fetchFavoritesAndRecent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results for the circulation request code are handled; a cancelled search keeps
        // the previous text.
        if (requestCode == Constants.CIRCULATION_SEARCH_REQUEST_CODE && resultCode == RESULT_OK) {
            // A selected item's name takes priority over the raw searched text when that extra is
            // present.
            if(data.hasExtra("item_name_key")) {
                searchedText = data.getStringExtra("item_name_key");
            } else {
                searchedText = data.getStringExtra("searched_text_key");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A fade replaces the default exit animation once the activity has finished.
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
}
