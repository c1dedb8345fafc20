/*
 * Binds the six views of an AbstractMessageActivity (header, title, close button, pager, page
 * indicator and placeholder) by id under a root view, and nulls them again in unbind. The fields
 * are declared on the abstract base, so this one binding covers the views that every message
 * screen relies on. The layout must contain all six.
 */
package com.quavinia.android.internal.wit.activities.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class AbstractMessageActivity_ViewBinding implements Unbinder {
  private AbstractMessageActivity target;

  @UiThread
  public AbstractMessageActivity_ViewBinding(AbstractMessageActivity target) {
    // With no explicit root, the views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbstractMessageActivity_ViewBinding(AbstractMessageActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, naming the field,
    // so binding fails before onCreate uses any view.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.messages_header, "field 'mHeader'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.messages_header_title, "field 'mTitle'", TextView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.messages_close, "field 'mClose'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.messages_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.messages_page_indicator, "field 'mPageIndicator'", TextView.class);
    target.mPlaceHolder = Utils.findRequiredViewAsType(source, R.id.messages_placeholder, "field 'mPlaceHolder'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AbstractMessageActivity target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mTitle = null;
    target.mClose = null;
    target.mViewPager = null;
    target.mPageIndicator = null;
    target.mPlaceHolder = null;
  }
}
