/*
 * Lists forecast regions and opens a region's forecast list when one is tapped. On creation it
 * registers a start action with the presenter that requests the zones and then the information
 * once the view is attached. The presenter answers through displayRegions, which merges the map
 * into the regionalInformation list and refreshes the adapter. Clicks index into that same list,
 * so the adapter contents and the list must stay in step.
 */
package com.quavinia.android.internal.wit.activities.others.forecasts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.models.Information;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.others.AbstractListActivity;
import com.quavinia.android.internal.wit.adapters.AreaInfoAdapter;
import com.quavinia.android.internal.wit.helpers.AreaHelper;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.interfaces.views.TrafficRegionListView;
import com.quavinia.android.internal.wit.model.RegionalInformation;
import com.quavinia.android.internal.wit.presenters.ForecastZonePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class ForecastsZoneListActivity extends AbstractListActivity<ForecastZonePresenter> implements TrafficRegionListView {

    /**
     * AreaHelper.updateList receives this list and its return value is not used, so any change
     * must happen inside this list object itself.
     */
    private List<RegionalInformation> regionalInformation = new ArrayList<>();
    /**
     * Built with a null list; its rows come only from the update calls in displayRegions.
     */
    private AreaInfoAdapter adapter = new AreaInfoAdapter(this, null);

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @NonNull
    @Override
    protected ForecastZonePresenter instantiatePresenter() {
        return new ForecastZonePresenter();
    }

    @Override
    public void displayRegions(Map<String, List<Information>> infoMap) {
        // A null map skips the merge but still pushes the current list to the adapter, so the
        // screen keeps whatever regions were already held.
        if (infoMap != null) {
            AreaHelper.updateList(regionalInformation, infoMap);
        }
        adapter.update(regionalInformation);
    }

    @Override
    protected void onCreateChildActivity(Bundle savedInstanceState) {
        // The string key names this start action with the presenter. The action runs on view
        // attachment and requests the zones before the information.
        getPresenter().startOnViewAttached("forecasts_areas_start_on_attach", new Action1<TrafficRegionListView>() {
            @Override
            public void call(TrafficRegionListView view) {
                getPresenter().getZones();
                getPresenter().fetchInformation();
            }
        });
        tagPage("/divers/previsions/liste_region/");
    }

    @Override
    protected void onItemClicked(int position) {
        // position is used directly as an index into regionalInformation, so it must come from the
        // adapter that displays that list.
        NavigationHelper.startForecastInfoListActivity(this, regionalInformation.get(position));
    }

    @Override
    protected String initTitle() {
        return getString(R.string.forecasts);
    }

    @Override
    protected String initPlaceholder() {
        // No placeholder text is supplied for an empty list.
        return null;
    }

    @Override
    protected RecyclerView.Adapter initAdapter() {
        return adapter;
    }
}
