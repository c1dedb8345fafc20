package com.quavinia.android.internal.wit.widgets;

import android.view.View;
import android.widget.RemoteViews;

import com.solsafen.core.ws.models.Event;
import com.solsafen.core.ws.models.TrainStop;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.CirculationHelper;
import com.quavinia.android.internal.wit.helpers.ExtendedCirculationEventsHelper;

import java.util.ArrayList;

public class CirculationAppWidgetHelper {

    /**
     * sets the icon of each train stop:
     * - origin icon for the first and last item
     * - dot icon for the others
     * - grey variant unless the state is 1
     * - replaced by the warning icon of the stop if any.
     */
    private static void setStopIcon(ArrayList<TrainStop> trainStops, RemoteViews remoteViews, int position, int state) {

        // This is the first or last trainstop? Set the dedicated icon.
        if ((position == 0) || (position == trainStops.size() - 1)) {
            remoteViews.setImageViewResource(R.id.icon,
                    state == 1 ? R.drawable.circu_origin_icon_shortcut : R.drawable.circu_origin_icon_grey);
        } else {
            // Not the first or last Icon. Set a dot
            remoteViews.setImageViewResource(R.id.icon,
                    state == 1 ? R.drawable.circu_point_icon_shortcut : R.drawable.circu_point_icon_grey);
        }

        // Set Train Stop event Icon
        TrainStop trainStop = trainStops.get(position);
        // A value above 0 is a drawable id that replaces the base icon. 0 or less keeps it.
        int warningIcon = ExtendedCirculationEventsHelper.getInstance()
                .getWarningIconForStop(trainStop, position, position == 0,
                        position == trainStops.size() - 1);
        if (warningIcon > 0) {
            remoteViews.setImageViewResource(R.id.icon, warningIcon);
        }
    }

    /**
     * builds the message from the details of the departure and arrival events of the given train stop
     *
     * @param trainStop train stop
     * @return message
     */
    public static CharSequence buildMessage(TrainStop trainStop) {
        // Departure details come first, then arrival details with no separator. Arrival details
        // are skipped when equal to the departure ones. "X" and "X" give "X"; "X" and "Y" give
        // "XY"; no details gives "".
        Event departureEvent = trainStop.getDepartureEvent();
        Event arrivalEvent = trainStop.getArrivalEvent();

        StringBuilder resultMessage = new StringBuilder();
        if (departureEvent != null && departureEvent.getDetails() != null) {
            resultMessage.append(departureEvent.getDetails());
        }

        if (arrivalEvent != null && arrivalEvent.getDetails() != null) {
            if (departureEvent != null && departureEvent.getDetails() != null) {
                if (!departureEvent.getDetails().equals(arrivalEvent.getDetails())) {
                    resultMessage.append(arrivalEvent.getDetails());
                }
            } else {
                resultMessage.append(arrivalEvent.getDetails());
            }
        }
        return resultMessage.toString();
    }

    /**
     * The stop state is computed once and drives both the connecting lines and the icon.
     */
    public static void handleIcons(ArrayList<TrainStop> trainStops,
                                   RemoteViews remoteViews, int position) {
        int trainstopState = CirculationHelper.getTrainstopState(trainStops, position);

        updateTrainstopLines(remoteViews, position, trainstopState, trainStops.size());

        setStopIcon(trainStops, remoteViews, position, trainstopState);
    }

    /**
     * Mapping: state 1 gives both lines normal. States 2 and 3 give a grey upper line and a normal
     * lower line. States -1, 0 and 4 give both lines grey.
     */
    private static void updateTrainstopLines(RemoteViews remoteViews, int position,
                                             int trainstopState, int listSize) {
        switch (trainstopState) {
            case 1:
                setUpperLine(remoteViews, false, position);
                setLowerLine(remoteViews, false, position, listSize);
                break;

            case 2:
                setUpperLine(remoteViews, true, position);
                setLowerLine(remoteViews, false, position, listSize);
                break;

            case 3:
                setUpperLine(remoteViews, true, position);
                setLowerLine(remoteViews, false, position, listSize);
                break;

            case -1:
            case 0:
            case 4:
                setUpperLine(remoteViews, true, position);
                setLowerLine(remoteViews, true, position, listSize);
                break;

            default:
                // other states leave the lines unchanged
                break;

        }
    }

    /**
     * The first stop hides both the normal and the grey upper line.
     */
    private static void setUpperLine(RemoteViews remoteviews, boolean cancelled, int position) {
        if (position == 0) {
            // this is the first trainstop, no upper line
            remoteviews.setViewVisibility(R.id.trainstop_upper_ic, View.GONE);
            remoteviews.setViewVisibility(R.id.trainstop_upper_ic_grey, View.GONE);

        } else {
            setLineVisibility(remoteviews, true, cancelled);
        }
    }

    /**
     * The last stop hides both the normal and the grey lower line.
     */
    private static void setLowerLine(RemoteViews remoteviews, boolean cancelled, int position, int listSize) {
        if (position == (listSize - 1)) {
            // this is the last trainstop, no lower line
            remoteviews.setViewVisibility(R.id.icon_bottom_view, View.GONE);
            remoteviews.setViewVisibility(R.id.trainstop_lower_ic_grey, View.GONE);
        } else {
            setLineVisibility(remoteviews, false, cancelled);
        }

    }

    /**
     * Exactly one of the normal or grey line is visible for the given side; cancelled selects
     * grey.
     */
    private static void setLineVisibility(RemoteViews remoteviews, boolean upper, boolean cancelled) {
        int greyIcResId = upper ? R.id.trainstop_upper_ic_grey : R.id.trainstop_lower_ic_grey;
        int lineResId = upper ? R.id.trainstop_upper_ic : R.id.icon_bottom_view;
        remoteviews.setViewVisibility(lineResId, cancelled ? View.GONE : View.VISIBLE);
        remoteviews.setViewVisibility(greyIcResId, cancelled ? View.VISIBLE : View.GONE);
    }
}
