/*
 * Lists map areas and opens the chosen area's PDF. onCreateChildActivity takes the area list from
 * the presenter, and initAdapter wraps the areas field as it stands when called. A click builds an
 * Information holding the area name and a URL made from the HTTP manager's base URL and the map
 * id, then hands it to the PDF screen.
 */
package com.quavinia.android.internal.wit.activities.others.maps;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.models.AreaMap;
import com.solsafen.core.ws.models.Information;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.others.AbstractListActivity;
import com.quavinia.android.internal.wit.adapters.AreaMapAdapter;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.presenters.MapsAreaListPresenter;

import java.util.List;

import javax.inject.Inject;

public class MapsListActivity extends AbstractListActivity<MapsAreaListPresenter> {
    //region Fields
    @Inject
    HttpManager httpManager;

    /**
     * Holds the presenter's result as returned; it may be null, which onItemClicked checks for.
     */
    private List<AreaMap> areas;
    //endregion Fields

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected String initTitle() {
        return getString(R.string.maps_areas);
    }

    @Override
    protected String initPlaceholder() {
        return getString(R.string.others_no_map);
    }

    @Override
    protected RecyclerView.Adapter initAdapter() {
        return new AreaMapAdapter(this, areas);
    }

    @Override
    protected void onCreateChildActivity(Bundle savedInstanceState) {
        // Assignment shares the list object, so clicks index the same list the presenter returned.
        areas = getPresenter().fetchAreas();
    }

    @Override
    protected void onItemClicked(int position) {
        // Clicks are ignored when there are no areas or the position is outside the list; for
        // example, position 3 on a list of size 3 is rejected.
        if (areas != null && !areas.isEmpty() && position >= 0 && position < areas.size()) {
            // concat adds no separator, so a map id of 12 yields the base URL followed directly by
            // maps/12; the base URL must end with a slash to form a path.
            AreaMap areaMap = areas.get(position);
            // Create and start the activity to see the PDF
            String url = httpManager.getBaseUrl().concat("maps/").concat(areaMap.getMapId());
            Information info = new Information();
            info.setTitle(areaMap.getAreaName());
            info.setUrl(url);
            // The Information object carries the title and URL to
            // NavigationHelper.startPdfActivity.
            NavigationHelper.startPdfActivity(this, info);
        }
    }

    @NonNull
    @Override
    protected MapsAreaListPresenter instantiatePresenter() {
        return new MapsAreaListPresenter();
    }
}
