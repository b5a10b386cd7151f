// Stand-in for the NIM UI kit task run by a TaskManager.
package com.netease.nim.uikit.common.framework.infra;

public abstract class ManagedTask {
    volatile boolean cancelled;

    protected abstract Object[] execute(Object[] params);
}
