package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.models.Route;
import com.solsafen.core.ws.models.Sims;
import com.solsafen.core.ws.responses.RoutesResponse;
import com.obleren.android.mvp.rx.callbacks.OnError;
import com.obleren.android.mvp.rx.callbacks.OnNext;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.interfaces.views.RouteListView;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;

public class RouteListPresenter extends MainPresenter<RouteListView> {

    @Inject
    HttpManager httpManager;

    public RouteListPresenter() {
        App.getAppComponent().inject(this);
    }

    /**
     * Builds the routes request from the search criteria and hands it to startFetching.
     */
    public void getRoutes(String origin, String destination, String odt, String oth, String ddt, String dth, int maxResult, int flexibility, String travelClass, String interchange, String direct, String order, String onlySaved, String currency, String disabilityRailcard) {
        Observable<Response<RoutesResponse>> observable = httpManager.getRoutes(origin, destination, odt, oth, ddt, dth, flexibility, travelClass, interchange, direct, order, onlySaved, currency, disabilityRailcard);
        startFetching(observable);
    }

    /**
     * Public so a request built elsewhere can share the same callbacks. Every call uses the one
     * tag "fetchRoutesTask".
     */
    public void startFetching(Observable<Response<RoutesResponse>> observable) {
        start("fetchRoutesTask", observable, new OnNext<RouteListView, Response<RoutesResponse>>() {
            @Override
            public void call(RouteListView routeListView, Response<RoutesResponse> routesResponseResponse) {
                // The route list and the sims list are forwarded exactly as the body holds them,
                // so either one may be null or empty.
                if (!routesResponseResponse.isSuccessful() || routesResponseResponse.body() == null) {
                    routeListView.onError(routesResponseResponse.message());
                    return;
                }
                List<Route> routeList = routesResponseResponse.body().getRoutes();
                List<Sims> simsList = routesResponseResponse.body().getSimsList();

                getView().updateViewWithList(routeList, simsList);
            }
        }, new OnError<RouteListView>() {
            @Override
            public void call(RouteListView routeListView, Throwable throwable) {
                // Both error callbacks are called, and the second one receives the throwable's
                // message, which can be null.
                routeListView.onSocleError(throwable);
                routeListView.onError(throwable.getMessage());
            }
        });
    }
}
