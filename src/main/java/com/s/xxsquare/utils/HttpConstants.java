/*
 * Holds the app's HTTP endpoint addresses and the JSON request and response shapes exchanged with
 * them. At class load, baseUrl is read once from the xxsquare.baseUrl system property, or its
 * default, and prefixed to every API and page path, so the property must be set before anything
 * first touches this class. Alongside the URLs sit Request…Info classes that extend
 * BaseRequestsInfo and Respone…Info classes whose public fields Gson fills by name, most of them
 * as status, desc and a responseObj payload. DynamicData.imgs(), DynamicData.smallImgs() and
 * ResponeMemberZoneInfo.Obj.News.smallUrl() turn stored url strings into lists, and into their
 * small/ variants through the private getSmallUrl helper.
 */
package com.s.xxsquare.utils;

import com.s.libnet.bean.BaseRequestsInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HttpConstants {
    /**
     * Must stay the first static field. Static initializers run in textual order, so a URL
     * constant placed above this line would concatenate a still-null baseUrl and come out as
     * "null/api/...".
     */
    private static String baseUrl = getBaseUrl();
    /**
     * Public and non-final like every other constant here, so any code can reassign it at runtime;
     * 3000 is only the value set at class load.
     */
    public static int TIME_OUT = 3000;
    /**
     * Each URL is built once, by concatenation, while the class initializes. If the base is B,
     * this field holds B followed by /api/Config/Preset. Later changes to the system property do
     * not rebuild it.
     */
    public static String API_CONFIG_PRESET = baseUrl + "/api/Config/Preset";
    public static String API_MEMBER_GETPHONECODE = baseUrl + "/api/member/getPhoneCode";
    public static String API_MEMBER_REGPHONE = baseUrl + "/api/member/regPhone";
    /**
     * Public mutable flag that is false at class load; no code in this class ever writes it.
     */
    public static boolean isOpenQQ = false;
    public static String API_MEMBER_LOGINQQ = baseUrl + "/api/member/loginQQ";
    /**
     * Public mutable flag that is false at class load, like isOpenQQ; no code in this class ever
     * writes it.
     */
    public static boolean isOpenWX = false;
    public static String API_MEMBER_LOGINWX = baseUrl + "/api/member/loginWechat";
    /**
     * The class RequestLoginOnKeyInfo, which has a matching name, carries accessToken and
     * YiDunToken.
     */
    public static String API_MEMBER_ONEKEY = baseUrl + "/api/member/yidunOneClick";
    public static String API_MEMBER_GETREGCONFIG = baseUrl + "/api/member/getRegConfig";
    public static String API_MEMBER_SETINFO = baseUrl + "/api/member/setInfo";
    /**
     * This path and the API_MEMBER_GETINFO path do not start with /api, unlike most paths here.
     * The leading segment is part of the string that is sent, so it must be kept exactly as
     * written.
     */
    public static String API_MEMBER_LOGINPHONE = baseUrl + "/login/mobile";
    public static String API_MEMBER_FORGETPWD = baseUrl + "/api/member/forgetPwd";
    public static String API_MEMBER_MODIFYPWD = baseUrl + "/api/member/modifyPwd";
    public static String API_MEMBER_MODIFYPHNOE = baseUrl + "/api/member/modifyPhone";
    /**
     * The path is written out in full; the endpoint name and the constant name are not derived
     * from each other.
     */
    public static String API_MEMBER_GETINFO = baseUrl + "/mobile/user/queryUserPersonalCenter";
    public static String API_MEMBER_COMPLAINT = baseUrl + "/api/member/complaint";
    /**
     * Path casing varies between constants (Member against member, Config against config). Each
     * string is sent exactly as written, so changing a letter's case changes the request URL.
     */
    public static String API_MEMBER_HEARTBEAT = baseUrl + "/api/Member/Heartbeat";
    public static String API_ALBUM_UPLOADALBUM = baseUrl + "/api/Album/uploadAlbum";
    public static String API_ALBUM_SETALBUMPRIVACY = baseUrl + "/api/Album/setAlbumPrivacy";
    public static String API_ALBUM_DELPHOTO = baseUrl + "/api/Album/delPhoto";
    public static String API_ALBUM_SETPHOTOPRIVACY = baseUrl + "/api/Album/setPhotoPrivacy";
    public static String API_ALBUM_GETPHOTOINFO = baseUrl + "/api/Album/GetPhotoInfo";
    public static String API_ALBUM_PAYUNLOCKALBUM = baseUrl + "/api/Album/PayUnlockAlbum";
    public static String API_ALBUM_APPLYUNLOCKALBUM = baseUrl + "/api/Album/ApplyUnlockAlbum";
    public static String API_ALBUM_AUDITUNLOCKAPPLY = baseUrl + "/api/Album/AuditUnlockApply";
    public static String API_DYNAMIC_INDEX = baseUrl + "/api/dynamic/index";
    public static String API_DYNAMIC_LIST = baseUrl + "/api/dynamic/list";
    public static String API_DYNAMIC_DETAIL = baseUrl + "/api/dynamic/Detail";
    public static String API_COMMENT_GETLIST = baseUrl + "/api/comment/getList";
    public static String API_COMMENT_CHANGEOPENSTATUS = baseUrl + "/api/comment/changeOpenStatus";
    public static String API_MEMBER_REPORT = baseUrl + "/api/member/report";
    public static String API_MEMBER_BLACK = baseUrl + "/api/member/black";
    public static String API_MEMBER_UNBLACK = baseUrl + "/api/member/unBlack";
    public static String API_MEMBER_SETUSERREMARK = baseUrl + "/api/member/SetUserRemark";
    public static String API_MEMBER_GETUSERRELATIONS = baseUrl + "/api/Member/GetUserRelations";
    public static String API_MEMBER_GETVIPALBUMUNLOCKNUM = baseUrl + "/api/Member/GetVIPAlbumUnlockNum";
    public static String API_DYNAMIC_UP = baseUrl + "/api/dynamic/up";
    public static String API_DYNAMIC_UNUP = baseUrl + "/api/dynamic/unUp";
    public static String API_COMMENT_ADDCOMMENT = baseUrl + "/api/comment/addcomment";
    public static String API_COMMENT_UPCOMMENT = baseUrl + "/api/comment/up";
    public static String API_DYNAMIC_ADDDYNAMIC = baseUrl + "/api/dynamic/adddynamic";
    public static String API_DYNAMIC_DELDYNAMIC = baseUrl + "/api/dynamic/deldynamic";
    public static String API_MEMBER_NEARBY = baseUrl + "/api/member/nearby";
    public static String API_MEMBER_LIKE_MEMBERS = baseUrl + "/api/Member/likeMembers";
    public static String API_MEMBER_LIKE_ME_MEMBERS = baseUrl + "/api/Member/likeMeMembers";
    public static String API_MEMBER_VISITED_MEMBERS = baseUrl + "/api/Member/visitedMembers";
    public static String API_MEMBER_GET_BLACK_LIST = baseUrl + "/api/Member/getBlackList";
    public static String API_MEMBER_GET_NON_VIP_ZONE_TIMES = baseUrl + "/api/member/GetNonVipZoneTimes";
    public static String API_MEMBER_SETGPS = baseUrl + "/api/member/setGPS";
    public static String API_MEMBER_ZONE = baseUrl + "/api/member/zone";
    public static String API_MEMBER_LIKE = baseUrl + "/api/member/like";
    public static String API_MEMBER_UNLIKE = baseUrl + "/api/member/unlike";
    public static String API_MEMBER_UPZONE = baseUrl + "/api/member/upZoon";
    public static String API_MEMBER_DOWNZONE = baseUrl + "/api/member/downZoon";
    public static String API_GIFT_GIFTPRODUCTS = baseUrl + "/api/Gift/GiftProducts";
    public static String API_GIFT_GIVING = baseUrl + "/api/Gift/Giving";
    public static String API_MEMBER_wallet = baseUrl + "/api/Member/wallet";
    public static String API_MEMBER_PRIVATECHAT = baseUrl + "/api/Member/PrivateChat";
    public static String API_MEMBER_WITH_RAW = baseUrl + "/api/Member/withdraw";
    public static String API_MEMBER_WITH_RAWRECORD = baseUrl + "/api/Member/withdrawRecord";
    public static String API_MEMBER_BANKLIST = baseUrl + "/api/Member/bankList";
    public static String API_MEMBER_BINDBANK = baseUrl + "/api/Member/bindBank";
    public static String API_MEMBER_UNBINDBANK = baseUrl + "/api/Member/unbindBank";
    public static String API_ORDER_GETVIPPRODUCTS = baseUrl + "/api/Order/getVipProducts";
    public static String API_ORDER_CHARGEPRODUCTS = baseUrl + "/api/Order/getChargeProducts";
    public static String API_ORDER_GETCHANNELPRODUCTS = baseUrl + "/api/Order/getChannelProducts";
    public static String API_ORDER_DOPAY = baseUrl + "/api/Order/doPay";
    public static String API_ORDER_PAYPLATFORMTYPES = baseUrl + "/api/Order/PayPlatformTypes";
    public static String API_MSG_CHAT = baseUrl + "/api/msg/chat";
    public static String API_CHANNEL_LIST = baseUrl + "/api/Channel/List";
    public static String API_CONFIG_GETCOSTOKEN = baseUrl + "/api/Config/GetCosToken";
    public static String API_MEMBER_FACEDETECT = baseUrl + "/api/Member/FaceDetect";
    public static String API_MEMBER_FACECONTTRAST = baseUrl + "/api/Member/FaceContrast";
    public static String API_MEMBER_BLOCKCONTRACTS = baseUrl + "/api/Member/BlockContacts";
    public static String API_IM_GETACOUNT = baseUrl + "/api/IM/GetAccount";
    public static String API_MSG_INDEX = baseUrl + "/api/Msg/Index";
    public static String API_MSG_List = baseUrl + "/api/Msg/List";
    public static String API_MSG_READMSG = baseUrl + "/api/Msg/ReadMsg";
    public static String API_MSG_READTOPMSG = baseUrl + "/api/Msg/ReadTopMsg";
    public static String API_MEMBER_GETCONFIG = baseUrl + "/api/Member/getConfigInfo";
    public static String API_MEMBER_SETMESSAGECONFIG = baseUrl + "/api/Member/setMessageConfig";
    public static String API_MEMBER_SETPERSONALCONFIG = baseUrl + "/api/Member/setPersonalConfig";
    public static String API_MEMBER_SETPRIVATECONFIG = baseUrl + "/api/Member/setPrivateConfig";
    public static String API_MEMBER_GETAUTOPRIVATECHATUSER = baseUrl + "/api/Member/GetAutoPrivateChatUser";
    public static String API_MEMBER_ADDAUTOPRIVATECHATRECORD = baseUrl + "/api/Member/AddAutoPrivateChatRecord";
    public static String API_CONFIG_GETADS = baseUrl + "/api/Config/getAds";
    public static String API_CONFIG_VERSION = baseUrl + "/api/config/version";
    /**
     * Page addresses share baseUrl as well, so they follow the same system property. Two of them
     * end in .html and the others are extensionless paths.
     */
    public static String HTML_STATIC_PLATFORM_URL = baseUrl +  "/html/static/usingstandard.html";
    public static String HTML_STATIC_USER_URL = baseUrl +  "/member/userAgreement/mobileServiceAgreement";
    public static String HTML_STATIC_GOV_URL = baseUrl +  "/member/userAgreement/userPrivacy";
    public static String HTML_STATIC_PAY_URL = baseUrl +  "/html/static/privacypolicy.html";
    public static String HTML_STATIC_INVITATION_URL = baseUrl +  "/h5/Invitation";

    // Inserts "small/" before the last path segment of the url
    private static String getSmallUrl(String url) {
        // The try only matters for a null url. In that case lastIndexOf throws, and the catch
        // returns the null url unchanged, so callers get null back instead of an exception.
        try {
            // With no slash, index is -1, so the prefix substring is empty and the result is
            // small/ followed by the whole input. When the url ends in a slash, end is empty and
            // small/ is simply appended.
            int index = url.lastIndexOf("/");
            String end = url.substring(index+1, url.length());
            // Example: for a/b/c.jpg the last slash is at index 3, so the prefix is a/b/, end is
            // c.jpg, and the result is a/b/small/c.jpg.
            return url.substring(0, index+1) + "small/" + end;
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * Package-private, so code elsewhere in the package can read the configured base too. With a
     * default supplied, System.getProperty returns that default when the property is unset, so the
     * result is not null here. A later call reads the property again but does not rebuild any of
     * the URL fields.
     */
    static String getBaseUrl() {
        return System.getProperty("xxsquare.baseUrl", "http://203.0.113.10:8080");
    }

    /**
     * Declares no fields, so it serializes only what it inherits from BaseRequestsInfo.
     * EmptyRequestInfo and the other bodiless request classes have the same shape but are separate
     * types.
     */
    public static class RequestPresetInfo extends BaseRequestsInfo {

    }

    /**
     * Gson writes field names as JSON keys. type is a primitive int, so it is always sent, as 0
     * when the caller leaves it unset.
     */
    public static class RequestGetPhoneCodeInfo extends BaseRequestsInfo {
        public String phone;
        public int type;
    }
    /**
     * status and desc make up the whole reply. This two-field shape recurs in many response
     * classes below, and none of those classes keeps a payload; Gson skips any JSON key that has
     * no matching field.
     */
    public static class ResponeGetPhoneCodeInfo {
        public int status;
        public String desc;
    }
    /**
     * Gson leaves a primitive at 0 or false and an object at null when its key is absent. Check
     * responseObj for null before reading inviteCodeRegGiftVipDay.
     */
    public static class ResponePresetInfo {
        public int status;
        public String desc;
        public ResponseObj responseObj;
        /**
         * Static nested, so it can be created without an enclosing ResponePresetInfo instance; the
         * same holds for every nested type in this file.
         */
        public static class ResponseObj {
            public int inviteCodeRegGiftVipDay;
        }
    }

    /**
     * The field names become the JSON keys exactly, including the underscore forms wx_openid and
     * qq_openid, so renaming a field changes what is sent. A null string is omitted under Gson's
     * default settings.
     */
    public static class RequestRegPhoneInfo extends BaseRequestsInfo {
        public String phone;
        public String msgcode;
        public String pwd;
        public String invitationCode;
        public String wx_openid;
        public String qq_openid;
    }
    /**
     * userId is a long here, as it is in most classes of this file. ResponeMsgIndexInfo's
     * ApplyInfo is an exception and types userId as int.
     */
    public static class ResponeRegPhoneInfo {
        public int status;
        public String desc;
        public String token;
        public long userId;
    }
    public static class RequestLoginQQInfo extends BaseRequestsInfo {
        public String qq_openid;
    }
    /**
     * Same four fields as ResponeRegPhoneInfo and ResponeLoginWXInfo. They are still distinct
     * types, so a value of one cannot be assigned to another.
     */
    public static class ResponeLoginQQInfo {
        public int status;
        public String desc;
        public String token;
        public long userId;
    }
    public static class RequestLoginWXInfo extends BaseRequestsInfo {
        public String wx_openid;
    }
    public static class ResponeLoginWXInfo {
        public int status;
        public String desc;
        public String token;
        public long userId;
    }

    /**
     * YiDunToken begins with a capital letter, and that exact spelling is the key that is written
     * out.
     */
    public static class RequestLoginOnKeyInfo extends BaseRequestsInfo {
        public String accessToken;
        public String YiDunToken;
    }
    public static class ResponeLoginOnekeyInfo {
        public int status;
        public String desc;
        public String token;
        public long userId;
    }

    public static class RequestGetRegConfigInfo extends BaseRequestsInfo {

    }
    /**
     * Its payload sits in a nested Obj, as in many responses below. When the key is missing,
     * responseObj stays null.
     */
    public static class ResponeGetRegConfigInfo {
        public int status;
        public String desc;
        public Obj responseObj;

        public static class Obj {
            /**
             * These four option sets each arrive as one string. This class does not split them;
             * any parsing happens wherever the value is read.
             */
            public String relationships;
            public String occupations;
            public String partners;
            public String hobbies;
            public List<Circle> circles;

            /**
             * Circle ids are long here and in RequestDynamicIndexInfo and
             * RequestDynamicAddDynamicInfo. RequestSetInfoInfo and InfoBean type circleId as
             * String, so the value must be converted when it moves between them.
             */
            public static class Circle {
                public long id;
                public String circleName;
            }
        }
    }

    /**
     * Carries the same fields as ResponeGetInfoInfo.Obj.InfoBean, with two differences: the image
     * key is headImgUrl here but headImg there, and InfoBean also has userId, privacyLevel,
     * frameUrl, isUseFrame and albumUnlockCoin. height and weight are floats in both.
     */
    public static class RequestSetInfoInfo extends BaseRequestsInfo {
        public String headImgUrl;
        public String nick;
        public String birthday;
        public int sex;
        public float height;
        public float weight;
        public String occupation;
        public String relationship;
        public String cities;
        public String province;
        public String district;
        public String partners;
        public String hobbies;
        public String desc;
        /**
         * Booleans are always written, as false when unset. Filling this request from InfoBean
         * first keeps the current values instead of clearing them.
         */
        public boolean acceptVoice;
        public boolean acceptVideo;
        public String wechat;
        public int wechatStatus;
        public String circleId;
    }

    public static class ResponeSetInfoInfo {
        public int status;
        public String desc;
        public Obj responseObj;
        /**
         * welcome and givingVipDay are null and 0 when the reply leaves them out.
         */
        public static class Obj {
            public String welcome;
            public int givingVipDay;
        }
    }

    /**
     * Sends mobile and password as keys. The other account requests use phone and pwd, and each
     * class writes only its own field names.
     */
    public static class RequestLoginPhoneInfo extends BaseRequestsInfo {
        public String loginType;
        public String mobile;
        public String password;
        public String qq_openid;
        public String wx_openid;
    }
    /**
     * Unlike most responses, it has no status, desc or responseObj; the tokens and userInfo sit at
     * the top level of the reply.
     */
    public static class ResponeLoginPhoneInfo {
        public UserInfoBean userInfo;
        public String accessToken;
        public String refreshToken;
        public static class UserInfoBean {
            public long id;
            public String username;
            public String headUrl;
            public int sex;
            public String introduce;
            public String birth;
            /**
             * The JSON key city is read into this int, and the text name arrives separately in
             * cityName. A non-numeric value under city makes Gson's int parsing fail. province and
             * area work the same way below.
             */
            @SerializedName("city")
            public int cityCode;
            @SerializedName("province")
            public int provinceCode;
            @SerializedName("area")
            public int areaCode;
            public String mobile;
            /**
             * Height and weight are strings here (stature and weight), floats in InfoBean, and
             * strings in ResponeMemberZoneInfo.Obj.Info. Any conversion between them is left to
             * the code that reads them.
             */
            public String stature;
            public String weight;
            public String hobby;
            public String relationship;
            public String makeFriendsPurpose;
            public String emotionStatus;
            public String profession;
            public int treadNum;
            public int commendNum;
            public int infoStatus;
            public String invitationCode;
            public String cityName;
            public String provinceName;
            public String areaName;
        }
    }

    public static class RequestForgetPwdInfo extends BaseRequestsInfo {
        public String phone;
        public String pwd;
        /**
         * The key is msgcode in lower case, as in RequestRegPhoneInfo.
         */
        public String msgcode;
    }
    public static class ResponeForgetPwdInfo {
        public int status;
        public String desc;
    }

    public static class RequestModifyPwdInfo extends BaseRequestsInfo {
        public String pwd;
        /**
         * The current password goes in pwd and the replacement in newPwd, as two separate keys.
         */
        public String newPwd;
    }
    public static class ResponeModifyPwdInfo {
        public int status;
        public String desc;
    }

    public static class RequestModifyPhoneInfo extends BaseRequestsInfo {
        public String phone;
        /**
         * The key is msgCode with a capital C, whereas the registration and forgotten-password
         * requests send msgcode. Each one is written exactly as it is named.
         */
        public String msgCode;
    }
    public static class ResponeModifyPhoneInfo {
        public int status;
        public String desc;
    }

    public static class RequestGetInfoInfo extends BaseRequestsInfo {
    }

    /**
     * Shared by ResponeGetInfoInfo.Obj.album and ResponeMemberZoneInfo.Obj.album, so changing a
     * field here changes what both responses parse.
     */
    public static class AlbumBean {
        public long photoId;
        public String url;
        public int type;
        public boolean isSelf;
        /**
         * Boolean fields keep their is prefix in JSON. Gson reads the key isRedPack, not redPack,
         * and the same goes for isSelf, isSnapchat and isDestroyed.
         */
        public boolean isRedPack;
        /**
         * Coin amounts are long in this class, as they are in RequestSetPhotoPrivacyInfo and
         * InfoBean.albumUnlockCoin.
         */
        public long redPackCoin;
        public boolean isSnapchat;
        public boolean isDestroyed;
        public int readTime;
    }

    /**
     * Nests several beans under one Obj. Any of them can be null when its key is absent, and the
     * two lists can be null rather than empty.
     */
    public static class ResponeGetInfoInfo {
        public int status;
        public String desc;
        public Obj responseObj;

        public static class Obj {
            public InfoBean info;
            public AuthenticationBean authentication;
            public VipBean vip;
            public List<AlbumBean> album;
            public AppCfg appCfg;
            public List<News> news;
            public NeteaseAccountBean neteaseAccount;

            /**
             * A separate type from ResponeMemberZoneInfo.Obj.News, with the same two fields but
             * without the smallUrl() helper.
             */
            public static class News {
                public int type;
                public String url;
            }

            public static class AppCfg {
                public String customerServiceLink;
            }

            /**
             * Has the same accid and token pair as ResponeGetAccountInfo.ResponseObj, but the two
             * are separate types.
             */
            public static class NeteaseAccountBean {
                public String accid;
                public String token;
            }

            /**
             * vipCloseTime is kept as text, and remainingTime as an int. MyChannelsBean uses a
             * remainingTime field of type String.
             */
            public static class VipBean {
                public String vipCloseTime;
                public int vipLevel;
                public int remainingTime;
                public boolean isVip;
            }

            public static class AuthenticationBean {
                public String phone;
                public int status;
            }

            public static class InfoBean {
                public long userId;
                public String headImg;
                public String nick;
                public String birthday;
                public int sex;
                /**
                 * height and weight are floats here, but strings in ResponeMemberZoneInfo.Obj.Info
                 * and in UserInfoBean (as stature and weight).
                 */
                public float height;
                public float weight;
                public String occupation;
                public String relationship;
                public String province;
                public String cities;
                public String district;
                public String partners;
                public String hobbies;
                public String desc;
                public boolean acceptVoice;
                public boolean acceptVideo;
                public int privacyLevel;
                public String frameUrl;
                public boolean isUseFrame;
                public String wechat;
                public int wechatStatus;
                public long albumUnlockCoin;
                public String circleId;
            }
        }

    }

    /**
     * Image attachments use three fixed slots, not a list. Slots that are left null are omitted
     * under Gson's default settings.
     */
    public static class RequestComplaintInfo extends BaseRequestsInfo {
        public String complaintDesc;
        public String complaintReason;
        public String complaintImg;
        public String complaintImg1;
        public String complaintImg2;
        public String communicateTime;
    }
    /**
     * The class name is ResponeComplationInfo as it stands. Only its field names affect parsing,
     * so the class name can differ from the request's.
     */
    public static class ResponeComplationInfo {
        public int status;
        public String desc;
    }
    /**
     * A heartbeat body has no fields beyond what it inherits.
     */
    public static class RequestHeartbeatInfo extends BaseRequestsInfo {
    }
    public static class ResponeHeartbeatInfo {
        public int status;
        public String desc;
    }
    /**
     * The caller supplies both fileUrl and fileSmallUrl. getSmallUrl is private to HttpConstants,
     * so code outside this class cannot use it to derive the second.
     */
    public static class RequestAlbumUploadAlbumInfo extends BaseRequestsInfo {
        public int type;
        public String fileUrl;
        public String fileSmallUrl;
    }
    public static class ResponeAlbumUploadInfo {
        public int status;
        public String desc;
        public ResponseObj responseObj;
        public static class ResponseObj {
            public int type;
            public String url;
        }
    }
    /**
     * coin is a long like the other coin amounts here. privacyLevel is an int that is always sent,
     * as 0 when unset.
     */
    public static class RequestSetAlbumPrivacyInfo extends BaseRequestsInfo {
        public int privacyLevel;
        public long coin;
    }
    public static class ResponeSetAlbumPrivacyInfo {
        public int status;
        public String desc;
    }
    public static class RequestDelPhotoInfo extends BaseRequestsInfo {
        public long photoId;
    }
    public static class ResponeDelPhotoInfo {
        public int status;
        public String desc;
    }
    /**
     * Uses the same four names as AlbumBean's photoId, isRedPack, redPackCoin and isSnapchat, so
     * values read from an AlbumBean can be copied across field for field.
     */
    public static class RequestSetPhotoPrivacyInfo extends BaseRequestsInfo {
        public long photoId;
        public boolean isRedPack;
        public long redPackCoin;
        public boolean isSnapchat;
    }
    public static class ResponeSetPhotoPrivacyInfo {
        public int status;
        public String desc;
    }
    public static class RequestGetPhotoInfo extends BaseRequestsInfo {
        public long photoId;
    }
    /**
     * Declares no payload field. Gson drops any extra keys the reply carries, so photo details are
     * not available from this class.
     */
    public static class ResponeGetPhotoInfo {
        public int status;
        public String desc;
    }
    public static class RequestPayUnlockAlbumInfo extends BaseRequestsInfo {
        public long userId;
    }
    /**
     * Same status and desc pair as the other acknowledgement replies.
     */
    public static class ResponePayUnlockAlbumInfo {
        public int status;
        public String desc;
    }

    public static class RequestApplyUnlockAlbumInfo extends BaseRequestsInfo {
        public long userId;
        /**
         * The target userId and the imgUrl travel together in one body.
         */
        public String imgUrl;
    }
    public static class ResponeApplyUnlockAlbumInfo {
        public int status;
        public String desc;
    }
    public static class RequestAuditUnlockApplyInfo extends BaseRequestsInfo {
        public long userId;
        /**
         * auditResult is a primitive int, so it is sent as 0 when the caller never sets it.
         */
        public int auditResult;
    }
    public static class ResponeAuditUnlockApplyInfo {
        public int status;
        public String desc;
    }

    /**
     * circleId and sex are primitives, so they are always written, as 0 when unset. A null city is
     * left out under Gson's default settings.
     */
    public static class RequestDynamicIndexInfo extends BaseRequestsInfo {
        public int pi;
        public int ps;
        public String city;
        public long circleId;
        public int sex;
    }
    public static class ResponeDynamicIndexInfo {
        public int status;
        public String desc;
        public Obj responseObj;
        /**
         * nonVipAddDynamicNeedCoin is a plain int alongside the lists. slide and dynamicList stay
         * null when their keys are absent.
         */
        public static class Obj {
            public List<Slide> slide;
            public List<DynamicData> dynamicList;
            public int nonVipAddDynamicNeedCoin;
            public Pageinfo pageinfo;
            /**
             * isInside is an int, as it is in ResponeGetAdsInfo.ResponseObj.
             */
            public static class Slide {
                public String img;
                public String linkUrl;
                public int isInside;
            }
            /**
             * Every paged response nests its own Pageinfo with these four ints. The copies are
             * distinct types, so one cannot be assigned to another even though their fields match.
             */
            public static class Pageinfo {
                public int pageNum;
                public int pageSize;
                public int pageIndex;
                public int totalCount;
            }
        }
    }

    /**
     * Shared as a top-level nested type by the index list, the per-user list and the detail reply,
     * so a field added here is parsed in all three.
     */
    public static class DynamicData {
        public long id;
        public long userId;
        public long upCount;
        public String accId;
        public int sex;
        public String nick;
        public int age;
        public String headImg;
        public String occupation;
        public String city;
        public int authentication;
        public boolean isVip;
        public int vipLevel;
        public String content;
        public String time;
        /**
         * closeComment is an int, matching RequestDynamicAddDynamicInfo.closeComment.
         */
        public int closeComment;
        // comma-separated image urls
        public String imgs;
        public String video;
        public String voice;
        public String constellation;
        /**
         * Gson maps isLike and hasUp by their full names as JSON keys.
         */
        public boolean isLike;
        public boolean hasUp;

        /**
         * The method has the same name as the field, which Java allows. Gson reads only fields, so
         * this method has no effect on parsing. Each call builds a new list, so callers may modify
         * the result.
         */
        public ArrayList<String> imgs() {
            ArrayList<String> list = new ArrayList<>();
            // A null field gives an empty list, so the method never returns null.
            if (imgs == null) {
                return list;
            }
            // String.split already drops trailing empty pieces but keeps leading and inner ones.
            // For example, ,a.jpg,,b.jpg splits into four pieces, and the check below keeps only
            // a.jpg and b.jpg. An empty string gives an empty list.
            String[] split = imgs.split(",");
            for (String s : split) {
                // Skipping empty pieces keeps stray commas from producing blank urls.
                if (!s.isEmpty()) {
                    list.add(s);
                }
            }
            return list;
        }

        /**
         * Applies the same split and empty-piece filter as imgs(), so for a non-null field the
         * entry at index i here is the small form of entry i there. For example, p/a.jpg,p/b.jpg
         * gives p/small/a.jpg and p/small/b.jpg.
         */
        public ArrayList<String> smallImgs() {
            ArrayList<String> list = new ArrayList<>();
            String[] split = imgs.split(",");
            for (String s : split) {
                if (!s.isEmpty()) {
                    // Each kept entry goes through getSmallUrl, so an entry without a slash, such
                    // as x.jpg, becomes small/x.jpg.
                    list.add(getSmallUrl(s));
                }
            }
            return list;
        }

    }

    public static class RequestDynamicDetailInfo extends BaseRequestsInfo {
        public long dynamicId;
    }
    public static class ResponeDynamicDetailInfo {
        public int status;
        public String desc;
        /**
         * responseObj is a DynamicData directly, not a wrapper, so imgs() and smallImgs() are
         * available on the detail reply as well.
         */
        public DynamicData responseObj;
    }

    public static class RequestDynamicListInfo extends BaseRequestsInfo {
        public long userId;
        public int pi;
        public int ps;
    }
    public static class ResponeDynamicListInfo {
        public int status;
        public String desc;
        public Obj responseObj;
        public static class Obj {
            /**
             * zoneTimes sits beside the list as a plain int and reads 0 when the reply omits it.
             */
            public int zoneTimes;
            public List<DynamicData> dynamicList;
            public Pageinfo pageinfo;
            public static class Pageinfo {
                public int pageNum;
                public int pageSize;
                public int pageIndex;
                public int totalCount;
            }
        }
    }

    public static class RequestCommentListInfo extends BaseRequestsInfo {
        public long dynamicId;
    }

    /**
     * responseObj is a list of top-level comments, each with its own replyList. A ReplyList entry
     * has no replyList of its own, so this shape holds exactly two levels.
     */
    public static class ResponeCommentListInfo {
        public int status;
        public String desc;
        public List<Obj> responseObj;
        public static class Obj {
            public long commentId;
            public long userId;
            public String nick;
            public String headImg;
            public int commendNum;
            public boolean isCommend;
            public String content;
            public String sendTime;
            public List<ReplyList> replyList;
            public static class ReplyList {
                public long replyId;
                public long userId;
                public String nick;
                /**
                 * replyUserId and replyNick are separate from the entry's own userId and nick, so
                 * one entry carries two people.
                 */
                public long replyUserId;
                public String replyNick;
                public String headImg;
                public String content;
                public String sendTime;
                public int commendNum;
                public boolean isCommend;
            }
        }
    }

    public static class RequestCommentChangeOpenStatusInfo extends BaseRequestsInfo {
        public long dynamicId;
        /**
         * This request status is a field of its own; ResponeCommentChangeOpenStatusInfo.status is
         * a separate field in the reply.
         */
        public int status;
    }
    public static class ResponeCommentChangeOpenStatusInfo {
        public int status;
        public String desc;
    }
    /**
     * userId and dynamicId are both primitive longs, so both go out even when one is unset, as 0.
     * Images use three fixed slots.
     */
    public static class RequestMemberReportInfo extends BaseRequestsInfo {
        public long userId;
        public long dynamicId;
        public int reportType;
        public String content;
        public String img1Url;
        public String img2Url;
        public String img3Url;
    }
    public static class ResponeMemberReportInfo {
        public int status;
        public String desc;
    }

    public static class RequestMemberBlackInfo extends BaseRequestsInfo {
        public long userId;
    }
    public static class ResponeMemberBlackInfo {
        public int status;
        public String desc;
    }
    /**
     * remark is a string keyed by userId. ResponeMemberGetUserRelationsInfo returns it back per
     * user.
     */
    public static class RequestMemberSetUserRemarkInfo extends BaseRequestsInfo {
        public long userId;
        public String remark;
    }
    public static class ResponeMemberSetUserRemarkInfo {
        public int status;
        public String desc;
    }
    public static class RequestMemberGetUserRelationsInfo extends BaseRequestsInfo {
        /**
         * A list of boxed Longs. A null element would be serialized as a JSON null inside the
         * array.
         */
        public List<Long> userIds;
    }
    public static class ResponeMemberGetUserRelationsInfo {
        public int status;
        public String desc;
        public List<Obj> responseObj;
        /**
         * Each entry carries its own userId, so results can be matched by id rather than by
         * position in the list.
         */
        public static class Obj {
            public long userId;
            public String remark;
            public boolean isBlack;
        }
    }
    public static class RequestMemberGetVIPAlbumUnlockNumInfo extends BaseRequestsInfo {
        public long userId;
    }
    public static class ResponeMemberGetVIPAlbumUnlockNumInfo {
        public int status;
        public String desc;
        /**
         * The payload is a bare int, not an object. It reads 0 when the key is missing.
         */
        public int responseObj;
    }

    public static class RequestDynamicUpInfo extends BaseRequestsInfo {
        public long dynamicId;
    }
    public static class ResponeDynamicUpInfo {
        public int status;
        public String desc;
    }
    /**
     * replyId and commentId are primitive longs, so both are sent on every comment, as 0 when
     * unset.
     */
    public static class RequestCommentAddCommentInfo extends BaseRequestsInfo {
        public long dynamicId;
        public String content;
        public long replyId;
        public long commentId;
    }
    public static class ResponeCommentAddCommentInfo {
        public int status;
        public String desc;
    }
    public static class RequestCommentUpCommentInfo extends BaseRequestsInfo {
        public long commentId;
    }
    public static class ResponeCommentUpCommentInfo {
        public int status;
        public String desc;
    }
    /**
     * imgUrls and imgSmallUrls are separate lists filled by the caller; nothing in this class ties
     * their lengths or order together. hideSameSex and closeComment are ints that go out as 0 by
     * default.
     */
    public static class RequestDynamicAddDynamicInfo extends BaseRequestsInfo {
        public long circleId;
        public String content;
        public int hideSameSex;
        public int closeComment;
        public String videoUrl;
        public String position;
        public List<String> imgUrls;
        public List<String> imgSmallUrls;
        public String voiceUrl;
    }
    public static class ResponeDynamicAddDynamicInfo {
        public int status;
        public String desc;
    }
    public static class RequestDynamicDelDynamicInfo extends BaseRequestsInfo {
        public long dynamicId;
    }
    public static class ResponeDynamicDelDynamicInfo {
        public int status;
        public String desc;
    }
    /**
     * Every filter except city is a primitive, so each is sent as 0 when the caller does not set
     * it. Only a null city is left out under Gson's default settings.
     */
    public static class RequestMemberNearbyInfo extends BaseRequestsInfo {
        public int pi;
        public int ps;
        public int authentication;
        public int online;
        public int active;
        public int sex;
        public long circleId;
        public int infoType;
        public String city;
    }
    public static class ResponeMemberNearbyInfo {
        public int status;
        public String desc;
        public Obj responseObj;
        public static class Obj {
            public List<User> user;
            public Pageinfo pageinfo;
            /**
             * onlineStatus is a String here, while PersonalConfig.onlineStatus is a boolean.
             * isBlack is a boolean but isBlock is an int. photoNum is an int here but a long in
             * ResponeMemberZoneInfo.Obj.Info.
             */
            public static class User {
                public long userId;
                public String nick;
                public int sex;
                public int age;
                public int photoNum;
                public String occupation;
                public String constellation;
                public String distance;
                public int authentication;
                public String headImg;
                public String accid;
                public boolean isVip;
                public String city;
                public boolean isLike;
                public String onlineStatus;
                public boolean isBlack;
                public boolean isUseFrame;
                public String frameUrl;
                public int vipLevel;
                public int isBlock;
            }
            public static class Pageinfo {
                public int pageNum;
                public int pageSize;
                public int pageIndex;
                public int totalCount;
            }
        }
    }

    public static class RequestMemberSetGpsInfo extends BaseRequestsInfo {
        /**
         * Gson matches fields by name, so the order of longitude and latitude in the class does
         * not change the keys that are written.
         */
        public double longitude;
        public double latitude;
    }

    public static class ResponeMemberSetGpsInfo {
        public int status;
        public String desc;
    }

    public static class RequestGetNonVipZoneTimesInfo extends BaseRequestsInfo {
    }

    public static class ResponeGetNonVipZoneTimesInfo {
        public int status;
        public String desc;
        /**
         * As in ResponeMemberGetVIPAlbumUnlockNumInfo, the payload is a bare int.
         */
        public int responseObj;
    }

    public static class RequestMemberZoneInfo extends BaseRequestsInfo {
        public long userId;
    }

    public static class ResponeMemberZoneInfo {
        public int status;
        public String desc;
        public Obj responseObj;
        /**
         * info, album and news are read independently; any of them can be null on its own.
         */
        public static class Obj {
            public Info info;
            public List<AlbumBean> album;
            public List<News> news;
            /**
             * Unlike ResponeGetInfoInfo.Obj.News, this type can derive its small url.
             */
            public static class News {
                public int type;
                public String url;
                /**
                 * Delegates to the enclosing class's private getSmallUrl. For example, p/v.jpg
                 * gives p/small/v.jpg, and a null url gives null.
                 */
                public String smallUrl() {
                    return getSmallUrl(url);
                }
            }
            /**
             * height and weight are strings here, and photoNum is a long. isLike and isTread are
             * booleans, while commendNum and treadNum count as ints.
             */
            public static class Info {
                public long userId;
                public String headImg;
                public String desc;
                public int albumUnlockAmount;
                public String height;
                public String weight;
                public String occupation;
                public String relationship;
                public boolean isLike;
                public boolean isTread;
                public String city;
                public String partners;
                public String hobbies;
                public String distance;
                public String nick;
                public int age;
                public int sex;
                public int authentication;
                public int isBlock;
                public String accId;
                public int vipLevel;
                public String constellation;
                public boolean isVip;
                public long photoNum;
                public boolean isCommend;
                public int commendNum;
                public int treadNum;
                public String onlineStatus;
            }
        }
    }

    /**
     * Same single userId shape as RequestMemberDownZoneInfo and RequestMemberLikeInfo, but they
     * are distinct types.
     */
    public static class RequestMemberUpZoneInfo extends BaseRequestsInfo {
        public long userId;
    }

    public static class ResponeMemberUpZoneInfo {
        public int status;
        public String desc;
    }
    public static class RequestMemberDownZoneInfo extends BaseRequestsInfo {
        public long userId;
    }
    public static class ResponeMemberDownZoneInfo {
        public int status;
        public String desc;
    }

    public static class RequestMemberLikeInfo extends BaseRequestsInfo {
        public long userId;
    }

    public static class ResponeMemberLikeInfo {
        public int status;
        public String desc;
    }

    public static class RequestGiftProductsInfo extends BaseRequestsInfo {
    }

    public static class ResponeGiftProductsInfo {
        public int status;
        public String desc;
        public ResponseObj responseObj;
        /**
         * balance and giftPrice are both longs, so they can be compared without conversion.
         */
        public static class ResponseObj {
            public long balance;
            public List<Product> products;
            public static class Product {
                public long giftId;
                public String giftName;
                public String giftImg;
                public long giftPrice;
            }
        }
    }

    /**
     * userId and giftId are primitives and are always sent.
     */
    public static class RequestGiftGivingInfo extends BaseRequestsInfo {
        public long userId;
        public long giftId;
    }

    public static class ResponeGiftGivingInfo {
        public int status;
        public String desc;
    }

    public static class RequestMemberWalletInfo extends BaseRequestsInfo {
        public int pi;
        public int ps;
    }

    public static class ResponeMemberWalletInfo {
        public int status;
        public String desc;
        public Obj responseObj;
        /**
         * Gson matches keys to field names exactly, so balace and balaceRecords must keep this
         * spelling to go on receiving data.
         */
        public static class Obj {
            public long balace;
            /**
             * withdrawalRatio arrives as text and is not parsed into a number here.
             */
            public String withdrawalRatio;
            public List<BalaceRecord> balaceRecords;
            public Pageinfo pageinfo;
            public static class Pageinfo {
                public int pageNum;
                public int pageSize;
                public int pageIndex;
                public int totalCount;
            }
            public static class BalaceRecord {
                public String headImg;
                public String time;
                public String log;
                /**
                 * coin is a String in these records but a long in the other amount fields of this
                 * file.
                 */
                public String coin;
            }
        }
    }

    public static class RequestPrivateChatInfo extends BaseRequestsInfo {
        public long userId;
    }

    public static class ResponePrivateChatInfo {
        public int status;
        public String desc;
        public ResponseObj responseObj;
        public static class ResponseObj {
            /**
             * isChat, giftValue and accId read false, 0 and null when the reply leaves them out.
             */
            public boolean isChat;
            public int giftValue;
            public String accId;
        }
    }

    public static class RequestMemberWithDrawInfo extends BaseRequestsInfo {
        /**
         * amount and bankId are primitive longs, so both go out even when unset, as 0.
         */
        public long amount;
        public long bankId;
    }

    public static class ResponeMemberWithDrawInfo {
        public int status;
        public String desc;
    }

    public static class RequestMemberWithDrawRecordInfo extends BaseRequestsInfo {
    }

    public static class ResponeMemberWithDrawRecordInfo {
        public int status;
        public String desc;
        public List<Obj> responseObj;
        /**
         * withdrawAmount is a long, while orderType and orderState arrive as text.
         */
        public static class Obj {
            public long balace;
            public String orderId;
            public String orderType;
            public String orderState;
            public String title;
            public long withdrawAmount;
            public String withdrawTime;
        }
    }

    public static class RequestMemberBankListInfo extends BaseRequestsInfo {
    }

    public static class ResponeMemberBankListInfo {
        public int status;
        public String desc;
        public List<Obj> responseObj;
        /**
         * bankType is a String here but an int in RequestMemberBindBankInfo, so values need
         * converting when they move between the two.
         */
        public static class Obj {
            public long bankId;
            public String bankName;
            public String bankType;
            public String bankCardNum;
        }
    }

    /**
     * Bank and identity details travel in one flat body, and the image fields hold urls, not file
     * contents.
     */
    public static class RequestMemberBindBankInfo extends BaseRequestsInfo {
        public String cardholder;
        public String smsCode;
        public String reservePhone;
        public String bankCardNum;
        public String bankNo;
        public String bankName;
        public int bankType;
        public String bankCardImg;

        //身份信息
        public String idCardNo;
        /**
         * Dates are plain strings, so their format is whatever the caller puts in.
         */
        public String idCardAddress;
        public String idCardStartDate;
        public String idCardEndDate;
        public String frontUrl;
        public String backUrl;
    }

    public static class ResponeMemberBindBankInfo {
        public int status;
        public String desc;
    }

    public static class RequestMemberUnBindBankInfo extends BaseRequestsInfo {
        /**
         * bankId is a long matching ResponeMemberBankListInfo.Obj.bankId, and smsCode travels with
         * it.
         */
        public long bankId;
        public String smsCode;
    }

    public static class ResponeMemberUnBindBankInfo {
        public int status;
        public String desc;
    }

    public static class RequestOrderVipProductsInfo extends BaseRequestsInfo {
    }

    public static class ResponeOrderVipProductsInfo {
        public int status;
        public String desc;
        public Obj responseObj;
        /**
         * productPrice is a float in all three product responses, while balance is a long.
         */
        public static class Obj {
            public long balance;
            public List<Product> products;
            public static class Product {
                public long productId;
                public String productName;
                public float productPrice;
                public String productTag;
                public String productSubTitle;
                public String discountInfo;
            }
        }
    }

    public static class RequestOrderChargeProductsInfo extends BaseRequestsInfo {
    }

    public static class ResponeOrderChargeProductsInfo {
        public int status;
        public String desc;
        public Obj responseObj;
        public static class Obj {
            public long balance;
            public List<Product> products;
            /**
             * Has only three fields, while the VIP and channel Product types also carry tag,
             * subtitle and discount text. The three are separate types.
             */
            public static class Product {
                public long productId;
                public String productName;
                public float productPrice;
            }
        }
    }

    public static class RequestOrderChannelProductsInfo extends BaseRequestsInfo {
        /**
         * channelId is a long, like ChannelsBean.id.
         */
        public long channelId;
    }

    public static class ResponeOrderChannelProductsInfo {
        public int status;
        public String desc;
        public Obj responseObj;
        public static class Obj {
            public long balance;
            public List<Product> products;
            public static class Product {
                public long productId;
                public String productName;
                public float productPrice;
                public String productTag;
                public String productSubTitle;
                public String discountInfo;
            }
        }
    }

    /**
     * payPlatformType is an int, as in the entries of ResponeOrderPayPlatformTypesInfo. All three
     * fields are primitives and always sent.
     */
    public static class RequestOrderDoPayInfo extends BaseRequestsInfo {
        public int productType;
        public long productId;
        public int payPlatformType;
    }

    public static class ResponeOrderDoPayInfo {
        public int status;
        public String desc;

        public Obj responseObj;
        /**
         * Every field is a String and stays null when its key is absent, so callers should check
         * each one before use.
         */
        public static class Obj {
            public String html;
            public String url;
            public String appOrderId;
            public String appData;
            public String errMsg;
        }
    }

    public static class RequestOrderPayPlatformTypesInfo extends BaseRequestsInfo {
    }

    public static class ResponeOrderPayPlatformTypesInfo {
        public int status;
        public String desc;
        public List<ResponseObj> responseObj;
        /**
         * Each entry pairs an int code with a display name.
         */
        public static class ResponseObj {
            public int payPlatformType;
            public String payPlatformName;
        }
    }

    public static class RequestMsgChatInfo extends BaseRequestsInfo {
        /**
         * Primitive ints, so both are sent as 0 when unset.
         */
        public int pi;
        public int ps;
    }

    public static class ResponeMsgChatInfo {
        public int status;
        public String desc;
        public Obj responseObj;
        public static class Obj {
            public List<Msg> msgs;
            public Pageinfo pageinfo;
            public static class Msg {
                public String title;
                public String content;
                public String time;
                public String url;
            }
            public static class Pageinfo {
                public int pageNum;
                public int pageSize;
                public int pageIndex;
                public int totalCount;
            }
        }
    }

    public static class RequestChannelListInfo extends BaseRequestsInfo {
    }

    /**
     * Like ResponeLoginPhoneInfo, it has no status or desc; the two lists sit at the top level.
     */
    public static class ResponeChannelListInfo {
        public List<ChannelsBean> channels;
        public List<MyChannelsBean> myChannels;
        public static class ChannelsBean {
            public long id;
            public String circleName;
            public boolean isFree;
        }
        public static class MyChannelsBean {
            public long id;
            public boolean isShow;
            public int sort;
            public String circleName;
            public boolean isFree;
            /**
             * remainingTime is a String here, while VipBean's field of the same name is an int.
             */
            public String remainingTime;
        }
    }

    public static class RequestGetCosTokenInfo extends BaseRequestsInfo {
        /**
         * fileModule is a primitive int and is sent as 0 when unset.
         */
        public int fileModule;
    }

    public static class ResponeGetCosTokenInfo {
        public int status;
        public String desc;
        public ResponseObj responseObj;
        /**
         * Every field, including startTime and expiredTime, arrives as a String and is not parsed
         * here.
         */
        public static class ResponseObj {
            public String prefix;
            public String tmpSecretId;
            public String tmpSecretKey;
            public String startTime;
            public String expiredTime;
            public String token;
            public String bucketName;
            public String region;
        }
    }

    public static class RequestFaceDetectInfo extends BaseRequestsInfo {
        /**
         * The key is imgurl in lower case, whereas other requests spell it imgUrl.
         */
        public String imgurl;
    }

    public static class ResponeFaceDetectInfo {
        public int status;
        public String desc;
        public ResponseObj responseObj;
        /**
         * left_eye, right_eye and angel keep their exact spellings as keys. sex is a String here,
         * although it is an int in the other classes.
         */
        public static class ResponseObj {
            public boolean people;
            public String left_eye;
            public String right_eye;
            public String angel;
            public float beauty;
            public boolean isGoddess;
            public String sex;
            public boolean quality;
            public int age;
        }
    }

    public static class RequestFaceContrastInfo extends BaseRequestsInfo {
        public int authType;
        /**
         * The two images go as numbered keys, imgUrl1 and imgUrl2, alongside authType.
         */
        public String imgUrl1;
        public String imgUrl2;
    }

    public static class ResponeFaceContrastInfo {
        public int status;
        public String desc;
        public ResponseObj responseObj;
        public static class ResponseObj {
            /**
             * The reply carries both a boolean verdict and a float score.
             */
            public boolean same;
            public float score;
        }
    }

    public static class RequestBlockContrastsInfo extends BaseRequestsInfo {
        /**
         * Contacts are plain strings in a list, and a null list is left out under Gson's default
         * settings.
         */
        public List<String> contacts;
    }

    public static class ResponeBlockContrastsInfo {
        public int status;
        public String desc;
    }

    public static class RequestGetAccountInfo extends BaseRequestsInfo {
    }

    public static class ResponeGetAccountInfo {
        public int status;
        public String desc;
        public ResponseObj responseObj;
        /**
         * Has the same accid and token pair as ResponeGetInfoInfo.Obj.NeteaseAccountBean, but as
         * its own type.
         */
        public static class ResponseObj {
            public String accid;
            public String token;
        }
    }

    public static class RequestMsgIndexInfo extends BaseRequestsInfo {
    }
    public static class ResponeMsgIndexInfo {
        public int status;
        public String desc;
        public ResponseObj responseObj;
        public static class ResponseObj {
            /**
             * topMsg is a single object and msgs a list, and either can be null.
             */
            public TopMsg topMsg;
            public List<Msgs> msgs;
            public static class Msgs {
                public String highlightWord;
                /**
                 * msgId, targetId and ApplyInfo.userId are ints here but longs in
                 * ResponeMsgListInfo. Gson's int reading rejects numbers outside int range, so
                 * such values fail to parse in this class.
                 */
                public int msgId;
                public int msgType;
                public String msgContent;
                public String msgTime;
                public int msgNum;
                public int msgSubType;
                public int targetId;
                public boolean isRead;
                public ApplyInfo applyInfo;
                public static class ApplyInfo {
                    public String imgUrl;
                    public int status;
                    public int userId;
                }
            }
            public static class TopMsg {
                public int msgId;
                public String title;
                public String content;
                public String img;
                public boolean isRead;
            }
        }
    }
    public static class RequestMsgListInfo extends BaseRequestsInfo {
        /**
         * msgType is an int, like ResponeMsgIndexInfo's Msgs.msgType.
         */
        public int msgType;
        public int pi;
        public int ps;
    }
    public static class ResponeMsgListInfo {
        public int status;
        public String desc;
        public ResponseObj responseObj;
        public static class ResponseObj {
            public List<Msgs> msgs;
            public Pageinfo pageinfo;
            public static class Msgs {
                public String highlightWord;
                public String msgContent;
                /**
                 * applyUserId and targetId are longs here, unlike the int fields in the index
                 * reply.
                 */
                public long applyUserId;
                public long targetId;
                public int msgSubType;
                public String msgTime;
                public ApplyInfo applyInfo;
                public String imgUrl;
                public long msgId;
                public boolean isRead;
                public static class ApplyInfo {
                    public int status;
                    public long userId;
                    /**
                     * Reads the JSON key imgUrl into imgUrlX. It is separate from the enclosing
                     * Msgs.imgUrl field, so one reply can fill both.
                     */
                    @SerializedName("imgUrl")
                    public String imgUrlX;
                }
            }
            /**
             * These fields are declared in a different order from the other Pageinfo copies. Gson
             * matches by name, so the order does not affect parsing.
             */
            public static class Pageinfo {
                public int pageIndex;
                public int pageNum;
                public int pageSize;
                public int totalCount;
            }
        }
    }
    public static class RequestMsgReadMsgInfo extends BaseRequestsInfo {
        /**
         * msgId is a long, so ids from the index reply (int) widen into it without loss.
         */
        public long msgId;
    }
    public static class ResponeMsgReadMsgInfo {
        public int status;
        public String desc;
    }

    public static class RequestGetConfigInfoInfo extends BaseRequestsInfo {

    }
    public static class ResponeGetConfigInfoInfo {
        public int status;
        public String desc;
        public ResponseObj responseObj;
        /**
         * The three nested sections match the field names of the three set-config requests below,
         * so a value read here can be copied straight across.
         */
        public static class ResponseObj {
            public int vipUsersUnlockAlbumsDaily;
            public String customerServiceLink;
            public String withdrawCustomerServiceLink;
            public int inputInvitationCodeVipDays;
            public PersonalConfig personalConfig;
            public MessageConfig messageConfig;
            public PrivateConfig privateConfig;
            public static class PersonalConfig {
                public boolean onlineStatus;
                public boolean distanceStatus;
                /**
                 * contactsStauts is spelled the same way in RequestSetPersonalConfigInfo. Both
                 * must change together, or the key read and the key sent will differ.
                 */
                public boolean contactsStauts;
                public boolean nearbyStatus;
                public int voiceCondition;
            }
            public static class MessageConfig {
                public boolean privateStatus;
                public boolean voiceStatus;
                public boolean commentStatus;
                public boolean inviteCodeStatus;
                public boolean zoneStatus;
                public boolean requestStatus;
                public boolean shockStatus;
                public boolean thumbsStatus;
            }
            public static class PrivateConfig {
                /**
                 * The five message slots are fixed fields, not a list, and
                 * RequestSetPrivateConfigInfo mirrors them one for one.
                 */
                public String privateMessage1;
                public String privateMessage2;
                public String privateMessage3;
                public String privateMessage4;
                public String privateMessage5;
                public boolean autoStatus;
                public int privateCondition;
                public int privateUserType;
            }
        }
    }


    /**
     * Every field is a primitive, so each request sends all five values. To change one setting,
     * copy the rest from PersonalConfig first, or they go out as false or 0.
     */
    public static class RequestSetPersonalConfigInfo extends BaseRequestsInfo {
        public boolean onlineStatus;
        public boolean distanceStatus;
        public boolean contactsStauts;
        public boolean nearbyStatus;
        public int voiceCondition;
    }
    public static class ResponeSetPersonalConfigInfo {
        public int status;
        public String desc;
    }

    /**
     * All eight booleans are always sent, so any not copied from MessageConfig go out as false.
     */
    public static class RequestSetMessageConfigInfo extends BaseRequestsInfo {
        public boolean voiceStatus;

        public boolean privateStatus;
        public boolean commentStatus;
        public boolean requestStatus;

        public boolean zoneStatus;
        public boolean inviteCodeStatus;

        public boolean shockStatus;
        public boolean thumbsStatus;
    }
    public static class ResponeSetMessageConfigInfo {
        public int status;
        public String desc;
    }

    /**
     * Null message strings are omitted under Gson's default settings. autoStatus, privateCondition
     * and privateUserType are always sent, as false or 0 when unset.
     */
    public static class RequestSetPrivateConfigInfo extends BaseRequestsInfo {
        public String privateMessage1;
        public String privateMessage2;
        public String privateMessage3;
        public String privateMessage4;
        public String privateMessage5;
        public boolean autoStatus;
        public int privateCondition;
        public int privateUserType;
    }
    public static class ResponeSetPrivateConfigInfo {
        public int status;
        public String desc;
    }

    public static class RequestGetAutoPrivateChatUserInfo extends BaseRequestsInfo {
    }
    public static class ResponeGetAutoPrivateChatUserInfo {
        public int status;
        public String desc;
        public List<ResponseObj> responseObj;
        /**
         * Each entry carries its own userId, accId and msg. userId is a long, like the field in
         * RequestAddAutoPrivateChatRecordInfo.
         */
        public static class ResponseObj {
            public long userId;
            public String accId;
            public String msg;
        }
    }

    public static class RequestAddAutoPrivateChatRecordInfo extends BaseRequestsInfo {
        /**
         * A primitive long that is sent as 0 when unset.
         */
        public long userId;
    }
    public static class ResponeAddAutoPrivateChatRecordInfo {
        public int status;
        public String desc;
    }

    public static class RequestGetAdsInfo extends BaseRequestsInfo {
    }
    public static class ResponeGetAdsInfo {
        public int status;
        public String desc;
        public List<ResponseObj> responseObj;
        /**
         * position, showTimes and isInside are ints that read 0 when the reply omits them; linkUrl
         * and img stay null.
         */
        public static class ResponseObj {
            public String linkUrl;
            public int isInside;
            public int position;
            public int showTimes;
            public String img;
        }
    }

    /**
     * Has no fields, so it sends only what BaseRequestsInfo holds. Several other request classes
     * are also empty but are separate types.
     */
    public static class EmptyRequestInfo extends BaseRequestsInfo {
    }
}
