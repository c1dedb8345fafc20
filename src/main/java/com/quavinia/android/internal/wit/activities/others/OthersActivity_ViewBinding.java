/*
 * ButterKnife binding for OthersActivity. It looks up the mock switch, the hidden tap view and the
 * debug button and assigns them to the activity's package-visible fields, and unbind sets those
 * fields back to null.
 */
package com.quavinia.android.internal.wit.activities.others;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class OthersActivity_ViewBinding implements Unbinder {
  private OthersActivity activity;

  @UiThread
  public OthersActivity_ViewBinding(OthersActivity activity) {
    // Uses the window's decor view as the root to search for the views.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OthersActivity_ViewBinding(OthersActivity activity, View source) {
    this.activity = activity;

    // The findRequired lookups throw if a view id is missing from the layout.
    activity.mMockSwitch = Utils.findRequiredViewAsType(source, R.id.mocks_switch, "field 'mMockSwitch'", Switch.class);
    activity.mHiddenSwitch = Utils.findRequiredView(source, R.id.hidden_mock_switch, "field 'mHiddenSwitch'");
    activity.debugButton = Utils.findRequiredView(source, R.id.debugButton, "field 'debugButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OthersActivity activity = this.activity;
    // A second unbind throws, because the activity reference is cleared on the first call.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mMockSwitch = null;
    activity.mHiddenSwitch = null;
    activity.debugButton = null;
  }
}
