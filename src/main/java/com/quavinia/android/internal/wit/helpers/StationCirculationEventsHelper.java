/*
 * Station-screen variant of CirculationEventsHelper that reads stop events, status changes and
 * deletion events only from TrainScheduleTraffic schedules. Any other schedule type gives empty
 * lists, and its deletion check falls through to the superclass rule. Shared through a lazily
 * created singleton.
 */
package com.quavinia.android.internal.wit.helpers;

import com.solsafen.core.ws.models.Event;
import com.solsafen.core.ws.models.EventType;
import com.solsafen.core.ws.models.LightTrainSchedule;
import com.solsafen.core.ws.models.ModificationStatus;
import com.solsafen.core.ws.models.TrainScheduleTraffic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StationCirculationEventsHelper extends CirculationEventsHelper {
    private static StationCirculationEventsHelper instance;

    private StationCirculationEventsHelper() {

    }

    /**
     * synchronized ensures concurrent first calls create only one instance.
     */
    public static synchronized StationCirculationEventsHelper getInstance() {
        if (instance == null) {
            instance = new StationCirculationEventsHelper();
        }
        return instance;
    }

    @Override
    protected List<Event> getAllStopsEvents(LightTrainSchedule lightTrainSchedule) {
        List<Event> events = new ArrayList<>();
        if (lightTrainSchedule instanceof TrainScheduleTraffic) {
            List<Event> trainStopsEvents = ((TrainScheduleTraffic) lightTrainSchedule).getTrainStopsEvents();
            if (trainStopsEvents != null) {
                events.addAll(trainStopsEvents);
            }
        }
        return events;
    }

    @Override
    protected List<ModificationStatus> getAllModificationStatuses(LightTrainSchedule lightTrainSchedule) {
        List<ModificationStatus> list = new ArrayList<>();
        if (lightTrainSchedule instanceof TrainScheduleTraffic) {
            List<ModificationStatus> statusModifications = ((TrainScheduleTraffic) lightTrainSchedule).getStatusModifications();
            if (statusModifications != null) {
                list.addAll(statusModifications);
            }
        }
        return list;
    }

    /**
     * The result of getEvent() is wrapped in a list and checked against all deletion event types.
     * The superclass check runs only when no such event is found, and either one is enough to
     * count the route as deleted.
     */
    @Override
    public boolean isDeletedRoute(LightTrainSchedule lightTrainSchedule) {
        boolean isDeletionEvent = false;
        if (lightTrainSchedule instanceof TrainScheduleTraffic) {
            isDeletionEvent = hasEventWithType(Arrays.asList(((TrainScheduleTraffic) lightTrainSchedule).getEvent()), EventType.getAllDeletionTypes());
        }
        return isDeletionEvent || super.isDeletedRoute(lightTrainSchedule);
    }
}
