/*
 * Binds the city text view of a CityViewHolder by id, failing at construction if the layout lacks
 * it, and clears it in unbind.
 */
package com.quavinia.android.internal.wit.viewholders.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class CityViewHolder_ViewBinding implements Unbinder {

    private CityViewHolder target;

    @UiThread
    public CityViewHolder_ViewBinding(CityViewHolder target, View source) {
        this.target = target;

        target.mCity = Utils.findRequiredViewAsType(source, R.id.simple_tv_text, "field 'mCity'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CityViewHolder target = this.target;
        // A second unbind finds target already null and throws, since target is cleared before the
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCity = null;
    }
}
