/*
 * Binds the six display views of a MultiModalViewHolder from a departure row: the time, stop,
 * network, line name and direction text views, and the walk icon. unbind clears them again. The
 * lookups run in the constructor, before the holder's bind can touch any field. unbind nulls the
 * target first, so a repeated call throws instead of clearing twice.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class MultimodalScheduleAdapter$MultiModalViewHolder_ViewBinding implements Unbinder {
  private MultimodalScheduleAdapter.MultiModalViewHolder target;

  @UiThread
  public MultimodalScheduleAdapter$MultiModalViewHolder_ViewBinding(
      MultimodalScheduleAdapter.MultiModalViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType needs the id to exist and also casts the found view to the given
    // class. A layout that puts another widget type under one of these ids therefore fails here,
    // not at first use.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.schedule_time, "field 'mTime'", TextView.class);
    target.mStop = Utils.findRequiredViewAsType(source, R.id.mm_stop, "field 'mStop'", TextView.class);
    target.mNetwork = Utils.findRequiredViewAsType(source, R.id.mm_distributor, "field 'mNetwork'", TextView.class);
    target.mLineName = Utils.findRequiredViewAsType(source, R.id.mm_name, "field 'mLineName'", TextView.class);
    target.mDirection = Utils.findRequiredViewAsType(source, R.id.mm_direction, "field 'mDirection'", TextView.class);
    target.mWalkIcon = Utils.findRequiredViewAsType(source, R.id.mm_walk, "field 'mWalkIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultimodalScheduleAdapter.MultiModalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mStop = null;
    target.mNetwork = null;
    target.mLineName = null;
    target.mDirection = null;
    target.mWalkIcon = null;
  }
}
