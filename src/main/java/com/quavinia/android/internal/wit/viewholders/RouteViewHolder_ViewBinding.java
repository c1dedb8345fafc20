/*
 * Connects a RouteViewHolder to its layout by looking up each of its eight views by id under the
 * source view and assigning it to the matching package-private field, which is why those fields
 * cannot be private. unbind reverses this by setting every field to null, after which the holder's
 * views must not be used.
 */
package com.quavinia.android.internal.wit.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class RouteViewHolder_ViewBinding implements Unbinder {

    private RouteViewHolder target;

    @UiThread
    public RouteViewHolder_ViewBinding(RouteViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception whose message uses the field description when the id is
        // missing or the view has another type.
        target.mDepartureTime = Utils.findRequiredViewAsType(source, R.id.routes_departure_time, "field 'mDepartureTime'", TextView.class);
        target.mArrivalTime = Utils.findRequiredViewAsType(source, R.id.routes_arrival_time, "field 'mArrivalTime'", TextView.class);
        target.mModes = Utils.findRequiredViewAsType(source, R.id.routes_modes_wording, "field 'mModes'", TextView.class);
        target.mRouteDuration = Utils.findRequiredViewAsType(source, R.id.routes_duration, "field 'mRouteDuration'", TextView.class);
        target.mRouteConnections = Utils.findRequiredViewAsType(source, R.id.routes_connections, "field 'mRouteConnections'", TextView.class);
        target.mRouteAdapted = Utils.findRequiredViewAsType(source, R.id.routes_adapted, "field 'mRouteAdapted'", ImageView.class);
        target.mDifferentDay = Utils.findRequiredViewAsType(source, R.id.route_different_day, "field 'mDifferentDay'", TextView.class);
        target.mRouteDeleted = Utils.findRequiredViewAsType(source, R.id.route_deleted, "field 'mRouteDeleted'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RouteViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call hit the check above and throw instead
        // of running again.
        this.target = null;

        target.mDepartureTime = null;
        target.mArrivalTime = null;
        target.mModes = null;
        target.mRouteDuration = null;
        target.mRouteConnections = null;
        target.mRouteAdapted = null;
        target.mDifferentDay = null;
        target.mRouteDeleted = null;
    }
}
