/*
 * Binds the six view fields of CirculationListActivity from a root view and clears them again. The
 * one-argument constructor uses the window's decor view as root, and unbind may run only once.
 */
package com.quavinia.android.internal.wit.activities.circulation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.views.WitBottomNavigationView;

public class CirculationListActivity_ViewBinding implements Unbinder {
  private CirculationListActivity target;

  @UiThread
  public CirculationListActivity_ViewBinding(CirculationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirculationListActivity_ViewBinding(CirculationListActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in the source view hierarchy, and the AsType variants
    // also cast to the field's type; the string names the field in the failure message.
    target.mPlaceHolderText = Utils.findRequiredViewAsType(source, R.id.placeholder_text, "field 'mPlaceHolderText'", TextView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.circu_list_title, "field 'mTitleText'", TextView.class);
    target.mProgressBar = Utils.findRequiredView(source, R.id.circu_list_progress_bar, "field 'mProgressBar'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.circu_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.circulation_list_bottom_bar, "field 'mBottomBar'", WitBottomNavigationView.class);
    target.mBackArrow = Utils.findRequiredView(source, R.id.circu_list_back_icon, "field 'mBackArrow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CirculationListActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlaceHolderText = null;
    target.mTitleText = null;
    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.mBottomBar = null;
    target.mBackArrow = null;
  }
}
