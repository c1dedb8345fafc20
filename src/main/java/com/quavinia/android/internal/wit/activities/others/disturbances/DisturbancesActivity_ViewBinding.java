/*
 * Binds DisturbancesActivity's three annotated fields to views by id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view; the two-argument one
 * searches any given root. The lookups are required, so binding fails if an id is missing or, for
 * the two text views, has the wrong type. The message strings name the field that failed.
 */
package com.quavinia.android.internal.wit.activities.others.disturbances;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class DisturbancesActivity_ViewBinding implements Unbinder {
  private DisturbancesActivity target;

  @UiThread
  public DisturbancesActivity_ViewBinding(DisturbancesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisturbancesActivity_ViewBinding(DisturbancesActivity target, View source) {
    this.target = target;

    target.mDisturbancesView = Utils.findRequiredViewAsType(source, R.id.disturbances_details, "field 'mDisturbancesView'", TextView.class);
    target.mAreaLabel = Utils.findRequiredViewAsType(source, R.id.disturbances_area_title, "field 'mAreaLabel'", TextView.class);
    target.mBack = Utils.findRequiredView(source, R.id.disturbance_area_back, "field 'mBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DisturbancesActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDisturbancesView = null;
    target.mAreaLabel = null;
    target.mBack = null;
  }
}
