/*
 * ButterKnife view binding for the circulation activity. The constructor finds each bound view by
 * its id in a source view and assigns it to the matching activity field. unbind sets those fields
 * back to null. The one-argument constructor uses the window's decor view as the source, so the
 * activity's content must be set before binding.
 */
package com.quavinia.android.internal.wit.activities.circulation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.views.ClearableEditText;

public class CirculationActivity_ViewBinding implements Unbinder {
  private CirculationActivity target;

  @UiThread
  public CirculationActivity_ViewBinding(CirculationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirculationActivity_ViewBinding(CirculationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
    // string names the field in the error. Plain View fields skip the type check.
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar_edittext, "field 'mSearchBar'", ClearableEditText.class);
    target.mTransportersFilter = Utils.findRequiredView(source, R.id.transporters_filter, "field 'mTransportersFilter'");
    target.mOthersFilter = Utils.findRequiredView(source, R.id.others_filter, "field 'mOthersFilter'");
    target.mDatePickerView = Utils.findRequiredViewAsType(source, R.id.circulation_date_picker, "field 'mDatePickerView'", TextView.class);
    target.mAllDatesLabel = Utils.findRequiredViewAsType(source, R.id.all_dates_label, "field 'mAllDatesLabel'", TextView.class);
    target.mDatePickerLayout = Utils.findRequiredViewAsType(source, R.id.circulation_date_layout, "field 'mDatePickerLayout'", LinearLayout.class);
    target.mDatePickerIcon = Utils.findRequiredViewAsType(source, R.id.circulation_date_icon, "field 'mDatePickerIcon'", ImageView.class);
    target.mAllDatesSwitch = Utils.findRequiredViewAsType(source, R.id.all_dates_switch, "field 'mAllDatesSwitch'", SwitchCompat.class);
    target.mAllDatesLayout = Utils.findRequiredView(source, R.id.all_dates_layout, "field 'mAllDatesLayout'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.circu_home_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLaunchSearchView = Utils.findRequiredView(source, R.id.launch_search_view, "field 'mLaunchSearchView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CirculationActivity target = this.target;
    // A second unbind on the same binding throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so this binding counts as unbound even
    // though the activity instance is still reachable through the local variable.
    this.target = null;

    target.mSearchBar = null;
    target.mTransportersFilter = null;
    target.mOthersFilter = null;
    target.mDatePickerView = null;
    target.mAllDatesLabel = null;
    target.mDatePickerLayout = null;
    target.mDatePickerIcon = null;
    target.mAllDatesSwitch = null;
    target.mAllDatesLayout = null;
    target.mRecyclerView = null;
    target.mLaunchSearchView = null;
  }
}
