/*
 * Wires the icon and label views of ShortcutTypeAdapter's type holder to the views with matching
 * ids under the given root view, and undoes that on unbind.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class ShortcutTypeAdapter$TypeViewHolder_ViewBinding implements Unbinder {
  private ShortcutTypeAdapter.TypeViewHolder target;

  @UiThread
  public ShortcutTypeAdapter$TypeViewHolder_ViewBinding(ShortcutTypeAdapter.TypeViewHolder target,
      View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.shortcut_type_icon, "field 'mIcon'", ImageView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.shortcut_type_label, "field 'mLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortcutTypeAdapter.TypeViewHolder target = this.target;
    // A second unbind throws because the first one clears target; nulling the fields drops the
    // holder's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mLabel = null;
  }
}
