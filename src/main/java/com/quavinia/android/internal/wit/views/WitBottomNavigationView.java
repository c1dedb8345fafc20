/*
 * Shows a five-tab bottom bar that colors the selected tab, logs every tap to Firebase Analytics
 * and opens the matching activity. init inflates the layout, injects universe and binds the tabs.
 * It then reads the selected tab from universe and captures the home tab's default text colors and
 * icon filter. updateTabColors uses those captured defaults to reset every tab before tinting the
 * selected one, so it depends on init running first. onClick opens the chosen activity with a
 * fade, finishes the current activity only for the home tab, and changes selectedTab only for an
 * unrecognised view id.
 */
package com.quavinia.android.internal.wit.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.circulation.CirculationActivity;
import com.quavinia.android.internal.wit.activities.home.HomeActivity;
import com.quavinia.android.internal.wit.activities.others.OthersActivity;
import com.quavinia.android.internal.wit.activities.route.RouteActivity;
import com.quavinia.android.internal.wit.activities.station.StationActivity;

import javax.inject.Inject;

public class WitBottomNavigationView extends FrameLayout implements View.OnClickListener {

    /**
     * Values for selectedTab. updateTabColors recognises exactly these five, and any other value
     * leaves every tab in its default colors.
     */
    public static final int SELECT_HOME = 0;
    public static final int SELECT_STATION = 1;
    public static final int SELECT_CIRCULATION = 2;
    public static final int SELECT_ROUTE = 3;
    public static final int SELECT_OTHERS = 4;

    @BindView(R.id.tab_home)
    LinearLayout mHomeTab;

    @BindView(R.id.tab_station)
    LinearLayout mStationTab;

    @BindView(R.id.tab_circulation)
    LinearLayout mCircuTab;

    @BindView(R.id.tab_route)
    LinearLayout mRouteTab;

    @BindView(R.id.tab_others)
    LinearLayout mOthersTab;

    /**
     * Starts as home until init replaces it with the value held by universe.
     */
    int selectedTab = SELECT_HOME;

    /**
     * Read from the home tab in init while it is still unstyled, then reused by resetTab for all
     * five tabs.
     */
    private ColorStateList mDefaultTextColors;
    private ColorFilter mDefaultIconFilter;

    @Inject
    Universe universe;

    public WitBottomNavigationView(Context context) {
        super(context);
        init();
    }

    public WitBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WitBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Update the colors of the selected tab
     */
    private void updateTabColors() {
        resetTab(mHomeTab, R.id.tab_home_imageview, R.id.tab_home_textview);
        resetTab(mStationTab, R.id.tab_station_imageview, R.id.tab_station_textview);
        resetTab(mCircuTab, R.id.tab_circulation_imageview, R.id.tab_circulation_textview);
        resetTab(mRouteTab, R.id.tab_route_imageview, R.id.tab_route_textview);
        resetTab(mOthersTab, R.id.tab_others_imageview, R.id.tab_others_textview);
        // Each tab's icon and label take that tab's own primary color; for example, SELECT_ROUTE
        // tints both route views with routeColorPrimary.
        switch (selectedTab) {
            case SELECT_HOME:
                ((ImageView) mHomeTab.findViewById(R.id.tab_home_imageview)).setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                ((TextView) mHomeTab.findViewById(R.id.tab_home_textview)).setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                break;
            case SELECT_STATION:
                ((ImageView) mStationTab.findViewById(R.id.tab_station_imageview)).setColorFilter(ContextCompat.getColor(getContext(), R.color.stationColorPrimary));
                ((TextView) mStationTab.findViewById(R.id.tab_station_textview)).setTextColor(ContextCompat.getColor(getContext(), R.color.stationColorPrimary));
                break;
            case SELECT_CIRCULATION:
                ((ImageView) mCircuTab.findViewById(R.id.tab_circulation_imageview)).setColorFilter(ContextCompat.getColor(getContext(), R.color.circulationColorPrimary));
                ((TextView) mCircuTab.findViewById(R.id.tab_circulation_textview)).setTextColor(ContextCompat.getColor(getContext(), R.color.circulationColorPrimary));
                break;
            case SELECT_ROUTE:
                ((ImageView) mRouteTab.findViewById(R.id.tab_route_imageview)).setColorFilter(ContextCompat.getColor(getContext(), R.color.routeColorPrimary));
                ((TextView) mRouteTab.findViewById(R.id.tab_route_textview)).setTextColor(ContextCompat.getColor(getContext(), R.color.routeColorPrimary));
                break;
            case SELECT_OTHERS:
                ((ImageView) mOthersTab.findViewById(R.id.tab_others_imageview)).setColorFilter(ContextCompat.getColor(getContext(), R.color.othersColorPrimary));
                ((TextView) mOthersTab.findViewById(R.id.tab_others_textview)).setTextColor(ContextCompat.getColor(getContext(), R.color.othersColorPrimary));
                break;
        }
    }

    private void resetTab(LinearLayout tab, int imageId, int textId) {
        ((ImageView) tab.findViewById(imageId)).setColorFilter(mDefaultIconFilter);
        ((TextView) tab.findViewById(textId)).setTextColor(mDefaultTextColors);
    }

    /**
     * Initialize the wit bottom navigation view
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.wit_bottom_nav_bar, this);
        // In the layout editor the layout is shown, but injection, binding and listeners are
        // skipped, so the tab fields and universe stay null.
        if (isInEditMode()) return;
        App.getAppComponent().inject(this);
        ButterKnife.bind(this);

        //Tap listeners
        mHomeTab.setOnClickListener(this);
        mStationTab.setOnClickListener(this);
        mCircuTab.setOnClickListener(this);
        mRouteTab.setOnClickListener(this);
        mOthersTab.setOnClickListener(this);

        selectedTab = universe.getSelectedTab();
        // These reads come before updateTabColors, so they capture the colors the layout defines
        // rather than a selection color.
        mDefaultTextColors = ((TextView) mHomeTab.findViewById(R.id.tab_home_textview)).getTextColors();
        mDefaultIconFilter = ((ImageView) mHomeTab.findViewById(R.id.tab_home_imageview)).getColorFilter();
        updateTabColors();
    }

    @Override
    public void onClick(View view) {
        // Analytics id sent when no case replaces it; the others tab and unknown ids keep it.
        String item_id = "divers";
        boolean preventChangeTab = false;
        boolean finishCurrent = false;
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tab_home:
                intent = new Intent(getContext(), HomeActivity.class);
                item_id = "mon_wit";
                // Home replaces the current screen unless that screen is already HomeActivity; no
                // other tab finishes the current activity here.
                finishCurrent = !(getContext() instanceof HomeActivity);
                break;
            case R.id.tab_station:
                intent = new Intent(getContext(), StationActivity.class);
                item_id = "gare";
                break;
            case R.id.tab_circulation:
                intent = new Intent(getContext(), CirculationActivity.class);
                item_id = "circulation";
                break;
            case R.id.tab_route:
                intent = new Intent(getContext(), RouteActivity.class);
                item_id = "itineraire";
                break;
            case R.id.tab_others:
                intent = new Intent(getContext(), OthersActivity.class);
                break;
            default:
                // A click from an unknown view selects the others tab in place and opens nothing,
                // but it is still logged with the default id.
                setSelectedItem(SELECT_OTHERS);
                preventChangeTab = true;
                break;
        }
        // Logging happens before navigation and for every click, including clicks that open
        // nothing.
        tagEvent(item_id);
        if (!preventChangeTab && intent != null){
            // CLEAR_TOP closes any activities above an existing instance of the target in the
            // task. NO_ANIMATION turns off the default transition so that the fade set below is
            // used instead.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            getContext().startActivity(intent);
            // The fade and the finish need an Activity; with any other context type the activity
            // is started but neither is applied.
            if (getContext() instanceof Activity){
                Activity parentActivity = (Activity) getContext();
                parentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                if (finishCurrent){
                    parentActivity.finish();
                }
            }
        }
    }

    /**
     * Set the menu bar to selected tab
     * @param selectedTab item that has been selected
     */
    public void setSelectedItem(int selectedTab){
        // This stores the value, updates the tab colors once the tabs are bound, and schedules a
        // redraw and layout.
        this.selectedTab = selectedTab;
        // mHomeTab stands for all five tabs, since binding sets them together; it is null in edit
        // mode and after unbind.
        if (mHomeTab != null) updateTabColors();
        invalidate();
        requestLayout();
    }

    /**
     * tag the event to firebase analytics
     */
    public void tagEvent(String item_id){
        // Each call sends one SELECT_CONTENT event with content type tab_bar and the given item
        // id.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "tab_bar");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item_id);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
