package com.s.xxsquare;

/**
 * Channel switches of this build. switchOn enables the burn-after-reading (snapchat) album
 * features.
 */
public final class AppChannelCfg {
    private static final AppChannelCfg INSTANCE = new AppChannelCfg();

    private final boolean switchOn = true;

    private AppChannelCfg() {
    }

    public static AppChannelCfg getInstance() {
        return INSTANCE;
    }

    public boolean isSwitchOn() {
        return switchOn;
    }
}
