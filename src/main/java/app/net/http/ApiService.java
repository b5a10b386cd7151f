/*
 * Declares the Retrofit endpoints of the mobile backend, each returning an RxJava Observable that
 * performs the request when subscribed. Most calls wrap their payload in APIResult with a typed
 * bean. getUserDict returns a bare ConfigBean, and a few calls such as getGiftTypes, getAuthState
 * and giveGift use a raw APIResult whose payload is untyped. POST calls take a RequestBody the
 * caller builds beforehand, so the body's content type and fields are set there, not here. GET
 * calls pass their arguments as @Query parameters. Both batch upload calls and the single-file
 * upload carry timeout values in @Headers entries. Retrofit adds these as ordinary request
 * headers, so any per-call timeout depends on the OkHttp client reading them. loginByMobile and
 * loginWithMobile target the same path. getAlbumList and getAlbumListByUser both hit
 * /mobile/album/list.
 */
package app.net.http;

import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.UserMsgCfgBean;
import com.s.xxsquare.base.http.bean.UserPrivacyCfgBean;
import com.s.xxsquare.base.http.bean.UserPrivateChatCfgBean;
import com.s.xxsquare.base.http.bean.respone.AlbumBean;
import com.s.xxsquare.base.http.bean.respone.AliPayOrderBean;
import com.s.xxsquare.base.http.bean.respone.AliPayResultBean;
import com.s.xxsquare.base.http.bean.respone.BankCardBean;
import com.s.xxsquare.base.http.bean.respone.BannerConfigBean;
import com.s.xxsquare.base.http.bean.respone.ChannelBean;
import com.s.xxsquare.base.http.bean.respone.ChannelUserListPageBean;
import com.s.xxsquare.base.http.bean.respone.CommendUserListBean;
import com.s.xxsquare.base.http.bean.respone.CommentBean;
import com.s.xxsquare.base.http.bean.respone.CommentListBean;
import com.s.xxsquare.base.http.bean.respone.ConfigBean;
import com.s.xxsquare.base.http.bean.respone.DynamicBean;
import com.s.xxsquare.base.http.bean.respone.DynamicListBean;
import com.s.xxsquare.base.http.bean.respone.FeedbackBean;
import com.s.xxsquare.base.http.bean.respone.GiftBean;
import com.s.xxsquare.base.http.bean.respone.IdentifyBean;
import com.s.xxsquare.base.http.bean.respone.LikeBean;
import com.s.xxsquare.base.http.bean.respone.MobilePayPlatformBean;
import com.s.xxsquare.base.http.bean.respone.NearPerBean;
import com.s.xxsquare.base.http.bean.respone.OtherUserInfoBean;
import com.s.xxsquare.base.http.bean.respone.PermissionBean;
import com.s.xxsquare.base.http.bean.respone.PlatformCurrencyBean;
import com.s.xxsquare.base.http.bean.respone.PointsBean;
import com.s.xxsquare.base.http.bean.respone.RecommendUserListReponseBean;
import com.s.xxsquare.base.http.bean.respone.RegisterBean;
import com.s.xxsquare.base.http.bean.respone.TokenBean;
import com.s.xxsquare.base.http.bean.respone.UpLoadBean;
import com.s.xxsquare.base.http.bean.respone.UpdateInfoBean;
import com.s.xxsquare.base.http.bean.respone.UserInfoAllBean;
import com.s.xxsquare.base.http.bean.respone.UserInfoBean;
import com.s.xxsquare.base.http.bean.respone.VipInfoBean;
import com.s.xxsquare.base.http.bean.respone.WelfareCenterResponseBean;
import com.s.xxsquare.base.http.bean.respone.WxOrderBean;
import com.s.xxsquare.tabMsg.module.bean.SysDetailInfoBean;
import com.s.xxsquare.tabMsg.module.bean.SysInfoBean;
import com.s.xxsquare.utils.HttpConstants3;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 接口
 */
public interface ApiService {


    /**
     * 获取所有的银行卡
     */
    @GET("/mobile/bank/list")
    Observable<APIResult<List<BankCardBean>>> getBankCardList();

    /**
     * 获取阿里支付状态
     *
     * @param outOrderNo
     */
    @GET("/mobile/pay/getAliPayStatus")
    Observable<APIResult<AliPayResultBean>> getAliPayStatus(@Query("outOrderNo") String outOrderNo);

    /**
     * 删除相册
     *
     * @param map
     */
    @POST("/mobile/album/batchDelete")
    Observable<APIResult<Object>> deleteAlbums(@Body RequestBody map);

    /**
     * 获取推送配置接口
     **/
    @GET("/mobile/userMsg/query")
    Observable<APIResult<UserMsgCfgBean>> getUserMsgConfig();

    /**
     * 保存相册
     *
     * @param map
     */
    @POST("/mobile/album/batchSave")
    Observable<APIResult<List<AlbumBean.AlbumItemBean>>> saveAlbums(@Body RequestBody map);

    /**
     * 加入群组
     *
     * @param map
     */
    @POST("/mobile/channel/join")
    Observable<APIResult<Object>> joinChannel(@Body RequestBody map);

    /**
     * 批量上传文件接口-腾讯云
     */
    @Headers(value = {"CONNECT_TIMEOUT:30000", "READ_TIMEOUT:30000", "WRITE_TIMEOUT:30000"})
    @POST("/mobile/batchUploadFileTencentCos")
    Observable<APIResult<ArrayList<UpLoadBean>>> uploadFilesToCos(@Body RequestBody files);

    /**
     * 举报接口
     **/
    @POST("/mobile/whistleBlowing/save")
    Observable<APIResult<Object>> saveWhistleblow(@Body RequestBody map);

    /**
     * 个人认证接口
     **/
    @POST("/mobile/auth/oneself")
    Observable<APIResult<Object>> submitSelfAuth(@Body RequestBody map);

    /**
     * 获取支付平台列表
     **/
    @GET("/mobile/platform/list?os=1")
    Observable<APIResult<List<MobilePayPlatformBean>>> getPayPlatforms();

    //设置密码
    @POST("/mobile/user/updatePwd")
    Observable<APIResult<Object>> updatePassword(@Body RequestBody map);


    /**
     * 点赞
     **/
    @POST("/mobile/commend/operation")
    Observable<APIResult> operateCommend(@Body RequestBody map);


    /**
     * 获取用户资料字典
     **/
    @GET("/mobile/dict/user")
    Observable<ConfigBean> getUserDict(@Query("sex") String sex);


    /**
     * 获取动态详情
     **/
    @GET("/mobile/dynamic/detail")
    Observable<APIResult<DynamicBean>> getDynamicDetail(@Query("latitude") String latitude,
                                                        @Query("longitude") String longitude,
                                                        @Query("dynamicId") long dynamicId);

    /**
     * 女神认证接口
     **/
    @POST("/mobile/auth/goddess")
    Observable<APIResult<Object>> submitGoddessAuth(@Body RequestBody map);

    /**
     * 预加入群组
     *
     * @param map
     */
    @POST("/mobile/channel/preJoin")
    Observable<APIResult<Object>> preJoinChannel(@Body RequestBody map);

    /**
     * 获取我的动态列表
     **/
    @GET("/mobile/dynamic/myList")
    Observable<APIResult<DynamicListBean>> getMyDynamicList(@Query("page") int page, @Query("limit") int limit, @Query("userId") long userId);

    /**
     * 保存用户反馈
     **/
    @POST("/mobile/userFeedback/save")
    Observable<APIResult<Object>> saveFeedback(@Body RequestBody map);

    /**
     * 接单
     */
    @GET("/mobile/withdraw/receiveTask")
    Observable<APIResult<Object>> receiveWithdrawTask(@Query("taskId") long taskId);

    /**
     * 播放阅后即焚
     *
     * @param files
     */
    @POST("/mobile/album/albumBurnAfterReading")
    Observable<APIResult<List<AlbumBean.AlbumItemBean>>> submitAlbumBurnAfterReading(@Body RequestBody files);

    /**
     * 退出群组
     */
    @POST("/mobile/channel/withdrawFromChannel")
    Observable<APIResult<Object>> leaveChannel(@Body RequestBody map);

    /**
     * 认证
     */
    @POST("/mobile/auth/channel")
    Observable<APIResult<Object>> submitChannelAuth(@Body RequestBody map);

    /**
     * 设置推送配置接口
     **/
    @POST("/mobile/userMsg/config")
    Observable<APIResult<Object>> saveUserMsgConfig(@Body RequestBody map);

    /**
     * 设置个人配置接口
     **/
    @POST("/mobile/personal/config")
    Observable<APIResult<Object>> savePersonalConfig(@Body RequestBody map);

    /**
     * 群组用户列表
     */
    @GET("/mobile/channel/user/list")
    Observable<APIResult<ChannelUserListPageBean>> getChannelUsers(
            @Query("channelId") long channelId,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("limit") int limit,
            @Query("page") int page);

    /**
     * 批量上传文件接口-腾讯云
     */
    @POST("/mobile/batchUploadFileTencentCosReturnUrls")
    Observable<APIResult<ArrayList<String>>> uploadFilesReturnUrls(@Body RequestBody files);

    /**
     * 获取我的积分记录
     **/
    @GET("/mobile/gift/myIntegralPageInfo")
    Observable<APIResult<PointsBean>> getMyPointsPage(@Query("operationType") int operationType, @Query("page") int page);

    /**
     * 设置私聊配置接口
     **/
    @POST("/mobile/privateChat/config")
    Observable<APIResult<Object>> savePrivateChatConfig(@Body RequestBody map);

    /**
     * 短信登录接口
     **/
    @POST("/login/mobile")
    Observable<APIResult<TokenBean>> loginByMobile(@Body RequestBody map);

    /**
     * 获取我的金币记录
     **/
    @GET("/mobile/gift/myCoinPageInfo")
    Observable<APIResult<PlatformCurrencyBean>> getMyCoinPage(@Query("operationType") int operationType, @Query("page") int page);

    /**
     * Sends the registration form as a prebuilt RequestBody and returns a RegisterBean. The two
     * /login/mobile calls return a TokenBean instead, so code that stores credentials must read
     * them from the matching bean type.
     */
    @POST("/mobile/register")
    Observable<APIResult<RegisterBean>> register(@Body RequestBody map);

    //女神认证标志
    @POST("/mobile/auth/goddessAuthCheck")
    Observable<APIResult<Object>> checkGoddessAuth();

    /**
     * 删除动态
     **/
    @POST("/mobile/dynamic/delete")
    Observable<APIResult> deleteDynamic(@Body RequestBody map);

    /**
     * 发布动态评论
     **/
    @POST("/mobile/comment/dynamic")
    Observable<APIResult<CommentBean>> commentDynamic(@Body RequestBody map);

    /**
     * 查看其他人的个人信息接口
     **/
    @GET("/mobile/user/viewOtherInfo")
    Observable<APIResult<OtherUserInfoBean>> getOtherUserInfo(@Query("userId") long userId,
                                                              @Query("latitude") String latitude,
                                                              @Query("longitude") String longitude);

    /**
     * 获取附近的人
     **/
    @GET("/mobile/user/nearby")
    Observable<APIResult<NearPerBean>> getNearbyUsers(@Query("sex") int sex,
                                                      @Query("onLineState") int onLineState,
                                                      @Query("distance") int distance,
                                                      @Query("oneselfState") int oneselfState,
                                                      @Query("goddessState") int goddessState,
                                                      @Query("areaCode") long areaCode,
                                                      @Query("cityCode") long cityCode,
                                                      @Query("provinceCode") long provinceCode,
                                                      @Query("latitude") String latitude,
                                                      @Query("longitude") String longitude,
                                                      @Query("page") int page,
                                                      @Query("recommendState") int recommendState,
                                                      @Query("existUserIds") String existUserIds);

    /**
     * 发布动态
     **/
    @POST("/mobile/dynamic/release")
    Observable<APIResult<Object>> releaseDynamic(@Body RequestBody map);

    /**
     * 提现
     **/
    @POST("/mobile/withdraw/amount")
    Observable<APIResult<Object>> submitWithdraw(@Body RequestBody map);

    /**
     * 解绑银行卡
     */
    @POST("/mobile/bank/unbound")
    Observable<APIResult<Object>> unbindBankCard(@Body RequestBody files);

    /**
     * 获取礼物类型列表
     **/
    @GET("/mobile/gift/queryList?type=0")
    Observable<APIResult> getGiftTypes();

    /**
     * 发送验证码
     **/
    @GET("/mobile/sendSms")
    Observable<APIResult<Object>> sendSms(@Query("mobile") String mobile,
                                          @Query("sendType") int sendType);

    /**
     * 获取相册查看权限配置接口
     **/
    @GET("/mobile/album/configLook")
    Observable<APIResult<PermissionBean>> getAlbumLookPermission();

    /**
     * 用户加入、移出黑名单
     *
     * @param map
     */
    @POST("/mobile/blacklist/operation")
    Observable<APIResult<Object>> operateBlacklist(@Body RequestBody map);

    @GET("/mobile/face/detect")
    Observable<APIResult<IdentifyBean>> detectFace(@Query("url") String url);


    /**
     * 获取自己的个人中心信息接口
     */
    @POST("/mobile/user/queryUserPersonalCenter")
    Observable<APIResult<UserInfoAllBean>> getUserPersonalCenter();


    /**
     * 获取自己的个人信息接口
     */
    @POST("/mobile/user/queryDetail")
    Observable<APIResult<UserInfoBean>> getUserDetail();


    /**
     * 修改阅后即焚状态
     */
    @POST("/mobile/album/albumBurn")
    Observable<APIResult<Object>> albumBurn(@Body RequestBody map);

    /**
     * 访问记录添加接口
     *
     * @param map
     */
    @POST("/mobile/accessSpaceRecord/save")
    Observable<APIResult<Object>> saveAccessRecord(@Body RequestBody map);

    /**
     * 检查新版本
     */
    @GET("/mobile/app/latestUpdates")
    Observable<APIResult<UpdateInfoBean>> checkUpdate();

    /**
     * 获取附近的人接口第二版
     **/
    @POST("/mobile/user/nearby1")
    Observable<APIResult<NearPerBean>> getNearbyUsersSecond(@Body RequestBody map);

    /**
     * 保存记录群组引导
     **/
    @POST("/mobile/channel/saveGuideRecord")
    Observable<APIResult<Object>> saveChannelGuideRecord();

    /**
     * 文件上传-腾讯云
     */
    @Multipart
    @POST("/mobile/uploadFileTencentCos")
    @Headers(value = {"CONNECT_TIMEOUT:60000"})
    Observable<APIResult<UpLoadBean>> uploadFileToCos(@Part("operationType") RequestBody type,
                                                      @Part MultipartBody.Part file);

    /**
     * 标记信息已读
     **/
    @POST("/mobile/msg/readMsg")
    Observable<APIResult> markMsgRead(@Body RequestBody map);

    /**
     * 获取动态列表
     **/
    @GET("/mobile/dynamic/list")
    Observable<APIResult<DynamicListBean>> getDynamicList(@Query("latitude") String latitude,
                                                          @Query("longitude") String longitude,
                                                          @Query("page") int page,
                                                          @Query("limit") int limit);

    /**
     * A parameterless GET whose payload is typed as Object, so callers can only act on the
     * APIResult status fields, not on any structured data.
     */
    @GET("/mobile/msg/recordMsg")
    Observable<APIResult<Object>> recordMsg();

    @POST("/mobile/user/logOff")
    Observable<APIResult<Object>> logOff();

    /**
     * 获取vip信息
     */
    @GET("/mobile/vip/query?type=0")
    Observable<APIResult<VipInfoBean>> getVipInfo();

    /**
     * 获取礼物列表
     **/
    @GET("/mobile/gift/query")
    Observable<APIResult<GiftBean>> getGiftList();

    /**
     * 发起解锁微信接口
     **/
    @POST("/mobile/privateChat/unlockWeChat")
    Observable<APIResult<Boolean>> unlockPrivateChatWeChat(@Body RequestBody map);

    /**
     * 获取私聊配置接口
     **/
    @GET("/mobile/privateChat/query")
    Observable<APIResult<UserPrivateChatCfgBean>> getPrivateChatConfig();

    /**
     * 获得各个认证状态
     */
    @GET("/mobile/auth/queryAuthSate")
    Observable<APIResult> getAuthState();

    /**
     * 绑定银行卡
     */
    @POST("/mobile/bank/binding")
    Observable<APIResult<Object>> bindBankCard(@Body RequestBody files);

    /**
     * 更新手机号码
     **/
    @POST("/mobile/user/updateBindingPhone")
    Observable<APIResult<Object>> updateBindingPhone(@Body RequestBody map);

    /**
     * 获取点赞列表
     */
    @GET("/mobile/like/list")
    Observable<APIResult<LikeBean>> getLikeList(@Query("latitude") String latitude, @Query("longitude") String longitude, @Query("page") int page);

    /**
     * 检查群组
     */
    @POST("/mobile/channel/check")
    Observable<APIResult<Object>> checkChannel(@Body RequestBody map);

    /**
     * 备注操作
     *
     * @param map
     */
    @POST("/mobile/remark/operation")
    Observable<APIResult<Object>> operateRemark(@Body RequestBody map);

    /**
     * 获取阿里支付订单信息
     *
     * @param map
     */
    @POST("/mobile/pay/createAliPayOrder")
    Observable<APIResult<AliPayOrderBean>> createAliPayOrder(@Body RequestBody map);

    /**
     * 金币解锁评论
     *
     * @param map
     */
    @POST("/mobile/comment/coinPayUnlock")
    Observable<APIResult<String>> unlockCommentWithCoin(@Body RequestBody map);

    /**
     * 退出登录
     */
    @POST("/mobile/user/logout")
    Observable<APIResult<Object>> logout();

    /**
     * 更新个人信息接口
     **/
    @POST("/mobile/user/save")
    Observable<APIResult<UserInfoAllBean>> saveUserInfo(@Body RequestBody map);

    /**
     * 保存相册
     *
     * @param map
     */
    @POST("/mobile/album/save")
    Observable<APIResult<AlbumBean.AlbumItemBean>> saveAlbum(@Body RequestBody map);

    /**
     * 修改相册配置
     *
     * @param map
     */
    @POST("/mobile/album/config")
    Observable<APIResult> saveAlbumConfig(@Body RequestBody map);

    /**
     * 获取轮播广告列表
     **/
    @GET("/mobile/banner/list")
    Observable<APIResult<BannerConfigBean>> getBannerList();

    /**
     * 批量删除相册检查
     *
     * @param map
     */
    @POST("/mobile/album/batchDeleteCheck")
    Observable<APIResult<Object>> checkBatchDelete(@Body RequestBody map);

    /**
     * 获取黑名单列表
     */
    @GET("/mobile/blacklist/list")
    Observable<APIResult<LikeBean>> getBlacklist(@Query("latitude") String latitude,
                                                 @Query("longitude") String longitude,
                                                 @Query("page") int page);

    /**
     * 申请置顶接口
     *
     * @param map
     */
    @POST("mobile/top/apply")
    Observable<APIResult<Object>> applyTop(@Body RequestBody map);

    /**
     * 获取评论列表
     **/
    @GET("/mobile/comment/list")
    Observable<APIResult<CommentListBean>> getCommentList(@Query("dynamicId") long dynamicId,
                                                          @Query("limit") int limit,
                                                          @Query("page") int page);

    /**
     * 获取信息列表
     **/
    @GET("/mobile/msg/notifyList")
    Observable<APIResult<ArrayList<SysInfoBean>>> getSysNotifyList();

    /**
     * 根据条件获取相册列表
     **/
    @GET("/mobile/album/list")
    Observable<APIResult<AlbumBean>> getAlbumList(@Query("limit") int limit, @Query("page") int page, @Query("lookType") int lookType);

    /**
     * 获取提现页面信息
     **/
    @GET("/mobile/withdraw/page")
    Observable<APIResult<WelfareCenterResponseBean>> getWelfareCenter();

    @GET("/mobile/accessSpaceRecord/list")
    Observable<APIResult<LikeBean>> getAccessRecordList(@Query("latitude") String latitude,
                                                        @Query("longitude") String longitude,
                                                        @Query("page") int page);

    /**
     * 创建微信订单
     **/
    @POST("/mobile/pay/createWxOrder")
    Observable<APIResult<WxOrderBean>> createWxOrder(@Body RequestBody map);

    /**
     * Same path as getAlbumList with one extra filter. The Java parameter userId is sent under the
     * query name lookUserId, so the server sees lookUserId, limit, page and lookType.
     */
    @GET("/mobile/album/list")
    Observable<APIResult<AlbumBean>> getAlbumListByUser(@Query("limit") int limit,
                                                        @Query("page") int page,
                                                        @Query("lookUserId") long userId,
                                                        @Query("lookType") int lookType);

    /**
     * 签到
     */
    @POST("/mobile/user/sign")
    Observable<APIResult<Object>> sign();

    /**
     * 操作点赞
     *
     * @param map
     */
    @POST("/mobile/like/operation")
    Observable<APIResult<Integer>> operateLike(@Body RequestBody map);

    /**
     * 给对方送礼
     */
    @POST("/mobile/gift/give")
    Observable<APIResult> giveGift(@Body RequestBody map);

    /**
     * 按类型编码查询字典
     **/
    @GET("/mobile/dict/queryDictByTypeCode")
    Observable<APIResult<List<FeedbackBean>>> getDictByTypeCode(@Query("typeCode") String typeCode);

    /**
     * 解锁私聊
     *
     * @param map
     */
    @POST("/mobile/privateChat/unlock")
    Observable<APIResult<HttpConstants3.ResponeUnlockInfo>> unlockPrivateChat(@Body RequestBody map);

    /**
     * 获取个人配置接口
     **/
    @GET("/mobile/personal/query")
    Observable<APIResult<UserPrivacyCfgBean>> getPrivacyConfig();

    /**
     * 找回密码
     * @param map
     */
    @POST("/mobile/user/forgetPwd")
    Observable<APIResult<Object>> forgetPassword(@Body RequestBody map);

    /**
     * 获取系统消息列表
     */
    @GET("/mobile/msg/notifyDetailList")
    Observable<APIResult<SysDetailInfoBean>> getSysDetailList(@Query("limit") int limit,
                                                              @Query("page") int page,
                                                              @Query("type") int type);

    /**
     * 获取群组列表
     */
    @GET("/mobile/channel/list")
    Observable<APIResult<ArrayList<ChannelBean>>> getChannelList(@Query("myChannelState") int myChannelState);

    /**
     * 获群组新用户列表
     */
    @GET("/mobile/new/channel/user/list")
    Observable<APIResult<ChannelUserListPageBean>> getNewChannelUsers(
            @Query("channelId") long channelId,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("limit") int limit,
            @Query("page") int page);

    /**
     * 金币解锁相册
     */
    @POST("/mobile/album/coinUnlock")
    Observable<APIResult<Object>> unlockAlbumWithCoin(@Body RequestBody map);

    /**
     * Passes the partial branch name typed by the user as sonBankName and returns the matching
     * names as plain strings. Retrofit encodes the value, so non-ASCII text is sent
     * percent-encoded.
     */
    @GET("/mobile/bank/fuzzyQuerySonBankName")
    Observable<APIResult<List<String>>> searchBankNames(@Query("sonBankName") String sonBankName);

    /**
     * 获取置顶用户列表
     **/
    @GET("/mobile/top/list")
    Observable<APIResult<RecommendUserListReponseBean>> getTopUserList(@Query("latitude") String latitude,
                                                                       @Query("longitude") String longitude,
                                                                       @Query("cityCode") long cityCode,
                                                                       @Query("page") int page);

    /**
     * 短信登录接口
     **/
    @POST("/login/mobile")
    Observable<APIResult<TokenBean>> loginWithMobile(@Body RequestBody map);

    /**
     * 获取点赞用户列表
     **/
    @GET("/mobile/commend/userList")
    Observable<APIResult<CommendUserListBean>> getCommendUserList(@Query("dynamicId") long dynamicId,
                                                                  @Query("limit") int limit,
                                                                  @Query("page") int page);

}
