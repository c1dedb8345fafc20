/*
 * Binds the station shortcut activity's seven view fields to the views with the matching ids, and
 * clears them on unbind. The one-argument constructor searches from the activity window's decor
 * view. Any missing view, or one of the wrong class, fails at once with an exception naming the
 * field. unbind drops its activity reference first and then nulls the seven fields, so a second
 * call throws.
 */
package com.quavinia.android.internal.wit.activities.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.views.ClearableEditText;

public class AddStationShortcutActivity_ViewBinding implements Unbinder {
  private AddStationShortcutActivity activity;

  @UiThread
  public AddStationShortcutActivity_ViewBinding(AddStationShortcutActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AddStationShortcutActivity_ViewBinding(AddStationShortcutActivity activity, View source) {
    this.activity = activity;

    // Every lookup here is typed, including the two ImageView buttons, so a layout change to
    // another view class fails at bind time.
    activity.mAdd = Utils.findRequiredViewAsType(source, R.id.add_textview, "field 'mAdd'", TextView.class);
    activity.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.add_station_shortcut_title, "field 'mTitleTextView'", TextView.class);
    activity.mOptions = Utils.findRequiredViewAsType(source, R.id.add_station_options, "field 'mOptions'", RadioGroup.class);
    activity.mStationEditText = Utils.findRequiredViewAsType(source, R.id.add_station_edittext, "field 'mStationEditText'", ClearableEditText.class);
    activity.mMic = Utils.findRequiredViewAsType(source, R.id.add_station_search_mic, "field 'mMic'", ImageView.class);
    activity.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel_adding_shortcut, "field 'mCancel'", ImageView.class);
    activity.mBack = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'mBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStationShortcutActivity activity = this.activity;
    // A null reference means unbind already ran.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mAdd = null;
    activity.mTitleTextView = null;
    activity.mOptions = null;
    activity.mStationEditText = null;
    activity.mMic = null;
    activity.mCancel = null;
    activity.mBack = null;
  }
}
