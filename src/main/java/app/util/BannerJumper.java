package app.util;

import android.app.Activity;

import com.s.xxsquare.base.http.bean.respone.BannerBean;
import com.s.xxsquare.imagePreview.AlbumPreviewActivity;
import com.s.xxsquare.tabMine.module.member.MemberActivity;
import com.s.xxsquare.tabMine.module.setting.DetailWebviewActivity;

/**
 * Opens what a tapped banner points at. jumpType 1 opens bannerAction as a web page titled with
 * the banner title; jumpType 2 opens the app page named by bannerAction ("vip" the member store,
 * "auth" the certification). Anything else does nothing.
 */
public final class BannerJumper {
    public static final int JUMP_WEB = 1;
    public static final int JUMP_PAGE = 2;

    private BannerJumper() {
    }

    public static void jump(Activity activity, BannerBean banner) {
        if (activity == null || banner == null || banner.getBannerAction() == null) {
            return;
        }
        if (banner.getJumpType() == JUMP_WEB) {
            DetailWebviewActivity.start(activity, banner.getBannerAction(), banner.getTitle());
        } else if (banner.getJumpType() == JUMP_PAGE) {
            if ("vip".equals(banner.getBannerAction())) {
                MemberActivity.start(activity);
            } else if ("auth".equals(banner.getBannerAction())) {
                startCertification(activity);
            }
        }
    }

    /**
     * The certification step the current user is at.
     */
    public static void startCertification(Activity activity) {
        AlbumPreviewActivity.startCertificationFlow(activity);
    }
}
