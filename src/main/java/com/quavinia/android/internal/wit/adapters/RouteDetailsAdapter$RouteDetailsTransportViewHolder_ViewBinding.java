/*
 * Looks up the twenty-two child views of an inflated transport row by id and stores each one in
 * the matching field of the transport view holder. unbind later nulls those same twenty-two
 * fields. The target reference is kept from the constructor until the first unbind, and a second
 * unbind throws instead of clearing fields that are already empty.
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

public class RouteDetailsAdapter$RouteDetailsTransportViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by the first unbind, so its nullness tells whether the
   * bindings are still live.
   */
  private RouteDetailsAdapter.RouteDetailsTransportViewHolder target;

  @UiThread
  public RouteDetailsAdapter$RouteDetailsTransportViewHolder_ViewBinding(
      RouteDetailsAdapter.RouteDetailsTransportViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the stated type. A missing view or a
    // view of the wrong type fails with an exception whose message uses the quoted field
    // description.
    target.startDate = Utils.findRequiredViewAsType(source, R.id.item_route_details_departure_date, "field 'startDate'", TextView.class);
    target.realStartDate = Utils.findRequiredViewAsType(source, R.id.item_route_details_real_time, "field 'realStartDate'", TextView.class);
    target.startDelay = Utils.findRequiredViewAsType(source, R.id.item_route_details_departure_delay, "field 'startDelay'", TextView.class);
    target.startDeletion = Utils.findRequiredViewAsType(source, R.id.item_route_details_departure_deletion, "field 'startDeletion'", TextView.class);
    target.arrivalDate = Utils.findRequiredViewAsType(source, R.id.item_route_details_arrival_date, "field 'arrivalDate'", TextView.class);
    target.realArrivalDate = Utils.findRequiredViewAsType(source, R.id.item_route_details_arrival_realtime, "field 'realArrivalDate'", TextView.class);
    target.arrivalDelay = Utils.findRequiredViewAsType(source, R.id.item_route_details_arrival_delay, "field 'arrivalDelay'", TextView.class);
    target.arrivalDeletion = Utils.findRequiredViewAsType(source, R.id.item_route_details_arrival_deletion, "field 'arrivalDeletion'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.item_route_details_duration, "field 'duration'", TextView.class);
    // The only field here typed as ImageView. Every other lookup except messageLayout casts to
    // TextView.
    target.adapted = Utils.findRequiredViewAsType(source, R.id.item_route_details_adapted, "field 'adapted'", ImageView.class);
    target.origin = Utils.findRequiredViewAsType(source, R.id.item_route_details_origin, "field 'origin'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.item_route_details_category, "field 'category'", TextView.class);
    target.transport = Utils.findRequiredViewAsType(source, R.id.item_route_details_transport, "field 'transport'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.item_route_details_brand, "field 'brand'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.item_route_details_line, "field 'line'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.item_route_details_number, "field 'number'", TextView.class);
    target.destinationName = Utils.findRequiredViewAsType(source, R.id.item_route_details_destination_name, "field 'destinationName'", TextView.class);
    target.arrivalDestination = Utils.findRequiredViewAsType(source, R.id.item_route_details_arrival_destination, "field 'arrivalDestination'", TextView.class);
    // messageLayout is declared as a plain View, so it is fetched without a type check or cast.
    target.messageLayout = Utils.findRequiredView(source, R.id.item_route_details_message_layout, "field 'messageLayout'");
    target.messageNumber = Utils.findRequiredViewAsType(source, R.id.item_route_details_message_pastille, "field 'messageNumber'", TextView.class);
    target.startWarningMessage = Utils.findRequiredViewAsType(source, R.id.item_route_start_warning_details, "field 'startWarningMessage'", TextView.class);
    target.arrivalWarningMessage = Utils.findRequiredViewAsType(source, R.id.item_route_arrival_warning_details, "field 'arrivalWarningMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so a
    // repeated call hits the guard and throws instead of running again.
    RouteDetailsAdapter.RouteDetailsTransportViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder drop its references to the row's views. A maintainer who
    // adds a binding in the constructor must add the matching line here.
    target.startDate = null;
    target.realStartDate = null;
    target.startDelay = null;
    target.startDeletion = null;
    target.arrivalDate = null;
    target.realArrivalDate = null;
    target.arrivalDelay = null;
    target.arrivalDeletion = null;
    target.duration = null;
    target.adapted = null;
    target.origin = null;
    target.category = null;
    target.transport = null;
    target.brand = null;
    target.line = null;
    target.number = null;
    target.destinationName = null;
    target.arrivalDestination = null;
    target.messageLayout = null;
    target.messageNumber = null;
    target.startWarningMessage = null;
    target.arrivalWarningMessage = null;
  }
}
