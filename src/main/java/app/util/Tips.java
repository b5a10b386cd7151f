package app.util;

import java.util.Random;

/**
 * The tips shown on top of the moments list.
 */
public final class Tips {
    private static final String[] TIPS = {
            "文明发言，共建和谐社区",
            "上传真实照片，更容易获得关注",
            "完善个人资料，让更多人认识你"
    };
    private static final Random RANDOM = new Random();

    private Tips() {
    }

    /**
     * One of the tips, picked at random.
     */
    public static String random() {
        return TIPS[RANDOM.nextInt(TIPS.length)];
    }
}
