/*
 * Delivers the latest source value to the current view at most once per value, by combining the
 * views stream with materialized source notifications. Each combination compares the
 * notification's value by reference with the last one seen, and a new value clears
 * alreadyDelivered. concatMap emits a Delivery only while the flag is clear and validObservable
 * yields one. doOnNext then sets the flag, so a view that re-attaches does not get the same value
 * again.
 */
package com.s.xxsquare.base;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import nucleus5.presenter.delivery.Delivery;
import nucleus5.view.OptionalView;

public class RxEventLastDelivery<View, T> implements ObservableTransformer<T, Delivery<View, T>> {
    private final Observable<OptionalView<View>> views;
    /**
     * Set after a delivery is emitted and cleared only when a value of different identity arrives.
     */
    public boolean alreadyDelivered;
    /**
     * One-slot mutable holder for the last value seen, compared with != (identity, not equals).
     */
    private final Object[] lastValueHolder = new Object[1];

    public RxEventLastDelivery(Observable<OptionalView<View>> views) {
        this.views = views;
    }

    @Override
    public ObservableSource<Delivery<View, T>> apply(Observable<T> source) {
        return Observable.combineLatest(
                views,
                source.materialize().filter(new Predicate<Notification<T>>() {
                    @Override
                    public boolean test(Notification<T> tNotification) throws Exception {
                        return !tNotification.isOnComplete();
                    }
                }),
                new BiFunction<OptionalView<View>, Notification<T>, Object[]>() { // Mark the last value
                    @Override
                    public Object[] apply(OptionalView<View> viewHolder, Notification<T> tNotification) throws Exception {
                        T value = tNotification.getValue();

                        // Emitting the same object twice keeps the flag, so neither the repeat nor
                        // a later view change delivers anything. A different object, even an equal
                        // one, resets the flag. An onError notification has a null value, which
                        // also resets the flag when the last value was non-null.
                        if (lastValueHolder[0] != value) {
                            alreadyDelivered = false;
                            lastValueHolder[0] = value;
                        }
                        return new Object[]{viewHolder, tNotification};
                    }
                }
        )
                .concatMap(new Function<Object[], ObservableSource<? extends Delivery<View, T>>>() { // Skip values that were already delivered
                    @Override
                    public ObservableSource<? extends Delivery<View, T>> apply(Object[] objects) throws Exception {
                        // Returning empty instead of filtering keeps combineLatest running, so a
                        // later new value can still be delivered.
                        if (alreadyDelivered) return Observable.empty();
                        return Delivery.validObservable((OptionalView<View>) objects[0], (Notification<T>) objects[1]);
                    }
                }).doOnNext(new Consumer<Delivery<View, T>>() {
                    @Override
                    public void accept(Delivery<View, T> t) throws Exception {
                        alreadyDelivered = true;
                    }
                });
    }


}
