/*
 * Shows the URL of an `Information` item in a `WebView`, with a spinner while loading and a
 * placeholder message when no URL exists. `newInstance` stores the URL in the arguments.
 * `onCreateView` binds the views, resets their visibility, enables JavaScript, installs a client
 * that hides the spinner when a page finishes, and then loads the URL.
 */
package com.quavinia.android.internal.wit.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.Information;
import com.quavinia.android.internal.wit.R;

import timber.log.Timber;

public class WebviewFragment extends Fragment {

    @BindView(R.id.webView) WebView mWebview;
    @BindView(R.id.fragment_webview_loader) ProgressBar mLoader;
    @BindView(R.id.fragment_webview_placeholder) TextView mPlaceholder;

    /**
     * A null or empty URL hides the loader, shows the error_pdf text in the placeholder and logs
     * at debug level; no page is loaded.
     */
    private void loadUrlOrShowPlaceholder(String url) {
        if (!TextUtils.isEmpty(url)) {
            mWebview.loadUrl(url);
        } else {
            mLoader.setVisibility(View.GONE);
            mPlaceholder.setVisibility(View.VISIBLE);
            mPlaceholder.setText(getString(R.string.error_pdf));
            Timber.d("Url is null or empty.");
        }
    }

    public static WebviewFragment newInstance(Information information) {
        WebviewFragment fragment = new WebviewFragment();

        // With null information no arguments are set, so onCreateView loads nothing and shows the
        // placeholder.
        if (information != null) {
            Bundle bundle = new Bundle();
            // The stored URL can itself be null or empty, which also ends in the placeholder.
            bundle.putString("url", information.getUrl());
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);

        ButterKnife.bind(this, view);

        // Each view creation starts in the loading state, even if the URL later turns out to be
        // empty.
        mLoader.setVisibility(View.VISIBLE);
        mPlaceholder.setVisibility(View.GONE);

        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // `mLoader` is null once the bindings have been cleared, and `onPageFinished` can
                // still arrive after that.
                if (mLoader != null) {
                    mLoader.setVisibility(View.GONE);
                }
            }
        });

        // Without arguments, the null path shows the placeholder.
        if (getArguments() != null) {
            loadUrlOrShowPlaceholder(getArguments().getString("url"));
        } else {
            loadUrlOrShowPlaceholder(null);
        }

        return view;
    }
}
