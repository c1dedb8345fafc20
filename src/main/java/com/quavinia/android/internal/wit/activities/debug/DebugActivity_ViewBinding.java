/*
 * Binds and later clears the single switches container of DebugActivity, where addSwitch puts its
 * rows.
 */
package com.quavinia.android.internal.wit.activities.debug;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class DebugActivity_ViewBinding implements Unbinder {
  private DebugActivity target;

  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target, View source) {
    this.target = target;

    // The container must exist with this id in the source hierarchy and be a ViewGroup, or the
    // lookup fails.
    target.switches = Utils.findRequiredViewAsType(source, R.id.switches, "field 'switches'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugActivity target = this.target;
    // A second unbind throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switches = null;
  }
}
