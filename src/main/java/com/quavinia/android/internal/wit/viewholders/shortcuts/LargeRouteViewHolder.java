/*
 * Shows a large route shortcut with up to three journeys. setDataOnBind fills the title and
 * subtitle, installs the click handler and switches to the loading state. updateDataWithWSResponse
 * then either shows an error message or fills one row per journey: times, duration with an
 * optional delay clock, day difference, adapted icon, modes, connection count and deleted marker.
 * handleError replaces the loading state with the generic error.
 */
package com.quavinia.android.internal.wit.viewholders.shortcuts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsafen.core.ws.models.Route;
import com.solsafen.core.ws.responses.RoutesResponse;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.DateHelper;
import com.quavinia.android.internal.wit.helpers.RouteHelper;
import com.quavinia.android.internal.wit.helpers.ShortcutHelper;
import com.quavinia.android.internal.wit.interfaces.views.HomeView;
import com.quavinia.android.internal.wit.model.db.ShortcutDbObject;

import java.util.List;

public class LargeRouteViewHolder extends ShortcutViewHolder {
    /**
     * Journey rows sit at even child indices 0, 2 and 4 of this container.
     */
    ViewGroup routesContainer;
    TextView errorTextView;
    View progressBar;

    public LargeRouteViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.route_shortcut_title);
        subtitleView = (TextView) itemView.findViewById(R.id.route_shortcut_subtitle);
        progressBar = itemView.findViewById(R.id.route_shortcut_progressbar);
        errorTextView = (TextView) itemView.findViewById(R.id.route_shortcut_error_textview);
        routesContainer = (ViewGroup) itemView.findViewById(R.id.shortcut_routes_container);
    }

    /**
     * Hides both the results and the error, so a reused holder shows only the progress bar until a
     * response arrives.
     */
    private void showLoading() {
        errorTextView.setVisibility(View.GONE);
        routesContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The else branch is needed because row views are reused between fills.
     */
    private void bindDeletedRoute(ViewGroup route, Route routeObj) {
        if (RouteHelper.isDeleted(routeObj)) {
            route.findViewById(R.id.route_deleted).setVisibility(View.VISIBLE);
        } else {
            route.findViewById(R.id.route_deleted).setVisibility(View.GONE);
        }
    }

    private void bindRoute(ViewGroup route, Route routeObj) {
        TextView departureTV = (TextView) route.findViewById(R.id.routes_departure_time);
        TextView arrivalTV = (TextView) route.findViewById(R.id.routes_arrival_time);
        TextView durationTV = (TextView) route.findViewById(R.id.routes_duration);
        TextView dayDifferenceTV = (TextView) route.findViewById(R.id.route_different_day);
        ImageView adaptedIV = (ImageView) route.findViewById(R.id.routes_adapted);

        // The duration is formatted by DateHelper and then wrapped in route_duration. The day
        // difference is derived from the departure timestamp alone.
        String duration = DateHelper.getFormattedTime(itemView.getContext(), routeObj.getDuration());
        String dayDifference = DateHelper.getDayDifference(itemView.getContext(), routeObj.getDeparture(), "yyyy-MM-dd'T'HH:mm:ss.SSSz");

        dayDifferenceTV.setText(dayDifference);
        adaptedIV.setVisibility(routeObj.isAdapted() ? View.VISIBLE : View.GONE);
        // Timestamps with milliseconds and a zone are reformatted to hours and minutes, such as
        // 09h30.
        departureTV.setText(DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz", "HH'h'mm", routeObj.getDeparture()));
        arrivalTV.setText(DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz", "HH'h'mm", routeObj.getArrival()));
        durationTV.setText(itemView.getContext().getString(R.string.route_duration, duration));

        bindDelayIcon(durationTV, routeObj);
        bindModesAndConnections(route, routeObj);
        bindDeletedRoute(route, routeObj);
    }

    /**
     * showLoading hides the rows and the error, and then the progress bar is swapped for the
     * generic error text.
     */
    @Override
    public void handleError() {
        showLoading();
        progressBar.setVisibility(View.GONE);
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(R.string.error_occured);
    }

    @Override
    public void setDataOnBind(final ShortcutDbObject shortcut) {
        titleView.setText(ShortcutHelper.getFirstLine(itemView.getContext(), shortcut));
        subtitleView.setText(ShortcutHelper.getSecondLine(itemView.getContext(), shortcut));

        // The click is forwarded only when the hosting context implements HomeView.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getContext() instanceof HomeView) {
                    ((HomeView) v.getContext()).onShortcutClicked(shortcut);
                }
            }
        });

        showLoading();
    }

    /**
     * Hiding the progress bar first means both the error path and the success path end without it.
     */
    public void updateDataWithWSResponse(RoutesResponse routesResponse) {
        progressBar.setVisibility(View.GONE);

        // error handling
        if (validateResponse(routesResponse))
            return;

        errorTextView.setVisibility(View.GONE);

        List<Route> routes = routesResponse.getRoutes();
        routesContainer.setVisibility(View.VISIBLE);

        // Fills the three fixed rows in order and hides the unused ones. With one route, child 0
        // is bound and children 2 and 4 are hidden; routes beyond the third are ignored.
        for (int i = 0; i < 3; i++) {
            ViewGroup route = (ViewGroup) routesContainer.getChildAt(i * 2);
            if (i >= routes.size()) {
                route.setVisibility(View.GONE);
                continue;
            }
            Route routeObj = routes.get(i);
            route.setVisibility(View.VISIBLE);
            bindRoute(route, routeObj);
        }

    }

    private void bindDelayIcon(TextView durationTV, Route route) {
        if (RouteHelper.hasDelay(route)) {
            // Clears a clock left on this reused row by an earlier binding.
            durationTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock, 0, 0, 0);
        } else {
            durationTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }


    /**
     * Sets the view with modes and connections of the route
     * @param route view of the route
     * @param routeObj Route used to bind info
     */
    private void bindModesAndConnections(ViewGroup route, Route routeObj) {
        ((TextView) route.findViewById(R.id.routes_modes_wording)).setText(RouteHelper.getFormattedModes(routeObj));

        TextView connectionsTV = (TextView) route.findViewById(R.id.routes_connections);
        int connectionsCount = RouteHelper.computeConnectionFromRoute(routeObj);
        // Zero gets its own string because getQuantityString picks the plural form by locale
        // rules, and in English 0 falls into the "other" form.
        if (connectionsCount == 0) {
            connectionsTV.setText(R.string.zero_connection);
        } else {
            connectionsTV.setText(itemView.getContext().getResources().getQuantityString(
                    R.plurals.number_of_connections,
                    connectionsCount,
                    connectionsCount));
        }
    }

    /**
     * Validates the WS response
     * @param routesResponse WS response
     * @return {@code false} if there is no error to show, {@code true} if there is an error to
     * show
     */
    private boolean validateResponse(RoutesResponse routesResponse) {
        // The error view is shown first and hidden only on success. A null response or null route
        // list gets the generic error; an empty list reuses the no_circulations message.
        errorTextView.setVisibility(View.VISIBLE);
        if (routesResponse == null || routesResponse.getRoutes() == null) {
            errorTextView.setText(R.string.error_occured);
            return true;
        }
        if (routesResponse.getRoutes().isEmpty()) {
            errorTextView.setText(R.string.no_circulations);
            return true;
        }

        errorTextView.setVisibility(View.GONE);

        return false;
    }
}
