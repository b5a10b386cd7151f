/*
 * Shows one post with its author header, image grid, liker row and paged comments, and lets the
 * viewer like, comment, send gifts, start a chat, block, set a remark, report or delete. start
 * packs the post and an optional action into the intent; onCreate reads them, and onPostCreate
 * runs the location check, which leads to loadDynamicDetail on the presenter. Results come back
 * through the public on... methods: onDynamicResult asks for likers, onDataLoaded builds the list
 * through setupCommentList and bindHeader, and later callbacks update what those built. The field
 * dynamicBean is shared state: handlers change its like and comment counts in place, and onDestroy
 * publishes its final values.
 */
package com.s.xxsquare.tabDynamic.module.dynamic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.base.RxBus;
import com.s.xxsquare.base.http.RetrofitException;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.CommendOperationBean;
import com.s.xxsquare.base.http.bean.request.DynamicDetailRequestBean;
import com.s.xxsquare.base.http.bean.request.IsBlackBean;
import com.s.xxsquare.base.http.bean.request.PrivateChatBean;
import com.s.xxsquare.base.http.bean.request.RemarkBean;
import com.s.xxsquare.base.http.bean.request.SendDynamicCommentBean;
import com.s.xxsquare.base.http.bean.respone.CommendUserBean;
import com.s.xxsquare.base.http.bean.respone.CommendUserListBean;
import com.s.xxsquare.base.http.bean.respone.CommentBean;
import com.s.xxsquare.base.http.bean.respone.CommentListBean;
import com.s.xxsquare.base.http.bean.respone.DynamicBean;
import com.s.xxsquare.base.http.bean.respone.GiftBean;
import com.s.xxsquare.databinding.ActivityDynamicDetailBinding;
import com.s.xxsquare.databinding.LayoutDynamicDetailHeaderBinding;
import com.s.xxsquare.tabDynamic.module.otherUser.UserInfoActivity;
import com.s.xxsquare.tabDynamic.module.report.ReportActivity;
import com.s.xxsquare.tabMine.module.certification.CertificationCenterActivity;
import com.s.xxsquare.tabMine.module.currency.ui.RechargeActivity;
import com.s.xxsquare.tabMine.module.member.MemberActivity;
import com.s.xxsquare.tabMsg.module.GiftDialog;
import com.s.xxsquare.tabMsg.module.SendGiftDialog;
import com.s.xxsquare.tabMsg.nim.session.SessionHelper;
import com.s.xxsquare.utils.GPSUtils;
import com.s.xxsquare.utils.HttpConstants3;
import com.s.xxsquare.utils.NewPermissionUtilsEx;
import com.s.xxsquare.utils.img.watchImageUtil;

import app.shared.core.bus.event.DynamicRefreshEvent;
import app.event.IdNamePair;
import app.event.MarkerEvent;
import app.progress.state.ProgressState;
import app.gift.event.GiftEvent;
import app.util.ScreenUtils;
import app.util.ToastUtils2;
import app.prefs.AppPrefs;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import nucleus5.factory.RequiresPresenter;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The nucleus annotation names DynamicDetailPresenter as the presenter class this activity gets
 * from getPresenter(); all network work in the class goes through that presenter.
 */
@RequiresPresenter(DynamicDetailPresenter.class)
public class DynamicDetailActivity extends AppBaseActivity<DynamicDetailPresenter> {

    /**
     * Kept after onCreate because setupCommentList reads the "action" extra again once data has
     * loaded.
     */
    private Bundle extras;
    public ActivityDynamicDetailBinding dynamicDetailBinding;
    /**
     * Null until bindHeader runs, so onRemarkResult, updateDynamicLike and showCommentCount only
     * work after the first data load.
     */
    public LayoutDynamicDetailHeaderBinding headerBinding;
    @BindView(R.id.detailRv)
    public RecyclerView detailRv;
    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;
    /**
     * Starts as the bean from the intent and is replaced by the server copy in onDynamicResult on
     * success; like and comment handlers change it in place.
     */
    private DynamicBean dynamicBean;
    /**
     * Created in setupCommentList; onCommentsLoaded, onCommentSent and the load-more listener all
     * read its item list.
     */
    private DynamicCommentAdapter commentAdapter;
    /**
     * Stays null when the post had no likers at load time; updateDynamicLike creates it on demand
     * in that case.
     */
    private CommendUserAdapter commendUserAdapter;
    /**
     * Created on the first tap and reused, so later taps only show it again.
     */
    private MoreActionDialog moreActionDialog;
    /**
     * Held in a field so the remark dialog's onSure can read the text typed into that same dialog.
     */
    private CommonDialog commonDialog;
    @BindView(R.id.etCommend)
    public EditText etCommend;
    @BindView(R.id.beCommentLl)
    public View beCommentLl;


    /**
     * Created once by showGiftDialog with send type 4, the value onMessageEvent filters on.
     */
    private GiftDialog giftDialog;
    /**
     * Set only for a gift used to unlock a chat, so onUnlockSuccess can take its coin price off
     * the dialog balance; cleared on success or failure.
     */
    public GiftBean.GiftDto selectedGift;
    /**
     * The nine grid slots, filled in order by bindHeader; image i of the post goes into slot i.
     */
    public List<ImageView> imageViews;

    /**
     * One-based comment page; the load-more listener increments it before each request, so the
     * first extra request asks for page 2.
     */
    private int page = 1;
    /**
     * Total comment count from the server, set in onDataLoaded and compared with the loaded item
     * count to decide whether more pages exist.
     */
    private int total = 0;
    private ArrayList<CommentBean> commentList = new ArrayList<>();

    /**
     * Coarse and fine location, asked for by checkLocationAndLoad so the detail request can carry
     * coordinates.
     */
    public String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen. The action extra is
     * stored only when non-empty; "show_comment_layout" makes setupCommentList open the comment
     * input once data is shown.
     */
    public static void start(Context context, DynamicBean dynamicBean, String action) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putParcelable("dynamicBean", dynamicBean);
        if (!TextUtils.isEmpty(action)) {
            bundle.putString("action", action);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dynamicDetailBinding = ActivityDynamicDetailBinding.inflate(getLayoutInflater());
        setContentView(dynamicDetailBinding.getRoot());
        setupTitleBar("动态详情");
        findViewById(R.id.rightLl).setVisibility(View.VISIBLE);

        extras = getIntent().getExtras();
        // The extras bundle is expected to be present, since start always puts one.
        dynamicBean = extras.getParcelable("dynamicBean");

        //自己发布的动态不显示更多操作按钮
        if (dynamicBean != null && dynamicBean.getUid() == AppsApplication.getUserInfo().id) {
            findViewById(R.id.imMore).setVisibility(View.GONE);

        } else {
            findViewById(R.id.imMore).setVisibility(View.VISIBLE);
        }
        // Registration is balanced by the unregister in onDestroy; without it onMessageEvent would
        // never receive GiftEvent posts.
        EventBus.getDefault().register(this);
        // The image viewer is set up with the fragment manager here, before any header image can
        // be tapped.
        watchImageUtil.initWatcher(this, getSupportFragmentManager());
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        checkLocationAndLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (dynamicBean != null)
            RxBus.getInstance().post(new ProgressState(dynamicBean.getDynamicId(), dynamicBean.getLikeNum(), dynamicBean.getIsLike() == 1, dynamicBean.getCommentNum()));
    }


    /**
     * 赠送礼物点击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftEvent event) {
        if (event != null) {
            // sendType 4 is the one passed to the GiftDialog created in showGiftDialog, so only gift
            // events from this screen's dialog are handled.
            if (event.sendType == 4) {

                String url = "礼物地址" + event.gift.getIconUrl();

                String nickname = dynamicBean.getUsername();
                new SendGiftDialog(DynamicDetailActivity.this, event.gift.getIconUrl(), event.gift.getId(), event.gift.getProductName(),nickname, new SendGiftDialog.MyEventListener() {

                    @Override
                    public void onSure() {
                        showLoading();
                        // count -1 sends the gift straight to the author. count 0 is the
                        // chat-unlock path: the gift is remembered in selectedGift and its id goes
                        // into the PrivateChatBean so the unlock is paid with that gift.
                        if (event.count == -1) {
                            getPresenter().sendGift(event.gift, dynamicBean.getUid());
                        }else if (event.count == 0) {
                            selectedGift = event.gift;
                            getPresenter().unlockPrivateChat(new PrivateChatBean(0, dynamicBean.getUid(), 0, event.gift.getId()));

                        }
                    }
                }).showAllowingStateLoss(getSupportFragmentManager());
            }
        }
    }

    /**
     * Takes the coin amount the presenter reports and subtracts it from the open gift dialog's
     * balance before closing it, so a reopened dialog shows the reduced count.
     */
    public void onGiftSent(int coin) {
        ToastUtils2.showBottomToast("礼物发送成功");
        dismissLoading();
        if (giftDialog != null) {
            giftDialog.deductCoins(coin);
            giftDialog.dismiss();
        }
        // 延迟1秒后通知刷新个人信息
        dynamicDetailBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
            }
        }, 1000);
    }

    /**
     * Shows any server message, then charges the remembered unlock gift against the dialog balance
     * and clears it. The finish event for the P2P message screen is posted before the new session
     * opens with the accid from the response.
     */
    public void onUnlockSuccess(APIResult<HttpConstants3.ResponeUnlockInfo> data) {
        dismissLoading();
        if (!TextUtils.isEmpty(data.getMessage()))
            ToastUtils2.showFreshCenterToast(data.getMessage());

        if (giftDialog != null) {
            if (selectedGift != null) {
                giftDialog.deductCoins(selectedGift.getCoinNum());
                selectedGift = null;
            }
            giftDialog.dismiss();
        }

        EventBus.getDefault().post(new P2PMessageActivity.EventFinishP2PMessageActivity(""));
        SessionHelper.startP2PSession(DynamicDetailActivity.this, data.getData().imInfo.accid);
    }


    @Override
    public void onBackPressed() {
        if (watchImageUtil.isShowing()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.imMore)
    public void moreClick() {
        if (moreActionDialog == null)
            moreActionDialog = new MoreActionDialog();

        if (!moreActionDialog.isAdded()) {
            moreActionDialog.setCallBack(new MoreActionDialog.OnActionCallBack() {
                @Override
                public void onBlockCallBack() {
                    moreActionDialog.dismiss();

                    // Confirmation before blocking; only onSure starts the blacklist request, with
                    // the author's uid in the IsBlackBean.
                    commonDialog = new CommonDialog(DynamicDetailActivity.this, true, "拉入黑名单", "拉黑后双方将看不到对方的信息，\n无法查看动态、私聊、评论！", "确定", false, "", true, new CommonDialog.MyEventListener() {
                        @Override
                        public void onSure() {
                            showLoading();
                            getPresenter().operateBlacklist(new IsBlackBean(0, dynamicBean.getUid()));
                        }

                        @Override
                        public void onOther() {

                        }
                    });
                    commonDialog.showAllowingStateLoss(getSupportFragmentManager());
                }

                @Override
                public void onRemarkCallBack() {
                    moreActionDialog.dismiss();
                    commonDialog = new CommonDialog(DynamicDetailActivity.this, true, "请输入备注", true, "设置备注",
                            "", "确定", false, "", true, new CommonDialog.MyEventListener() {
                        @Override
                        public void onSure() {
                            showLoading();
                            // getInputText is read from the commonDialog field, which at this
                            // point holds the remark dialog built just above.
                            getPresenter().updateRemark(new RemarkBean(commonDialog.getInputText(), dynamicBean.getUid()));
                        }

                        @Override
                        public void onOther() {

                        }
                    });
                    commonDialog.showAllowingStateLoss(getSupportFragmentManager());
                }

                @Override
                public void onReportCallBack() {
                    moreActionDialog.dismiss();
                    // The report screen gets the post id and true; the screen only opens after the
                    // more-actions dialog is dismissed.
                    ReportActivity.start(DynamicDetailActivity.this, dynamicBean.getDynamicId(), true);

                }
            });

            moreActionDialog.showAllowingStateLoss(getSupportFragmentManager());
        }
    }

    /**
     * Stores the new remark on the bean, then sets the header name from getUsername, and finally
     * posts an IdNamePair with the author's uid and remark on RxBus for other screens.
     */
    public void onRemarkResult(String remarkName) {
        dismissLoading();
        dynamicBean.setRemarkName(remarkName);
        headerBinding.headerContent.tvName.setText(dynamicBean.getUsername());
        RxBus.getInstance().post(new IdNamePair(dynamicBean.getUid(), remarkName));
    }

    /**
     * Only code 0 acts: the screen closes and three refresh events go out. Any other code just
     * clears the loading state.
     */
    public void onChatResult(Integer code) {
        dismissLoading();
        if (code == 0) {
            finish();
            EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
            RxBus.getInstance().post(new MarkerEvent());
            RxBus.getInstance().post(new DynamicRefreshEvent());
        }
    }

    /**
     * Closes the screen first and then posts DynamicRefreshEvent.
     */
    public void onDeleteSuccess() {
        finish();
        RxBus.getInstance().post(new DynamicRefreshEvent());
    }

    @OnClick(R.id.btnSendComment)
    public void btnSendCommentClick() {
        String sendCommend = etCommend.getText().toString().trim();
        if (TextUtils.isEmpty(sendCommend)) {
            ToastUtils2.showFreshCenterToast("请输入评论后发送");
            return;
        }
        showLoading();
        getPresenter().sendComment(new SendDynamicCommentBean(sendCommend, dynamicBean.getDynamicId(),null));
    }

    @OnClick(R.id.bgComment)
    public void bgCommentClick() {
        beCommentLl.setVisibility(View.GONE);

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * When isCancelOrLike is false it adjusts the count and icon: recordId 1 subtracts one and
     * clamps at zero (likeNum 0 stays 0), recordId 0 adds one. When true it edits the liker row
     * instead: recordId 1 appends the current user, creating a horizontal adapter if none exists,
     * and recordId 0 removes the current user's entries and hides the row once it is empty.
     */
    public void updateDynamicLike(boolean isCancelOrLike, int recordId, ImageView iv, TextView tv, DynamicBean dynamicBean) {
        if (!isCancelOrLike) {
            if (recordId == 1) {
                int i = dynamicBean.getLikeNum() - 1;
                dynamicBean.setLikeNum(i < 0 ? 0 : i);//取消点赞数-1
                dynamicBean.setIsLike(0);//点赞状态取消

                tv.setText(String.valueOf(dynamicBean.getLikeNum()));
                iv.setBackgroundResource(R.drawable.icon_gary_like);
            } else if (recordId == 0) {
                dynamicBean.setLikeNum(dynamicBean.getLikeNum() + 1);//点赞数+1
                dynamicBean.setIsLike(1);

                tv.setText(String.valueOf(dynamicBean.getLikeNum()));
                iv.setBackgroundResource(R.drawable.icon_them_like);
            }
        } else {
            if (recordId == 1) {
                //我的点赞列表
                CommendUserBean commendUserBean = new CommendUserBean();
                commendUserBean.setUserId(AppsApplication.getUserInfo().id);
                commendUserBean.setUserName(AppsApplication.getUserInfo().username);
                commendUserBean.setUserHeadUrl(AppsApplication.getUserInfo().headUrl);
                headerBinding.praiseLayout.setVisibility(View.VISIBLE);

                if (commendUserAdapter == null) {
                    ArrayList<CommendUserBean> myList = new ArrayList<>();
                    myList.add(commendUserBean);
                    commendUserAdapter = new CommendUserAdapter(this, myList);
                    headerBinding.praiseList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                    headerBinding.praiseList.setAdapter(commendUserAdapter);
                } else {
                    commendUserAdapter.getItems().add(commendUserBean);
                    commendUserAdapter.notifyDataSetChanged();
                }

            } else if (recordId == 0) {
                if (commendUserAdapter != null) {
                    for (int j = 0; j < commendUserAdapter.getItems().size(); j++) {
                        if (commendUserAdapter.getItems().get(j).getUserId() == AppsApplication.getUserInfo().id) {
                            commendUserAdapter.getItems().remove(j);
                        }
                    }
                    commendUserAdapter.notifyDataSetChanged();
                    if (commendUserAdapter.getItems().size() == 0) {
                        headerBinding.praiseLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * The server total is saved before the list is built, so the load-more check has it from the
     * first swipe.
     */
    public void onDataLoaded(CommentListBean commentList, CommendUserListBean commendUserList) {
        dismissLoading();
        total = commentList.getTotal();
        setupCommentList(commentList, commendUserList);
    }


    public void checkLocationAndLoad() {
        NewPermissionUtilsEx.showRequestPopup(this, dynamicDetailBinding.getRoot(), 2, new NewPermissionUtilsEx.CallBack() {
            @Override
            public void todo(boolean isShow) {
                if (PermissionUtils.isGranted(locationPermissions)) {
                    showLoading();
                    GPSUtils gpsUtils = new GPSUtils(DynamicDetailActivity.this);
                    gpsUtils.startLocation(new GPSUtils.Callback() {
                        @Override
                        public void upGps(boolean result, double mLatitude, double mLongitude, String mAddress) {
                            // A failed fix leaves the stored coordinates alone, so the request
                            // carries the last saved position, or whatever AppPrefs holds if none
                            // was ever saved.
                            if (result) {
                                AppPrefs.setLastLatitude("" + mLatitude);
                                AppPrefs.setLastLongitude("" + mLongitude);
                            }

                            // 在定位后加载详情
                            getPresenter().loadDynamicDetail(new DynamicDetailRequestBean(AppPrefs.getLastLatitude() + "", AppPrefs.getLastLongitude() + "", dynamicBean.getDynamicId()));
                        }
                    });
                } else if (isShow) {
                    PermissionUtils.permission(locationPermissions)
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    showLoading();
                                    GPSUtils gpsUtils = new GPSUtils(DynamicDetailActivity.this);
                                    gpsUtils.startLocation(new GPSUtils.Callback() {
                                        @Override
                                        public void upGps(boolean result, double mLatitude, double mLongitude, String mAddress) {
                                            if (result) {
                                                AppPrefs.setLastLatitude("" + mLatitude);
                                                AppPrefs.setLastLongitude("" + mLongitude);
                                            }

                                            // 在定位后加载详情
                                            getPresenter().loadDynamicDetail(new DynamicDetailRequestBean(AppPrefs.getLastLatitude() + "", AppPrefs.getLastLongitude() + "", dynamicBean.getDynamicId()));
                                        }
                                    });
                                }

                                @Override
                                public void onDenied() {
                                    // Denied permission still loads the post, using the last
                                    // stored coordinates.
                                    ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                                    showLoading();
                                    getPresenter().loadDynamicDetail(new DynamicDetailRequestBean(AppPrefs.getLastLatitude() + "", AppPrefs.getLastLongitude() + "", dynamicBean.getDynamicId()));
                                }
                            }).request();
                } else {
                    // isShow false with permission missing: no system prompt is made, and the post
                    // loads with stored coordinates.
                    ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                    showLoading();
                    getPresenter().loadDynamicDetail(new DynamicDetailRequestBean(AppPrefs.getLastLatitude() + "", AppPrefs.getLastLongitude() + "", dynamicBean.getDynamicId()));
                }
            }
        }, locationPermissions);
    }

    /**
     * Builds the comment adapter and the header, then sets up paging. bindHeader must run before
     * setHeaderView, because it creates the headerBinding whose root becomes the header.
     * onDynamicResult also calls this with empty beans, which builds a new adapter and header.
     */
    private void setupCommentList(CommentListBean commentListBean, CommendUserListBean commendUserListBean) {
        // Comment likes use CommendOperationBean(id, 5, state), the same shape as the post like in
        // bindHeader but with 5 in the middle slot; state 1 likes and 0 cancels.
        commentAdapter = new DynamicCommentAdapter(this, commentListBean.getMyList(), new DynamicCommentAdapter.MyEventListener() {
            @Override
            public void onCancelParis(long id, ImageView iv, TextView tv, CommentBean commendBean) {
                //取消点赞
                getPresenter().likeComment(new CommendOperationBean(id, 5, 0), iv, tv, commendBean);

            }

            @Override
            public void onParis(long id, ImageView iv, TextView tv, CommentBean commendBean) {
                //点赞
                getPresenter().likeComment(new CommendOperationBean(id, 5, 1), iv, tv, commendBean);

            }
        });

        detailRv.setLayoutManager(new LinearLayoutManager(this));
        bindHeader(commendUserListBean.getMyList(), commentListBean.getMyList());
        commentAdapter.setHeaderView(headerBinding.getRoot());
        detailRv.setAdapter(commentAdapter);

        // Pull-to-refresh is off and only load-more is used. For example, with total 25 and 20
        // items loaded, a swipe requests page 2; once the item count reaches 25 the footer shows
        // no more data.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (total > commentAdapter.getItems().size()) {
                    getPresenter().loadComments(dynamicBean.getDynamicId(), ++page);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // Opening the input here, after the list exists, lets the "show_comment_layout" action
        // from start take effect once the content is shown.
        if (!TextUtils.isEmpty(extras.getString("action")) && "show_comment_layout".equals(extras.getString("action"))) {
            showCommentInput();
        }
    }

    /**
     * Applies a comment like result only when isCancelOrLike is false. recordId 1 subtracts one,
     * clamped at zero, and greys the icon; recordId 0 adds one and colours it. When true, nothing
     * changes.
     */
    public void updateCommentLike(boolean isCancelOrLike, int recordId, ImageView iv, TextView tv, CommentBean commendBean) {
        if (!isCancelOrLike) {
            if (recordId == 1) {
                int num = commendBean.getCommendNum() - 1;
                commendBean.setCommendNum(num < 0 ? 0 : num);

                commendBean.setIcommendState(0);

                tv.setText(String.valueOf(commendBean.getCommendNum()));
                iv.setBackgroundResource(R.drawable.icon_gary_like);
            } else if (recordId == 0) {
                commendBean.setCommendNum(commendBean.getCommendNum() + 1);

                commendBean.setIcommendState(1);

                tv.setText(String.valueOf(commendBean.getCommendNum()));
                iv.setBackgroundResource(R.drawable.icon_them_like);
            }
        }
    }

    /**
     * Builds a new header view on every call, so earlier headerBinding references point at a view
     * no longer in the list. Fills author, badges, text, images, counts, the like, chat and delete
     * buttons, the liker row and the comment section state from dynamicBean and the two lists.
     */
    public void bindHeader(ArrayList<CommendUserBean> commendUserBeans, ArrayList<CommentBean> commentBeans) {
        headerBinding = LayoutDynamicDetailHeaderBinding.inflate(getLayoutInflater());
        imageViews = new ArrayList<>();
        imageViews.add(headerBinding.headerContent.ivPic1);
        imageViews.add(headerBinding.headerContent.ivPic2);
        imageViews.add(headerBinding.headerContent.ivPic3);
        imageViews.add(headerBinding.headerContent.ivPic4);
        imageViews.add(headerBinding.headerContent.ivPic5);
        imageViews.add(headerBinding.headerContent.ivPic6);
        imageViews.add(headerBinding.headerContent.ivPic7);
        imageViews.add(headerBinding.headerContent.ivPic8);
        imageViews.add(headerBinding.headerContent.ivPic9);

        Glide.with(this)
                .asBitmap()
                .load(dynamicBean.getUserAvatar())
                .placeholder(R.drawable.img_default_user_head_without_frame)
                .error(R.drawable.img_default_user_head_without_frame)
                .optionalCircleCrop().into(headerBinding.headerContent.ivAvatar);

        headerBinding.headerContent.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoActivity.start(DynamicDetailActivity.this, dynamicBean.getUid());
            }
        });

        if (TextUtils.isEmpty(dynamicBean.getPictureFrameUrl())) {
            headerBinding.headerContent.ivFrameBg.setVisibility(View.GONE);
        } else {
            headerBinding.headerContent.ivFrameBg.setVisibility(View.VISIBLE);

            Glide.with(this)
                    .asBitmap()
                    .load(dynamicBean.getPictureFrameUrl())
                    .into(headerBinding.headerContent.ivFrameBg);
        }

        headerBinding.headerContent.tvName.setText(dynamicBean.getUsername());
        // Sex 0 can show the VIP and real badges but never the goddess one. Otherwise VIP is
        // hidden and the real badge shows only when real and not goddess, so those two never
        // appear together.
        if (dynamicBean.getSex() == 0) {
            headerBinding.headerContent.imGoddess.setVisibility(View.GONE);
            headerBinding.headerContent.imVip.setVisibility(dynamicBean.getIsVip() == 1 ? View.VISIBLE : View.GONE);
            headerBinding.headerContent.imReal.setVisibility(dynamicBean.getIsReal() == 1 ? View.VISIBLE : View.GONE);
        } else {
            headerBinding.headerContent.imGoddess.setVisibility(dynamicBean.getIsGoddess() == 1 ? View.VISIBLE : View.GONE);
            headerBinding.headerContent.imVip.setVisibility(View.GONE);
            headerBinding.headerContent.imReal.setVisibility(dynamicBean.getIsReal() == 1 && dynamicBean.getIsGoddess() != 1 ? View.VISIBLE : View.GONE);
        }

        headerBinding.headerContent.tvSendTime.setText(dynamicBean.getSendTime());

        // Joins the parts with " | ", dropping empty ones: city "A", age 25 and no job gives "A |
        // 25岁"; no city gives "25岁 | job".
        StringBuilder extension = new StringBuilder();
        if (!TextUtils.isEmpty(dynamicBean.getCityName())) {
            extension.append(dynamicBean.getCityName()).append(" | ");
        }

        extension.append(dynamicBean.getAge()).append("岁");

        if (!TextUtils.isEmpty(dynamicBean.getProfessional())) {
            extension.append(" | ").append(dynamicBean.getProfessional());
        }
        headerBinding.headerContent.tvExtension.setText(extension.toString());

        headerBinding.headerContent.tvContent.setText(dynamicBean.getDynamicContent());

        StringBuilder distanceAndLocatino = new StringBuilder();

        if (!TextUtils.isEmpty(dynamicBean.getPosition())) {
            distanceAndLocatino.append(dynamicBean.getPosition());
        }

        // Distance is only shown on other people's posts. With position "P" and distance "3.2" the
        // text is "P · 3.2km"; with no position it is "3.2km".
        if (dynamicBean.getUid() != AppsApplication.getUserInfo().id && !TextUtils.isEmpty(dynamicBean.getDistance())) {
            if (!TextUtils.isEmpty(distanceAndLocatino.toString())) {
                distanceAndLocatino.append(" · ");
            }
            distanceAndLocatino.append(dynamicBean.getDistance() + "km");
        }

        headerBinding.headerContent.tvDistanceAndLocation.setText(distanceAndLocatino.toString());

        headerBinding.headerContent.tvLike.setText(String.valueOf(dynamicBean.getLikeNum()));
        // When comments are closed, the count is replaced by the closed label.
        headerBinding.headerContent.tvComment.setText(dynamicBean.getCloseComment() == 1 ? "已关闭" : String.valueOf(dynamicBean.getCommentNum()));

        headerBinding.headerContent.ivLike.setBackgroundResource(dynamicBean.getIsLike() == 1 ? R.drawable.icon_them_like : R.drawable.icon_gary_like);

        if (dynamicBean.getImgs() != null && dynamicBean.getImgs().size() != 0) {
            // One image uses the large single view; two or more use the grid. An empty or null
            // list hides both.
            if (dynamicBean.getImgs().size() == 1) {
                headerBinding.headerContent.onePicLl.setVisibility(View.VISIBLE);
                headerBinding.headerContent.clMorePic.setVisibility(View.GONE);
                Glide.with(this)
                        .asBitmap()
                        .load(dynamicBean.getImgs().get(0))
                        .placeholder(R.drawable.img_default)
                        .error(R.drawable.img_default)
                        .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8.0F)))
                        .into(headerBinding.headerContent.imOnePic);
                headerBinding.headerContent.imOnePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The viewer gets the tapped view, an index-to-view map and the URI list;
                        // a single image gives one-entry collections.
                        SparseArray<ImageView> imageSparseArray = new SparseArray<>();

                        List<Uri> uriLst = new ArrayList<>();
                        uriLst.add(Uri.parse(dynamicBean.getImgs().get(0)));
                        imageSparseArray.put(0, headerBinding.headerContent.imOnePic);
                        watchImageUtil.refreshImages(headerBinding.headerContent.imOnePic, imageSparseArray, uriLst);
                    }
                });

            } else if (dynamicBean.getImgs().size() > 1) {
                headerBinding.headerContent.onePicLl.setVisibility(View.GONE);
                headerBinding.headerContent.clMorePic.setVisibility(View.VISIBLE);
                SparseArray<ImageView> imageSparseArray = new SparseArray<>();
                List<Uri> uriLst = new ArrayList<>();

                // All nine slots are hidden first so a header from another post cannot leave extra
                // images showing; then the first n are shown.
                for (int i = 0; i < 9; i++) {
                    imageViews.get(i).setVisibility(View.GONE);
                }

                for (int i = 0; i < dynamicBean.getImgs().size(); i++) {
                    imageViews.get(i).setVisibility(View.VISIBLE);

                    Glide.with(this)
                            .asBitmap()
                            .load(dynamicBean.getImgs().get(i))
                            .placeholder(R.drawable.img_default)
                            .error(R.drawable.img_default)
                            .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8.0F)))
                            .into(imageViews.get(i));

                    uriLst.add(Uri.parse(dynamicBean.getImgs().get(i)));
                    imageSparseArray.put(i, imageViews.get(i));
                    // The loop index is copied to an effectively final local because the anonymous
                    // listener cannot capture the changing i. Every slot's listener shares the
                    // same map and URI list, so tapping slot 3 opens the viewer there with all
                    // images available.
                    int finalI = i;
                    imageViews.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            watchImageUtil.refreshImages(imageViews.get(finalI), imageSparseArray, uriLst);
                        }
                    });
                }

            }
        } else {
            headerBinding.headerContent.onePicLl.setVisibility(View.GONE);
            headerBinding.headerContent.clMorePic.setVisibility(View.GONE);
        }

        headerBinding.headerContent.likeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Liking your own post is refused with a toast. A tap on a post that is already
                // liked takes the like back.
                if ((AppsApplication.getUserInfo().id) != dynamicBean.getUid()) {
                    // The count and icon update before the request is sent, and likeDynamic also
                    // gets the views and bean. For example likeNum 7 and isLike 0 turn into 8 with
                    // the theme icon, and state 1 is sent.
                    if (dynamicBean.getIsLike() == 0) {
                        int i = dynamicBean.getLikeNum() + 1;
                        dynamicBean.setIsLike(1);
                        dynamicBean.setLikeNum(i);
                        headerBinding.headerContent.tvLike.setText(String.valueOf(dynamicBean.getLikeNum()));
                        headerBinding.headerContent.ivLike.setBackgroundResource(R.drawable.icon_them_like);

                        //点赞（传1） 取消点赞（传0）
                        getPresenter().likeDynamic(new CommendOperationBean(dynamicBean.getDynamicId(), 1, 1), headerBinding.headerContent.ivLike, headerBinding.headerContent.tvLike, dynamicBean);
                    } else if (dynamicBean.getIsLike() == 1) {
                        // Taking the like back works the same way, with state 0.
                        dynamicBean.setIsLike(0);
                        // Math.max keeps the shown count from going below zero, for example 0
                        // stays 0.
                        dynamicBean.setLikeNum(Math.max(0, dynamicBean.getLikeNum() - 1));
                        headerBinding.headerContent.tvLike.setText(String.valueOf(dynamicBean.getLikeNum()));
                        headerBinding.headerContent.ivLike.setBackgroundResource(R.drawable.icon_gary_like);

                        getPresenter().likeDynamic(new CommendOperationBean(dynamicBean.getDynamicId(), 1, 0), headerBinding.headerContent.ivLike, headerBinding.headerContent.tvLike, dynamicBean);
                    }
                } else {
                    ToastUtils2.showFreshCenterToast("无法给自己点赞");
                }


            }
        });

        // The private message button is shown only on other users' posts and delete only on your
        // own, so each post shows one of the two.
        headerBinding.headerContent.privateMsgLl.setVisibility(dynamicBean.getUid() == AppsApplication.getUserInfo().id ? View.GONE : View.VISIBLE);
        headerBinding.headerContent.delLl.setVisibility(dynamicBean.getUid() == AppsApplication.getUserInfo().id ? View.VISIBLE : View.GONE);
        headerBinding.headerContent.delLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDeleteDynamic();
            }
        });
        headerBinding.headerContent.privateMsgLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Camera, microphone and storage are asked for before a chat. Every path for
                // another user's post, denied or not, ends in unlockPrivateChat with gift id 0;
                // denial only adds a toast.
                String[] permissions = new String[]{// 存储、录音、相机
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                NewPermissionUtilsEx.showRequestPopup(DynamicDetailActivity.this, dynamicDetailBinding.getRoot(), 2, new NewPermissionUtilsEx.CallBack() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void todo(boolean isShow) {
                        if (PermissionUtils.isGranted(permissions)) {
                            //点击跳转到聊天页面
                            if (dynamicBean.getUid() != (AppsApplication.getUserInfo().id)) {
                                getPresenter().unlockPrivateChat(new PrivateChatBean(0, dynamicBean.getUid(), 0, 0));
                            } else {
                                ToastUtils2.showBottomToast("自己不能和自己聊天");
                            }
                        } else if (isShow) {
                            PermissionUtils.permission(permissions)
                                    .callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            if (dynamicBean.getUid() != (AppsApplication.getUserInfo().id)) {
                                                getPresenter().unlockPrivateChat(new PrivateChatBean(0, dynamicBean.getUid(), 0, 0));
                                            } else {
                                                ToastUtils2.showBottomToast("自己不能和自己聊天");
                                            }
                                        }

                                        @Override
                                        public void onDenied() {
                                            ToastUtils.showShort("多媒体权限获取失败，无法正常使用某些相关功能");

                                            if (dynamicBean.getUid() != (AppsApplication.getUserInfo().id)) {
                                                getPresenter().unlockPrivateChat(new PrivateChatBean(0, dynamicBean.getUid(), 0, 0));
                                            } else {
                                                ToastUtils2.showBottomToast("自己不能和自己聊天");
                                            }
                                        }
                                    }).request();
                        } else {
                            ToastUtils.showShort("多媒体权限获取失败，无法正常使用某些相关功能");
                            if (dynamicBean.getUid() != (AppsApplication.getUserInfo().id)) {
                                getPresenter().unlockPrivateChat(new PrivateChatBean(0, dynamicBean.getUid(), 0, 0));
                            } else {
                                ToastUtils2.showBottomToast("自己不能和自己聊天");
                            }
                        }

                    }
                }, permissions);


            }
        });

        // The liker row is built only when there are likers; tapping one opens that user's
        // profile.
        if (commendUserBeans.size() > 0) {
            commendUserAdapter = new CommendUserAdapter(this, commendUserBeans);
            headerBinding.praiseLayout.setVisibility(View.VISIBLE);
            headerBinding.praiseList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            headerBinding.praiseList.setAdapter(commendUserAdapter);
            commendUserAdapter.setListener(new CommendUserAdapter.OnItemClickListener() {
                @Override
                public void onCLick(int position, CommendUserBean commentBean) {
                    UserInfoActivity.start(DynamicDetailActivity.this, commentBean.getUserId());
                }
            });
        } else {
            headerBinding.praiseLayout.setVisibility(View.GONE);

        }

        // The comment section has three states: closed shows the closed image and text, comments
        // present shows the count heading, and none shows the empty image and text.
        if (dynamicBean.getCloseComment() == 1) {
            headerBinding.topLayout.setVisibility(View.GONE);
            headerBinding.errorLayout.setVisibility(View.VISIBLE);
            headerBinding.errorImage.setBackgroundResource(R.drawable.bg_close_commend);
            headerBinding.errorText.setText("评论已关闭!");
        } else {
            if (commentBeans.size() > 0) {
                headerBinding.errorLayout.setVisibility(View.GONE);
                headerBinding.errorImage.setVisibility(View.GONE);
                headerBinding.errorText.setVisibility(View.GONE);
                headerBinding.topLayout.setVisibility(View.VISIBLE);
                headerBinding.hasCommendText.setText("全部评论（" + commentBeans.size() + "）");
            } else {
                headerBinding.topLayout.setVisibility(View.GONE);
                headerBinding.errorLayout.setVisibility(View.VISIBLE);
                headerBinding.errorImage.setVisibility(View.VISIBLE);
                headerBinding.errorImage.setBackgroundResource(R.drawable.bg_no_content);
                headerBinding.errorText.setVisibility(View.VISIBLE);
                headerBinding.errorText.setText("暂无评论！");
            }

        }

        // The comment button goes through showCommentInput, which refuses when comments are
        // closed.
        headerBinding.headerContent.commentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCommentInput();
            }
        });
    }

    /**
     * Refuses with a toast when comments are closed. Otherwise it shows the panel and focuses the
     * field before calling showSoftInput, because the input method attaches to the focused view.
     */
    public void showCommentInput() {
        if (dynamicBean.getCloseComment() == 1) {
            ToastUtils2.showFreshCenterToast("该动态已关闭评论");
            return;
        }
        beCommentLl.setVisibility(View.VISIBLE);

        etCommend.setFocusable(true);
        etCommend.setFocusableInTouchMode(true);
        etCommend.requestFocus();//获取焦点 光标出现

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(etCommend, 0);
        etCommend.requestFocus();
    }

    /**
     * Passes the current page and the liker list already fetched to loadCommentsWithUsers.
     */
    public void loadCommentPage(CommendUserListBean commendUserListBean) {
        getPresenter().loadCommentsWithUsers(dynamicBean.getDynamicId(), page, commendUserListBean);

    }

    /**
     * Appends the page to the existing items rather than replacing them; a null result adds
     * nothing. The refresh and load-more indicators are finished in every case so the footer does
     * not stay spinning.
     */
    public void onCommentsLoaded(CommentListBean commentListBean) {
        if (commentListBean != null) {

            commentAdapter.addItems(commentListBean.getMyList());
            commentAdapter.notifyDataSetChanged();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void onCommendError(Throwable e) {
        dismissLoading();
        if (e != null) {
            // The error is expected to be a RetrofitException, since its code is read through a
            // cast.
            int result = ((RetrofitException) e).getCode();
            // For 40122, confirm opens membership and the other button unlocks commenting with
            // coins. For 40123, the dialog leads to certification. Any other code shows its
            // message.
            if (result == 40122) {//未开通会员
                new CommonDialog(DynamicDetailActivity.this, true, "无法评论", e.getMessage(), "成为会员", true, "支付平台币", true,
                        new CommonDialog.MyEventListener() {
                            @Override
                            public void onSure() {
                                MemberActivity.start(DynamicDetailActivity.this);
                            }

                            @Override
                            public void onOther() {
                                showLoading();
                                // Paying with coins shows loading and asks the presenter to unlock
                                // commenting on this post.
                                getPresenter().unlockCommentByCoin(dynamicBean.getDynamicId());
                            }
                        }).showAllowingStateLoss(getSupportFragmentManager());

            } else if (result == 40123) {//未认证
                new CommonDialog(DynamicDetailActivity.this, true, "无法评论", e.getMessage(), "去认证", false, "", true, new CommonDialog.MyEventListener() {
                    @Override
                    public void onSure() {
                        CertificationCenterActivity.start(DynamicDetailActivity.this,0);
                    }

                    @Override
                    public void onOther() {

                    }
                }).showAllowingStateLoss(getSupportFragmentManager());
            } else {
                showErrorToast(e.getMessage());
            }

        } else {
            showErrorToast(e.getMessage());
        }
    }

    /**
     * Only the confirm button deletes; onDeleteSuccess then closes the screen.
     */
    public void confirmDeleteDynamic() {
        new CommonDialog(DynamicDetailActivity.this, false, "", "确定删除这条动态？", "确定", true, "取消", true, new CommonDialog.MyEventListener() {
            @Override
            public void onSure() {
                //删除
                getPresenter().deleteDynamic(dynamicBean.getDynamicId());
            }

            @Override
            public void onOther() {

            }
        }).showAllowingStateLoss(getSupportFragmentManager());
    }

    /**
     * Inside this method dynamicBean means the parameter, and this.dynamicBean means the field.
     * Success stores the server copy in the field and asks for the first page of likers.
     */
    public void onDynamicResult(boolean isSuccess, DynamicBean dynamicBean, int code) {
        if (isSuccess) {
            this.dynamicBean = dynamicBean;
            getPresenter().loadCommendUsers(dynamicBean.getDynamicId(), 1);
        } else {
            // For code 40099 a dialog closes the screen on confirm, and setupCommentList runs with
            // empty beans so the header and list exist behind the dialog; return skips the liker
            // request.
            if (code == 40099) {//已删除
                CommonDialog commonDialog = new CommonDialog(DynamicDetailActivity.this, true, "温馨提示", "该条动态已被移除无效", "确认", false, "", false, new CommonDialog.MyEventListener() {
                    @Override
                    public void onSure() {
                        dismissLoading();
                        finish();
                    }

                    @Override
                    public void onOther() {

                    }
                });
                commonDialog.showAllowingStateLoss(getSupportFragmentManager());
                setupCommentList(new CommentListBean(), new CommendUserListBean());
                return;
            }
            // Any other failure still asks for likers, using the id from the parameter.
            getPresenter().loadCommendUsers(dynamicBean.getDynamicId(), 1);
        }
    }

    public void onDynamicError(Throwable e) {
        dismissLoading();
        if (e != null) {
            int result = ((RetrofitException) e).getCode();
            // The return after the dialog keeps the error toast below from showing as well.
            if (result == 40099) {//已删除
                CommonDialog commonDialog = new CommonDialog(DynamicDetailActivity.this, false, null, e.getMessage(), "确认", false, null, true, new CommonDialog.MyEventListener() {
                    @Override
                    public void onSure() {
                        finish();
                    }

                    @Override
                    public void onOther() {

                    }
                });
                commonDialog.showAllowingStateLoss(getSupportFragmentManager());
                return;
            }
            // The message is shown and the recharge screen opens.
            if (result == 40111) {//平台币不足
                ToastUtils2.showFreshCenterToast(e.getMessage());
                RechargeActivity.start(DynamicDetailActivity.this);
            } else {
                showErrorToast(e.getMessage());
            }
        } else {
            showErrorToast(e.getMessage());
        }
    }

    /**
     * Posts EventMineEditSuccess first, then sends the typed text with the given string in the
     * third slot of SendDynamicCommentBean.
     */
    public void sendComment(String comment) {
        EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
        showLoading();
        getPresenter().sendComment(new SendDynamicCommentBean(etCommend.getText().toString().trim(), dynamicBean.getDynamicId(), comment));
    }

    /**
     * The new comment goes in at index 0 so it appears first under the header. The count goes up
     * by one, for example 4 becomes 5, and showCommentCount shows it; then the panel and keyboard
     * are hidden as in bgCommentClick.
     */
    public void onCommentSent(CommentBean commentBeanData) {
        dismissLoading();
        etCommend.setText("");

        commentAdapter.getItems().add(0, commentBeanData);
        commentAdapter.notifyDataSetChanged();
        dynamicBean.setCommentNum(dynamicBean.getCommentNum() + 1);
        showCommentCount(dynamicBean);


        beCommentLl.setVisibility(View.GONE);

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Switches the section from its empty state to the heading and writes the bean's comment count
     * into the header counter and the heading.
     */
    public void showCommentCount(DynamicBean dynamicBean) {
        if (headerBinding.errorLayout != null) {
            headerBinding.errorLayout.setVisibility(View.GONE);
        }
        if (headerBinding.topLayout != null) {
            headerBinding.topLayout.setVisibility(View.VISIBLE);
        }

        headerBinding.headerContent.tvComment.setText(String.valueOf(dynamicBean.getCommentNum()));
        headerBinding.hasCommendText.setText("全部评论（" + dynamicBean.getCommentNum() + "）");
    }

    /**
     * Closes the gift dialog and drops the remembered unlock gift without taking any coins off,
     * then picks a dialog by error code.
     */
    public void onGiftFailed(String message, int code) {
        dismissLoading();
        if (giftDialog != null) {
            if (selectedGift != null) {
                selectedGift = null;
            }
            giftDialog.dismiss();
        }

        // For 40138, confirm calls loadGiftList again; the other codes carry their own labels.
        if (code == 40138) {
            new CommonDialog(DynamicDetailActivity.this, true, "赠送礼物", message, "立即赠送", false, "", true,
                    new CommonDialog.MyEventListener() {
                        @Override
                        public void onSure() {
                            getPresenter().loadGiftList();
                        }

                        @Override
                        public void onOther() {

                        }
                    }).showAllowingStateLoss(getSupportFragmentManager());

        } else if (code == 40111) {//平台币不足

            ToastUtils2.showFreshCenterToast(message);
            RechargeActivity.start(DynamicDetailActivity.this);
        } else if (code == 40131) {//非Vip

            // Two ways out: become a member, or load the gift list again and send a gift.
            new CommonDialog(DynamicDetailActivity.this, true, "赠送礼物", message, "成为会员", true, "立即赠送", true,
                    new CommonDialog.MyEventListener() {
                        @Override
                        public void onSure() {
                            MemberActivity.start(DynamicDetailActivity.this);
                        }

                        @Override
                        public void onOther() {
                            getPresenter().loadGiftList();
                        }
                    }).showAllowingStateLoss(getSupportFragmentManager());

        }else if (code==40130){//未实名
            new CommonDialog(DynamicDetailActivity.this, true, "真人认证", message, "立即认证", false, "", true,
                    new CommonDialog.MyEventListener() {
                        @Override
                        public void onSure() {
                            CertificationCenterActivity.start(DynamicDetailActivity.this, 0);
                        }

                        @Override
                        public void onOther() {

                        }
                    }).showAllowingStateLoss(getSupportFragmentManager());
        }else {
            showErrorToast(message);
        }
    }

    /**
     * The dialog is created once with send type 4 and count 0; later calls reuse it, so a new
     * giftBean is only used the first time. It is shown only when not already added.
     */
    public void showGiftDialog(GiftBean giftBean) {
        if (giftDialog == null) {
            giftDialog = new GiftDialog(DynamicDetailActivity.this, giftBean, 4);
            giftDialog.setSelectedCount(0);
        }
        if (giftDialog != null && !giftDialog.isAdded()) {
            giftDialog.showAllowingStateLoss(getSupportFragmentManager());
        }
    }

    /**
     * giftDialog must exist, so this is meant to run only after showGiftDialog.
     */
    public void dismissGiftDialog() {
        dismissLoading();
        giftDialog.dismiss();
    }

}
