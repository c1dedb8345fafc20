/*
 * Checked exception that holds the SocleError from an error response and logs it when built. Its
 * message is the error's info only when the error code equals 4, and otherwise null.
 */
package com.solsafen.core.ws.exceptions;

import androidx.annotation.Nullable;

import com.solsafen.core.ws.models.SocleError;
import com.solsafen.core.ws.responses.ErrorResponse;

import timber.log.Timber;

/**
 * Http Socle Exception
 */
public class HttpSocleException extends Exception {
    /**
     * The Message Code
     */
    private static final int SHOW_MSG_CODE = 4;

    /**
     * The Socle error
     */
    private SocleError mSocleError;

    public HttpSocleException(ErrorResponse errorResponse) {
        // With a null response the error stays null, so getMessage and getSocleError both return
        // null.
        if (errorResponse != null) {
            mSocleError = errorResponse.getError();
            Timber.e(mSocleError.toString());
        }
    }

    @Nullable
    @Override
    public String getMessage() {
        // Any other code, such as 5, falls through to a null message.
        if (mSocleError != null && mSocleError.getCode() == SHOW_MSG_CODE) {
            return mSocleError.getInfo();
        }
        return null;
    }

    public SocleError getSocleError() {
        return mSocleError;
    }
}
