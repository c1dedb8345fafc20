/*
 * Binds the six filter-bar views of a MultimodalScheduleAdapter.FilterViewHolder from its inflated
 * row, and releases them later. The constructor looks up each view by id and stores it in the
 * holder's fields. unbind clears the same fields and can run only once: a second call finds no
 * target and throws IllegalStateException.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class MultimodalScheduleAdapter$FilterViewHolder_ViewBinding implements Unbinder {
  private MultimodalScheduleAdapter.FilterViewHolder target;

  @UiThread
  public MultimodalScheduleAdapter$FilterViewHolder_ViewBinding(
      MultimodalScheduleAdapter.FilterViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field if the id is missing from the source
    // layout, so the row layout must hold all six ids.
    target.mBusFilter = Utils.findRequiredView(source, R.id.busFilter, "field 'mBusFilter'");
    target.mCarFilter = Utils.findRequiredView(source, R.id.carFilter, "field 'mCarFilter'");
    target.mMetroFilter = Utils.findRequiredView(source, R.id.metroFilter, "field 'mMetroFilter'");
    target.mTramwayFilter = Utils.findRequiredView(source, R.id.tramwayFilter, "field 'mTramwayFilter'");
    target.mOtherFilter = Utils.findRequiredView(source, R.id.otherFilter, "field 'mOtherFilter'");
    target.mAllFilter = Utils.findRequiredView(source, R.id.allFilter, "field 'mAllFilter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MultimodalScheduleAdapter.FilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBusFilter = null;
    target.mCarFilter = null;
    target.mMetroFilter = null;
    target.mTramwayFilter = null;
    target.mOtherFilter = null;
    target.mAllFilter = null;
  }
}
