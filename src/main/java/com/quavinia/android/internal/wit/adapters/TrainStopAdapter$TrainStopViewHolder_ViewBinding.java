/*
 * Looks up every view that a TrainStopViewHolder uses inside one inflated row, by resource id, and
 * stores each one in the holder's matching field. The constructor has to run before the holder
 * reads any of those fields. unbind later sets all of them back to null. It works only once,
 * because the target is dropped on the first call.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class TrainStopAdapter$TrainStopViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields are being filled; a null value here marks the bindings as
   * already cleared.
   */
  private TrainStopAdapter.TrainStopViewHolder target;

  @UiThread
  public TrainStopAdapter$TrainStopViewHolder_ViewBinding(
      TrainStopAdapter.TrainStopViewHolder target, View source) {
    this.target = target;

    // The required lookup fails with an error naming the field if the id is absent from the row or
    // the view is not a TextView, so a layout mismatch shows up when the holder is created rather
    // than later.
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.arrival, "field 'arrivalTime'", TextView.class);
    target.departureTime = Utils.findRequiredViewAsType(source, R.id.departure, "field 'departureTime'", TextView.class);
    target.departureDelay = Utils.findRequiredViewAsType(source, R.id.departure_delay, "field 'departureDelay'", TextView.class);
    target.arrivalDelay = Utils.findRequiredViewAsType(source, R.id.arrival_delay, "field 'arrivalDelay'", TextView.class);
    target.addedOrDeletedStop = Utils.findRequiredViewAsType(source, R.id.added_or_deleted_stop, "field 'addedOrDeletedStop'", TextView.class);
    target.warningDetails = Utils.findRequiredViewAsType(source, R.id.warning_details, "field 'warningDetails'", TextView.class);
    target.realDelayArrival = Utils.findRequiredViewAsType(source, R.id.real_delay_arrival, "field 'realDelayArrival'", TextView.class);
    target.realDelayDeparture = Utils.findRequiredViewAsType(source, R.id.real_delay_departure, "field 'realDelayDeparture'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.forbiddenIndicator = Utils.findRequiredViewAsType(source, R.id.forbiddenIndicator, "field 'forbiddenIndicator'", TextView.class);
    // These four fields are declared as plain View, so no type is checked; any view carrying the
    // id is accepted.
    target.warningBar = Utils.findRequiredView(source, R.id.delay_bar, "field 'warningBar'");
    target.lowerIcon = Utils.findRequiredView(source, R.id.icon_bottom_view, "field 'lowerIcon'");
    target.upperIcon = Utils.findRequiredView(source, R.id.trainstop_upper_ic, "field 'upperIcon'");
    target.clickableView = Utils.findRequiredView(source, R.id.clickable_view, "field 'clickableView'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field set to null before the holder's fields are
    // cleared, so a second unbind call hits the exception instead of clearing twice.
    TrainStopAdapter.TrainStopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the holder from keeping references to the row's views after
    // unbind.
    target.label = null;
    target.arrivalTime = null;
    target.departureTime = null;
    target.departureDelay = null;
    target.arrivalDelay = null;
    target.addedOrDeletedStop = null;
    target.warningDetails = null;
    target.realDelayArrival = null;
    target.realDelayDeparture = null;
    target.number = null;
    target.forbiddenIndicator = null;
    target.warningBar = null;
    target.lowerIcon = null;
    target.upperIcon = null;
    target.clickableView = null;
    target.icon = null;
  }
}
