/*
 * Binds twelve views from a StationDetailsActivity layout into the activity's fields, and clears
 * them again. The one-argument constructor searches the window's decor view, and the two-argument
 * constructor searches any root it is given. unbind may run once per binding. It drops the
 * binding's own activity reference first and then nulls every bound field, so the activity no
 * longer holds views.
 */
package com.quavinia.android.internal.wit.activities.station;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavinia.android.internal.wit.R;

public class StationDetailsActivity_ViewBinding implements Unbinder {
  private StationDetailsActivity activity;

  @UiThread
  public StationDetailsActivity_ViewBinding(StationDetailsActivity activity) {
    // The lookups search the decor view, so setContentView must already have run. Otherwise the
    // required ids are not present and the first lookup throws.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public StationDetailsActivity_ViewBinding(StationDetailsActivity activity, View source) {
    this.activity = activity;

    // Every lookup is required: a missing id, or a view of another type, makes the call throw. The
    // quoted field name is used only to build that error message.
    activity.mBackIcon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'mBackIcon'", ImageView.class);
    activity.mPageTitle = Utils.findRequiredViewAsType(source, R.id.station_page_title, "field 'mPageTitle'", TextView.class);
    activity.mFavIcon = Utils.findRequiredViewAsType(source, R.id.station_fav_imgview, "field 'mFavIcon'", ImageView.class);
    activity.mStationServices = Utils.findRequiredViewAsType(source, R.id.station_services, "field 'mStationServices'", LinearLayout.class);
    activity.mStationMessages = Utils.findRequiredViewAsType(source, R.id.station_messages, "field 'mStationMessages'", LinearLayout.class);
    activity.mMessagePastille = Utils.findRequiredViewAsType(source, R.id.message_pastille, "field 'mMessagePastille'", TextView.class);
    activity.mStationTabs = Utils.findRequiredViewAsType(source, R.id.station_tabs, "field 'mStationTabs'", TabLayout.class);
    activity.mTrainListRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_train_recyclerview, "field 'mTrainListRecyclerView'", RecyclerView.class);
    activity.mPlaceHolder = Utils.findRequiredViewAsType(source, R.id.station_details_placeholder, "field 'mPlaceHolder'", TextView.class);
    activity.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", ProgressBar.class);
    activity.mServicesStationLoader = Utils.findRequiredViewAsType(source, R.id.services_station_loader, "field 'mServicesStationLoader'", FrameLayout.class);
    activity.mStationDataSource = Utils.findRequiredViewAsType(source, R.id.station_data_source, "field 'mStationDataSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationDetailsActivity activity = this.activity;
    // A second unbind arrives here with a null reference and throws instead of silently clearing
    // the fields again.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so the binding drops its hold on the activity while
    // the local copy is still used for the clearing below.
    this.activity = null;

    activity.mBackIcon = null;
    activity.mPageTitle = null;
    activity.mFavIcon = null;
    activity.mStationServices = null;
    activity.mStationMessages = null;
    activity.mMessagePastille = null;
    activity.mStationTabs = null;
    activity.mTrainListRecyclerView = null;
    activity.mPlaceHolder = null;
    activity.mLoader = null;
    activity.mServicesStationLoader = null;
    activity.mStationDataSource = null;
  }
}
