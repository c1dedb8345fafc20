package com.quavinia.android.internal.wit.repositories;

import com.solsafen.core.ws.models.shiva.ShivaEvent;

import java.util.List;

import rx.Observable;

public interface ShivaRepository {

    /**
     * Events filtered against the current time, unlike getAllEvents.
     */
    Observable<List<ShivaEvent>> getEventsFromStartDate();

    /**
     * All events, not depending on the current time.
     */
    Observable<List<ShivaEvent>> getAllEvents();

}
