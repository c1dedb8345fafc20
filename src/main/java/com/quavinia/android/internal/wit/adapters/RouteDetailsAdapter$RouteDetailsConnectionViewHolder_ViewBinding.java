/*
 * Copies one text view out of an inflated connection row into the connection view holder's
 * connectionText field, and clears that field again on unbind. The constructor has to run first,
 * and unbind works only once, because a second call finds no target and throws.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class RouteDetailsAdapter$RouteDetailsConnectionViewHolder_ViewBinding implements Unbinder {
  private RouteDetailsAdapter.RouteDetailsConnectionViewHolder target;

  @UiThread
  public RouteDetailsAdapter$RouteDetailsConnectionViewHolder_ViewBinding(
      RouteDetailsAdapter.RouteDetailsConnectionViewHolder target, View source) {
    this.target = target;

    target.connectionText = Utils.findRequiredViewAsType(source, R.id.item_route_details_connection_text, "field 'connectionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteDetailsAdapter.RouteDetailsConnectionViewHolder target = this.target;
    // The null target is the marker that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectionText = null;
  }
}
