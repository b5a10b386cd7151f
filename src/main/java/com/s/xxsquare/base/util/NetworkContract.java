/*
 * Groups callback interfaces; ContentInterface joins the progress show/hide pair with View's
 * success-or-error result for a payload type T.
 */
package com.s.xxsquare.base.util;

public interface NetworkContract {
    interface HudInterface {
        void showHud();

    }

    interface ProgressInterface {
        void showProgress();

        void hideProgress();
    }

    interface ContentInterface<T> extends ProgressInterface, View<T> {

    }

    interface View<T> {
        void onSuccess(T t);

        void onError(Throwable throwable);
    }
}
