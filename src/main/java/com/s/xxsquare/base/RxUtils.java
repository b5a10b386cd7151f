/*
 * Static helpers around common Rx chains: taking the data payload out of API results, showing and
 * hiding a HUD or progress indicator over a stream's lifetime, posting toast messages on the main
 * thread, and disposing a Disposable only while it is still active. The two transformers show the
 * indicator when subscribed on the main thread and hide it on completion or error. Downstream
 * results are observed on the main thread.
 */
package com.s.xxsquare.base;

import android.content.Context;

import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.util.Hud;
import com.s.xxsquare.base.util.NetworkContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class RxUtils {


    /**
     * Private: only static members are used.
     */
    private RxUtils() {
    }

    public static <T> ObservableTransformer<APIResult<T>, T> extractData() {
        return new ObservableTransformer<APIResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<APIResult<T>> result) {
                return result
                        .map(new Function<APIResult<T>, T>() {
                            @Override
                            public T apply(APIResult<T> tResult) throws Exception {
                                // The message is read but discarded; only data is emitted. Under
                                // RxJava 2, a null data makes map signal a NullPointerException
                                // downstream.
                                tResult.getMessage();
                                return tResult.data;
                            }
                        });
            }
        };
    }

    /**
     * Hides the shared Hud on the main thread by running an empty stream's terminate action there.
     */
    public static Disposable hideHud() {
        return runOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                Hud.getInstance().hide();
            }
        });
    }

    public static Disposable runOnTerminate(Action action) {
        // empty() completes at once, so the action fires as soon as that completion reaches the
        // main thread.
        return Observable.empty()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(action)
                .subscribe();
    }

    public static <T> ObservableTransformer<T, T> showHudTransformer(final NetworkContract.HudInterface hudInterface) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                return observable.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on the main thread, because the subscribeOn below moves the
                        // subscription, and with it doOnSubscribe, there.
                        hudInterface.showHud();
                    }
                })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnTerminate(new Action() {
                            @Override
                            public void run() throws Exception {
                                // Hides through the shared Hud, not through hudInterface, and
                                // posts to the main thread, so the hide happens after termination.
                                // doOnTerminate fires only on completion or error, not on
                                // disposal.
                                hideHud();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> progressTransformer(final NetworkContract.ProgressInterface progressInterface) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                return observable
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                progressInterface.showProgress();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnTerminate(new Action() {
                            @Override
                            public void run() throws Exception {
                                // Runs on the thread that emits the terminal event, since
                                // observeOn comes after it.
                                progressInterface.hideProgress();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static Disposable showToast(final Context context, String msg) {
        // just() runs on the calling thread and the message is shown after observeOn, so this can
        // be called from any thread.
        return Observable.just(msg)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Hud.getInstance().showMessage(context, s);
                    }
                });
    }

    public static Disposable showToastWithCallback(final Context context, String msg, final Hud.HudCallback callback) {
        return Observable.just(msg)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Hud.getInstance().showMessageWithCallback(context, s, callback);
                    }
                });
    }

    public static void disposeQuietly(Disposable disposable) {
        // Accepts null and leaves already disposed instances alone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
