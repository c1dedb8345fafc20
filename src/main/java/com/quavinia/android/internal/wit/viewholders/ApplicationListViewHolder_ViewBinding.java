/*
 * Looks up the two views of an ApplicationListViewHolder in the source view by id and stores them
 * in its public fields; unbind clears them again.
 */
package com.quavinia.android.internal.wit.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class ApplicationListViewHolder_ViewBinding implements Unbinder {
  private ApplicationListViewHolder target;

  @UiThread
  public ApplicationListViewHolder_ViewBinding(ApplicationListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted text names the field in that failure.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_application_title, "field 'mTitle'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.item_application_imgview, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationListViewHolder target = this.target;
    // A second unbind call fails here, since the first one has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImageView = null;
  }
}
