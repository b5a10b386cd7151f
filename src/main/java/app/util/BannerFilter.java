package app.util;

import android.text.TextUtils;

import com.s.xxsquare.base.http.bean.respone.BannerBean;
import com.s.xxsquare.utils.HttpConstants3;

/**
 * Decides which banners a user sees. A banner's showType lists the sexes it is meant for, as the
 * comma separated codes of UserInfoAllBean.sex (0 man, 1 woman); an empty showType means
 * everyone.
 */
public final class BannerFilter {

    private BannerFilter() {
    }

    /**
     * A null user (not logged in) sees only the banners meant for everyone.
     */
    public static boolean matchesShowType(BannerBean banner, HttpConstants3.UserInfoAllBean user) {
        String showType = banner.getShowType();
        if (TextUtils.isEmpty(showType)) {
            return true;
        }
        if (user == null) {
            return false;
        }
        for (String sex : showType.split(",")) {
            if (sex.trim().equals(String.valueOf(user.sex))) {
                return true;
            }
        }
        return false;
    }
}
