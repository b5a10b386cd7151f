/*
 * Constant build settings for the app module: a release, non-debug build with application ID,
 * flavor, version code and name, and channel.
 */
package app.main;

public final class SquareBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.s.xxsquare";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product_online";
  public static final int VERSION_CODE = 209;
  public static final String VERSION_NAME = "1.1.0.209";
  public static final int RELEASE_CHANNEL = 1;
}
