/*
 * Wires the header TextView of a PracticalInformationAdapter.HeaderViewHolder to its item view and
 * detaches it again. The constructor fills the holder's field at once. unbind nulls that field and
 * drops the target, so it may be called only once, and a second call throws IllegalStateException.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class PracticalInformationAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PracticalInformationAdapter.HeaderViewHolder target;

  @UiThread
  public PracticalInformationAdapter$HeaderViewHolder_ViewBinding(
      PracticalInformationAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Fails if the id is missing from the item view or holds a view that is not a TextView.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.item_practical_information_header_text, "field 'mHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticalInformationAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
  }
}
