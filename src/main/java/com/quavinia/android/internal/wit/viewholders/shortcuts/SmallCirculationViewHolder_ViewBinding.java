/*
 * Binds SmallCirculationViewHolder's brand and line TextViews by their ids in source, and
 * ButterKnife's Utils throws if either is missing or has the wrong type. unbind clears both fields
 * and the stored target.
 */
package com.quavinia.android.internal.wit.viewholders.shortcuts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class SmallCirculationViewHolder_ViewBinding implements Unbinder {
  private SmallCirculationViewHolder target;

  @UiThread
  public SmallCirculationViewHolder_ViewBinding(SmallCirculationViewHolder target, View source) {
    this.target = target;

    target.mBrandTextView = Utils.findRequiredViewAsType(source, R.id.shortcut_brand, "field 'mBrandTextView'", TextView.class);
    target.mLineTextView = Utils.findRequiredViewAsType(source, R.id.shortcut_line, "field 'mLineTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallCirculationViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrandTextView = null;
    target.mLineTextView = null;
  }
}
