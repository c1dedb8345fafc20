/*
 * Links StationActivity's five annotated view fields to views in its window through ButterKnife.
 * The constructor looks each view up by id and casts it to the field's type. unbind nulls those
 * fields and drops the activity reference, so it can run only once.
 */
package com.quavinia.android.internal.wit.activities.station;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.views.ClearableEditText;

public class StationActivity_ViewBinding implements Unbinder {
  private StationActivity target;

  @UiThread
  public StationActivity_ViewBinding(StationActivity target) {
    // Searches the whole window decor, so the content view must already be set when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationActivity_ViewBinding(StationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name appears in that failure message.
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar_edittext, "field 'mSearchBar'", ClearableEditText.class);
    target.mNearby = Utils.findRequiredViewAsType(source, R.id.search_nearby_textview, "field 'mNearby'", TextView.class);
    target.mSearchItems = Utils.findRequiredViewAsType(source, R.id.search_items_recyclerview, "field 'mSearchItems'", RecyclerView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", ProgressBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_swipe_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationActivity target = this.target;
    // The target is nulled just below, so a second unbind always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBar = null;
    target.mNearby = null;
    target.mSearchItems = null;
    target.mLoader = null;
    target.mRefreshLayout = null;
  }
}
