/*
 * Builds on the list-screen binding for MessageWitListActivity. The parent constructor binds the
 * shared list views from the same root, and this class then adds the type header. unbind clears
 * the header before the parent clears its own fields.
 */
package com.quavinia.android.internal.wit.activities.others.mesages;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.others.AbstractListActivity_ViewBinding;

public class MessageWitListActivity_ViewBinding extends AbstractListActivity_ViewBinding {
  private MessageWitListActivity target;

  @UiThread
  public MessageWitListActivity_ViewBinding(MessageWitListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageWitListActivity_ViewBinding(MessageWitListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mType = Utils.findRequiredViewAsType(source, R.id.message_wit_list_type, "field 'mType'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageWitListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above before super.unbind
    // runs again.
    this.target = null;

    target.mType = null;

    super.unbind();
  }
}
