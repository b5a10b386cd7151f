/*
 * Turns a held touch into long-press callbacks that fire once per second. handleTouch starts a
 * background thread on ACTION_DOWN, and clears the shared volatile running flag on ACTION_UP or
 * ACTION_CANCEL. That thread checks the flag every 200 ms. For each whole second that passes it
 * posts onLongClick with the second count to the given Handler, posting onLongBegin before the
 * first one. It posts onLongEnd once the loop exits. All callbacks therefore run on the Handler's
 * thread, not on the timer thread.
 */
package com.s.xxsquare.utils;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class KeyPressTimer {

    private Thread thread;
    private Runnable runnable;
    private Handler handler;
    /**
     * Shared between the touch caller and the timer thread. It is volatile so a false written by
     * stop or handleTouch is seen by the loop within one 200 ms step.
     */
    private volatile boolean running = true;
    private Callback callback;

    public KeyPressTimer(Handler handler, Callback callback) {
        this.callback = callback;
        this.handler = handler;

        // Counts the held seconds and reports them on the handler's thread
        runnable = new Runnable() {

            private long msCount;
            private int count;

            @Override
            public void run() {
                // Reset at the start of every run because the same Runnable instance is handed to
                // each new Thread.
                count = 0;
                msCount = 0;

                while (running) {
                    try {
                        Thread.sleep(200);
                        msCount += 200;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Checked again after sleeping so a release during the sleep ends the loop
                    // without reporting one more second.
                    if (!running) {
                        break;
                    }

                    // Example: at 1000 ms, 1000/1000 = 1 > 0, so onLongBegin and then onLongClick
                    // are posted. At 1200 ms, 1 > 1 is false and nothing is posted until 2000 ms.
                    if (msCount / 1000 > count) {
                        if (count == 0)
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onLongBegin();
                                }
                            });
                        count++;

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // count is read when the posted task runs on the handler thread,
                                // not at the moment it was posted.
                                callback.onLongClick(count);
                            }
                        });
                    }
                }

                // Posted whenever the loop ends, even if no full second passed, so onLongEnd can
                // arrive without any onLongBegin before it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLongEnd();
                    }
                });
            }
        };
        thread = new Thread(runnable);
    }

    public void stop() {
        running = false;
    }

    public void handleTouch(View v, MotionEvent event) {
        String e = "onTouch " + event.toString();

        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // While a timer thread is still alive, another ACTION_DOWN is logged and ignored
                // instead of starting a second thread.
                if (thread.isAlive()) {
                    Log.e("keypress", "onTouch missing1");
                    return;
                }

                running = true;
                // A fresh Thread is needed for each press because a Thread can be started only
                // once. The one built in the constructor is never started, so the first isAlive
                // check sees false.
                thread = new Thread(runnable);
                thread.start();

            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                running = false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception while handling the event also stops the timer loop.
            running = false;
            Log.e("keypress", "onTouch missing3");
        }

    }

    public interface Callback {
        void onLongClick(int count);

        void onLongBegin();

        void onLongEnd();
    }

}
