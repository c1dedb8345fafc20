/*
 * ButterKnife binding that looks up each @BindView id in a view tree and assigns the typed view to
 * the matching activity field; unbind sets every one of those fields back to null. The
 * one-argument constructor searches the window's decor view, so the content layout must already be
 * set when it runs.
 */
package com.quavinia.android.internal.wit.activities.circulation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.views.TrainCompositionView;

public class CirculationDetailsActivity_ViewBinding implements Unbinder {
  private CirculationDetailsActivity target;

  @UiThread
  public CirculationDetailsActivity_ViewBinding(CirculationDetailsActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirculationDetailsActivity_ViewBinding(CirculationDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of the wrong type, and the message
    // names the field, so a layout without one of these ids fails when binding starts.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.circu_details_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.circu_nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mCirculationHeader = Utils.findRequiredView(source, R.id.circu_header, "field 'mCirculationHeader'");
    target.followRealtimeRoute = Utils.findRequiredViewAsType(source, R.id.follow_realtime_route, "field 'followRealtimeRoute'", TextView.class);
    target.circulationDayCalendar = Utils.findRequiredViewAsType(source, R.id.circulation_day_calendar, "field 'circulationDayCalendar'", TextView.class);
    target.mFavoriteView = Utils.findRequiredView(source, R.id.circu_fav_imgview, "field 'mFavoriteView'");
    target.mPracticalInformationView = Utils.findRequiredViewAsType(source, R.id.on_board_services, "field 'mPracticalInformationView'", LinearLayout.class);
    target.mMessagesButton = Utils.findRequiredViewAsType(source, R.id.circu_messages, "field 'mMessagesButton'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.circu_details_title, "field 'mTitle'", TextView.class);
    target.mBrand = Utils.findRequiredViewAsType(source, R.id.circu_details_brand, "field 'mBrand'", TextView.class);
    target.mLine = Utils.findRequiredViewAsType(source, R.id.circu_details_line, "field 'mLine'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.circu_details_number, "field 'mNumber'", TextView.class);
    target.mCircuPathNumber = Utils.findRequiredViewAsType(source, R.id.circu_path_number, "field 'mCircuPathNumber'", TextView.class);
    target.mTrainCompositionView = Utils.findRequiredViewAsType(source, R.id.train_commposition_view, "field 'mTrainCompositionView'", TrainCompositionView.class);
    target.mCircuCommercialStatusView = Utils.findRequiredViewAsType(source, R.id.circu_commercial_status, "field 'mCircuCommercialStatusView'", TextView.class);
  }

  /**
   * target is cleared before the fields, so a second call throws IllegalStateException and never
   * touches the activity twice. Afterwards the bound fields are null, which the posted scroll in
   * updateInfo checks for through mNestedScrollView.
   */
  @Override
  @CallSuper
  public void unbind() {
    CirculationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNestedScrollView = null;
    target.mCirculationHeader = null;
    target.followRealtimeRoute = null;
    target.circulationDayCalendar = null;
    target.mFavoriteView = null;
    target.mPracticalInformationView = null;
    target.mMessagesButton = null;
    target.mTitle = null;
    target.mBrand = null;
    target.mLine = null;
    target.mNumber = null;
    target.mCircuPathNumber = null;
    target.mTrainCompositionView = null;
    target.mCircuCommercialStatusView = null;
  }
}
