/*
 * Loads traffic information for one region and information type and hands it to a TrafficView. The
 * constructor injects httpManager, so fetchInformation can be called right after construction.
 * fetchInformation shows the loader, then starts a single request under a fixed tag. Both the
 * success and the error callbacks hide the loader. A response without a body becomes an exception
 * carrying the HTTP status code and goes to displayError, the same method failures use.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.responses.RegionInformationResponse;
import com.obleren.android.mvp.rx.callbacks.OnError;
import com.obleren.android.mvp.rx.callbacks.OnNext;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.interfaces.views.TrafficView;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class TraficPresenter extends MainPresenter<TrafficView> {

    @Inject
    HttpManager httpManager;

    public TraficPresenter() {
        App.getAppComponent().inject(this);
    }

    public void fetchInformation(final String region, final String type) {
        // getView() is used without a check, so a view must be attached before this call.
        getView().updateLoader(true);
        // Every call uses the same tag, whatever the region and type.
        start(
                "information_task_tag",
                httpManager.getRegionInformation(region, type),
                new OnNext<TrafficView, Response<RegionInformationResponse>>(){
                    @Override
                    public void call(TrafficView trafficView, Response<RegionInformationResponse> regionInformation) {
                        Timber.e("Success fetching information of type (%1$s) for region %2$s", type, region);
                        trafficView.updateLoader(false);
                        // Retrofit leaves body() null for non-2xx replies; a 404, for example,
                        // shows "Region information request failed with code 404".
                        if (regionInformation.body() == null) {
                            trafficView.displayError(new Exception("Region information request failed with code " + regionInformation.code()));
                            return;
                        }
                        trafficView.displayRegionalInformation(regionInformation.body().getInformationList());
                    }
                }, new OnError<TrafficView>() {
                    @Override
                    public void call(TrafficView trafficView, Throwable throwable) {
                        Timber.e(throwable, "Error fetching information of type (%1$s) for region %2$s", type, region);
                        trafficView.updateLoader(false);
                        // The failure reaches the view twice: through onSocleError and then
                        // through displayError.
                        trafficView.onSocleError(throwable);
                        trafficView.displayError(throwable);
                    }
                }
        );
    }
}
