/*
 * Binds and releases AbstractListActivity's five view fields by id. The constructor looks up each
 * view under a root view and assigns it to the target. unbind clears the fields and can succeed
 * only once per binding.
 */
package com.quavinia.android.internal.wit.activities.others;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class AbstractListActivity_ViewBinding implements Unbinder {
  private AbstractListActivity target;

  @UiThread
  public AbstractListActivity_ViewBinding(AbstractListActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbstractListActivity_ViewBinding(AbstractListActivity target, View source) {
    this.target = target;

    // A lookup fails with the quoted field name in its message if the id is absent. The typed
    // lookups also check the view's class.
    target.mBack = Utils.findRequiredView(source, R.id.trafic_info_list_back, "field 'mBack'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.trafic_info_list_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.trafic_info_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.trafic_list_loader, "field 'mLoader'", ProgressBar.class);
    target.mPlaceholder = Utils.findRequiredViewAsType(source, R.id.trafic_list_placeholder, "field 'mPlaceholder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mLoader = null;
    target.mPlaceholder = null;
  }
}
