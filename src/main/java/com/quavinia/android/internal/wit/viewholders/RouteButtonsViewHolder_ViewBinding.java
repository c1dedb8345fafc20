/*
 * Sets the previous and next button fields of a RouteButtonsViewHolder from the source view by id
 * as plain Views, and nulls them on unbind.
 */
package com.quavinia.android.internal.wit.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class RouteButtonsViewHolder_ViewBinding implements Unbinder {
  private RouteButtonsViewHolder target;

  @UiThread
  public RouteButtonsViewHolder_ViewBinding(RouteButtonsViewHolder target, View source) {
    this.target = target;

    // findRequiredView fails if the id is missing from the source view.
    target.mPreviousButton = Utils.findRequiredView(source, R.id.launch_prev_routes, "field 'mPreviousButton'");
    target.mNextButton = Utils.findRequiredView(source, R.id.launch_next_routes, "field 'mNextButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteButtonsViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviousButton = null;
    target.mNextButton = null;
  }
}
