package com.quavinia.android.internal.wit.helpers;

import com.solsafen.core.ws.models.Event;

/**
 * This class provides helper methods related to the Event data model.
 */

public class EventHelper {

    private static EventHelper instance;

    private EventHelper() {

    }

    /**
     * Lazily created singleton; synchronized so that concurrent first calls share one instance.
     */
    public static synchronized EventHelper getInstance() {
        if (instance == null) {
            instance = new EventHelper();
        }

        return instance;
    }

    /**
     * Returns true is the Event given as parameter is considered deleted.
     *
     * @param event Event object to check.
     * @return True if the event is considered deleted. False otherwise or if the event is null.
     */
    public boolean isDeleted(Event event) {
        // A null event or a null type counts as not deleted.
        boolean deleted = false;
        if (event != null && event.getType() != null) {
            deleted = event.getType().isDeleted();
        }
        return deleted;
    }
}
