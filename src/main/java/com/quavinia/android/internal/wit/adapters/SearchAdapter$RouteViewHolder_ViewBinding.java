/*
 * Connects the origin label, destination label and favorite view of a route row to the holder's
 * fields, and unbind disconnects them again. Lookups are by id under source and fail when a view
 * is missing.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class SearchAdapter$RouteViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.RouteViewHolder target;

  @UiThread
  public SearchAdapter$RouteViewHolder_ViewBinding(SearchAdapter.RouteViewHolder target,
      View source) {
    this.target = target;

    target.mOriginLabel = Utils.findRequiredViewAsType(source, R.id.route_origin_label, "field 'mOriginLabel'", TextView.class);
    target.mDestinationLabel = Utils.findRequiredViewAsType(source, R.id.route_destination_label, "field 'mDestinationLabel'", TextView.class);
    target.favImgView = Utils.findRequiredView(source, R.id.route_list_fav, "field 'favImgView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.RouteViewHolder target = this.target;
    // unbind is single-use: target is cleared before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOriginLabel = null;
    target.mDestinationLabel = null;
    target.favImgView = null;
  }
}
