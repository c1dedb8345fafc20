/*
 * Draws a home-screen widget for one circulation, using a single layout that switches between
 * loading, content and error states. onUpdate, update broadcasts and the refresh button put
 * widgets into the loading state and start UpdateCirculationWidgetService as a foreground service.
 * The static updateWsContent and updateWithWsError let callers push a fetched schedule or a
 * failure into a given widget. Every render builds a fresh RemoteViews and runs bindWidgetContent
 * for the header and click actions. The content render also fills the warning rows, the message
 * badge and a stop list whose rows come from CirculationRemoteViewsService.
 */
package com.quavinia.android.internal.wit.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.IntRange;
import androidx.core.content.ContextCompat;

import com.solsafen.core.ws.models.ExtendedTrainSchedule;
import com.solsafen.core.ws.models.TrainStop;
import com.google.gson.Gson;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.circulation.CirculationDetailsActivity;
import com.quavinia.android.internal.wit.helpers.CirculationHelper;
import com.quavinia.android.internal.wit.helpers.DateHelper;
import com.quavinia.android.internal.wit.helpers.ExtendedCirculationEventsHelper;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.model.EventDisplay;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of App Widget functionality.
 */
public class CirculationAppWidget extends AppWidgetProvider {

    /**
     * Fills the header from per-widget values stored through SharedPrefHelper, plus the current
     * date, and wires the two click targets; a null schedule makes the subtitle fall back to the
     * stored text.
     */
    private static void bindWidgetContent(Context context,
                                          int appWidgetId,
                                          RemoteViews remoteViews,
                                          ExtendedTrainSchedule extendedTrainSchedule) {
        remoteViews.setTextViewText(R.id.circulation_widget_title, SharedPrefHelper.getAppWidgetTitle(context, appWidgetId));
        bindSubtitle(context, appWidgetId, remoteViews, extendedTrainSchedule);

        remoteViews.setTextViewText(R.id.circulation_widget_date, DateHelper.getFormattedCirculationDate());

        // Tapping the background opens WidgetClickDispatcherActivity with the stored circulation
        // number and item id, plus CirculationDetailsActivity as a Class extra (Class is
        // Serializable).
        Intent configClickIntent = new Intent(context, WidgetClickDispatcherActivity.class);
        configClickIntent.putExtra("extra_is_circulation_key", true);
        configClickIntent.putExtra("circu_number", SharedPrefHelper.getCirculationNumberAppWidget(context, appWidgetId));
        configClickIntent.putExtra("circu_code", SharedPrefHelper.getAppWidgetItemId(context, appWidgetId));
        configClickIntent.putExtra("circulation_redirect_class_key", CirculationDetailsActivity.class);
        // All these PendingIntents use request code 0 and flags 0, so a matching existing
        // PendingIntent keeps its first extras; the per-widget data URI makes the intents differ
        // under Intent.filterEquals, so each widget opens its own circulation.
        configClickIntent.setData(Uri.parse("appwidgetId:" + String.valueOf(appWidgetId)));
        PendingIntent configPendingIntent = PendingIntent.getActivity(context, 0, configClickIntent, 0);
        remoteViews.setOnClickPendingIntent(R.id.shortcut_background, configPendingIntent);

        // The refresh button broadcasts ACTION_APPWIDGET_UPDATE to this provider with no widget
        // ids, so onReceive refreshes every instance at once, not only the tapped one.
        Intent refreshDataclicKintent = new Intent(context, CirculationAppWidget.class);
        refreshDataclicKintent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        PendingIntent refreshDatapendingIntent = PendingIntent.getBroadcast(context, 0, refreshDataclicKintent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.circulation_widget_refresh, refreshDatapendingIntent);
    }

    /**
     * Compares the effective stations from ExtendedCirculationEventsHelper with the schedule's
     * origin and destination and picks one of four layouts. Example: origin A, destination C,
     * effective arrival B gives the subtitle "A >", with C and B shown in their own views.
     */
    private static void bindSubtitle(Context context, int appWidgetId, RemoteViews remoteViews, ExtendedTrainSchedule extendedTrainSchedule) {
        if (extendedTrainSchedule == null) {
            remoteViews.setTextViewText(R.id.circulation_widget_subtitle, SharedPrefHelper.getAppWidgetSubtitle(context, appWidgetId));
        } else {
            String correctedDeparture = ExtendedCirculationEventsHelper.getInstance().getEffectiveDepartureStation(extendedTrainSchedule);
            String correctedArrival = ExtendedCirculationEventsHelper.getInstance().getEffectiveArrivalStation(extendedTrainSchedule);
            String originalDeparture = extendedTrainSchedule.getOrigin();
            String originalArrival = extendedTrainSchedule.getDestination();
            // A null effective station never equals the original, so it is handled as a modified
            // station.
            if (correctedDeparture != null && correctedDeparture.equals(originalDeparture)) {
                if (correctedArrival != null && correctedArrival.equals(originalArrival)) {
                    // keep original subtitle
                    remoteViews.setTextViewText(R.id.circulation_widget_subtitle, SharedPrefHelper.getAppWidgetSubtitle(context, appWidgetId));
                } else {
                    // means arrival station is modified
                    remoteViews.setTextViewText(R.id.circulation_widget_subtitle, originalDeparture + " >");
                    showRouteSubtitle(remoteViews, correctedDeparture, originalArrival, correctedArrival);
                }
            } else {
                if (correctedArrival != null && correctedArrival.equals(originalArrival)) {
                    // means departure station is modified
                    showOriginDeparture(remoteViews, originalDeparture);
                    // Only the departure changed: the original origin goes in its own view, and
                    // the subtitle reads the effective route, e.g. "B > C".
                    remoteViews.setTextViewText(R.id.circulation_widget_subtitle, correctedDeparture + " > " + originalArrival);
                } else {
                    // means both station are modified
                    showOriginDeparture(remoteViews, originalDeparture);
                    showRouteSubtitle(remoteViews, correctedDeparture, originalArrival, correctedArrival);
                }
            }
        }
    }

    /**
     * Sets exactly one of the three views visible for values 0 to 2; any other value hides all
     * three.
     */
    private static void setLoadingState(RemoteViews remoteViews, @IntRange(from = 0, to = 2)int showingState) {
        // showingState = 0 ==> loading
        // showingState = 1 ==> content
        // showingState = 2 ==> Error
        remoteViews.setViewVisibility(R.id.ciru_widget_progressbar, showingState == 0 ? View.VISIBLE : View.GONE);
        remoteViews.setViewVisibility(R.id.circu_widget_listview, showingState == 1 ? View.VISIBLE : View.GONE);
        remoteViews.setViewVisibility(R.id.ciru_widget_error_textview, showingState == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the loading state with the stored header, then starts the update service so that fresh
     * data can replace it.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget_circulation);
        setLoadingState(remoteViews, 0);

        bindWidgetContent(context, appWidgetId, remoteViews, null);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);


        startUpdateService(context);

    }


    /**
     * Error state: only the stored header and the error view are shown, and no new fetch is
     * started.
     */
    public static void updateWithWsError(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget_circulation);
        setLoadingState(remoteViews, 2);

        bindWidgetContent(context, appWidgetId, remoteViews, null);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

    }


    /**
     * The schedule must be non-null, because showWarnings, bindTrainStopList and showMessageCount
     * all read from it. Everything is collected into one RemoteViews, which is pushed with a
     * single full update at the end.
     */
    public static void updateWsContent(Context context, AppWidgetManager appWidgetManager, int appWidgetId,
                                       ExtendedTrainSchedule trainSchedule) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget_circulation);
        setLoadingState(remoteViews, 1);

        bindWidgetContent(context, appWidgetId, remoteViews, trainSchedule);

        showWarnings(context, remoteViews, trainSchedule);

        bindTrainStopList(context, remoteViews, appWidgetManager, appWidgetId, trainSchedule);

        showMessageCount(remoteViews, trainSchedule);

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Drops the stored per-widget values for each removed widget id.
        for (int appWidgetId : appWidgetIds) {
            SharedPrefHelper.removeAppWidgetInfos(context, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // System update broadcasts carry widget ids, so super.onReceive has already passed them to
        // onUpdate. The refresh button's broadcast carries none, and only the branch below handles
        // it.
        super.onReceive(context, intent);
        if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget_circulation);
            setLoadingState(remoteViews, 0);
            // Addressing the provider's ComponentName applies the loading layout to every instance
            // of this widget.
            appWidgetManager.updateAppWidget(new ComponentName(context.getPackageName(), CirculationAppWidget.class.getName()), remoteViews);
            startUpdateService(context);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Widgets whose stored title is empty are skipped and keep their current views; the
            // title must not be null.
            String widgetTitle = SharedPrefHelper.getAppWidgetTitle(context, appWidgetId);
            if (!widgetTitle.isEmpty()) {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget_circulation);
                setLoadingState(remoteViews, 0);
                bindWidgetContent(context, appWidgetId, remoteViews, null);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        }
        // Runs once per call, whatever the number of ids, including none.
        startUpdateService(context);


    }

    private static void showOriginDeparture(RemoteViews remoteViews, String originDeparture) {
        remoteViews.setViewVisibility(R.id.circulation_widget_subtitle_origin_departure, View.VISIBLE);
        remoteViews.setTextViewText(R.id.circulation_widget_subtitle_origin_departure, originDeparture);
    }

    /**
     * The route text keeps a trailing " >", and the original and effective arrivals appear side by
     * side in two views made visible here.
     */
    private static void showRouteSubtitle(RemoteViews remoteViews, String routeDeparture, String routeArrival, String updatedArrival) {
        remoteViews.setTextViewText(R.id.circulation_widget_subtitle, routeDeparture + " >");
        remoteViews.setViewVisibility(R.id.circulation_widget_subtitle_origin_arrival, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.circulation_widget_subtitle_effective_arrival, View.VISIBLE);
        remoteViews.setTextViewText(R.id.circulation_widget_subtitle_origin_arrival, routeArrival);
        remoteViews.setTextViewText(R.id.circulation_widget_subtitle_effective_arrival, updatedArrival);
    }

    /**
     * startForegroundService is used, so on newer platform levels the started service has to call
     * startForeground shortly after starting.
     */
    private static void startUpdateService(Context context) {
        Intent updateServiceIntent = new Intent(context, UpdateCirculationWidgetService.class);
        ContextCompat.startForegroundService(context, updateServiceIntent);
    }

    /**
     * Shows the message count as a badge, e.g. "3" for three messages, and hides the badge when
     * the list is empty; getMessages must not return null.
     */
    private static void showMessageCount(RemoteViews remoteViews, ExtendedTrainSchedule extendedTrainSchedule) {
        if (!extendedTrainSchedule.getMessages().isEmpty()) {
            remoteViews.setTextViewText(R.id.message_pastille, Integer.toString(extendedTrainSchedule.getMessages().size()));
            remoteViews.setViewVisibility(R.id.circulation_widget_messages, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.circulation_widget_messages, View.GONE);
        }
    }

    /**
     * The container is always cleared first, so repeated binds never stack duplicate warning rows;
     * getWarnings must return a list, never null.
     */
    private static void showWarnings(Context context, RemoteViews remoteViews, ExtendedTrainSchedule extendedTrainSchedule) {
        List<EventDisplay> eventDisplays = ExtendedCirculationEventsHelper.getInstance().getWarnings(extendedTrainSchedule);
        if (!eventDisplays.isEmpty()) {
            remoteViews.removeAllViews(R.id.route_events_list);
            remoteViews.setViewVisibility(R.id.route_events_list, View.VISIBLE);
            for (EventDisplay eventDisplay : eventDisplays) {
                remoteViews.addView(R.id.route_events_list, buildEventView(context, eventDisplay));
            }
        } else {
            remoteViews.removeAllViews(R.id.route_events_list);
            remoteViews.setViewVisibility(R.id.route_events_list, View.GONE);
        }
    }

    /**
     * Each warning becomes one inflated row whose text comes from the event's label string
     * resource.
     */
    private static RemoteViews buildEventView(Context context, EventDisplay eventDisplay) {
        RemoteViews remoteviews = new RemoteViews(context.getPackageName(), R.layout.include_route_event);
        remoteviews.setTextViewText(R.id.event_name, context.getString(eventDisplay.getLabelResId()));
        return remoteviews;
    }

    /**
     * Passes the stops to CirculationRemoteViewsService as JSON inside the adapter intent's data
     * URI. RemoteViewsService reuses a factory only for intents that compare equal, so a changed
     * stop list gets a new factory, while an unchanged one is refreshed through
     * notifyAppWidgetViewDataChanged.
     */
    private static void bindTrainStopList(Context context, RemoteViews remoteViews,
                                          AppWidgetManager appWidgetManager,
                                          int appWidgetId,
                                          ExtendedTrainSchedule extendedTrainSchedule) {
        final Intent intent = new Intent(context, CirculationRemoteViewsService.class);
        ArrayList<TrainStop> trainStops = extendedTrainSchedule.getTrainStops();
        final int nextTrainStopIndex = CirculationHelper.findFirstIndexToDisplay(trainStops);
        String trainStopJsonString = new Gson().toJson(trainStops);
        Uri data = new Uri.Builder()
                .appendQueryParameter("appwidget_trainstops_key", trainStopJsonString)
                .appendQueryParameter("appwidget_next_trainstop_index_key", String.valueOf(nextTrainStopIndex))
                .build();
        intent.setData(data);
        remoteViews.setRemoteAdapter(R.id.circu_widget_listview, intent);
        // An empty adapter shows the error text view in place of the list, even in the content
        // state.
        remoteViews.setEmptyView(R.id.circu_widget_listview, R.id.ciru_widget_error_textview);


        // refresh the train stop list of this widget
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.circu_widget_listview);
        // Scrolls to the row before the next stop so that the previous stop stays visible; for
        // example, next index 3 scrolls to row 2.
        remoteViews.setScrollPosition(R.id.circu_widget_listview, nextTrainStopIndex - 1);

        // The scroll is applied again after 1000 ms on the main looper, once the list has had time
        // to fill. partiallyUpdateAppWidget merges this single action into the current views
        // instead of replacing them.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                RemoteViews scrollViews = new RemoteViews(context.getPackageName(), R.layout.app_widget_circulation);
                scrollViews.setScrollPosition(R.id.circu_widget_listview, nextTrainStopIndex - 1);
                appWidgetManager.partiallyUpdateAppWidget(appWidgetId, scrollViews);
            }
        }, 1000);
    }
}
