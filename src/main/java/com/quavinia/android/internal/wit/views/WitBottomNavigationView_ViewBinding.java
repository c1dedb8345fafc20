/*
 * Looks up the five tab layouts by id in a source view and assigns them to a
 * WitBottomNavigationView's fields; unbind sets all five back to null.
 * WitBottomNavigationView.init needs these fields set before it attaches tap listeners.
 * setSelectedItem checks mHomeTab for null to tell whether the view is bound.
 */
package com.quavinia.android.internal.wit.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class WitBottomNavigationView_ViewBinding implements Unbinder {
  private WitBottomNavigationView target;

  @UiThread
  public WitBottomNavigationView_ViewBinding(WitBottomNavigationView target) {
    // The view itself is the search root, so the tab ids must be in its own inflated layout.
    this(target, target);
  }

  @UiThread
  public WitBottomNavigationView_ViewBinding(WitBottomNavigationView target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view found is not a LinearLayout.
    target.mHomeTab = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'mHomeTab'", LinearLayout.class);
    target.mStationTab = Utils.findRequiredViewAsType(source, R.id.tab_station, "field 'mStationTab'", LinearLayout.class);
    target.mCircuTab = Utils.findRequiredViewAsType(source, R.id.tab_circulation, "field 'mCircuTab'", LinearLayout.class);
    target.mRouteTab = Utils.findRequiredViewAsType(source, R.id.tab_route, "field 'mRouteTab'", LinearLayout.class);
    target.mOthersTab = Utils.findRequiredViewAsType(source, R.id.tab_others, "field 'mOthersTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WitBottomNavigationView target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeTab = null;
    target.mStationTab = null;
    target.mCircuTab = null;
    target.mRouteTab = null;
    target.mOthersTab = null;
  }
}
