/*
 * Builds the region list for a traffic screen in two ways. getZones fills a map synchronously from
 * the locally known areas, with every value null. fetchInformation later replaces it with the
 * forecast map from the web service, where each zone key maps to its information list. Both paths
 * end in displayRegions with a map keyed by region name. fetchInformation does not switch the
 * loader on itself but switches it off on success and on each error path.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.models.ForecastZone;
import com.solsafen.core.ws.models.Information;
import com.solsafen.core.ws.responses.ForecastResponse;
import com.obleren.android.mvp.rx.callbacks.OnError;
import com.obleren.android.mvp.rx.callbacks.OnNext;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.helpers.AreaHelper;
import com.quavinia.android.internal.wit.interfaces.views.TrafficRegionListView;
import com.quavinia.android.internal.wit.model.db.AreaDB;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class ForecastZonePresenter extends MainPresenter<TrafficRegionListView> {
    @Inject
    HttpManager httpManager;

    public ForecastZonePresenter() {
        App.getAppComponent().inject(this);
    }

    public void fetchInformation() {
        // The callbacks call getView() instead of using the view they are passed, so a view must
        // still be attached when they run.
        start("forecasts_task", httpManager.getForecasts(),
                new OnNext<TrafficRegionListView, Response<ForecastResponse>>() {

                    @Override
                    public void call(TrafficRegionListView picturesListView, final Response<ForecastResponse> response) {
                        if (response != null && response.body() != null) {
                            displayForecastZones(response.body());
                        } else {
                            onForecastError(new NullPointerException());
                        }
                    }
                },
                new OnError<TrafficRegionListView>() {

                    @Override
                    public void call(TrafficRegionListView picturesListView, final Throwable throwable) {
                        picturesListView.onSocleError(throwable);
                        onForecastError(throwable);
                    }
                });
    }

    public void getZones() {
        List<AreaDB> countries = AreaHelper.getAreas();
        HashMap<String, List<Information>> zones = new HashMap<>();
        // Areas sharing a formatted wording collapse into one key, since a later put replaces the
        // earlier one.
        for (AreaDB country : countries) {
            // Null values mark regions whose information is not loaded yet.
            zones.put(country.getFormattedWording(), null);
        }
        getView().displayRegions(zones);
    }

    private void displayForecastZones(ForecastResponse response) {
        getView().updateLoader(false);
        HashMap<String, ForecastZone> forecasts = response.getMap();
        HashMap<String, List<Information>> zones = new HashMap<>();
        for (Map.Entry<String, ForecastZone> entry : forecasts.entrySet()) {
            ForecastZone value = entry.getValue();
            // Zones with a null value are left out, so a key present in the response can be
            // missing from the displayed map; a zone whose information list is null is kept with a
            // null value.
            if (value != null) {
                List<Information> infos = value.getInformationList();
                zones.put(entry.getKey(), infos);
            }
        }
        getView().displayRegions(zones);
    }

    /**
     * Hides the loader, shows the error and logs it; also used with a NullPointerException when
     * the response or its body is missing.
     */
    private void onForecastError(Throwable t) {
        getView().updateLoader(false);
        getView().displayError(t);
        Timber.e(t, "Error fetching forecasts");
    }
}
