/*
 * Shows a station's departures or arrivals as rows in a RecyclerView. The adapter holds a copy of
 * the traffic list, the schedule type and an accent color resolved from that type.
 * onCreateViewHolder inflates item_regular_schedule, and onBindViewHolder hands the traffic at
 * each position to ViewHolder.bind. bind fills time, mode, brand, line, number, cities, status,
 * restrictions, track, delay and warnings, and installs a click that opens circulation details.
 * Holders read the adapter's scheduleType, accentColor, stationCode and stationView directly, so
 * updateList changes how every row is drawn on the next refresh.
 */
package com.quavinia.android.internal.wit.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.CommercialStatus;
import com.solsafen.core.ws.models.Event;
import com.solsafen.core.ws.models.EventType;
import com.solsafen.core.ws.models.TrainScheduleTraffic;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.BoardingForbiddenHelper;
import com.quavinia.android.internal.wit.helpers.CirculationHelper;
import com.quavinia.android.internal.wit.helpers.DateHelper;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.helpers.StationCirculationEventsHelper;
import com.quavinia.android.internal.wit.helpers.StationHelper;
import com.quavinia.android.internal.wit.interfaces.views.StationView;
import com.quavinia.android.internal.wit.model.EventDisplay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {

    /**
     * Schedule type values. applyList picks the accent color from them, and holders use them to
     * choose origin or destination and whether a commercial status may show. Any other value gets
     * the default text color.
     */
    public static final int DEPARTURE = 7;
    public static final int ARRIVAL = 8;
    /**
     * Replaced by a new copy whenever applyList receives a non-null list, so later edits to the
     * caller's list do not reach the adapter.
     */
    private List<TrainScheduleTraffic> traffics = new ArrayList<>();
    private int scheduleType;
    private String stationCode;
    private StationCirculationEventsHelper circulationEventsHelper;
    @ColorInt
    private int accentColor;
    StationView stationView;

    /**
     * applyList runs before stationView and stationCode are assigned; this works only because it
     * reads neither and, with update false, sends no refresh. The context comes from the
     * StationView argument, so that argument must not be null.
     */
    public ScheduleAdapter(StationView StationView, List<TrainScheduleTraffic> trafficList, int scheduleType, String stationCode) {
        circulationEventsHelper = StationCirculationEventsHelper.getInstance();
        applyList(StationView.getCurrentContext(), trafficList, scheduleType, false);
        this.stationView = StationView;
        this.stationCode = stationCode;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.schedule_real_delay)
        TextView mRealDelay;
        @BindView(R.id.warning_bar)
        View mWarningBar;
        @BindView(R.id.schedule_message)
        View mMessagesView;
        @BindView(R.id.schedule_time)
        TextView mTime;
        @BindView(R.id.schedule_day_difference)
        TextView mDayDifference;
        @BindView(R.id.schedule_initial_city)
        TextView mInitialCity;
        @BindView(R.id.schedule_effective_city)
        TextView mEffectiveCity;
        @BindView(R.id.schedule_commercial_status)
        TextView mCommercialStatus;
        @BindView(R.id.forbiddenIndicator)
        TextView forbiddenIndicator;
        @BindView(R.id.schedule_id)
        TextView mId;
        @BindView(R.id.schedule_brand)
        TextView mBrand;
        @BindView(R.id.schedule_line)
        TextView mLine;
        @BindView(R.id.schedule_number)
        TextView mNumber;
        @BindView(R.id.schedule_track)
        TextView mTrack;
        @BindView(R.id.schedule_event_layout)
        LinearLayout mDelayEventLayout;
        @BindView(R.id.schedule_event_delay)
        TextView mEventDelay;
        @BindView(R.id.schedule_event_cause)
        TextView mEventCause;
        @BindView(R.id.schedule_details_arrow)
        ImageView mNextArrow;
        @BindView(R.id.clickable_view)
        View mUpperView;

        /**
         * Captured once from the line view's style as inflated, so bind can restore it before
         * applying per-line colors. Without this, a recycled row would keep the colors of the line
         * it showed before.
         */
        private final ColorStateList mLineTextColors;
        private final Drawable mLineBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mLineTextColors = mLine.getTextColors();
            mLineBackground = mLine.getBackground();
        }

        private void bindCities(TrainScheduleTraffic trainScheduleTraffic) {
            // For arrivals the row names where the train comes from, otherwise where it goes. The
            // old value is only shown when it is non-empty.
            String actualStationCity = (scheduleType == ARRIVAL) ? trainScheduleTraffic.getOrigin() : trainScheduleTraffic.getDestination();
            String initialStationCity = (scheduleType == ARRIVAL) ? trainScheduleTraffic.getOldOrigin() : trainScheduleTraffic.getOldDestination();
            // The initial city appears only when a previous city exists; an empty or null value
            // hides the view.
            if (!TextUtils.isEmpty(initialStationCity)) {
                mInitialCity.setVisibility(View.VISIBLE);
                mInitialCity.setText(initialStationCity);
            } else {
                mInitialCity.setVisibility(View.GONE);
            }
            mEffectiveCity.setText(actualStationCity);
        }

        private void bindCommercialStatus(TrainScheduleTraffic trainScheduleTraffic) {
            CommercialStatus commercialStatus = trainScheduleTraffic.getCommercialStatus();
            // Shown only for departures that carry a status; arrivals always hide it.
            if (scheduleType == DEPARTURE && commercialStatus != null) {
                mCommercialStatus.setVisibility(View.VISIBLE);
                mCommercialStatus.setText(commercialStatus.getStatusLabel());
            } else {
                mCommercialStatus.setVisibility(View.GONE);
            }
        }

        private void bindForbiddenIndicator(TrainScheduleTraffic trainScheduleTraffic) {
            // A result of 0 from the helper means no string applies, so the indicator is hidden.
            final int stringRes = BoardingForbiddenHelper.getStringRes(trainScheduleTraffic.isBoardingForbidden(), trainScheduleTraffic.isDisembarkForbidden());
            if (stringRes != 0) {
                forbiddenIndicator.setVisibility(View.VISIBLE);
                forbiddenIndicator.setText(stringRes);
            } else {
                forbiddenIndicator.setVisibility(View.GONE);
            }
        }

        public void bind(final TrainScheduleTraffic trainScheduleTraffic) {

            // Context taken from a bound view; the click listener keeps it to start the details
            // screen.
            final Context context = mTrack.getContext();
            // bindEventDelay fills the delay views and returns whether the train is late. That
            // flag, the upper view and the hidden delay view are then passed to the swipe helper.
            CirculationHelper.bindSwipeForDelay(bindEventDelay(context, trainScheduleTraffic.getEvent()),
                    mUpperView,
                    itemView.findViewById(R.id.schedule_secret_delay));

            final String time = trainScheduleTraffic.getDate();
            StationHelper.handleTime(context, time, mTime, mDayDifference, accentColor);
            mId.setText(trainScheduleTraffic.getMode());

            // Brand and line are hidden at the start of every bind, so a recycled row never shows
            // another train's values. Only a mode containing "TER" can make them visible again.
            mBrand.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            if (null != trainScheduleTraffic.getMode() && trainScheduleTraffic.getMode().contains("TER")) {
                // When a brand label or a line code exists, " -" is appended after the mode, so a
                // mode "TER" becomes "TER -".
                if ((null != trainScheduleTraffic.getCompany() && !TextUtils.isEmpty(trainScheduleTraffic.getCompany().getBrandLabel()))
                        || (null != trainScheduleTraffic.getLine() && !TextUtils.isEmpty(trainScheduleTraffic.getLine().getCode()))) {
                    mId.setText(mId.getText() + " -");
                    // The brand view is shown whenever a company exists, even when only the line
                    // code passed the test above.
                    if (null != trainScheduleTraffic.getCompany()) {
                        mBrand.setText(trainScheduleTraffic.getCompany().getBrandLabel());
                        mBrand.setVisibility(View.VISIBLE);
                    }
                }
                if (null != trainScheduleTraffic.getLine()) {
                    // The saved style is restored first, then each optional color from the model
                    // overrides it. Color.parseColor throws IllegalArgumentException for a string
                    // it cannot parse.
                    mLine.setTextColor(mLineTextColors);
                    mLine.setBackground(mLineBackground);
                    if (!TextUtils.isEmpty(trainScheduleTraffic.getLine().getCode()))
                        mLine.setText(trainScheduleTraffic.getLine().getCode());
                    else
                        mLine.setText(null);
                    if (trainScheduleTraffic.getLine().getColor() != null) {
                        if (!TextUtils.isEmpty(trainScheduleTraffic.getLine().getColor().getColorText())) {
                            mLine.setTextColor(Color.parseColor(trainScheduleTraffic.getLine().getColor().getColorText()));
                        }
                        if (!TextUtils.isEmpty(trainScheduleTraffic.getLine().getColor().getBackgroundColorText())) {
                            mLine.setBackgroundColor(Color.parseColor(trainScheduleTraffic.getLine().getColor().getBackgroundColorText()));
                        }
                    }
                    // The line view is shown whenever a line object exists, even when its code is
                    // empty and the text was cleared.
                    mLine.setVisibility(View.VISIBLE);
                }
            }

            // A non-empty mission code replaces the number. Otherwise the number gets a "- "
            // prefix only when mId already has text, so number "123" shows as "- 123" after a mode
            // but as "123" when the mode is null or empty.
            if (!TextUtils.isEmpty(trainScheduleTraffic.getCodeMission())) {
                mNumber.setText(trainScheduleTraffic.getCodeMission());
            } else {
                if (TextUtils.isEmpty(mId.getText().toString())) {
                    mNumber.setText(trainScheduleTraffic.getNumber());
                } else {
                    mNumber.setText("- " + trainScheduleTraffic.getNumber());
                }
            }

            bindCities(trainScheduleTraffic);

            bindCommercialStatus(trainScheduleTraffic);

            bindForbiddenIndicator(trainScheduleTraffic);

            mMessagesView.setVisibility(trainScheduleTraffic.hasMessage() ? View.VISIBLE : View.GONE);

            StationHelper.handleTrack(context, mTrack, trainScheduleTraffic, accentColor);

            mNextArrow.setColorFilter(accentColor);


            // Both values are computed once per bind from the same date string given to handleTime
            // and captured by the listener. A positive day difference sends an explicit date:
            // Calendar.MONTH counts from zero, hence the +1, so a train on 5 March sends 5, 3 and
            // the year.
            final long dayDifference = StationHelper.getDayDifferenceForDeparture(time);
            final Calendar calendar = DateHelper.getCalendarFromString("yyyy-MM-dd'T'HH:mm:ss.SSSz", time);

            mUpperView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dayDifference > 0) {
                        NavigationHelper.startCirculationDetailsActivityWithoutHistoryAndDate(context,
                                trainScheduleTraffic.getNumber(),
                                trainScheduleTraffic.getCode(),
                                stationCode,
                                calendar.get(Calendar.DAY_OF_MONTH),
                                calendar.get(Calendar.MONTH) + 1,
                                calendar.get(Calendar.YEAR));
                    } else {
                        NavigationHelper.startCirculationDetailsActivityWithoutHistory(context,
                                trainScheduleTraffic.getNumber(),
                                trainScheduleTraffic.getCode(),
                                stationCode);
                    }
                    // Tagged after either navigation branch, with the train number as its label.
                    stationView.tagEvent("gares", "details_circulation", trainScheduleTraffic.getNumber());
                }
            });

            // Runs last; it reads the events list from itemView rather than a bound field.
            bindWarnings(itemView, trainScheduleTraffic);
        }

        private void bindWarnings(View itemView, TrainScheduleTraffic trainScheduleTraffic) {
            // The helper's result must not be null, since isEmpty is called on it directly.
            List<EventDisplay> warnings = circulationEventsHelper.getWarnings(trainScheduleTraffic);
            if (!warnings.isEmpty()) {
                Context context = itemView.getContext();
                LinearLayout eventsLayout = (LinearLayout) itemView.findViewById(R.id.schedule_events_list);
                // Clearing first keeps a recycled row from repeating warnings of an earlier
                // binding. With no warning the list is hidden.
                eventsLayout.removeAllViews();
                eventsLayout.setVisibility(View.VISIBLE);
                for (EventDisplay warning : warnings) {
                    eventsLayout.addView(createWarningView(context, warning));
                }
            } else {
                itemView.findViewById(R.id.schedule_events_list).setVisibility(View.GONE);
            }
        }

        private View createWarningView(Context context, EventDisplay eventDisplay) {
            // Inflated without a parent, so each warning row is attached only by addView below.
            View view = LayoutInflater.from(context).inflate(R.layout.include_route_event_small, null);
            TextView eventName = (TextView) view.findViewById(R.id.event_name);
            // Each warning reads as its label followed by a period, with its icon drawn to the
            // left at the drawable's intrinsic size.
            eventName.setText(context.getString(eventDisplay.getLabelResId()) + ".");
            eventName.setCompoundDrawablesWithIntrinsicBounds(view.getResources().getDrawable(eventDisplay.getIconResId()), null, null, null);

            return view;
        }

        /**
         * Only a late event fills the delay texts: a delay of 0 gives the message without details,
         * while a delay of 5 formats late_message with 5. A non-late event still sets the cause,
         * but the final visibility lines hide the layout again. An INVISIBLE warning bar keeps its
         * space in the row, unlike GONE.
         */
        private boolean bindEventDelay(Context context, Event event) {
            boolean isLate = false;
            if (event != null && event.getType() != null) {
                EventType eventType = event.getType();
                isLate = eventType.isLate();
                String delay = null;

                if (isLate) {
                    delay = event.getDelay() == 0 ? context.getString(R.string.late_message_no_details)
                            : context.getString(R.string.late_message, event.getDelay());
                    mRealDelay.setText(context.getString(R.string.real_delay, event.getInternalDelay()));
                    mEventDelay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock, 0, 0, 0);
                }

                mEventDelay.setText(delay);
                mDelayEventLayout.setVisibility(View.VISIBLE);

                String cause = (event.getDetails() == null) ? "" : event.getDetails();
                mEventCause.setText(cause);
                mEventCause.setSelected(true);
            }
            mDelayEventLayout.setVisibility(isLate ? View.VISIBLE : View.GONE);
            mWarningBar.setVisibility(isLate ? View.VISIBLE : View.INVISIBLE);
            return isLate;
        }
    }

    /**
     * Empties the rows and refreshes the whole list.
     */
    public void clearList() {
        traffics.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return traffics.size();
    }

    public void updateList(Context context, List<TrainScheduleTraffic> trafficList, int scheduleType) {
        applyList(context, trafficList, scheduleType, true);
    }

    /**
     * Clearing first means a null trafficList leaves the adapter with zero rows. The accent color
     * follows the new type even when the list does not change.
     */
    private void applyList(Context context, List<TrainScheduleTraffic> trafficList, int scheduleType, boolean update) {
        traffics.clear();
        if (null != trafficList) {
            traffics = new ArrayList<>(trafficList);
        }
        this.scheduleType = scheduleType;
        if (scheduleType == DEPARTURE) {
            accentColor = ContextCompat.getColor(context, R.color.departuresColor);
        } else if (scheduleType == ARRIVAL) {
            accentColor = ContextCompat.getColor(context, R.color.arrivalsColor);
        } else {
            accentColor = ContextCompat.getColor(context, R.color.mainTextColorOnWhite);
        }

        // The constructor passes false; updateList passes true so every row is rebound with the
        // new data, type and color.
        if (update) {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TrainScheduleTraffic trainScheduleTraffic = traffics.get(position);
        holder.bind(trainScheduleTraffic);
    }

    @Override
    public ScheduleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_regular_schedule, parent, false);
        return new ViewHolder(itemView);
    }

}
