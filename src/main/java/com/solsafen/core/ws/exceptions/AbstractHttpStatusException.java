/*
 * Checked exception base that wraps a Retrofit response in an HttpException, built once in the
 * constructor, and forwards code, message and response queries to that wrapped instance.
 */
package com.solsafen.core.ws.exceptions;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public abstract class AbstractHttpStatusException extends Exception {

    private final HttpException mHttpException;

    public AbstractHttpStatusException(Response<?> response) {
        mHttpException = new HttpException(response);
    }

    public int code() {
        return mHttpException.code();
    }

    public String message() {
        return mHttpException.message();
    }

    public Response<?> response() {
        return mHttpException.response();
    }
}
