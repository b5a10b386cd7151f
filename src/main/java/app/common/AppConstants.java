/*
 * Holds shared string keys, numeric option codes and web page URLs as static fields. The URL
 * fields join AppsApplication.getBaseUrl() with fixed paths once, when this class is first
 * initialized, so a base URL that changes later is not picked up.
 */
package app.common;

import com.s.xxsquare.AppsApplication;

public class AppConstants {
    public static String screenshotConfigKey = "screenshotConfiguration";
    public static String albumBurnKey = "albumBurn";
    public static String weChatKey = "WeChatKey";
    public static String photoAlbumVideoKey = "Photoalbumvideo";
    public static String optionOne = "1";
    public static String optionTwo = "2";
    public static String optionThree = "3";
    public static String optionFour = "4";
    /**
     * Copies "1" at initialization; reassigning optionOne afterwards leaves this field unchanged.
     */
    public static String avatarUploadPath = optionOne;
    public static String bgUploadPath = optionTwo;
    public static String registerAgreementUrl = AppsApplication.getBaseUrl() + "member/userAgreement/registerAgreement";
    public static String privacyAgreementUrl = AppsApplication.getBaseUrl() + "member/userAgreement/androidPrivacyAgreement";
    public static String mobilePlatformUrl = AppsApplication.getBaseUrl() + "member/userAgreement/mobilePlatform";
    public static String mobileIntegralUrl = AppsApplication.getBaseUrl() + "member/userAgreement/mobileIntegral";
    public static String womenOnlineRuleUrl = AppsApplication.getBaseUrl() + "web/userWomenOnlineRule/main";
}
