/*
 * Supplies the rows of the widget's stop list. The factory rebuilds its stop list from the JSON in
 * the adapter intent's data URI on each onDataSetChanged. getViewAt then builds one row per stop:
 * timeline lines and icons through CirculationAppWidgetHelper, the name (struck through for
 * deleted stops), times, delay or status texts, warning details and an added or deleted label. The
 * outer service's events-helper singleton is shared by the factory.
 */
package com.quavinia.android.internal.wit.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.solsafen.core.ws.models.Event;
import com.solsafen.core.ws.models.EventType;
import com.solsafen.core.ws.models.TrainStop;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.CirculationHelper;
import com.quavinia.android.internal.wit.helpers.DateHelper;
import com.quavinia.android.internal.wit.helpers.ExtendedCirculationEventsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * app widget list view service, representing the train stops
 */

public class CirculationRemoteViewsService extends RemoteViewsService {


    /**
     * Shared singleton; the inner factory reads it for the per-stop added, deleted and cause
     * checks.
     */
    private ExtendedCirculationEventsHelper eventsHelper = ExtendedCirculationEventsHelper.getInstance();

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // A new factory per call, holding the application context and the intent whose data
        // carries the stops.
        return new CirculationRemoteViewsFactory(this.getApplicationContext(), intent);
    }

    /**
     * Non-static inner class, so it can reach the service's getString and eventsHelper.
     */
    private class CirculationRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

        private Context context;
        private Intent intent;
        /**
         * Null until a non-empty stop parameter has been parsed; getCount and getViewAt
         * dereference it.
         */
        private ArrayList<TrainStop> trainStops;

        public CirculationRemoteViewsFactory(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onDataSetChanged() {
            // Without data the previously parsed list is kept.
            if (intent.getData() == null) {
                return;
            }
            parseTrainStops(intent.getData());
        }

        /**
         * The TypeToken keeps the generic element type, so Gson builds TrainStop objects (in an
         * ArrayList) instead of maps. A missing or empty parameter leaves the current list
         * untouched.
         */
        private void parseTrainStops(Uri data) {
            String trainStopsStr = data.getQueryParameter("appwidget_trainstops_key");
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(trainStopsStr)) {
                Type trainStopType = new TypeToken<List<TrainStop>>() {
                }.getType();
                this.trainStops = gson.fromJson(trainStopsStr, trainStopType);
            }
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public int getCount() {
            return trainStops.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {

            RemoteViews mView = new RemoteViews(
                    this.context.getPackageName(),
                    R.layout.circulation_stop_widget);

            // set circulation steps vertical lines and icons
            CirculationAppWidgetHelper.handleIcons(trainStops, mView, position);

            // display circulation steps labels and times
            TrainStop currentItem = trainStops.get(position);
            // These flags feed the icon, strike-through, time formatting and added or deleted
            // checks below.
            boolean isFirst = position == 0;
            boolean isLast = position == trainStops.size() - 1;

            fillStopViews(mView, currentItem, isFirst, isLast);

            // display arrival & departure delays if any
            boolean hasDepartureDelay = setDelayText(true, mView, currentItem.getDepartureEvent());
            // Both delays are computed before testing, so each delay view always gets its
            // visibility set; joining the calls with || would skip the arrival call whenever
            // departure already had text.
            boolean hasArrivalDelay = setDelayText(false, mView, currentItem.getArrivalEvent());
            // the delays frame is visible only if there is something to display in it
            if (hasArrivalDelay || hasDepartureDelay) {
                mView.setViewVisibility(R.id.train_stop_delays_frame, View.VISIBLE);
            } else {
                mView.setViewVisibility(R.id.train_stop_delays_frame, View.GONE);
            }

            setWarningDetails(mView, currentItem);
            setAddedOrDeletedLabel(mView, currentItem, isFirst, isLast);

            return mView;
        }

        /**
         * An added stop takes precedence over a deleted one. A non-empty cause is appended after a
         * space, e.g. the additional-stop wording followed by " " and the cause.
         */
        private void setAddedOrDeletedLabel(RemoteViews mView,
                                            TrainStop trainStop, boolean isFirst,
                                            boolean isLast) {
            boolean isAdded = eventsHelper.isStopAdded(trainStop, isFirst, isLast);
            boolean isDeleted = eventsHelper.isStopDeleted(trainStop, isFirst, isLast);
            if (isAdded || isDeleted) {
                mView.setViewVisibility(R.id.added_or_deleted_stop, View.VISIBLE);
                int resId = isAdded ? R.string.circu_event_additional_stop : R.string.circu_event_deleted_stop;
                String addedOrDeletedText = getString(resId);
                if (!TextUtils.isEmpty(eventsHelper.getStopAdditionOrDeletionCause(trainStop))) {
                    addedOrDeletedText += " " + eventsHelper.getStopAdditionOrDeletionCause(trainStop);
                }
                mView.setTextViewText(R.id.added_or_deleted_stop, addedOrDeletedText);

            } else {
                mView.setViewVisibility(R.id.added_or_deleted_stop, View.GONE);
            }
        }

        private void setWarningDetails(RemoteViews mView, TrainStop trainStop) {
            CharSequence warningInfo = CirculationAppWidgetHelper.buildMessage(trainStop);
            if (!TextUtils.isEmpty(warningInfo)) {
                mView.setTextViewText(R.id.warning_details, warningInfo);
                mView.setViewVisibility(R.id.warning_details, View.VISIBLE);
            } else {
                mView.setViewVisibility(R.id.warning_details, View.GONE);
            }
        }

        /**
         * set the text describing the delay or status of the event
         *
         * @param departure true if it is for the departure else for arrival
         * @param remoteViews the item view
         * @param event the event having the delay
         * @return true if a text is displayed, false otherwise*/
        private boolean setDelayText(boolean departure, RemoteViews remoteViews, Event event) {
            // Only the first matching type applies, checked in order: late, detour, normal,
            // deleted. For example, a late event shows its delay formatted by DateHelper. A type
            // that matches none of these, or a null type, leaves the text empty and the view
            // hidden.
            String delayText = "";
            int resId = departure ? R.id.departure_delay : R.id.arrival_delay;

            // With no event the view is hidden and false is returned.
            if (event == null) {
                remoteViews.setViewVisibility(resId, View.GONE);
                return false;
            }

            EventType eventType = event.getType();
            if (eventType != null) {

                    if (eventType.isLate()) {
                        delayText = DateHelper.getFormattedTime(context,event.getDelay());
                    } else if (eventType.isDetour()) {
                        delayText = getString(R.string.circu_event_wording_detour);
                    } else if (eventType.isNormal()) {
                        delayText = getString(R.string.circu_event_wording_on_time);
                    } else if (eventType.isDeleted()) {
                        delayText = getString(R.string.circu_event_wording_delete);
                    }
            }

            boolean hasDelay = true;
            if (TextUtils.isEmpty(delayText)) {
                remoteViews.setViewVisibility(resId, View.GONE);
                hasDelay = false;
            } else {
                remoteViews.setTextViewText(resId, delayText);
                remoteViews.setViewVisibility(resId, View.VISIBLE);
            }
            return hasDelay;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null lets the list use its default loading row.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // Ids are row positions and are declared unstable, since the list is replaced as a
            // whole on each data change.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * The label's paint flags are set on both branches; setting 0 clears every flag, including
         * the strike-through. The first stop's arrival time and the last stop's departure time are
         * formatted with the flag set to true.
         */
        private void fillStopViews(RemoteViews parentView,
                                   TrainStop currentItem, boolean isFirst, boolean isLast) {
            parentView.setTextViewText(R.id.label,
                    currentItem.getName());

            if (eventsHelper.isStopDeleted(currentItem, isFirst, isLast)) {
                parentView.setInt(R.id.label, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                parentView.setInt(R.id.label, "setPaintFlags", 0);
            }

            String arrivalTime = CirculationHelper.getFormattedTime(currentItem.getArrivalDate(), isFirst);
            String departureTime = CirculationHelper.getFormattedTime(currentItem.getDepartureDate(), isLast);

            parentView.setTextViewText(R.id.arrival,
                    arrivalTime);
            parentView.setTextViewText(R.id.departure,
                    departureTime);
            parentView.setTextViewText(R.id.number,
                    currentItem.getNumber());
        }

    }
}
