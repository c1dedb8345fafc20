/*
 * Decides which disruption warnings apply to a train schedule by testing its overall, origin and
 * destination event lists against groups of event types. Each check reduces to hasEventWithType or
 * hasAllEventsWithType, which call eventHasType for every event. Subclasses supply the per-stop
 * events and modification statuses for the stop-level checks, and can override the time and
 * station accessors that feed the formatting methods.
 */
package com.quavinia.android.internal.wit.helpers;

import com.solsafen.core.ws.models.Event;
import com.solsafen.core.ws.models.EventType;
import com.solsafen.core.ws.models.LightTrainSchedule;
import com.solsafen.core.ws.models.ModificationStatus;
import com.quavinia.android.internal.wit.model.EventDisplay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A helper to encapsulate the use of events for filtering or display
 */
public abstract class CirculationEventsHelper {
    /**
     * True only when the event has a type and that type is one of the given ones. A null event, a
     * null type list or a null event type all give false. Enum values are compared by identity.
     */
    public boolean eventHasType(Event event, List<EventType> types) {
        if (event != null && types != null) {
            if (event != null && event.getType() != null) {
                for(EventType type : types) {
                    if (event.getType() == type) return true;
                }
            }
        }
        return false;
    }

    /**
     * Needs an eligible type among the schedule-wide events and also a MODIFICATION at the
     * destination. A MODIFICATION at the origin is reported by hasNewDeparture instead.
     */
    public boolean hasExceptionalTerminus(LightTrainSchedule trainSchedule) {
        return hasEventWithType(trainSchedule.getEvents(), EventType.getExceptionalTerminusOrNewDepartureEligibleTypes())
                && hasEventWithType(trainSchedule.getDestinationEvents(), Arrays.asList(EventType.MODIFICATION));
    }

    public boolean hasNewDeparture(LightTrainSchedule trainSchedule) {
        return hasEventWithType(trainSchedule.getEvents(), EventType.getExceptionalTerminusOrNewDepartureEligibleTypes())
                && hasEventWithType(trainSchedule.getOriginEvents(), Arrays.asList(EventType.MODIFICATION));
    }

    public boolean isModifiedRoute(LightTrainSchedule trainSchedule) {
        return hasEventWithType(trainSchedule.getEvents(), EventType.getModifiedRouteEligibleTypes());
    }

    /**
     * All three lists must agree: a SUPPRESSION on the schedule and a SUPPRESSION_TOTALE at both
     * origin and destination. A total suppression at only one end is not a deleted route.
     */
    public boolean isDeletedRoute(LightTrainSchedule trainSchedule) {
        return hasEventWithType(trainSchedule.getEvents(), Arrays.asList(EventType.SUPPRESSION))
                && hasEventWithType(trainSchedule.getOriginEvents(), Arrays.asList(EventType.SUPPRESSION_TOTALE))
                && hasEventWithType(trainSchedule.getDestinationEvents(), Arrays.asList(EventType.SUPPRESSION_TOTALE));
    }

    /**
     * The checks are independent, so one schedule can yield several warnings, always in this
     * order: deleted, modified, exceptional terminus, new departure. With no match the list is
     * empty, never null.
     */
    public List<EventDisplay> getWarnings(LightTrainSchedule trainSchedule) {
        List<EventDisplay> warnings = new ArrayList<>();
        if (isDeletedRoute(trainSchedule)) {
            warnings.add(EventDisplay.DELETED_ROUTE);
        }

        if (isModifiedRoute(trainSchedule)) {
            warnings.add(EventDisplay.MODIFIED_ROUTE);
        }

        if (hasExceptionalTerminus(trainSchedule)) {
            warnings.add(EventDisplay.EXCEPTIONAL_TERMINUS);
        }

        if (hasNewDeparture(trainSchedule)) {
            warnings.add(EventDisplay.NEW_DEPARTURE);
        }

        return warnings;
    }

    /**
     * Any modification status from the subclass, or any stop event of a non-total deletion type,
     * makes a stop count as modified. Total deletions are reported separately by
     * hasATotallyDeletedStop.
     */
    public boolean hasAModifiedStop(LightTrainSchedule trainSchedule) {
        List<Event> stopEvents = getAllStopsEvents(trainSchedule);
        return !getAllModificationStatuses(trainSchedule).isEmpty()
                || hasEventWithType(stopEvents, EventType.getNonTotalDeletionTypes());
    }

    public boolean hasATotallyDeletedStop(LightTrainSchedule trainSchedule) {
        List<Event> stopEvents = getAllStopsEvents(trainSchedule);
        return hasEventWithType(stopEvents, Arrays.asList(EventType.SUPPRESSION_TOTALE));
    }

    protected abstract List<ModificationStatus> getAllModificationStatuses(LightTrainSchedule trainSchedule);

    protected abstract List<Event> getAllStopsEvents(LightTrainSchedule trainSchedule);

    /**
     * Every event must be non-null and match, so one null or unmatched event gives false. A null
     * or empty list also gives false, so the check never holds vacuously.
     */
    public boolean hasAllEventsWithType(List<Event> events, List<EventType> types) {
        if (events != null) {
            for (Event event : events) {
                if (event == null || event.getType() == null || !eventHasType(event, types))
                    return false;
            }
            // An empty list has no event with the types
            return !events.isEmpty();
        }
        return false;
    }

    /**
     * Null entries are skipped instead of failing the check, and the first matching event ends the
     * scan.
     */
    public boolean hasEventWithType(List<Event> events, List<EventType> types) {
        if (events != null) {
            for (Event event : events) {
                if (event != null && event.getType() != null && eventHasType(event, types)) {
                    return true;
                }
            }
        }

        return false;
    }

    public String getFormattedArrival(LightTrainSchedule trainSchedule) {
        return DateHelper.getFormattedDepartureOrArrival(getArrivalTime(trainSchedule));
    }

    public String getFormattedDepartureTime(LightTrainSchedule trainSchedule) {
        return DateHelper.getFormattedDepartureOrArrival(getDepartureTime(trainSchedule));
    }

    /**
     * Returns the schedule's date. getArrivalTime reads the same field, so both formatted values
     * come from it unless a subclass overrides them.
     */
    public String getDepartureTime(LightTrainSchedule trainSchedule) {
        return trainSchedule.getDate();
    }

    public String getArrivalTime(LightTrainSchedule trainSchedule) {
        return trainSchedule.getDate();
    }

    public String getEffectiveDepartureStation(LightTrainSchedule trainSchedule) {
        return trainSchedule.getOrigin();
    }

    public String getEffectiveArrivalStation(LightTrainSchedule trainSchedule) {
        return trainSchedule.getDestination();
    }
}
