/*
 * Connects nine HomeActivity view fields to the views with matching ids, and later clears them.
 * The one-argument constructor searches the activity window's decor view, and each lookup requires
 * the view to exist with the expected type. unbind nulls every field, and a second unbind throws.
 */
package com.quavinia.android.internal.wit.activities.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.views.ClearableEditText;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity activity;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity activity) {
    // The decor view is the root of the whole window, so every view in activity_home can be found
    // from it.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity activity, View source) {
    this.activity = activity;

    // The quoted field name appears in the error raised when a view is missing or of the wrong
    // type.
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    activity.mSearchView = Utils.findRequiredViewAsType(source, R.id.home_search_view, "field 'mSearchView'", ClearableEditText.class);
    activity.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.home_search_layout, "field 'mSearchLayout'", LinearLayout.class);
    activity.mAlertView = Utils.findRequiredViewAsType(source, R.id.home_alert_view, "field 'mAlertView'", LinearLayout.class);
    activity.mAlertPastille = Utils.findRequiredViewAsType(source, R.id.home_alert_pastille, "field 'mAlertPastille'", TextView.class);
    activity.mAlertMessageWitView = Utils.findRequiredViewAsType(source, R.id.home_alert_message_wit_view, "field 'mAlertMessageWitView'", LinearLayout.class);
    activity.mAlertMessageWitPTitle = Utils.findRequiredViewAsType(source, R.id.home_alert_message_wit_title, "field 'mAlertMessageWitPTitle'", TextView.class);
    activity.mAlertMessageWitPastille = Utils.findRequiredViewAsType(source, R.id.home_alert_message_wit_pastille, "field 'mAlertMessageWitPastille'", TextView.class);
    activity.mMic = Utils.findRequiredViewAsType(source, R.id.home_quick_search_mic, "field 'mMic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the activity reference first is what makes a repeated unbind throw.
    this.activity = null;

    activity.mRecyclerView = null;
    activity.mSearchView = null;
    activity.mSearchLayout = null;
    activity.mAlertView = null;
    activity.mAlertPastille = null;
    activity.mAlertMessageWitView = null;
    activity.mAlertMessageWitPTitle = null;
    activity.mAlertMessageWitPastille = null;
    activity.mMic = null;
  }
}
