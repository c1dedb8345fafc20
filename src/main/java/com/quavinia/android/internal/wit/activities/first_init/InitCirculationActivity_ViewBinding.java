/*
 * ButterKnife binding for InitCirculationActivity: it sets the mSearchBar field from the view tree
 * and clears it again on unbind.
 */
package com.quavinia.android.internal.wit.activities.first_init;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class InitCirculationActivity_ViewBinding implements Unbinder {
  private InitCirculationActivity target;

  @UiThread
  public InitCirculationActivity_ViewBinding(InitCirculationActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitCirculationActivity_ViewBinding(InitCirculationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not a
    // TextView.
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar_edittext, "field 'mSearchBar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitCirculationActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBar = null;
  }
}
