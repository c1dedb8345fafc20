package com.solsafen.core.ws.api;

import com.solsafen.core.ws.models.shiva.ShivaEvent;

import java.util.List;

import retrofit2.adapter.rxjava.Result;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every call emits a Retrofit Result, so HTTP errors and network failures arrive as values to
 * inspect rather than through onError. Paths are relative to the Retrofit base URL.
 */
public interface ShivaRequestService {

    /**
     * API endpoint to get Shiva Events
     *
     * @param date the start date filter
     * @param application {@link String}
     */
    @GET("api/events")
    Observable<Result<List<ShivaEvent>>> apiEventsGet(@Query("start_gte") String date, @Query("application.name") String application);

    /**
     * API endpoint to get an Event given an id
     *
     * @param id : {@link String} the id of the event we want to get
     */
    @GET("api/events/{id}")
    Observable<Result<ShivaEvent>> apiEventsidGet(@Path("id") String id);

    /**
     * API endpoint to get an Event as a widget format given an id
     *
     * @param id : {@link String} the id of the event we want to get
     */
    @GET("api/events/{id}/widget")
    Observable<Result<ShivaEvent>> apiEventsidWidgetGet(@Path("id") String id);

    /**
     * API endpoint to get the timeline of Shiva Events
     */
    @GET("api/timeline")
    Observable<Result<List<ShivaEvent>>> apiTimelineGet();

}
