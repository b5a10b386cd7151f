/*
 * Base presenter that adds bus-driven subscriptions. Events of a class from RxBus are debounced,
 * passed through RxEventLastDelivery so each value reaches the view at most once, and handled on
 * the main thread through split. Those subscriptions are filed under this presenter's class in
 * RxBus and disposed in onDestroy. observeLast and observeDebounced return the same chain
 * unsubscribed, for callers to manage. deliverReplay returns DeliverReplayCompt instead of the
 * base replay delivery.
 */
package com.s.xxsquare.base;

import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import nucleus5.presenter.RxPresenter;
import nucleus5.presenter.delivery.Delivery;

public class StarterPresenter<ViewType> extends RxPresenter<ViewType> {
    private long lastEventTime = 0;

    @Override
    public <T> DeliverReplayCompt<ViewType, T> deliverReplay() {
        return new DeliverReplayCompt<>(view());
    }

    public <T> void subscribeDebounced(Class<T> c, long time, BiConsumer<ViewType, T> next) {
        this.subscribeDebouncedWithError(c, time, next, null);
    }

    /**
     * debounce emits an event only after the given time passes with no newer event of that class.
     * With 300 ms, posts at 0, 100 and 250 ms yield one emission, of the third event, at about 550
     * ms.
     */
    public <T> void subscribeDebouncedWithError(Class<T> c, long time, BiConsumer<ViewType, T> next, BiConsumer<ViewType, Throwable> error) {
        // Each call builds its own RxEventLastDelivery. The subscription is filed under this
        // presenter's class name, and onDestroy() unregisters it together with those of every presenter of
        // the same class.
        Disposable subscription = RxBus.getInstance().toObservable(c)
                .debounce(time, TimeUnit.MILLISECONDS)
                .compose(new RxEventLastDelivery<ViewType, T>(view()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(split(next, error));
        // Filed under this presenter's class name, the key that RxBus.unregister uses in
        // onDestroy.
        RxBus.getInstance().addSubscription(subscription, this);
    }

    public <T> void subscribeDefault(Class<T> c, BiConsumer<ViewType, T> next) {
        // 300 ms debounce, with an error handler that ignores errors.
        this.subscribeDebouncedWithError(c, 300, next, new BiConsumer<ViewType, Throwable>() {
            @Override
            public void accept(ViewType viewType, Throwable e) {

            }
        });
    }

    public <T> void subscribeDefaultWithError(Class<T> c, BiConsumer<ViewType, T> next, BiConsumer<ViewType, Throwable> error) {
        this.subscribeDebouncedWithError(c, 300, next, error);
    }

    public <T> Observable<Delivery<ViewType, T>> observeLast(Class<T> c) {
        // No debounce: each value posted after subscribing can be delivered, subject only to
        // RxEventLastDelivery.
        return RxBus.getInstance().toObservable(c)
                .compose(new RxEventLastDelivery<ViewType, T>(view()));
    }

    public <T> Observable<Delivery<ViewType, T>> observeDebounced(Class<T> c, long time) {
        return RxBus.getInstance().toObservable(c)
                .debounce(time, TimeUnit.MILLISECONDS)
                .compose(new RxEventLastDelivery<ViewType, T>(view()));
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister(this);
    }

    @Override
    public void onSave(Bundle state) {
        super.onSave(state);
    }


}
