/*
 * Base for list screens that show Information items for an area. onCreateChildActivity reads the
 * area and an optional prepared list from the intent extras. When no list came, it defers the
 * subclass's fetchInformation until the presenter reports the view attached. Results return
 * through displayRegionalInformation, which refills the shared infoList and pushes it to the
 * adapter; a tap opens the details screen on a copy of that list.
 */
package com.quavinia.android.internal.wit.activities.others;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.models.Information;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.adapters.TrafficInfoListAdapter;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.interfaces.views.TrafficView;
import com.quavinia.android.internal.wit.model.db.AreaDB;
import com.quavinia.android.internal.wit.presenters.MainPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public abstract class AbstractInformationListActivity<T extends MainPresenter> extends AbstractListActivity<T> implements TrafficView {
    /**
     * Information displayed in the list
     */
    private List<Information> infoList = null;
    /**
     * List's adapter
     */
    private TrafficInfoListAdapter adapter;
    /**
     * Selected region
     */
    private AreaDB area;

    @Override
    protected void onItemClicked(final int position) {
        // Passes a copy, so later refills of infoList do not change what the details screen
        // received. position is the row index computed in AbstractListActivity.onClick.
        NavigationHelper.startTrafficInfoDetailsActivity(this, new ArrayList<>(infoList), position);

    }

    @Override
    protected RecyclerView.Adapter initAdapter() {
        return adapter;
    }

    @Override
    protected String initTitle() {
        // Null when no area extra was passed, which leaves the title TextView empty. This is
        // called after onCreateChildActivity, so area has already been read.
        return area != null ? area.getLabel() : null;
    }

    @Override
    public void displayRegionalInformation(final List<Information> informationList) {
        infoList.clear();
        // Example: a 3-item result leaves infoList with 3 items. A null or empty result leaves it
        // empty and shows the placeholder, and the adapter still receives the empty list.
        if (informationList != null && !informationList.isEmpty()) {
            //Update local list
            infoList.addAll(informationList);

        } else {
            displayNoItems();
        }

        //Update UI
        adapter.update(infoList);
    }

    @Override
    protected String initPlaceholder() {
        return getString(R.string.others_no_info);
    }

    protected abstract void fetchInformation(AreaDB areaDB);

    @Override
    protected void onCreateChildActivity(final Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            area = bundle.getParcelable("area_key");
            infoList = bundle.getParcelableArrayList("info_list_key");
        }

        // The adapter is built with the extra as received, which is null if none was passed.
        // displayRegionalInformation later hands it infoList through update.
        adapter = new TrafficInfoListAdapter(this, infoList);
        if (infoList == null) {
            infoList = new ArrayList<>();

            // Fetch the information for the area once the view is attached
            getPresenter().startOnViewAttached("list_activities_fetch_info", new Action1() {
                @Override
                public void call(Object o) {
                    fetchInformation(area);
                }
            });
        } else if (infoList.isEmpty()) {
            displayNoItems();
        }
    }
}
