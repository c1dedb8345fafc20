/*
 * Handles a widget tap without showing any UI. After injection it reads the
 * extra_is_circulation_key flag, sets the matching universe on UniverseManager, starts the
 * circulation or station details screen with the extras the widget supplied, and finishes at once.
 */
package com.quavinia.android.internal.wit.widgets;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.di.UniverseManager;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;

import javax.inject.Inject;

/**
 * Activity without UI that opens either the circulation details or the station details after a widget click
 */

public class WidgetClickDispatcherActivity extends AppCompatActivity {

    @Inject
    protected UniverseManager mUniverseManager;

    private void dispatchIntent(Intent intent) {
        if (intent.getBooleanExtra("extra_is_circulation_key", false)) {
            startCirculationDetails(intent);
        } else {
            startStationDetails(intent);
        }
    }

    private void setUniverseFromIntent(Intent intent) {
        // A missing flag defaults to false, which means station.
        if (intent.getBooleanExtra("extra_is_circulation_key", false)) {
            mUniverseManager.setUniverse(Universe.CIRCULATION);
        } else {
            mUniverseManager.setUniverse(Universe.STATION);
        }
    }

    private void startCirculationDetails(Intent intent) {
        // A circulation tap must supply circu_number and circu_code; missing extras arrive as
        // null.
        NavigationHelper.startCirculationDetailsActivity(this, intent.getStringExtra("circu_number"),
                intent.getStringExtra("circu_code"));
    }

    private void startStationDetails(Intent intent) {
        // These three extras are the ones StationAppWidget puts on its click intent.
        NavigationHelper.startStationDetailsActivity(this, intent.getStringExtra("item_name_key"),
                intent.getStringExtra("item_id_key"), intent.getStringExtra("station_tab_key"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setUniverseFromIntent uses mUniverseManager.
        App.getAppComponent().inject(this);
        Intent intent = getIntent();
        // The universe is set before dispatching, so the details screen starts with it already
        // switched.
        setUniverseFromIntent(intent);
        dispatchIntent(intent);
        // Finishes right after starting the details screen, so this activity does not stay in the
        // back stack.
        finish();
    }
}
