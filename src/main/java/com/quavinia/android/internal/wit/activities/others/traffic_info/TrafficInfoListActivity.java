/*
 * Lists traffic information for an area by reusing the shared information-list screen with a
 * traffic presenter. When the base class asks for an area's items, it logs the page view and hands
 * the presenter an action that fetches the items by the area's formatted wording and the "tr"
 * code.
 */
package com.quavinia.android.internal.wit.activities.others.traffic_info;

import androidx.annotation.NonNull;

import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.activities.others.AbstractInformationListActivity;
import com.quavinia.android.internal.wit.interfaces.views.TrafficView;
import com.quavinia.android.internal.wit.model.db.AreaDB;
import com.quavinia.android.internal.wit.presenters.TraficPresenter;

import rx.functions.Action1;

public class TrafficInfoListActivity extends AbstractInformationListActivity<TraficPresenter> implements TrafficView {

    @Override
    protected void fetchInformation(final AreaDB area) {
        tagPage("/divers/infos_trafic/liste_region/liste_fiche/");
        // The fetch is registered with the presenter under a string key instead of being called
        // directly. The action ignores its TrafficView argument and uses the captured area.
        getPresenter().startOnViewAttached("traffic_info_start_on_attach", new Action1<TrafficView>() {
            @Override
            public void call(TrafficView trafficView) {
                getPresenter().fetchInformation(area.getFormattedWording(), "tr");
            }
        });
    }

    @Override
    protected void injectActivity() {
        // Injection into this activity runs before the base class's own injection step.
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @NonNull
    @Override
    protected TraficPresenter instantiatePresenter() {
        return new TraficPresenter();
    }
}
