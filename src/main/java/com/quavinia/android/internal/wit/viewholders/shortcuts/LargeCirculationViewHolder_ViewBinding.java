/*
 * Connects LargeCirculationViewHolder's annotated view fields to the views of an inflated item.
 * The constructor looks up each id in source and assigns the found view to its field, and unbind
 * sets every field back to null. A required lookup throws an exception naming the field when the
 * id is missing, so the layout must contain all twelve views.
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

public class LargeCirculationViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private LargeCirculationViewHolder target;

  @UiThread
  public LargeCirculationViewHolder_ViewBinding(LargeCirculationViewHolder target, View source) {
    this.target = target;

    target.mCirculationDateTextView = Utils.findRequiredViewAsType(source, R.id.circulation_shortcut_date, "field 'mCirculationDateTextView'", TextView.class);
    target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.circulation_shortcut_error_textview, "field 'mErrorTextView'", TextView.class);
    // The field is typed View, so the untyped lookup is used and no cast is needed.
    target.mProgressBar = Utils.findRequiredView(source, R.id.circulation_shortcut_progressbar, "field 'mProgressBar'");
    target.mStationsContainer = Utils.findRequiredViewAsType(source, R.id.circulation_shortcut_stations, "field 'mStationsContainer'", ViewGroup.class);
    target.mMessageLayout = Utils.findRequiredViewAsType(source, R.id.circulation_shortcut_messages, "field 'mMessageLayout'", FrameLayout.class);
    target.mMessagePastille = Utils.findRequiredViewAsType(source, R.id.message_pastille, "field 'mMessagePastille'", TextView.class);
    target.mOriginDepartureTV = Utils.findRequiredViewAsType(source, R.id.circulation_shortcut_subtitle_origin_departure, "field 'mOriginDepartureTV'", TextView.class);
    target.mOriginArrivalTV = Utils.findRequiredViewAsType(source, R.id.circulation_shortcut_subtitle_origin_arrival, "field 'mOriginArrivalTV'", TextView.class);
    target.mEffectiveArrivalTV = Utils.findRequiredViewAsType(source, R.id.circulation_shortcut_subtitle_effective_arrival, "field 'mEffectiveArrivalTV'", TextView.class);
    target.mBrandTextView = Utils.findRequiredViewAsType(source, R.id.circulation_shortcut_brand, "field 'mBrandTextView'", TextView.class);
    target.mLineTextView = Utils.findRequiredViewAsType(source, R.id.circulation_shortcut_line, "field 'mLineTextView'", TextView.class);
    target.mNumberTextView = Utils.findRequiredViewAsType(source, R.id.circulation_shortcut_number, "field 'mNumberTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LargeCirculationViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCirculationDateTextView = null;
    target.mErrorTextView = null;
    target.mProgressBar = null;
    target.mStationsContainer = null;
    target.mMessageLayout = null;
    target.mMessagePastille = null;
    target.mOriginDepartureTV = null;
    target.mOriginArrivalTV = null;
    target.mEffectiveArrivalTV = null;
    target.mBrandTextView = null;
    target.mLineTextView = null;
    target.mNumberTextView = null;
  }
}
