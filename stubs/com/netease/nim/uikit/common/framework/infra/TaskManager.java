// Stand-in for the NIM UI kit task manager.
package com.netease.nim.uikit.common.framework.infra;

public abstract class TaskManager {
    public abstract void schedule(ManagedTask task);

    /**
     * Tasks not yet started do not run.
     */
    public abstract void cancelAll();
}
