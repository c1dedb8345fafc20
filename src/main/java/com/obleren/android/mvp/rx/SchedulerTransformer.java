package com.obleren.android.mvp.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Transforms scheduling of an observable.
 */
final class SchedulerTransformer {

    // Transformer that subscribes on the io scheduler and delivers on the main thread.
    private static final Observable.Transformer<Observable, Observable> transformer = observable ->
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());

    /**
     * Return default transform.
     * @param <T> core type.
     * @return transform.
     */
    static <T> Observable.Transformer<T, T> getTransformer() {
        // The cast holds for any T because the transformer changes only schedulers, never element
        // types: work starts on io and delivery happens on the main thread.
        return (Observable.Transformer<T, T>) transformer;
    }
}
