/*
 * Binds AbstractViewPagerActivity's four view fields by id and clears them on unbind. The
 * one-argument constructor searches the window's decor view. Each required lookup throws an
 * exception naming the field when its id is missing or the view has the wrong type.
 */
package com.quavinia.android.internal.wit.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class AbstractViewPagerActivity_ViewBinding implements Unbinder {
  private AbstractViewPagerActivity target;

  @UiThread
  public AbstractViewPagerActivity_ViewBinding(AbstractViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbstractViewPagerActivity_ViewBinding(AbstractViewPagerActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.trafic_info_title, "field 'mTitle'", TextView.class);
    target.mBack = Utils.findRequiredView(source, R.id.trafic_info_back, "field 'mBack'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.trafic_info_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.trafic_info_pager_indicator, "field 'mPageIndicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractViewPagerActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws. After unbind the
    // activity's view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mViewPager = null;
    target.mPageIndicator = null;
  }
}
