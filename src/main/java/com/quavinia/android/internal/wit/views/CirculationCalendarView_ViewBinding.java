/*
 * Connects CirculationCalendarView's four @BindView fields to the views of its inflated layout and
 * can clear them again. The constructor looks up each id under source and fails if a view is
 * missing or of another type; unbind nulls the fields and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.quavinia.android.internal.wit.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class CirculationCalendarView_ViewBinding implements Unbinder {
  private CirculationCalendarView target;

  @UiThread
  public CirculationCalendarView_ViewBinding(CirculationCalendarView target) {
    // The view itself is the search root, which works because setupViews inflates the layout into
    // it.
    this(target, target);
  }

  @UiThread
  public CirculationCalendarView_ViewBinding(CirculationCalendarView target, View source) {
    this.target = target;

    target.imgArrowLeft = Utils.findRequiredViewAsType(source, R.id.img_arrow_left, "field 'imgArrowLeft'", ImageView.class);
    target.imgArrowRight = Utils.findRequiredViewAsType(source, R.id.img_arrow_right, "field 'imgArrowRight'", ImageView.class);
    target.currentMonth = Utils.findRequiredViewAsType(source, R.id.current_month, "field 'currentMonth'", TextView.class);
    target.calendarGrid = Utils.findRequiredViewAsType(source, R.id.calendar_grid, "field 'calendarGrid'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirculationCalendarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgArrowLeft = null;
    target.imgArrowRight = null;
    target.currentMonth = null;
    target.calendarGrid = null;
  }
}
