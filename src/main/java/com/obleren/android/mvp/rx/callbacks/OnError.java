package com.obleren.android.mvp.rx.callbacks;

import androidx.annotation.NonNull;

import rx.functions.Action2;

/**
 * Callback interface on arrived error event of the core observable.
 *
 * @param <U> view type.
 */
public interface OnError<U> extends Action2<U, Throwable> {
    /**
     * Receives the view and the error that ended the observable.
     */
    void call(@NonNull U view, Throwable value);
}
