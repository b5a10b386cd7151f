/*
 * Attaches click handling to a view through an RxJava Observable created from ClickObservable and
 * thinned with throttleFirst. Only the first click in each time window reaches the listener or
 * runnable. The millisecond methods default to a 500 ms window, and the seconds variant takes its
 * window in seconds.
 */
package app.util.click;

import android.view.View;

import com.s.xxsquare.utils.doubleClick.ClickObservable;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class ViewClickThrottle {
    private static final int DEFAULT_INTERVAL = 500;

    /**
     * The private constructor prevents instances, since the class only offers static helpers.
     */
    private ViewClickThrottle() {
    }

    public static void setClickListenerThrottled(View view, final View.OnClickListener listener) {
        setClickListenerThrottledMs(view, listener, DEFAULT_INTERVAL);
    }

    public static void setClickListenerThrottledMs(View view, final View.OnClickListener listener, final int intervalMs) {
        // A null view or listener returns without subscribing.
        if (view == null || listener == null) return;
        Observable
                .create(new ClickObservable(view))
                .throttleFirst(intervalMs, TimeUnit.MILLISECONDS)
                .subscribe(o -> listener.onClick(view));
    }

    public static void setClickRunnableThrottled(View view, Runnable runnable) {
        if (runnable == null) return;
        // A null view is rejected by the delegate, which returns without subscribing.
        setClickListenerThrottledMs(view, v -> runnable.run(), DEFAULT_INTERVAL);
    }

    public static void setClickRunnableThrottledSec(View view, Runnable runnable, final int intervalSec) {
        if (view == null || runnable == null) return;
        Observable
                .create(new ClickObservable(view))
                .throttleFirst(intervalSec, TimeUnit.SECONDS)
                .subscribe(o -> runnable.run());
    }


}
