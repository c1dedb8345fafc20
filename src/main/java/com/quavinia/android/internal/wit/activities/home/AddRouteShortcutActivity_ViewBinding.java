/*
 * Binds the route shortcut activity's fourteen view fields to the views with the matching ids, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view; the two-argument constructor accepts any root view. The binding keeps a reference to the
 * activity until unbind releases it, and a second unbind fails.
 */
package com.quavinia.android.internal.wit.activities.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.views.ClearableEditText;

public class AddRouteShortcutActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, so a null value means the bindings are
   * already cleared.
   */
  private AddRouteShortcutActivity activity;

  @UiThread
  public AddRouteShortcutActivity_ViewBinding(AddRouteShortcutActivity activity) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AddRouteShortcutActivity_ViewBinding(AddRouteShortcutActivity activity, View source) {
    this.activity = activity;

    // A missing id fails at once with an exception naming the field in the quoted text, so a
    // layout without these ids cannot bind.
    activity.mBackArrow = Utils.findRequiredView(source, R.id.back_arrow, "field 'mBackArrow'");
    activity.mCancel = Utils.findRequiredView(source, R.id.cancel_adding_shortcut, "field 'mCancel'");
    // The typed lookup also fails, naming the field, when the view exists but is not of the
    // requested class, such as a plain EditText in place of ClearableEditText.
    activity.mDepartureBar = Utils.findRequiredViewAsType(source, R.id.new_route_departure_edit, "field 'mDepartureBar'", ClearableEditText.class);
    activity.mDepartureIsStation = Utils.findRequiredViewAsType(source, R.id.new_route_departure_station, "field 'mDepartureIsStation'", AppCompatRadioButton.class);
    activity.mDepartureIsAddress = Utils.findRequiredViewAsType(source, R.id.new_route_departure_address, "field 'mDepartureIsAddress'", AppCompatRadioButton.class);
    activity.mArrivalBar = Utils.findRequiredViewAsType(source, R.id.new_route_arrival_edit, "field 'mArrivalBar'", ClearableEditText.class);
    activity.mArrivalIsStation = Utils.findRequiredViewAsType(source, R.id.new_route_arrival_station, "field 'mArrivalIsStation'", AppCompatRadioButton.class);
    activity.mArrivalIsAddress = Utils.findRequiredViewAsType(source, R.id.new_route_arrival_address, "field 'mArrivalIsAddress'", AppCompatRadioButton.class);
    activity.mSwitchEnds = Utils.findRequiredViewAsType(source, R.id.new_route_switch, "field 'mSwitchEnds'", ImageView.class);
    activity.mDepartureRadioGroup = Utils.findRequiredViewAsType(source, R.id.new_route_departure_switch, "field 'mDepartureRadioGroup'", RadioGroup.class);
    activity.mArrivalRadioGroup = Utils.findRequiredViewAsType(source, R.id.new_route_arrival_switch, "field 'mArrivalRadioGroup'", RadioGroup.class);
    activity.mSearchButton = Utils.findRequiredViewAsType(source, R.id.new_route_search, "field 'mSearchButton'", TextView.class);
    activity.mDepartureMic = Utils.findRequiredViewAsType(source, R.id.add_route_departure_search_mic, "field 'mDepartureMic'", ImageView.class);
    activity.mArrivalMic = Utils.findRequiredViewAsType(source, R.id.add_route_arrival_search_mic, "field 'mArrivalMic'", ImageView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddRouteShortcutActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call throws instead of
    // clearing twice.
    this.activity = null;

    // All fourteen view fields are set to null, so the activity no longer holds its views once the
    // bindings are cleared.
    activity.mBackArrow = null;
    activity.mCancel = null;
    activity.mDepartureBar = null;
    activity.mDepartureIsStation = null;
    activity.mDepartureIsAddress = null;
    activity.mArrivalBar = null;
    activity.mArrivalIsStation = null;
    activity.mArrivalIsAddress = null;
    activity.mSwitchEnds = null;
    activity.mDepartureRadioGroup = null;
    activity.mArrivalRadioGroup = null;
    activity.mSearchButton = null;
    activity.mDepartureMic = null;
    activity.mArrivalMic = null;
  }
}
