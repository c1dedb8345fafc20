/*
 * Collects an email address in a dialog and passes it to the hosting activity, which must
 * implement `ShareListener`. `onCreateDialog` binds the views, reads the share type from the
 * arguments, styles the title, then wires the email watcher and the send and cancel buttons. A
 * valid send hides the form, shows a spinner and calls the listener. The activity reports a failed
 * send by calling `shareFail`, which brings the form back with an error. Editing the address
 * clears any visible error.
 */
package com.quavinia.android.internal.wit.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.R;

public class ShareDialogFragment extends DialogFragment {

    /**
     * Only `SHARE_DIALOG_INFO_TYPE` is tested explicitly; any other value is styled like the route
     * type.
     */
    public final static int SHARE_DIALOG_ROUTE_TYPE = 0;
    public final static int SHARE_DIALOG_INFO_TYPE = 1;

    /**
     * Stays 0, the route type, when the dialog has no arguments.
     */
    private int shareType;
    private ShareListener listener;
    @BindView(R.id.share_dialog_content_layout) LinearLayout mLayout;
    @BindView(R.id.share_dialog_progress) ProgressBar mProgressBar;
    @BindView(R.id.share_dialog_mail_input) EditText mMail;
    @BindView(R.id.share_dialog_incorrect_mail) TextView mErrorMessage;

    public interface ShareListener {
        void onShareClicked(String emails);
    }

    /**
     * Any edit hides a visible error, so a stale message disappears once the user starts
     * correcting the address.
     */
    private void addEmailWatcher() {
        mMail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mErrorMessage.getVisibility() == View.VISIBLE) {
                    mErrorMessage.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    private void setupTitle(View view) {
        // Sets title and icon on top of DialogFragments
        TextView title = view.findViewById(R.id.share_dialog_title);
        // For example, type 1 gets the railwork title and a recolored send button. Any other value
        // keeps the layout title and adds the route-share icon on its left.
        if(shareType != SHARE_DIALOG_INFO_TYPE) {
            title.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_route_share), null, null, null);
        } else {
            title.setText(R.string.share_dialog_title_railwork);
            view.findViewById(R.id.share_dialog_send).setBackgroundColor(getResources().getColor(R.color.othersColorPrimary));
        }
    }

    public static ShareDialogFragment newInstance(@IntRange(from = SHARE_DIALOG_ROUTE_TYPE, to = SHARE_DIALOG_INFO_TYPE) int type) {
        ShareDialogFragment fragment = new ShareDialogFragment();

        // Supply data input as an argument.
        Bundle args = new Bundle();
        args.putInt("shareDialogTypeKey", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity that does not implement `ShareListener` makes this cast throw
        // `ClassCastException`.
        listener = (ShareListener) activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View content = getActivity().getLayoutInflater().inflate(R.layout.share_dialog, null);
        // Binding comes first because the watcher and click handlers use the bound fields.
        // `readShareType` must run before `setupTitle`, which branches on `shareType`.
        ButterKnife.bind(this, content);
        builder.setView(content);
        readShareType();
        setupTitle(content);
        addEmailWatcher();
        setupSendClick(content);
        setupCancelClick(content);
        return builder.create();
    }

    /**
     * Reverses the visibility change made by a valid send and shows the send-error text. It needs
     * the views bound in `onCreateDialog`.
     */
    public void shareFail() {
        mLayout.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mErrorMessage.setVisibility(View.VISIBLE);
        mErrorMessage.setText(R.string.share_dialog_error_send);
    }

    private boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private void setupSendClick(View content) {
        content.findViewById(R.id.share_dialog_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isValidEmail(mMail.getText())) {
                    // `INVISIBLE` rather than `GONE` keeps the form's space, so the dialog keeps
                    // its size while the spinner shows.
                    mLayout.setVisibility(View.INVISIBLE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    listener.onShareClicked(mMail.getText().toString());
                } else {
                    mErrorMessage.setText(R.string.share_dialog_mail_incorrect);
                    mErrorMessage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void readShareType() {
        if(getArguments() != null) {
            // A missing key falls back to the route type.
            shareType = getArguments().getInt("shareDialogTypeKey", SHARE_DIALOG_ROUTE_TYPE);
        }
    }

    private void setupCancelClick(View content) {
        content.findViewById(R.id.share_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog; the listener is not called.
                dismiss();
            }
        });
    }
}
