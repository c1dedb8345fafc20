/*
 * Wires the content TextView of a PracticalInformationAdapter.ContentViewHolder to its item view
 * and detaches it again. The constructor fills the holder's field at once. unbind nulls that field
 * and drops the target, so it may be called only once, and a second call throws
 * IllegalStateException.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class PracticalInformationAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private PracticalInformationAdapter.ContentViewHolder target;

  @UiThread
  public PracticalInformationAdapter$ContentViewHolder_ViewBinding(
      PracticalInformationAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Fails if the id is missing from the item view or holds a view that is not a TextView.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_practical_information_content_text, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticalInformationAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}
