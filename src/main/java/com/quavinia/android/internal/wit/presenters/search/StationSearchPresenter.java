/*
 * Builds the station lists for a search screen and hands them to a FullSearchView: typed-text
 * matches, favorites with recent searches, or nearby entry points from a web request. Local
 * lookups go through SearchHelper using the view's context, and includeCities decides whether
 * cities are mixed in. The nearby search clears the lists and shows the loader, then subscribes to
 * the HttpManager observable through start. Both of its callbacks hide the loader before they
 * update the list. Field injection happens in the constructor, so every instance has its
 * HttpManager before it is used.
 */
package com.quavinia.android.internal.wit.presenters.search;

import android.widget.Toast;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.models.EntryPoint;
import com.solsafen.core.ws.responses.EntryPointsResponse;
import com.obleren.android.mvp.rx.callbacks.OnError;
import com.obleren.android.mvp.rx.callbacks.OnNext;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.helpers.SearchHelper;
import com.quavinia.android.internal.wit.interfaces.views.FullSearchView;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class StationSearchPresenter extends AbstractSearchPresenter {

    // DI -------------------------------------------------------

    @Inject
    HttpManager httpManager;

    // END DI ---------------------------------------------------

    private boolean disabled = false;

    /**
     * When true, the station lookups include cities, and auto-complete also appends city matches
     * to the second list.
     */
    private boolean includeCities;

    public StationSearchPresenter() {
        // The default instance is enabled and leaves cities out.
        this(false, false);
    }

    public StationSearchPresenter(boolean disabled, boolean includeCities) {
        // Injection runs here, so httpManager is set before any other method can use it.
        App.getAppComponent().inject(this);
        this.disabled = disabled;
        this.includeCities = includeCities;
    }


    @Override
    public void doAutoComplete(String value) {

        // Auto-complete does nothing when no view is attached, because every lookup needs the
        // view's context.
        if (getView() == null) {
            return;
        }

        // Index 0 - Station starting
        // Index 1 - Station containing
        List<Object> t = SearchHelper.getStationsStartingByList(getView().getCurrentContext(), value, includeCities);
        List<Object> t2 = SearchHelper.getStationsContainingList(getView().getCurrentContext(), value, includeCities);

        if (includeCities) {
            List<Object> t3 = SearchHelper.getCitiesContainingList(getView().getCurrentContext(), value);

            // Special case: all 3 lists are empty
            if (SearchHelper.isSearchListEmpty(t)
                    && SearchHelper.isSearchListEmpty(t2)
                    && SearchHelper.isSearchListEmpty(t3)) {

                // When the helper reports all three lists empty, both lists handed to the view are
                // cleared, so it receives two lists with no elements at all.
                t.clear();
                t2.clear();
            } else {
                // Otherwise merge the results
                t2.addAll(t3);
            }
        }

        // The first list holds stations that start with the text. The second holds stations that
        // contain it, followed by any city matches when cities are included.
        getView().updateSearchList(
                /* search index 0 */ t,
                /* search index 1 */ t2,
                false,
                false);
    }

    @Override
    public void fetchFavoritesAndRecent() {

        // A disabled presenter shows no favorites or recent searches, so the view keeps whatever
        // it already displays.
        if (disabled) {
            return;
        }

        // Favorite
        List<Object> t1 = SearchHelper.getFavoriteStations(getView().getCurrentContext(), includeCities);
        // Recent
        List<Object> t2 = SearchHelper.getRecentlySearchedStations(getView().getCurrentContext(),
                SearchHelper.STATION_SEARCH, includeCities);

        // Special case: recent is empty, and possibly favorites too
        if(SearchHelper.isSearchListEmpty(t2)){
            // An empty recent list is always cleared, but favorites are cleared only when both
            // lists are empty. With 2 favorites and no recents, the favorites are shown unchanged.
            t2.clear();
            if(SearchHelper.isSearchListEmpty(t1)) t1.clear();
        }

        // Display both
        getView().updateSearchList(t1, t2, true, true);
    }


    @Override
    public void searchForNearby(String lat, String lng) {

        Timber.d("Searching for nearby stations of %s - %s", lat, lng);

        if (getView() == null) {
            return;
        }

        // The old results are removed and the loader is shown before the request starts, so stale
        // items never sit next to a spinner.
        getView().clearLists();
        getView().updateLoader(true);

        start("NEARBY_STATION",
                httpManager.getEntrypointsObservable(lat, lng),
                new OnNext<FullSearchView, Response<EntryPointsResponse>>() {
                    @Override
                    public void call(FullSearchView view, Response<EntryPointsResponse> entrypointsResponse) {
                        // End loader
                        getView().updateLoader(false);

                        // A response without a body counts as a failure: the list is reset with
                        // null, a short error message is shown, and the HTTP code is logged.
                        if (entrypointsResponse.body() == null) {
                            getView().updateSearchList(null);
                            Toast.makeText(getView().getCurrentContext(), "Erreur, veuillez réessayer.", Toast.LENGTH_SHORT).show();
                            Timber.d("Error fetching nearby stations: HTTP %s.", entrypointsResponse.code());
                            return;
                        }

                        // Filter the entry points
                        List<EntryPoint> list = SearchHelper.filterEntrypoints(entrypointsResponse.body().getEntryPoints());

                        // The empty check only feeds the log count. The filtered list, even when
                        // null, is passed to the view as it is.
                        boolean listEmpty = (list == null || list.isEmpty());

                        Timber.d("Success fetching nearby stations : %s items.", listEmpty ? 0 : list.size());

                        getView().updateSearchList(list);
                    }
                }, new OnError<FullSearchView>() {
                    @Override
                    public void call(FullSearchView view, Throwable throwable) {

                        // The error path matches the missing-body path: it hides the loader,
                        // resets the list with null and shows the same message.
                        getView().updateLoader(false);
                        getView().updateSearchList(null);

                        Toast.makeText(getView().getCurrentContext(), "Erreur, veuillez réessayer.", Toast.LENGTH_SHORT).show();

                        Timber.d(throwable, "Error fetching nearby stations.");
                    }
                });
    }


}
