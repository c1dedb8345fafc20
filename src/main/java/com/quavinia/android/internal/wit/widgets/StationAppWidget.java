/*
 * Drives the station home-screen widget, where each render builds a new app_widget_station
 * RemoteViews set to one of three states: loading, list or error. onUpdate and the refresh
 * broadcast show the loading state and start UpdateStationWidgetService. That service later calls
 * updateWsContent or updateWithWsError with the fetch result. Every render rebinds the title,
 * subtitle and both click targets from SharedPrefHelper storage keyed by widget id, and onDeleted
 * clears that storage. StationRemoteViewsService fills the list from schedules serialized into the
 * adapter intent's URI.
 */
package com.quavinia.android.internal.wit.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.IntRange;
import androidx.core.content.ContextCompat;

import com.solsafen.core.ws.responses.StationScheduleResponse;
import com.google.gson.Gson;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;

public class StationAppWidget extends AppWidgetProvider {

    /**
     * Binds what every state shares: the stored title and subtitle, a background tap that opens
     * WidgetClickDispatcherActivity with the station extras, and a refresh button that broadcasts
     * ACTION_APPWIDGET_UPDATE back to this provider. Each AppWidgetManager.updateAppWidget call
     * with a full RemoteViews replaces the widget's layout, so every render path calls this on its
     * new views.
     */
    private static void bindCommonViews(Context context, int appWidgetId, RemoteViews views) {
        views.setTextViewText(R.id.station_shortcut_title, SharedPrefHelper.getAppWidgetTitle(context, appWidgetId));
        views.setTextViewText(R.id.station_shortcut_subtitle, SharedPrefHelper.getAppWidgetSubtitle(context, appWidgetId));
        final Intent clickOpenAppIntent = new Intent(context, WidgetClickDispatcherActivity.class);
        // false sends the dispatcher to station details and makes it set the station universe.
        clickOpenAppIntent.putExtra("extra_is_circulation_key", false);
        clickOpenAppIntent.putExtra("item_name_key", SharedPrefHelper.getAppWidgetTitle(context, appWidgetId));
        clickOpenAppIntent.putExtra("item_id_key", SharedPrefHelper.getAppWidgetItemId(context, appWidgetId));
        // The tab is "de" when the stored subtitle matches the departures label, otherwise "ar".
        clickOpenAppIntent.putExtra("station_tab_key", StationAppWidgetHelper.getTypeFromSharedPref(context, appWidgetId));
        // Distinct data per widget keeps each widget's PendingIntent separate
        clickOpenAppIntent.setData(Uri.parse("appwidgetId:" + appWidgetId));
        final PendingIntent piOpenApp = PendingIntent.getActivity(context, 0, clickOpenAppIntent, 0);
        views.setOnClickPendingIntent(R.id.shortcut_background, piOpenApp);
        // This broadcast carries no widget-id extras, so onReceive handles it by resetting every
        // instance of this provider.
        final Intent configureAppWidgetIntent = new Intent(context, StationAppWidget.class);
        configureAppWidgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // All instances build the same refresh intent, so they share one PendingIntent, and any
        // widget's refresh button refreshes them all.
        final PendingIntent piConfigureApp = PendingIntent.getBroadcast(context, 0, configureAppWidgetIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        views.setOnClickPendingIntent(R.id.station_shortcut_refresh, piConfigureApp);
    }

    /**
     * Renders one widget in the loading state, then starts the service, which fetches every
     * configured station widget, not just this one.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget_station);
        setVisibleState(views, 0);
        bindCommonViews(context, appWidgetId, views);
        appWidgetManager.updateAppWidget(appWidgetId, views);
        startUpdateService(context);
    }

    /**
     * Shows the error text and hides the list and progress bar, and starts nothing. The widget
     * stays in this state until the next update or refresh.
     */
    public static void updateWithWsError(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget_station);
        setVisibleState(views, 2);
        bindCommonViews(context, appWidgetId, views);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Success path: shows the list, hands the schedules to the remote adapter and sets the message
     * badge. type is the value the service reads back from the request URL, for example "de", and
     * the list rows use it for departure or arrival styling.
     */
    public static void updateWsContent(Context context, AppWidgetManager appWidgetManager, int appWidgetId,
                                       StationScheduleResponse schedulesResponse, String type) {
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget_station);
        setVisibleState(views, 1);
        bindCommonViews(context, appWidgetId, views);
        bindRemoteAdapter(context, views, appWidgetManager, appWidgetId, schedulesResponse, type);
        updateMessageBadge(views, schedulesResponse);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // Widgets with no stored title are skipped; configured ones show their title and the
            // loading state until the fetch result binds them.
            if (!SharedPrefHelper.getAppWidgetTitle(context, appWidgetId).isEmpty()) {
                final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget_station);
                setVisibleState(views, 0);
                bindCommonViews(context, appWidgetId, views);
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }
        }
        // Starts once after the loop, however many widgets were skipped, because the service reads
        // all widget ids itself.
        startUpdateService(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // Removes the stored info for each deleted id. The update service ignores ids whose
            // stored item id is empty.
            SharedPrefHelper.removeAppWidgetInfos(context, appWidgetId);
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // super runs first, so a system update broadcast that carries widget ids reaches onUpdate.
        // The refresh button's broadcast carries none and is handled below.
        super.onReceive(context, intent);
        if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget_station);
            // Only the loading state is applied, to every instance through the provider's
            // ComponentName. The fetch result later rebinds each widget fully.
            setVisibleState(views, 0);
            appWidgetManager.updateAppWidget(new ComponentName(context.getPackageName(), StationAppWidget.class.getName()), views);
            startUpdateService(context);
        }
    }

    private static void startUpdateService(Context context) {
        // On Android 8 and later this calls startForegroundService, which requires the service to
        // call startForeground promptly. Earlier versions use plain startService.
        ContextCompat.startForegroundService(context, new Intent(context, UpdateStationWidgetService.class));
    }

    private static void bindRemoteAdapter(Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId,
                                          StationScheduleResponse schedulesResponse, String type) {

        final Intent intent = new Intent(context, StationRemoteViewsService.class);
        // The schedule list travels as JSON in a URI query parameter because the list service only
        // gets this intent. StationRemoteViewsService reads the same two keys back in
        // onDataSetChanged.
        final String scheduleString = new Gson().toJson(schedulesResponse.getSchedules());
        final Uri.Builder builder = new Uri.Builder();
        builder.appendQueryParameter("appwidget_schedules_key", scheduleString);
        builder.appendQueryParameter("appwidget_schedules_type_key", type);
        intent.setData(builder.build());
        views.setRemoteAdapter(R.id.station_widget_listview, intent);
        // When the adapter reports zero rows, the error text view is shown in place of the list.
        views.setEmptyView(R.id.station_widget_listview, R.id.station_widget_error_textview);
        // Triggers the factory's onDataSetChanged, so the rows are rebuilt from the new intent
        // data.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.station_widget_listview);
    }

    private static void updateMessageBadge(RemoteViews views, StationScheduleResponse schedulesResponse) {
        // The badge shows the message count; for example, 3 messages show "3". With no messages
        // the whole messages view is hidden.
        if (!schedulesResponse.getMessages().isEmpty()) {
            views.setTextViewText(R.id.message_pastille, Integer.toString(schedulesResponse.getMessages().size()));
            views.setViewVisibility(R.id.station_shortcut_messages, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.station_shortcut_messages, View.GONE);
        }
    }

    /**
     * 0 shows the progress bar, 1 the list, 2 the error text.
     */
    private static void setVisibleState(RemoteViews views, @IntRange(from = 0, to = 2) int state) {
        // Exactly one of the three views stays visible for each state value from 0 to 2.
        views.setViewVisibility(R.id.station_widget_progressbar,
                state == 0 ? View.VISIBLE : View.GONE);
        views.setViewVisibility(R.id.station_widget_listview,
                state == 1 ? View.VISIBLE : View.GONE);
        views.setViewVisibility(R.id.station_widget_error_textview,
                state == 2 ? View.VISIBLE : View.GONE);
    }
}
