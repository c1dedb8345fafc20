/*
 * Presenter for the quick search screen, built on SearchHelper lookups and a nearby-stations web
 * request. doAutoComplete lists stations that start with and that contain the query, and
 * fetchFavoritesAndRecent shows recently searched stations and circulations. searchForNearby runs
 * once AbstractSearchPresenter has a position. It clears the lists, shows the loader and starts a
 * tagged request through httpManager; both the success and the error handler hide the loader and
 * update the list.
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

public class QuickSearchPresenter extends AbstractSearchPresenter {

    /**
     * Set by QuickSearchPresenter_MembersInjector apart from the value passed to MainPresenter;
     * searchForNearby reads this field.
     */
    @Inject
    HttpManager httpManager;

    public QuickSearchPresenter() {
        App.getAppComponent().inject(this);
    }

    @Override
    public void doAutoComplete(String query) {
        if(getView() == null) {
            return; // SHOULD NEVER HAPPEN, DEFENSIVE
        }
        List<Object> stationsStartingBy = SearchHelper.getStationsStartingByList(getView().getCurrentContext(), query);
        List<Object> stationsContaining = SearchHelper.getStationsContainingList(getView().getCurrentContext(), query);
        // Stations that start with the query form the first list and stations that contain it the
        // second; the flags are false, false here, but false, true in fetchFavoritesAndRecent.
        getView().updateSearchList(stationsStartingBy, stationsContaining, false, false);
    }

    @Override
    public void fetchFavoritesAndRecent() {
        // Unlike doAutoComplete, this method does not check for a null view, so it must only be
        // called while a view is attached.
        List<Object> toRet = SearchHelper.getRecentlySearchedStations(getView().getCurrentContext(), SearchHelper.QUICK_SEARCH);
        List<Object> circulations = SearchHelper.getRecentlySearchedCirculations(getView().getCurrentContext(), SearchHelper.QUICK_SEARCH);
        getView().updateSearchList(toRet, circulations, false, true);
    }

    @Override
    public void searchForNearby(String latitude, String longitude) {
        Timber.d("Searching for nearby stations of %s - %s", latitude, longitude);
        if (getView() == null) {
            return; // SHOULD NOT HAPPEN
        }

        getView().clearLists();
        getView().updateLoader(true);
        start("NEARBY_STATION",
                httpManager.getEntrypointsObservable(
                        latitude,
                        longitude
                ),
                new OnNext<FullSearchView, Response<EntryPointsResponse>>() {
                    @Override
                    public void call(FullSearchView view, Response<EntryPointsResponse> response) {
                        getView().updateLoader(false);
                        EntryPointsResponse body = response.body();
                        // A missing body gives a null list rather than an empty one. The log
                        // counts both as 0 items, while five filtered entry points log 5.
                        List<EntryPoint> toUse = body == null ? null : SearchHelper.filterEntrypoints(body.getEntryPoints());
                        Timber.d("Success fetching nearby stations : %s items.", (toUse == null || toUse.isEmpty()) ? 0 : toUse.size());
                        getView().updateSearchList(toUse);
                    }
                },
                new OnError<FullSearchView>() {
                    @Override
                    public void call(FullSearchView view, Throwable throwable) {
                        // The view reports the error first; updateSearchList(null) then puts the
                        // list in the same state as a missing body on success.
                        view.onSocleError(throwable);
                        getView().updateLoader(false);
                        // MAKE SURE LIST IS UPDATED WITH ERROR DISPLAYED
                        getView().updateSearchList(null);
                        Toast.makeText(getView().getCurrentContext(), "Erreur, veuillez réessayer.", Toast.LENGTH_SHORT).show();
                        Timber.d(throwable, "Error fetching nearby stations.");
                    }
                }
        );
    }
}
