/*
 * Constant release build settings for the network library module.
 */
package app.net;

public final class NetBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.s.libnet";
  public static final String BUILD_TYPE = "release";
}
