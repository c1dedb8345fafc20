/*
 * Fills one route row of a list from a Route: departure and arrival times, trip duration with an
 * optional delay clock, a deleted notice with its cause, the connection count, travel modes, an
 * adapted icon and a note when the trip falls on another day than the request. The constructor
 * binds the views through ButterKnife, so bindData works only after construction. Rows are
 * recycled, so each conditional view is set in both branches and nothing is left over from the
 * previous route.
 */
package com.quavinia.android.internal.wit.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.Route;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.DateHelper;
import com.quavinia.android.internal.wit.helpers.RouteHelper;

public class RouteViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.routes_departure_time)
    TextView mDepartureTime;

    @BindView(R.id.routes_arrival_time)
    TextView mArrivalTime;

    @BindView(R.id.routes_modes_wording)
    TextView mModes;

    @BindView(R.id.routes_duration)
    TextView mRouteDuration;

    @BindView(R.id.routes_connections)
    TextView mRouteConnections;

    @BindView(R.id.routes_adapted)
    ImageView mRouteAdapted;

    @BindView(R.id.route_different_day)
    TextView mDifferentDay;

    @BindView(R.id.route_deleted)
    TextView mRouteDeleted;

    public RouteViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    /**
     * Passing zeros clears the drawable, which matters because a recycled row would otherwise keep
     * the clock of an earlier delayed route.
     */
    private void updateDelayIcon(Route route) {
        if (RouteHelper.hasDelay(route)) {
            mRouteDuration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock, 0, 0, 0);
        } else {
            mRouteDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private void updateDeletedStatus(Route route) {
        if (RouteHelper.isDeleted(route)) {
            // The notice is the localized deleted label, then ". ", then the cause returned by
            // RouteHelper.
            mRouteDeleted.setText(itemView.getContext().getString(R.string.circu_event_deleted_route) + ". "
                    + RouteHelper.getCause(route));
            mRouteDeleted.setVisibility(View.VISIBLE);
        } else {
            mRouteDeleted.setVisibility(View.GONE);
        }
    }

    public void bindData(Route route, String requestDate) {
        // The departure string is passed with the long timestamp pattern as input and an
        // hours-and-minutes pattern as output, which writes 14:05 as 14h05.
        String departureTime = DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz", "HH'h'mm", route.getDeparture());
        mDepartureTime.setText(departureTime);

        String arrivalTime = DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz", "HH'h'mm", route.getArrival());
        mArrivalTime.setText(arrivalTime);

        String duration = DateHelper.getFormattedTime(itemView.getContext(), route.getDuration());
        mRouteDuration.setText(mRouteDuration.getContext().getString(R.string.route_duration, duration));

        updateDelayIcon(route);
        updateDeletedStatus(route);
        int connections = RouteHelper.computeConnectionFromRoute(route);
        // Zero gets its own string because quantity strings choose their form by language plural
        // rules, and in English zero falls in the plural form.
        if (connections == 0) {
            mRouteConnections.setText(R.string.zero_connection);
        } else {
            // The count is passed twice, once to pick the plural form and once as the format
            // argument, so 2 gives the two-connection wording.
            String text = itemView.getContext().getResources().getQuantityString(R.plurals.number_of_connections, connections, connections);
            mRouteConnections.setText(text);
        }

        mModes.setText(RouteHelper.getFormattedModes(route));
        mRouteAdapted.setVisibility(route.isAdapted() ? View.VISIBLE : View.GONE);

        // The request date uses a compact pattern with no separators, unlike the route timestamp,
        // so each gets its own pattern.
        String dayDiff = DateHelper.getDayDifference(itemView.getContext(), route.getDeparture(), "yyyy-MM-dd'T'HH:mm:ss.SSSz", requestDate, "yyyyMMddHHmm");

        mDifferentDay.setText(dayDiff);
    }
}
