/*
 * Shows a train's stops as rows in a RecyclerView, one row per entry of a list that is shared with
 * the caller and refilled in place by updateTrainStops. Each row's holder uses the row's position
 * to decide whether the stop is the first (departure) or last (arrival) one. It passes that flag
 * and the stop to an events helper singleton, which answers whether the stop is late, added or
 * deleted. The answers drive the delay texts, the warning line, the strikethrough on the name and
 * the warning bar. Clicking a row reports its stop to the listener given at construction.
 */
package com.quavinia.android.internal.wit.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.Event;
import com.solsafen.core.ws.models.EventType;
import com.solsafen.core.ws.models.TrainStop;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.BoardingForbiddenHelper;
import com.quavinia.android.internal.wit.helpers.CirculationHelper;
import com.quavinia.android.internal.wit.helpers.DateHelper;
import com.quavinia.android.internal.wit.helpers.ExtendedCirculationEventsHelper;
import com.quavinia.android.internal.wit.interfaces.listeners.CirculationDetailsListener;

import java.util.ArrayList;

public class TrainStopAdapter extends RecyclerView.Adapter<TrainStopAdapter.TrainStopViewHolder> {

    /**
     * The same list object the constructor received; it is cleared and refilled in place, never
     * replaced.
     */
    private ArrayList<TrainStop> trainStops;
    /**
     * Passed on unchanged to CirculationHelper.setIconForStop and read nowhere else.
     */
    private int mode;
    private CirculationDetailsListener listener;

    /**
     * When non-empty, shown in every row in place of the stop's own number.
     */
    @Nullable
    private String codeMission;

    private ExtendedCirculationEventsHelper circulationEventsHelper = ExtendedCirculationEventsHelper.getInstance();

    public TrainStopAdapter(CirculationDetailsListener circulationDetailsListener, ArrayList<TrainStop> trainStops, int mode) {
        this.listener = circulationDetailsListener;
        this.trainStops = trainStops;
        this.mode = mode;

    }

    @Override
    public int getItemCount() {
        return trainStops.size();
    }

    /**
     * Does not notify the adapter, so rows already on screen change only when they are next bound.
     */
    public void setCodeMission(@Nullable String codeMission) {
        this.codeMission = codeMission;
    }

    /**
     * Clearing and then adding keeps the shared list object, and notifyDataSetChanged rebinds
     * every visible row.
     */
    public void updateTrainStops(ArrayList<TrainStop> trainStops) {
        this.trainStops.clear();
        this.trainStops.addAll(trainStops);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TrainStopViewHolder holder, int position) {
        TrainStop trainStop = trainStops.get(position);
        holder.bind(trainStop, position);
    }

    @Override
    public TrainStopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_stop, parent, false);
        return new TrainStopViewHolder(view);
    }

    /**
     * Not static, so it reads the adapter's trainStops, mode, codeMission and listener directly.
     */
    class TrainStopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.label)
        TextView label;

        @BindView(R.id.arrival)
        TextView arrivalTime;

        @BindView(R.id.departure)
        TextView departureTime;

        @BindView(R.id.departure_delay)
        TextView departureDelay;

        @BindView(R.id.arrival_delay)
        TextView arrivalDelay;

        @BindView(R.id.added_or_deleted_stop)
        TextView addedOrDeletedStop;

        @BindView(R.id.warning_details)
        TextView warningDetails;

        @BindView(R.id.real_delay_arrival)
        TextView realDelayArrival;

        @BindView(R.id.real_delay_departure)
        TextView realDelayDeparture;

        @BindView(R.id.number)
        TextView number;

        @BindView(R.id.forbiddenIndicator)
        TextView forbiddenIndicator;

        @BindView(R.id.delay_bar)
        View warningBar;

        @BindView(R.id.icon_bottom_view)
        View lowerIcon;

        @BindView(R.id.trainstop_upper_ic)
        View upperIcon;

        @BindView(R.id.clickable_view)
        View clickableView;

        @BindView(R.id.icon)
        ImageView icon;

        TrainStopViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Null-safe: a missing event or type counts as not late.
         */
        private boolean isLateEvent(Event event) {
            return null != event && null != event.getType() && event.getType().isLate();
        }

        /**
         * The icon is chosen even when the text is empty and the view hidden, so the view always
         * carries the icon that matches the current stop.
         */
        private void showWarningDetails(TrainStop trainStop, boolean isDeparture, boolean isArrival) {
            String warningDetailsText = warningText(trainStop, isDeparture, isArrival);
            warningDetails.setText(warningDetailsText);

            if (TextUtils.isEmpty(warningDetails.getText())) {
                warningDetails.setVisibility(View.GONE);
            } else {
                warningDetails.setSelected(true);
                warningDetails.setVisibility(View.VISIBLE);
            }

            int drawableResGauche;

            if (circulationEventsHelper.isStopLate(trainStop, isDeparture, isArrival)) {
                drawableResGauche = R.drawable.ic_clock;
            } else {
                drawableResGauche = R.drawable.ico_warning_triangle;
            }

            warningDetails.setCompoundDrawablesWithIntrinsicBounds(drawableResGauche, 0, 0, 0);
        }

        /**
         * Delay texts, the added/deleted line, the warning line and the bar are each reset or set
         * on every call. A reused holder therefore keeps nothing from the stop it showed before.
         */
        private void bindEvents(TrainStop trainstop, boolean isDeparture, boolean isArrival) {
            Event arrivalEvent = trainstop.getArrivalEvent();
            Event departureEvent = trainstop.getDepartureEvent();

            bindDelays(arrivalEvent, true);
            bindDelays(departureEvent, false);
            showAddedOrDeletedStop(trainstop, isDeparture, isArrival);
            showWarningDetails(trainstop, isDeparture, isArrival);
            updateWarningBar(arrivalEvent, departureEvent);

            // Adding strikethrough to deleted stops
            if (circulationEventsHelper.isStopDeleted(trainstop, isDeparture, isArrival)) {
                // The flag is cleared explicitly in the other branch, because a recycled label may
                // still carry it.
                label.setPaintFlags(label.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                label.setPaintFlags(label.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }
        }

        /**
         * With 5 stops, position 0 gets isDeparture true and position 4 gets isArrival true. A
         * one-stop list sets both flags for its only row. The same two tests pick the flag passed
         * when formatting arrival and departure times.
         */
        public void bind(final TrainStop trainStop, int position) {
            CirculationHelper.setIconForStop(icon, upperIcon, lowerIcon, trainStops, position, mode);

            bindEvents(trainStop, position == 0, position == (trainStops.size() - 1));

            label.setText(trainStop.getName());
            number.setText(TextUtils.isEmpty(codeMission)?trainStop.getNumber():codeMission);
            showForbiddenIndicator(trainStop);

            String tmpArrival = CirculationHelper.getFormattedTime(trainStop.getArrivalDate(), position == 0);
            String tmpDeparture = CirculationHelper.getFormattedTime(trainStop.getDepartureDate(), position == (trainStops.size() - 1));

            arrivalTime.setText(tmpArrival);
            departureTime.setText(tmpDeparture);

            // A new listener is attached on each bind and captures this call's stop, so a click
            // always reports the stop currently shown.
            clickableView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTrainStopSelected(trainStop);
                }
            });
        }

        /**
         * If the helper reports both added and deleted, the added wording wins. The text is that
         * wording, a space, and then the addition/deletion cause, or the departure/arrival cause
         * when that one is empty.
         */
        private void showAddedOrDeletedStop(TrainStop trainStop, boolean isDeparture, boolean isArrival) {
            boolean isStopAdded = circulationEventsHelper.isStopAdded(trainStop, isDeparture, isArrival);
            boolean isStopDeleted = circulationEventsHelper.isStopDeleted(trainStop, isDeparture, isArrival);

            if (!isStopAdded && !isStopDeleted) {
                addedOrDeletedStop.setVisibility(View.GONE);
            } else {

                int addedOrDeletedId = isStopAdded ? R.string.circu_event_additional_stop : R.string.circu_event_deleted_stop;
                addedOrDeletedStop.setVisibility(View.VISIBLE);
                String cause = itemView.getResources().getString(addedOrDeletedId);

                String details = "";
                if (!TextUtils.isEmpty(circulationEventsHelper.getStopAdditionOrDeletionCause(trainStop))) {
                    details = cause + " " + circulationEventsHelper.getStopAdditionOrDeletionCause(trainStop);
                } else {
                    details = cause + " " + circulationEventsHelper.getStopDepartureOrArrivalCause(trainStop);
                }

                addedOrDeletedStop.setText(details);
            }
        }

        private void showForbiddenIndicator(TrainStop stop) {
            // A resource id of 0 means no boarding or disembarking restriction, and the indicator
            // is hidden.
            int resId = BoardingForbiddenHelper.getStringRes(stop.isBoardingForbidden(), stop.isDisembarkForbidden());
            if (resId != 0) {
                forbiddenIndicator.setVisibility(View.VISIBLE);
                forbiddenIndicator.setText(resId);
            } else
                forbiddenIndicator.setVisibility(View.GONE);
        }

        /**
         * Returns empty for a deleted stop, which hides the warning line. Otherwise it joins the
         * arrival and departure details. For example, arrival "A" with departure "B" gives "A B",
         * an empty arrival with departure "B" gives "B", and two identical values give one copy.
         */
        private String warningText(TrainStop trainStop, boolean isDeparture, boolean isArrival) {
            if (circulationEventsHelper.isStopDeleted(trainStop, isDeparture, isArrival))
                return "";

            String warningText = "";
            warningText += eventDetails(trainStop.getArrivalEvent());
            String departure = eventDetails(trainStop.getDepartureEvent());

            // Identical arrival and departure details are shown only once
            if (!warningText.equals(departure)) {
                if (!warningText.isEmpty()) {
                    warningText += " ";
                }
                warningText += departure;
            }

            return warningText;
        }

        /**
         * A null event or null details yields an empty string, so the caller can compare and
         * concatenate without null checks.
         */
        private String eventDetails(Event event) {
            String eventDetailsString = "";
            if (null != event) {
                eventDetailsString += (null != event.getDetails() ? event.getDetails() : "");
            }
            return eventDetailsString;
        }

        /**
         * The bar and the swipe behaviour depend only on the late flag of either event. Detour or
         * deleted types do not trigger them.
         */
        private void updateWarningBar(Event arrivalEvent, Event departureEvent) {
            boolean isWarningStop = isLateEvent(arrivalEvent) || isLateEvent(departureEvent);
            CirculationHelper.bindSwipeForDelay(isWarningStop, clickableView, itemView.findViewById(R.id.secret_delay));
            warningBar.setVisibility(isWarningStop ? View.VISIBLE : View.GONE);
        }

        /**
         * Serves both sides: the flag picks the arrival or departure pair of TextViews, so one
         * routine fills both columns the same way.
         */
        private void bindDelays(Event event, boolean isForArrival) {
            TextView theDelay = isForArrival ? arrivalDelay : departureDelay;
            TextView realDelay = isForArrival ? realDelayArrival : realDelayDeparture;

            // Both texts are reset first because the holder may be reused. A null event or an
            // unhandled type then leaves them empty, and they are hidden.
            theDelay.setText("");
            realDelay.setText("");

            if (null == event) {
                theDelay.setVisibility(View.GONE);
                realDelay.setVisibility(View.GONE);
                return;
            }

            EventType type = event.getType();
            if (null != type) {
                // Late is tested first, so a type answering true to several checks shows the
                // delay. Only the late case fills the second text, with the internal delay in
                // minutes.
                if (type.isLate()) {
                    Context ctx = itemView.getContext();
                    theDelay.setText(DateHelper.getFormattedTime(ctx, event.getDelay()));
                    realDelay.setText(ctx.getString(R.string.minutes_format, event.getInternalDelay()));
                } else if (type.isDetour()) {
                    theDelay.setText(R.string.circu_event_wording_detour);
                } else if (type.isNormal()) {
                    theDelay.setText(R.string.circu_event_wording_on_time);
                } else if (type.isDeleted()) {
                    theDelay.setText(R.string.circu_event_wording_delete);
                }
            }

            //Hide empty text views
            if (TextUtils.isEmpty(theDelay.getText())) {
                theDelay.setVisibility(View.GONE);
            } else {
                theDelay.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(realDelay.getText())) {
                realDelay.setVisibility(View.GONE);
            } else {
                realDelay.setVisibility(View.VISIBLE);
            }
        }
    }

}
