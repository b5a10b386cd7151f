/*
 * Declares the contract between an app-level view and its presenter, plus plain event objects that
 * carry data between screens. The Presenter interface lists requests such as user info, update
 * check, heartbeat, remarks, blacklisting, payment and gifting. The View interface lists the
 * callbacks that report their results, many of which take the same event type their request took,
 * such as EventThirdPay in doPay and upDoPaySuccess. The View also supplies the user id, token and
 * user name. The nested classes are data holders with public fields; most are filled by their
 * constructors and carry no behaviour.
 */
package com.s.xxsquare;

import android.content.Context;

import com.s.xxsquare.base.http.bean.respone.UpdateInfoBean;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.HttpConstants3;

import app.mvp.Presenter2;
import app.mvp.LogicClass;
import app.mvp.MvpView;
import app.net.ResultCallback;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class AppsContract {
    /**
     * Result callbacks the presenter calls on the view; getUserId, getToken and getUserName are
     * the accessors through which the view supplies the current session values.
     */
    public interface View extends MvpView {
        void updateInfo(HttpConstants3.UserInfoAllBean user);

        void updateInfoFailure(String err);

        void checkUpdateResult(UpdateAppBeanEx bean);

        long getUserId();

        String getToken();

        String getUserName();

        void upDelDynamicSuccess(long dynamicId);

        void upRemarkSuccess(String remark, long userId, String userName);

        void upBlackSuccess(long userId, String userName, boolean cancel);

        /**
         * Takes the EventThirdPay of the payment together with the Obj nested in the order pay
         * response, so the view has both the product fields and the returned payment data.
         */
        void upDoPaySuccess(EventThirdPay event, HttpConstants.ResponeOrderDoPayInfo.Obj obj);

        /**
         * Hands back an EventPopPay alongside the list of payment platform entries, matching the
         * parameter of getPayPlatformTypes.
         */
        void upPayPlatformTypes(EventPopPay event, List<HttpConstants.ResponeOrderPayPlatformTypesInfo.ResponseObj> list);

        /**
         * Product is nested two levels inside ResponseGiftProductsInfo; the extra productId and
         * the EventPopNeedGift are passed beside the list, and giftGiving takes the same event
         * type with a product id.
         */
        void upGiftProducts(EventPopNeedGift event, List<HttpConstants.ResponeGiftProductsInfo.ResponseObj.Product> list, long productId);

        void upGiftGivingSuccess(EventPopNeedGift event);
    }

    @LogicClass(AppsPresenter.class)
    public interface Presenter extends Presenter2 {
        void getInfo();

        void checkUpdate();

        void doHeartbeat();

        void recordMsg(long useId);

        void getMsgConfig();

        void delDynamic(long dynamicId);

        void doRemark(String remark, long userId, String userName);

        /**
         * type is an int here, while the matching result callback upBlackSuccess reports a boolean
         * cancel flag.
         */
        void doBlack(long userId, String userName, int type);

        void startSyncPay(EventThirdPay event, HttpConstants3.ResponeGetInfoInfo.Obj.VipBean vip);

        void cpsPay(EventThirdPay event);

        void cpsRegistAccount(boolean isRegist, long userId);

        void doPay(EventThirdPay event);

        /**
         * Unlike the other requests, this reports its outcome through the supplied
         * ResultCallback<Boolean> rather than a View method; retry is an int count supplied by the
         * caller.
         */
        void endSyncPay(EventThirdPay event, ResultCallback<Boolean> result, int retry);

        void getPayPlatformTypes(EventPopPay event);

        void getGiftProducts(EventPopNeedGift event);

        void giftGiving(EventPopNeedGift event, long productId);
    }

    /**
     * Serializable, so it can be used where java.io serialization is required; its code, data and
     * msg fields are what View.checkUpdateResult receives.
     */
    public static class UpdateAppBeanEx implements Serializable {
        public int code;
        public UpdateInfoBean data;
        public String msg;
    }

    public static class EventLoginResult {
        public String token;
        public long userId;
        /**
         * The false initializer is overwritten by both constructors, so the stored value always
         * comes from the isLogined argument.
         */
        public boolean isLogined = false;
        public boolean isJustRegistLogin;

        public EventLoginResult(boolean isLogined, String Token, long userId, boolean isJustRegistLogin) {
            this.token = Token;
            this.userId = userId;
            this.isLogined = isLogined;
            this.isJustRegistLogin = isJustRegistLogin;
        }

        /**
         * Equivalent to the four-argument form with isJustRegistLogin false.
         */
        public EventLoginResult(boolean isLogined, String Token, long userId) {
            this.token = Token;
            this.userId = userId;
            this.isLogined = isLogined;
            this.isJustRegistLogin = false;
        }
    }

    public static class EventUpdateInfo {
        public HttpConstants3.UserInfoAllBean userInfo;

        public EventUpdateInfo(HttpConstants3.UserInfoAllBean userInfo) {
            this.userInfo = userInfo;
        }
    }

    public static class EventUcropPics {
        public String filePath;

        public EventUcropPics(String filePath) {
            this.filePath = filePath;
        }
    }

    public static class EventMatissePics {
        public List<String> filePath;
        /**
         * A per-instance value copied from the constructor, not a constant, despite its upper-case
         * name.
         */
        public int REQUEST_CODE;

        public EventMatissePics(List<String> filePath, int REQUEST_CODE) {
            this.filePath = filePath;
            this.REQUEST_CODE = REQUEST_CODE;
        }
    }

    /**
     * Holds no fields; receiving an instance is the whole message.
     */
    public static class EventMineEditSuccess {
    }

    public static class EventStartModifySex {
        public long userId;

        public EventStartModifySex(long userId) {
            this.userId = userId;
        }
    }

    public static class EventPopDynamicPublist {
        public String token;
        public String defaultCircle;
        public boolean isJumpToDynamic;

        public EventPopDynamicPublist(String TOKEN, String defaultCircle, boolean isJumpToDynamic) {
            this.token = TOKEN;
            this.defaultCircle = defaultCircle;
            this.isJumpToDynamic = isJumpToDynamic;
        }

        /**
         * One-argument form: defaultCircle becomes the fixed circle name in the string literal and
         * isJumpToDynamic becomes true.
         */
        public EventPopDynamicPublist(String TOKEN) {
            this.token = TOKEN;
            this.defaultCircle = "动态";
            this.isJumpToDynamic = true;
        }
    }

    public static class EventDynamicPublishSuccess {
        public String circleName;

        public EventDynamicPublishSuccess(String circleName) {
            this.circleName = circleName;
        }
    }

    public static class EventUpDynamicPublishNonVipNeedCoin {
        public int nonVipAddDynamicNeedCoin;

        public EventUpDynamicPublishNonVipNeedCoin(int nonVipAddDynamicNeedCoin) {
            this.nonVipAddDynamicNeedCoin = nonVipAddDynamicNeedCoin;
        }
    }

    public static class EventPopLoading {
        public boolean show;

        public EventPopLoading(boolean show) {
            this.show = show;
        }
    }

    public static class EventThirdPay {
        public long productId;
        public int productType;
        public int payPlatformType;
        public float productPrice;
        /**
         * Not set by the constructor; it stays null until assigned after construction.
         */
        public String productOrderId;

        public EventThirdPay(long productId, int productType, int payPlatformType, float productPrice) {
            this.productId = productId;
            this.productType = productType;
            this.payPlatformType = payPlatformType;
            this.productPrice = productPrice;
        }
    }

    public static class EventPopPay {
        public int productType;
        public long productId;
        public float money;
        public float balace;

        /**
         * balace is declared float but taken as long, so the argument is widened to float on
         * assignment; money keeps its float value.
         */
        public EventPopPay(int productType, long productId, float money, long balace) {
            this.productType = productType;
            this.productId = productId;
            this.money = money;
            this.balace = balace;
        }
    }

    public static class EventPayResult {
        public int productType;
        public boolean success;
        public String errMsg;

        public EventPayResult(int productType, boolean success, String errMsg) {
            this.productType = productType;
            this.success = success;
            this.errMsg = errMsg;
        }
    }

    public static class EventPopNeedVip {
        public String tips;

        public EventPopNeedVip(String tips) {
            this.tips = tips;
        }
    }

    public static class EventOnBackPressedSupport {
        public String clsName;

        public EventOnBackPressedSupport(String clsName) {
            this.clsName = clsName;
        }
    }

    public static class EventPopNeedGift {
        public int orgType;
        public long userId;
        public String userUrl;
        public String userNickName;
        public Context context;
        public android.view.View view;

        /**
         * Leaves context and view null; the six-argument form supplies both.
         */
        public EventPopNeedGift(int orgType, String userUrl, String userNickName, long userId) {
            this.orgType = orgType;
            this.userUrl = userUrl;
            this.userNickName = userNickName;
            this.userId = userId;
            this.context = null;
            this.view = null;
        }

        public EventPopNeedGift(int orgType, String userUrl, String userNickName, long userId, Context context, android.view.View view) {
            this.orgType = orgType;
            this.userUrl = userUrl;
            this.userNickName = userNickName;
            this.userId = userId;
            this.context = context;
            this.view = view;
        }
    }

    public static class EventGiftGivingSuccess {
        public int orgType;

        public EventGiftGivingSuccess(int orgType) {
            this.orgType = orgType;
        }
    }

    public static class EventPopMulOptions {
        public int type;
        public List<String> list;
        public String selects;

        public EventPopMulOptions(int type, List<String> list, String selects) {
            this.type = type;
            this.list = list;
            this.selects = selects;
        }
    }

    /**
     * Unlike EventPopMulOptions, which carries a List and a selects string, this carries a Set, so
     * each option appears at most once.
     */
    public static class EventMulOptionsSuccess {
        public int type;
        public Set<String> list;

        public EventMulOptionsSuccess(int type, Set<String> list) {
            this.type = type;
            this.list = list;
        }
    }

    public static class EventUpGetNonVipZoneTimes {
        public int zoomTimes;

        public EventUpGetNonVipZoneTimes(int zoomTimes) {
            this.zoomTimes = zoomTimes;
        }
    }

    public static class EventPopUserOpMore {
        public long userId;
        public long dynamicId;
        public String sessionId;
        public Context context;
        public android.view.View view;

        /**
         * Leaves context and view null; the sessionId, context, view form instead sets userId and
         * dynamicId to 0 and supplies context and view.
         */
        public EventPopUserOpMore(long userId, long dynamicId, String sessionId) {
            this.sessionId = sessionId;
            this.userId = userId;
            this.dynamicId = dynamicId;
            this.context = null;
            this.view = null;
        }

        public EventPopUserOpMore(String sessionId, Context context, android.view.View view) {
            this.sessionId = sessionId;
            this.userId = 0;
            this.dynamicId = 0;
            this.context = context;
            this.view = view;
        }
    }

    public static class EventPopUserZone {
        public String sessionId;

        public EventPopUserZone(String sessionId) {
            this.sessionId = sessionId;
        }
    }

    public static class EventUpRemarkSuccess {
        public String remark;
        public long userId;

        public EventUpRemarkSuccess(String remark, long userId) {
            this.remark = remark;
            this.userId = userId;
        }
    }

    public static class EventUpLikeSuccess {
        public long userId;
        public boolean cancel;

        public EventUpLikeSuccess(long userId, boolean cancel) {
            this.userId = userId;
            this.cancel = cancel;
        }
    }

    public static class EventUpBlackSuccess {
        public long userId;
        public boolean cancel;

        public EventUpBlackSuccess(long userId, boolean cancel) {
            this.userId = userId;
            this.cancel = cancel;
        }
    }

    public static class EventUpDelDynamicSuccess {
        public long dynamicId;

        public EventUpDelDynamicSuccess(long dynamicId) {
            this.dynamicId = dynamicId;
        }
    }
}
