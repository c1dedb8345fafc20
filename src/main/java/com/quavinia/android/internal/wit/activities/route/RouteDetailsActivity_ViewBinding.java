/*
 * Binds each view field of RouteDetailsActivity to the view with the matching id under a root
 * view, and releases them in unbind. ButterKnife.bind(this) in the activity's onCreate leads here
 * with the window's decor view as root. The stored target marks whether the binding is live;
 * unbind nulls it first, so a second release throws.
 */
package com.quavinia.android.internal.wit.activities.route;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class RouteDetailsActivity_ViewBinding implements Unbinder {
    private RouteDetailsActivity target;

    @UiThread
    public RouteDetailsActivity_ViewBinding(RouteDetailsActivity target) {
        // Searches the whole window, so the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RouteDetailsActivity_ViewBinding(RouteDetailsActivity target, View source) {
        this.target = target;

        // Required lookups: a missing id or a wrong view class throws, and the quoted text names
        // the field in the exception.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.route_details_recycler, "field 'mRecyclerView'", RecyclerView.class);
        // The field is a plain View, so only the view's presence is checked here, with no type
        // cast.
        target.mAdaptedWarning = Utils.findRequiredView(source, R.id.route_adapted_warning, "field 'mAdaptedWarning'");
        target.mTitleOrigin = Utils.findRequiredViewAsType(source, R.id.routes_details_origin_title, "field 'mTitleOrigin'", TextView.class);
        target.mTitleDestination = Utils.findRequiredViewAsType(source, R.id.routes_details_destination_title, "field 'mTitleDestination'", TextView.class);
        target.mDepartureTime = Utils.findRequiredViewAsType(source, R.id.route_details_departure_hours, "field 'mDepartureTime'", TextView.class);
        target.mDepartureDay = Utils.findRequiredViewAsType(source, R.id.route_details_departure_day, "field 'mDepartureDay'", TextView.class);
        target.mArrivalTime = Utils.findRequiredViewAsType(source, R.id.route_details_arrival_hours, "field 'mArrivalTime'", TextView.class);
        target.mArrivalDay = Utils.findRequiredViewAsType(source, R.id.route_details_arrival_day, "field 'mArrivalDay'", TextView.class);
        target.mDuration = Utils.findRequiredViewAsType(source, R.id.route_details_duration, "field 'mDuration'", TextView.class);
        target.mConnectionNumber = Utils.findRequiredViewAsType(source, R.id.route_details_connection, "field 'mConnectionNumber'", TextView.class);
        target.mShare = Utils.findRequiredViewAsType(source, R.id.route_details_share, "field 'mShare'", ImageView.class);
        target.mServicesInStation = Utils.findRequiredViewAsType(source, R.id.route_services, "field 'mServicesInStation'", LinearLayout.class);
        // Likewise untyped; the activity only needs click handling, enabling and alpha from this
        // view.
        target.mMessageView = Utils.findRequiredView(source, R.id.route_messages, "field 'mMessageView'");
        target.mServicesLoader = Utils.findRequiredViewAsType(source, R.id.services_route_loader, "field 'mServicesLoader'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Repeated unbind calls hit the guard and throw; after a successful call all bound fields
        // of the activity are null and must not be used.
        RouteDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mAdaptedWarning = null;
        target.mTitleOrigin = null;
        target.mTitleDestination = null;
        target.mDepartureTime = null;
        target.mDepartureDay = null;
        target.mArrivalTime = null;
        target.mArrivalDay = null;
        target.mDuration = null;
        target.mConnectionNumber = null;
        target.mShare = null;
        target.mServicesInStation = null;
        target.mMessageView = null;
        target.mServicesLoader = null;
    }
}
