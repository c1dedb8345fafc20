/*
 * Binds the shortcut RecyclerView and the cancel ImageView of a SelectShortcutActivity by looking
 * them up by id under a root view, and nulls them again in unbind. Each lookup is required, so a
 * missing id or a view of another type throws with the field named in the message.
 */
package com.quavinia.android.internal.wit.activities.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class SelectShortcutActivity_ViewBinding implements Unbinder {
  private SelectShortcutActivity target;

  @UiThread
  public SelectShortcutActivity_ViewBinding(SelectShortcutActivity target) {
    // With no explicit root, the search covers the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectShortcutActivity_ViewBinding(SelectShortcutActivity target, View source) {
    this.target = target;

    target.mShortcutTypes = Utils.findRequiredViewAsType(source, R.id.list_shortcuts_to_add_recycler, "field 'mShortcutTypes'", RecyclerView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel_adding_shortcut, "field 'mCancel'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectShortcutActivity target = this.target;
    // Unbinding works only once, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShortcutTypes = null;
    target.mCancel = null;
  }
}
