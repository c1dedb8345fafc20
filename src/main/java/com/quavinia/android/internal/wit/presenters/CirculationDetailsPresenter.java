/*
 * Drives the circulation details screen by polling the circulation web service for one train
 * number, code and date. Each time a response arrives, the first returned schedule is pushed to
 * the attached view. The polling interval is read once from shared preferences in the constructor.
 * That interval is used both to run the request again after it finishes and to retry it after it
 * fails. A separate click handler builds a realtime page URL from a string resource and hands it
 * to the view.
 */
package com.quavinia.android.internal.wit.presenters;

import android.content.Context;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.models.ExtendedTrainSchedule;
import com.solsafen.core.ws.responses.CirculationResponse;
import com.obleren.android.mvp.rx.callbacks.OnError;
import com.obleren.android.mvp.rx.callbacks.OnNext;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.interfaces.listeners.CirculationDetailsListener;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

public class CirculationDetailsPresenter extends MainPresenter<CirculationDetailsListener> {
    @Inject
    HttpManager httpManager;

    /**
     * Delay in seconds, shared by repeatWhen and retryWhen; with a value of 30 the next request
     * starts about 30 seconds after the previous one completes or fails.
     */
    private final int refreshTime;

    public CirculationDetailsPresenter(Context context) {
        // Injection fills httpManager here, so it must run before getCirculationWithCodeAndDate
        // dereferences it.
        App.getAppComponent().inject(this);
        refreshTime = SharedPrefHelper.getConfigurationCircuAutoRefreshTime(context);
    }

    public void followRealtimeRouteClicked(String circulationCode) {
        // When no view is attached the click is ignored.
        CirculationDetailsListener view = getView();
        if (view != null) {
            // The circulation code is substituted into the format string resource to form the page
            // URL.
            String url = view.getApplicationContext().getString(R.string.sncf_realtime_circulation_url, circulationCode);
            view.openRealtimePage(url);
        }
    }

    public void getCirculationWithCodeAndDate(String number, String code, String date) {
        // Polls again after the configured delay, both after a result and after an error
        Observable<Response<CirculationResponse>> observable = httpManager.getCirculationsWithCodeAndDate(number, code, date)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Error fetching circulations.");
                    }
                })
                .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Void> observable) {
                        // repeatWhen gets a notification each time the request completes; delaying
                        // it resubscribes to the request after refreshTime seconds, so polling
                        // goes on for as long as the subscription lives.
                        return observable.delay(refreshTime, TimeUnit.SECONDS);
                    }
                })
                .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Throwable> observable) {
                        // The same delay is applied to error notifications, so a failed request is
                        // tried again after refreshTime seconds; doOnError sits upstream of this,
                        // so each failed attempt is logged.
                        return observable.delay(refreshTime, TimeUnit.SECONDS);
                    }
                });
        start("fetchCirculationTask", observable, new OnNext<CirculationDetailsListener, Response<CirculationResponse>>() {
            @Override
            public void call(CirculationDetailsListener circulationDetailsListener, Response<CirculationResponse> response) {
                // Only the first circulation of a non-empty list is shown; an empty or null list
                // leaves the view as it was.
                if (response.body().getCirculations() != null && !response.body().getCirculations().isEmpty()) {
                    ExtendedTrainSchedule train = response.body().getCirculations().get(0);
                    getView().updateInfo(train);
                }
            }
        }, new OnError<CirculationDetailsListener>() {
            @Override
            public void call(CirculationDetailsListener circulationDetailsListener, Throwable throwable) {
                circulationDetailsListener.onSocleError(throwable);
            }
        });
    }
}
