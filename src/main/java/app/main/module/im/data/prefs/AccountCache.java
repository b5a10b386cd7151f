package app.main.module.im.data.prefs;

import com.blankj.utilcode.util.SPUtils;

/**
 * The IM account and token of the last login, kept in preferences so the next start can log in
 * with them.
 */
public class AccountCache {
    private static final String PREFS = "im_account";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_TOKEN = "token";

    public static String getAccount() {
        return SPUtils.getInstance(PREFS).getString(KEY_ACCOUNT);
    }

    public static String getToken() {
        return SPUtils.getInstance(PREFS).getString(KEY_TOKEN);
    }

    public static void saveAccount(String account) {
        SPUtils.getInstance(PREFS).put(KEY_ACCOUNT, account);
    }

    public static void saveToken(String token) {
        SPUtils.getInstance(PREFS).put(KEY_TOKEN, token);
    }
}
