/*
 * Binds the required views of LargeStationViewHolder by their ids. The constructor looks up each
 * view in source and assigns it to the holder's package-private field, and ButterKnife's Utils
 * reports a missing or wrongly typed view by throwing. unbind sets those fields and the stored
 * target to null.
 */
package com.quavinia.android.internal.wit.viewholders.shortcuts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class LargeStationViewHolder_ViewBinding implements Unbinder {
  private LargeStationViewHolder target;

  @UiThread
  public LargeStationViewHolder_ViewBinding(LargeStationViewHolder target, View source) {
    this.target = target;

    target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.station_shortcut_error_textview, "field 'mErrorTextView'", TextView.class);
    target.mProgressBar = Utils.findRequiredView(source, R.id.station_shortcut_progressbar, "field 'mProgressBar'");
    target.mCirculationsContainer = Utils.findRequiredViewAsType(source, R.id.station_shortcut_circulations, "field 'mCirculationsContainer'", ViewGroup.class);
    target.mMessageLayout = Utils.findRequiredViewAsType(source, R.id.station_shortcut_messages, "field 'mMessageLayout'", FrameLayout.class);
    target.mMessagePastille = Utils.findRequiredViewAsType(source, R.id.message_pastille, "field 'mMessagePastille'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LargeStationViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are cleared, so any later call fails at the check
    // above.
    this.target = null;

    target.mErrorTextView = null;
    target.mProgressBar = null;
    target.mCirculationsContainer = null;
    target.mMessageLayout = null;
    target.mMessagePastille = null;
  }
}
