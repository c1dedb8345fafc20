/*
 * Lists express alerts on top of the information-list base, using a plain MainPresenter. Instead
 * of querying by area, it asks the presenter for alerts once the view is attached. The
 * updateAlerts result is routed into displayRegionalInformation.
 */
package com.quavinia.android.internal.wit.activities.others;

import androidx.annotation.NonNull;

import com.solsafen.core.ws.models.Information;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.model.db.AreaDB;
import com.quavinia.android.internal.wit.presenters.MainPresenter;

import java.util.List;

import rx.functions.Action1;

public class ExpressAlertListActivity extends AbstractInformationListActivity<MainPresenter> {

    @Override
    @NonNull
    protected MainPresenter instantiatePresenter() {
        return new MainPresenter();
    }

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected String initTitle() {
        // A fixed title, used in place of the base class's area label.
        return getString(R.string.others_item_express_alert);
    }

    @Override
    protected void fetchInformation(final AreaDB areaDB) {
        getPresenter().startOnViewAttached("express_alert_start_on_attach", new Action1() {
            @Override
            public void call(Object o) {
                getPresenter().getAlertsToList();
            }
        });
    }

    @Override
    public void updateAlerts(final List<Information> informationList) {
        // The parent's handling runs before the list is refreshed.
        super.updateAlerts(informationList);

        // Update UI
        displayRegionalInformation(informationList);
    }
}
