/*
 * ButterKnife binding for InitLastActivity. It sets both RecyclerView fields from the view tree
 * and nulls them again on unbind.
 */
package com.quavinia.android.internal.wit.activities.first_init;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class InitLastActivity_ViewBinding implements Unbinder {
  private InitLastActivity target;

  @UiThread
  public InitLastActivity_ViewBinding(InitLastActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitLastActivity_ViewBinding(InitLastActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not a RecyclerView.
    target.mRegionRecyclerView = Utils.findRequiredViewAsType(source, R.id.init_region_recyclerview, "field 'mRegionRecyclerView'", RecyclerView.class);
    target.mAreaRecyclerView = Utils.findRequiredViewAsType(source, R.id.init_area_recyclerview, "field 'mAreaRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitLastActivity target = this.target;
    // target is cleared on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled together, so the activity holds no bound views after unbind.
    target.mRegionRecyclerView = null;
    target.mAreaRecyclerView = null;
  }
}
