/*
 * Assigns the `WebView`, loader and placeholder fields of a `WebviewFragment` from a source view,
 * checking each view's type. `unbind` nulls all three fields and drops the target. The `null`
 * check in `WebviewFragment.onPageFinished` covers callbacks that arrive after `unbind`.
 */
package com.quavinia.android.internal.wit.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class WebviewFragment_ViewBinding implements Unbinder {
    private WebviewFragment target;

    @UiThread
    public WebviewFragment_ViewBinding(WebviewFragment target, View source) {
        this.target = target;

        target.mWebview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebview'", WebView.class);
        target.mLoader = Utils.findRequiredViewAsType(source, R.id.fragment_webview_loader, "field 'mLoader'", ProgressBar.class);
        target.mPlaceholder = Utils.findRequiredViewAsType(source, R.id.fragment_webview_placeholder, "field 'mPlaceholder'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebviewFragment target = this.target;
        // Dropping the target first makes a second `unbind` throw rather than run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebview = null;
        target.mLoader = null;
        target.mPlaceholder = null;
    }
}
