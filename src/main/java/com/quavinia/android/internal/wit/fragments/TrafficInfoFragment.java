/*
 * Renders a traffic `Information` passed through the fragment arguments: the HTML content with
 * tappable links, plus a PDF button that appears only when the item has a URL. Button clicks go to
 * a static listener shared by every instance. `setListener` must therefore be called before the
 * view is created to take effect.
 */
package com.quavinia.android.internal.wit.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.Information;
import com.quavinia.android.internal.wit.R;

public class TrafficInfoFragment  extends Fragment {

    @BindView(R.id.traffic_content) TextView mContent;
    @BindView(R.id.traffic_open_pdf) Button mOpenPdf;

    /**
     * Static, so one listener serves every instance. It is read only in `onCreateView`, so a later
     * `setListener` call does not reach buttons that already exist.
     */
    private static View.OnClickListener clickListener;



    public static TrafficInfoFragment newInstance(Information traffic) {
        TrafficInfoFragment f = new TrafficInfoFragment();

        // Supply data input as an argument.
        Bundle args = new Bundle();
        args.putParcelable("info_key", traffic);
        f.setArguments(args);
        return f;
    }

    public static void setListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_traffic_info, container, false);
        ButterKnife.bind(this, view);

        // `getArguments()` is dereferenced directly, so instances must come from `newInstance`.
        Information title = getArguments().getParcelable("info_key");

        if (title != null) {
            mContent.setText(Html.fromHtml(title.getContent()));
            mContent.setMovementMethod(new LinkMovementMethod());
            // A null or "" URL hides the button with `GONE`; any other URL shows it.
            mOpenPdf.setVisibility(TextUtils.isEmpty(title.getUrl()) ? View.GONE : View.VISIBLE);
            // The listener is attached even when the button is hidden; a null listener leaves the
            // button with no click handler.
            mOpenPdf.setOnClickListener(clickListener);
        }

        return view;
    }
}
