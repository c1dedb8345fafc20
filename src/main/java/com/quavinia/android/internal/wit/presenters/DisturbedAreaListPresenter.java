/*
 * Fetches the list of disturbed areas for a screen, showing the loader while the request runs and
 * hiding it on success, on an empty body and on failure. A response without a body is turned into
 * an IllegalStateException carrying the status code. A failed request is reported through
 * onSocleError and then displayed as an error. A view must be attached when fetchDisturbances is
 * called, since getView() is used right away.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.responses.DisturbancesResponse;
import com.obleren.android.mvp.rx.callbacks.OnError;
import com.obleren.android.mvp.rx.callbacks.OnNext;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.interfaces.views.DisturbedAreaListView;

import javax.inject.Inject;

import retrofit2.Response;

public class DisturbedAreaListPresenter extends MainPresenter<DisturbedAreaListView> {
    @Inject
    HttpManager httpManager;

    public DisturbedAreaListPresenter() {
        App.getAppComponent().inject(this);
    }

    public void fetchDisturbances() {
        getView().updateLoader(true);
        start("disturbancesRequestOthers", httpManager.getDisturbances(), new OnNext<DisturbedAreaListView, Response<DisturbancesResponse>>() {
            @Override
            public void call(DisturbedAreaListView disturbedAreaListView, final Response<DisturbancesResponse> response) {
                disturbedAreaListView.updateLoader(false);
                if (response.body() == null) {
                    // Only the status code goes into the message, e.g. "HTTP 500", with no status
                    // message appended.
                    disturbedAreaListView.displayError(new IllegalStateException("HTTP " + response.code()));
                    return;
                }
                disturbedAreaListView.displayDisturbances((response.body().getAreas()));
            }
        }, new OnError<DisturbedAreaListView>() {
            @Override
            public void call(DisturbedAreaListView disturbedAreaListView, Throwable throwable) {
                disturbedAreaListView.onSocleError(throwable);
                disturbedAreaListView.updateLoader(false);
                disturbedAreaListView.displayError(throwable);
            }
        });
    }
}
