/*
 * Constant release build settings: debug off, application ID and build type.
 */
package app.weixin;

public final class WxBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.s.libweixin";
  public static final String BUILD_TYPE = "release";
}
