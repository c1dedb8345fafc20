/*
 * Binds the five views of an AddCirculationShortcutActivity to its fields and clears them again on
 * unbind. Four are checked against a class; the add view is kept as a plain View, so any view type
 * with that id is accepted.
 */
package com.quavinia.android.internal.wit.activities.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.views.ClearableEditText;

public class AddCirculationShortcutActivity_ViewBinding implements Unbinder {
    private AddCirculationShortcutActivity target;

    @UiThread public AddCirculationShortcutActivity_ViewBinding(AddCirculationShortcutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public AddCirculationShortcutActivity_ViewBinding(AddCirculationShortcutActivity target, View source) {
        this.target = target;

        target.mEditText = Utils.findRequiredViewAsType(source, R.id.add_circu_edittext, "field 'mEditText'", ClearableEditText.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'mBack'", ImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.add_circulation_shortcut_title, "field 'mTitleTextView'", TextView.class);
        // findRequiredView skips the type check that the other lookups make, because the field is
        // declared only as View.
        target.mAdd = Utils.findRequiredView(source, R.id.add_circu_shortcut, "field 'mAdd'");
        target.mMic = Utils.findRequiredViewAsType(source, R.id.add_circulation_search_mic, "field 'mMic'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCirculationShortcutActivity target = this.target;
        // A repeated unbind throws rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
        target.mBack = null;
        target.mTitleTextView = null;
        target.mAdd = null;
        target.mMic = null;
    }
}
