/*
 * Shows the station search screen and hands every actual search to a separate search activity.
 * Taps on the search bar, the mic button or the nearby label start that activity with one request
 * code, and onActivityResult reads back the chosen station, the typed text and any nearby
 * coordinates before opening the station details. When the screen comes back, onResume uses the
 * bar text and the stored coordinates to pick one of three presenter queries. The presenter
 * answers through the two updateSearchList overloads, and each overload swaps the RecyclerView
 * between the favorites/recent adapter and the nearby adapter.
 */
package com.quavinia.android.internal.wit.activities.station;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.EntryPoint;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity;
import com.quavinia.android.internal.wit.adapters.NearbyAdapter;
import com.quavinia.android.internal.wit.adapters.SearchAdapter;
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.interfaces.views.FullSearchView;
import com.quavinia.android.internal.wit.model.SearchItem;
import com.quavinia.android.internal.wit.presenters.search.StationSearchPresenter;
import com.quavinia.android.internal.wit.views.ClearableEditText;

import java.util.List;

public class StationActivity extends AbstractPresenterActivity<StationSearchPresenter> implements FullSearchView, ClearableEditText.Listener {

    @BindView(R.id.loader)
    ProgressBar mLoader;

    @BindView(R.id.search_nearby_textview)
    TextView mNearby;

    @BindView(R.id.search_bar_edittext)
    ClearableEditText mSearchBar;

    @BindView(R.id.search_swipe_refresh)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.search_items_recyclerview)
    RecyclerView mSearchItems;


    SearchAdapter searchAdapter;

    NearbyAdapter nearbyAdapter;

    /**
     * Coordinates from the last successful search result. They stay set across resumes until the
     * next result overwrites them, and while set they switch onResume into nearby mode.
     */
    private String nearbyLat,nearbyLng;




    @Override
    public boolean isNearbySearchActivated() {
        return false;
    }

    @Override
    public void updateNearbyStatus(boolean activated) {

    }

    private void setupMicButton() {
        // Uses the same request code as the bar and the nearby label, so a spoken search also
        // returns through onActivityResult.
        findViewById(R.id.station_microphone).setOnClickListener(v -> NavigationHelper.startSearchActivityWithMic(this,Constants.STATION_SEARCH_REQUEST_CODE));
    }

    private void setupSearchBar() {
        // Not focusable, so no keyboard opens here; a touch launches the full search activity
        // instead.
        mSearchBar.setFocusable(false);
        mSearchBar.setHint(R.string.search_station_hint);
        mSearchBar.setListener(this);

        mSearchBar.setOnTouchListener((v, event) -> {
            // Launches once per gesture, on finger lift, and prefills the search activity with the
            // current bar text; consuming the up event keeps the bar from handling it further.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                NavigationHelper.startSearchActivityForResult(StationActivity.this, Constants.STATION_SEARCH_REQUEST_CODE, mSearchBar.getText().toString());
                return true;
            }
            return false;
        });
    }

    private void setupLists() {
        searchAdapter = new SearchAdapter(null,null,this);
        mNearby.setOnClickListener(v -> {
            NavigationHelper.startSearchActivityForNearbyResult(StationActivity.this, Constants.STATION_SEARCH_REQUEST_CODE);
            tagPage("/gares/recherche/geolocalisation/");
            });


        mSearchItems.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The list starts on the favorites/recent adapter, and the nearby adapter waits for a
        // nearby result. Both begin with null lists.
        searchAdapter = new SearchAdapter(null, null, this);
        nearbyAdapter = new NearbyAdapter(null,this);
        mSearchItems.setAdapter(searchAdapter);
        // The refresh layout stays in the hierarchy, but pulling it never triggers a refresh.
        mRefreshLayout.setEnabled(false);
    }

    @Override
    public void clearLists() {
        // Both adapters are created in setupLists, so this must not run before onCreate.
        searchAdapter.updateLists(null, null);
        nearbyAdapter.updateList(null);
    }

    @Override
    public void didClearText(View v) {
        // Clearing the bar reloads the same favorites and recent list as the empty-text branch of
        // onResume.
        getPresenter().fetchFavoritesAndRecent();
    }

    @Override
    protected Universe getUniverse() {
        return Universe.STATION;
    }


    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, a cancelled result or a result without extras goes to the
        // superclass untouched.
        if (requestCode == Constants.STATION_SEARCH_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            String name = data.getExtras().getString("item_name_key");
            String id = data.getExtras().getString("item_id_key");
            String searchText = data.getExtras().getString("searched_text_key");
            // Reassigned on every accepted result. A plain text result carries no coordinate
            // extras, and Bundle.getString returns null for a missing key, which turns nearby mode
            // off on the next resume.
            nearbyLat = data.getExtras().getString("nearby_lat_key");
            nearbyLng = data.getExtras().getString("nearby_lng_key");
            // An empty returned text keeps whatever the bar already shows.
            if (!TextUtils.isEmpty(searchText)) {
                mSearchBar.setText(searchText);
            }
            // Details open at once; when the user returns, onResume reruns a query with the
            // updated bar text and coordinates.
            openStationDetails(id, name);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the fade replaces the default exit animation of the finishing
        // activity.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the setup methods, which all dereference the bound fields.
        ButterKnife.bind(this);
        setupLists();
        setupMicButton();
        setupSearchBar();
    }

    @Override
    public void onItemSelected(SearchItem _item, String id, String name) {
        openStationDetails(id, name);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shown again on every resume; only the nearby branch below hides it.
        mNearby.setVisibility(View.VISIBLE);
        String searchText = mSearchBar.getText().toString();
        if (!TextUtils.isEmpty(searchText)) {
            // Example: bar text "Lyon" with lat "45.7" and lng "4.8" shows the loader, empties
            // both lists, hides the label and searches nearby. The same text with null coordinates
            // runs autocomplete on "Lyon".
            if(!TextUtils.isEmpty(nearbyLat) && !TextUtils.isEmpty(nearbyLng)) {
                updateLoader(true);
                clearLists();
                mNearby.setVisibility(View.GONE);
                getPresenter().searchForNearby(nearbyLat,nearbyLng);
            } else {
                getPresenter().doAutoComplete(searchText);
            }
        } else {
            getPresenter().fetchFavoritesAndRecent();
        }
    }

    @Override
    public void updateLoader(boolean show) {
        mLoader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateSearchList(List<Object> favorites, List<Object> recents, boolean showToast, boolean hideLoader) {
        // The showToast argument is what the adapter receives as its displaying-favorites flag.
        searchAdapter.setDisplayingFavorites(showToast);
        searchAdapter.updateLists(favorites,recents);
        // Setting the adapter again switches the list back if a nearby result was on screen.
        mSearchItems.setAdapter(searchAdapter);
    }

    @Override
    public void updateSearchList(List<EntryPoint> entryPoints) {
        // Ends the loader that the nearby branch of onResume started.
        updateLoader(false);
        nearbyAdapter.updateList(entryPoints);
        mSearchItems.setAdapter(nearbyAdapter);
    }

    private void openStationDetails(String stationId, String stationName) {
        NavigationHelper.startStationDetailsActivity(this, stationName, stationId);
    }

    @Override
    @NonNull
    protected StationSearchPresenter instantiatePresenter() {
        return new StationSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station;
    }
}
