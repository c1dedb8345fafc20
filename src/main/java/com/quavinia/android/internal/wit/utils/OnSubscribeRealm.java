/*
 * Wraps a Realm write into an Rx OnSubscribe: each subscription opens its own Realm, runs the
 * subclass's get inside a transaction, then emits the result and completes. The Realm is closed
 * when the subscriber unsubscribes. A failure during get cancels the transaction and ends the
 * stream with onError.
 */
package com.quavinia.android.internal.wit.utils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public abstract class OnSubscribeRealm<T> implements Observable.OnSubscribe<T> {

    RealmConfiguration realmConfiguration;

    public OnSubscribeRealm(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
    }

    @Override
    public void call(final Subscriber<? super T> subscriber) {
        final Realm realm = Realm.getInstance(realmConfiguration);

        // Closing is tied to unsubscription, so the Realm stays open while the subscriber is
        // active and closes only when it unsubscribes.
        subscriber.add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                try {
                    realm.close();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }));

        realm.beginTransaction();

        T result;
        try {
            result = get(realm, subscriber);
            realm.commitTransaction();
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            subscriber.onError(new RealmException("Error during transaction.", e));
            return;
        } catch (Exception e) {
            realm.cancelTransaction();
            subscriber.onError(e);
            return;
        }

        // A null result emits no item, but the stream still completes normally.
        if (result != null) {
            subscriber.onNext(result);
        }

        subscriber.onCompleted();
    }

    public abstract T get(Realm realm, Subscriber<? super T> subscriber);
}
