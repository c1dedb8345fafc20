/*
 * Turns a flat list of route steps into RecyclerView rows. The constructor groups the steps once
 * into segments, and each segment becomes one row: segments holding a transport step use the
 * transport layout (view type 0), and all others use the connection layout (type 1). Binding a
 * transport row fills scheduled and real times, delays, detour or deletion notices, the train
 * identification and a message count. It also sets click listeners that open circulation details
 * or the message list through NavigationHelper. A connection row shows one sentence built from
 * link and connection durations. The segment list never changes after construction.
 */
package com.quavinia.android.internal.wit.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.Event;
import com.solsafen.core.ws.models.LightCirculation;
import com.solsafen.core.ws.models.Message;
import com.solsafen.core.ws.models.Step;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.DateHelper;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RouteDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Steps whose type equals this value start their own row. "CORRESPONDANCE" steps become
     * connection steps, and any other type, including null, is treated as a link step.
     */
    public static final String TRANSPORT_TYPE = "TRANSPORT";
    private final List<RouteSegment> segments;
    private final Context context;

    /**
     * buildSegments fills either transportStep alone, or one or both of connectionStep and
     * linkStep, never all three. Whether transportStep is non-null decides the view type.
     */
    private class RouteSegment {
        private Step transportStep;
        private Step connectionStep;
        private Step linkStep;
    }

    /**
     * steps must be non-null because buildSegments iterates it directly. The context supplies
     * strings for binding and is passed to NavigationHelper on clicks.
     */
    public RouteDetailsAdapter(List<Step> steps, Context context) {
        this.context = context;
        segments = buildSegments(steps);
    }

    @Override
    public int getItemCount() {
        return segments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 means transport and 1 means connection. onCreateViewHolder and onBindViewHolder test
        // the same numbers, so all three must change together.
        return segments.get(position).transportStep != null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_route_details_transport, parent, false);
            return new RouteDetailsTransportViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_route_details_connection, parent, false);
        return new RouteDetailsConnectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so the cast below matches the holder that
        // onCreateViewHolder made for that type.
        int viewType = getItemViewType(position);
        RouteSegment segment = segments.get(position);

        if (viewType == 0) {
            bindTransport((RouteDetailsTransportViewHolder) holder, segment.transportStep);
        } else {
            bindConnection((RouteDetailsConnectionViewHolder) holder,
                    segment.linkStep,
                    segment.connectionStep);
        }
    }

    /**
     * There are three cases: link only, link plus connection, and connection only. buildSegments
     * never produces a non-transport segment with both steps null, so the text is always set.
     */
    private void bindConnection(RouteDetailsConnectionViewHolder holder, Step linkStep, Step connectionStep) {
        if (linkStep != null) {
            String arrivalName = linkStep.getArrival().getName();

            if (connectionStep == null) {
                // The link string gets the link's arrival name and the link duration. The variant
                // below also gets the connection duration as a third argument.
                holder.connectionText.setText(context.getString(
                        R.string.link_without_connection,
                        arrivalName,
                        DateHelper.getFormattedTime(context, linkStep.getDuration())));
            } else {
                holder.connectionText.setText(context.getString(
                        R.string.link_with_connection,
                        arrivalName,
                        DateHelper.getFormattedTime(context, linkStep.getDuration()),
                        DateHelper.getFormattedTime(context, connectionStep.getDuration())));
            }
        } else if (connectionStep != null) {
            holder.connectionText.setText(context.getString(
                    R.string.connection_without_link,
                    DateHelper.getFormattedTime(context, connectionStep.getDuration())));
        }
    }

    /**
     * step comes from a transport segment and must be non-null, as must its departure and arrival,
     * which are dereferenced without checks.
     */
    private void bindTransport(RouteDetailsTransportViewHolder holder, Step step) {
        LightCirculation departure = step.getDeparture();
        bindDate(departure.getDate(), departure.getEvent(), holder.startDate, holder.startDelay, holder.realStartDate);

        LightCirculation arrival = step.getArrival();
        String formattedArrivalDate = DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz",
                "HH'h'mm",
                arrival.getDate());
        holder.arrivalDate.setText(formattedArrivalDate);

        // The mission code becomes a prefix. Code "K12" yields "K12 / " in front of the number
        // text, and an empty or null code adds nothing.
        String mission = "";
        if (!TextUtils.isEmpty(step.getCodeMission())) {
            mission = step.getCodeMission() + " / ";
        }

        // Modes whose wording contains "TER" get the long form, with a separate brand, a coloured
        // line badge and a number view. Every other mode packs mode, mission and number into the
        // transport text.
        if (step.getModeWording() != null && step.getModeWording().contains("TER")) {
            holder.transport.setText(step.getModeWording());

            holder.brand.setText(step.getBrand());
            // Visibility is set explicitly in both branches because holders are recycled, so a row
            // reused from the other form must not keep its views shown or hidden.
            holder.brand.setVisibility(View.VISIBLE);

            holder.line.setText(step.getLine());
            holder.line.setTextColor(step.getTexLineColor());
            holder.line.setBackgroundColor(step.getBackgourndLineColor());
            holder.line.setVisibility(View.VISIBLE);

            // The long form also shows the train path number. As in the other branch, a null or
            // empty train path number is treated as absent.
            if (TextUtils.isEmpty(step.getTrainPathNumber())) {
                String number = context.getString(R.string.number, step.getNumber());
                holder.number.setText(String.format("%s%s", mission, number));
            } else {
                String number = context.getString(R.string.long_path_number,
                        step.getNumber(),
                        step.getTrainPathNumber());
                holder.number.setText(String.format("%s%s", mission, number));
            }
            // Selection is what lets a TextView with marquee ellipsizing scroll, which matters
            // here only if the layout uses marquee.
            holder.number.setSelected(true);
            holder.number.setVisibility(View.VISIBLE);
        } else {
            final String number = TextUtils.isEmpty(step.getTrainPathNumber()) ?
                    context.getString(R.string.number, step.getNumber()) :
                    context.getString(R.string.long_path_number, step.getNumber(), step.getTrainPathNumber());
            // Mode "Bus" with no mission gives "Bus " followed by the number text.
            holder.transport.setText(String.format("%s %s%s", step.getModeWording(), mission, number));
            holder.transport.setSelected(true);
            holder.brand.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
            holder.number.setVisibility(View.GONE);
        }

        holder.category.setText(step.getConveyor());

        holder.origin.setText(step.getDeparture().getName());
        holder.destinationName.setText(step.getArrival().getName());
        holder.arrivalDestination.setText(step.getDirection());
        // Runs after the explicit arrival text above and rewrites the same view, adding the delay,
        // strikethrough and real time.
        bindDate(arrival.getDate(), arrival.getEvent(), holder.arrivalDate, holder.arrivalDelay, holder.realArrivalDate);

        holder.duration.setText(DateHelper.getFormattedTime(context, step.getDuration()));

        holder.adapted.setVisibility(step.isAdapted() ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The departure date is parsed again when the click happens. Calendar months start
                // at 0, so January is sent as 1 after the +1.
                Calendar cal = DateHelper.getCalendarFromString("yyyy-MM-dd'T'HH:mm:ss.SSSz",
                        step.getDeparture().getDate());
                NavigationHelper.startCirculationDetailsActivityWithoutHistoryAndDate(context,
                        step.getNumber(),
                        step.getCode(),
                        step.getDeparture().getUic(),
                        cal.get(Calendar.DAY_OF_MONTH),
                        cal.get(Calendar.MONTH) + 1,
                        cal.get(Calendar.YEAR));
            }
        });

        // Departure and arrival are checked separately, each with its own warning and deletion
        // views.
        bindWarning(holder.startWarningMessage, holder.startDeletion, step.getDeparture().getEvent());
        bindWarning(holder.arrivalWarningMessage, holder.arrivalDeletion, step.getArrival().getEvent());
        bindMessages(holder, step);
    }

    private void bindMessages(RouteDetailsTransportViewHolder holder, Step step) {
        // A count of 0 makes the badge INVISIBLE, which hides it but keeps its layout space. Any
        // higher count shows the number.
        int messageCount = countMessages(step);
        if (messageCount == 0) {
            holder.messageLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.messageLayout.setVisibility(View.VISIBLE);
            // Locale.FRENCH fixes how %d is formatted, independent of the device locale.
            holder.messageNumber.setText(String.format(Locale.FRENCH, "%d", messageCount));
            holder.messageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is built when the click happens, in the order step, arrival,
                    // departure. Null lists are skipped, so the list's size equals countMessages.
                    ArrayList<Message> messages = new ArrayList<>();
                    if (step.getMessages() != null) {
                        messages.addAll(step.getMessages());
                    }
                    if (step.getArrival().getMessages() != null) {
                        messages.addAll(step.getArrival().getMessages());
                    }
                    if (step.getDeparture().getMessages() != null) {
                        messages.addAll(step.getDeparture().getMessages());
                    }
                    NavigationHelper.startMessagesActivity(context, messages);
                }
            });
        }
    }

    /**
     * Adds the sizes of the step, departure and arrival message lists, treating null as empty. For
     * example, 2 + null + 1 gives 3.
     */
    private int countMessages(Step step) {
        int count = 0;
        List<Message> messages = step.getMessages();
        if (messages != null) {
            count += messages.size();
        }

        messages = step.getDeparture().getMessages();
        if (messages != null) {
            count += messages.size();
        }

        messages = step.getArrival().getMessages();
        if (messages != null) {
            count += messages.size();
        }

        return count;
    }

    /**
     * With no event or no event type, both views are hidden and nothing else is shown.
     */
    private void bindWarning(TextView warningText, TextView deletionText, Event event) {
        // Both views are hidden first, so a recycled row never keeps a warning left over from an
        // earlier binding.
        warningText.setVisibility(View.GONE);
        deletionText.setVisibility(View.GONE);

        if (event == null || event.getType() == null) {
            return;
        }

        // Detour is checked before deletion, so an event reporting both shows only the detour
        // label and no warning text. Other event types, such as late, leave both views hidden
        // here.
        if (event.getType().isDetour()) {
            deletionText.setText(R.string.circu_event_wording_detour);
            deletionText.setVisibility(View.VISIBLE);
        } else if (event.getType().isDeleted()) {
            deletionText.setText(R.string.circu_event_wording_delete);
            deletionText.setVisibility(View.VISIBLE);
            // The warning reads as the deleted-route string, then ". ", then the event details
            // when present. With no details it ends at ". ".
            String text = context.getString(R.string.circu_event_deleted_route) + ". ";

            if (!TextUtils.isEmpty(event.getDetails())) {
                text += event.getDetails();
            }

            warningText.setText(text);
            warningText.setVisibility(View.VISIBLE);
        }
    }

    private void bindDate(String date, Event event, TextView dateText, TextView delayText, TextView realDateText) {
        // The time is reformatted to hour, "h", minute, so 08:05 shows as "08h05".
        dateText.setText(DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz",
                "HH'h'mm",
                date));

        if (event != null && event.getType() != null && event.getType().isLate()) {
            delayText.setVisibility(View.VISIBLE);
            int delay = event.getDelay();
            // A late event with a delay of 0 means the delay is unknown, and it shows a fixed
            // string instead of a duration.
            if (delay == 0) {
                delayText.setText(R.string.route_unknown_late);
            } else {
                delayText.setText(DateHelper.getFormattedTime(context, delay));
            }

            // The whole scheduled time is struck through. setText in the non-late path replaces
            // the spanned text, so a recycled row loses the strikethrough.
            SpannableString spannableString = new SpannableString(dateText.getText());
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), 0);
            dateText.setText(spannableString);

            // The delay is passed along with the scheduled date so that DateHelper produces the
            // expected real time shown beside it.
            realDateText.setText(DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz",
                    "HH'h'mm",
                    date,
                    delay));
        } else {
            // INVISIBLE keeps the delay view's space, so the row layout does not shift between
            // late and on-time rows.
            delayText.setVisibility(View.INVISIBLE);
            realDateText.setText("");
        }
    }

    // Each transport step gets its own row; consecutive connection and link steps share one row.
    private List<RouteSegment> buildSegments(List<Step> steps) {
        List<RouteSegment> segments = new ArrayList<>();

        RouteSegment currentSegment = null;
        // For example, [TRANSPORT, link A, CORRESPONDANCE B, TRANSPORT] gives three rows:
        // transport, then A and B together, then transport. Two connection steps in a row leave
        // only the second in their segment.
        for (Step step : steps) {
            if (TRANSPORT_TYPE.equals(step.getType())) {
                currentSegment = new RouteSegment();
                currentSegment.transportStep = step;
                segments.add(currentSegment);
            } else if ("CORRESPONDANCE".equals(step.getType())) {
                // A new segment is needed when none exists yet or the current one is a transport
                // row. Otherwise the step joins the open non-transport segment.
                if (currentSegment == null || currentSegment.transportStep != null) {
                    currentSegment = new RouteSegment();
                    currentSegment.connectionStep = step;
                    segments.add(currentSegment);
                } else {
                    currentSegment.connectionStep = step;
                }
            } else {
                if (currentSegment == null || currentSegment.transportStep != null) {
                    currentSegment = new RouteSegment();
                    currentSegment.linkStep = step;
                    segments.add(currentSegment);
                } else {
                    currentSegment.linkStep = step;
                }
            }
        }

        return segments;
    }

    class RouteDetailsTransportViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_route_details_departure_date) TextView startDate;
        @BindView(R.id.item_route_details_real_time) TextView realStartDate;
        @BindView(R.id.item_route_details_departure_delay) TextView startDelay;
        @BindView(R.id.item_route_details_departure_deletion) TextView startDeletion;
        @BindView(R.id.item_route_details_arrival_date) TextView arrivalDate;
        @BindView(R.id.item_route_details_arrival_realtime) TextView realArrivalDate;
        @BindView(R.id.item_route_details_arrival_delay) TextView arrivalDelay;
        @BindView(R.id.item_route_details_arrival_deletion) TextView arrivalDeletion;
        @BindView(R.id.item_route_details_duration) TextView duration;
        @BindView(R.id.item_route_details_adapted) ImageView adapted;
        @BindView(R.id.item_route_details_origin) TextView origin;
        @BindView(R.id.item_route_details_category) TextView category;
        @BindView(R.id.item_route_details_transport) TextView transport;
        @BindView(R.id.item_route_details_brand) TextView brand;
        @BindView(R.id.item_route_details_line) TextView line;
        @BindView(R.id.item_route_details_number) TextView number;
        @BindView(R.id.item_route_details_destination_name) TextView destinationName;
        @BindView(R.id.item_route_details_arrival_destination) TextView arrivalDestination;
        @BindView(R.id.item_route_details_message_layout) View messageLayout;
        @BindView(R.id.item_route_details_message_pastille) TextView messageNumber;
        @BindView(R.id.item_route_start_warning_details) TextView startWarningMessage;
        @BindView(R.id.item_route_arrival_warning_details) TextView arrivalWarningMessage;

        RouteDetailsTransportViewHolder(View view){
            super(view);
            // Fills each @BindView field from the row by id, which must happen before any bind
            // method reads the fields.
            ButterKnife.bind(this, view);
        }
    }

    class RouteDetailsConnectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_route_details_connection_text) TextView connectionText;

        RouteDetailsConnectionViewHolder(View view){
            super(view);
            // Binds connectionText, the only view the connection row uses.
            ButterKnife.bind(this, view);
        }
    }
}
