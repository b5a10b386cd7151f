// Stand-in for the NIM UI kit task executor; only its pool settings are used.
package com.netease.nim.uikit.common.framework.infra;

public class TaskExecutor {
    public static class Config {
        public final int core;
        public final int max;
        public final int timeout;
        public final boolean allowCoreTimeOut;

        /**
         * timeout is the idle keep-alive in milliseconds.
         */
        public Config(int core, int max, int timeout, boolean allowCoreTimeOut) {
            this.core = core;
            this.max = max;
            this.timeout = timeout;
            this.allowCoreTimeOut = allowCoreTimeOut;
        }
    }
}
