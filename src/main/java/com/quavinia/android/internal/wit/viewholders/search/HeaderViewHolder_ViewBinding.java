/*
 * Binds the title view of a HeaderViewHolder by id, failing at construction if it is missing or
 * not a TextView, and sets it to null in unbind.
 */
package com.quavinia.android.internal.wit.viewholders.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class HeaderViewHolder_ViewBinding implements Unbinder {

    private HeaderViewHolder target;

    @UiThread
    public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeat unbind throw rather than run twice.
        this.target = null;

        target.mTitle = null;
    }
}
