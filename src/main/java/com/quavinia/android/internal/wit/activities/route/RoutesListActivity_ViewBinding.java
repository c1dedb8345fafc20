/*
 * ButterKnife binding for RoutesListActivity: the constructor looks up each annotated view by id
 * and assigns it to the activity's field, and unbind sets those fields back to null. A binding can
 * be unbound only once.
 */
package com.quavinia.android.internal.wit.activities.route;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class RoutesListActivity_ViewBinding implements Unbinder {
  private RoutesListActivity target;

  @UiThread
  public RoutesListActivity_ViewBinding(RoutesListActivity target) {
    // Looks the views up in the window's decor view, so the content view has to be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoutesListActivity_ViewBinding(RoutesListActivity target, View source) {
    this.target = target;

    // findRequiredView methods throw if the id is absent from the layout, so a layout without one
    // of these views fails at bind time rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.routes_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressbar = Utils.findRequiredView(source, R.id.routes_progressbar, "field 'mProgressbar'");
    target.mFavStar = Utils.findRequiredView(source, R.id.route_fav_star, "field 'mFavStar'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.route_swipe_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRouteDetails = Utils.findRequiredViewAsType(source, R.id.routes_details, "field 'mRouteDetails'", TextView.class);
    target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.error_textview, "field 'mErrorTextView'", TextView.class);
    target.mOriginView = Utils.findRequiredViewAsType(source, R.id.routes_origin_title, "field 'mOriginView'", TextView.class);
    target.mDestinationView = Utils.findRequiredViewAsType(source, R.id.routes_destination_title, "field 'mDestinationView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutesListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressbar = null;
    target.mFavStar = null;
    target.mRefreshLayout = null;
    target.mRouteDetails = null;
    target.mErrorTextView = null;
    target.mOriginView = null;
    target.mDestinationView = null;
  }
}
