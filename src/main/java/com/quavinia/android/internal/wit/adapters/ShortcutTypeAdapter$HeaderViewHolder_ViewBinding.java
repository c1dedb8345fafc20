/*
 * Wires the title and subtitle text views of ShortcutTypeAdapter's header holder to the views with
 * matching ids under the given root view, and undoes that on unbind.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class ShortcutTypeAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ShortcutTypeAdapter.HeaderViewHolder target;

  @UiThread
  public ShortcutTypeAdapter$HeaderViewHolder_ViewBinding(ShortcutTypeAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.header_subtitle, "field 'mSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortcutTypeAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws because the first one clears target; nulling the fields drops the
    // holder's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
  }
}
