package com.s.xxsquare.widgets.view.gestureLockView;

import android.content.Context;
import android.view.View;

/**
 * One dot of a GestureLockLayout. The layout makes a node per dot from the one passed to
 * setLockView and reports the finger's state to it.
 */
public interface LockNodeView {
    View getView();

    /**
     * A new node of the same kind, for the next dot.
     */
    View newInstance(Context context);

    void onNoFinger();

    void onFingerTouch();

    void onFingerUpMatched();

    void onFingerUpUnmatched();
}
