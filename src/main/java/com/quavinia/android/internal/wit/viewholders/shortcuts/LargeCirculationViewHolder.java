/*
 * Shows one large train-circulation shortcut card. setDataOnBind fills the title and subtitle from
 * the stored shortcut and puts the card into its loading state. updateDataWithWSResponse then
 * either shows an error or fills the card from the first circulation in the web-service response:
 * the message badge, a rewritten subtitle when the effective origin or terminus differs from the
 * planned one, up to three stop rows, and warning rows prepended to the stations container. Stop
 * rows sit at fixed child positions of that container, so the warning rows from one fill are
 * counted in mWarningCount and removed before the next fill binds stops.
 */
package com.quavinia.android.internal.wit.viewholders.shortcuts;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.Event;
import com.solsafen.core.ws.models.ExtendedTrainSchedule;
import com.solsafen.core.ws.models.Message;
import com.solsafen.core.ws.models.TrainStop;
import com.solsafen.core.ws.responses.CirculationResponse;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.CirculationHelper;
import com.quavinia.android.internal.wit.helpers.DateHelper;
import com.quavinia.android.internal.wit.helpers.ExtendedCirculationEventsHelper;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.helpers.ShortcutHelper;
import com.quavinia.android.internal.wit.interfaces.views.HomeView;
import com.quavinia.android.internal.wit.model.EventDisplay;
import com.quavinia.android.internal.wit.model.db.ShortcutDbObject;

import java.util.ArrayList;
import java.util.List;

public class LargeCirculationViewHolder extends ShortcutViewHolder {

    @BindView(R.id.circulation_shortcut_date)
    TextView mCirculationDateTextView;

    @BindView(R.id.circulation_shortcut_error_textview)
    TextView mErrorTextView;

    @BindView(R.id.circulation_shortcut_progressbar)
    View mProgressBar;

    @BindView(R.id.circulation_shortcut_stations)
    ViewGroup mStationsContainer;

    @BindView(R.id.circulation_shortcut_messages)
    FrameLayout mMessageLayout;

    @BindView(R.id.message_pastille)
    TextView mMessagePastille;

    @BindView(R.id.circulation_shortcut_subtitle_origin_departure)
    TextView mOriginDepartureTV;

    @BindView(R.id.circulation_shortcut_subtitle_origin_arrival)
    TextView mOriginArrivalTV;

    @BindView(R.id.circulation_shortcut_subtitle_effective_arrival)
    TextView mEffectiveArrivalTV;

    @BindView(R.id.circulation_shortcut_brand)
    TextView mBrandTextView;

    @BindView(R.id.circulation_shortcut_line)
    TextView mLineTextView;

    @BindView(R.id.circulation_shortcut_number)
    TextView mNumberTextView;

    /**
     * Events helper instance, fetched once per holder, that flags stops as added or deleted, gives
     * their causes and builds the warning list.
     */
    private ExtendedCirculationEventsHelper eventsHelper = ExtendedCirculationEventsHelper.getInstance();

    /**
     * Number of warning views bindWarnings has inserted at the head of mStationsContainer. It is
     * zero before the first successful fill and is reset once those views are removed.
     */
    private int mWarningCount;

    public LargeCirculationViewHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields, so it must run before mCirculationDateTextView is used
        // below. The date text is set only here, once per holder, and later binds do not refresh
        // it.
        ButterKnife.bind(this, itemView);
        titleView = (TextView) itemView.findViewById(R.id.circulation_shortcut_title);
        subtitleView = (TextView) itemView.findViewById(R.id.circulation_shortcut_subtitle);
        mCirculationDateTextView.setText(DateHelper.getFormattedCirculationDate());
        mRemoveShortcutView = itemView.findViewById(R.id.remove_shortcut);
    }

    /**
     * Runs showLoading first, so the stations container is hidden and brand and line visibility is
     * refreshed, then replaces the progress bar with the generic error text.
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

        // TER trains display more information about brand/line/number
        if (shortcut.getLabel1() != null && shortcut.getLabel1().contains("TER")) {
            // Label 1 becomes the title, labels 3 and 4 fill brand and line (label 4 also supplies
            // the line colours), and label 2 is formatted into train_tile_subtitle for the number.
            titleView.setText(shortcut.getLabel1());
            mBrandTextView.setText(shortcut.getLabel3());
            mLineTextView.setText(shortcut.getLabel4());
            mLineTextView.setTextColor(shortcut.getLabel4TextColor());
            mLineTextView.setBackgroundColor(shortcut.getLabel4BackgroundColor());
            mNumberTextView.setText(itemView.getContext().getString(R.string.train_tile_subtitle, shortcut.getLabel2()));
        } else {
            // Brand, line and number are cleared so that text left by an earlier TER shortcut on
            // this reused holder disappears.
            titleView.setText(ShortcutHelper.getFirstLine(itemView.getContext(), shortcut));
            mBrandTextView.setText("");
            mLineTextView.setText("");
            mNumberTextView.setText("");
        }

        // Must come after the brand and line texts are set, because showLoading shows or hides
        // those two views depending on whether their text is empty.
        showLoading();
        subtitleView.setText(ShortcutHelper.getSecondLine(itemView.getContext(), shortcut));

        // These extra station lines are shown only by bindStations after a response, so they are
        // hidden here to drop a previous shortcut's modified origin or terminus.
        mOriginDepartureTV.setVisibility(View.GONE);
        mOriginArrivalTV.setVisibility(View.GONE);
        mEffectiveArrivalTV.setVisibility(View.GONE);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is forwarded only when the hosting context implements HomeView;
                // otherwise it does nothing.
                if (v.getContext() instanceof HomeView) {
                    ((HomeView) v.getContext()).onShortcutClicked(shortcut);
                }
            }
        });
    }

    /**
     * On a null response, a null list or an empty list, validateResponse leaves an error message
     * showing and the stations container stays hidden. Otherwise only the first circulation is
     * displayed.
     */
    public void updateDataWithWSResponse(CirculationResponse circulationResponse) {
        mProgressBar.setVisibility(View.GONE);

        // error handling
        if (validateResponse(circulationResponse))
            return;

        ExtendedTrainSchedule circulation = circulationResponse.getCirculations().get(0);

        mStationsContainer.setVisibility(View.VISIBLE);

        bindMessages(circulation.getMessages());
        bindStations(circulation);

        ArrayList<TrainStop> trainStops = circulation.getTrainStops();
        int firstIndexToDisplay = CirculationHelper.findFirstIndexToDisplay(trainStops);
        // Old warning views occupy indices 0 to mWarningCount-1 and would shift the stop rows,
        // which bindTrainStops addresses by fixed index. For example, two leftover warnings move
        // the first stop row from child 1 to child 3. The count survives an early error return, so
        // stale warnings are still removed on the next successful fill.
        mStationsContainer.removeViews(0, mWarningCount);
        mWarningCount = 0;
        bindTrainStops(trainStops, firstIndexToDisplay);

        // warnings (at the top of the stations container)
        bindWarnings(circulation);

    }

    /**
     * Binds view with the train stops stations
     *
     * @param stops        list of stations
     * @param startedAtPos position of the first station to display
     */
    private void bindTrainStops(ArrayList<TrainStop> stops, int startedAtPos) {
        // Binds at most three stops, starting at startedAtPos, into the rows at odd child indices
        // 1, 3 and 5; even-index children are left alone. isFirst and isLast refer to the whole
        // stop list, not the shown window, so a shown stop that is not the train's origin still
        // gets its arrival time.
        for (int posInContainer = 0, posInData = startedAtPos; posInContainer < 3 && posInData < stops.size(); posInContainer++, posInData++) {
            TrainStop trainStop = stops.get(posInData);

            ViewGroup containerView = (ViewGroup) mStationsContainer.getChildAt(2 * posInContainer + 1);
            containerView.setVisibility(View.VISIBLE);

            ((TextView) containerView.findViewById(R.id.label)).setText(trainStop.getName());
            ((TextView) containerView.findViewById(R.id.number)).setText(trainStop.getNumber());

            bindStopIcon(containerView, stops, posInData);
            boolean isFirst = posInData == 0;
            boolean isLast = posInData == stops.size() - 1;

            bindStopTimes(trainStop, containerView, isFirst, isLast);
            bindStopDelays(trainStop, containerView);
            bindAddedOrDeletedStop(trainStop, containerView, isFirst, isLast);
        }
        // Hides rows left without a stop. With 6 stops starting at 4, rows 0 and 1 are filled and
        // min(3, 2) = 2, so only row 2 (child 5) is hidden. If startedAtPos is past the end, the
        // negative difference is clamped to 0 and all three rows are hidden.
        for (int posInContainer = Math.max(0, Math.min(3, stops.size() - startedAtPos)); posInContainer < 3; posInContainer++) {
            mStationsContainer.getChildAt(2 * posInContainer + 1).setVisibility(View.GONE);
        }
    }

    /**
     * When the helper flags the stop as both added and deleted, the added wording wins. A
     * non-empty cause is appended after a single space. The else branch hides the label, because
     * row views are reused between fills.
     */
    private void bindAddedOrDeletedStop(TrainStop stop, ViewGroup containerView, boolean isFirst, boolean isLast) {
        TextView arrivalWarningTv = containerView.findViewById(R.id.added_or_deleted_stop);
        boolean isStopAdded = eventsHelper.isStopAdded(stop, isFirst, isLast);
        boolean isStopDeleted = eventsHelper.isStopDeleted(stop, isFirst, isLast);
        if (isStopAdded || isStopDeleted) {
            arrivalWarningTv.setVisibility(View.VISIBLE);
            int eventStringIdRes = isStopAdded ? R.string.circu_event_additional_stop : R.string.circu_event_deleted_stop;
            String text = itemView.getContext().getString(eventStringIdRes);

            if (!TextUtils.isEmpty(eventsHelper.getStopAdditionOrDeletionCause(stop)))
                text += " " + eventsHelper.getStopAdditionOrDeletionCause(stop);

            arrivalWarningTv.setText(text);

        } else {
            arrivalWarningTv.setVisibility(View.GONE);
        }
    }

    /**
     * Binds view with the departure and arrival times of the {@param stop} station
     *
     * @param stop
     * @param containerView
     * @param isFirst
     * @param isLast
     */
    private void bindStopTimes(TrainStop stop, ViewGroup containerView, boolean isFirst, boolean isLast) {
        // The train's first stop has no arrival and its last stop no departure; both are shown as
        // "-". Other timestamps, which carry milliseconds and a zone, are reformatted to hours and
        // minutes, such as 14h05.
        String arrival = isFirst ? "-" : DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz", "HH'h'mm", stop.getArrivalDate());
        String departure = isLast ? "-" : DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz", "HH'h'mm", stop.getDepartureDate());
        ((TextView) containerView.findViewById(R.id.arrival)).setText(arrival);
        ((TextView) containerView.findViewById(R.id.departure)).setText(departure);
    }

    /**
     * Binds view the color and icon for the {@param stop} station
     *
     * @param containerView
     * @param stops
     * @param pos
     */
    private void bindStopIcon(ViewGroup containerView, ArrayList<TrainStop> stops, int pos) {
        ImageView imageView = (ImageView) containerView.findViewById(R.id.icon);
        View upLine = containerView.findViewById(R.id.trainstop_upper_ic);
        View downLine = containerView.findViewById(R.id.icon_bottom_view);
        CirculationHelper.setIconForStop(imageView, upLine, downLine, stops, pos, R.color.circulationColorPrimary);
    }

    /**
     * Binds view with the departure and arrival delays of the {@param stop} station
     *
     * @param stop
     * @param containerView
     */
    private void bindStopDelays(TrainStop stop, ViewGroup containerView) {
        // A delay is shown only for an event that isNormalEvent rejects, and only when it is
        // non-zero. isNormalEvent treats null as normal, so the event is never null inside those
        // branches.
        Event arrivalEvent = stop.getArrivalEvent();
        Event departureEvent = stop.getDepartureEvent();
        TextView departureTextView = (TextView) containerView.findViewById(R.id.departure_delay);
        TextView arrivalTextView = (TextView) containerView.findViewById(R.id.arrival_delay);
        TextView warningTextView = (TextView) containerView.findViewById(R.id.warning_details);

        // Cleared first because the row is reused and details are appended below; the resulting
        // text decides visibility at the end.
        warningTextView.setText("");

        if (isNormalEvent(arrivalEvent))
            arrivalTextView.setVisibility(View.GONE);
        else {
            if (arrivalEvent.getDelay() == 0) {
                arrivalTextView.setVisibility(View.GONE);
            } else {
                arrivalTextView.setVisibility(View.VISIBLE);
                arrivalTextView.setText(DateHelper.getFormattedTime(itemView.getContext(), arrivalEvent.getDelay()));
            }
            if (!TextUtils.isEmpty(arrivalEvent.getDetails()))
                warningTextView.setText(arrivalEvent.getDetails());
        }

        if (isNormalEvent(departureEvent))
            departureTextView.setVisibility(View.GONE);
        else {
            if (departureEvent.getDelay() == 0)
                departureTextView.setVisibility(View.GONE);
            else {
                departureTextView.setVisibility(View.VISIBLE);
                departureTextView.setText(DateHelper.getFormattedTime(itemView.getContext(), departureEvent.getDelay()));
            }
            // Departure details are added after a space unless the arrival was abnormal with
            // identical details. For example, arrival "X" with departure "X" gives "X"; "X" with
            // "Y" gives "X Y"; a normal arrival with "Y" gives " Y".
            if (!TextUtils.isEmpty(departureEvent.getDetails())
                    && (isNormalEvent(arrivalEvent) || !TextUtils.equals(arrivalEvent.getDetails(), departureEvent.getDetails())))
                warningTextView.append(" " + departureEvent.getDetails());
        }

        if (TextUtils.isEmpty(warningTextView.getText())) {
            warningTextView.setVisibility(View.GONE);
        } else {
            warningTextView.setVisibility(View.VISIBLE);
            // A TextView using marquee ellipsizing scrolls only while it is selected.
            warningTextView.setSelected(true);
        }

    }

    /**
     * A null event counts as normal, but a non-null event whose type is null counts as not normal,
     * so its delay and details are shown.
     */
    private boolean isNormalEvent(Event event) {
        return event == null || (event.getType() != null && event.getType().isNormal());
    }

    /**
     * Binds the view with the origin and effective stations.
     *
     * @param circulation
     */
    private void bindStations(ExtendedTrainSchedule circulation) {
        // Compares the effective stations with the planned origin and destination using equals, so
        // a null effective station counts as changed. If neither end changed, the subtitle from
        // setDataOnBind stays. If only the terminus changed, the subtitle becomes "departure >"
        // with the planned and effective arrivals shown. If only the origin changed, the planned
        // origin is shown and the subtitle becomes "effective departure > destination". If both
        // changed, both treatments are combined.
        if (circulation != null) {
            String effectiveDepartureStation = ExtendedCirculationEventsHelper.getInstance().getEffectiveDepartureStation(circulation);
            String effectiveArrivalStation = ExtendedCirculationEventsHelper.getInstance().getEffectiveArrivalStation(circulation);
            String originalDepartureStation = circulation.getOrigin();
            String originalArrivalStation = circulation.getDestination();
            if (effectiveDepartureStation != null && effectiveDepartureStation.equals(originalDepartureStation)) {
                if (effectiveArrivalStation != null && effectiveArrivalStation.equals(originalArrivalStation)) {
                    // case where the the origin and final station are not modified :
                    // then we see only the big one (normal)
                } else {
                    // case where on modifie que le terminus  :
                    // then we don't show the origin_departure, then the big one is the origin for the subtitle,
                    showArrivalSubtitles(effectiveDepartureStation, originalArrivalStation, effectiveArrivalStation);
                }

            } else {
                if (effectiveArrivalStation != null && effectiveArrivalStation.equals(originalArrivalStation)) {
                    // case where on modifie que l'origine ou ça part :
                    // we show the origin departure, the big one is the effective start
                    showOriginDeparture(originalDepartureStation);
                    String effectiveStations = effectiveDepartureStation + " > " + originalArrivalStation;
                    subtitleView.setText(effectiveStations);

                } else {
                    // case where we modify everything
                    showOriginDeparture(originalDepartureStation);
                    showArrivalSubtitles(effectiveDepartureStation, originalArrivalStation, effectiveArrivalStation);
                }
            }
        }
    }

    /**
     * Shows the origin departure station.
     *
     * @param station
     */
    private void showOriginDeparture(String station) {
        mOriginDepartureTV.setVisibility(View.VISIBLE);
        mOriginDepartureTV.setText(station);
    }

    /**
     * Shows the arrival stations.
     *
     * @param effectiveDepartureStation
     */
    private void showArrivalSubtitles(String effectiveDepartureStation, String originalArrivalStation, String effectiveArrivalStation) {
        // The subtitle ends in " >", and the planned and effective arrival lines complete it. For
        // example, effective departure "A" gives "A >".
        String subtitle = effectiveDepartureStation + " >";
        subtitleView.setText(subtitle);
        mOriginArrivalTV.setVisibility(View.VISIBLE);
        mEffectiveArrivalTV.setVisibility(View.VISIBLE);
        mOriginArrivalTV.setText(originalArrivalStation);
        mEffectiveArrivalTV.setText(effectiveArrivalStation);
    }

    /**
     * Brand and line become visible only when they already hold text, so callers set those texts
     * before calling this.
     */
    private void showLoading() {
        mErrorTextView.setVisibility(View.GONE);
        mStationsContainer.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);

        mLineTextView.setVisibility(TextUtils.isEmpty(mLineTextView.getText()) ? View.GONE : View.VISIBLE);
        mBrandTextView.setVisibility(TextUtils.isEmpty(mBrandTextView.getText()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Validates the WS response
     *
     * @param circulationResponse WS response
     * @return {@code false} if there is no error to show, {@code true} if there is an error to
     * show
     */
    private boolean validateResponse(CirculationResponse circulationResponse) {
        // The error view is made visible first and hidden again only on success, so each error
        // return leaves it showing with its message. A null response or null list gets the generic
        // error; an empty list gets no_circulations.
        mErrorTextView.setVisibility(View.VISIBLE);
        if (circulationResponse == null || circulationResponse.getCirculations() == null) {
            mErrorTextView.setText(R.string.error_occured);
            return true;
        }
        if (circulationResponse.getCirculations().isEmpty()) {
            mErrorTextView.setText(R.string.no_circulations);
            return true;
        }

        mErrorTextView.setVisibility(View.GONE);
        return false;
    }

    /**
     * Adds the warning views at the top of the stations container
     *
     * @param circulation Trip
     */
    private void bindWarnings(ExtendedTrainSchedule circulation) {
        // Walking the list backwards while inserting at index 0 keeps the list order on screen.
        // For [A, B], B is inserted first and A in front of it, giving A, B ahead of the stop
        // rows.
        List<EventDisplay> warnings = eventsHelper.getWarnings(circulation);
        if (!warnings.isEmpty()) {
            for (int i = warnings.size() - 1; i >= 0; i--) {
                EventDisplay warning = warnings.get(i);
                mStationsContainer.addView(createWarningView(warning), 0);
            }
            // Recorded so the next fill removes exactly these views before binding stops.
            mWarningCount = warnings.size();
            View separator = itemView.findViewById(R.id.circulation_shortcut_stations_warning_separator);
            separator.setVisibility(View.VISIBLE);
        } else {
            View separator = itemView.findViewById(R.id.circulation_shortcut_stations_warning_separator);
            separator.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the warning view
     *
     * @param warning Warning to add to the view
     * @return the view of the given warning
     */
    private View createWarningView(EventDisplay warning) {
        Context context = itemView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root's layout attributes are not applied; addView later
        // gives it the container's default layout parameters.
        View view = inflater.inflate(R.layout.include_route_event, null);
        TextView tv = (TextView) view.findViewById(R.id.event_name);
        tv.setText(context.getString(warning.getLabelResId()));
        return view;
    }

    /**
     * Displays the messages and a listener to navigate to the MessagesActivity
     *
     * @param messages Array to hold the messages
     */
    private void bindMessages(final ArrayList<Message> messages) {
        // A null list is treated like an empty one, which hides the message area.
        int size = (messages == null ? 0 : messages.size());
        if (size != 0) {
            mMessageLayout.setVisibility(View.VISIBLE);

            mMessagePastille.setText(Integer.toString(size));
            mMessageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this bind's list and passes a new ArrayList copy of
                    // it, together with the dark circulation colour.
                    NavigationHelper.startMessagesActivity(v.getContext(), new ArrayList<>(messages), ContextCompat.getColor(v.getContext(), R.color.circulationColorPrimaryDark));
                }
            });
        } else {
            mMessageLayout.setVisibility(View.GONE);
        }
    }
}
