/*
 * Fetches the forecast map for all zones and shows only the entry for one area, keyed by that
 * area's formatted wording. The loader is switched on before the request and off on every path,
 * through displayAreaForecast or onForecastError. A missing response or body is reported as a
 * NullPointerException. An area with no entry, or with a null entry, is reported with a null
 * throwable, so displayError then receives null.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.models.ForecastZone;
import com.solsafen.core.ws.responses.ForecastResponse;
import com.obleren.android.mvp.rx.callbacks.OnError;
import com.obleren.android.mvp.rx.callbacks.OnNext;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.interfaces.views.TrafficView;
import com.quavinia.android.internal.wit.model.db.AreaDB;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class ForecastPresenter extends MainPresenter<TrafficView> {
    @Inject
    HttpManager httpManager;

    public ForecastPresenter() {
        App.getAppComponent().inject(this);
    }

    public void fetchInformation(final AreaDB area) {
        getView().updateLoader(true);
        // The area is captured by the callback and only read once the response arrives.
        start("information_task_tag", httpManager.getForecasts(),
                new OnNext<TrafficView, Response<ForecastResponse>>() {

                    @Override
                    public void call(TrafficView listView, final Response<ForecastResponse> response) {
                        if (response != null && response.body() != null) {
                            displayAreaForecast(area, response.body());
                        } else {
                            onForecastError(new NullPointerException());
                        }
                    }
                },
                new OnError<TrafficView>() {
                    @Override
                    public void call(TrafficView listView, final Throwable throwable) {
                        listView.onSocleError(throwable);
                        onForecastError(throwable);
                    }
                });
    }

    private void displayAreaForecast(AreaDB country, ForecastResponse response) {
        Timber.d("Success fetching forecasts");
        getView().updateLoader(false);
        String formattedWording = country.getFormattedWording();
        HashMap<String, ForecastZone> zones = response.getMap();
        // Lookup is an exact string match on the formatted wording; both a missing key and a key
        // mapped to null fall through to the error below.
        if (zones.containsKey(formattedWording)) {
            ForecastZone zone = zones.get(formattedWording);
            if (zone != null) {
                getView().displayRegionalInformation(zone.getInformationList());
                return;
            }
        }
        onForecastError(null);
    }

    /**
     * Shared end of each failure path: it hides the loader, shows the error and logs it; t is null
     * when the area has no forecast entry.
     */
    private void onForecastError(Throwable t) {
        getView().updateLoader(false);
        getView().displayError(t);
        Timber.e(t, "Error fetching forecasts");
    }
}
