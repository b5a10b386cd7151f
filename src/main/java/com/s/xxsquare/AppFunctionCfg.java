package com.s.xxsquare;

import java.util.HashSet;
import java.util.Set;

import app.common.AppConstants;

/**
 * The optional functions enabled in this build, by key (AppConstants.weChatKey,
 * AppConstants.screenshotConfigKey).
 */
public final class AppFunctionCfg {
    private static final AppFunctionCfg INSTANCE = new AppFunctionCfg();

    private final Set<String> enabledFunctions = new HashSet<>();

    private AppFunctionCfg() {
        enabledFunctions.add(AppConstants.weChatKey);
        enabledFunctions.add(AppConstants.screenshotConfigKey);
    }

    public static AppFunctionCfg getInstance() {
        return INSTANCE;
    }

    public boolean isFunctionEnabled(String key) {
        return enabledFunctions.contains(key);
    }
}
