/*
 * Holds the endpoint URLs, request headers and Gson-mapped request and response shapes for one
 * backend. Every endpoint string is built once, when the class loads, by appending a path to the
 * base URL from getBaseUrl. getBaseUrl reads a system property and falls back to a fixed value, so
 * setting that property after the class has loaded leaves the URLs unchanged. getBaseHead builds
 * fresh headers on each call: stored tokens plus a random nonce, a timestamp and a SHA-1 sign over
 * them. Request classes extend BaseRequestsInfo and expose public fields for Gson to write out,
 * while response classes are filled by Gson from JSON, with @SerializedName mapping some keys onto
 * differently named fields.
 */
package com.s.xxsquare.utils;

import com.s.libnet.bean.BaseRequestsInfo;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.base.http.bean.respone.GiftBean;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.annotations.SerializedName;
import app.util.Sha1Utils;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class HttpConstants3 {

    /**
     * Declared above every endpoint field because each of them reads it in its initializer. Static
     * fields initialize in text order, and reading this field by simple name from an earlier
     * declaration does not compile.
     */
    private static String baseUrl = getBaseUrl();

    /**
     * Public and not final, so any caller can change it at run time; nothing in this class reads
     * it.
     */
    public static int TIME_OUT = 3000;

    //登录
    public static String API_MEMBER_LOGINPHONE = baseUrl + "/login/mobile";


    //更新版本
    public static String API_CONFIG_VERSION = baseUrl + "/mobile/app/latestUpdates";


    //轮播图
    public static String API_GET_AD_CONFIG = baseUrl + "/mobile/banner/list";

    //附近
    public static String API_GET_NEARBY_RECOMMEND_LIST = baseUrl + "/mobile/nearby/recommend/user/list?";

    //批量打招呼
    public static String API_ONE_CLICK_TO_SAY_HELLO = baseUrl + "/mobile/privateChat/oneClickToSayHello";

    //查询批量对象是否打过招呼
    public static String API_ONE_CLICK_TO_SAY_HELLO_CHECK = baseUrl + "/mobile/privateChat/oneClickToSayHelloCheck";

    //用户签到
    public static String API_SIGN = baseUrl + "/mobile/user/sign";
    //查询用户签到信息
    public static String API_GET_SIGN_INFO = baseUrl + "/mobile/user/signInfo";


    //个人信息
    public static String API_MEMBER_GETINFO = baseUrl + "/mobile/user/queryUserPersonalCenter";
    //个人作品集列表
    public static String API_ALBUM_LIST = baseUrl + "/mobile/album/list?";
    //上传图片集
    public static String API_UPLOAD_PIC = baseUrl + "/mobile/batchUploadFileTencentCos";
    //保存图片集
    public static String API_BATCH_SAVE_ALBUM = baseUrl + "/mobile/album/batchSave";
    //解锁
    public static String API_UNLOCK = baseUrl + "/mobile/privateChat/unlock";


    //消息列表
    public static String API_MSG_NOTIFYLIST= baseUrl+ "/mobile/msg/notifyList";
    /**
     * Like every endpoint here, a plain string fixed at class load; the fields are not final, so
     * code elsewhere could reassign one.
     */
    public static String API_RECORD_MSG= baseUrl+ "/mobile/msg/recordMsg";

    /**
     * Its path starts with /api/ rather than the /mobile/ prefix most endpoints use, but it is
     * joined to the same baseUrl.
     */
    public static String API_MEMBER_REGPHONE = baseUrl + "/api/member/regPhone";

    /**
     * Ends with "?", so the caller appends query parameters straight onto it; the nearby-recommend
     * and album list URLs above end the same way.
     */
    public static String API_MEMBER_HEARTBEAT = baseUrl + "/mobile/user/pushUserOnline?";

    //获取礼物列表
    public static String API_GET_GIFT = baseUrl + "/mobile/gift/query";

    //赠送礼物
    public static String API_SEND_GIFT = baseUrl + "/mobile/gift/give";

    //拉黑
    public static String API_MEMBER_BLACK = baseUrl + "/mobile/blacklist/operation";

    //设置备注
    public static String API_MEMBER_SETUSERREMARK = baseUrl + "/mobile/remark/operation";

    /**
     * Returns a new mutable HashMap on every call, so callers may add to it. It must be fetched
     * again for each request because the nonce and timestamp change each time. The two token
     * headers come from the default SPUtils store under the keys accessToken and refreshToken. If
     * signing throws, the exception is swallowed and the map holds only Content-Type and the two
     * tokens.
     */
    public static Map<String, String> getBaseHead() {
        Map<String, String> head = new HashMap<>();
        head.put("Content-Type", "application/json");
        head.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        head.put("refreshToken", SPUtils.getInstance().getString("refreshToken"));
        //计算签名
        try {
            SecureRandom r = new SecureRandom();
            // The bound is exclusive, so the nonce lies in 0 to 999998. It is not zero-padded, so
            // a draw of 42 is both sent and signed as "42".
            int noceValue = r.nextInt(999999);
            // Milliseconds since the epoch, read once so the header and the signed value are the
            // same number.
            long timestamp = System.currentTimeMillis();
            // The signature is computed before any of the four headers is added. If Sha1Utils.sha1Concat throws,
            // none of nonce, appid, timestamp or sign are present, rather than only some of them.
            String requestCode = Sha1Utils.sha1Concat("YOUR_APP_ID", "" + noceValue, "" + timestamp);
            // The header values are the exact strings passed to Sha1Utils.sha1Concat, so the sign matches the
            // nonce and timestamp that go out with it.
            head.put("nonce", "" + noceValue);//随机数
            // Must stay identical to the appid string passed to Sha1Utils.sha1Concat two lines above.
            head.put("appid", "YOUR_APP_ID");//appid
            head.put("timestamp", "" + timestamp);//当前毫秒值
            head.put("sign", "" + requestCode);//签名
        } catch (Exception e) {
        }
        return head;
    }

    /**
     * Carries an existing access token, a channel sign and a login type, added to whatever
     * BaseRequestsInfo serializes.
     */
    public static class RequestLoginQuickInfo extends BaseRequestsInfo {
        public String accessToken;
        public String channelSign;
        public String loginType;//登陆类型
    }

    /**
     * Gson writes fields under their Java names, so wx_openid and qq_openid go out with
     * underscores while the others are camel case.
     */
    public static class RequestLoginPhoneInfo extends BaseRequestsInfo {
        public String mobile;//手机号
        public String password;//密码
        public String loginType;//登陆类型
        public String wx_openid;
        public String qq_openid;
    }

    /**
     * Its accessToken and refreshToken fields share the names of the SPUtils keys that getBaseHead
     * reads for its token headers.
     */
    public static class ResponeLoginPhoneInfo {

        public String accessToken;
        public String refreshToken;
        public ImInfo imInfo;
        public UserInfoBean userInfo;

        public static class UserInfoBean {
            public String mobile;//手机号
            public int sex;//性别
            public String introduce;//个人介绍
            public String stature;//身高
            public String birth;//生日
            /**
             * Only the JSON key area fills areaCode, and a key named areaCode would be ignored;
             * city and province below work the same way.
             */
            @SerializedName("area")
            public long areaCode;//区县id
            @SerializedName("city")
            public long cityCode;//市id
            @SerializedName("province")
            public long provinceCode;//省id
            public String headUrl;//头像
            public long id;//用户id
            public String profession;//职业
            public String relationship;//感情状态
            public String hobby;//兴趣爱好
            public String weight;//体重
            public String username;//昵称
            public int commendNum;//点赞数
            public int treadNum;//不喜欢数
            public int channelState;//通道状态
            public int infoStatus;//是否填写信息
            public String invitationCode;//邀请码
            public String provinceName;
            public String cityName;
            public String areaName;
            public String makeFriendsPurpose;//征婚目的
            public String emotionStatus;//情感经历
        }

        /**
         * One of three nested ImInfo classes with the same three fields; the others are in
         * ResponeUnlockInfo and UserInfoAllBean. They are distinct types, so an object of one
         * cannot be assigned to another, and a field change must be repeated in each.
         */
        public static class ImInfo {
            public String accid;//网易云accid
            public String neteaseToken;//网易云token
            public long userId;
        }
    }


    /**
     * Adds no fields, so its JSON holds only what BaseRequestsInfo contributes; RequestGiftInfo
     * and RequestHeartbeatInfo are the same.
     */
    public static class RequestGetInfoInfo extends BaseRequestsInfo {

    }


    /**
     * isSnapchat is an int flag here, whereas AlbumBean reports isSnapchat as a boolean.
     */
    public static class RequestBatchSaveAlbumInfo extends BaseRequestsInfo {
        public List<String> urls;
        public int isSnapchat;
    }

    public static class RequestGetSignInfo extends BaseRequestsInfo {
        public String channelKey;

    }
    /**
     * Has the same single field as RequestOneClickToSayHello below. Per the endpoint constants,
     * this one asks whether the listed users were already greeted, and the other greets them.
     */
    public static class RequestOneClickToSayHelloCheck extends BaseRequestsInfo {
        public List<Long> toUserIds;//招呼的人id
    }
    public static class RequestOneClickToSayHello extends BaseRequestsInfo {
        public List<Long> toUserIds;//招呼的人id
    }
    public static class RequestRecordMsgInfo extends BaseRequestsInfo {
        public long toUserId;//查询的用户id
    }
    /**
     * toUserId, coinUnlock, productId and os are primitives, so Gson always writes them, sending 0
     * for any the caller never set.
     */
    public static class RequestUnlockInfo extends BaseRequestsInfo {
        public long toUserId;//查询的用户id
        public int coinUnlock;//金币解锁
        public String formAccount;//发起者account
        public int productId;//产品Id
        public int os;//操作系统
    }
    /**
     * endDate stays a string; Gson does no date parsing for it.
     */
    public static class ResponeUnlockInfo {
        public String endDate;
        public ImInfo imInfo;
        public static class ImInfo{
            public String accid;//网易云accid
            public String neteaseToken;//网易云token
            public long userId;
        }
    }

    /**
     * dataList is private with only a getter. Gson fills it through reflection from the JSON key
     * dataList, not data.
     */
    public static class ResponeMsgNotifyListInfo {
        private List<DataDTO> dataList;

        public List<DataDTO> getDataList() {
            return dataList;
        }

        /**
         * msgTitle and msgCoin have no accessors but are public; setters exist only for type,
         * unreadNum, latestTime and latestNews.
         */
        public static class DataDTO {
            public int type;//消息类型
            public int unreadNum;
            public String msgTitle;
            public String msgCoin;
            public String latestTime;
            public String latestNews;

            public String getLatestNews() {
                return latestNews;
            }

            public String getLatestTime() {
                return latestTime;
            }

            public int getUnreadNum() {
                return unreadNum;
            }

            public void setLatestNews(String latestNews) {
                this.latestNews = latestNews;
            }

            public void setLatestTime(String latestTime) {
                this.latestTime = latestTime;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUnreadNum(int unreadNum) {
                this.unreadNum = unreadNum;
            }
        }
    }
    /**
     * Carries the same item fields as ResponeMsgNotifyListInfo, but inside a code, msg and success
     * envelope, with the list under the JSON key data rather than dataList.
     */
    public static class ResponeMsgNotifyListInfotest {

        private int code;
        private String msg;
        private boolean success;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            public int type;//消息类型
            public int unreadNum;
            public String msgTitle;
            public String msgCoin;
            public String latestTime;
            public String latestNews;

            public String getLatestNews() {
                return latestNews;
            }

            public String getLatestTime() {
                return latestTime;
            }

            public int getUnreadNum() {
                return unreadNum;
            }

            public void setLatestNews(String latestNews) {
                this.latestNews = latestNews;
            }

            public void setLatestTime(String latestTime) {
                this.latestTime = latestTime;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUnreadNum(int unreadNum) {
                this.unreadNum = unreadNum;
            }
        }
    }

    /**
     * Uses a status, desc and responseObj envelope, unlike the code, msg and success envelope of
     * ResponeGiftInfo.
     */
    public static class ResponeGetInfoInfo {

        public String desc;
        public int status;
        public Obj responseObj;
        public static class Obj {
            public InfoBean info;
            public VipBean vip;
            public AuthenticationBean authentication;
            public NeteaseAccountBean neteaseAccount;
            public AppCfg appCfg;
            /**
             * Items use the top-level AlbumBean, whose flags are booleans.
             */
            public List<AlbumBean> album;
            public List<News> news;
            public static class News {
                public String url;
                public int type;//类型
            }
            public static class AppCfg {
                public String customerServiceLink;
            }

            public static class NeteaseAccountBean {
                public String accid;//网易云accid
                public String token;//网易云token
            }

            public static class AuthenticationBean {
                public String phone;//手机号
                public int status;//认证状态
            }

            public static class VipBean {
                public boolean isVip;//是不是vip
                public String vipCloseTime;//到期时间
                public int vipLevel;
                public int remainingTime;//剩余时间
            }
            public static class InfoBean {
                public String headImg;
                public long userId;
                public String frameUrl;//"头像框url"
                public float height;//"身高"
                public float weight;//"体重"
                public int privacyLevel;//"隐私等级"
                public String wechat;//"微信号"
                public int wechatStatus;//"微信申请状态"
                public boolean isUseFrame;//"是否使用头像框"
                public long albumUnlockCoin;//"作品集解锁价格"
                public String nick;//"昵称"
                public int sex;//"性别"
                public String birthday;//"生日"
                /**
                 * Region fields are strings here, while the login response's UserInfoBean carries
                 * them as long codes.
                 */
                public String province;//"省份id"
                public String cities;//"城市id"
                public String district;//"区县"
                public String relationship;//"感情状态"
                public String occupation;//"职业"
                public String desc;//"个人介绍"
                public String partners;//"对象"
                public String hobbies;//"爱好"
                public boolean acceptVoice;//"是否接受语音聊天"
                public boolean acceptVideo;//"是否接受视频聊天"
                public String circleId;
            }
        }
    }

    /**
     * Used by ResponeGetInfoInfo.Obj.album. Its flag fields are booleans, unlike the int flags in
     * AlbumListItemBean.
     */
    public static class AlbumBean {
        public boolean isDestroyed;
        public boolean isRedPack;
        public boolean isSelf;
        public boolean isSnapchat;
        public long photoId;
        public int readTime;
        public long redPackCoin;
        public int type;
        public String url;
    }

    public static class RequestGiftInfo extends BaseRequestsInfo {

    }

    /**
     * Gson fills the private fields by reflection; the payload type GiftBean comes from the
     * base.http response package.
     */
    public static class ResponeGiftInfo {

        private int code;//响应代码
        private String msg;//响应消息
        private boolean success;//是否成功
        private GiftBean data;

        public GiftBean getData() {
            return data;
        }

        public void setData(GiftBean data) {
            this.data = data;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    /**
     * toUserId and giftId are primitives, so Gson always writes them, sending 0 if the caller
     * never set them.
     */
    public static class RequestSendGiftInfo extends BaseRequestsInfo {
        public long toUserId;
        public int giftId;
    }


    /**
     * Also called once by the baseUrl initializer. A later call returns the property's current
     * value, but the endpoint strings keep the value read at class load.
     */
    public static String getBaseUrl() {
        return System.getProperty("xxsquare.baseUrl3", "https://api.service.example");
    }

    private static String getSmallUrl(String baseUrl) {
        try {
            String fileName = baseUrl.substring(baseUrl.lastIndexOf("/") + 1, baseUrl.length());
            baseUrl = baseUrl.substring(0, baseUrl.lastIndexOf("/") + 1) + "small/" + fileName;
        } catch (Exception e) {
        }
        return baseUrl;
    }

    /**
     * Implements Serializable, as does every nested type it holds. Java serialization throws
     * NotSerializableException on reaching a field whose class does not implement it.
     */
    public static class UserInfoAllBean implements Serializable {


        public int infoStatus;
        public int unreadNum;//消息提醒个数
        public long id;//当前用户id
        public String username;
        public String headUrl;//头像
        public String bgImg;//背景图
        public int sex;//性别
        public String introduce;//个人介绍
        public int channelState;//通道状态
        public int commendNum;//赞成数
        public String birth;//出生日期
        public long area;//区县
        @SerializedName("city")
        public long cityCode;//市
        @SerializedName("province")
        public long provinceCode;//省
        public String areaName;//区县名称
        public String cityName;//市名称
        public String provinceName;//省名称
        public String profession;//职业
        public String relationship;//感情状态
        public String stature;//身高
        public String hobby;//兴趣爱好
        public String makeFriendsPurpose;//征婚目的
        public String emotionStatus;//情感经历
        public UserVip userVip;
        public int dynamicNum;//动态数
        public int ilikeNum;//ta的赞数
        public int treadNum;//不喜欢数
        public UserWalletInfoDTO userWalletInfoDTO;//用户钱包
        public AlbumPageInfoDTOBean albumPageInfoDTO;//作品集
        public UserAuthenticationInfo userAuthenticationInfo;
        public ImInfo imInfo;
        public String weight;//体重
        public String mobile;//手机号
        public String wechat;//微信号
        public String invitationCode;
        public static class ImInfo implements Serializable{
            public String accid;//网易云accid
            public String neteaseToken;//网易云token
            public long userId;
        }
        public static class UserVip implements Serializable{
            public int vipLevel;//VIP等级
            public String expireDate;// 到期时间
            public int vipState;// vip状态
        }

        public static class UserWalletInfoDTO implements Serializable {

            public double withdrawalAmount;//提现余额
            public int coin;//金币
            public int integral;//普通积分
        }
        public static class AlbumPageInfoDTOBean implements Serializable {

            public int total;//相册总数
            public UserAlbumConfig userAlbumConfig;
            public List<AlbumListItemBean> list;

            public static class UserAlbumConfig implements Serializable {

                public int albumLookType; // 作品集查看方式
                public int redPackCoin; //红包金额
            }

            public static class AlbumListItemBean implements Serializable {

                public int albumType;//类型
                public int burnState;//阅后即焚状态
                public int isSelf;// 是否本人作品集
                public int isSnapchat;// 阅后即焚
                public long id;
                public String imgUrl;//视频或图片
                public String vagueImgUrl;// 模糊图封面
                public long userId;//用户Id
            }
        }

        public static class UserAuthenticationInfo implements Serializable {

            public int goddessState;//女神认证
            public int oneselfState;//本人认证
        }

    }

    /**
     * Uses the status and desc envelope, with token and userId sitting beside it rather than
     * inside a nested object.
     */
    public static class ResponeRegPhoneInfo {
        public int status;
        public String desc;
        public String token;
        public long userId;

    }

    public static class RequestRegPhoneInfo extends BaseRequestsInfo {
        public String invitationCode;
        public String phone;
        public String msgcode;
        public String pwd;
        public String qq_openid;
        public String wx_openid;
    }

    public static class RequestHeartbeatInfo extends BaseRequestsInfo{

    }
    public static class ResponeHeartbeatInfo {
        public int status;
        public String desc;
    }
    /**
     * 拉黑
     */
    public static class RequestMemberBlackInfo extends BaseRequestsInfo {
        /**
         * Both are primitives, so Gson always writes them, with 0 when unset.
         */
        public long toUid;// 对应用户ID
        public int blackListState;// 黑名单状态
    }
    /**
     * 拉黑
     */
    public static class ResponeMemberBlackInfo extends BaseResponesInfo {

    }


    /**
     * 设置备注
     */
    public static class RequestMemberSetUserRemarkInfo extends BaseRequestsInfo {
        public long toUserId;//对应用户ID
        public String remark;//备注名称


    }

    /**
     * 设置备注
     */
    public static class ResponeMemberSetUserRemarkInfo  {
        /**
         * This class does not extend BaseResponesInfo as ResponeMemberBlackInfo does; it declares
         * its own status and desc.
         */
        public int status;
        public String desc;

    }
}
