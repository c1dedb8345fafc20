package com.obleren.android.mvp.rx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obleren.android.mvp.rx.callbacks.OnCompleted;
import com.obleren.android.mvp.rx.callbacks.OnError;
import com.obleren.android.mvp.rx.callbacks.OnNext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Notification;
import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * Presenter which runs observables by tag and delivers their results to the view
 * once one is attached. Results that arrive while no view is attached are kept
 * and delivered on attach.
 *
 * @param <V> view type.
 */
public class RxPresenter<V> {

    // Actual view state: the view while attached, null while detached.
    private final BehaviorSubject<V> views = BehaviorSubject.create();

    // Running actions by tag.
    private final Map<String, ActionBinder<V, ?>> binders = new HashMap<>();

    /**
     * Returns the attached view.
     *
     * @return view, or null when no view is attached.
     */
    @Nullable
    public V getView() {
        return views.getValue();
    }

    /**
     * Attaches the view; called by the presenter's activity.
     *
     * @param view view to attach.
     */
    public final void attachView(final V view) {
        onViewAttached(view);
    }

    /**
     * Detaches the view; called by the presenter's activity.
     */
    public final void detachView() {
        onViewDetached();
    }

    /**
     * Stops every action; called when the presenter's activity finishes.
     */
    public final void destroy() {
        onDestroy();
    }

    protected void onViewAttached(final V view) {
        views.onNext(view);
        // an action may start or cancel others, so the running ones are copied first
        for (ActionBinder<V, ?> binder : new ArrayList<>(binders.values())) {
            binder.subscribe();
        }
    }

    protected void onViewDetached() {
        for (ActionBinder<V, ?> binder : binders.values()) {
            binder.unsubscribeCurrent();
        }
        views.onNext(null);
    }

    protected void onDestroy() {
        for (ActionBinder<V, ?> binder : binders.values()) {
            binder.unsubscribeAll();
        }
        binders.clear();
    }

    /**
     * Runs the action with the view once a view is attached, at once if one is.
     *
     * @param tag tag of the action; an earlier action with the same tag is replaced.
     * @param action action to run.
     */
    public void startOnViewAttached(final String tag, final Action1<V> action) {
        run(tag, Observable.just(tag), new OnNext<V, String>() {
            @Override
            public void call(@NonNull V view, String value) {
                action.call(view);
            }
        }, null, null);
    }

    /**
     * Starts the observable on the io scheduler and delivers its notifications on
     * the main thread to the attached view.
     *
     * @param tag tag of the request; an earlier request with the same tag is cancelled.
     * @param observable the request.
     * @param silentCall true when the call shows no progress.
     * @param onNext called with each result.
     * @param onError called with the error.
     * @param onCompleted called on completion.
     * @param <Result> result type.
     */
    public <Result> void start(@NonNull String tag,
                               @NonNull Observable<Result> observable, boolean silentCall,
                               @Nullable OnNext<V, Result> onNext,
                               @Nullable OnError<V> onError,
                               @Nullable OnCompleted<V> onCompleted) {
        run(tag, observable.compose(SchedulerTransformer.<Result>getTransformer()),
                onNext, onError, onCompleted);
    }

    public <Result> void start(@NonNull String tag,
                               @NonNull Observable<Result> observable,
                               @Nullable OnNext<V, Result> onNext,
                               @Nullable OnError<V> onError,
                               @Nullable OnCompleted<V> onCompleted) {
        start(tag, observable, false, onNext, onError, onCompleted);
    }

    public <Result> void start(@NonNull String tag,
                               @NonNull Observable<Result> observable,
                               @Nullable OnNext<V, Result> onNext,
                               @Nullable OnError<V> onError) {
        start(tag, observable, false, onNext, onError, null);
    }

    /**
     * Cancels the action or request of the tag; its results are dropped.
     *
     * @param tag tag given to start.
     */
    public void cancel(String tag) {
        ActionBinder<V, ?> binder = binders.remove(tag);
        if (binder != null) {
            binder.unsubscribeAll();
        }
    }

    private <Result> void run(final String tag, final Observable<Result> observable,
                              @Nullable final OnNext<V, Result> onNext,
                              @Nullable final OnError<V> onError,
                              @Nullable final OnCompleted<V> onCompleted) {
        cancel(tag);
        final Object[] self = new Object[1];
        ActionBinder<V, Result> binder = new ActionBinder<>(observable, views,
                new Action1<ViewNotification<V, Result>>() {
                    @Override
                    public void call(ViewNotification<V, Result> viewNotification) {
                        Notification<Result> notification = viewNotification.getNotification();
                        V view = viewNotification.getView();
                        if (notification.isOnNext()) {
                            if (onNext != null) {
                                onNext.call(view, notification.getValue());
                            }
                            return;
                        }
                        // a finished request is forgotten, unless the tag was started again
                        if (binders.get(tag) == self[0]) {
                            cancel(tag);
                        }
                        if (notification.isOnError()) {
                            if (onError != null) {
                                onError.call(view, notification.getThrowable());
                            }
                        } else if (onCompleted != null) {
                            onCompleted.call(view);
                        }
                    }
                });
        self[0] = binder;
        binders.put(tag, binder);
        if (getView() != null) {
            binder.subscribe();
        }
    }
}
