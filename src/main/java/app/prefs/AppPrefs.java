/*
 * Gives typed static getters and setters for the app's persisted values: login tokens, protocol
 * agreement, last known city and GPS position, and login flags. Each of them forwards to a
 * PrefsHelper App method, which works on the application context's default SharedPreferences. The
 * private constants are the storage keys, so a getter and its setter read and write the same
 * entry. A value written by a setter is visible to the matching getter at once, because
 * PrefsHelper writes with apply().
 */
package app.prefs;

/**
 * App 常用的 Key-Values
 */
public class AppPrefs {
    /**
     * Storage keys. Changing one of these strings leaves any entry already saved under the old
     * string unread on installed devices.
     */
    private static final String ACCESS_TOKEN_KEY = "KEY_CURRENT_USER_ACCESS_TOKEN";
    private static final String REFRESH_TOKEN_KEY = "KEY_CURRENT_USER_REFRESH_TOKEN";
    private static final String QUICK_LOGIN_BY_PHONE_KEY = "APP_QUICK_LOGIN_BY_PHONE";
    private static final String AGREE_PROTOCOL_KEY = "APP_AGREE_PROTOCOL";
    private static final String LAST_CITY_CODE_KEY = "KEY_LAST_CITY_CODE";
    private static final String LAST_LONGITUDE_KEY = "KEY_LAST_LONGITUDE";
    private static final String LAST_LATITUDE_KEY = "KEY_LAST_LATITUDE";
    private static final String LAST_GPS_TIMESTAMP_KEY = "KEY_LAST_GET_GPS_TIMESTAMP";
    private static final String NEED_UPDATE_GPS_ALL_KEY = "KEY_NEED_UPDATE_GPS_ALL";
    private static final String GESTURE_PWD_KEY = "APP_GESTURE_PWD";

    /**
     * 是否同意协议
     */
    public static boolean isAgreeProtocol() {
        // Defaults to false, so a fresh install or cleared storage reads as not agreed.
        return PrefsHelper.getBooleanApp(AGREE_PROTOCOL_KEY, false);
    }


    public static String getAccessToken() {
        // An absent token reads as an empty string, not null.
        return PrefsHelper.getStringApp(ACCESS_TOKEN_KEY, "");
    }

    public static String getRefreshToken() {
        return PrefsHelper.getStringApp(REFRESH_TOKEN_KEY, "");
    }


    public static String getGesturePwd() {
        return PrefsHelper.getStringApp(QUICK_LOGIN_BY_PHONE_KEY, "");
    }

    public static String getLastCityCode() {
        return PrefsHelper.getStringApp(LAST_CITY_CODE_KEY, "");
    }

    public static long getLastGpsTimestamp() {
        // Returns 0 when no GPS time has been saved yet.
        return PrefsHelper.getLongApp(LAST_GPS_TIMESTAMP_KEY, 0);
    }


    public static String getLastLatitude() {
        // Coordinates are kept as strings. A missing value reads as "0", so a caller that parses
        // it gets 0.0 rather than an exception.
        return PrefsHelper.getStringApp(LAST_LATITUDE_KEY, "0");
    }

    public static String getLastLongitude() {
        return PrefsHelper.getStringApp(LAST_LONGITUDE_KEY, "0");
    }

    public static boolean isNeedUpdateGpsAll() {
        // Defaults to false when the flag has never been written.
        return PrefsHelper.getBooleanApp(NEED_UPDATE_GPS_ALL_KEY, false);
    }


    public static boolean isQuickLoginByPhone() {
        return PrefsHelper.getBooleanApp(QUICK_LOGIN_BY_PHONE_KEY, false);
    }

    public static void setAgreeProtocol(boolean agree) {
         PrefsHelper.putBooleanApp(AGREE_PROTOCOL_KEY, agree);
    }


    public static void setAccessToken(String token) {
         // The token is stored as given. Passing null makes the SharedPreferences editor remove
         // the key, so getAccessToken then returns the empty default.
         PrefsHelper.putStringApp(ACCESS_TOKEN_KEY, token);
    }
    public static void setRefreshToken(String token) {
         PrefsHelper.putStringApp(REFRESH_TOKEN_KEY, token);
    }

    public static void setGesturePwd(String pattern) {
         PrefsHelper.putStringApp(QUICK_LOGIN_BY_PHONE_KEY, pattern);
    }
    public static void setLastCityCode(String cityCode) {
         PrefsHelper.putStringApp(LAST_CITY_CODE_KEY, cityCode);
    }
    public static void setLastGpsTimestamp(long lastGps) {
         // The value is stored as a long without conversion, so getLastGpsTimestamp returns it in
         // whatever unit the caller used.
         PrefsHelper.putLongApp(LAST_GPS_TIMESTAMP_KEY, lastGps);
    }
    public static void setLastLatitude(String latitude) {
         PrefsHelper.putStringApp(LAST_LATITUDE_KEY, latitude);
    }

    public static void setLastLongitude(String lng) {
         PrefsHelper.putStringApp(LAST_LONGITUDE_KEY, lng);
    }
    public static void setNeedUpdateGpsAll(boolean refreshAll) {
         PrefsHelper.putBooleanApp(NEED_UPDATE_GPS_ALL_KEY, refreshAll);
    }
    public static void setQuickLoginByPhone(boolean byPhone) {
         PrefsHelper.putBooleanApp(QUICK_LOGIN_BY_PHONE_KEY, byPhone);
    }
}
