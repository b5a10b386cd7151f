/*
 * Turns taps on one view into an RxJava stream. The constructor replaces the view's click
 * listener, and each click goes to the emitter of the latest subscriber; clicks made before any
 * subscription are dropped.
 */
package com.s.xxsquare.utils.doubleClick;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ClickObservable implements ObservableOnSubscribe<View> {
    private ObservableEmitter emitter;

    public ClickObservable(final View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emitter != null) {
                    emitter.onNext(v);
                }
            }
        });
    }

    @Override
    public void subscribe(ObservableEmitter<View> e) throws Exception {
        emitter = e;
    }
}
