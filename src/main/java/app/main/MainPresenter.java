/*
 * Presenter for MainContract views that stores the host Context and decides whether an ad may be
 * shown again today, using a JSON counter kept in the "ads" SharedPreferences store.
 */
package app.main;

import android.content.Context;

import com.blankj.utilcode.util.TimeUtils;
import com.s.libnet.ActivityHttpHelper;
import com.s.xxsquare.MainContract;
import com.s.xxsquare.utils.HttpConstants.ResponeGetAdsInfo.ResponseObj;

import app.mvp.BasePresenter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.GsonUtils;

import java.text.SimpleDateFormat;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    private Context context;
    private ActivityHttpHelper httpHelper;
    private ActivityHttpHelper adsHelper;

    @Override
    public void onDestroy() {

    }

    @Override
    public void attachContext(Context hostStoreObject) {
        context = hostStoreObject;
    }

    @Override
    public void getAds(String tab) {

    }

    /**
     * 判断广告被展示次数
     *
     * @return 是否展示
     */
    private boolean shouldShowAd(ResponseObj obj) {

        // A negative limit never shows the ad; a zero limit (next check) always shows it and never
        // touches the counter.
        if (obj.showTimes < 0) {
            return false;
        }

        if (obj.showTimes == 0) {
            return true;
        }

        boolean canShow = true;

        ResponseObj cacheObj = null;

        // The key holds only today's date, so every ad checked on one day shares a single counter,
        // and each new day starts with no entry.
        String cacheKey = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));

        String adsCachelJson = SPUtils.getInstance("ads").getString(cacheKey, "");
        if (!adsCachelJson.isEmpty()) {
            cacheObj = GsonUtils.fromJson(adsCachelJson, ResponseObj.class);
        }

        if (cacheObj != null) {

            // Cached showTimes counts the shows so far today: a limit of 3 with 2 cached returns
            // true and stores 3, and the next call tests 3 < 3, returns false and writes nothing.
            canShow = cacheObj.showTimes < obj.showTimes;

            if (canShow) {
                cacheObj.showTimes++;
                SPUtils.getInstance("ads").put(cacheKey, GsonUtils.toJson(cacheObj));
            }

        } else {

            int i = obj.showTimes;
            // The first show of the day is recorded by serializing obj itself with its count set
            // to 1.
            obj.showTimes = 1;
            SPUtils.getInstance("ads").put(cacheKey, GsonUtils.toJson(obj));
            obj.showTimes = i; // 缓存记为已展示1次，然后恢复原值
        }

        return canShow;
    }
}
