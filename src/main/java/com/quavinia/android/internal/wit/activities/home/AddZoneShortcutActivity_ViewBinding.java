/*
 * Binds the five view fields of AddZoneShortcutActivity to views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's content must already be set. Each lookup uses ButterKnife's required-view helpers,
 * which fail with the quoted field name when a view is missing or has the wrong type.
 */
package com.quavinia.android.internal.wit.activities.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class AddZoneShortcutActivity_ViewBinding implements Unbinder {
  private AddZoneShortcutActivity target;

  @UiThread
  public AddZoneShortcutActivity_ViewBinding(AddZoneShortcutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddZoneShortcutActivity_ViewBinding(AddZoneShortcutActivity target, View source) {
    this.target = target;

    target.mAreasRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_shortcut_list_regions, "field 'mAreasRecyclerView'", RecyclerView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.choose_region_title, "field 'mSubtitle'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.add_shortcut_page_title, "field 'mTitle'", TextView.class);
    target.mBack = Utils.findRequiredView(source, R.id.back_arrow, "field 'mBack'");
    target.mCancel = Utils.findRequiredView(source, R.id.cancel_adding_shortcut, "field 'mCancel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddZoneShortcutActivity target = this.target;
    // unbind works only once: target is set to null before the fields are cleared, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAreasRecyclerView = null;
    target.mSubtitle = null;
    target.mTitle = null;
    target.mBack = null;
    target.mCancel = null;
  }
}
