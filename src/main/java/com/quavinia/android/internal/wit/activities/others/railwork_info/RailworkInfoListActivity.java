/*
 * Lists the railwork Information items of one area and opens the detail pager on a tapped item.
 * onCreateChildActivity takes a RegionalInformation from the intent. If it carries items, they are
 * shown directly. If it carries an area but no items, the presenter is asked to fetch them once
 * the view is attached, and the results arrive in displayRegionalInformation. The informations
 * field holds what the adapter shows and is what gets copied out on click.
 */
package com.quavinia.android.internal.wit.activities.others.railwork_info;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.models.Information;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.others.AbstractListActivity;
import com.quavinia.android.internal.wit.adapters.RailworkListAdapter;
import com.quavinia.android.internal.wit.helpers.AppHelper;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.interfaces.views.TrafficView;
import com.quavinia.android.internal.wit.model.RegionalInformation;
import com.quavinia.android.internal.wit.model.db.AreaDB;
import com.quavinia.android.internal.wit.presenters.TraficPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class RailworkInfoListActivity extends AbstractListActivity<TraficPresenter> implements TrafficView {

    private AreaDB area;
    private List<Information> informations = new ArrayList<>();
    private RailworkListAdapter adapter;

    @Override
    public void displayRegionalInformation(List<Information> regionalInformations) {
        // Cleared and refilled in place, so this list object stays the one the adapter and
        // onItemClicked work from.
        informations.clear();
        if (regionalInformations != null && !regionalInformations.isEmpty()){
            informations.addAll(regionalInformations);
        } else {
            displayNoItems();
        }
        // Also runs on the empty path, so stale rows are removed.
        adapter.update(informations);
    }

    @Override
    protected RecyclerView.Adapter initAdapter() {
        return adapter;
    }

    @Override
    protected String initPlaceholder() {
        return getString(R.string.others_no_info);
    }

    @Override
    protected String initTitle() {
        // No title when the intent carried no area.
        return (area != null) ? area.getLabel():null;
    }

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected void onCreateChildActivity(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            RegionalInformation regionalInformation = bundle.getParcelable("area_info_key");
            if (regionalInformation != null) {
                area = regionalInformation.getArea();
                informations = regionalInformation.getInformationList();
            }

            // The list passed here may be null when only an area was given; the fetched items
            // reach the adapter later through update.
            adapter = new RailworkListAdapter(this, informations);

            // An area without a list means the items must be fetched; a list given up front is
            // shown as it is.
            if (area != null && informations == null) {
                informations = new ArrayList<>();
                // Deferred until the view is attached, so that displayRegionalInformation can
                // receive the result.
                getPresenter().startOnViewAttached("railwork_info_list_start_on_attach", new Action1<TrafficView>() {
                    @Override
                    public void call(TrafficView trafficView) {
                        // Fetches by the area's formatted wording, with the fixed "wo" argument.
                        getPresenter().fetchInformation(area.getFormattedWording(), "wo");
                    }
                });
                // The page tag is sent only on the fetching path.
                tagPage("/divers/infos_travaux/liste_fiche/");
            } else {
                if (informations.isEmpty()){
                    displayNoItems();
                }
            }
        }

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(RailworkInfoListActivity.this, LinearLayoutManager.VERTICAL);
        // A transparent divider drawable spaces the items without drawing a visible line.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.transparent_rectangle_shape));
        // Converts 10 dp to pixels, for example 20 px at a density of 2, and applies it to all
        // four sides.
        int padding = AppHelper.dpToPx(this, 10);
        mRecyclerView.setPadding(padding, padding, padding, padding);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * gets called when an item is clicked
     *
     * @param position
     */
    @Override
    protected void onItemClicked(int position) {
        // Passes a separate ArrayList copy, and the position indexes the same item in that copy.
        NavigationHelper.startRailworkInfoDetailsActivity(this, new ArrayList<Information>(informations), position);
    }

    @Override
    @NonNull
    protected TraficPresenter instantiatePresenter() {
        return new TraficPresenter();
    }

}
