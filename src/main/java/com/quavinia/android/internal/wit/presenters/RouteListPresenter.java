/*
 * Requests route options and shows the returned routes and Sims list on RouteListView. getRoutes
 * passes the search parameters to HttpManager.getRoutes and hands the observable to startFetching.
 * startFetching is public, so a caller can also run an observable it built itself under the same
 * task tag.
 */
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

    /**
     * Source of the routes request, set by the constructor's inject call through the members
     * injector.
     */
    @Inject
    HttpManager httpManager;

    public RouteListPresenter() {
        App.getAppComponent().inject(this);
    }

    public void getRoutes(String date, String departureUic, String departure, String arrivalUic, String arrival, String viaUic, int page, int direction, String mode, String departureLatitude, String departureLongitude, String departureType, String arrivalLatitude, String arrivalLongitude, String arrivalType) {
        Observable<Response<RoutesResponse>> observable = httpManager.getRoutes(date, departureUic, departure, arrivalUic, arrival, viaUic, direction, mode, departureLatitude, departureLongitude, departureType, arrivalLatitude, arrivalLongitude, arrivalType);
        startFetching(observable);
    }

    /**
     * Both paths report failures through onError with a message string, so the view can show the
     * same error display for HTTP failures and thrown errors.
     */
    public void startFetching(Observable<Response<RoutesResponse>> observable) {
        start("fetchRoutesTask", observable, new OnNext<RouteListView, Response<RoutesResponse>>() {
            @Override
            public void call(RouteListView routeListView, Response<RoutesResponse> routesResponseResponse) {
                // A non-2xx response has a null body. The HTTP status message goes to onError, and
                // the method returns before either list is read.
                if (routesResponseResponse.body() == null) {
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
                // A thrown error goes to the view's general handler and also to onError with the
                // throwable's message.
                routeListView.onSocleError(throwable);
                routeListView.onError(throwable.getMessage());
            }
        });
    }
}
