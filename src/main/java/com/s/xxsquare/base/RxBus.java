/*
 * Process-wide event bus: posted objects go through one serialized PublishSubject, and subscribers
 * pick them out by class. subscribeWithError subscribes on the io scheduler and delivers on the
 * main thread. addSubscription groups subscriptions by the class name of their owners, and
 * unregister disposes a group, so all owners of one class share a group.
 */
package com.s.xxsquare.base;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;

public class RxBus {
    /**
     * Serialized so onNext calls from several threads are delivered one at a time.
     */
    private Subject<Object> bus;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile RxBus instance;
    /**
     * Created on the first addSubscription. Keys are class names, so unregistering one object also
     * disposes subscriptions added for every other object of that class.
     */
    private HashMap<String, CompositeDisposable> disposables;

    private RxBus() {
        bus = PublishSubject.create().toSerialized();
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * The subscription is stored under the class name of each argument. One object of class a.P
     * gives "a.P"; objects of classes A and B give "A" and "B".
     */
    public void addSubscription(Disposable d, Object... objects) {
        if (disposables == null) {
            disposables = new HashMap<>();
        }
        for (Object object : objects) {
            String key = object.getClass().getName();
            if (disposables.get(key) != null) {
                disposables.get(key).add(d);
            } else {
                CompositeDisposable disposable = new CompositeDisposable();
                disposables.put(key, disposable);
                disposable.add(d);
            }
        }
    }

    public synchronized void post(Object object) {
        bus.onNext(object);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType passes instances of the class and its subclasses. A PublishSubject does not
        // replay, so only events posted after subscribing arrive.
        return bus.ofType(eventType);
    }

    public <T> Disposable subscribe(Class<T> clazz, Consumer<T> next) {
        // Errors go to an empty consumer and are ignored.
        return subscribeWithError(clazz, next, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }
    @SuppressLint("CheckResult")
    public <T> Disposable subscribeWithError(Class<T> clazz, Consumer<? super T> next, Consumer<Throwable> error) {
        return toObservable(clazz)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, error);
    }

    public boolean hasObservers() {
        return bus.hasObservers();
    }

    public void unregister(Object object) {
        if (this.disposables == null) {
            return;
        }
        // Same key scheme as addSubscription.
        String key = object.getClass().getName();
        if (!disposables.containsKey(key)) {
            return;
        }
        if (disposables.get(key) != null) {
            // Disposing the composite disposes all its members; removing the entry afterwards lets
            // a later addSubscription start a fresh group.
            disposables.get(key).dispose();
        }

        disposables.remove(key);
    }


}
