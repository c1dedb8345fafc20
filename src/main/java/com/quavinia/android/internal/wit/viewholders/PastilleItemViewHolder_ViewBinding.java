/*
 * Sets the four view fields of a PastilleItemViewHolder from the source view by id and nulls them
 * on unbind.
 */
package com.quavinia.android.internal.wit.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class PastilleItemViewHolder_ViewBinding implements Unbinder {
  private PastilleItemViewHolder target;

  @UiThread
  public PastilleItemViewHolder_ViewBinding(PastilleItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, so the layout must hold
    // all four views with these types before the holder's constructor tints mLoader.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.item_area, "field 'mContainer'", LinearLayout.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.item_area_label, "field 'mLabel'", TextView.class);
    target.mPastille = Utils.findRequiredViewAsType(source, R.id.item_area_pastille, "field 'mPastille'", TextView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.item_area_loader, "field 'mLoader'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastilleItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, since target is cleared here.
    this.target = null;

    target.mContainer = null;
    target.mLabel = null;
    target.mPastille = null;
    target.mLoader = null;
  }
}
