/*
 * Fetches events through the HttpManager's Shiva manager and turns each response into a list that
 * is never null. One method passes no date and keeps every event the server returns. The other
 * sends the current time and keeps only the events running at that moment. Neither method
 * subscribes: each returns an observable that the caller must subscribe to before any request is
 * sent.
 */
package com.quavinia.android.internal.wit.repositories;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.models.shiva.ShivaEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class ShivaRepositoryImpl implements ShivaRepository {

    private HttpManager httpManager;

    @Inject
    public ShivaRepositoryImpl(HttpManager httpManager) {
        this.httpManager = httpManager;
    }

    /**
     * @return All events.
     */
    @Override
    public Observable<List<ShivaEvent>> getAllEvents() {

        return httpManager.getShivaManager()
                .getEvents(null, "WIT MOBILE ANDROID")
                .flatMap(new Func1<Response<List<ShivaEvent>>, Observable<List<ShivaEvent>>>() {
                    @Override
                    public Observable<List<ShivaEvent>> call(Response<List<ShivaEvent>> listResponse) {
                        // A fresh list is always emitted, so a null response or null body reaches
                        // subscribers as an empty list, not as null.
                        List<ShivaEvent> returnList = new ArrayList<>();

                        if (listResponse != null) {

                            List<ShivaEvent> responseList = listResponse.body();

                            if (responseList != null && !responseList.isEmpty()) {
                                returnList.addAll(responseList);
                            }
                        }

                        return Observable.just(returnList);
                    }
                });
    }


    /**
     * @return Active events.
     * Filtered: depending on a start date and end date (can be null => infinite).
     */
    @Override
    public Observable<List<ShivaEvent>> getEventsFromStartDate() {

        String currentDate;
        try {
            // The X pattern prints the zone offset as an ISO 8601 value.
            currentDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.FRANCE).format(new Date());

        } catch (IllegalArgumentException e) {

            // Fallback when the "X" pattern is not supported: trim the "Z" offset to hours only
            currentDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.FRANCE).format(new Date());
            // Dropping the last two characters turns an offset such as +0200 into +02, matching
            // the shorter form of X.
            currentDate = currentDate.substring(0, currentDate.length() - 2);
        }

        return httpManager.getShivaManager()
                .getEvents(currentDate, "WIT MOBILE ANDROID")
                .flatMap(new Func1<Response<List<ShivaEvent>>, Observable<List<ShivaEvent>>>() {
                    @Override
                    public Observable<List<ShivaEvent>> call(Response<List<ShivaEvent>> listResponse) {
                        List<ShivaEvent> filteredList = new ArrayList<>();

                        if (listResponse != null) {

                            List<ShivaEvent> list = listResponse.body();

                            if (list != null && !list.isEmpty()) {

                                int len = list.size();
                                ShivaEvent item;

                                for (int i = 0; i < len; i++) {

                                    item = list.get(i);

                                    // An event is kept when its start is set and already past, and
                                    // its end is either null or still ahead. An event that ended a
                                    // minute ago, or one without a start, is dropped. Each
                                    // comparison builds its own new Date, so the reference time
                                    // can shift slightly between checks.
                                    if (item.getStart() != null &&
                                            item.getStart().before(new Date()) &&
                                            (item.getEnd() == null ||
                                                    item.getEnd() != null && item.getEnd().after(new Date()))) {
                                        filteredList.add(item);
                                    }
                                }
                            }
                        }

                        return Observable.just(filteredList);
                    }
                });
    }
}
