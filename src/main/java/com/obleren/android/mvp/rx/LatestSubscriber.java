package com.obleren.android.mvp.rx;

import rx.Notification;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subjects.ReplaySubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Combines the result source with the view and delivers the notifications
 * to the latest subscribed action.
 *
 * @param <View> view type.
 * @param <Result> core type.
 */
final class LatestSubscriber<View, Result> {

    // RX Subscription of source.
    private final Subscription sourceSubscription;

    // All the subscriptions
    private final CompositeSubscription subscriptions;

    // latest combined result and view
    private Observable<ViewNotification<View, Result>> combined;
    // action subscription
    private Subscription actionSubscription;

    /**
     * Creates latest view callback.
     *
     * @param resultObservable core source which is emitted to latest.
     * @param viewObservable view which consumes value from core.
     */
    LatestSubscriber(final Observable<Result> resultObservable,
            final Observable<View> viewObservable) {
        // Captured so the anonymous combine function can reach the current action subscription.
        final LatestSubscriber<View, Result> latest = this;
        // the source is observed independently of the view, so
        // all emissions arrive whether some view is attached or not.
        ReplaySubject sourceSubject = ReplaySubject.create();
        // The source is subscribed only once. Each later subscription to combined gets the full
        // cached history from the ReplaySubject, so a reattached action sees all past results
        // again.
        sourceSubscription = resultObservable.subscribe(sourceSubject);


        // the ReplaySubject caches the emissions of the source.

        // both view and source can give emissions unsequentially, thus combineLatest is used.
        combined = Observable
                // source is materialized to be able for getting notification on complete/error
                // calls.
                .combineLatest(viewObservable, sourceSubject.materialize(),
                        new Func2<View, Notification<Result>, ViewNotification<View, Result>>() {
                            @Override
                            public ViewNotification<View, Result> call(final View view,
                                    final Notification<Result> latestNotification) {
                                // A null view means no view is attached, so nothing is paired.
                                if (view != null) {
                                    // Make a pair of view and notification which describes
                                    // view state and core state.
                                    return new ViewNotification<>(view, latestNotification);
                                }

                                // Handle a missing view while an action is subscribed.
                                if (latest.actionSubscription != null) {
                                    // unsubscribe from latest action subscription.
                                    latest.unsubscribeCurrent();
                                }
                                // A null result marks the pair for the filter below to drop.
                                return null;
                            }
                        })
                // none handled view notification should not
                // be passed further.
                .filter(new Func1<ViewNotification<View, Result>, Boolean>() {
                    @Override
                    public Boolean call(final ViewNotification<View, Result> value) {
                        return value != null;
                    }
                });

        // Holding the source subscription in the composite lets unsubscribeAll() stop the source
        // together with the action subscriptions added later.
        subscriptions = new CompositeSubscription(sourceSubscription);
    }

    /**
     * Cancels the source subscription and all action subscriptions.
     */
    final void unsubscribeAll() {
        subscriptions.unsubscribe();
    }

    /**
     * Subscribes the action on the combined view and result notifications,
     * replacing the current action subscription.
     *
     * @param action action to be performed on latest values.
     * @return reference to the new subscription.
     */
    final Subscription subscribe(
            final Action1<ViewNotification<View, Result>> action) {
        Subscription subscription;
        // Only one action subscription stays live, because the previous one is removed and
        // unsubscribed first.
        unsubscribeCurrent();

        // Each subscription to combined also subscribes to the view observable and replays the
        // cached source.
        this.actionSubscription = combined.subscribe(action);
        subscription = actionSubscription;

        // Tracked so unsubscribeAll() cancels it. If the composite is already unsubscribed, this
        // one is unsubscribed at once.
        this.subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Unsubscribes current action subscriber, if any.
     */
    final void unsubscribeCurrent() {
        // Removing also unsubscribes it. The field keeps the old reference, so a second call
        // removes nothing.
        if (actionSubscription != null) {
            this.subscriptions.remove(actionSubscription);
        }
    }
}
