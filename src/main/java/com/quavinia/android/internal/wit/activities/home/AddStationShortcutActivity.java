/*
 * Lets the user pick a station and choose departures or arrivals, then either saves it as a
 * station shortcut or configures a home-screen station widget. The station field refuses focus, so
 * tapping it or the microphone starts a search with STATION_SEARCH_REQUEST_CODE. onActivityResult
 * stores the returned id and name and enables the add button. The add button calls
 * finishWithStation, which needs both values and branches on forAppWidget. The widget path writes
 * title, subtitle and item id to shared preferences under the widget id, refreshes the widget,
 * returns the id with RESULT_OK and finishes.
 */
package com.quavinia.android.internal.wit.activities.home;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractNoPresenterActivity;
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.helpers.ShortcutHelper;
import com.quavinia.android.internal.wit.views.ClearableEditText;
import com.quavinia.android.internal.wit.widgets.StationAppWidget;

public class AddStationShortcutActivity extends AbstractNoPresenterActivity implements ClearableEditText.Listener {
    /**
     * Station id and name are set together in onActivityResult and cleared together in
     * didClearText.
     */
    private String stationUic;
    private String stationName;
    private int shortcutType;

    /**
     * Stays invalid until configureAppWidget reads the id from the intent.
     */
    private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    /**
     * True unless the intent explicitly says otherwise.
     */
    private boolean forAppWidget;
    /**
     * Starts true to match departures. It is saved under "station_departure_key" for shortcuts and
     * picks the widget subtitle.
     */
    boolean departure = true;

    @BindView(R.id.add_textview)
    TextView mAdd;

    @BindView(R.id.add_station_shortcut_title)
    TextView mTitleTextView;

    @BindView(R.id.add_station_options)
    RadioGroup mOptions;

    @BindView(R.id.add_station_edittext)
    ClearableEditText mStationEditText;

    @BindView(R.id.add_station_search_mic)
    ImageView mMic;

    @BindView(R.id.cancel_adding_shortcut)
    ImageView mCancel;

    @BindView(R.id.back_arrow)
    ImageView mBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_station_shortcut;
    }

    /**
     * Follows the same save, tag and finish sequence as the route screen. The analytics event uses
     * the station name as its label and is sent only when the save succeeds.
     */
    private void addStationShortcut() {
        // save the shortcut
        final Bundle bundle = new Bundle();
        bundle.putString("station_name_key", stationName);
        bundle.putString("station_uic_key", stationUic);
        bundle.putBoolean("station_departure_key", departure);
        final boolean addShortcut = ShortcutHelper.addShortcut(this, shortcutType, bundle);
        if (addShortcut) tagEvent("home", "ajout_raccourci_gare", stationName);
        ShortcutHelper.finishAddingShortcut(this, addShortcut);
    }

    /**
     * If either value is null or empty, the tap does nothing and the screen stays open.
     */
    private void finishWithStation() {
        if (!TextUtils.isEmpty(stationUic) && !TextUtils.isEmpty(stationName)) {
            if (forAppWidget) {
                configureAppWidget();
            } else {
                addStationShortcut();
            }
        }
    }

    /**
     * Outside widget mode, the title keeps whatever the layout sets.
     */
    private void setTitleForWidget() {
        if (forAppWidget) {
            mTitleTextView.setText(R.string.station_widget);
        }
    }

    /**
     * Because isForAppWidget defaults to true, an intent without that extra is treated as widget
     * configuration; for example, a launch carrying only "shortcut_type_key" still hides cancel
     * and configures a widget.
     */
    private void readIntentExtras() {
        shortcutType = getIntent().getIntExtra("shortcut_type_key", Constants.SHORTCUT_TYPE_STATION_SMALL);
        forAppWidget = getIntent().getBooleanExtra("isForAppWidget", true);
    }

    /**
     * In widget mode, cancel is hidden and gets no listener, so back navigation is the only exit
     * without a station.
     */
    private void setupCancelButton() {
        if (forAppWidget) {
            mCancel.setVisibility(View.GONE);
        } else {
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShortcutHelper.finishAddingShortcut(AddStationShortcutActivity.this, false);
                }
            });
        }
    }

    private void setupMicButton() {
        mMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back to onActivityResult under this same request code.
                NavigationHelper.startSearchActivityWithMic(AddStationShortcutActivity.this, Constants.STATION_SEARCH_REQUEST_CODE);
            }
        });
    }

    private void setupStationEditText() {
        mStationEditText.setFocusable(false);
        // Routes the field's clear events to didClearText.
        mStationEditText.setListener(this);
        mStationEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The search opens with the field's current text.
                    NavigationHelper.startSearchActivityForResult(AddStationShortcutActivity.this, Constants.STATION_SEARCH_REQUEST_CODE, mStationEditText.getText().toString(), true, "/home/ajout_raccourci/gare/geolocalisation/");
                    return true;
                }

                return false;
            }
        });
    }

    private void setupViews() {
        setupStationEditText();
        setupMicButton();
        setupCancelButton();

        mBack.setColorFilter(ContextCompat.getColor(this, R.color.edit_mode_textcolor));
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithStation();
            }
        });

        // Ids other than the two options leave the current choice unchanged.
        mOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.add_station_option_departure) {
                    departure = true;
                } else if (checkedId == R.id.add_station_option_arrival) {
                    departure = false;
                }
            }
        });
    }

    @Override
    public void didClearText(View view) {
        // Both values are cleared together so the non-empty check in finishWithStation blocks
        // saving.
        stationUic = null;
        stationName = null;

        mAdd.setEnabled(false);
    }

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results for other request codes, and cancelled searches, leave the current station
        // untouched.
        if (requestCode == Constants.STATION_SEARCH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data.getExtras() != null) {
                stationUic = data.getExtras().getString("item_id_key");
                stationName = data.getExtras().getString("item_name_key");
                mStationEditText.setText(stationName);
                // The add button follows the field text after it is set, so an empty returned name
                // keeps it disabled.
                mAdd.setEnabled(!mStationEditText.getText().toString().isEmpty());
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The intent must be read before the views are set up, because the cancel button setup and
        // the title both depend on forAppWidget.
        readIntentExtras();
        setupViews();
        setTitleForWidget();

        setUniverse(Universe.HOME);

        if (shortcutType == Constants.SHORTCUT_TYPE_STATION_LARGE) {
            tagPage("/home/ajout_raccourci/gare_grand_format/");
        } else {
            tagPage("/home/ajout_raccourci/gare_petit_format/");
        }
    }

    private void configureAppWidget() {
        // If the intent has no widget id, the value stays INVALID_APPWIDGET_ID and the preferences
        // below are written under that id.
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        SharedPrefHelper.setAppWidgetTitle(this, stationName, appWidgetId);
        // The subtitle reflects the departure or arrival choice at the moment of saving.
        SharedPrefHelper.setAppWidgetSubtitle(this, getString(departure ? R.string.departures : R.string.arrivals), appWidgetId);
        SharedPrefHelper.setAppWidgetItemId(this, stationUic, appWidgetId);

        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // The widget is refreshed only after the three preference values are written.
        StationAppWidget.updateAppWidget(this, appWidgetManager, appWidgetId);

        // return the configured widget id to the widget host
        final Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(RESULT_OK, resultValue);

        finish();
    }
}
