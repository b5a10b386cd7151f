/*
 * Constant release build settings: debug off, application ID and build type.
 */
package app.qq;

public final class QqBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.s.libqq";
  public static final String BUILD_TYPE = "release";
}
