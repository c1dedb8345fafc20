/*
 * Lists other applications fetched by its presenter, built on the list base. onCreateChildActivity
 * starts the fetch and shows the loader. The presenter answers through onApplicationsFetched or
 * onApplicationsFetchFailed, which hide the loader and then fill the adapter, show the empty
 * placeholder or show the error text. The OnOtherAppClickedListener callback hands the chosen item
 * to AppHelper along with the package manager.
 */
package com.quavinia.android.internal.wit.activities.others;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.models.OtherApplication;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.adapters.ApplicationsListAdapter;
import com.quavinia.android.internal.wit.helpers.AppHelper;
import com.quavinia.android.internal.wit.interfaces.listeners.OnOtherAppClickedListener;
import com.quavinia.android.internal.wit.interfaces.views.OtherApplicationsView;
import com.quavinia.android.internal.wit.presenters.OtherApplicationsPresenter;

import java.util.List;

public class OtherApplicationsActivity extends AbstractListActivity<OtherApplicationsPresenter>  implements OtherApplicationsView, OnOtherAppClickedListener {

    /**
     * Created with the activity itself when the instance is built, and returned by initAdapter, so
     * the recycler view uses this same instance.
     */
    ApplicationsListAdapter adapter = new ApplicationsListAdapter(this);
    @NonNull
    @Override
    protected OtherApplicationsPresenter instantiatePresenter(){
        return new OtherApplicationsPresenter();
    }

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected RecyclerView.Adapter initAdapter() {
        return adapter;
    }

    @Override
    protected String initTitle() {
        return getString(R.string.sncf_applications);
    }

    @Override
    protected String initPlaceholder() {
        return getString(R.string.others_no_application);
    }

    @Override
    protected void onCreateChildActivity(Bundle savedInstanceState) {
        // The fetch can start before the recycler view gets its adapter. Results go to the adapter
        // field, which exists from construction.
        getPresenter().fetchApplications();
        updateLoader(true);
    }

    @Override
    protected void onItemClicked(int position) {

    }

    @Override
    public void onApplicationsFetched(List<OtherApplication> applicationsList) {
        updateLoader(false);
        // Null and empty lists both show the no-application placeholder. A non-empty list hides
        // the placeholder first, then passes the list to the adapter.
        if(applicationsList == null || applicationsList.isEmpty()){
            displayNoItems();
        }else {
            updatePlaceholder(false);
            adapter.updateApplications(applicationsList);
        }
    }

    @Override
    public void onApplicationsFetchFailed(Throwable t){
        // The loader is hidden first because displayError leaves it unchanged.
        updateLoader(false);
        displayError(t);
    }

    @Override
    public void onOtherAppClicked(OtherApplication otherApplication) {
        AppHelper.onOtherAppClicked(getPackageManager(), otherApplication, this);
    }
}
