/*
 * Binds the single address text view of an AddressViewHolder by id and clears it in unbind; a
 * missing view fails at construction, and unbinding twice throws an IllegalStateException.
 */
package com.quavinia.android.internal.wit.viewholders.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class AddressViewHolder_ViewBinding implements Unbinder {

    private AddressViewHolder target;

    @UiThread
    public AddressViewHolder_ViewBinding(AddressViewHolder target, View source) {
        this.target = target;

        target.mAddress = Utils.findRequiredViewAsType(source, R.id.simple_tv_text, "field 'mAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the field lets a repeated unbind be detected.
        this.target = null;

        target.mAddress = null;
    }
}
