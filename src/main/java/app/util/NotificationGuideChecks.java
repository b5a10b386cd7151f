package app.util;

import android.os.Build;

import com.blankj.utilcode.util.RomUtils;

/**
 * The two conditions under which NotificationUtils.shouldShowNotificationGuide may offer the
 * notification-settings guide. Either one is enough; the guide itself still needs notifications
 * to be off.
 */
public class NotificationGuideChecks {

    /**
     * Android 8.0 and later, where the app posts through notification channels that the user can
     * switch off one by one or all together.
     */
    public static boolean matchesFirstRule() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Phones whose system keeps notifications of newly installed apps off or folded until the user
     * allows them: Xiaomi, Huawei, OPPO, vivo and Meizu.
     */
    public static boolean matchesSecondRule() {
        return RomUtils.isXiaomi() || RomUtils.isHuawei() || RomUtils.isOppo()
                || RomUtils.isVivo() || RomUtils.isMeizu();
    }
}
