/*
 * Builds the rows of the "others" home screen and fetches three remote feeds that decorate it:
 * express alerts, traffic disturbances and message events. createContent produces one flat list
 * that mixes section-header strings with OtherListItem rows. It also tells the view where the
 * alert and disturbance rows sit, so that later fetch results can be shown on those rows. Each
 * fetch method hands its observable to start under its own tag constant and sends a null body or
 * an error to onError(true). Every method calls getView(), so a view must be attached before any
 * of them runs.
 */
package com.quavinia.android.internal.wit.presenters;

import android.content.Context;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.models.shiva.ShivaEvent;
import com.solsafen.core.ws.responses.AlertsResponse;
import com.solsafen.core.ws.responses.DisturbancesResponse;
import com.obleren.android.mvp.rx.callbacks.OnError;
import com.obleren.android.mvp.rx.callbacks.OnNext;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.others.AboutActivity;
import com.quavinia.android.internal.wit.activities.others.ExpressAlertListActivity;
import com.quavinia.android.internal.wit.activities.others.HelpActivity;
import com.quavinia.android.internal.wit.activities.others.OtherApplicationsActivity;
import com.quavinia.android.internal.wit.activities.others.OtherListItem;
import com.quavinia.android.internal.wit.activities.others.TrafficAreaListActivity;
import com.quavinia.android.internal.wit.activities.others.contact.ContactsListActivity;
import com.quavinia.android.internal.wit.activities.others.disturbances.DisturbedAreaListActivity;
import com.quavinia.android.internal.wit.activities.others.forecasts.ForecastsZoneListActivity;
import com.quavinia.android.internal.wit.activities.others.maps.MapsListActivity;
import com.quavinia.android.internal.wit.activities.others.mesages.MessageWitTypeListActivity;
import com.quavinia.android.internal.wit.interfaces.views.OthersHomeView;
import com.quavinia.android.internal.wit.repositories.ShivaRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;

public class OthersHomePresenter extends MainPresenter<OthersHomeView> {
    /**
     * Task tags passed as the first argument to start. Each fetch uses its own tag, so the three
     * requests are registered as separate tasks.
     */
    public static final String MESSAGE_WIT_TASK = "messageWitTask";
    public static final String DISTURBANCE_TASK = "disturbanceTask";
    public static final String ALERTS_TASK = "alertsTask";

    /**
     * Source of the message events read by fetchMessagesWit. The constructor's inject call fills
     * this field.
     */
    @Inject
    ShivaRepository shivaRepository;

    public OthersHomePresenter() {
        App.getAppComponent().inject(this);
    }

    /**
     * String elements are section headers and OtherListItem elements are tappable rows. Each row
     * pairs a label with a target activity class and an icon. The result holds 13 elements: a
     * header, five traffic rows, a second header and six useful-info rows.
     */
    public ArrayList<Object> createContent() {
        Context context = getView().getCurrentContext();
        ArrayList<Object> objectList = new ArrayList<>();

        objectList.add(context.getString(R.string.others_title_trafic_info));
        OtherListItem expressAlerts = new OtherListItem(context.getString(R.string.others_item_express_alert), ExpressAlertListActivity.class, R.drawable.p_alerte_express);
        objectList.add(expressAlerts);
        OtherListItem disturbancesArea = new OtherListItem(context.getString(R.string.traffic_disrupted), DisturbedAreaListActivity.class, R.drawable.home_alert);
        objectList.add(disturbancesArea);
        objectList.add(new OtherListItem(context.getString(R.string.others_item_trafic_info), TrafficAreaListActivity.class, R.drawable.p_info));
        objectList.add(new OtherListItem(context.getString(R.string.others_item_railwork_info), TrafficAreaListActivity.class, R.drawable.p_travaux));
        objectList.add(new OtherListItem(context.getString(R.string.others_item_forecasts), ForecastsZoneListActivity.class, R.drawable.p_info));

        objectList.add(context.getString(R.string.others_title_useful_info));
        objectList.add(new OtherListItem(context.getString(R.string.others_item_maps), MapsListActivity.class, R.drawable.p_maps));
        objectList.add(new OtherListItem(context.getString(R.string.others_item_contact), ContactsListActivity.class, R.drawable.p_contactcrc));
        objectList.add(new OtherListItem(context.getString(R.string.others_item_help), HelpActivity.class, R.drawable.p_aide));
        objectList.add(new OtherListItem(context.getString(R.string.others_item_about), AboutActivity.class, R.drawable.p_apropos));
        objectList.add(new OtherListItem(context.getString(R.string.others_item_grade), AboutActivity.class, R.drawable.p_note_app));
        objectList.add(new OtherListItem(context.getString(R.string.others_item_applications), OtherApplicationsActivity.class, R.drawable.p_app_phone));

        // The positions are read after the list is complete, so they are 1 (express alerts) and 2
        // (disturbances). Inserting a row above them moves the reported positions with it and
        // needs no other change here.
        getView().setAlertPosition(objectList.indexOf(expressAlerts));
        getView().setDisturbancePosition(objectList.indexOf(disturbancesArea));

        return objectList;
    }

    /**
     * Gives fetchAlerts and fetchDisturbance their observables. The members injector sets this
     * field after the base-class HttpManager.
     */
    @Inject
    HttpManager httpManager;

    /**
     * The alert badge receives only the number of alerts in the body, not the alerts themselves.
     */
    public void fetchAlerts() {
        Observable<Response<AlertsResponse>> observable = httpManager.getAlerts();
        start(ALERTS_TASK, observable, new OnNext<OthersHomeView, Response<AlertsResponse>>() {

            @Override
            public void call(OthersHomeView othersHomeView, Response<AlertsResponse> alertsResponse) {

                AlertsResponse response = alertsResponse.body();
                // Retrofit returns a null body for a non-2xx response, so an HTTP failure that is
                // delivered through onNext ends in the same onError(true) as a thrown error.
                if (response == null) {
                    getView().onError(true);
                } else {
                    getView().updateAlertNotif(response.getAlerts().size());
                }
            }
        }, new OnError<OthersHomeView>() {
            @Override
            public void call(OthersHomeView othersHomeView, Throwable throwable) {
                getView().onError(true);
            }
        });
    }

    /**
     * Works like fetchAlerts, but the view receives the whole areas list instead of a count.
     */
    public void fetchDisturbance() {
        Observable<Response<DisturbancesResponse>> observable = httpManager.getDisturbances();

        start(DISTURBANCE_TASK, observable, new OnNext<OthersHomeView, Response<DisturbancesResponse>>() {
            @Override
            public void call(OthersHomeView othersHomeView, Response<DisturbancesResponse> disturbanceResponse) {

                final DisturbancesResponse response = disturbanceResponse.body();
                if (response == null) {
                    getView().onError(true);
                } else {
                    getView().updateDisturbanceNotif(response.getAreas());
                }
            }
        }, new OnError<OthersHomeView>() {
            @Override
            public void call(OthersHomeView othersHomeView, Throwable throwable) {
                getView().onError(true);
            }
        });
    }

    /**
     * A null or empty event list produces updateMessagesWit(null) and no extra row. Otherwise a
     * row is added first and the list is passed afterwards.
     */
    public void fetchMessagesWit() {
        Observable<List<ShivaEvent>> observable = shivaRepository.getEventsFromStartDate();
        start(MESSAGE_WIT_TASK, observable, new OnNext<OthersHomeView, List<ShivaEvent>>() {
            @Override
            public void call(OthersHomeView othersHomeView, List<ShivaEvent> shivaEventList) {
                if (shivaEventList == null || shivaEventList.isEmpty()) {
                    getView().updateMessagesWit(null);
                } else {
                    // getQuantityString chooses the plural form from the event count, so the title
                    // differs for 1 event and for 3. The row is added before updateMessagesWit, so
                    // the view already has it when the list arrives.
                    OtherListItem item = new OtherListItem(getView().getCurrentContext().getResources().getQuantityString(R.plurals.bandeau_title_wit_message, shivaEventList.size()), MessageWitTypeListActivity.class, R.drawable.p_apropos);
                    getView().addOtherItemListMessageWit(item);
                    getView().updateMessagesWit(shivaEventList);
                }
            }
        }, new OnError<OthersHomeView>() {
            @Override
            public void call(OthersHomeView othersHomeView, Throwable throwable) {
                // A failed repository read goes to the same onError(true) as the two HTTP fetches.
                getView().onError(true);
            }
        });
    }
}
