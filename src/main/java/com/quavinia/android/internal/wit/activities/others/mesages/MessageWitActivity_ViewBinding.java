/*
 * ButterKnife binding for MessageWitActivity: the constructor looks up four views by id under a
 * root view and stores them in the activity's annotated fields, and unbind sets those fields back
 * to null.
 */
package com.quavinia.android.internal.wit.activities.others.mesages;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class MessageWitActivity_ViewBinding implements Unbinder {
  private MessageWitActivity target;

  @UiThread
  public MessageWitActivity_ViewBinding(MessageWitActivity target) {
    // Uses the window's decor view as the root, which contains every view inflated from the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageWitActivity_ViewBinding(MessageWitActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that message.
    target.mMessageWITView = Utils.findRequiredViewAsType(source, R.id.activity_message_wit_details, "field 'mMessageWITView'", TextView.class);
    target.mMessageLabel = Utils.findRequiredViewAsType(source, R.id.activity_message_wit_title, "field 'mMessageLabel'", TextView.class);
    target.mMessageType = Utils.findRequiredViewAsType(source, R.id.message_wit_type, "field 'mMessageType'", TextView.class);
    target.mBack = Utils.findRequiredView(source, R.id.activity_message_wit_back, "field 'mBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageWitActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageWITView = null;
    target.mMessageLabel = null;
    target.mMessageType = null;
    target.mBack = null;
  }
}
