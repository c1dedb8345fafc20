/*
 * Renders a large station shortcut card with up to three upcoming trains from a station schedule.
 * setDataOnBind runs first: it fills the title and subtitle, stores the shortcut's direction in
 * isDeparture and shows the progress bar. Later, updateDataWithWSResponse swaps the spinner for an
 * error text, an empty text, or the train rows, and handleError shows the error text. Each row is
 * filled by bindCirculation, which calls bindEventCause, showEvents and bindCities and reads
 * isDeparture. So the direction used for a row's colour and cities is the one from the latest
 * setDataOnBind call.
 */
package com.quavinia.android.internal.wit.viewholders.shortcuts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.Event;
import com.solsafen.core.ws.models.EventType;
import com.solsafen.core.ws.models.Message;
import com.solsafen.core.ws.models.TrainScheduleTraffic;
import com.solsafen.core.ws.responses.StationScheduleResponse;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.helpers.ShortcutHelper;
import com.quavinia.android.internal.wit.helpers.StationCirculationEventsHelper;
import com.quavinia.android.internal.wit.helpers.StationHelper;
import com.quavinia.android.internal.wit.interfaces.views.HomeView;
import com.quavinia.android.internal.wit.model.EventDisplay;
import com.quavinia.android.internal.wit.model.db.ShortcutDbObject;

import java.util.ArrayList;
import java.util.List;

public class LargeStationViewHolder extends ShortcutViewHolder {

    /**
     * Supplies the warning list that showEvents turns into one small row per warning.
     */
    private StationCirculationEventsHelper circulationEventsHelper = StationCirculationEventsHelper.getInstance();
    /**
     * Set on each setDataOnBind call. It picks the departures or arrivals colour and whether a row
     * shows the destination or the origin.
     */
    boolean isDeparture;

    @BindView(R.id.station_shortcut_error_textview)
    TextView mErrorTextView;

    @BindView(R.id.station_shortcut_progressbar)
    View mProgressBar;

    @BindView(R.id.station_shortcut_circulations)
    ViewGroup mCirculationsContainer;

    @BindView(R.id.station_shortcut_messages)
    FrameLayout mMessageLayout;

    @BindView(R.id.message_pastille)
    TextView mMessagePastille;

    /**
     * ButterKnife fills the annotated fields, while the base-class title, subtitle and remove
     * views are looked up by hand with this layout's station ids.
     */
    public LargeStationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        titleView = itemView.findViewById(R.id.station_shortcut_title);
        subtitleView = itemView.findViewById(R.id.station_shortcut_subtitle);
        mRemoveShortcutView = itemView.findViewById(R.id.remove_shortcut);
    }

    /**
     * Also used by handleError, which then hides the spinner and shows the error text instead.
     */
    private void showLoading() {
        mErrorTextView.setVisibility(View.GONE);
        mCirculationsContainer.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The row is a child of mCirculationsContainer that is reused across responses, so each
     * optional view is set to shown or hidden on every call rather than only when data exists.
     */
    private void bindCirculation(ViewGroup itemView, TrainScheduleTraffic train) {
        itemView.setVisibility(View.VISIBLE);

        TextView timeTextView = (TextView) itemView.findViewById(R.id.station_shortcut_time);
        TextView dayDifference = (TextView) itemView.findViewById(R.id.station_shortcut_day_difference);
        TextView modeTextView = itemView.findViewById(R.id.station_shortcut_mode);
        TextView brandTextView = itemView.findViewById(R.id.station_shortcut_brand);
        TextView lineTextView = itemView.findViewById(R.id.station_shortcut_line);
        TextView numberTextView = itemView.findViewById(R.id.station_shortcut_number);
        TextView trackTextView = itemView.findViewById(R.id.station_shortcut_track);

        View messageLayout = itemView.findViewById(R.id.shortcut_schedule_message);
        // The message marker is set per train and is independent of the card-level message badge
        // from showMessages.
        messageLayout.setVisibility(train.hasMessage() ? View.VISIBLE : View.GONE);


        bindEventCause(itemView, train.getEvent());
        showEvents(itemView, train);
        bindCities(itemView, train);

        modeTextView.setText(train.getMode());

        // affichage marque et ligne si c'est un TER
        brandTextView.setVisibility(View.GONE);
        // Both start hidden so that a row reused after a TER train does not keep its brand or line
        // when the next train is not a TER.
        lineTextView.setVisibility(View.GONE);

        if(train.getMode() != null && train.getMode().contains("TER")) {
            if ((train.getCompany() != null && !TextUtils.isEmpty(train.getCompany().getBrandLabel()))
                    || (train.getLine() != null && !TextUtils.isEmpty(train.getLine().getCode()))) {
                // The separator is added only when a brand label or a line code exists, so a mode
                // of "TER" is shown as "TER -" followed by the brand.
                modeTextView.setText(modeTextView.getText() + " -");
                brandTextView.setText(train.getCompany() != null ? train.getCompany().getBrandLabel() : null);
                brandTextView.setVisibility(View.VISIBLE);
            }

            if (train.getLine() != null) {

                lineTextView.setText(train.getLine().getCode());
                // A reused row drops the previous train's line colours; the number keeps the default.
                lineTextView.setTextColor(numberTextView.getTextColors());
                lineTextView.setBackground(null);

                // Colours are applied only when their strings are non-empty, and Color.parseColor
                // throws IllegalArgumentException for a string it cannot parse.
                if (train.getLine().getColor() != null) {

                    if (!TextUtils.isEmpty(train.getLine().getColor().getColorText())) {
                        lineTextView.setTextColor(Color.parseColor(train.getLine().getColor().getColorText()));
                    }
                    if (!TextUtils.isEmpty(train.getLine().getColor().getBackgroundColorText())) {
                        lineTextView.setBackgroundColor(Color.parseColor(train.getLine().getColor().getBackgroundColorText()));
                    }

                }

                lineTextView.setVisibility(View.VISIBLE);
            }
        }

        // This reads the final mode text, including any " -" suffix, so a non-empty mode gives "-
        // " before the number and an empty mode gives the bare number.
        if (TextUtils.isEmpty(modeTextView.getText().toString())) {
            numberTextView.setText(train.getNumber());
        } else {
            numberTextView.setText("- " + train.getNumber());
        }


        // this.itemView is the card, because the parameter named itemView is only the row. The
        // colour follows isDeparture and is passed to the time and track helpers.
        Context context = this.itemView.getContext();
        int mainColor = ContextCompat.getColor(context, isDeparture ? R.color.departuresColor : R.color.arrivalsColor);
        StationHelper.handleTime(context, train.getDate(), timeTextView, dayDifference, mainColor);

        StationHelper.handleTrack(context, trackTextView, train, mainColor);

    }

    /**
     * This leaves the container hidden and shows only the generic error text.
     */
    @Override
    public void handleError() {
        showLoading();
        mProgressBar.setVisibility(View.GONE);
        mErrorTextView.setVisibility(View.VISIBLE);
        mErrorTextView.setText(R.string.error_occured);
    }

    @Override
    public void setDataOnBind(final ShortcutDbObject shortcut) {
        showLoading();
        this.isDeparture = shortcut.isDeparture();
        titleView.setText(ShortcutHelper.getFirstLine(itemView.getContext(), shortcut));

        String subtitle = ShortcutHelper.getSecondLine(itemView.getContext(), shortcut);
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                // A click does nothing unless the view's context implements HomeView.
                if (context instanceof HomeView) {
                    ((HomeView) context).onShortcutClicked(shortcut);
                }
            }
        });
    }

    /**
     * The error text is made visible first and is hidden only when schedules exist. A null
     * response or a null schedule list shows error_occured, and an empty list shows
     * no_circulations, in both cases without touching the rows or messages.
     */
    public void updateDataWithWSResponse(StationScheduleResponse stationScheduleResponse) {
        mProgressBar.setVisibility(View.GONE);
        mErrorTextView.setVisibility(View.VISIBLE);
        if (stationScheduleResponse == null || stationScheduleResponse.getSchedules() == null) {
            mErrorTextView.setText(R.string.error_occured);
            return;
        }
        if (stationScheduleResponse != null) {
            if (stationScheduleResponse.getSchedules().isEmpty()) {
                mErrorTextView.setText(R.string.no_circulations);
                return;
            } else {
                mErrorTextView.setVisibility(View.GONE);
            }
        }

        showMessages(stationScheduleResponse.getMessages());

        mCirculationsContainer.setVisibility(View.VISIBLE);

        // les circulations sont les enfants pairs du conteneur
        for (int i = 0; i < 3; i++) {
            // For n schedules the container needs at least 2n-1 children; three schedules read
            // children 0, 2 and 4. Rows beyond the schedule count are hidden here.
            if (i < stationScheduleResponse.getSchedules().size()) {
                // Schedule i goes to child 2*i and must be a ViewGroup, so two schedules fill
                // children 0 and 2 and hide child 4 if it exists.
                bindCirculation((ViewGroup) mCirculationsContainer.getChildAt(2 * i), stationScheduleResponse.getSchedules().get(i));
            } else if (mCirculationsContainer.getChildAt(2 * i) != null) {
                mCirculationsContainer.getChildAt(2 * i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null list and an empty list both hide the badge. Otherwise the badge shows the count, for
     * example "2" for two messages, and a tap opens the messages screen with a new ArrayList copy
     * of the list and the station dark colour.
     */
    private void showMessages(final List<Message> messages) {
        int messagesSize = messages == null ? 0 : messages.size();
        if (messagesSize != 0) {
            mMessageLayout.setVisibility(View.VISIBLE);
            mMessagePastille.setText(Integer.toString(messagesSize));
            mMessageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationHelper.startMessagesActivity(v.getContext(), new ArrayList<>(messages), ContextCompat.getColor(v.getContext(), R.color.stationColorPrimaryDark));
                }
            });
        } else {
            mMessageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * For a departure the row shows the destination and the old destination. For an arrival it
     * shows the origin and the old origin. The old value is shown only when it is non-empty, while
     * the current one is always set.
     */
    private void bindCities(ViewGroup itemView, TrainScheduleTraffic train) {

        TextView initialCityTextView = itemView.findViewById(R.id.station_shortcut_initial_city);
        TextView effectiveCityTextView = itemView.findViewById(R.id.station_shortcut_effective_city);

        String effectiveCity;
        String initialCity;

        effectiveCity = isDeparture ? train.getDestination() : train.getOrigin();
        initialCity = isDeparture ? train.getOldDestination() : train.getOldOrigin();

        if (!TextUtils.isEmpty(initialCity)) {
            initialCityTextView.setVisibility(View.VISIBLE);
            initialCityTextView.setText(initialCity);
        } else {
            initialCityTextView.setVisibility(View.GONE);
        }

        effectiveCityTextView.setText(effectiveCity);
    }

    /**
     * The list is hidden when the helper returns no warnings, and gets one row per warning
     * otherwise.
     */
    private void showEvents(View itemView, final TrainScheduleTraffic train) {

        List<EventDisplay> warnings = circulationEventsHelper.getWarnings(train);
        LinearLayout eventsList = (LinearLayout) itemView.findViewById(R.id.station_shortcut_events_list);
        // Rows from a previous bind are cleared before adding new ones.
        eventsList.removeAllViews();
        eventsList.setVisibility(View.GONE);
        if (!warnings.isEmpty()) {
            final Context context = itemView.getContext();
            eventsList.setVisibility(View.VISIBLE);

            for (EventDisplay warning : warnings) {
                View eventView = createEventView(context, warning);
                eventsList.addView(eventView);
            }
        }
    }

    /**
     * The layout is inflated with no parent, so the row's own layout_ attributes are not applied.
     * The label gets a trailing period, and the icon is placed to the left of the text.
     */
    private View createEventView(Context context, EventDisplay warning) {
        View eventView = LayoutInflater.from(context).inflate(R.layout.include_route_event_small, null);
        TextView nameTextView = eventView.findViewById(R.id.event_name);

        String name = context.getString(warning.getLabelResId());
        nameTextView.setText(name + ".");

        Drawable drawable = eventView.getResources().getDrawable(warning.getIconResId());
        nameTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        return eventView;
    }

    /**
     * The cause is shown only when the event type reports isLate(). It then shows late_message
     * formatted with the event's delay and a clock icon. A null event, a null type or a non-late
     * type hides it.
     */
    private void bindEventCause(ViewGroup itemView, Event event) {
        TextView eventCause = itemView.findViewById(R.id.station_shortcut_event_cause);
        if (event != null) {
            EventType type = event.getType();
            if (type != null && type.isLate()) {
                eventCause.setVisibility(View.VISIBLE);
                String llText = eventCause.getResources().getString(
                        R.string.late_message, event.getDelay());
                eventCause.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock, 0, 0, 0);
                eventCause.setText(llText);
            } else {
                eventCause.setVisibility(View.GONE);
            }
        } else {
            eventCause.setVisibility(View.GONE);
        }
    }
}
