/*
 * Wraps Umeng analytics, push and the ACCS channel setup behind static calls. Both init paths read
 * the app key and message secret from the manifest meta-data and pass in the channel from
 * getSavedChannel, so the channel reported stays the one first stored on this device. Push
 * registration and notification handling are wired in initUmeng, and setUserAlias links the push
 * token to a hashed user id.
 */
package com.s.xxsquare.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.accs.AccsException;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.EncryptUtils;

public class UMUtilsEx {

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Also used as the SharedPreferences file name in getSavedChannel, so changing it loses the
     * stored channel.
     */
    private static String logTag = "umeng";

    public static void pausePageStats(Context context){
        MobclickAgent.onPause(context);
    }

    public static void resumePageStats(Context context){
        MobclickAgent.onResume(context);
    }

    /**
     * The stored value wins over the current one and is written back each time, so the first
     * channel ever seen sticks even if a later install reports another. If preferences fail, the
     * live channel is returned unsaved.
     */
    public static String getSavedChannel(Context context){
        try {
            String channel = SPUtils.getInstance(logTag).getString("channel",AnalyticsConfig.getChannel(context));
            SPUtils.getInstance(logTag).put("channel",channel);
            return channel;
        } catch (Exception e) {
            String channel = AnalyticsConfig.getChannel(context);
            return channel;
        }
    }

    public static String getChannel(Context context){
        return AnalyticsConfig.getChannel(context);
    }

    /**
     * A missing package is only logged; page collection, push registration and the click handler
     * are still set up afterwards.
     */
    public static void initUmeng(Context context){
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            UMConfigure.init(context, appInfo.metaData.getString("UMENG_APPKEY"), getSavedChannel(context),
             UMConfigure.DEVICE_TYPE_PHONE, appInfo.metaData.getString("UMENG_MESSAGE_SECRET"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

//自动采集页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
//获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(context);
//注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e(getLogTag(), "注册失败：--> " + "s:" + s + ",s1:" + s1);
            }
        });

//消息 点击行为

        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
            }
        });

        UMConfigure.setLogEnabled(false);
    }

    public static void setUserAlias(Context context, long userId){
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // The alias is the lowercase MD5 of the decimal user id string under the "userid" type, so
        // push targeting must hash ids the same way.
        mPushAgent.setAlias(EncryptUtils.encryptMD5ToString("" + userId).toLowerCase(), "userid", new UTrack.ICallBack(){
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                    }
                });
    }

    /**
     * The ACCS config tag "default" must match the tag given to TaobaoRegister. This also
     * pre-initializes Umeng with the same key and saved channel.
     */
    public static void initAccs(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            builder.setAppKey("umeng:"+appInfo.metaData.getString("UMENG_APPKEY"));
            builder.setAppSecret(appInfo.metaData.getString("UMENG_MESSAGE_SECRET"));
            builder.setTag("default");
            ACCSClient.init(context, builder.build());
            TaobaoRegister.setAccsConfigTag(context,"default");

            UMConfigure.preInit(context, appInfo.metaData.getString("UMENG_APPKEY"), getSavedChannel(context));
        } catch (PackageManager.NameNotFoundException | AccsException e) {
            e.printStackTrace();

        }

    }
}
