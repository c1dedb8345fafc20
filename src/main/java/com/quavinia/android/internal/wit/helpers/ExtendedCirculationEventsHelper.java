/*
 * Extends CirculationEventsHelper for schedules that carry a per-stop list. It gathers statuses
 * and events from every stop, finds the first and last stop not marked by a non-total deletion to
 * give effective times and stations, and picks a warning icon per stop. The overridden route
 * checks require both the superclass result and a per-stop check. The lazily created singleton
 * holds no state. Per-stop checks look only at the departure event of the first stop and the
 * arrival event of the last stop.
 */
package com.quavinia.android.internal.wit.helpers;

import android.text.TextUtils;

import com.solsafen.core.ws.models.Event;
import com.solsafen.core.ws.models.EventType;
import com.solsafen.core.ws.models.ExtendedTrainSchedule;
import com.solsafen.core.ws.models.LightTrainSchedule;
import com.solsafen.core.ws.models.ModificationStatus;
import com.solsafen.core.ws.models.TrainStop;
import com.quavinia.android.internal.wit.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ExtendedCirculationEventsHelper extends CirculationEventsHelper {

    private static ExtendedCirculationEventsHelper instance;

    private ExtendedCirculationEventsHelper() {
    }

    public static synchronized ExtendedCirculationEventsHelper getInstance() {
        if (instance == null) {
            instance = new ExtendedCirculationEventsHelper();
        }

        return instance;
    }

    @Override
    protected List<ModificationStatus> getAllModificationStatuses(LightTrainSchedule trainSchedule) {
        List<ModificationStatus> statuses = new ArrayList<>();
        // Any schedule that is not an ExtendedTrainSchedule yields an empty list, never null.
        if (trainSchedule instanceof ExtendedTrainSchedule) {
            for (TrainStop tStop : ((ExtendedTrainSchedule) trainSchedule).getTrainStops()) {
                if (tStop.getArrivalStatus() != null)
                    statuses.add(tStop.getArrivalStatus());
                if (tStop.getDepartureStatus() != null)
                    statuses.add(tStop.getDepartureStatus());
            }
        }
        return statuses;
    }

    @Override
    protected List<Event> getAllStopsEvents(LightTrainSchedule trainSchedule) {
        List<Event> events = new ArrayList<>();
        if (trainSchedule instanceof ExtendedTrainSchedule) {
            for (TrainStop tStop : ((ExtendedTrainSchedule) trainSchedule).getTrainStops()) {
                if (tStop.getArrivalEvent() != null)
                    events.add(tStop.getArrivalEvent());
                if (tStop.getDepartureEvent() != null)
                    events.add(tStop.getDepartureEvent());
            }
        }
        return events;
    }

    private TrainStop findDepartureStop(ExtendedTrainSchedule trainSchedule) {
        TrainStop rslt = null;
        if (trainSchedule != null) {
            List<TrainStop> tStops = trainSchedule.getTrainStops();
            TrainStop cStop;
            for (int i = 0; i < tStops.size(); i++) {
                cStop = tStops.get(i);
                // Scans forward and keeps the first stop with no matching event of the non-total
                // deletion types. For example, with stops A (departure deleted), B and C it
                // returns B. If every stop matches, the result stays null.
                if (!hasStopEventOfTypes(cStop, EventType.getNonTotalDeletionTypes(), i == 0, i == (tStops.size() - 1))) {
                    rslt = cStop;
                    break;
                }
            }
        }
        return rslt;
    }

    private TrainStop findArrivalStop(ExtendedTrainSchedule trainSchedule) {
        TrainStop rslt = null;
        if (trainSchedule != null) {
            List<TrainStop> tStops = trainSchedule.getTrainStops();
            TrainStop cStop;
            // Scans backward from the last stop. For example, with stops A, B and C where only C's
            // arrival is deleted, C is skipped and B is returned. The result is null only for a
            // null schedule or an empty stop list.
            for (int i = tStops.size() - 1; i >= 0; i--) {
                cStop = tStops.get(i);
                // Falls back to the first stop when no stop qualifies
                rslt = cStop;
                if (!hasStopEventOfTypes(cStop, EventType.getNonTotalDeletionTypes(), i == 0, i == (tStops.size() - 1))) {
                    break;
                }
            }
        }
        return rslt;
    }

    @Override
    public String getArrivalTime(LightTrainSchedule trainSchedule) {
        // Callers must pass an ExtendedTrainSchedule or null, since any other subtype fails this
        // cast.
        TrainStop stop = findArrivalStop((ExtendedTrainSchedule) trainSchedule);
        return stop != null ? stop.getArrivalDate() : "";
    }

    @Override
    public String getDepartureTime(LightTrainSchedule trainSchedule) {
        TrainStop stop = findDepartureStop((ExtendedTrainSchedule) trainSchedule);
        // Gives an empty string, not null, when every stop is marked deleted and no departure stop
        // is found.
        return stop != null ? stop.getDepartureDate() : "";
    }

    @Override
    public String getEffectiveArrivalStation(LightTrainSchedule trainSchedule) {
        String rslt = super.getEffectiveArrivalStation(trainSchedule);
        if (trainSchedule instanceof ExtendedTrainSchedule) {

            ExtendedTrainSchedule extTrainSchedule = (ExtendedTrainSchedule) trainSchedule;
            // The superclass station is replaced only when the overridden hasExceptionalTerminus
            // holds, which also requires a modified stop.
            if (hasExceptionalTerminus(extTrainSchedule))
                rslt = findArrivalStop(extTrainSchedule).getName();
        }
        return rslt;
    }

    @Override
    public String getEffectiveDepartureStation(LightTrainSchedule trainSchedule) {
        String rslt = super.getEffectiveDepartureStation(trainSchedule);

        if (trainSchedule instanceof ExtendedTrainSchedule) {
            ExtendedTrainSchedule xTrainSchedule = (ExtendedTrainSchedule) trainSchedule;
            // The superclass station is replaced only when the overridden hasNewDeparture holds,
            // which also requires a modified stop.
            if (hasNewDeparture(xTrainSchedule))
                rslt = findDepartureStop(xTrainSchedule).getName();
        }
        return rslt;
    }

    public String getStopAdditionOrDeletionCause(TrainStop tStop) {
        String details = tStop.getDepartureMotifModification();
        // The departure reason wins; the arrival reason is used when the departure one is null or
        // empty, and the result may still be null.
        if (TextUtils.isEmpty(tStop.getDepartureMotifModification())) {
            details = tStop.getArrivalMotifModification();
        }
        return details;
    }

    /**
     * This method return the correct details of an train stop
     *
     * @param stop The train stop
     * @return The correct details: departure event or arrival event otherwise empty string if not details
     */
    public String getStopDepartureOrArrivalCause(TrainStop stop) {
        String stopDetails = "";
        // Departure event details take precedence over arrival details; the result is an empty
        // string when neither has non-empty details.
        if (stop.getDepartureEvent() != null && !TextUtils.isEmpty(stop.getDepartureEvent().getDetails())) {
            stopDetails = stop.getDepartureEvent().getDetails();
        } else if (stop.getArrivalEvent() != null && !TextUtils.isEmpty(stop.getArrivalEvent().getDetails())) {
            stopDetails = stop.getArrivalEvent().getDetails();
        }
        return stopDetails;
    }

    public int getWarningIconForStop(TrainStop stop, int index, boolean isFirst, boolean isLast) {
        int rslt = 0;

        // First and last stops use the big icon variants. Deletion is tested before addition, so a
        // stop that is both gets the deletion icon. Once the stop's time has passed, the
        // transparent variants are used, and 0 means no icon.
        boolean isBig = isFirst || isLast;
        boolean notArrivedYet = hasNotArrived(stop, index);
        if (isStopDeleted(stop, isFirst, isLast)) {
            if (notArrivedYet) {
                rslt = isBig ? R.drawable.ico_supprimer_big : R.drawable.ico_supprimer;
            } else {
                rslt = isBig ? R.drawable.ico_supprimer_transparent_big : R.drawable.ico_supprimer_transparent;
            }
        } else if (isStopAdded(stop, isFirst, isLast)) {
            if (notArrivedYet) {
                rslt = isBig ? R.drawable.ico_ajouter_big : R.drawable.ico_ajouter;
            } else {
                rslt = isBig ? R.drawable.ico_ajouter_transparent_big : R.drawable.ico_ajouter_transparent;
            }
        }
        return rslt;
    }

    @Override
    public boolean hasExceptionalTerminus(LightTrainSchedule trainSchedule) {
        // Both the superclass rule and at least one modified stop must hold.
        return super.hasExceptionalTerminus(trainSchedule) && hasAModifiedStop(trainSchedule);
    }

    @Override
    public boolean hasNewDeparture(LightTrainSchedule trainSchedule) {
        // Both the superclass rule and at least one modified stop must hold.
        return super.hasNewDeparture(trainSchedule) && hasAModifiedStop(trainSchedule);
    }

    public boolean hasNotArrived(TrainStop stop, int index) {

        Event arrivalEvent = stop.getArrivalEvent();
        // The delay comes from the arrival event. The first stop falls back to its departure event
        // when it has no arrival event, and otherwise the delay is 0. For example, arrival at
        // 10:00 with delay 5 and now 10:03 gives true.
        int internalDelay = arrivalEvent != null ? arrivalEvent.getInternalDelay() :
                (index == 0 && stop.getDepartureEvent() != null ? stop.getDepartureEvent().getInternalDelay() : 0);
        // An empty or unparsable arrival date gives the current time. With a delay of 0 that is
        // not after the later "now", so such a stop counts as arrived.
        Calendar arrivalCalendar = DateHelper.getCalendarFromString(DateHelper.ISO_8601_FORMAT, stop.getArrivalDate());
        arrivalCalendar.add(Calendar.MINUTE, internalDelay);
        return arrivalCalendar.after(Calendar.getInstance());
    }

    @Override
    public boolean isDeletedRoute(LightTrainSchedule trainSchedule) {
        // A route is deleted only if the superclass says so and some stop is totally deleted.
        return super.isDeletedRoute(trainSchedule) && hasATotallyDeletedStop(trainSchedule);
    }

    @Override
    public boolean isModifiedRoute(LightTrainSchedule trainSchedule) {
        // A route is modified only if the superclass says so and some stop is modified.
        return super.isModifiedRoute(trainSchedule) && hasAModifiedStop(trainSchedule);
    }

    public boolean isStopAdded(TrainStop stop, boolean isFirst, boolean isLast) {
        // The first stop is judged only on its departure reason and the last only on its arrival
        // reason; a middle stop needs both.
        return isFirst ? stop.getDepartureMotifModification() != null :
                (isLast ? stop.getArrivalMotifModification() != null :
                        (stop.getArrivalMotifModification() != null && stop.getDepartureMotifModification() != null));

    }

    /**
     * Uses all deletion types, unlike the departure and arrival stop searches, which use only the
     * non-total deletion types.
     */
    public boolean isStopDeleted(TrainStop stop, boolean isFirst, boolean isLast) {
        return hasStopEventOfTypes(stop, EventType.getAllDeletionTypes(), isFirst, isLast);
    }

    public boolean isStopLate(TrainStop trainStop, boolean isFirst, boolean isLast) {
        return hasStopEventOfTypes(trainStop, EventType.getLateTypes(), isFirst, isLast);
    }


    /*implementation details*/

    private boolean hasStopEventOfTypes(TrainStop trainStop, List<EventType> types, boolean isFirst, boolean isLast) {
        List<Event> relevantEvents = new ArrayList<>();
        // The last stop ignores its departure event and the first ignores its arrival event. A
        // stop that is both first and last passes an empty list, and null events are added as they
        // are.
        if (!isLast) {
            relevantEvents.add(trainStop.getDepartureEvent());
        }
        if (!isFirst) {
            relevantEvents.add(trainStop.getArrivalEvent());
        }
        return hasAllEventsWithType(relevantEvents, types);
    }
}
