/*
 * Shows one station's train schedules in tabs, along with favorite status, station messages and
 * services. onCreate reads the station id and name from the intent, then adds a departures tab, an
 * arrivals tab and, for multimodal stations, a multimodal tab. It fetches schedules for the
 * selected tab and only then attaches listeners, so setup-time tab selection never fires the fetch
 * a second time. The presenter calls back into updateAdapter, updateMessages, updateServices,
 * hideTabsIfNeeded and showDataSource. Messages and services are cached in fields so that taps can
 * open their screens. Services are fetched lazily, and they open by themselves only while the
 * general loader overlay is still visible.
 */
package com.quavinia.android.internal.wit.activities.station;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.Message;
import com.solsafen.core.ws.models.Services;
import com.google.android.material.tabs.TabLayout;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity;
import com.quavinia.android.internal.wit.helpers.FavoritesHelper;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.helpers.StationHelper;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.interfaces.views.StationView;
import com.quavinia.android.internal.wit.presenters.StationDetailsPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class StationDetailsActivity extends AbstractPresenterActivity<StationDetailsPresenter> implements StationView {

    @BindView(R.id.station_tabs)
    TabLayout mStationTabs;

    @BindView(R.id.list_train_recyclerview)
    RecyclerView mTrainListRecyclerView;

    @BindView(R.id.station_details_placeholder)
    TextView mPlaceHolder;

    @BindView(R.id.loader)
    ProgressBar mLoader;

    @BindView(R.id.services_station_loader)
    FrameLayout mServicesStationLoader;

    @BindView(R.id.station_page_title)
    TextView mPageTitle;

    @Inject
    Universe universe;

    @BindView(R.id.station_fav_imgview)
    ImageView mFavIcon;

    @BindView(R.id.back_icon)
    ImageView mBackIcon;

    @BindView(R.id.station_data_source)
    TextView mStationDataSource;

    @BindView(R.id.station_messages)
    LinearLayout mStationMessages;

    @BindView(R.id.station_services)
    LinearLayout mStationServices;

    @BindView(R.id.message_pastille)
    TextView mMessagePastille;

    /**
     * Both come from the intent extras in setTitle. stationName is set only when both extras are
     * present, while stationId is assigned either way.
     */
    private String stationId, stationName;

    /**
     * Holds the latest messages pushed by the presenter; updateMessages replaces its contents. The
     * services list below is cleared before each add, so it holds at most one Services object.
     */
    private ArrayList<Message> messages = new ArrayList<>();

    //to store services
    private ArrayList<Services> services = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_details;
    }

    private void setupListeners() {
        mStationTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the "de", "ar" or "mm" string given when the tab was created.
                String type = (String) tab.getTag();
                Timber.d("Tab %s selected", type);

                // Clearing first keeps the previous tab's rows and messages off screen while the
                // new fetch loads.
                clearList();
                getPresenter().fetchSchedules(type, stationId);
                updateScheduleLoader(true);
                // The fetch above already ran for any tag; this switch only chooses analytics. The
                // arrivals event is sent without a station label.
                switch (type){
                    case "ar":
                        tagPage("/gares/resultats_arrivees/" + stationName);
                        tagEvent("gares", "resultats_arrivees");
                        break;
                    case "de":
                        tagPage("/gares/resultats_departs/" + stationName);
                        tagEvent("gares", "resultats_departs", stationName);
                        break;
                    case "mm":
                        tagPage("/gares/resultats_departs_MM/" + stationName);
                        tagEvent("gares", "resultats_departs_MM", stationName);
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                String type = (String) tab.getTag();
                Timber.d("Tab %s unselected", type);
                // TabLayout reports the unselected tab before the newly selected one, so the old
                // tab's task is cancelled before the new fetch starts.
                getPresenter().cancelTask(type);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                String type = (String) tab.getTag();
                // Reselecting only logs and does not refetch.
                Timber.d("Tab %s reselected", type);
            }
        });
        // Reads the stored favorite status, which is why setTitle must already have set stationId.
        mFavIcon.setSelected(FavoritesHelper.isStationFavorite(stationId));
        mBackIcon.setOnClickListener(v -> {
            onBackPressed();
        });
        mFavIcon.setOnClickListener(v -> {
            // Only adding is blocked at the favorites limit; removal is always allowed. The early
            // return skips the analytics event.
            if (!mFavIcon.isSelected() && !FavoritesHelper.isAddFavoriteStationsAllowed()) {
                FavoritesHelper.showDialogForMaxFavorite(StationDetailsActivity.this);
                return;
            } else {
                boolean selected = !mFavIcon.isSelected();
                FavoritesHelper.updateStationFavoriteStatus(stationId, selected);
                mFavIcon.setSelected(selected);
            }

            if (mFavIcon.isSelected()){
                // The label is getFavoriteStations().size() plus one when the icon ends up
                // selected and minus one otherwise. A size of 3 gives "4" or "2".
                tagEvent("gares", "ajout_favoris", Integer.toString(FavoritesHelper.getFavoriteStations().size() + 1));
            } else {
                tagEvent("gares", "supression_favoris", Integer.toString(FavoritesHelper.getFavoriteStations().size() - 1));
            }
        });
        mTrainListRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts with the badge hidden and the messages block dimmed until the presenter sends
        // messages.
        updateMessages(null);
        mStationMessages.setOnClickListener(v -> {
            // With no messages a tap does nothing.
            if (!messages.isEmpty()){
                tagPage("/gares/messages_conjoncturels/");
                NavigationHelper.startMessagesActivity(this, messages);
            }
        });

        mStationServices.setOnClickListener(view -> {
            tagPage("/gares/services_gares/");
            // Cached services open directly. Otherwise a fetch is requested, and updateServices
            // opens the screen only if the overlay is visible when the result arrives.
            if (!services.isEmpty()){
                openServicesActivity();
            } else {
                getPresenter().fetchServices(stationId);
            }
        });

        mServicesStationLoader.setOnClickListener(view -> {
            // Tapping the overlay dismisses it; services that arrive afterwards are cached without
            // opening their screen.
            mServicesStationLoader.setVisibility(View.GONE);
        });
    }

    private void openServicesActivity(){
        NavigationHelper.startServicesInStationActivity(this, services);
    }

    private void setTitle() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String name = extras.getString("item_name_key");
            stationId = extras.getString("item_id_key");

            // The title and stationName change only when both extras exist.
            if (name != null && stationId != null) {
                mPageTitle.setText(name);
                stationName = name;
            }
        }
    }

    @Override
    public void clearList() {
        mTrainListRecyclerView.setAdapter(null);
        mPlaceHolder.setVisibility(View.GONE);
        // Also resets the cached messages and their badge.
        updateMessages(null);
    }

    @Override
    public String getCurrentTab() {
        int selectedTabPosition = mStationTabs.getSelectedTabPosition();
        // Returns the tag of the currently selected tab, which getNoResultsMessageRes relies on.
        return (String) mStationTabs.getTabAt(selectedTabPosition).getTag();
    }

    @Override
    public void hideTabsIfNeeded(boolean hideDepAround, boolean hideArrAround) {
        TabLayout.Tab tabArr = StationHelper.getTabByTag(mStationTabs, "ar");
        TabLayout.Tab tabDep = StationHelper.getTabByTag(mStationTabs, "de");
        // A tab is removed only when its flag is true and a tab with that tag is found.
        if (tabArr != null && hideArrAround) {
            mStationTabs.removeTab(tabArr);
        }
        if (tabDep != null && hideDepAround) {
            mStationTabs.removeTab(tabDep);
        }
    }

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses the services overlay and leaves the screen only on a later press.
        if (mServicesStationLoader.getVisibility() == View.VISIBLE){
            mServicesStationLoader.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // setTitle must run before addMultimodalTab, which needs stationId. The tabs must exist
        // before loadInitialSchedules selects one and fetches for it.
        setTitle();
        addDeparturesTab();
        addArrivalsTab();
        addMultimodalTab();
        loadInitialSchedules();
        // Listeners come after the initial load, so selecting the first tab or the requested tab
        // during setup fires no onTabSelected.
        setupListeners();

        // The page is tagged as departures whichever tab loadInitialSchedules selected.
        tagPage("/gares/resultats_departs/" + stationName);


        //tutorial
        launchTutoIfFirstLaunch("tutoStation", 2);
    }

    @Override
    public void showDataSource(@Nullable String dataSource) {
        // A null or empty source hides the label and blanks its text.
        mStationDataSource.setVisibility(TextUtils.isEmpty(dataSource) ? View.GONE : View.VISIBLE);
        mStationDataSource.setText(TextUtils.isEmpty(dataSource) ? "" : getString(R.string.data_source, dataSource));
    }

    @Override
    public void updateAdapter(RecyclerView.Adapter adapter) {
        mTrainListRecyclerView.setAdapter(adapter);
        // Example: a null adapter or one with 0 items hides the list and shows the placeholder
        // with the current tab's no-results text.
        boolean listNotEmpty = adapter != null && adapter.getItemCount() != 0;
        mTrainListRecyclerView.setVisibility(listNotEmpty ? View.VISIBLE : View.GONE);
        mPlaceHolder.setVisibility(listNotEmpty ? View.GONE : View.VISIBLE);
        if (!listNotEmpty) {
            mPlaceHolder.setText(getNoResultsMessageRes());
        }
    }

    @Override
    public void updateGeneralLoader(boolean show) {
        mServicesStationLoader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateMessages(List<Message> messages) {
        this.messages.clear();
        if (messages != null){
            this.messages.addAll(messages);
        }
        boolean empty = this.messages.isEmpty();
        mMessagePastille.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        // The count is written as plain digits. INVISIBLE keeps the badge's space in the layout,
        // and alpha 0.6 dims the block when it is empty.
        mMessagePastille.setText(String.format(Locale.FRANCE, "%d", this.messages.size()));
        mStationMessages.setAlpha(empty ? 0.6f : 1f);
    }

    @Override
    public void updateScheduleLoader(boolean show) {
        mLoader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateServices(Services services) {
        this.services.clear();
        if (services != null){
            this.services.add(services);
        }
        // Opens services only while the overlay is still showing; otherwise the result is just
        // cached for the next tap.
        if (mServicesStationLoader.getVisibility() == View.VISIBLE){
            updateGeneralLoader(false);
            openServicesActivity();
        }
    }

    private void selectTab(String goToTab) {
        // A null or empty request keeps the default selection, the first tab added (departures).
        if (TextUtils.isEmpty(goToTab)) {
            return;
        }

        for (int index = 0; index < mStationTabs.getTabCount(); index++) {
            TabLayout.Tab tab = mStationTabs.getTabAt(index);
            // The first tab whose tag matches is selected; an unknown tag leaves the default in
            // place.
            if (tab.getTag().equals(goToTab)) {
                tab.select();
                return;
            }
        }
    }

    private void addDeparturesTab() {
        TextView customTabViewDep = (TextView) LayoutInflater.from(this).inflate(R.layout.item_station_departures_tab, null);
        TabLayout.Tab tabDep = mStationTabs.newTab().setCustomView(customTabViewDep);
        tabDep.setTag("de");
        mStationTabs.addTab(tabDep);
    }

    private void addMultimodalTab() {
        // The multimodal tab is added only when the station is recorded as multimodal, and it
        // always comes after the departures and arrivals tabs.
        if (RealmHelper.isStationMultimodal(stationId)){
            TextView customTabViewMM = (TextView) LayoutInflater.from(this).inflate(R.layout.item_station_multimodals_tab, null);
            TabLayout.Tab tabMM = mStationTabs.newTab().setCustomView(customTabViewMM);
            tabMM.setTag("mm");
            mStationTabs.addTab(tabMM);
        }
    }

    @StringRes
    private int getNoResultsMessageRes() {
        // The "mm" tab matches no case and keeps this default, so an empty multimodal list shows
        // the no-departures text.
        int messageId = R.string.no_departures;
        switch (getCurrentTab()) {
            case "ar":
                messageId = R.string.no_arrivals;
                break;
            case "de":
                messageId = R.string.no_departures;
                break;
        }
        return messageId;
    }

    private void loadInitialSchedules() {
        // Reads the optional tab requested by the caller, which defaults to null.
        String goToTab = getIntent().getExtras().getString("station_tab_key", null);
        selectTab(goToTab);
        // Fetches for whichever tab is selected, the first tab unless selectTab chose another. The
        // loader is shown and the list cleared before the presenter is asked.
        if (mStationTabs.getTabCount() > 0 && mStationTabs.getTabAt(0) != null) {
            int selectedTabPosition = mStationTabs.getSelectedTabPosition();
            Object type = mStationTabs.getTabAt(selectedTabPosition).getTag();
            updateScheduleLoader(true);
            clearList();
            getPresenter().fetchSchedules((String)type, stationId);
        }
    }

    @Override
    @NonNull
    protected StationDetailsPresenter instantiatePresenter() {
        // The presenter receives this activity at construction.
        return new StationDetailsPresenter(this);
    }

    private void addArrivalsTab() {
        TextView customTabViewArr = (TextView) LayoutInflater.from(this).inflate(R.layout.item_station_arrivals_tab, null);
        TabLayout.Tab tabArr = mStationTabs.newTab().setCustomView(customTabViewArr);
        tabArr.setTag("ar");
        mStationTabs.addTab(tabArr);
    }
}
