/*
 * Shows a list of regions for one information type, either traffic ("tr") or railwork ("wo"),
 * taken from the "info_type_key" extra set by OthersActivity. Once the view attaches, the
 * presenter is asked for the regions and for the information of that type. displayRegions merges
 * the resulting map into the regions list and refreshes the adapter. A tap on a region opens the
 * traffic or railwork list for that region, depending on the same type, which also sets the title
 * and the tracked page.
 */
package com.quavinia.android.internal.wit.activities.others;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.models.Information;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.adapters.AreaInfoAdapter;
import com.quavinia.android.internal.wit.helpers.AreaHelper;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.interfaces.views.TrafficRegionListView;
import com.quavinia.android.internal.wit.model.RegionalInformation;
import com.quavinia.android.internal.wit.presenters.TraficRegionListPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class TrafficAreaListActivity extends AbstractListActivity<TraficRegionListPresenter> implements TrafficRegionListView {


    /**
     * This single list instance is handed to AreaHelper.updateList and to the adapter, and
     * onItemClicked indexes into it.
     */
    private List<RegionalInformation> regions = new ArrayList<>();
    private AreaInfoAdapter areaInfoAdapter = new AreaInfoAdapter(this, null);

    private String infoType;

    @Override
    public void displayRegions(Map<String, List<Information>> informationMap) {

        // A null map skips the merge, but the adapter is still refreshed with the current regions.
        if (informationMap != null) {
            AreaHelper.updateList(regions, informationMap);
        }
        areaInfoAdapter.update(regions);
    }


    @Override
    protected RecyclerView.Adapter initAdapter() {
        return areaInfoAdapter;
    }

    @Override
    protected String initPlaceholder() {
        return null;
    }

    @Override
    protected String initTitle() {
        // Stays null for any type other than "wo" or "tr", and then no page is tagged.
        String title = null;
        if (infoType.equals("wo")) {
            title = getString(R.string.others_item_railwork_info);
            tagPage("/divers/infos_travaux/liste_region/");
        } else if (infoType.equals("tr")) {
            tagPage("/divers/infos_trafic/liste_region/");
            title = getString(R.string.others_item_trafic_info);
        }
        return title;
    }

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected void onCreateChildActivity(Bundle savedInstanceState) {

        Bundle bundle = getIntent().getExtras();
        // Without extras the type is never set and the presenter is never started, so the list
        // stays empty.
        if (bundle != null) {
            infoType = bundle.getString("info_type_key");
            getPresenter().startOnViewAttached("traffic_area_start_on_attach", new Action1<TrafficRegionListView>() {
                @Override
                public void call(TrafficRegionListView trafficRegionListView) {
                    getPresenter().getRegions();
                    getPresenter().fetchInformation(infoType);
                }
            });
        }

    }

    @Override
    protected void onItemClicked(int position) {
        // Positions at or beyond the size of the regions list are ignored.
        if(position<regions.size()){
            RegionalInformation selectedRegion = regions.get(position);
            // Any type other than "wo" or "tr" leaves the click with no effect.
            if(infoType.equals("wo")) {
                NavigationHelper.startRailworkInfoListActivity(this, selectedRegion);
            } else if (infoType.equals("tr")) {
                NavigationHelper.startTrafficInfoListActivity(this, selectedRegion);
            }
        }
    }

    @Override
    @NonNull
    protected TraficRegionListPresenter instantiatePresenter() {
        return new TraficRegionListPresenter();
    }
}
