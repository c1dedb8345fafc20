/*
 * Lists disturbed areas and opens the details screen for the tapped one. The areas come from the
 * "disturbed_areas_list_key" extra. When that yields none, they come from the presenter's
 * fetchDisturbances, which reports back through displayDisturbances. The activity keeps its own
 * list, which onItemClicked indexes and displayDisturbances replaces. An empty or null result
 * shows the no-items state instead.
 */
package com.quavinia.android.internal.wit.activities.others.disturbances;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.models.DisturbedArea;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.others.AbstractListActivity;
import com.quavinia.android.internal.wit.adapters.DisturbedAreaListAdapter;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.interfaces.views.DisturbedAreaListView;
import com.quavinia.android.internal.wit.presenters.DisturbedAreaListPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class DisturbedAreaListActivity extends AbstractListActivity<DisturbedAreaListPresenter> implements DisturbedAreaListView {

    /**
     * Never null: it starts empty and is filled from the extras or by displayDisturbances.
     */
    private List<DisturbedArea> disturbedAreas = new ArrayList<>();
    private DisturbedAreaListAdapter adapter;

    @Override
    protected void onCreateChildActivity(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();

        if(bundle != null) {
            // This local shadows the field only inside the if block; the isEmpty check below reads
            // the field.
            ArrayList<DisturbedArea> disturbedAreas = bundle.getParcelableArrayList("disturbed_areas_list_key");
            if(disturbedAreas != null) {
                this.disturbedAreas.addAll(disturbedAreas);
            }
        }

        // The presenter fetch is only scheduled when the extras gave nothing; a caller passing 4
        // areas skips it entirely.
        if (disturbedAreas.isEmpty()) {
            getPresenter().startOnViewAttached("disturbed_areas_start_on_attach", new Action1<DisturbedAreaListView>() {
                @Override
                public void call(DisturbedAreaListView view) {
                    getPresenter().fetchDisturbances();
                }
            });
        }

        // Built after the extras are copied in, so areas passed by the caller show without a
        // fetch.
        adapter = new DisturbedAreaListAdapter(this, disturbedAreas);
    }


    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected String initTitle() {
        // The page tag is sent from initTitle here, not from onCreateChildActivity.
        tagPage("/divers/infos_ptp/");
        return getString(R.string.traffic_disrupted);
    }

    @Override
    protected String initPlaceholder() {
        return getString(R.string.others_no_info);
    }

    @Override
    protected RecyclerView.Adapter initAdapter() {
        return adapter;
    }

    @Override
    protected void onItemClicked(int position) {
        // Positions past the end of the list are ignored.
        if (position < disturbedAreas.size()) {
            NavigationHelper.startDisturbancesActivity(this, disturbedAreas.get(position));
        }
    }

    @Override
    public void displayDisturbances(List<DisturbedArea> disturbedAreas) {
        // Cleared first so an empty or null result leaves no stale areas behind for click
        // handling.
        this.disturbedAreas.clear();

        if (disturbedAreas == null || disturbedAreas.isEmpty()) {
            displayNoItems();
        } else {
            this.disturbedAreas.addAll(disturbedAreas);
            // The adapter gets the argument list, while the field holds its own copy of the same
            // items.
            this.adapter.update(disturbedAreas);
        }
    }

    @Override
    protected @NonNull DisturbedAreaListPresenter instantiatePresenter() {
        return new DisturbedAreaListPresenter();
    }
}
