/*
 * View contract for a route list that receives routes with their sims, reports selection and
 * errors, tags events, and triggers the next or previous search.
 */
package com.quavinia.android.internal.wit.interfaces.views;

import com.solsafen.core.ws.models.Route;
import com.solsafen.core.ws.models.Sims;

import java.util.List;

public interface RouteListView extends MainView {
    void updateViewWithList(List<Route> routes, List<Sims> sims);
    void onRouteSelected( Route route);
    void tagEvent(String category, String action);
    void onError(String error);
    void launchNextSearch();
    void launchPreviousSearch();
}
