/*
 * Drives the station screen: it loads departure, arrival or multimodal schedules for one station
 * tab on a polling loop, loads the station's services, and pushes each result into the attached
 * StationView. fetchSchedules cancels any earlier task keyed by the same tab id, starts a request
 * that repeats itself, and sends each response to handleSchedules. handleSchedules drops data for
 * a tab that is no longer on screen and picks one of two list builders. Each adapter is created on
 * its first response and refilled afterwards, so the view gets the same instance on every refresh.
 * The refresh interval is read from shared preferences once, at construction.
 */
package com.quavinia.android.internal.wit.presenters;

import android.content.Context;
import android.text.TextUtils;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.models.MMDeparture;
import com.solsafen.core.ws.models.Message;
import com.solsafen.core.ws.models.Sims;
import com.solsafen.core.ws.models.StationScheduleInformations;
import com.solsafen.core.ws.models.TrainScheduleTraffic;
import com.solsafen.core.ws.responses.ServicesResponse;
import com.solsafen.core.ws.responses.StationScheduleResponse;
import com.obleren.android.mvp.rx.callbacks.OnError;
import com.obleren.android.mvp.rx.callbacks.OnNext;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.adapters.MultimodalScheduleAdapter;
import com.quavinia.android.internal.wit.adapters.ScheduleAdapter;
import com.quavinia.android.internal.wit.helpers.RouteHelper;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.interfaces.views.StationView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

public class StationDetailsPresenter extends MainPresenter<StationView> {

    /**
     * Unit for autoRefreshTime, shared by both the repeat delay and the retry delay in
     * fetchSchedules.
     */
    private static final TimeUnit refreshTimeUnit = TimeUnit.SECONDS;

    @Inject
    HttpManager httpManager;
    /**
     * Read once in the constructor, so a later preference change does not affect an existing
     * presenter; a value of 30 means each new request starts 30 seconds after the previous one
     * ended.
     */
    private final int autoRefreshTime;
    /**
     * Null until the first departures or arrivals response, then reused; its station code is the
     * one from that first response.
     */
    private ScheduleAdapter scheduleAdapter;
    /**
     * Null until the first multimodal response, then refilled in place with updateList.
     */
    private MultimodalScheduleAdapter multimodalScheduleAdapter;

    public StationDetailsPresenter(Context context) {
        // httpManager stays null until this injection runs, so no fetch may start before it.
        App.getAppComponent().inject(this);

        autoRefreshTime = SharedPrefHelper.getConfigurationStationAutoRefreshTimeN(context);
    }


    /**
     * Tasks are keyed by tab id; a null or empty id cancels nothing.
     */
    public void cancelTask(String scheduleType) {
        if (!TextUtils.isEmpty(scheduleType)) {
            Timber.d("Task %s cancelled", scheduleType);
            cancel(scheduleType);
        }
    }


    public void fetchSchedules(final String tabId, final String stationId) {
        // Cancelling the same tab's earlier task first keeps a tab from running two polling loops
        // at once.
        cancelTask(tabId);

        // repeatWhen waits autoRefreshTime after each completed request and then subscribes again,
        // and retryWhen does the same after each error, so the request polls until the task tagged
        // tabId is cancelled.
        Observable<Response<StationScheduleResponse>> observable = httpManager.getSchedulesForStation(stationId, tabId)
                .doOnError(throwable -> {
                    // Because retryWhen turns each error into a delayed resubscription, this hook
                    // is where each failed attempt reaches the view.
                    Timber.e(throwable, "Error fetching schedules.");
                    if (getView() != null)
                        getView().onSocleError(throwable);
                })
                .repeatWhen(observable1 -> observable1.delay(autoRefreshTime, refreshTimeUnit))
                .retryWhen(observable12 -> observable12.delay(autoRefreshTime, refreshTimeUnit));

        start(tabId,
                observable,
                (scheduleView, listResponse) -> {
                    // Runs on every poll, so the loader is hidden after refreshes as well as after
                    // the first load.
                    scheduleView.updateScheduleLoader(false);
                    // A missing response or body takes the error path, which clears the list
                    // instead of keeping stale rows.
                    if (listResponse == null || listResponse.body() == null)
                        showFetchError(new NullPointerException());
                    else
                        handleSchedules(tabId, stationId, listResponse.body());
                },
                (OnError<StationView>) (scheduleView, throwable) -> {
                    scheduleView.onSocleError(throwable);
                    showFetchError(throwable);
                }
        );
    }


    public void fetchServices(final String uic) {
        // Deferred until a view is attached; the request itself then runs under its own "Services"
        // tag.
        startOnViewAttached("fetchServices", new Action1<StationView>() {
            @Override
            public void call(StationView stationView) {
                if (getView() == null) return;
                getView().updateGeneralLoader(true);
                Observable<Response<ServicesResponse>> servicesResponseObservable = httpManager.getServices(uic);
                start(
                        "Services",
                        servicesResponseObservable,
                        new OnNext<StationView, Response<ServicesResponse>>() {
                            @Override
                            public void call(StationView stationView, Response<ServicesResponse> servicesResponse) {
                                Timber.d("Success fetching services for uic : %s", uic);
                                // A missing body sends null to updateServices, the same value the
                                // error branch sends.
                                getView().updateServices(servicesResponse.body() == null ? null : servicesResponse.body().getServices());
                            }
                        },
                        new OnError<StationView>() {
                            @Override
                            public void call(StationView stationView, Throwable throwable) {
                                Timber.d("Error fetching services for uic : %s", uic);
                                stationView.onSocleError(throwable);
                                stationView.updateServices(null);
                            }
                        }
                );
            }
        });
    }


    /**
     * Shared failure path: it reports the error, clears the list by passing a null adapter and
     * stops the loader.
     */
    private void showFetchError(Throwable e) {
        if (getView() == null) return;
        getView().onSocleError(e);
        getView().updateAdapter(null);
        getView().updateScheduleLoader(false);
        Timber.e(e, "Error fetching schedules.");
    }


    private void handleSchedules(final String tabId, String stationId, StationScheduleResponse scheduleResponse) {
        Timber.d("Schedules of type %1$s, of id %2$s :", tabId, stationId);
        // A reply for a tab other than the one shown is discarded, so a late poll cannot overwrite
        // the visible list.
        if (getView() == null
                ||
                !getView().getCurrentTab().equals(tabId)) {
            return;
        }
        getView().showDataSource(scheduleResponse.getDataSource());
        // "mm" is the multimodal tab, "de" departures, anything else arrivals
        if (tabId.equals("mm"))
            updateMultimodalList(stationId, scheduleResponse);
        else
            updateScheduleList(tabId.equals("de") ? 7 : 8, scheduleResponse, stationId);
    }

    private void updateScheduleList(int type, StationScheduleResponse scheduleResponse, String stationCode) {
        if (getView() == null) return;

        // A null list becomes empty so the adapter and the size log never see null.
        List<TrainScheduleTraffic> schedules = scheduleResponse.getSchedules();
        if (schedules == null) schedules = new ArrayList<>();

        // Only the constructor takes stationCode; updateList takes the current context instead.
        if (scheduleAdapter == null)
            scheduleAdapter = new ScheduleAdapter(getView(), schedules, type, stationCode);
        else
            scheduleAdapter.updateList(getView().getCurrentContext(), schedules, type);

        getView().updateAdapter(scheduleAdapter);

        List<Message> messages = scheduleResponse.getMessages();
        if (messages == null) messages = new ArrayList<>();
        getView().updateMessages(messages);

        StationScheduleInformations info = scheduleResponse.getInformations();
        if (info != null) {
            // Hides the tab for a direction with no data; with no informations block, no tab is
            // hidden.
            getView().hideTabsIfNeeded(!info.hasDepartures(), !info.hasArrivals());
            Timber.d("%s items.", schedules.size());
        } else {
            getView().hideTabsIfNeeded(false, false);
        }

        Timber.d("%s messages.", messages.size());

    }

    private void updateMultimodalList(String stationCode, StationScheduleResponse scheduleResponse) {
        if (getView() == null) return;
        Timber.d("Multimodal schedules for id %s : ", stationCode);
        List<MMDeparture> schedules = scheduleResponse.getMMDepartures();
        if (schedules == null) schedules = new ArrayList<>();

        // Duplicate entries are removed from the list before it reaches the adapter.
        ArrayList<Sims> sims = RouteHelper.removeDuplicates(scheduleResponse.getMMSimsList());

        if (multimodalScheduleAdapter == null)
            multimodalScheduleAdapter = new MultimodalScheduleAdapter(schedules, sims, getView());
        else
            multimodalScheduleAdapter.updateList(schedules, sims);

        getView().updateAdapter(multimodalScheduleAdapter);

        // As in updateScheduleList, a null message list is replaced by an empty one before the
        // view gets it.
        List<Message> messages = scheduleResponse.getMessages();
        if (messages == null) messages = new ArrayList<>();
        getView().updateMessages(messages);

        Timber.d("%s items.", schedules.size());
        Timber.d("%s messages.", messages.size());


    }

}
