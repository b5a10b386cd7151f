// Stand-in for the NIM UI kit thread pool worker.
package com.netease.nim.uikit.common.framework.infra;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefaultTaskWorker implements TaskWorker {
    private final ThreadPoolExecutor executor;

    public DefaultTaskWorker(String name, TaskExecutor.Config config) {
        executor = new ThreadPoolExecutor(config.core, config.max, config.timeout, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(), runnable -> new Thread(runnable, name));
        executor.allowCoreThreadTimeOut(config.allowCoreTimeOut);
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
