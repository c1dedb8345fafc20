/*
 * Shows one tutorial image with an optional close button, configured through arguments that
 * newInstance sets. onCreate copies those arguments into fields. onCreateView inflates the layout,
 * then wires or hides the close button and sets the image. The host must implement
 * OnTutoFragmentListener. onAttach stores the host, onDetach clears it, and a close-button click
 * calls its finishActivity.
 */
package com.quavinia.android.internal.wit.activities.tuto;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.quavinia.android.internal.wit.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TutorialFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TutorialFragment extends Fragment {

    /**
     * These argument keys are shared by both factories and onCreate, so they must stay the same
     * across all three.
     */
    private static final String ARG_DRAWABLE_RES = "drawableResArg";
    private static final String ARG_CLOSE_BUTTON_VISIBLE = "closeButtonArg";

    private int drawableRes;
    private boolean closeButtonVisible;
    private OnTutoFragmentListener listener;

    /**
     * Reads closeButtonVisible, so it has to run after onCreate has loaded the arguments.
     */
    private void setupCloseButton(View view) {
        if (closeButtonVisible) {
            view.findViewById(R.id.tuto_close_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the close request to the host activity stored in onAttach.
                    listener.finishActivity();
                }
            });
        } else {
            view.findViewById(R.id.tuto_close_button).setVisibility(View.GONE);
        }
    }

    /**
     * Puts no close-button flag in the arguments, so onCreate's default of true applies and the
     * button is shown.
     */
    public static TutorialFragment newInstance(@DrawableRes int drawableRes) {
        TutorialFragment fragment = new TutorialFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_DRAWABLE_RES, drawableRes);
        fragment.setArguments(args);
        return fragment;
    }

    public static TutorialFragment newInstance(@DrawableRes int drawableRes, boolean displayCloseButton) {
        TutorialFragment fragment = new TutorialFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_DRAWABLE_RES, drawableRes);
        args.putBoolean(ARG_CLOSE_BUTTON_VISIBLE, displayCloseButton);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checked when the fragment attaches, so a host without the callback fails at once rather
        // than on the first close click.
        if (context instanceof OnTutoFragmentListener) {
            listener = (OnTutoFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields keep their Java defaults: drawable 0 and no close button.
        if (getArguments() != null) {
            drawableRes = getArguments().getInt(ARG_DRAWABLE_RES);
            // A missing flag reads as true, which means the button is shown.
            closeButtonVisible = getArguments().getBoolean(ARG_CLOSE_BUTTON_VISIBLE, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        setupCloseButton(view);
        bindImage(view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity once detached.
        listener = null;
    }

    private void bindImage(View view) {
        ImageView imageView = view.findViewById(R.id.tuto_imageview);
        imageView.setImageResource(drawableRes);
    }

    /**
     * The host activity must implement this. onAttach casts the context to it, and the close
     * button calls it.
     */
    @SuppressWarnings("PMD.ShortClassName")
    public interface OnTutoFragmentListener {
        void finishActivity();
    }
}
