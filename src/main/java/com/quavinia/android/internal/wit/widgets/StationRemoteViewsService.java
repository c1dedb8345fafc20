/*
 * Supplies the rows of the station widget's list. In onDataSetChanged the factory decodes the JSON
 * schedule list and the "de"/"ar" type from the URI query parameters of the intent
 * StationAppWidget built. getViewAt then builds one station_widget_circu_item row per
 * TrainScheduleTraffic. The departures flag derived from the type decides which station names are
 * shown and which colours and track views are used. Warnings for each row come from
 * StationCirculationEventsHelper and are added as nested small views.
 */
package com.quavinia.android.internal.wit.widgets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.content.ContextCompat;

import com.solsafen.core.ws.models.Event;
import com.solsafen.core.ws.models.EventType;
import com.solsafen.core.ws.models.TrainScheduleTraffic;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.StationCirculationEventsHelper;
import com.quavinia.android.internal.wit.model.EventDisplay;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StationRemoteViewsService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new RemoteViewsFactoryImpl(getApplicationContext(), intent);
    }

    /**
     * Holds state between onDataSetChanged and the getCount/getViewAt calls that follow it.
     * traffics stays null until a non-empty payload arrives, so getCount returns 0 until then.
     */
    private class RemoteViewsFactoryImpl implements RemoteViewsFactory {
        private Context context;
        private Intent intent;
        /**
         * Replaced as a whole on each refresh. If the new payload is empty, the previous list is
         * kept.
         */
        private ArrayList<TrainScheduleTraffic> traffics;
        private StationCirculationEventsHelper circulationEventsHelper = StationCirculationEventsHelper.getInstance();
        /**
         * True for type "de". It defaults to false (arrival styling) and keeps its previous value
         * when the type parameter is missing.
         */
        private boolean departures;

        private RemoteViewsFactoryImpl(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public int getCount() {
            return traffics == null ? 0 : traffics.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            // Each position gets a new row, so every bind step must set each view it controls, to
            // either visible or gone.
            RemoteViews views = new RemoteViews(context.getPackageName(),
                    R.layout.station_widget_circu_item);
            TrainScheduleTraffic traffic = traffics.get(position);
            bindTrafficInfo(views, traffic);
            bindTime(views, traffic);
            bindTrack(views, traffic.getTrack(), traffic.isEstimated());
            bindEventCause(views, traffic.getEvent());
            bindEvents(views, traffic);
            return views;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null makes the host use its default loading view.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id. With hasStableIds returning false, ids are not
            // expected to persist across refreshes.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public void onDataSetChanged() {
            // Without URI data nothing is reloaded and the previous rows stay.
            if (intent.getData() == null) {
                return;
            }
            loadSchedules(intent.getData());
            loadScheduleType(intent.getData());
        }

        private void loadSchedules(Uri data) {
            final String jsonSchedule = data.getQueryParameter("appwidget_schedules_key");
            final Gson gson = new Gson();
            if (!TextUtils.isEmpty(jsonSchedule)) {
                // The anonymous TypeToken subclass keeps the generic List type at runtime, so Gson
                // builds TrainScheduleTraffic elements instead of maps.
                final Type type = new TypeToken<List<TrainScheduleTraffic>>() {
                }.getType();
                traffics = gson.fromJson(jsonSchedule, type);
            }
        }

        private void loadScheduleType(Uri data) {
            final String type = data.getQueryParameter("appwidget_schedules_type_key");
            if (!TextUtils.isEmpty(type)) {
                // Any value other than "de", such as "ar", means arrivals.
                departures = type.equals("de");
            }
        }

        private void bindTime(RemoteViews views, TrainScheduleTraffic traffic) {
            int color = departures ? ContextCompat.getColor(context, R.color.departuresColor) :
                    ContextCompat.getColor(context, R.color.arrivalsColor);
            StationAppWidgetHelper.handleTime(context, views, traffic.getDate(),
                    R.id.station_shortcut_time, R.id.station_shortcut_day_difference, color);
        }

        private void bindTrafficInfo(RemoteViews views, TrainScheduleTraffic traffic) {
            bindStationNames(views, traffic);
            // Joins mode and number; for example, mode "BUS" and number "42" give "BUS - 42".
            views.setTextViewText(R.id.station_shortcut_number, traffic.getMode() + " - " + traffic.getNumber());
            views.setViewVisibility(R.id.widget_schedule_message, traffic.hasMessage() ? View.VISIBLE : View.GONE);
        }

        private void bindTrack(RemoteViews views, String trainTrack, boolean isTrackEstimated) {
            // The plain track view is the default target. All three track views are hidden first,
            // so at most one ends up visible, and none when the track is empty.
            int trackEstimatedId = R.id.station_shortcut_track;
            views.setViewVisibility(R.id.station_shortcut_track_arrival_estimate, View.GONE);
            views.setViewVisibility(R.id.station_shortcut_track_estimate, View.GONE);
            views.setViewVisibility(R.id.station_shortcut_track, View.GONE);
            if (!TextUtils.isEmpty(trainTrack)) {
                if (isTrackEstimated) {
                    // An estimated track goes to the estimate view for its direction, which is not
                    // recoloured here. A confirmed track uses the plain view tinted with the
                    // direction colour.
                    trackEstimatedId = departures ? R.id.station_shortcut_track_estimate : R.id.station_shortcut_track_arrival_estimate;
                } else {
                    int color = departures ? ContextCompat.getColor(context, R.color.departuresColor) :
                            ContextCompat.getColor(context, R.color.arrivalsColor);
                    views.setTextColor(R.id.station_shortcut_track, color);
                }
                views.setTextViewText(trackEstimatedId, trainTrack);
                views.setViewVisibility(trackEstimatedId, View.VISIBLE);
            }

        }

        private void bindEventCause(RemoteViews views, Event lastEvent) {
            if (lastEvent != null) {
                EventType eventType = lastEvent.getType();
                // Only a late event shows a cause line: late_message formatted with the event's
                // delay, plus a clock icon. Any other type, or a null type or event, hides the
                // line.
                if (eventType != null && eventType.isLate()) {
                    views.setTextViewText(R.id.station_shortcut_event_cause,
                            getString(R.string.late_message, lastEvent.getDelay())
                    );
                    views.setTextViewCompoundDrawables(R.id.station_shortcut_event_cause,
                            R.drawable.ic_clock, 0, 0, 0);
                    views.setViewVisibility(R.id.station_shortcut_event_cause, View.VISIBLE);
                } else {
                    views.setViewVisibility(R.id.station_shortcut_event_cause, View.GONE);
                }
            } else {
                views.setViewVisibility(R.id.station_shortcut_event_cause, View.GONE);
            }

        }

        private void bindStationNames(RemoteViews views, TrainScheduleTraffic traffic) {
            // Departures use destination and old destination; arrivals use origin and old origin.
            // For example, an old destination "A" and destination "B" show A as the visible
            // initial city and B as the effective city.
            String mainStation = departures ? traffic.getDestination() : traffic.getOrigin();
            String initialStation = departures ? traffic.getOldDestination() : traffic.getOldOrigin();
            if (!TextUtils.isEmpty(initialStation)) {
                views.setViewVisibility(R.id.station_shortcut_initial_city, View.VISIBLE);
                views.setTextViewText(R.id.station_shortcut_initial_city, initialStation);
            } else {
                views.setViewVisibility(R.id.station_shortcut_initial_city, View.GONE);
            }
            views.setTextViewText(R.id.station_shortcut_effective_city, mainStation);
        }

        private void bindEvents(RemoteViews views, TrainScheduleTraffic traffic) {
            List<EventDisplay> events = circulationEventsHelper.getWarnings(traffic);
            if (!events.isEmpty()) {
                // Existing children are cleared first, then one small view is added per warning,
                // in the order the helper returns them.
                views.removeAllViews(R.id.station_shortcut_events_list);
                views.setViewVisibility(R.id.station_shortcut_events_list, View.VISIBLE);
                for (EventDisplay eventDisplay : events) {
                    RemoteViews eventView = createEventView(eventDisplay);
                    views.addView(R.id.station_shortcut_events_list, eventView);
                }
            } else {
                views.removeAllViews(R.id.station_shortcut_events_list);
                views.setViewVisibility(R.id.station_shortcut_events_list, View.GONE);
            }
        }

        private RemoteViews createEventView(EventDisplay eventDisplay) {
            // The label gets a trailing period, and the icon is set as the left compound drawable.
            RemoteViews routeEventView = new RemoteViews(getPackageName(), R.layout.include_route_event_small);
            routeEventView.setTextViewText(R.id.event_name,
                    context.getString(eventDisplay.getLabelResId()) + ".");
            routeEventView.setTextViewCompoundDrawables(R.id.event_name, eventDisplay.getIconResId(), 0, 0, 0);
            return routeEventView;
        }
    }
}
