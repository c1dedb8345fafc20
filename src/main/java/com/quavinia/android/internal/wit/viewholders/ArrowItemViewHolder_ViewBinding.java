/*
 * Fills the three view fields of an ArrowItemViewHolder from the source view by id and nulls them
 * on unbind.
 */
package com.quavinia.android.internal.wit.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class ArrowItemViewHolder_ViewBinding implements Unbinder {
  private ArrowItemViewHolder target;

  @UiThread
  public ArrowItemViewHolder_ViewBinding(ArrowItemViewHolder target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.item_wit_message, "field 'mContainer'", LinearLayout.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.item_wit_message_label, "field 'mLabel'", TextView.class);
    // The arrow is looked up without a type check because its field is a plain View;
    // findRequiredView still fails if the id is missing.
    target.mArrow = Utils.findRequiredView(source, R.id.item_wit_message_arrow, "field 'mArrow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrowItemViewHolder target = this.target;
    // unbind may run only once; after it, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mLabel = null;
    target.mArrow = null;
  }
}
