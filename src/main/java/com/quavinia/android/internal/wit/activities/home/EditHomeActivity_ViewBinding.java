/*
 * Binds EditHomeActivity's recycler view and search switch by id, and nulls them on unbind.
 * Lookups that find a missing or wrongly typed view fail and name the field. unbind clears target
 * first, so calling it twice throws IllegalStateException.
 */
package com.quavinia.android.internal.wit.activities.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class EditHomeActivity_ViewBinding implements Unbinder {
  private EditHomeActivity target;

  @UiThread
  public EditHomeActivity_ViewBinding(EditHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditHomeActivity_ViewBinding(EditHomeActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchSwitch = Utils.findRequiredViewAsType(source, R.id.search_switch, "field 'mSearchSwitch'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSearchSwitch = null;
  }
}
