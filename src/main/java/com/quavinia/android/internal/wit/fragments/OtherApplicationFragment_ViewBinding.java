package com.quavinia.android.internal.wit.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

/**
 * Fills OtherApplicationFragment's four view fields from its layout and clears them on unbind,
 * which may run only once.
 */
public class OtherApplicationFragment_ViewBinding implements Unbinder {
  private OtherApplicationFragment target;

  @UiThread
  public OtherApplicationFragment_ViewBinding(OtherApplicationFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_application_title, "field 'mTitle'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.item_application_imgview, "field 'mImageView'", ImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_application_content, "field 'mContent'", TextView.class);
    // mLayout is a plain View, so it is fetched without a type check, unlike the three fields
    // above.
    target.mLayout = Utils.findRequiredView(source, R.id.application_fragment_layout, "field 'mLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherApplicationFragment target = this.target;
    if (target == null) {
      // Reaching here means unbind already ran, because that first call nulled the fragment
      // reference.
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mTitle = null;
    target.mImageView = null;
    target.mContent = null;
    // Nulling the fields drops the fragment's hold on the discarded view tree.
    target.mLayout = null;
  }
}
