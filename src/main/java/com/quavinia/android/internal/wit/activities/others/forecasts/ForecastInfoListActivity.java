/*
 * Shows the forecast information list for one area by plugging the forecast presenter into the
 * shared information-list screen. When the base class asks for an area's data, it records a page
 * view, asks the presenter to fetch that area, then records an event labelled with the area.
 */
package com.quavinia.android.internal.wit.activities.others.forecasts;

import androidx.annotation.NonNull;

import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.activities.others.AbstractInformationListActivity;
import com.quavinia.android.internal.wit.model.db.AreaDB;
import com.quavinia.android.internal.wit.presenters.ForecastPresenter;

public class ForecastInfoListActivity extends AbstractInformationListActivity<ForecastPresenter>{

    @Override
    protected void injectActivity() {
        // Injects this activity through the app component before handing on to the base class's
        // own injection step.
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @NonNull
    @Override
    protected ForecastPresenter instantiatePresenter() {
        return new ForecastPresenter();
    }

    @Override
    protected void fetchInformation(AreaDB areaDB) {
        tagPage("/divers/previsions/liste_region/liste_fiche/");
        getPresenter().fetchInformation(areaDB);
        // areaDB must be non-null, because its label is read for the event after the fetch has
        // been requested.
        tagEvent("divers", "prévisions", areaDB.getLabel());
    }

}
