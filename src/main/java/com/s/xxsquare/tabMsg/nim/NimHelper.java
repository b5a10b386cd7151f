/*
 * Wraps the NIM instant-messaging SDK and its UI and audio/video kits behind one lazily created
 * singleton for the app. init must run first: it stores the context, builds a LoginInfo from the
 * cached account and token, and starts the SDK. In the main process it then sets up the UI kit
 * before the audio/video kit, whose providers delegate to the UI kit. login, logout,
 * sendTextMessage and setAlias are asynchronous: they report through SDK request callbacks, and
 * login and sendTextMessage forward the result to the caller's Callback.
 */
package com.s.xxsquare.tabMsg.nim;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.ITeamDataProvider;
import com.netease.nim.avchatkit.model.IUserInfoProvider;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.tabMsg.nim.common.util.LogHelper;
import com.s.xxsquare.tabMsg.nim.session.NimDemoLocationProvider;
import com.s.xxsquare.tabMsg.nim.session.SessionHelper;

import com.blankj.utilcode.util.GsonUtils;
import app.main.module.im.NotificationConfig;
import app.main.module.im.data.prefs.AccountCache;
import app.main.module.im.data.prefs.NotificationSettings;
import app.main.module.im.online.UserOnlineStateProvider;
import app.main.module.im.push.CustomPushProvider;
import app.main.module.im.push.MixPushHandler;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NimHelper {

    /**
     * Holds the fields read from a user's extension JSON; getUserId fills it through Gson and
     * reads only id.
     */
    public class DataEx {
        public long id;
        public int authentication;

        private DataEx() {

        }
    }

    /**
     * Result hook for login and sendTextMessage; each request ends in exactly one of these calls,
     * and onFailure gets a readable message such as "onFailed:408".
     */
    public interface Callback {
        void onSuccess();

        void onFailure(String errInfo);
    }

    private static NimHelper instance;

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance and its
     * context and loginFuture.
     */
    public synchronized static NimHelper getInstance() {
        if (instance == null) {
            instance = new NimHelper();
        }
        return instance;
    }

    /**
     * Set by init and read by buildUIKitOptions, so init must run before any UI kit setup.
     */
    private Context context = null;

    /**
     * Holds the pending request returned by NimUIKit.login, replaced on each login call.
     */
    private AbortableFuture<LoginInfo> loginFuture = null;

    private NimHelper() {

    }

    /**
     * Looks up the locally cached NIM profile for accid and parses its extension JSON into DataEx
     * to get the app-side id. Returns 0 when no cached profile exists, and also when anything in
     * reading or parsing throws, for example a null DataEx.
     */
    public long getUserId(String accid) {
        try {
            NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(accid);
            if (info == null) {
                return 0;
            }
            String s;
            s = "getExtension = " + info.getExtension();
            s = "扩展信息" + info.getExtension();
            DataEx ex = GsonUtils.fromJson(info.getExtension(), DataEx.class);
            return ex.id;
        } catch (Exception e) {
            String s = "getUserId " + e.getMessage();
        }
        return 0;
    }

    /**
     * Order matters: the context and login info must exist before NIMClient.init, which runs in
     * every process. The kits, push handler and pinyin setup run only in the main process; other
     * processes just log.
     */
    public void init(Context context) {
        this.context = context;
        NotificationConfig.setContext(context);
        LoginInfo info = loadLoginInfo();
        NIMClient.init(context, info, NimSDKOptionConfig.getSDKOptions(context));
        if (NIMUtil.isMainProcess(context)) {
            NIMPushClient.registerMixPushMessageHandler(new MixPushHandler());
            PinYin.init(context);
            PinYin.validate();
            // Runs before initAVChat because the audio/video providers call into the UI kit.
            initUIKit();
            NIMClient.toggleNotification(NotificationSettings.isNotificationEnabled());
            NIMInitManager.getInstance().init(true);
            initAVChat();
        } else {
            Log.e("im", "init failure");
        }
    }

    /**
     * Builds a LoginInfo only when both a cached account and a cached token are non-empty;
     * otherwise it returns null and the SDK starts with no saved login.
     */
    private LoginInfo loadLoginInfo() {
        String account = AccountCache.getAccount();
        String token = AccountCache.getToken();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            // Only the notification account is lowercased; LoginInfo keeps the original case, so
            // "Alice" logs in as "Alice" but notifications use "alice".
            NotificationConfig.setAccount(account.toLowerCase());

            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    private void initAVChat() {
        // The kit calls logout when it needs the user signed out; it posts a failed
        // EventLoginResult on EventBus so the app can react.
        AVChatOptions avChatOptions = new AVChatOptions() {
            @Override
            public void logout(Context context) {
                EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0));
            }
        };
        // Notifications from calls open AppsActivity and use the app's message icon.
        avChatOptions.entranceActivity = AppsActivity.class;
        avChatOptions.notificationIconRes = R.drawable.ic_stat_notify_msg;
        AVChatKit.init(avChatOptions);

        // 初始化日志系统
        LogHelper.init();
        // 设置用户相关资料提供者
        AVChatKit.setUserInfoProvider(new IUserInfoProvider() {
            // Both user methods forward to the UI kit, so calls show the same names and avatars as
            // chat.
            @Override
            public UserInfo getUserInfo(String account) {
                return NimUIKit.getUserInfoProvider().getUserInfo(account);
            }

            @Override
            public String getUserDisplayName(String account) {
                return UserInfoHelper.getUserDisplayName(account);
            }
        });

        // Team display names also come from the UI kit's TeamHelper.
        AVChatKit.setTeamDataProvider(new ITeamDataProvider() {
            @Override
            public String getDisplayNameWithoutMe(String teamId, String account) {
                return TeamHelper.getDisplayNameWithoutMe(teamId, account);
            }

            @Override
            public String getTeamMemberDisplayName(String teamId, String account) {
                return TeamHelper.getTeamMemberDisplayName(teamId, account);
            }
        });
    }

    private void initUIKit() {
        // 初始化
        NimUIKit.init(context, buildUIKitOptions());

        // 定位接口，如果需要使用地理位置功能
        NimUIKit.setLocationProvider(new NimDemoLocationProvider());

        // Called after NimUIKit.init so session settings apply to an initialized kit.
        SessionHelper.init();

        NimUIKit.setCustomPushContentProvider(new CustomPushProvider());

        // 设置在线状态自定义显示内容提供者
        NimUIKit.setOnlineStateContentProvider(new UserOnlineStateProvider());

    }


    /**
     * Puts the UI kit cache in an "app" subfolder of the SDK cache dir; if that returns "/x/nim",
     * the kit uses "/x/nim/app".
     */
    private UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(context) + "/app";
        return options;
    }

    /**
     * Logs in through the UI kit. On success, the account and password are saved as the cached
     * account and token, which loadLoginInfo reads on the next start. SDK failures are logged and
     * passed on with a "登录失败：" prefix. callback must not be null.
     */
    public void login(String account, String password, final Callback callback) {
        loginFuture = NimUIKit.login(new LoginInfo(account, password), new RequestCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo loginInfo) {
                handleSuccess();
            }

            @Override
            public void onFailed(int i) {
                // The code is the SDK's error code, for example "nim login onFailed 302".
                String s = "nim login onFailed " + i;

                Log.e("im", s);
                callback.onFailure("登录失败：" + s);
            }

            @Override
            public void onException(Throwable throwable) {
                String s = "nim login onException " + throwable.getMessage();
                Log.e("im", s);
                callback.onFailure("登录失败：" + s);
            }

            // Any exception while saving the account or applying notification settings turns the
            // login into onFailure, and onSuccess is then not called.
            private void handleSuccess() {
                String s = "loginSuccess " + account;
                try {
                    // The account is stored here as given, without the lowercasing loadLoginInfo
                    // applies.
                    NotificationConfig.setAccount(account);

                    AccountCache.saveAccount(account);
                    AccountCache.saveToken(password);

                    NIMClient.toggleNotification(NotificationSettings.isNotificationEnabled());

                    // 初始化消息提醒配置
                    StatusBarNotificationConfig config = NotificationSettings.getStatusBarNotificationConfig();
                    // On first login no config is saved yet, so the default from
                    // NotificationConfig is stored and reused on later logins.
                    if (config == null) {
                        config = NotificationConfig.getNotificationConfig();
                        NotificationSettings.setStatusBarNotificationConfig(config);
                    }
                    // 更新配置
                    NIMClient.updateStatusBarNotificationConfig(config);

                } catch (Exception e) {
                    callback.onFailure("登录失败：nim onSuccess " + e.getMessage());
                    return;
                }
                callback.onSuccess();
            }
        });
    }

    /**
     * Logs out of the IM and forgets the saved token, so the next start does not log the account
     * in again.
     */
    public void logout() {
        NIMClient.getService(AuthService.class).logout();
        // The account stays cached; only the empty token makes loadLoginInfo return null next
        // time.
        AccountCache.saveToken("");
    }

    /**
     * Sends a one-to-one text to account. The false flag marks a first send, not a resend, and the
     * SDK's send result is mapped onto the caller's Callback.
     */
    public void sendTextMessage(String account, String text, final Callback callback) {
        IMMessage message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text);
        NIMClient.getService(MsgService.class)
                .sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailed(int code) {
                        callback.onFailure("onFailed:" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        callback.onFailure("onException:" + exception.getMessage());
                    }
                });
    }

    public void doNothing() {

    }

    /**
     * Sets the local alias for account and returns before the work finishes. If the account is not
     * yet a friend, it is first added without verification, and the alias is set only after that
     * add succeeds. Failures are only logged, and the caller gets no result.
     */
    public void setAlias(final String account, final String alias) {
        FriendService service = NIMClient.getService(FriendService.class);
        // Checks the locally known friend list to decide whether the add step is needed.
        boolean isMyFriend = service.isMyFriend(account);
        String s;
        s = "setAlias isMyFriend " + isMyFriend;

        if (!isMyFriend) {
            final VerifyType verifyType = VerifyType.DIRECT_ADD; // 直接添加好友，不需要验证
            service.addFriend(new AddFriendData(account, verifyType, "我直接加啦")).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    // The map holds only ALIAS, so the update changes only the alias field.
                    Map<FriendFieldEnum, Object> map = new HashMap<>();
                    map.put(FriendFieldEnum.ALIAS, alias);
                    NIMClient.getService(FriendService.class).updateFriendFields(account, map).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {

                        }

                        @Override
                        public void onFailed(int code) {
                            Log.e("im", "setAlias onFailed " + code);

                        }

                        @Override
                        public void onException(Throwable exception) {
                            Log.e("im", "setAlias onException " + exception.getMessage());
                        }
                    });
                }

                @Override
                public void onFailed(int code) {
                    Log.e("im", "addFriend onFailed " + code);

                }

                @Override
                public void onException(Throwable exception) {
                    Log.e("im", "addFriend onException " + exception.getMessage());

                }
            });
        } else {
            // Same alias update as after a successful add, used when the friendship already
            // exists.
            Map<FriendFieldEnum, Object> map = new HashMap<>();
            map.put(FriendFieldEnum.ALIAS, alias);
            NIMClient.getService(FriendService.class).updateFriendFields(account, map).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {

                }

                @Override
                public void onFailed(int code) {
                    Log.e("im", "setAlias onFailed " + code);

                }

                @Override
                public void onException(Throwable exception) {
                    Log.e("im", "setAlias onException " + exception.getMessage());
                }
            });
        }
    }
}
