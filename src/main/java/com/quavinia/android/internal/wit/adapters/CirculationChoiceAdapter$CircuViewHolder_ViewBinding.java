/*
 * Binds and unbinds the eight TextView fields of a CirculationChoiceAdapter.CircuViewHolder. The
 * constructor finds each view by id inside the row's root view and stores it in the matching
 * holder field. unbind() nulls those fields again and may be called only once per binding.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class CirculationChoiceAdapter$CircuViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind(); a null value marks the binding as already cleared.
   */
  private CirculationChoiceAdapter.CircuViewHolder target;

  @UiThread
  public CirculationChoiceAdapter$CircuViewHolder_ViewBinding(
      CirculationChoiceAdapter.CircuViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in the row layout as a TextView; the quoted field name
    // only describes the field if the lookup fails.
    target.mConveyer = Utils.findRequiredViewAsType(source, R.id.circu_conveyor, "field 'mConveyer'", TextView.class);
    target.mMode = Utils.findRequiredViewAsType(source, R.id.circu_choice_mode, "field 'mMode'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.circu_choice_number, "field 'mNumber'", TextView.class);
    target.mInitialOrigin = Utils.findRequiredViewAsType(source, R.id.circu_choice_initial_origin, "field 'mInitialOrigin'", TextView.class);
    target.mInitialDestination = Utils.findRequiredViewAsType(source, R.id.circu_choice_initial_destination, "field 'mInitialDestination'", TextView.class);
    target.mEffectiveOrigin = Utils.findRequiredViewAsType(source, R.id.circu_choice_effective_origin, "field 'mEffectiveOrigin'", TextView.class);
    target.mEffectiveDestination = Utils.findRequiredViewAsType(source, R.id.circu_choice_effective_destination, "field 'mEffectiveDestination'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.circu_choice_info, "field 'mInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirculationChoiceAdapter.CircuViewHolder target = this.target;
    // A second unbind() throws here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call is rejected even
    // though the local copy is still used below.
    this.target = null;

    target.mConveyer = null;
    target.mMode = null;
    target.mNumber = null;
    target.mInitialOrigin = null;
    target.mInitialDestination = null;
    target.mEffectiveOrigin = null;
    target.mEffectiveDestination = null;
    target.mInfo = null;
  }
}
