/*
 * Binds SearchActivity's seven @BindView fields to their views by resource id and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view. The
 * two-argument constructor accepts any root view, so it must be given a hierarchy that already
 * holds the layout. After unbind the fields are null, so the activity must not touch its views
 * afterwards.
 */
package com.quavinia.android.internal.wit.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the activity's window decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all seven views.
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar_edittext, "field 'mSearchBar'", EditText.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.search_cancel_textview, "field 'mCancel'", TextView.class);
    target.mNearby = Utils.findRequiredViewAsType(source, R.id.search_nearby_textview, "field 'mNearby'", TextView.class);
    target.mSearchItems = Utils.findRequiredViewAsType(source, R.id.search_items_recyclerview, "field 'mSearchItems'", RecyclerView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", ProgressBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_swipe_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mPlaceHolder = Utils.findRequiredViewAsType(source, R.id.search_placeholder, "field 'mPlaceHolder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the target reference is dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBar = null;
    target.mCancel = null;
    target.mNearby = null;
    target.mSearchItems = null;
    target.mLoader = null;
    target.mRefreshLayout = null;
    target.mPlaceHolder = null;
  }
}
