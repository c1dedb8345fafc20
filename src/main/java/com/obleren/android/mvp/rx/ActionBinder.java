package com.obleren.android.mvp.rx;

import rx.Observable;
import rx.functions.Action1;

/**
 * Action binder wraps logic of subscribing on actions.
 * It keeps one action and subscribes or unsubscribes it on the combined
 * view and result notifications.
 *
 * @param <View> Generic view type
 * @param <Result> Generic result type
 */
final class ActionBinder<View, Result> {

    // Reference to latest of subscriber.
    private LatestSubscriber<View, Result> subscriber;

    // action, which is invoked on core callbacks
    private Action1<ViewNotification<View, Result>> action;

    /**
     * Creates Action binder.
     *
     * @param resultObservable source of the results.
     * @param viewObservable Observable which defines actual view state.
     * @param action action to be called on value changes.
     */
    ActionBinder(final Observable<Result> resultObservable,
            final Observable<View> viewObservable,
            final Action1<ViewNotification<View, Result>> action) {
        // The result source is subscribed here, so results that arrive before subscribe() are
        // cached and replayed later.
        this.subscriber = new LatestSubscriber<>(resultObservable, viewObservable);
        this.action = action;
    }

    /**
     * Subscribes cached action to relations update.
     */
    final void subscribe() {
        // Replaces any earlier action subscription, so calling this again after
        // unsubscribeCurrent() reattaches the same action.
        subscriber.subscribe(action);
    }

    /**
     * Unsubscribes currently subscribed action.
     */
    final void unsubscribeCurrent() {
        subscriber.unsubscribeCurrent();
    }

    /**
     * Unsubscribes all pending and currently subscribed actions.
     */
    final void unsubscribeAll() {
        // This also cancels the source, and the composite immediately unsubscribes anything added
        // later.
        subscriber.unsubscribeAll();
    }
}
