/*
 * Sets the logo image field of a LogoViewHolder from the source view by id, failing if the view is
 * absent or not an ImageView, and nulls it on unbind; a second unbind throws.
 */
package com.quavinia.android.internal.wit.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class LogoViewHolder_ViewBinding implements Unbinder {
  private LogoViewHolder target;

  @UiThread
  public LogoViewHolder_ViewBinding(LogoViewHolder target, View source) {
    this.target = target;

    target.mLogo = Utils.findRequiredViewAsType(source, R.id.multimodal_logo, "field 'mLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
  }
}
