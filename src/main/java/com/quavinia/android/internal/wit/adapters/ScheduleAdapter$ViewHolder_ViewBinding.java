/*
 * Looks up each view of a schedule row by its resource id and stores it in the matching field of a
 * ScheduleAdapter.ViewHolder, then clears those same fields on unbind. The constructor fills every
 * field in one pass over the inflated row. unbind releases them and can succeed only once, because
 * it forgets the target and throws if called again.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class ScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private ScheduleAdapter.ViewHolder target;

  @UiThread
  public ScheduleAdapter$ViewHolder_ViewBinding(ScheduleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source, and the quoted field name is
    // used in that error message. The AsType variants also cast the found view to the given class.
    target.mRealDelay = Utils.findRequiredViewAsType(source, R.id.schedule_real_delay, "field 'mRealDelay'", TextView.class);
    // mWarningBar, mMessagesView and mUpperView are stored as plain View, so no cast is checked
    // for them.
    target.mWarningBar = Utils.findRequiredView(source, R.id.warning_bar, "field 'mWarningBar'");
    target.mMessagesView = Utils.findRequiredView(source, R.id.schedule_message, "field 'mMessagesView'");
    target.mTime = Utils.findRequiredViewAsType(source, R.id.schedule_time, "field 'mTime'", TextView.class);
    target.mDayDifference = Utils.findRequiredViewAsType(source, R.id.schedule_day_difference, "field 'mDayDifference'", TextView.class);
    target.mInitialCity = Utils.findRequiredViewAsType(source, R.id.schedule_initial_city, "field 'mInitialCity'", TextView.class);
    target.mEffectiveCity = Utils.findRequiredViewAsType(source, R.id.schedule_effective_city, "field 'mEffectiveCity'", TextView.class);
    target.mCommercialStatus = Utils.findRequiredViewAsType(source, R.id.schedule_commercial_status, "field 'mCommercialStatus'", TextView.class);
    target.forbiddenIndicator = Utils.findRequiredViewAsType(source, R.id.forbiddenIndicator, "field 'forbiddenIndicator'", TextView.class);
    target.mId = Utils.findRequiredViewAsType(source, R.id.schedule_id, "field 'mId'", TextView.class);
    target.mBrand = Utils.findRequiredViewAsType(source, R.id.schedule_brand, "field 'mBrand'", TextView.class);
    target.mLine = Utils.findRequiredViewAsType(source, R.id.schedule_line, "field 'mLine'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.schedule_number, "field 'mNumber'", TextView.class);
    target.mTrack = Utils.findRequiredViewAsType(source, R.id.schedule_track, "field 'mTrack'", TextView.class);
    target.mDelayEventLayout = Utils.findRequiredViewAsType(source, R.id.schedule_event_layout, "field 'mDelayEventLayout'", LinearLayout.class);
    target.mEventDelay = Utils.findRequiredViewAsType(source, R.id.schedule_event_delay, "field 'mEventDelay'", TextView.class);
    target.mEventCause = Utils.findRequiredViewAsType(source, R.id.schedule_event_cause, "field 'mEventCause'", TextView.class);
    target.mNextArrow = Utils.findRequiredViewAsType(source, R.id.schedule_details_arrow, "field 'mNextArrow'", ImageView.class);
    target.mUpperView = Utils.findRequiredView(source, R.id.clickable_view, "field 'mUpperView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleAdapter.ViewHolder target = this.target;
    // Copying target into a local and nulling the field before clearing makes a second unbind fail
    // loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is cleared here, so the holder no longer references
    // views of the unbound row.
    target.mRealDelay = null;
    target.mWarningBar = null;
    target.mMessagesView = null;
    target.mTime = null;
    target.mDayDifference = null;
    target.mInitialCity = null;
    target.mEffectiveCity = null;
    target.mCommercialStatus = null;
    target.forbiddenIndicator = null;
    target.mId = null;
    target.mBrand = null;
    target.mLine = null;
    target.mNumber = null;
    target.mTrack = null;
    target.mDelayEventLayout = null;
    target.mEventDelay = null;
    target.mEventCause = null;
    target.mNextArrow = null;
    target.mUpperView = null;
  }
}
