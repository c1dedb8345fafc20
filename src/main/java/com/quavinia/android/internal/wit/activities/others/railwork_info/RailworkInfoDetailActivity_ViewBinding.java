/*
 * Binds the share button view of RailworkInfoDetailActivity on top of the base view-pager
 * bindings, and clears it again on unbind.
 */
package com.quavinia.android.internal.wit.activities.others.railwork_info;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.AbstractViewPagerActivity_ViewBinding;

public class RailworkInfoDetailActivity_ViewBinding extends AbstractViewPagerActivity_ViewBinding {
  private RailworkInfoDetailActivity target;

  @UiThread
  public RailworkInfoDetailActivity_ViewBinding(RailworkInfoDetailActivity target) {
    // With no explicit root view, the lookup searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RailworkInfoDetailActivity_ViewBinding(RailworkInfoDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView fails if info_share is absent from the layout, and names the field in its
    // message.
    target.mShareView = Utils.findRequiredView(source, R.id.info_share, "field 'mShareView'");
  }

  @Override
  public void unbind() {
    RailworkInfoDetailActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareView = null;

    super.unbind();
  }
}
