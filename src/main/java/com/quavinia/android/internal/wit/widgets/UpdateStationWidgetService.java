/*
 * Service, started in the foreground, that refreshes every station widget. onStartCommand calls
 * WidgetServiceHelper.maybeShowNotification, then enqueues one request for each StationAppWidget
 * id that has a stored station id. Each request passes the "de"/"ar" type derived from the
 * widget's subtitle. Callbacks hand the body to StationAppWidget.updateWsContent or show its error
 * state. increaseFetchCount before each request and maybeStopSelf in both callbacks keep the
 * helper's count paired.
 */
package com.quavinia.android.internal.wit.widgets;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.responses.StationScheduleResponse;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateStationWidgetService extends Service {

    /**
     * Assigned by the app component in onCreate, before any request is enqueued.
     */
    @Inject
    HttpManager httpManager;

    private final WidgetServiceHelper serviceHelper = new WidgetServiceHelper(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        App.getAppComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        serviceHelper.maybeShowNotification(124,
                "update-station-channel-id",
                "update-station-channel", "update station widget",
                R.drawable.ic_station_notification);

        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(getApplicationContext(),
                StationAppWidget.class));
        for (int appWidgetId : appWidgetIds) {
            String stationId = SharedPrefHelper.getAppWidgetItemId(getApplicationContext(), appWidgetId);
            // Only a non-empty stored station id triggers a fetch.
            if (!stationId.isEmpty()) {
                fetchStation(getApplicationContext(), stationId, appWidgetId);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void fetchStation(final Context context, String stationId, final int appWidgetId) {
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // "de" when the stored subtitle matches the departures label, otherwise "ar".
        final String type = StationAppWidgetHelper.getTypeFromSharedPref(context, appWidgetId);
        serviceHelper.increaseFetchCount();
        httpManager.getStationForWidget(stationId, type).enqueue(new Callback<StationScheduleResponse>() {
            @Override
            public void onFailure(Call<StationScheduleResponse> call, Throwable t) {
                StationAppWidget.updateWithWsError(context, appWidgetManager, appWidgetId);
                serviceHelper.maybeStopSelf();
            }

            @Override
            public void onResponse(Call<StationScheduleResponse> call, Response<StationScheduleResponse> response) {
                // The type is read back from the request URL's "type" query parameter; it is null
                // if the URL has none.
                String type = response.raw().request().url().queryParameter("type");
                // Any non-null body counts as success, even one with no schedules, in which case
                // the list's empty view appears.
                if (response.body() != null) {
                    StationAppWidget.updateWsContent(context, appWidgetManager, appWidgetId, response.body(), type);
                } else {
                    StationAppWidget.updateWithWsError(context, appWidgetManager, appWidgetId);
                }
                serviceHelper.maybeStopSelf();
            }
        });
    }
}
