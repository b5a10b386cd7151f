/*
 * Turns a stream of values into view deliveries that replay past values to each newly attached
 * view, but hand each distinct value to a view only once. apply subscribes to the source at once
 * and records every onNext and onError notification in a ReplaySubject; completion is dropped. It
 * also marks each new value as undelivered in deliveredFlags. Each non-null view from the views
 * stream replays that subject through a filter that passes a value only while its flag is false or
 * absent, then sets the flag to true; errors always pass. Disposing the returned stream also
 * disposes the source subscription.
 */
package com.s.xxsquare.base;

import android.annotation.SuppressLint;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.ReplaySubject;

import java.util.HashMap;
import java.util.Map;

import nucleus5.presenter.delivery.DeliverReplay;
import nucleus5.presenter.delivery.Delivery;
import nucleus5.view.OptionalView;

public class DeliverReplayCompt<View, T> extends DeliverReplay<View, T> implements ObservableTransformer<T, Delivery<View, T>> {
    /**
     * Kept here as well as passed to super because apply reads it directly.
     */
    private final Observable<OptionalView<View>> views;
    /**
     * Keyed by value equality (equals/hashCode of T): false means recorded but not yet delivered,
     * true means handed to a view. Entries are never removed here, so a later value equal to one
     * already delivered is filtered out: emitting 5, delivering it, then emitting 5 again gives
     * one delivery.
     */
    public Map<T, Boolean> deliveredFlags = new HashMap<>();

    public DeliverReplayCompt(Observable<OptionalView<View>> views) {
        super(views);
        this.views = views;
    }

    @SuppressLint("CheckResult")
    @Override
    public Observable<Delivery<View, T>> apply(Observable<T> source) {
        // Holds the full notification history so a view attached later still receives it; it is
        // filled by the eager subscription below whether or not any view is attached.
        final ReplaySubject<Notification<T>> replaySubject = ReplaySubject.create();
        // Subscribes as soon as apply runs, not when the returned stream is subscribed, so source
        // values are captured before a view exists.
        final Disposable subscription = source
                .doOnNext(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        // Only an absent key gets false; a value already marked true keeps that
                        // mark, so re-emitting an equal value does not make it deliverable again.
                        Boolean thisFlag = deliveredFlags.get(t);
                        if (thisFlag == null) {
                            deliveredFlags.put(t, false);
                        }
                    }
                })
                .materialize()
                .filter(new Predicate<Notification<T>>() {
                    @Override
                    public boolean test(Notification<T> tNotification) throws Exception {
                        // Dropping completion keeps replaySubject from ever completing, so the
                        // per-view stream stays open; onError notifications still pass.
                        return !tNotification.isOnComplete();
                    }
                })
                .doOnEach(replaySubject)
                .subscribe();

        return views
                .switchMap(new Function<OptionalView<View>, ObservableSource<Delivery<View, T>>>() {
                    @Override
                    public ObservableSource<Delivery<View, T>> apply(final OptionalView<View> viewHolder) throws Exception {
                        // A null view switches to never(), which cancels the previous view's
                        // replay and delivers nothing until a view returns.
                        if (viewHolder.view == null) {
                            return Observable.never();
                        } else {
                            // Each new view resubscribes and receives the whole history from the
                            // start, thinned by the flag filter below.
                            return replaySubject
                                    .filter(new Predicate<Notification<T>>() {
                                        @Override
                                        public boolean test(Notification<T> tNotification) throws Exception {

                                            if (tNotification.isOnNext()) {
                                                T setValue = tNotification.getValue();
                                                boolean hasNeverBeenDelivered;
                                                boolean hasNotBeenDelivered;

                                                // Absent and false both count as deliverable; either
                                                // way the flag becomes true, so the next replay to
                                                // this or another view skips the value.
                                                hasNeverBeenDelivered = deliveredFlags.get(setValue) == null;

                                                if (hasNeverBeenDelivered) {
                                                    deliveredFlags.put(setValue, true);
                                                    return true;
                                                } else {
                                                    hasNotBeenDelivered = !deliveredFlags.get(setValue);

                                                    if (hasNotBeenDelivered) {
                                                        deliveredFlags.put(setValue, true);

                                                        return true;
                                                    } else {
                                                        return false;
                                                    }
                                                }
                                            } else {

                                                // Error notifications are not tracked, so every view
                                                // that attaches receives them again.
                                                return true;
                                            }
                                        }
                                    })
                                    .map(new Function<Notification<T>, Delivery<View, T>>() {
                                        @Override
                                        public Delivery<View, T> apply(Notification<T> tNotification) throws Exception {

                                            // Pairs the view captured for this switchMap round
                                            // with the notification.
                                            return new Delivery(viewHolder.view, tNotification);

                                        }
                                    });
                        }
                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Ties the eager source subscription's lifetime to the returned stream.
                        subscription.dispose();
                    }
                });
    }
}
