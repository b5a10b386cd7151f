package com.s.xxsquare.utils.doubleClick;

import android.view.View;

import j.b.c0;
import j.b.d0;

/**
 * Sends each click on the view to the most recent subscriber. Clicks before any subscription are
 * dropped, and a later subscriber replaces the earlier one.
 */
public class ClickObservable implements d0<View> {
    private c0 emitter;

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
    public void subscribe(c0<View> e) throws Exception {
        emitter = e;
    }
}
