package com.obleren.android.mvp.rx;

import rx.Notification;

/**
 * View and notification.
 *
 * @param <View> View type.
 * @param <Result> Notification value type.
 */
final class ViewNotification<View, Result> {

    // view.
    private final View view;
    // notification.
    private final Notification<Result> notification;

    /**
     * Creates a pair of view and notification.
     *
     * @param view view to which the notification is applied.
     * @param notification notification of the result source.
     */
    ViewNotification(final View view, final Notification<Result> notification) {
        // LatestSubscriber only builds pairs with a non-null view.
        this.view = view;
        // The notification can hold a value, an error or completion, since the source is
        // materialized.
        this.notification = notification;
    }


    /**
     * Returns view.
     *
     * @return view result
     */
    public final View getView() {
        return view;
    }

    /**
     * Returns notification.
     *
     * @return notification.
     */
    public final Notification<Result> getNotification() {
        return notification;
    }
}
