/*
 * Service, started in the foreground, that refreshes every circulation widget. onStartCommand
 * first calls WidgetServiceHelper.maybeShowNotification, then enqueues one asynchronous request
 * for each CirculationAppWidget id whose stored item id and circulation number are both non-empty.
 * Each callback renders either the first returned circulation or the error state through
 * CirculationAppWidget's static methods. Every request calls increaseFetchCount before it starts
 * and maybeStopSelf in both outcomes, so the helper sees one completion for each started fetch.
 */
package com.quavinia.android.internal.wit.widgets;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.responses.CirculationResponse;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class UpdateCirculationWidgetService extends Service {

    /**
     * Assigned by the app component in onCreate, which the system always runs before
     * onStartCommand enqueues any request.
     */
    @Inject
    HttpManager httpManager;

    /**
     * Created along with this service instance and shared by all of its fetch callbacks.
     */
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

        // Called before the loop, even when no widget qualifies for a fetch.
        serviceHelper.maybeShowNotification(123,
                "update-circulation-channel-id",
                "update-circulation-channel", "update circulation widget",
                R.drawable.ic_circu_notification);

        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(getApplicationContext(),
                CirculationAppWidget.class));
        for (int appWidgetId : appWidgetIds) {
            String circulationId = SharedPrefHelper.getAppWidgetItemId(getApplicationContext(), appWidgetId);
            String circulationNumber = SharedPrefHelper.getCirculationNumberAppWidget(getApplicationContext(), appWidgetId);
            // A widget missing either value gets no request and no change to the fetch count.
            if (!circulationId.isEmpty() && !circulationNumber.isEmpty()) {
                fetchCirculation(getApplicationContext(), circulationId, appWidgetId, circulationNumber);
            }
        }
        // Returns Service's default start mode; the callbacks complete later on their own.
        return super.onStartCommand(intent, flags, startId);
    }

    private void fetchCirculation(final Context context, String circulationId, final int appWidgetId, String circulationNumber) {
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        serviceHelper.increaseFetchCount();
        httpManager.getCirculationsForWidget(circulationNumber, circulationId).enqueue(new Callback<CirculationResponse>() {
            @Override
            public void onFailure(Call<CirculationResponse> call, Throwable t) {
                Timber.e("circulation APPWIDGET : Fetching failed");
                CirculationAppWidget.updateWithWsError(context, appWidgetManager, appWidgetId);
                // Called in both callbacks, so every increaseFetchCount call is matched.
                serviceHelper.maybeStopSelf();
            }

            @Override
            public void onResponse(Call<CirculationResponse> call, Response<CirculationResponse> response) {
                // Only the first circulation is displayed. A null body, a null list or an empty
                // list all lead to the error state.
                if (response.body() != null && response.body().getCirculations() != null && !response.body().getCirculations().isEmpty()) {
                    CirculationAppWidget.updateWsContent(context, appWidgetManager, appWidgetId,
                            response.body().getCirculations().get(0));
                } else {
                    Timber.e("circulation APPWIDGET : Body nok");
                    CirculationAppWidget.updateWithWsError(context, appWidgetManager, appWidgetId);
                }
                serviceHelper.maybeStopSelf();
            }
        });
    }
}
