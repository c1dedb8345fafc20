package com.obleren.android.mvp.rx.callbacks;

import androidx.annotation.NonNull;

import rx.functions.Action1;

/**
 * Callback interface on completed event of the core observable.
 *
 * @param <U> view type.
 */
public interface OnCompleted<U> extends Action1<U> {
    /**
     * Receives only the view, since completion carries no value.
     */
    @Override
    void call(@NonNull U view);
}
