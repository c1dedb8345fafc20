/*
 * Loads train circulations for a list screen through four queries that all funnel into
 * loadCirculations. That routine runs the request through the base presenter's start. It then
 * filters the returned circulations by conveyor, according to two boolean flags, before handing
 * them to the view. A null body or a failed request both make the view show an error, and the
 * failure path also reports it through onSocleError.
 */
package com.quavinia.android.internal.wit.presenters;

import androidx.annotation.NonNull;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.models.ExtendedTrainSchedule;
import com.solsafen.core.ws.responses.CirculationResponse;
import com.obleren.android.mvp.rx.callbacks.OnError;
import com.obleren.android.mvp.rx.callbacks.OnNext;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.interfaces.views.CirculationListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;

import timber.log.Timber;

public class CirculationListPresenter extends MainPresenter<CirculationListView> {
    /**
     * Conveyor names that count as listed transporters; they are upper case because the conveyor
     * is upper-cased before the lookup.
     */
    private static final List<String> allowedConveyors = Arrays.asList("SNCF", "THALYS", "EUROSTAR", "RENFE");
    @Inject
    HttpManager httpManager;

    public CirculationListPresenter() {
        App.getAppComponent().inject(this);
    }

    public void getCirculationWithCode(String number, String code, boolean transporterFilter, boolean otherFilter) {
        loadCirculations(httpManager.getCirculationsWithCode(number, code), transporterFilter, otherFilter);
    }

    public void getCirculationWithCodeAndDate(String number, String code, String date, boolean transporterFilter, boolean otherFilter) {
        loadCirculations(httpManager.getCirculationsWithCodeAndDate(number, code, date), transporterFilter, otherFilter);
    }

    public void getCirculations(String number, String date, boolean transporterFilter, boolean otherFilter, String uic) {
        // Passes null as the second argument and forwards uic as the last one.
        loadCirculations(httpManager.getCirculations(number, null, date, uic), transporterFilter, otherFilter);
    }

    /**
     * Passes transporterFilter and otherFilter straight through as the two filter flags.
     */
    public void getCirculationsForAllDates(String number, boolean transporterFilter, boolean otherFilter) {
        loadCirculations(httpManager.getCirculationsForAllDates(number), transporterFilter, otherFilter);
    }

    private void loadCirculations(Observable<Response<CirculationResponse>> observable, final boolean transporterFilter, final boolean otherFilter) {
        start("fetchCirculationsTask", observable, new OnNext<CirculationListView, Response<CirculationResponse>>() {
                    @Override
                    public void call(CirculationListView circulationListView, Response<CirculationResponse> response) {
                        // With Retrofit, a non-success HTTP status leaves the body null, so such a
                        // response is treated as an error and updateViewWithList is not called.
                        if (response.body() == null) {
                            circulationListView.onError();
                            return;
                        }
                        ArrayList<ExtendedTrainSchedule> circulations = response.body().getCirculations();
                        // A null list skips filtering and reaches the view as null; a present list
                        // is replaced by its filtered result.
                        if (circulations != null) {
                            circulations = filterCirculations(circulations, transporterFilter, otherFilter);
                        }
                        getView().updateViewWithList(circulations);
                    }
                },
                new OnError<CirculationListView>() {
                    @Override
                    public void call(CirculationListView listView, Throwable throwable) {
                        Timber.d(throwable, "Error fetching circulation.");
                        listView.onSocleError(throwable);
                        listView.onError();
                    }
                });
    }

    /**
     * Flag table: transporterFilter and otherFilter keep everything; transporterFilter only keeps
     * the listed conveyors; otherFilter only keeps the other and null conveyors; neither gives an
     * empty list.
     */
    private ArrayList<ExtendedTrainSchedule> filterCirculations(@NonNull ArrayList<ExtendedTrainSchedule> circulations, boolean transporterFilter, boolean otherFilter) {
        if (transporterFilter) {
            if (otherFilter) {
                // With both flags set, the original list itself is returned, not a copy.
                return circulations;
            } else {
                return filterByConveyor(circulations, true);
            }
        } else {
            return otherFilter ? filterByConveyor(circulations, false) : new ArrayList<ExtendedTrainSchedule>();
        }
    }

    /**
     * Builds a new list in input order: allow true keeps circulations whose conveyor is in
     * allowedConveyors, and allow false keeps all others, including a null conveyor. Example:
     * conveyors ["sncf", null, "OTHER"] give ["sncf"] for allow true and [null, "OTHER"] for allow
     * false.
     */
    private ArrayList<ExtendedTrainSchedule> filterByConveyor(@NonNull ArrayList<ExtendedTrainSchedule> circulationList, boolean allow) {
        Iterator<ExtendedTrainSchedule> iterator = circulationList.iterator();
        ArrayList<ExtendedTrainSchedule> filteredList = new ArrayList<>();
        while (iterator.hasNext()) {
            ExtendedTrainSchedule circulation = iterator.next();
            String conveyor = circulation.getConveyor();
            if (conveyor == null) {
                if (!allow) {
                    filteredList.add(circulation);
                }
            } else if (allowedConveyors.contains(conveyor.toUpperCase())) {
                if (allow) {
                    filteredList.add(circulation);
                }
            } else {
                if (!allow) {
                    filteredList.add(circulation);
                }
            }
        }
        return filteredList;
    }
}
