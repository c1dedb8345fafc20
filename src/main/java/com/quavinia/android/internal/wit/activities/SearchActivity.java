/*
 * Runs a search screen where the user types, speaks or uses their location to pick a station,
 * address, circulation, city or position, and hands the choice back to the caller through
 * setResult. The presenter is picked in instantiatePresenter from the universe and intent extras.
 * Every edit of the search bar goes through onQueryChanged, which loads favorites and recent
 * searches, clears the lists, or asks the presenter to autocomplete, and the presenter answers
 * through the two updateSearchList overloads. Nearby mode runs startNearbySearch, then the
 * permission check, then the presenter, then updateNearbyStatus, and ends in the station list. The
 * awaitingLocation flag is shared by these paths and stops onResume from reloading favorites over
 * a pending result.
 */
package com.quavinia.android.internal.wit.activities;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.EntryPoint;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.adapters.NearbyAdapter;
import com.quavinia.android.internal.wit.adapters.SearchAdapter;
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.helpers.AppHelper;
import com.quavinia.android.internal.wit.helpers.PermissionsHelper;
import com.quavinia.android.internal.wit.helpers.RouteHelper;
import com.quavinia.android.internal.wit.helpers.SearchHelper;
import com.quavinia.android.internal.wit.interfaces.views.FullSearchView;
import com.quavinia.android.internal.wit.model.SearchItem;
import com.quavinia.android.internal.wit.presenters.search.AbstractSearchPresenter;
import com.quavinia.android.internal.wit.presenters.search.CirculationSearchPresenter;
import com.quavinia.android.internal.wit.presenters.search.QuickSearchPresenter;
import com.quavinia.android.internal.wit.presenters.search.RouteSearchPresenter;
import com.quavinia.android.internal.wit.presenters.search.StationSearchPresenter;

import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

import timber.log.Timber;

public class SearchActivity extends AbstractPresenterActivity<AbstractSearchPresenter> implements FullSearchView, SwipeRefreshLayout.OnRefreshListener, TextToSpeech.OnInitListener {

    /**
     * Autocomplete starts at two characters; a one-character query clears the lists, and the
     * keyboard search action uses the same threshold (length greater than 1).
     */
    public static final int MIN_STRING_SIZE_FOR_SEARCH = 2;

    @BindView(R.id.search_bar_edittext)
    EditText mSearchBar;
    @BindView(R.id.search_cancel_textview)
    TextView mCancel;
    @BindView(R.id.search_nearby_textview)
    TextView mNearby;
    @BindView(R.id.search_items_recyclerview)
    RecyclerView mSearchItems;
    @BindView(R.id.loader)
    ProgressBar mLoader;
    @BindView(R.id.search_swipe_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.search_placeholder)
    TextView mPlaceHolder;

    private TextToSpeech textToSpeech;

    /**
     * True while the bar shows the nearby label and the list shows nearby stations; only
     * updateNearbyStatus changes it.
     */
    private boolean nearbyActivated;
    /**
     * Read from show_nearby_key in setupNearbyButton; onQueryChanged uses it to decide whether the
     * nearby button comes back when the query is emptied.
     */
    private boolean showNearby = true;
    /**
     * Set while a nearby or autocomplete result is pending and cleared by the list callbacks or a
     * refused permission; onResume reloads favorites only when it is false.
     */
    private boolean awaitingLocation;
    /**
     * Only choosePresenter sets this, so it keeps its default of 0 in universes that build their
     * presenter directly; submitSearch reads it for the INIT universe.
     */
    private int requestCode;
    private SearchAdapter searchAdapter;
    private NearbyAdapter nearbyAdapter;
    /**
     * Set by choosePresenter while super.onCreate builds the presenter, which happens before
     * setupViews passes it to the SearchAdapter; it is true only in the INIT universe.
     */
    private boolean favoritesMode;
    private boolean searchingForStations = true;
    /**
     * Stays null when setupNearbyButton returns early, so applyIncomingSearch then never matches
     * it.
     */
    private String nearbyLabel;

    @Override
    protected void injectActivity() {
        // Fills the injected fields (presenter cache, universe, universe manager) before the base
        // class step runs.
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be read before super.onCreate, which instantiates the presenter from it, and before
        // setupViews, which uses it for the hint and the nearby label.
        searchingForStations = getIntent().getBooleanExtra("searching_for_stations_key", true);
        super.onCreate(savedInstanceState);
        // The @BindView fields are null until this call, so setupViews must come after it.
        ButterKnife.bind(this);
        setupViews();
        // Runs last so that the views and the presenter already exist when speech input starts.
        startMicSearch();
    }

    private void startMicSearch() {
        final boolean shouldStartMicSearch = getIntent().getBooleanExtra("searching_with_mic", false);
        if (shouldStartMicSearch) {
            hideKeyboard();

            Intent checkIntent = new Intent();
            checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
            // The voice-data check answers in onActivityResult under MY_DATA_CHECK_CODE; speech
            // recognition is launched straight after it without waiting for that answer.
            startActivityForResult(checkIntent, Constants.MY_DATA_CHECK_CODE);
            startSpeechRecognition();
        }
    }

    private void setupSearchBar() {
        // The hint is set only when the universe defines one; a ROUTE search for addresses uses
        // the address string instead.
        if (mUniverse.getSearchHint() != 0) {
            mSearchBar.setHint(mUniverse == Universe.ROUTE && !searchingForStations ?
                    R.string.address : mUniverse.getSearchHint());
        }
        mSearchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //called before text changed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text set by code also lands here, for example recognised speech or the nearby
                // label, so it follows the same query path as typing.
                onQueryChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                //called after text changed
            }
        });
        mSearchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only queries of two or more characters are submitted; shorter ones return
                    // false and leave the action to the default handling.
                    if (v.getText().toString().length() > 1) {
                        submitSearch();
                        return true;
                    }
                }
                return false;
            }
        });
        mSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the bar while in nearby mode leaves nearby mode, which empties the bar
                // and reloads favorites and recent searches.
                if (nearbyActivated) {
                    updateNearbyStatus(false);
                    updateLoader(false);
                }
            }
        });
    }

    private void setupViews() {
        // Both adapters start with null lists; updateSearchList fills them and puts one of them on
        // the RecyclerView.
        searchAdapter = new SearchAdapter(null, null, this, favoritesMode);
        nearbyAdapter = new NearbyAdapter(null, this);
        mSearchItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSearchItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                hideKeyboard();
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Pull-to-refresh stays off until updateNearbyStatus(true) turns it on; a pull then calls
        // onRefresh, which repeats the nearby search.
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setOnRefreshListener(this);
        setupNearbyButton();

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setupSearchBar();
        // Must run after setupNearbyButton, which sets nearbyLabel, and after setupSearchBar, so
        // that the setText it does goes through the query listener.
        applyIncomingSearch();
    }

    private void submitSearch() {


        // Returns the raw typed text as a circulation search in the HOME and CIRCULATION
        // universes. INIT falls through into HOME only when requestCode is the circulation code
        // and otherwise breaks. Other universes do nothing here.
        switch (mUniverse) {
            case INIT:
                if (requestCode != Constants.CIRCULATION_SEARCH_REQUEST_CODE) break;
            case HOME:
            case CIRCULATION:
                Intent intent = new Intent();
                intent.putExtra("search_type_key", SearchItem.CIRCULATION);
                intent.putExtra("searched_text_key", mSearchBar.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }


    private void startNearbySearch() {
        if (getIntent().hasExtra("nearby_analytics_tag_key")) {
            String analyTag = getIntent().getStringExtra("nearby_analytics_tag_key");
            if (!TextUtils.isEmpty(analyTag)) {
                tagPage(analyTag);
            }
        }
        // Set before any permission dialog so the onResume that follows the dialog does not reload
        // favorites over the pending nearby result.
        awaitingLocation = true;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        hideKeyboard();
        // With permission, the presenter checks its location client. On API 23 and above without
        // permission, the request is answered in onRequestPermissionsResult.
        if (PermissionsHelper.hasLocationPermission(this)) {
            getPresenter().checkIfClientConnected();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Constants.LOCATION_PERMISSION_CODE);
        }
    }


    private void startSpeechRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Locale.toLanguageTag() needs API 21; before it the tag is built from the locale's name.
        Locale locale = Locale.getDefault();
        // For example a default locale of fr_FR gives "fr-FR" either way.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? locale.toLanguageTag() : locale.toString().replace('_', '-'));
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_input_title));

        try {
            // The recognised text comes back in onActivityResult under REQ_CODE_SPEECH_INPUT.
            startActivityForResult(intent, Constants.REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException e) {
            Timber.e(e.getMessage());
            // If no activity can handle speech recognition, the error is logged and the prompt
            // text is shown as a short toast.
            Toast.makeText(getApplicationContext(), getString(R.string.speech_input_title),
                    Toast.LENGTH_SHORT).show();
        }
    }


    private void setupNearbyButton() {

        // Hidden first, and it stays hidden when the intent has no extras or the screen was opened
        // for speech input.
        mNearby.setVisibility(View.GONE);
        if (getIntent().getExtras() == null || getIntent()
                .getBooleanExtra("searching_with_mic", false)) {
            return;
        }
        showNearby = getIntent().getBooleanExtra("show_nearby_key", true);
        // The label is "nearby stations" when searching stations and "my position" otherwise;
        // applyIncomingSearch and updateNearbyStatus reuse it.
        nearbyLabel = getString(searchingForStations ? R.string.nearby_stations : R.string.my_position);
        mNearby.setVisibility(showNearby ? View.VISIBLE : View.GONE);
        mNearby.setText(nearbyLabel);
        mNearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNearbySearch();
            }
        });

    }

    @Override
    public void clearLists() {
        searchAdapter.updateLists(null, null);
        nearbyAdapter.updateList(null);
    }


    @Override
    public boolean isNearbySearchActivated() {
        return nearbyActivated;
    }

    @Override
    public void updateAlerts(String alerts) {

    }


    // Hides the soft keyboard
    private void hideKeyboard() {
        View focusedView = this.getCurrentFocus();
        if (focusedView != null) {

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    private void onQueryChanged(CharSequence s) {
        // The nearby button shows only while the query is empty and showNearby allows it.
        mNearby.setVisibility(TextUtils.isEmpty(s) && showNearby ? View.VISIBLE : View.GONE);
        // Resets the screen to show the list with no placeholder message before the query is
        // handled.
        setPlaceHolder(true, null);
        if (TextUtils.isEmpty(s)) {
            updateLoader(false);
            // The favorites fetch is handed to the presenter under a tag, to run against the
            // attached view.
            getPresenter().startOnViewAttached("fetch_favorites_start_on_attach", new Action1<FullSearchView>() {
                @Override
                public void call(FullSearchView fullSearchView) {
                    getPresenter().fetchFavoritesAndRecent();
                }
            });
        } else if (s.length() < MIN_STRING_SIZE_FOR_SEARCH || nearbyActivated) {
            if (!nearbyActivated) {
                updateLoader(false);
            }
            clearLists();
        } else {
            getPresenter().doAutoComplete(s.toString());
            // Marks a result as pending so onResume does not replace it with favorites before
            // updateSearchList clears the flag.
            awaitingLocation = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.MY_DATA_CHECK_CODE:
                // If the voice data check passes, a TextToSpeech engine is created and onInit is
                // called once it is ready; otherwise the installer for the voice data is opened.
                if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                    textToSpeech = new TextToSpeech(this, this);
                } else {
                    Intent installIntent = new Intent();
                    installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    startActivity(installIntent);
                }
                break;
            case Constants.REQ_CODE_SPEECH_INPUT:
                if (resultCode == RESULT_OK && data != null) {
                    // Takes the first recognised alternative. Setting it is posted to the search
                    // bar's queue, and the resulting text change starts the normal query flow.
                    final String spokenText = data.getStringArrayListExtra(
                            RecognizerIntent.EXTRA_RESULTS).get(0);

                    // Refresh the search with the new text
                    mSearchBar.post(new Runnable() {
                        @Override
                        public void run() {
                            mSearchBar.setText(spokenText);
                        }
                    });
                }
            default:
                break;
        }
    }

    @Override
    public void onInit(int status) {
        // Sets the engine's language to French once it has started.
        textToSpeech.setLanguage(Locale.FRANCE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Constants.LOCATION_PERMISSION_CODE) {
            // An empty grant array means the request was interrupted, so the pending flag is
            // dropped and nothing else happens.
            if (grantResults.length > 0) {
                int result = grantResults[0];
                if (result == PackageManager.PERMISSION_GRANTED) {
                    // When permission is granted, the work is queued for the attached view: show
                    // the loader, enter nearby mode, then ask the presenter for the location
                    // client.
                    getPresenter().startOnViewAttached("TAG_CHECK_CLIENT_CONNECTED", new Action1<FullSearchView>() {
                        @Override
                        public void call(FullSearchView fullSearchView) {
                            updateLoader(true);
                            updateNearbyStatus(true);
                            getPresenter().checkIfClientConnected();
                        }
                    });
                } else if (result == PackageManager.PERMISSION_DENIED) {
                    new AlertDialog.Builder(this).setMessage(R.string.activate_nearby_message)
                            .setPositiveButton(R.string.ok, null).show();
                    awaitingLocation = false;
                }
            } else {
                awaitingLocation = false;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Favorites and recent searches reload on every resume unless a nearby or autocomplete
        // result is pending.
        if (!awaitingLocation) {
            showFavoritesAndRecent();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            // Frees the speech engine; the field is null when speech input was never used or the
            // voice-data check failed.
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The base class finishes the activity first, then the keyboard is hidden.
        super.onBackPressed();
        hideKeyboard();

    }

    @Override
    public void onItemSelected(SearchItem type, String itemId, String name) {
        switch (type) {

            case ADDRESS:
                // Addresses are not returned here: the route presenter first resolves the item's
                // position.
                if (getPresenter() instanceof RouteSearchPresenter) {
                    ((RouteSearchPresenter) getPresenter()).getPositionLatLng(itemId, name);
                }
                break;
            case CIRCULATION:
            case STATION:
            case CITY:
            case POSITION:
                hideKeyboard();
                Intent intent = new Intent();
                intent.putExtra("search_type_key", type);
                intent.putExtra("item_id_key", itemId);
                intent.putExtra("item_name_key", name);
                intent.putExtra("searched_text_key", mSearchBar.getText().toString());
                // Coordinates are added only in nearby mode, taken from the presenter's last
                // location.
                if (nearbyActivated) {
                    intent.putExtra("nearby_lat_key", getPresenter().getLatitude());
                    intent.putExtra("nearby_lng_key", getPresenter().getLongitude());
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void updateLoader(boolean show) {
        mLoader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateNearbyStatus(boolean activate) {
        // Entering nearby mode also marks a location result as pending; leaving it clears both
        // flags.
        awaitingLocation = activate;
        nearbyActivated = activate;
        mNearby.setVisibility(activate ? View.GONE : View.VISIBLE);
        String fontPath = getString(activate ? R.string.fontPathBlack : R.string.fontPathMedium);
        Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
        String label = null;
        int textColor;
        // Entering nearby mode clears the lists and uses the theme colour. Leaving it restores the
        // default colour, reloads favorites and shows the list.
        if (activate) {
            clearLists();
            textColor = AppHelper.getThemePrimaryColor(this);
        } else {
            textColor = ContextCompat.getColor(this, R.color.mainTextColorOnWhite);
            showFavoritesAndRecent();
            setPlaceHolder(true, label);
        }
        mRefreshLayout.setEnabled(activate);
        mSearchBar.setTypeface(tf);
        // nearbyActivated is already updated when this setText fires onQueryChanged. Entering puts
        // the label in the bar and keeps the lists clear without autocomplete; leaving sets null
        // text, which counts as empty and fetches favorites.
        mSearchBar.setText(activate ? nearbyLabel : label);
        mSearchBar.setTextColor(textColor);
    }

    @Override
    public void onRefresh() {
        startNearbySearch();
    }

    @Override
    public void updateSearchList(List<Object> recentSearches, List<Object> searchedItems, boolean shouldDisplayRecentSearches, boolean shouldDisplaySearch) {
        awaitingLocation = false;

        // Results are dropped when neither flag is set and the bar holds fewer than two
        // characters, for example when the user has cut the query to "a" before the answer
        // arrived.
        if (shouldDisplayRecentSearches || (shouldDisplaySearch || mSearchBar.getText().length() >= MIN_STRING_SIZE_FOR_SEARCH)) {

            searchAdapter.setDisplayingFavorites(shouldDisplayRecentSearches);
            searchAdapter.updateLists(recentSearches, searchedItems);
            mSearchItems.setAdapter(searchAdapter);
            mSearchItems.setVisibility(View.VISIBLE);
            boolean hasResults = !SearchHelper.isSearchListEmpty(recentSearches) || !SearchHelper.isSearchListEmpty(searchedItems);
            // The "no result" placeholder shows only for a search, never for favorites, and only
            // when both lists are empty.
            if (!hasResults && !shouldDisplayRecentSearches) {
                setPlaceHolder(false, getNoResultText());
            }
        }
    }

    @Override
    public void updateSearchList(List<EntryPoint> allStations) {
        updateLoader(false);
        mRefreshLayout.setRefreshing(false);
        awaitingLocation = false;
        // Nearby stations are applied only while the bar holds text (the nearby label); once
        // nearby mode is left the bar is empty and late results are ignored.
        if (mSearchBar.getText().length() > 0) {
            nearbyAdapter.updateList(allStations);
            mSearchItems.setAdapter(nearbyAdapter);
            // A null or empty station list hides the list and shows the nearby failure message.
            setPlaceHolder(allStations != null && !allStations.isEmpty(), getString(R.string.nearby_fail_msg));
        }
    }


    private void showFavoritesAndRecent() {
        getPresenter().fetchFavoritesAndRecent();
    }

    // Returns the message shown when no result matches the search
    private String getNoResultText() {
        // Route searches report "no address found"; every other presenter reports "no station
        // found".
        return getPresenter() instanceof RouteSearchPresenter ?
                getString(R.string.no_address_found) :
                getString(R.string.no_station_found);
    }

    private void applyIncomingSearch() {
        Intent receivedIntent = getIntent();
        if (receivedIntent != null) {
            String searched = receivedIntent.getStringExtra("searched_text_key");
            if (searched != null) {
                // Incoming text equal to the nearby label starts nearby mode again instead of
                // typing the label into the bar.
                if (searched.equals(nearbyLabel)) {
                    startNearbySearch();
                } else {
                    mSearchBar.setText(searched);
                    // Places the cursor at the end of the restored text.
                    mSearchBar.setSelection(searched.length());
                }
            } else if (receivedIntent.getBooleanExtra("request_code_nearby", false)) {
                startNearbySearch();
            }
        }
    }

    /**
     * The list and the placeholder are shown in turn: true shows the list, false shows the
     * message.
     */
    private void setPlaceHolder(boolean showList, String message) {
        mPlaceHolder.setVisibility(showList ? View.GONE : View.VISIBLE);
        mSearchItems.setVisibility(showList ? View.VISIBLE : View.GONE);
        mPlaceHolder.setText(message);
    }

    @NonNull
    @Override
    protected AbstractSearchPresenter instantiatePresenter() {
        boolean showCitiesInSearch = getIntent().getBooleanExtra("show_cities_in_search_key", false);
        // The INIT universe and any universe without its own case defer to choosePresenter, in
        // favorites mode only for INIT; ROUTE picks between station and address search using
        // searchingForStations.
        switch (mUniverse) {
            case INIT:
                return choosePresenter(true, showCitiesInSearch);
            case STATION:
                return new StationSearchPresenter(false, showCitiesInSearch);
            case ROUTE:
                return searchingForStations ? new StationSearchPresenter(false, showCitiesInSearch) : new RouteSearchPresenter();
            case CIRCULATION:
                return new CirculationSearchPresenter();

            default:
                return choosePresenter(false, showCitiesInSearch);
        }
    }

    private AbstractSearchPresenter choosePresenter(boolean isFavoritesMode, boolean showCitiesInSearch) {
        // The default is the station request code; for example INIT with the circulation code
        // gives CirculationSearchPresenter(true), and an unknown code gives QuickSearchPresenter.
        requestCode = getIntent().getIntExtra("request_code_key", Constants.STATION_SEARCH_REQUEST_CODE);
        favoritesMode = isFavoritesMode;
        switch (requestCode) {
            case RouteHelper.ROUTE_DIRECTION_TYPE_LEAVE_AFTER:
            case RouteHelper.ROUTE_DIRECTION_TYPE_ARRIVE_BEFORE:
                return searchingForStations ?
                        new StationSearchPresenter(isFavoritesMode, showCitiesInSearch) :
                        new RouteSearchPresenter();
            case Constants.CIRCULATION_SEARCH_REQUEST_CODE:
                return new CirculationSearchPresenter(isFavoritesMode);
            case Constants.STATION_SEARCH_REQUEST_CODE:
                return new StationSearchPresenter(isFavoritesMode, showCitiesInSearch);
            default:
                return new QuickSearchPresenter();
        }
    }

}
