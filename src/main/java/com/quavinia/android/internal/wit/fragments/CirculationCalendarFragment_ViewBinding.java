/*
 * Connects a CirculationCalendarFragment to its inflated layout. The constructor looks up the two
 * fields and wires the close button to onClose, and unbind undoes all of it.
 */
package com.quavinia.android.internal.wit.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.views.CirculationCalendarView;

public class CirculationCalendarFragment_ViewBinding implements Unbinder {
  private CirculationCalendarFragment fragment;

  private View closeView;

  @UiThread
  public CirculationCalendarFragment_ViewBinding(CirculationCalendarFragment fragment, View view) {
    this.fragment = fragment;

    // Fails with an exception naming the field if the ID is missing from the layout or holds
    // another view type.
    fragment.actionBar = Utils.findRequiredViewAsType(view, R.id.action_bar, "field 'actionBar'", LinearLayout.class);
    fragment.circulationCalendarView = Utils.findRequiredViewAsType(view, R.id.view_calendar, "field 'circulationCalendarView'", CirculationCalendarView.class);

    view = Utils.findRequiredView(view, R.id.action_close, "method 'onClose'");
    this.closeView = view;
    // The debouncing listener ignores further taps until a posted reset runs, so a quick double
    // tap does not call onClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CirculationCalendarFragment fragment = this.fragment;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.fragment = null;

    fragment.actionBar = null;
    fragment.circulationCalendarView = null;

    this.closeView.setOnClickListener(null);
    this.closeView = null;
  }
}
