package com.obleren.android.mvp.rx.callbacks;

import androidx.annotation.NonNull;

import rx.functions.Action2;

/**
 * Callback interface on arrived value of the core observable.
 *
 * @param <U> view type.
 * @param <V> argument type.
 */
public interface OnNext<U, V> extends Action2<U, V> {
    /**
     * Called for each emitted value, together with its view.
     */
    @Override
    void call(@NonNull U view, V value);
}
