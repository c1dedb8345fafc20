/*
 * Fetches station services for every stop of a route in parallel, and shares a route by email.
 * getServicesInStation turns the route steps into UIC codes and builds one request per code
 * through getServicesObservables. It merges those requests, gathers the non-null Services into the
 * services field, and hands that list to the view when the merged stream completes. A request with
 * a null body is turned into an error, so any single failure ends the whole lookup.
 */
package com.quavinia.android.internal.wit.presenters;

import androidx.annotation.NonNull;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.models.Route;
import com.solsafen.core.ws.models.RouteShare;
import com.solsafen.core.ws.models.Services;
import com.solsafen.core.ws.responses.ServicesResponse;
import com.obleren.android.mvp.rx.callbacks.OnCompleted;
import com.obleren.android.mvp.rx.callbacks.OnError;
import com.obleren.android.mvp.rx.callbacks.OnNext;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.helpers.RouteHelper;
import com.quavinia.android.internal.wit.interfaces.views.RouteDetailsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class RouteDetailsPresenter extends MainPresenter<RouteDetailsView> {

    @Inject
    HttpManager httpManager;
    /**
     * Collects results across the onNext calls of one merged request. It is cleared at the start
     * of each getServicesInStation call, and this same instance is handed to updateServices.
     */
    private List<Services> services = new ArrayList<>();

    public RouteDetailsPresenter() {
        App.getAppComponent().inject(this);
    }

    public void getServicesInStation(Route route) {
        // With a null route or null steps, nothing is cleared or started and the view gets no
        // update.
        if (route != null && route.getSteps() != null) {
            services.clear();
            List<String> uics = RouteHelper.getListOfUICs(route.getSteps());
            List<Observable<Response<ServicesResponse>>> observables = getServicesObservables(uics);

            // merge emits responses in completion order, not in UIC order, so the services list
            // can be ordered differently from the route's stops.
            start("GetServicesTask", Observable.merge(observables), new OnNext<RouteDetailsView, Response<ServicesResponse>>() {
                @Override
                public void call(@NonNull RouteDetailsView routeDetailsView, Response<ServicesResponse> responseResponse) {
                    Timber.d("Services request succeeded ");
                    // The body is not null here, because getServicesObservables has already turned
                    // a null-body response into an exception.
                    Services s = responseResponse.body().getServices();
                    if (s != null) {
                        services.add(s);
                    }
                }
            }, new OnError<RouteDetailsView>() {
                // In a merge, the first failed request ends the whole stream. onCompleted then
                // never runs, and the view gets null instead of the partial list.
                @Override
                public void call(@NonNull RouteDetailsView routeDetailsView, Throwable throwable) {
                    Timber.d(throwable, "Services request error");
                    routeDetailsView.onSocleError(throwable);
                    routeDetailsView.updateServices(null);
                }
            }, new OnCompleted<RouteDetailsView>() {
                @Override
                public void call(@NonNull RouteDetailsView routeDetailsView) {
                    Timber.d("Services request OVER ");
                    routeDetailsView.updateServices(services);
                }
            });
        }
    }

    /**
     * The departure and arrival names come from the caller rather than from the route. Success and
     * failure are reported the same way as in PdfDownloadPresenter.shareInfo.
     */
    public void postShareRoute(String emailAddress, Route route, String departure, String arrival) {
        RouteShare routeShare = createRouteShare(route, departure, arrival);
        Observable<Response<Void>> observable = httpManager.postShareRoute(emailAddress, routeShare);

        start("ShareRouteTask", observable, new OnNext<RouteDetailsView, Response<Void>>() {
            @Override
            public void call(RouteDetailsView routeDetailsView, Response<Void> voidResponse) {
                getView().onShareSuccess();
            }
        }, new OnError<RouteDetailsView>() {
            @Override
            public void call(RouteDetailsView routeDetailsView, Throwable throwable) {
                routeDetailsView.onShareFailed();
                routeDetailsView.onSocleError(throwable);
            }
        });

    }

    /**
     * Builds one request per UIC code. An empty code list yields no observables, and merging none
     * completes at once, so updateServices receives an empty list.
     */
    private List<Observable<Response<ServicesResponse>>> getServicesObservables(List<String> uics) {
        List<Observable<Response<ServicesResponse>>> observables = new ArrayList<>();
        for (String uic : uics) {
            observables.add(httpManager.getServices(uic).map(new Func1<Response<ServicesResponse>, Response<ServicesResponse>>() {
                @Override
                public Response<ServicesResponse> call(Response<ServicesResponse> response) {
                    if (response.body() == null) {
                        // For example, a 500 response becomes "Services request failed with HTTP
                        // 500", which reaches the OnError callback.
                        throw new IllegalStateException("Services request failed with HTTP " + response.code());
                    }
                    return response;
                }
            }));
        }

        return observables;
    }

    /**
     * Copies the adapted flag, dates, duration, CO2 emission and steps from the route into a new
     * RouteShare. Only the two station names are taken from the arguments.
     */
    private RouteShare createRouteShare(Route route, String departureName, String arrivalName) {
        RouteShare routeShare = new RouteShare();
        routeShare.setAdapted(route.isAdapted());
        routeShare.setDepartureDate(route.getDeparture());
        routeShare.setDepartureName(departureName);
        routeShare.setArrivalName(arrivalName);
        routeShare.setArrivalDate(route.getArrival());
        routeShare.setDuration(route.getDuration());
        routeShare.setCO2Emission(route.getCO2Emission());
        routeShare.setSteps(route.getSteps());

        return routeShare;
    }
}
