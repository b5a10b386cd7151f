// Stand-in for the NIM UI kit handler factory: a handler on its own named thread.
package com.netease.nim.uikit.common.framework.infra;

import android.os.Handler;
import android.os.HandlerThread;

public class Handlers {
    private static final Handlers instance = new Handlers();

    public static Handlers sharedInstance() {
        return instance;
    }

    public Handler newHandler(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper());
    }
}
