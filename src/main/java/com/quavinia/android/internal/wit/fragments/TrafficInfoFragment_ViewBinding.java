/*
 * Assigns the content `TextView` and PDF `Button` of a `TrafficInfoFragment` from a source view,
 * checking each view's type. `unbind` nulls both fields and drops the target, so calling it twice
 * throws `IllegalStateException`.
 */
package com.quavinia.android.internal.wit.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class TrafficInfoFragment_ViewBinding implements Unbinder {
    private TrafficInfoFragment target;

    @UiThread
    public TrafficInfoFragment_ViewBinding(TrafficInfoFragment target, View source) {
        this.target = target;

        target.mContent = Utils.findRequiredViewAsType(source, R.id.traffic_content, "field 'mContent'", TextView.class);
        target.mOpenPdf = Utils.findRequiredViewAsType(source, R.id.traffic_open_pdf, "field 'mOpenPdf'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrafficInfoFragment target = this.target;
        // Clearing `this.target` first makes a second `unbind` fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent = null;
        target.mOpenPdf = null;
    }
}
