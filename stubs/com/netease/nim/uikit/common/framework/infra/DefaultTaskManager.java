// Stand-in for the NIM UI kit task manager that runs tasks on a worker.
package com.netease.nim.uikit.common.framework.infra;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DefaultTaskManager extends TaskManager {
    private final TaskWorker worker;
    private final Set<ManagedTask> pending = Collections.synchronizedSet(new HashSet<>());

    public DefaultTaskManager(TaskWorker worker) {
        this.worker = worker;
    }

    @Override
    public void schedule(ManagedTask task) {
        pending.add(task);
        worker.execute(() -> {
            pending.remove(task);
            if (!task.cancelled) {
                task.execute(null);
            }
        });
    }

    @Override
    public void cancelAll() {
        synchronized (pending) {
            for (ManagedTask task : pending) {
                task.cancelled = true;
            }
            pending.clear();
        }
    }
}
