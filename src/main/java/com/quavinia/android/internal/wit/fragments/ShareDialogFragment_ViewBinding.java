/*
 * Assigns the four `ShareDialogFragment` view fields from a source view and clears them again. The
 * constructor looks up each id and checks its type. `unbind` nulls the fields and drops the
 * target, so a second `unbind` throws.
 */
package com.quavinia.android.internal.wit.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
    private ShareDialogFragment target;

    @UiThread
    public ShareDialogFragment_ViewBinding(ShareDialogFragment target, View source) {
        this.target = target;

        // `findRequiredViewAsType` fails when the id is missing or the view has another type; the
        // quoted field name appears in that error message.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.share_dialog_content_layout, "field 'mLayout'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.share_dialog_progress, "field 'mProgressBar'", ProgressBar.class);
        target.mMail = Utils.findRequiredViewAsType(source, R.id.share_dialog_mail_input, "field 'mMail'", EditText.class);
        target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.share_dialog_incorrect_mail, "field 'mErrorMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDialogFragment target = this.target;
        // Clearing `this.target` first makes a repeated `unbind` throw instead of quietly clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayout = null;
        target.mProgressBar = null;
        target.mMail = null;
        target.mErrorMessage = null;
    }
}
