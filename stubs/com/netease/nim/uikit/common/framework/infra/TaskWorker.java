// Stand-in for the NIM UI kit task worker.
package com.netease.nim.uikit.common.framework.infra;

public interface TaskWorker {
    void execute(Runnable runnable);
}
