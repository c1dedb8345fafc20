/*
 * Works out where a train stands relative to now at each stop of its route and paints that stop's
 * row: icon, tint and the colour of the line segments on either side. A stop's state comes from
 * comparing its scheduled arrival and departure, plus event delays, with the current time, and
 * setIconForStop feeds that one state to both the backgrounds and the tint. findRealCurrentStep
 * and findFirstIndexToDisplay choose the stop a list should start from. bindSwipeForDelay can
 * attach a horizontal drag gesture to a row.
 */
package com.quavinia.android.internal.wit.helpers;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solsafen.core.ws.models.Event;
import com.solsafen.core.ws.models.ExtendedTrainSchedule;
import com.solsafen.core.ws.models.TrainStop;
import com.quavinia.android.internal.wit.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Helper pour gerer les modifications lies a l'affichage du circu
 */

public class CirculationHelper {
    /**
     * State codes returned by getTrainstopState and switched on by setStopBackgrounds and
     * setStopIconTint. PARSE_EXCEPTION is negative, so it cannot clash with a real state.
     */
    public static final int TRAINSTOP_STATE_CANCELLED = 0;
    public static final int TRAINSTOP_STATE_NOT_ARRIVED = 1;
    public static final int TRAINSTOP_STATE_IN_STATION = 2;
    public static final int TRAINSTOP_STATE_LEFT_NEXT_NOT_ARRIVED = 3;
    public static final int TRAINSTOP_STATE_GONE = 4;
    public static final int PARSE_EXCEPTION = -1;


    /**
     * The delay comes from the arrival event. Without one, the first stop (idx 0) falls back to
     * its departure event's delay, and any other stop uses zero. The delay is added in minutes, so
     * an arrival at 10:00 with a delay of 5 is compared as 10:05 against the current time.
     */
    private static boolean isArrivalInFuture(TrainStop trainStop, @Nullable Event event, int idx) throws ParseException {

        int arrivalDelay;
        if (event != null) {
            arrivalDelay = event.getInternalDelay();
        } else if (idx == 0 && trainStop.getDepartureEvent() != null){
            arrivalDelay = trainStop.getDepartureEvent().getInternalDelay();
        } else {
            arrivalDelay = 0;
        }

        Calendar nextStopDate = DateHelper.getCalendarFromString("yyyy-MM-dd'T'HH:mm:ss.SSSz", trainStop.getArrivalDate());
        nextStopDate.add(Calendar.MINUTE, arrivalDelay);
        return nextStopDate.after(Calendar.getInstance());
    }

    /**
     * Same test as the arrival check, but on the departure date, and only the given event's delay
     * is used.
     */
    private static boolean isDepartureInFuture(TrainStop trainStop, Event event) throws ParseException {
        int delayInFuture;

        if (event != null) {
            delayInFuture = event.getInternalDelay();
        } else delayInFuture = 0;

        Calendar departureDate = DateHelper.getCalendarFromString("yyyy-MM-dd'T'HH:mm:ss.SSSz", trainStop.getDepartureDate());
        departureDate.add(Calendar.MINUTE, delayInFuture);

        return departureDate.after(Calendar.getInstance());
    }

    /**
     * An index past the end, such as the stop after the last one, counts as not in the future.
     * That lets getTrainstopState end at GONE for the last stop.
     */
    private static boolean isStopArrivalInFuture(ArrayList<TrainStop> trainStops, int idx) throws ParseException {
        if (idx > trainStops.size() - 1) {
            return false;
        }

        TrainStop trainStop = trainStops.get(idx);
        return isArrivalInFuture(trainStop, trainStop.getArrivalEvent(), idx);
    }

    /**
     * Null when the schedule, its stop list or the last stop is missing, or when the list is
     * empty. Otherwise returns the last stop's arrival date, parsed with the pattern used
     * throughout this class.
     */
    @Nullable
    public static Calendar getArrivalDate(@Nullable ExtendedTrainSchedule schedule) {
        if (schedule != null) {
            List<TrainStop> trainStops = schedule.getTrainStops();
            if (trainStops != null && !trainStops.isEmpty()) {
                TrainStop lastStop = trainStops.get(trainStops.size() - 1);
                if (lastStop != null) {
                    return DateHelper.getCalendarFromString("yyyy-MM-dd'T'HH:mm:ss.SSSz", lastStop.getArrivalDate());
                }
            }
        }
        return null;
    }

    /**
     * Mirrors getArrivalDate, but uses the first stop's departure date.
     */
    @Nullable
    public static Calendar getDepartureDate(@Nullable ExtendedTrainSchedule schedule) {
        if (schedule != null) {
            List<TrainStop> trainStops = schedule.getTrainStops();
            if (trainStops != null && !trainStops.isEmpty()) {
                TrainStop firstStop = trainStops.get(0);
                if (firstStop != null) {
                    return DateHelper.getCalendarFromString("yyyy-MM-dd'T'HH:mm:ss.SSSz", firstStop.getDepartureDate());
                }
            }
        }
        return null;
    }

    /**
     * Order matters. First the grey base icon and the line visibility are set, then the line
     * colours from the state. A positive warning drawable from ExtendedCirculationEventsHelper
     * then replaces the icon, and the state tint is applied only when there is no warning
     * drawable. arrow_color is a colour resource id, resolved through ContextCompat.
     */
    public static void setIconForStop(ImageView stopIcon, View lineLeft, View lineRight,
                                      ArrayList<TrainStop> trainStops, int trainStopIdx, int arrow_color) {
        int trainStopState = getTrainstopState(trainStops, trainStopIdx);
        setStopIcon(stopIcon, lineLeft, lineRight, trainStops, trainStopIdx);
        setStopBackgrounds(trainStopState, lineLeft, lineRight, arrow_color);

        // Gestion des icones en cas de de modification du circu
        ExtendedCirculationEventsHelper transilienCirculationEventsHelper = ExtendedCirculationEventsHelper.getInstance();
        int followedStatus = transilienCirculationEventsHelper.getWarningIconForStop(
                trainStops.get(trainStopIdx), trainStopIdx, trainStopIdx == 0, trainStopIdx == trainStops.size() - 1
        );
        // Zero or less means this stop has no warning icon.
        if (followedStatus > 0) {
            stopIcon.setImageResource(followedStatus);
        } else {
            // Clearing first stops a tint from an earlier call from staying on the view for states
            // that setStopIconTint leaves untinted, such as GONE or LEFT_NEXT_NOT_ARRIVED.
            clearIconTint(stopIcon);
            setStopIconTint(trainStopState, stopIcon, arrow_color);
        }
    }

    /**
     * Checks run from the earliest phase to the latest, and the first true one wins. Arrival still
     * ahead gives NOT_ARRIVED; otherwise departure still ahead gives IN_STATION; otherwise the
     * next stop's arrival still ahead gives LEFT_NEXT_NOT_ARRIVED; otherwise GONE. For example, a
     * stop with arrival 09:58 and departure 10:02, seen at 10:00, is IN_STATION.
     */
    public static int getTrainstopState(ArrayList<TrainStop> trainStops, int i) {
        TrainStop trainStop = trainStops.get(i);
        Event arrivalEvent = trainStop.getArrivalEvent();
        Event departureEvent = trainStop.getDepartureEvent();

        try {
            if (isArrivalInFuture(trainStop, arrivalEvent, i)) {
                Timber.d("Has not arrived in " + trainStop.getName() + " yet");
                return TRAINSTOP_STATE_NOT_ARRIVED;

            } else if (isDepartureInFuture(trainStop, departureEvent)) {
                Timber.d("Is still in the station " + trainStop.getName());
                return TRAINSTOP_STATE_IN_STATION;

            } else if (isStopArrivalInFuture(trainStops, i + 1)) {
                Timber.d("Has left the station " + trainStop.getName() + " but not yet arrived to next");
                return TRAINSTOP_STATE_LEFT_NEXT_NOT_ARRIVED;
            }
            Timber.d("Has left the station " + trainStop.getName() + ".");

        } catch (ParseException e) {
            Timber.e(e,"Parse Error");
            return PARSE_EXCEPTION;
        }

        return TRAINSTOP_STATE_GONE;
    }

    /**
     * Below LOLLIPOP_MR1 a colour filter is used, otherwise an image tint list. Both take a colour
     * resource id.
     */
    private static void setIconTint(ImageView stopIcon, @ColorRes int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            stopIcon.setColorFilter(ContextCompat.getColor(stopIcon.getContext(), color));
        } else {
            stopIcon.setImageTintList(ContextCompat.getColorStateList(stopIcon.getContext(), color));
        }
    }

    private static void clearIconTint(ImageView stopIcon) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            stopIcon.clearColorFilter();
        } else {
            stopIcon.setImageTintList(null);
        }
    }

    /**
     * The first and last stops use the end-point icon and hide the line on their outer side, while
     * intermediate stops show both lines. A single-stop list takes the first branch.
     */
    private static void setStopIcon(ImageView stopIcon, View lineLeft, View lineRight,
                                    ArrayList<TrainStop> trainStops, int i) {
        if (i == 0) {
            stopIcon.setImageResource(R.drawable.circu_origin_icon_grey);
            lineLeft.setVisibility(View.GONE);
            lineRight.setVisibility(View.VISIBLE);
        } else if (i == trainStops.size() - 1) {
            stopIcon.setImageResource(R.drawable.circu_origin_icon_grey);
            lineLeft.setVisibility(View.VISIBLE);
            lineRight.setVisibility(View.GONE);
        } else {
            stopIcon.setImageResource(R.drawable.circu_point_icon_grey);
            lineLeft.setVisibility(View.VISIBLE);
            lineRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only NOT_ARRIVED and IN_STATION get a tint. Other states keep the drawable's own colours.
     */
    private static void setStopIconTint(int trainStopState, ImageView stopIcon, int arrow_color) {
        if (trainStopState == TRAINSTOP_STATE_NOT_ARRIVED) {
            setIconTint(stopIcon, arrow_color);
        } else if (trainStopState == TRAINSTOP_STATE_IN_STATION) {
            setIconTint(stopIcon, R.color.circu_icon_grey);
        }
    }

    /**
     * Grey marks track already covered and arrow_color marks track still ahead. A stop where the
     * train is in the station, or has just left, gets grey on the left and the colour on the
     * right.
     */
    private static void setStopBackgrounds(int trainStopState, View lineLeft, View lineRight, int arrow_color) {
        switch (trainStopState) {
            case PARSE_EXCEPTION:
            case TRAINSTOP_STATE_CANCELLED:
            case TRAINSTOP_STATE_GONE:
                lineLeft.setBackgroundColor(ContextCompat.getColor(lineRight.getContext(), R.color.circu_icon_grey));
                lineRight.setBackgroundColor(ContextCompat.getColor(lineRight.getContext(), R.color.circu_icon_grey));
                break;
            case TRAINSTOP_STATE_NOT_ARRIVED:
                lineLeft.setBackgroundColor(ContextCompat.getColor(lineRight.getContext(), arrow_color));
                lineRight.setBackgroundColor(ContextCompat.getColor(lineRight.getContext(), arrow_color));
                break;
            case TRAINSTOP_STATE_IN_STATION:
                lineLeft.setBackgroundColor(ContextCompat.getColor(lineRight.getContext(), R.color.circu_icon_grey));
                lineRight.setBackgroundColor(ContextCompat.getColor(lineRight.getContext(), arrow_color));
                break;
            case TRAINSTOP_STATE_LEFT_NEXT_NOT_ARRIVED:
                lineLeft.setBackgroundColor(ContextCompat.getColor(lineRight.getContext(), R.color.circu_icon_grey));
                lineRight.setBackgroundColor(ContextCompat.getColor(lineRight.getContext(), arrow_color));
            default:
                break;
        }
    }

    /**
     * A cancelled stop shows a dash. Otherwise the full timestamp is reformatted to hours and
     * minutes, so 14:05 becomes 14h05.
     */
    public static String getFormattedTime(String departureTime, boolean cancelledStop) {
        if (cancelledStop) {
            return "-";
        } else {
            return DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz", "HH'h'mm", departureTime);
        }
    }

    /**
     * Needs at least two stops, since it reads index 1 directly. The scan starts at the second
     * stop, adds each arrival event's delay in minutes, and stops at the first arrival still ahead
     * or at the last stop. With five stops where stops 1 and 2 are past and stop 3 is ahead, i
     * ends at 3 and the result is 2. If stop 1 is still ahead the result is 0, and if every stop
     * is past it is 3.
     */
    public static int findRealCurrentStep(ArrayList<TrainStop> trainStops) {
        Calendar currentDate = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz", Locale.FRANCE);
        Calendar stopDate = Calendar.getInstance();
        String firstArrivalDate = trainStops.get(1).getArrivalDate();
        int i = 1;

        try {

            stopDate.setTime(simpleDateFormat.parse(firstArrivalDate)); // Start at the second stop

            if (trainStops.get(1).getArrivalEvent() != null) {
                stopDate.add(Calendar.MINUTE, trainStops.get(1).getArrivalEvent().getDelay());
            }

            i = 1;
            while ((stopDate.compareTo(currentDate) < 0) && (i < trainStops.size() - 1)) { // While current train stop is in the past
                i++;
                stopDate.setTime(simpleDateFormat.parse(trainStops.get(i).getArrivalDate()));

                if (trainStops.get(i).getArrivalEvent() != null) {
                    stopDate.add(Calendar.MINUTE, trainStops.get(i).getArrivalEvent().getDelay());
                }
            }

        } catch (ParseException e) {
            // On a parse error the scan stops where it was, and the index reached so far is still
            // returned.
            Timber.d(e.getMessage());
        }
        // Index of the stop preceding the first one not yet reached
        return i - 1;
    }

    /**
     * Moves the start back until at least two stops follow it, never below zero. With five stops
     * and a current step of 3, 3 ≥ 3, so it becomes 2 and stops 2 to 4 are shown. With two stops
     * it stays at 0.
     */
    public static int findFirstIndexToDisplay(ArrayList<TrainStop> trainStops) {
        int firstStopIdx = findRealCurrentStep(trainStops);
        while (firstStopIdx >= trainStops.size() - 2 && firstStopIdx > 0) {
            firstStopIdx--;
        }
        return firstStopIdx;
    }

    /**
     * When enabled, swipeView can be dragged right while the finger moves, bounded by the right
     * edge of swipeMotionView, and it animates back when the touch is released or cancelled.
     */
    public static void bindSwipeForDelay(boolean enableSwipeForDelay, View swipeView, View swipeMotionView) {

        View.OnTouchListener swipeForDelayListener = null;

        if (enableSwipeForDelay) {
            Timber.d("MOTION EVENT Swipe YES");

            // These fields carry state between the events of one gesture: the touch-down position,
            // the last raw X seen, the view's X at touch-down, and whether any move happened.
            swipeForDelayListener = new View.OnTouchListener() {

                private float xDown;
                private float yDown;
                private boolean closeTail;
                private float oldXMove;
                private float oldXView;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Every branch returns false, so the view's own touch handling, such as press
                    // and click, still runs after this listener.
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            Timber.d("MOTION EVENT ACTION DOWN");
                            Timber.d("MOTION EVENT xDown : %f", motionEvent.getRawX());
                            oldXView = view.getX();
                            xDown = motionEvent.getRawX();
                            yDown = motionEvent.getRawY();
                            oldXMove = xDown;

                            view.getParent().requestDisallowInterceptTouchEvent(true); // Child view handles touch event. Not Parent.
                            return false;

                        case MotionEvent.ACTION_MOVE:
                            closeTail = true;
                            float currentX = motionEvent.getRawX();
                            float currentY = motionEvent.getRawY();
                            float diffX = currentX - xDown;
                            float diffY = currentY - yDown;
                            // A move of less than 30 px to the right with more than 30 px of
                            // vertical travel is taken as a vertical scroll and handed back to the
                            // parent.
                            if (diffX < 30 && Math.abs(diffY) > 30) {
                                view.setPressed(true);
                                view.getParent().requestDisallowInterceptTouchEvent(false); // Parent handles touch event. Not child.
                                return false;
                            } else {
                                view.setPressed(false);
                            }

                            view.getParent().requestDisallowInterceptTouchEvent(true); // Child view handles touch event. Not parent.

                            // The furthest X the view may reach. Dragging happens only while the
                            // finger is right of where it went down (diffX > 0), and each step
                            // then moves the view right or left.
                            float rightLimit = swipeMotionView.getMeasuredWidth() + swipeMotionView.getX();

                            // If swipe is to the right side
                            if (diffX > 0) {
                                // if move has not gone left
                                if (oldXMove < currentX) { // MOVING TO THE RIGHT

                                    // Rightward steps are clamped to the room left. At X 40 with a
                                    // limit of 100, a step of 80 moves only 60.
                                    if (rightLimit > view.getX()) {// Si pas à fond à droite
                                        float distanceRestanteDroite = rightLimit - view.getX();
                                        float deplacementATenter = currentX - oldXMove;

                                        float deplacement = Math.min(deplacementATenter, distanceRestanteDroite);
                                        view.animate().translationXBy(deplacement).setDuration(0).start();
                                    }
                                } else { // MOVING TO THE LEFT

                                    // Leftward steps stop at X 0. At X 40, a step of -60 becomes
                                    // max(-60, -40) = -40.
                                    if (view.getX() != 0) { // Si pas à fond à gauche
                                        float distanceRestanteGauche = -view.getX();
                                        float deplacementATenter = currentX - oldXMove;

                                        float deplacement = Math.max(deplacementATenter, distanceRestanteGauche);
                                        view.animate().translationXBy(deplacement).setDuration(0).start();
                                    }
                                }
                            }
                            // Updated on every move that passes the vertical-scroll test, so the
                            // next step is measured from here.
                            oldXMove = motionEvent.getRawX();
                            return false;

                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            Timber.d("MOTION EVENT ACTION UP");
                            // Only a gesture that moved is animated back, so a plain tap leaves
                            // the view in place.
                            if (closeTail) {
                                view.setPressed(false);
                                view.animate().translationX(oldXView); // Go back to old position
                            }
                            closeTail = false;
                            view.getParent().requestDisallowInterceptTouchEvent(false); // Parent handles touch event. Not child.
                            return false;
                    }
                    return false;
                }
            };
        }

        // When the swipe is disabled the listener is null, which removes any listener set earlier
        // on this view.
        swipeView.setOnTouchListener(swipeForDelayListener);
    }
}
