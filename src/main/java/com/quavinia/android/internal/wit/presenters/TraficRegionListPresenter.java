/*
 * Gives the traffic region list view either national traffic information fetched for one type, or
 * the names of the locally stored regions. fetchInformation starts a single request under a fixed
 * tag and, on success, passes the body's information list to displayRegions. getRegions needs no
 * network: it maps each stored region's formatted wording to null, so the view can list names
 * before any information is attached. Both paths end in displayRegions, so the view shows
 * whichever of them finished last.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.models.Information;
import com.solsafen.core.ws.responses.NationalInformationResponse;
import com.obleren.android.mvp.rx.callbacks.OnError;
import com.obleren.android.mvp.rx.callbacks.OnNext;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.helpers.AreaHelper;
import com.quavinia.android.internal.wit.interfaces.views.TrafficRegionListView;
import com.quavinia.android.internal.wit.model.db.AreaDB;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;

import timber.log.Timber;

public class TraficRegionListPresenter extends MainPresenter<TrafficRegionListView> {

    @Inject
    HttpManager httpManager;

    public TraficRegionListPresenter() {
        App.getAppComponent().inject(this);
    }

    public void fetchInformation(final String type) {
        Observable<Response<NationalInformationResponse>> informationObservable;
        informationObservable = httpManager.getNationInformation(type);

        start(
                "information_task",
                informationObservable,
                new OnNext<TrafficRegionListView, Response<NationalInformationResponse>>(){
                    @Override
                    public void call(TrafficRegionListView trafficView, Response<NationalInformationResponse> nationalInformation) {
                        Timber.d("Success fetching national information of type : %s", type);
                        // A missing response or body returns without touching the view, so no
                        // error is shown in that case.
                        if (nationalInformation == null || nationalInformation.body() == null) return;
                        trafficView.displayRegions(nationalInformation.body().getInformationList());
                    }
                }, new OnError<TrafficRegionListView>() {
                    @Override
                    public void call(TrafficRegionListView trafficView, Throwable throwable) {
                        // Failures are logged at debug level and passed only to onSocleError; the
                        // region list is left as it was.
                        Timber.d(throwable, "Error fetching national information of type : %s", type);
                        trafficView.onSocleError(throwable);
                    }
                }
        );
    }


    public void getRegions(){
        List<AreaDB> regionDBs = AreaHelper.getRegions();
        // A HashMap keeps no order, so the view gets the regions in hash order rather than in the
        // order AreaHelper returns them.
        HashMap<String, List<Information>> regions = new HashMap<>();
        for (AreaDB areaDB : regionDBs) {
            // A null value means no information is loaded for that region yet; regions with the
            // same wording share one key.
            regions.put(areaDB.getFormattedWording(), null);
        }
        // getView() is used without a check, so a view must be attached before this call.
        getView().displayRegions(regions);
    }


}
