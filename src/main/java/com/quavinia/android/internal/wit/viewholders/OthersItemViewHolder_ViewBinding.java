/*
 * Sets the title, notification and icon fields of an OthersItemViewHolder from the source view by
 * id and nulls them on unbind.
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

public class OthersItemViewHolder_ViewBinding implements Unbinder {
  private OthersItemViewHolder target;

  @UiThread
  public OthersItemViewHolder_ViewBinding(OthersItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view has a different type, and the quoted text
    // names the field in that failure.
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.other_item_title, "field 'mItemTitle'", TextView.class);
    target.mNotif = Utils.findRequiredViewAsType(source, R.id.other_item_notif, "field 'mNotif'", TextView.class);
    target.mPicto = Utils.findRequiredViewAsType(source, R.id.other_item_picto, "field 'mPicto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OthersItemViewHolder target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTitle = null;
    target.mNotif = null;
    target.mPicto = null;
  }
}
