// Stand-in for Youth Banner 1.4.x's BannerConfig (com.youth.banner is not on Maven Central): the indicator styles.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
}
