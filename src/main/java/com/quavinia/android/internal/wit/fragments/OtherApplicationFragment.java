/*
 * Renders one promoted application as a card with a title, a remotely loaded logo and a
 * description, and forwards a tap to the host activity. newInstance puts the application in the
 * arguments. onCreateView binds the views, then bindApplication fills them and installs the click
 * handler.
 */
package com.quavinia.android.internal.wit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.OtherApplication;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.interfaces.listeners.OnOtherAppClickedListener;
import com.quavinia.android.internal.wit.helpers.AppHelper;

public class OtherApplicationFragment extends Fragment {
    public static final String ARG_APPLICATION = "application_arg";
    /**
     * The bound fields cannot be private because the generated binding assigns them directly.
     */
    @BindView(R.id.application_fragment_layout)
    public View mLayout;
    @BindView(R.id.item_application_title)
    public TextView mTitle;
    @BindView(R.id.item_application_imgview)
    public ImageView mImageView;
    @BindView(R.id.item_application_content)
    public TextView mContent;

    public static OtherApplicationFragment newInstance(OtherApplication application) {
        OtherApplicationFragment fragment = new OtherApplicationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_APPLICATION, application);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_applications_for_home, container, false);
        ButterKnife.bind(this, v);

        // Runs after binding, since every field it touches is set by that call.
        bindApplication();

        return v;
    }

    private void bindApplication() {
        // Precondition: the arguments came from newInstance and hold a non-null application.
        OtherApplication application = getArguments().getParcelable(ARG_APPLICATION);

        mTitle.setText(application.getTitle());
        // Picasso loads the logo asynchronously, so the image view may stay empty briefly after
        // this returns.
        AppHelper.getPicasso(mImageView.getContext()).load(application.getLogoUrl()).into(mImageView);
        mContent.setText(application.getContent());
        setupClickListener(application);
    }

    private void setupClickListener(final OtherApplication application) {
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is checked at tap time, so the tap does nothing if the host does
                // not implement the listener or the fragment is detached.
                if (getActivity() instanceof OnOtherAppClickedListener) {
                    ((OnOtherAppClickedListener) getActivity()).onOtherAppClicked(application);
                }
            }
        });
    }

}
