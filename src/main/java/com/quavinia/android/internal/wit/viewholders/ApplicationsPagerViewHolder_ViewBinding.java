/*
 * Finds the pager and bullet layout of an ApplicationsPagerViewHolder by id and gives the close
 * view a click listener that calls closeApplicationPanel; unbind nulls those fields and removes
 * the listener.
 */
package com.quavinia.android.internal.wit.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.views.BulletLayout;
import com.quavinia.android.internal.wit.views.LooperViewPager;

public class ApplicationsPagerViewHolder_ViewBinding implements Unbinder {
  private ApplicationsPagerViewHolder target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  private View closeView;

  @UiThread
  public ApplicationsPagerViewHolder_ViewBinding(final ApplicationsPagerViewHolder target,
                                                 View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.application_viewpager, "field 'mViewPager'", LooperViewPager.class);
    target.mBulletLayout = Utils.findRequiredViewAsType(source, R.id.bullet_layout, "field 'mBulletLayout'", BulletLayout.class);
    view = Utils.findRequiredView(source, R.id.item_applications_close, "method 'closeApplicationPanel'");
    closeView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // handled, so rapid repeated taps are filtered before reaching closeApplicationPanel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeApplicationPanel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationsPagerViewHolder target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mBulletLayout = null;

    // Clearing the listener drops its captured reference to target.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
