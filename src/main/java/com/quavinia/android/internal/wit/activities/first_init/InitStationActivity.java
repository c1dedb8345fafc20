/*
 * Runs the station choice step of the first setup. The screen offers a nearby search, a typed
 * search and a voice search, and all three start a search activity under
 * STATION_SEARCH_REQUEST_CODE. When that search returns OK, onActivityResult reads the chosen
 * station's id and name, records an analytics event and moves on through
 * NavigationHelper.launchLastInit. The activity has no presenter: onCreate wires the listeners,
 * and all screen changes go through NavigationHelper.
 */
package com.quavinia.android.internal.wit.activities.first_init;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.AbstractNoPresenterActivity;
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;

public class InitStationActivity extends AbstractNoPresenterActivity implements View.OnClickListener {

    @Override
    public void updateAlerts(String alerts) {}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_init_station;
    }

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    private void setupBackButton() {
        findViewById(R.id.init_station_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setupMicButton() {
        findViewById(R.id.init_station_mic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationHelper.startSearchActivityWithMic(InitStationActivity.this, Constants.STATION_SEARCH_REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity handles clicks on the nearby and search bar views through its own onClick.
        // The back and mic views get separate anonymous listeners below.
        findViewById(R.id.init_search_nearby_textview).setOnClickListener(this);
        findViewById(R.id.search_bar_edittext).setOnClickListener(this);
        setupBackButton();
        setupMicButton();
        tagPage("/initialisation/choix_gare/");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful station search is handled here. Any other request, or a cancelled
        // search, skips the block. The station id and name come from the item_id_key and
        // item_name_key extras. super is called in every case.
        if (requestCode == Constants.STATION_SEARCH_REQUEST_CODE && resultCode == RESULT_OK) {
            String departureId = data.getStringExtra("item_id_key");
            String departureName = data.getStringExtra("item_name_key");
            tagEvent("initialisation", "choix_station", departureName);
            NavigationHelper.launchLastInit(this, departureId, departureName);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Views other than the two registered in onCreate fall to default and do nothing. The
        // nearby search also passes a page path string that the typed search does not.
        switch (view.getId()) {
            case R.id.init_search_nearby_textview:
                NavigationHelper.startSearchActivityForNearbyResult(this, Constants.STATION_SEARCH_REQUEST_CODE, "/initialisation/choix_gare/geolocalisation/");
                break;
            case R.id.search_bar_edittext:
                NavigationHelper.startSearchActivityForResult(this, Constants.STATION_SEARCH_REQUEST_CODE);
                break;
            default:
                break;
        }
    }
}
