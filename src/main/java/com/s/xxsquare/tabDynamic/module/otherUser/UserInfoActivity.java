/*
 * Shows another user's profile and runs every action on it: like, block, remark, report, gifts,
 * private chat, WeChat unlock and album unlock. onPostCreate starts the first load with
 * getPresenter().loadUserInfo(userId). The public result and error methods (onUserInfoLoaded,
 * onAlbumLoaded, onLikeResult, onSendGiftError and the rest) write into userInfo, albumList,
 * pendingGift and giftDialog and update the binding. Click handlers and these methods share that
 * state, so userInfo must be loaded before any handler reads it. An EventMineEditSuccess event on
 * EventBus, often posted by this class one second after a success, clears albumList and reloads
 * the profile. GiftEvent confirmations send a gift or unlock chat or WeChat, depending on
 * event.count.
 */
package com.s.xxsquare.tabDynamic.module.otherUser;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.util.sys.ClipboardUtil;
import com.s.xxsquare.AppChannelCfg;
import com.s.xxsquare.AppFunctionCfg;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.base.RxBus;
import com.s.xxsquare.base.StatusBarUtil;
import com.s.xxsquare.base.http.RetrofitException;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.IsBlackBean;
import com.s.xxsquare.base.http.bean.request.IsLikeBean;
import com.s.xxsquare.base.http.bean.request.PrivateChatBean;
import com.s.xxsquare.base.http.bean.request.RemarkBean;
import com.s.xxsquare.base.http.bean.respone.AlbumBean;
import com.s.xxsquare.base.http.bean.respone.GiftBean;
import com.s.xxsquare.base.http.bean.respone.OtherUserInfoBean;
import com.s.xxsquare.databinding.ActivityUserInfoNewBinding;
import com.s.xxsquare.databinding.ItemAlbumLayoutBinding;
import com.s.xxsquare.imagePreview.AlbumPreviewActivity;
import com.s.xxsquare.tabDynamic.module.dynamic.DynamicListActivity;
import com.s.xxsquare.tabDynamic.module.dynamic.MoreActionDialog;
import com.s.xxsquare.tabDynamic.module.report.ReportActivity;
import com.s.xxsquare.tabMine.module.album.MyAlbumActivity;
import com.s.xxsquare.tabMine.module.certification.CertificationCenterActivity;
import com.s.xxsquare.tabMine.module.currency.ui.RechargeActivity;
import com.s.xxsquare.tabMine.module.member.MemberActivity;
import com.s.xxsquare.tabMsg.module.GiftDialog;
import com.s.xxsquare.tabMsg.module.SendGiftDialog;
import com.s.xxsquare.tabMsg.nim.session.SessionHelper;
import com.s.xxsquare.utils.HttpConstants3;
import com.s.xxsquare.utils.NewPermissionUtilsEx;
import com.s.xxsquare.utils.img.watchImageUtil;
import com.s.xxsquare.widgets.dialog.BaseBottomDialog;

import app.album.AlbumListItem;
import app.common.AppConstants;
import app.event.MarkerEvent;
import app.shared.core.bus.event.DynamicRefreshEvent;
import app.event.IdNamePair;
import app.error.holder.ExceptionHolder;
import app.gift.event.GiftEvent;
import app.util.ScreenUtils;
import app.util.ToastUtils2;
import app.util.click.ViewClickThrottle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import nucleus5.factory.RequiresPresenter;

import org.greenrobot.eventbus.Subscribe;

/**
 * Nucleus creates the UserInfoPresenter named here, and every getPresenter() call below reaches
 * that instance.
 */
@RequiresPresenter(UserInfoPresenter.class)
public class UserInfoActivity extends AppBaseActivity<UserInfoPresenter> {
/************************属性**************************/
    public OtherUserInfoBean userInfo;
    /**
     * Holds the three album thumbnail bindings in display order. initView fills it, and
     * refreshAlbumSection indexes it 0 to 2, so refreshAlbumSection must not run before initView.
     */
    public ArrayList<ItemAlbumLayoutBinding> albumImageViews;
    /**
     * Built on the first showGiftDialog call and reused after that. It stays null until then, so
     * every use checks for null first.
     */
    private GiftDialog giftDialog;
    /**
     * Created the first time the more button is tapped, then reused. It is reached through the
     * static getter and setter below.
     */
    private MoreActionDialog moreActionDialog;
    /**
     * Keeps the latest block or remark dialog so the remark dialog's onSure can read that dialog's
     * input text back through getCommonDialog.
     */
    private CommonDialog commonDialog;
    /**
     * Caches the full album list from onAlbumLoaded. Null means it was never loaded or
     * onMessageEvent cleared it; a thumbnail tap then fetches the list before opening the preview.
     */
    public List<AlbumBean.AlbumItemBean> albumList;
    /**
     * Id of the profile shown, read from the "userId" intent extra. It is compared with the
     * current user's id to hide own-profile actions.
     */
    public long userId;
    /**
     * Makes saveAccessRecord run only on the first onUserInfoLoaded, not on the refreshes that
     * follow events.
     */
    public boolean firstLoad = true;
    /**
     * Filled from the first unlock-info response. While it is empty, onUnlockInfoResult schedules
     * a profile refresh; once it is set, later results skip the refresh.
     */
    public String unlockEndDate;
    /**
     * Inflated in onCreate, so every view access here needs onCreate to have run.
     */
    public ActivityUserInfoNewBinding binding;
    /**
     * 解锁私聊或微信时选中的礼物，解锁成功后从礼物页面扣除其平台币
     */
    public GiftBean.GiftDto pendingGift;
/************************方法**************************/

    private void refreshAlbumSection() {
        /// 添加相册内容展示逻辑
        if (userInfo.getAlbumInfo().getUserAlbumConfig().getAlbumLookType() == 1 && userInfo.getId() != AppsApplication.getUserInfo().id) {
            // The locked panel shows when the album look type is 1 and the profile is not the
            // current user's own. Both the album panel and the empty panel are hidden in that
            // case.
            binding.clAlbum.setVisibility(View.GONE);
            binding.clNoAlbum.setVisibility(View.GONE);
            binding.clLockAlbum.setVisibility(View.VISIBLE);
            // A current user with sex 0 sees the coin price from the viewed user's album config.
            // Any other value sees the verification text instead.
            if (AppsApplication.getUserInfo().sex == 0) {
                binding.tvUnlock.setText("解锁相册（" + userInfo.getAlbumInfo().getUserAlbumConfig().getRedPackCoin() + "平台币），会员免费");
            } else {
                binding.tvUnlock.setText("真人认证免费解锁");
            }
            // Uses the throttled listener, so quick repeated taps do not start several unlock
            // flows at once.
            ViewClickThrottle.setClickListenerThrottled(binding.tvUnlock, view -> {
                onAlbumUnlockClick();
            });
        } else {
            binding.clLockAlbum.setVisibility(View.GONE);
            ArrayList<AlbumBean.AlbumItemBean> albumItems = userInfo.getAlbumInfo().getMyList();
            if (albumItems.size() > 0) {
                binding.clAlbum.setVisibility(View.VISIBLE);
                binding.clNoAlbum.setVisibility(View.GONE);
                SparseArray<ImageView> viewSparseArray = new SparseArray<>();
                List<Uri> dataList = new ArrayList<>();
                // With the channel switch off, isSnapchat is reset to 0 on userInfo's own items.
                // The burn labels then stay hidden, and blurring depends only on burnState.
                if (!AppChannelCfg.getInstance().isSwitchOn()) {
                    for (AlbumBean.AlbumItemBean albumItem : albumItems) {
                        if (albumItem.getIsSnapchat() == 1) {
                            albumItem.setIsSnapchat(0);
                        }
                    }
                }
                // All three slots are hidden first so that a shorter list leaves the unused slots
                // blank. INVISIBLE, unlike GONE, keeps their layout space, so the row keeps its
                // width.
                for (int j = 0; j < albumImageViews.size(); j++) {
                    albumImageViews.get(j).getRoot().setVisibility(View.INVISIBLE);
                }
                // Shows at most three thumbnails. For example, 5 items fill slots 0, 1 and 2, and
                // slot 2 becomes the "+N" tile when the total is over 3.
                for (int i = 0; i < albumItems.size() && i < 3; i++) {
                    AlbumBean.AlbumItemBean albumItem = albumItems.get(i);
                    albumImageViews.get(i).getRoot().setVisibility(View.VISIBLE);
                    if (i < 2) {
                        dataList.add(Uri.parse(albumItem.getImgUrl()));
                        viewSparseArray.put(i, albumImageViews.get(i).albumImage);
                    }
                    // Items marked as burn-after-reading or already burned load getVagueImgUrl
                    // instead of the full image.
                    boolean fuzzy = false;
                    if ((albumItem.getIsSnapchat() == 1 || albumItem.getBurnState() == 1)) {
                        fuzzy = true;
                    }
                    Glide.with(this).asBitmap().load(fuzzy ? albumItem.getVagueImgUrl() : albumItem.getImgUrl()).placeholder(R.drawable.img_default_user_head_without_frame)
                            .error(R.drawable.img_default_user_head_without_frame)
                            .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8.0F))).into(albumImageViews.get(i).albumImage);
                    // The state label only shows for burn-after-reading items. It reads mjq_burned
                    // once burnState is 1, and mjq_burn_after_reading before that.
                    if (albumItem.getIsSnapchat() == 1) {
                        albumImageViews.get(i).stateText.setVisibility(View.VISIBLE);
                        if (albumItem.getBurnState() == 1) {
                            albumImageViews.get(i).stateText.setText(R.string.mjq_burned);
                        } else {
                            albumImageViews.get(i).stateText.setText(R.string.mjq_burn_after_reading);
                        }
                    } else {
                        albumImageViews.get(i).stateText.setVisibility(View.GONE);
                    }
                    // Album type 2 and type 1 each get their own badge drawable. Every other type
                    // hides the badge, so a reused slot does not keep a stale badge.
                    if (albumItem.getAlbumType() == 2) {
                        albumImageViews.get(i).albumTypeImage.setVisibility(View.VISIBLE);
                        albumImageViews.get(i).albumTypeImage.setImageResource(R.drawable.mjq_icon_goddess_tip);
                    } else if (albumItem.getAlbumType() == 1) {
                        albumImageViews.get(i).albumTypeImage.setVisibility(View.VISIBLE);
                        albumImageViews.get(i).albumTypeImage.setImageResource(R.drawable.mjq_icon_oneself_tip);
                    } else {
                        albumImageViews.get(i).albumTypeImage.setVisibility(View.GONE);
                    }
                    // The third slot turns into a "more" tile when the server total is over 3. The
                    // total comes from getTotal, not from the list size, so a total of 7 shows
                    // "+4". The tile also hides the state label it may have set just above.
                    if (i == 2 && userInfo.getAlbumInfo().getTotal() > 3) {
                        albumImageViews.get(i).moreNumText.setVisibility(View.VISIBLE);
                        albumImageViews.get(i).maskView.setVisibility(View.VISIBLE);
                        albumImageViews.get(i).moreNumText.setText("+" + (userInfo.getAlbumInfo().getTotal() - 3));
                        albumImageViews.get(i).stateText.setVisibility(View.GONE);
                    } else {
                        albumImageViews.get(i).moreNumText.setVisibility(View.GONE);
                    }
                    // Copies i into a final local so the listener can capture it; the loop
                    // variable itself changes on each pass.
                    int position = i;
                    albumImageViews.get(i).getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The "more" tile opens the full album screen: OtherUserAlbumActivity
                            // for another user, MyAlbumActivity for the current user.
                            if (position == 2 && userInfo.getAlbumInfo().getTotal() > 3) {
                                if (AppsApplication.getUserInfo().id != userInfo.getId()) {
                                    /// 别人，跳转到别人的相册
                                    OtherUserAlbumActivity.start(UserInfoActivity.this, userInfo.getId());
                                } else {
                                    /// 自己，跳转到自己的相册
                                    MyAlbumActivity.launch(UserInfoActivity.this);
                                }
                            } else {
                                // A cached list opens the preview straight away at the tapped
                                // index. Otherwise the albums are loaded first, with the position
                                // passed along so onAlbumLoaded can open the preview once they
                                // arrive.
                                if (albumList != null) {
                                    AlbumPreviewActivity.launch(UserInfoActivity.this, albumList, position, userId);
                                } else {
                                    showLoading();
                                    getPresenter().loadAlbums(1000, 1, userInfo.getId(), AppsApplication.getUserInfo().id != userInfo.getId(), position);
                                }
                            }
                        }
                    });
                }
            } else {
                // An empty album list shows the no-album panel instead of the thumbnails.
                binding.clAlbum.setVisibility(View.GONE);
                binding.clNoAlbum.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Passes the flag to applyStatusBarMode unchanged, like setStatusBarDark and setStatusBarMode.
     * Only the value passed decides the mode.
     */
    public static void setStatusBarLight(UserInfoActivity activity, boolean isLightMode) {
        activity.applyStatusBarMode(isLightMode);
    }

    /**
     * The flag is forwarded as given, so setStatusBarDark(this, false) applies the same mode as
     * setStatusBarLight(this, false).
     */
    public static void setStatusBarDark(UserInfoActivity activity, boolean isDarkMode) {
        activity.applyStatusBarMode(isDarkMode);
    }

    /**
     * Static accessor that the anonymous listeners in initView use to reach the lazily built
     * more-actions dialog.
     */
    public static MoreActionDialog getMoreActionDialog(UserInfoActivity activity) {
        return activity.moreActionDialog;
    }

    /**
     * Stores the dialog on the activity and returns it, so a caller can set it and use it in one
     * expression.
     */
    public static MoreActionDialog setMoreActionDialog(UserInfoActivity activity, MoreActionDialog moreActionDialog) {
        activity.moreActionDialog = moreActionDialog;
        return moreActionDialog;
    }

    /**
     * Static accessor that the block and remark listeners use to reach the dialog they just
     * created.
     */
    public static CommonDialog getCommonDialog(UserInfoActivity activity) {
        return activity.commonDialog;
    }

    /**
     * Stores the dialog in the field and returns it. The remark onSure reads its input later
     * through getCommonDialog.
     */
    public static CommonDialog setCommonDialog(UserInfoActivity activity, CommonDialog commonDialog) {
        activity.commonDialog = commonDialog;
        return commonDialog;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start this screen. The "userId" key must
     * match the one onCreate reads.
     */
    public static void start(Context context, long userId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initView() {
        ViewGroup.LayoutParams layoutParams = binding.toolbar.getLayoutParams();
        // Makes the toolbar the status bar height plus 44dp, so its content sits below the status
        // bar.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this) + ScreenUtils.dpToPx(44.0F);
        binding.toolbar.setLayoutParams(layoutParams);
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Switches to dark icons and a light status bar once the title background alpha
                // passes 127, about half of 255. Below that it uses white icons.
                if (binding.llTitleBg.getBackground().getAlpha() > 127) {
                    setStatusBarLight(UserInfoActivity.this, true);
                    binding.imgBack.setImageResource(R.drawable.mjq_icon_back_black);
                    binding.imMore.setImageResource(R.drawable.mjq_icon_more_black);
                } else {
                    setStatusBarDark(UserInfoActivity.this, false);
                    binding.imgBack.setImageResource(R.drawable.mjq_icon_back_white);
                    binding.imMore.setImageResource(R.drawable.mjq_icon_more_white);
                }
                // Title alpha is |offset × 2| / totalScrollRange. For example, an offset of -100
                // with a range of 400 gives 0.5, and the title reaches 1 at half the scroll range.
                binding.titName.setAlpha(Float.valueOf(Math.abs(i * 2)) / Float.valueOf(
                        appBarLayout.getTotalScrollRange()));
            }
        });
        binding.rightLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creates the more-actions dialog on the first tap only; later taps reuse it.
                if (getMoreActionDialog(UserInfoActivity.this) == null) {
                    setMoreActionDialog(UserInfoActivity.this, new MoreActionDialog());
                }
                // Shows the dialog only when it is not already added, so a second tap while it is
                // open does nothing. The callback is set again before each show.
                if (!getMoreActionDialog(UserInfoActivity.this).isAdded()) {
                    getMoreActionDialog(UserInfoActivity.this).setCallBack(new MoreActionDialog.OnActionCallBack() {
                        @Override
                        public void onBlockCallBack() {
                            // Block closes the action sheet, then asks for confirmation.
                            // Confirming sends IsBlackBean(0, id) with a loading indicator.
                            getMoreActionDialog(UserInfoActivity.this).dismiss();
                            setCommonDialog(UserInfoActivity.this,
                                    new CommonDialog(UserInfoActivity.this, true, "拉入黑名单", "拉黑后双方将看不到对方的信息，\n无法查看动态、私聊、评论！", "确定", false, "", true,
                                            new CommonDialog.MyEventListener() {
                                                @Override
                                                public void onSure() {
                                                    showLoading();
                                                    getPresenter().blockUser(new IsBlackBean(0, userInfo.getId()));
                                                }

                                                @Override
                                                public void onOther() {
                                                }
                                            }));
                            getCommonDialog(UserInfoActivity.this).showAllowingStateLoss(getSupportFragmentManager());
                        }

                        @Override
                        public void onRemarkCallBack() {
                            // Remark opens an input dialog. onSure reads the typed text from the
                            // stored commonDialog and sends it together with the viewed user's id.
                            getMoreActionDialog(UserInfoActivity.this).dismiss();
                            setCommonDialog(UserInfoActivity.this,
                                    new CommonDialog(UserInfoActivity.this, true, "请输入备注", true, "设置备注", "", "确定",
                                            false, "", true, new CommonDialog.MyEventListener() {
                                        @Override
                                        public void onSure() {
                                            showLoading();
                                            getPresenter().setRemark(new RemarkBean(getCommonDialog(UserInfoActivity.this).getInputText(), userInfo.getId()));
                                        }

                                        @Override
                                        public void onOther() {

                                        }
                                    }));
                            getCommonDialog(UserInfoActivity.this).showAllowingStateLoss(getSupportFragmentManager());
                        }

                        @Override
                        public void onReportCallBack() {
                            getMoreActionDialog(UserInfoActivity.this).dismiss();
                            // Report closes the sheet and opens ReportActivity for this user with
                            // false as the third argument.
                            ReportActivity.start(UserInfoActivity.this, userInfo.getId(), false);
                        }
                    });
                    getMoreActionDialog(UserInfoActivity.this).showAllowingStateLoss(getSupportFragmentManager());
                }
            }
        });
        binding.llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // Sends the current ilikeState with the user id. onLikeResult stores the returned
                // state, so the next tap sends the updated value.
                getPresenter().likeUser(new IsLikeBean(userInfo.getIlikeState(), userInfo.getId()));
            }
        });
        binding.llDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dynamic list for userId from the intent, not for userInfo's id. The
                // two are the same once the profile has loaded.
                DynamicListActivity.start(UserInfoActivity.this, userId);
            }
        });
        binding.llGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument to loadGiftList takes the same values (-1, 0, 1) that the GiftEvent
                // handler's event.count branches on. This button passes -1.
                getPresenter().loadGiftList(-1);
            }
        });
        binding.llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera, microphone and storage permissions are checked before private chat
                // starts.
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // The popup reports whether the user agreed. Every branch below still ends in
                // unlockPrivateChat with gift id 0; permissions only decide whether a warning
                // toast appears first.
                NewPermissionUtilsEx.showRequestPopup(UserInfoActivity.this, binding.getRoot(), 2, new NewPermissionUtilsEx.CallBack() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void todo(boolean allGranted) {
                        // With all permissions already granted, chat unlocks straight away without
                        // a system request.
                        if (PermissionUtils.isGranted(permissions)) {
                            /// 有权限,正常流程
                            getPresenter().unlockPrivateChat(new PrivateChatBean(0, userId, 0, 0));
                        } else if (allGranted) {
                            // The user accepted the popup, so the system permission request runs.
                            // Both the granted and the denied results go on to unlock chat.
                            PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    getPresenter().unlockPrivateChat(new PrivateChatBean(0, userId, 0, 0));
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showShort("多媒体权限获取失败，无法正常使用某些相关功能");
                                    getPresenter().unlockPrivateChat(new PrivateChatBean(0, userId, 0, 0));
                                }
                            }).request();

                        } else {
                            // 权限被拒绝，继续走聊天流程
                            ToastUtils.showShort("多媒体权限获取失败，无法正常使用某些相关功能");
                            getPresenter().unlockPrivateChat(new PrivateChatBean(0, userId, 0, 0));
                        }
                    }
                }, permissions);
            }
        });

        // The order here fixes thumbnail positions 0, 1 and 2, which refreshAlbumSection and the
        // preview position depend on.
        albumImageViews = new ArrayList<>();
        albumImageViews.add(binding.includeItemAlbumFirst);
        albumImageViews.add(binding.includeItemAlbumSecond);
        albumImageViews.add(binding.includeItemAlbumThird);
    }

    /**
     * Called from the post in onCreate with false, which sets the status bar mode used with the
     * white back and more icons.
     */
    public static void setStatusBarMode(UserInfoActivity activity, boolean isLightMode) {
        activity.applyStatusBarMode(isLightMode);
    }

    /**
     * For each updated item, copies its isSnapchat value into burnState on every item with the
     * same id. It does this in the cached albumList (when present) and in userInfo's album list,
     * then redraws the thumbnails.
     */
    public void onBurnStateUpdated(AlbumListItem albumListItem) {
        ArrayList<AlbumBean.AlbumItemBean> updateBeans = (ArrayList<AlbumBean.AlbumItemBean>) albumListItem.getItems();
        if (albumList != null) {
            for (int update = 0; update < albumList.size(); update++) {
                for (AlbumBean.AlbumItemBean bean : updateBeans) {
                    if (albumList.get(update).getId() == bean.getId()) {
                        albumList.get(update).setBurnState(bean.getIsSnapchat());
                    }
                }
            }
        }
        // userInfo must be loaded here, because it is read without a null check.
        for (int i = 0; i < userInfo.getAlbumInfo().getMyList().size(); i++) {
            for (AlbumBean.AlbumItemBean bean : updateBeans) {
                if (userInfo.getAlbumInfo().getMyList().get(i).getId() == bean.getId()) {
                    userInfo.getAlbumInfo().getMyList().get(i).setBurnState(bean.getIsSnapchat());
                }
            }
        }
        refreshAlbumSection();
    }

    /**
     * Routes album unlock failures by code. 40106, 40107 and 40108 return silently, with no toast
     * or dialog. 40113 offers a retry of unlockAlbum. 40134 and 40135 offer membership or
     * certification, with a retry as the second button. Any other code shows the server message as
     * a toast.
     */
    public void showAlbumUnlockError(ExceptionHolder exceptionHolder) {
        RetrofitException exception = exceptionHolder.getException();
        int code = exception.getCode();
        if (code == 40106 || code == 40107 || code == 40108) {
            return;
        }
        if (code == 40113) {
            BaseBottomDialog commonDialog1 = new CommonDialog(this, true, "解锁相册", exception.getMessage(), "赠送平台币", false,
                    "", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    showLoading();
                    getPresenter().unlockAlbum(userInfo.getId());
                }

                @Override
                public void onOther() {
                }
            });
            commonDialog1.showAllowingStateLoss(getSupportFragmentManager());
            return;
        }
        if (code == 40134) {
            BaseBottomDialog commonDialog1 = new CommonDialog(this, true, "解锁相册", exception.getMessage(), "成为会员", true, "赠送平台币", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    MemberActivity.start(UserInfoActivity.this);
                }

                @Override
                public void onOther() {
                    showLoading();
                    getPresenter().unlockAlbum(userInfo.getId());
                }
            });
            commonDialog1.showAllowingStateLoss(getSupportFragmentManager());
            return;
        }
        if (code == 40135) {
            BaseBottomDialog commonDialog1 = new CommonDialog(this, true, "解锁相册", exception.getMessage(), "去认证", true, "赠送平台币", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    CertificationCenterActivity.start(UserInfoActivity.this, 0);
                }

                @Override
                public void onOther() {
                    showLoading();
                    getPresenter().unlockAlbum(userInfo.getId());
                }
            });
            commonDialog1.showAllowingStateLoss(getSupportFragmentManager());
            return;
        }
        ToastUtils2.showFreshCenterToast(exception.getMessage());
    }

    /**
     * State 1 shows the mjq_no_like text with a hidden icon and a grey background. Any other value
     * shows mjq_like with the solid icon and the theme colour.
     */
    public void updateLikeState(Integer like) {
        if (like == 1) {
            binding.ivLike.setVisibility(View.GONE);
            binding.ivLike.setImageResource(R.drawable.mjq_icon_like_frame);
            binding.tvLike.setText(R.string.mjq_no_like);
            binding.tvLike.setTextColor(getResources().getColor(R.color.hintTxColor));
            binding.llLike.setBackgroundResource(R.drawable.tv_bg_c2c2c2_radius_20);
        } else {
            binding.ivLike.setVisibility(View.VISIBLE);
            binding.tvLike.setText(R.string.mjq_like);
            binding.ivLike.setImageResource(R.drawable.mjq_icon_like_solid);
            binding.tvLike.setTextColor(getResources().getColor(R.color.themColor));
            binding.llLike.setBackgroundResource(R.drawable.tv_bg_fa4469_radius_20);
        }
    }

    /**
     * The throwable is cast to RetrofitException and posted on RxBus wrapped in an
     * ExceptionHolder, so error display happens wherever that event is handled.
     */
    public void onLikeError(Throwable throwable) {
        dismissLoading();
        RxBus.getInstance().post(new ExceptionHolder((RetrofitException) throwable));
    }

    /**
     * Caches the loaded list for later taps. A position of -1 reloads the profile instead of
     * opening the preview; any other position opens the preview at that index.
     */
    public void onAlbumLoaded(AlbumBean response, int position) {
        albumList = response.getMyList();
        dismissLoading();
        if (position == -1) {
            getPresenter().loadUserInfo(userId);
        } else {
            AlbumPreviewActivity.launch(this, response.getMyList(), position, userId);
        }
    }

    public void showGiftDialog(GiftBean giftBean, int index) {
        dismissLoading();
        // The dialog is built once, with the first giftBean. Later calls reuse it, so a new
        // giftBean passed in later is ignored, but the index is set on every call.
        if (giftDialog == null) {
            giftDialog = new GiftDialog(this, giftBean, 0);
        }
        giftDialog.setSelectedCount(index);
        // isAdded guards against adding the same fragment twice when this method runs again while
        // the dialog is open.
        if (giftDialog != null && !giftDialog.isAdded()) {
            giftDialog.showAllowingStateLoss(getSupportFragmentManager());
        }
    }

    /**
     * Result 0 closes this screen and posts three refresh events so other screens drop the blocked
     * user. Any other result only hides loading.
     */
    public void onBlockResult(Integer e) {
        dismissLoading();
        if (e == 0) {
            finish();
            EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
            RxBus.getInstance().post(new MarkerEvent());
            RxBus.getInstance().post(new DynamicRefreshEvent());
        }
    }

    /**
     * Stores the new like state on userInfo, so the next like tap sends it, then redraws the
     * button and posts a profile refresh.
     */
    public void onLikeResult(Integer integer) {
        dismissLoading();
        userInfo.setIlikeState(integer);
        updateLikeState(integer);
        EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
    }

    /**
     * Saves the remark on userInfo and posts an IdNamePair with the new name, so other screens can
     * update the label for this id.
     */
    public void onRemarkResult(String content) {
        dismissLoading();
        userInfo.setRemarkName(content);
        binding.tvName.setText(userInfo.getUsername());
        RxBus.getInstance().post(new IdNamePair(userInfo.getId(), content));

    }

    /**
     * Posts the refresh event one second later. The event makes onMessageEvent clear albumList and
     * reload the profile.
     */
    public void notifyEditSuccessDelayed() {
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
            }
        }, 1000);

    }

    /**
     * Takes goldNum off the gift dialog's balance before closing it. It then checks private chat
     * for the same user with gift id 0.
     */
    public void onGiftSent(int goldNum) {
        ToastUtils2.showBottomToast("礼物发送成功");
        dismissLoading();
        if (giftDialog != null) {
            giftDialog.deductCoins(goldNum);
            giftDialog.dismiss();
        }
        getPresenter().checkPrivateChat(new PrivateChatBean(0, userId, 0, 0));
    }

    /**
     * Hides loading and closes the gift dialog if it was ever built; pendingGift is left as it is.
     */
    public void hideGiftDialog() {
        dismissLoading();
        if (giftDialog != null) {
            giftDialog.dismiss();
        }
    }

    public void showToastError(String message) {
        dismissLoading();
        ToastUtils2.showFreshCenterToast(message);
    }

    /**
     * A current user with sex 0 who is a VIP unlocks directly while the viewed profile's
     * getUnlockAlbumNum is above 0; otherwise a confirm dialog shows the coin price. A non-VIP
     * gets a choice between membership and paying coins. Users of any other sex unlock directly
     * once oneselfState is 1, and are sent to certification otherwise.
     */
    public void onAlbumUnlockClick() {
        HttpConstants3.UserInfoAllBean userInfoAllBean = AppsApplication.getUserInfo();
        if (userInfoAllBean.sex == 0) {
            if (userInfoAllBean.userVip.vipState == 1) {
                if (userInfo.getUserVip().getUnlockAlbumNum() > 0) {
                    showLoading();
                    getPresenter().unlockAlbum(userInfo.getId());
                } else {
                    // The free count used here comes from the viewed profile's userVip bean, not
                    // from the current user's info.
                    BaseBottomDialog commonDialog1 = new CommonDialog(this, true, "解锁相册", "您的免费次数已经用完，需要赠送" + userInfo.getAlbumInfo().getUserAlbumConfig().getRedPackCoin()
                            + "平台币解锁相册", "确定", false, "", true, new CommonDialog.MyEventListener() {
                        @Override
                        public void onSure() {
                            showLoading();
                            getPresenter().unlockAlbum(userInfo.getId());
                        }

                        @Override
                        public void onOther() {

                        }
                    });
                    commonDialog1.showAllowingStateLoss(getSupportFragmentManager());
                }
            } else {
                BaseBottomDialog commonDialog1 = new CommonDialog(this, true, "解锁相册", "成为会员可免费查看，非会员用户需赠送" + userInfo.getAlbumInfo().getUserAlbumConfig().getRedPackCoin() + "平台币解锁相册。", "成为会员", true, "赠送平台币", true, new CommonDialog.MyEventListener() {
                    @Override
                    public void onSure() {
                        MemberActivity.start(UserInfoActivity.this);
                    }

                    @Override
                    public void onOther() {
                        showLoading();
                        getPresenter().unlockAlbum(userInfo.getId());
                    }
                });
                commonDialog1.showAllowingStateLoss(getSupportFragmentManager());
            }
        } else {
            if (userInfoAllBean.userAuthenticationInfo.oneselfState == 1) {
                showLoading();
                getPresenter().unlockAlbum(userInfo.getId());
            } else {
                BaseBottomDialog commonDialog1 = new CommonDialog(this, true, "解锁相册", "您还未进行真人认证，\n无法查看相册", "立即认证", false, "", true, new CommonDialog.MyEventListener() {
                    @Override
                    public void onSure() {
                        CertificationCenterActivity.start(UserInfoActivity.this, 0);
                    }

                    @Override
                    public void onOther() {

                    }
                });
                commonDialog1.showAllowingStateLoss(getSupportFragmentManager());
            }
        }
    }

    /**
     * Code 40111 shows the message and opens RechargeActivity. Any other code only shows the
     * message.
     */
    public void onRechargeError(Throwable e) {
        dismissLoading();
        RetrofitException exception = (RetrofitException) e;
        if (exception.getCode() == 40111) {
            ToastUtils2.showFreshCenterToast(e.getMessage());
            RechargeActivity.start(this);
        } else {
            ToastUtils2.showFreshCenterToast(exception.getMessage());
        }
    }

    /**
     * Builds the toast from the server message, or "解锁成功" when that is empty. The cached free
     * count predates this unlock, so one is subtracted: a cached 3 reads as 2 left. Loading is not
     * dismissed here; the delayed refresh ends in onUserInfoLoaded, which dismisses it.
     */
    public void onAlbumUnlockSuccess(APIResult<Object> response) {
        StringBuilder msg = new StringBuilder();
        if (!TextUtils.isEmpty(response.getMessage())) {
            msg.append(response.getMessage());
        } else {
            msg.append("解锁成功");
        }
        if (userInfo.getUserVip().getUnlockAlbumNum() > 0) {
            msg.append("，您今日还有" + (userInfo.getUserVip().getUnlockAlbumNum() - 1) + "次免费权限");
        }
        ToastUtils2.showFreshCenterToast(msg.toString());
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
            }
        }, 1000);
    }

    /**
     * A VIP with free unlocks left above 0 verifies private chat with gift id 0. Every other path
     * loads the gift list with 1, which leads through the GiftEvent handler to verifyPrivateChat
     * with the chosen gift.
     */
    public void onWechatUnlockClick() {
        if (AppsApplication.getUserInfo().userVip.vipState == 1) {
            // 判断有没有免费次数
            if (userInfo.getUserVip().getUnlockImNum() > 0) {
                showLoading();
                getPresenter().verifyPrivateChat(new PrivateChatBean(0, userId, 0, 0));
            } else {
                BaseBottomDialog commonDialog1 = new CommonDialog(this, true, "解锁微信", "您的免费次数已经用完，需要赠送礼物解锁微信", "确定", false, "", true, new CommonDialog.MyEventListener() {
                    @Override
                    public void onSure() {
                        showLoading();
                        getPresenter().loadGiftList(1);
                    }

                    @Override
                    public void onOther() {
                    }
                });
                commonDialog1.showAllowingStateLoss(getSupportFragmentManager());
            }
        } else {
            BaseBottomDialog commonDialog1 = new CommonDialog(this, true, "解锁微信", "成为会员可免费查看，非会员用户需赠送礼物解锁微信。", "成为会员", true, "赠送礼物", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    MemberActivity.start(UserInfoActivity.this);
                }

                @Override
                public void onOther() {
                    showLoading();
                    getPresenter().loadGiftList(1);
                }
            });
            commonDialog1.showAllowingStateLoss(getSupportFragmentManager());
        }
    }

    /**
     * Clears pendingGift so no later unlock success deducts coins for a gift that failed. It
     * closes the dialog before routing by code: 40111 opens recharge, 40147 and 40149 offer to
     * reload the gift list, and 40148 and 40150 only show a dialog.
     */
    public void onSendGiftError(Throwable e) {
        dismissLoading();
        if (giftDialog != null) {
            if (pendingGift != null) {
                pendingGift = null;
            }
            giftDialog.dismiss();
        }
        RetrofitException exception = (RetrofitException) e;
        int code = exception.getCode();
        String errMsg = exception.getMessage();
        if (exception.getCode() == 40111) {
            ToastUtils2.showFreshCenterToast(errMsg);
            RechargeActivity.start(this);
        } else if (code == 40147) {
            BaseBottomDialog commonDialog1 = new CommonDialog(this, true, "赠送礼物", errMsg, "成为会员", true, "立即赠送", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    MemberActivity.start(UserInfoActivity.this);
                }

                @Override
                public void onOther() {
                    getPresenter().loadGiftList(1);
                }
            });
            commonDialog1.showAllowingStateLoss(getSupportFragmentManager());
        } else if (code == 40148) {
            BaseBottomDialog commonDialog1 = new CommonDialog(this, true, "赠送平台币", errMsg, "成为会员", true, "立即赠送", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    MemberActivity.start(UserInfoActivity.this);
                }

                @Override
                public void onOther() {
                }
            });
            commonDialog1.showAllowingStateLoss(getSupportFragmentManager());
        } else if (code == 40149) {
            BaseBottomDialog commonDialog1 = new CommonDialog(this, true, "赠送礼物", errMsg, "立即赠送", false, "", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    getPresenter().loadGiftList(1);
                }

                @Override
                public void onOther() {
                }
            });
            commonDialog1.showAllowingStateLoss(getSupportFragmentManager());
        } else if (code == 40150) {
            BaseBottomDialog commonDialog1 = new CommonDialog(this, true, "赠送平台币", errMsg, "立即赠送", false, "", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                }

                @Override
                public void onOther() {
                }
            });
            commonDialog1.showAllowingStateLoss(getSupportFragmentManager());
        }
    }

    /**
     * Acts only when data is true. Null or false data only hides loading. The free-count hint uses
     * the cached count minus one, in the same way as onAlbumUnlockSuccess.
     */
    public void onWechatUnlockSuccess(APIResult<Boolean> response) {
        dismissLoading();
        if (response.getData() != null) {
            if (response.getData()) {
                StringBuilder msg = new StringBuilder();
                if (!TextUtils.isEmpty(response.getMessage())) {
                    msg.append(response.getMessage());
                } else {
                    msg.append("解锁成功");
                }
                if (userInfo.getUserVip().getUnlockImNum() > 0) {
                    msg.append("，您今日还有" + (userInfo.getUserVip().getUnlockImNum() - 1) + "次免费权限");
                }
                ToastUtils2.showFreshCenterToast(msg.toString());
                // Deducts the pending gift's coin count from the dialog balance only when a gift
                // was chosen for this unlock. It then clears pendingGift so the deduction happens
                // once.
                if (giftDialog != null) {
                    if (pendingGift != null) {
                        giftDialog.deductCoins(pendingGift.getCoinNum());
                        pendingGift = null;
                    }
                    giftDialog.dismiss();
                }
                /// 延时1秒后执行
                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
                    }
                }, 1000);
            }
        }
    }

    /**
     * Closes the gift dialog and deducts the pending gift, as in the WeChat unlock. It refreshes
     * the profile only while unlockEndDate is empty, closes any open P2P chat page through
     * EventBus, then opens a session with the returned accid.
     */
    public void onUnlockInfoResult(APIResult<HttpConstants3.ResponeUnlockInfo> response) {
        dismissLoading();
        if (!TextUtils.isEmpty(response.getMessage())) {
            ToastUtils2.showFreshCenterToast(response.getMessage());
        }
        if (giftDialog != null) {
            if (pendingGift != null) {
                giftDialog.deductCoins(pendingGift.getCoinNum());
                pendingGift = null;
            }
            giftDialog.dismiss();
        }
        // unlockEndDate is set from the first response that has data. Later results skip both the
        // assignment and the delayed refresh.
        if (TextUtils.isEmpty(unlockEndDate)) {
            if (response != null) {
                if (response.getData() != null) {
                    unlockEndDate = response.data.endDate;
                }
            }
            /// 延时1秒后执行
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
                }
            }, 1000);
        }
        /// 关闭已打开的聊天页
        EventBus.getDefault().post(new P2PMessageActivity.EventFinishP2PMessageActivity(""));
        // The chat opens only when the response carries data, because imInfo.accid is read from
        // it.
        if (response != null && response.getData() != null) {
            SessionHelper.startP2PSession(context, response.getData().imInfo.accid); // 直接打开聊天页
        }
    }


    /**
     * Hides the content and the action bar first, so nothing from the profile shows behind the
     * dialog. 40144 and 40145 show a non-dismissable choice that opens membership or certification
     * and then finishes; cancelling also finishes. Other codes toast and finish.
     */
    public void onProfileViewError(Throwable e) {
        dismissLoading();
        binding.svContent.setVisibility(View.GONE);
        binding.rlAction.setVisibility(View.GONE);
        RetrofitException exception = (RetrofitException) e;
        if (exception.getCode() == 40144) {
            BaseBottomDialog oDialog = new CommonDialog(this, true, "无法查看", exception.getMessage(), "成为会员", false, "", false, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    MemberActivity.start(UserInfoActivity.this);
                    finish();
                }

                @Override
                public void onOther() {
                }
            });
            oDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
            oDialog.showAllowingStateLoss(getSupportFragmentManager());
        } else if (exception.getCode() == 40145) {
            BaseBottomDialog oDialog = new CommonDialog(this, true, "无法查看", exception.getMessage(), "真人认证", false, "", false, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    CertificationCenterActivity.start(UserInfoActivity.this, 0);
                    finish();
                }

                @Override
                public void onOther() {
                }
            });
            oDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
            oDialog.showAllowingStateLoss(getSupportFragmentManager());
        } else {
            ToastUtils2.showFreshCenterToast(e.getMessage());
            finish();
        }
    }

    /**
     * Stores the profile, records the visit once, and fills every section. It ends with
     * refreshAlbumSection and then dismissLoading. The album refresh runs after userInfo is
     * assigned because it reads it.
     */
    public void onUserInfoLoaded(OtherUserInfoBean otherUserInfo) {
        userInfo = otherUserInfo;
        if (firstLoad) {
            firstLoad = false;
            getPresenter().saveAccessRecord(userInfo.getId());
        }
        // The more, action and like views are only made visible here for other users' profiles.
        // This method never hides them.
        if (userId != AppsApplication.getUserInfo().id) {
            binding.imMore.setVisibility(View.VISIBLE);
            binding.rlAction.setVisibility(View.VISIBLE);
            binding.llLike.setVisibility(View.VISIBLE);
        }
        binding.svContent.setVisibility(View.VISIBLE);
        Glide.with(this)
                .asBitmap()
                .load(userInfo.getBgImg())
                .placeholder(R.drawable.mjq_bg_user_info_default_placeholder)
                .error(R.drawable.mjq_bg_user_info_default_placeholder2)
                .into(binding.ivScale);
        updateLikeState(userInfo.getIlikeState());
        binding.tvName.setText(userInfo.getUsername());
        // The badge row follows the viewed user's sex. Sex 0 shows VIP and real-person badges.
        // Other values show the goddess badge, and the real-person badge only when the goddess
        // badge is absent.
        if (userInfo.getSex() == 0) {
            binding.llLabel.setVisibility((userInfo.getLookUserVip().getVipState() == 1
                    || userInfo.getUserAuthenticationInfo().getOneselfState() == 1) ? View.VISIBLE : View.GONE);
            binding.imGoddess.setVisibility(View.GONE);
            binding.imVip.setVisibility(userInfo.getLookUserVip().getVipState() == 1 ? View.VISIBLE : View.GONE);
            binding.imReal.setVisibility(userInfo.getUserAuthenticationInfo().getOneselfState() == 1 ? View.VISIBLE : View.GONE);
        } else {
            binding.llLabel.setVisibility((userInfo.getUserAuthenticationInfo().getGoddessState() == 1
                    || userInfo.getUserAuthenticationInfo().getOneselfState() == 1) ? View.VISIBLE : View.GONE);
            binding.imGoddess.setVisibility(userInfo.getUserAuthenticationInfo().getGoddessState() == 1 ? View.VISIBLE : View.GONE);
            binding.imVip.setVisibility(View.GONE);
            binding.imReal.setVisibility(userInfo.getUserAuthenticationInfo().getOneselfState() == 1
                    && userInfo.getUserAuthenticationInfo().getGoddessState() != 1 ? View.VISIBLE : View.GONE);
        }
        // The builder always holds at least "岁", so the space before the distance is always added.
        // For example, age 25 with distance "3.2" gives "25岁 3.2km", and an empty distance leaves
        // "25岁".
        StringBuilder address = new StringBuilder("");
        address.append(userInfo.getAge());
        address.append("岁");
        if (!TextUtils.isEmpty(userInfo.getDistance())) {
            if (!TextUtils.isEmpty(address)) {
                address.append(" ");
            }
            address.append(userInfo.getDistance());
            address.append("km");
        }
        binding.tvLocation.setText(address.toString());
        // States 1 and 2 share the main text colour and green dot; 0 uses the secondary colour and
        // grey dot. Any other value leaves the previous text and colours.
        if (userInfo.getOnLineState() == 0) {
            binding.tvOnlineState.setText(userInfo.getOffLineDateStr());
            binding.tvOnlineState.setTextColor(getResources().getColor(R.color.secondTxColor));
            binding.vOnlinestateMark.setBackgroundResource(R.drawable.bg_round_666666);
        } else if (userInfo.getOnLineState() == 1) {
            binding.tvOnlineState.setText(userInfo.getOffLineDateStr());
            binding.tvOnlineState.setTextColor(getResources().getColor(R.color.mainTxColor));
            binding.vOnlinestateMark.setBackgroundResource(R.drawable.bg_round_20e037);
        } else if (userInfo.getOnLineState() == 2) {
            binding.tvOnlineState.setText(userInfo.getOffLineDateStr());
            binding.tvOnlineState.setTextColor(getResources().getColor(R.color.mainTxColor));
            binding.vOnlinestateMark.setBackgroundResource(R.drawable.bg_round_20e037);
        }
        // Without a WeChat object the row is hidden. Otherwise, a number that is not unlocked on
        // someone else's profile keeps its first two and last two characters, so "abcdef12" shows
        // as "ab****12".
        if (userInfo.getUserWechat() == null) {
            binding.llWx.setVisibility(View.GONE);
        } else {
            binding.llWx.setVisibility(View.VISIBLE);
            StringBuilder wx = new StringBuilder("");
            wx.append("微信号 ");
            String wxStr = userInfo.getUserWechat().getWechat();
            if (TextUtils.isEmpty(userInfo.getUserWechat().getWechatUnlockTimeStr()) && AppsApplication.getUserInfo().id != userInfo.getId()) {
                if (!TextUtils.isEmpty(wxStr)) {
                    wx.append(wxStr.substring(0, 2) + "****" + wxStr.substring(wxStr.length() - 2, wxStr.length()));
                }
                binding.tvWxTip.setText("查看微信");
            } else {
                wx.append(wxStr);
                binding.tvWxTip.setText("复制");
            }
            binding.tvWxCode.setText(wx.toString());
        }
        binding.tvWxTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        binding.tvWxTip.getPaint().setAntiAlias(true);// 抗锯齿
        // The click uses the same test as the text above. A locked number starts the unlock flow;
        // an unlocked number or the user's own profile copies the full number.
        binding.llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(userInfo.getUserWechat().getWechatUnlockTimeStr()) && AppsApplication.getUserInfo().id != userInfo.getId()) {
                    onWechatUnlockClick();
                } else {
                    ClipboardUtil.clipboardCopyText(UserInfoActivity.this, userInfo.getUserWechat().getWechat());
                    ToastUtils2.showFreshCenterToast("复制成功");
                }
            }
        });
        // This runs after the WeChat setup above, so a disabled feature hides the row even when a
        // number exists.
        if (!AppFunctionCfg.getInstance().isFunctionEnabled(AppConstants.weChatKey)) { // 微信功能未开启时隐藏
            binding.llWx.setVisibility(View.GONE);
        }
        binding.tvIntroduce.setText(userInfo.getIntroduce());
        binding.tvHeight.setText(userInfo.getStature());
        binding.tvWeight.setText(userInfo.getWeight());
        binding.tvResidentCity.setText(userInfo.getProvinceName() + userInfo.getCityName());
        binding.tvHobby.setText(userInfo.getHobby());
        binding.tvMakeFriendsPurpose.setText(userInfo.getMakeFriendsPurpose());
        binding.tvRelationship.setText(userInfo.getRelationship());
        binding.tvEmotionStatus.setText(userInfo.getEmotionStatus());
        // The gift button follows the current user's sex, not the viewed user's: it is only
        // visible for sex 0.
        if (AppsApplication.getUserInfo().sex == 0) {
            binding.llGift.setVisibility(View.VISIBLE);
        } else {
            binding.llGift.setVisibility(View.GONE);
        }

        refreshAlbumSection();
        dismissLoading();
    }

    /**
     * While the image watcher is showing, back is swallowed and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (watchImageUtil.isShowing()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Order matters: the binding must exist before the post, initView and listeners use it.
     * EventBus registration pairs with onDestroy. The first load waits for onPostCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = ActivityUserInfoNewBinding.inflate(getLayoutInflater())).getRoot());
        // The status bar mode and the white icons are applied after the first layout pass, through
        // a post on the root view.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                setStatusBarMode(UserInfoActivity.this, false);
                binding.imgBack.setImageResource(R.drawable.mjq_icon_back_white);
                binding.imMore.setImageResource(R.drawable.mjq_icon_more_white);
            }
        });

        EventBus.getDefault().register(this);
        // A missing extras bundle would fail here, so start() is the entry point that supplies the
        // "userId" extra.
        userId = getIntent().getExtras().getLong("userId");
        setupTitleBar(getString(R.string.mjq_personal_info));
        watchImageUtil.initWatcher(this, getSupportFragmentManager());
        initView();
    }

    /**
     * Unregisters the EventBus subscriber that onCreate registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Clears the cached album list so the next thumbnail tap fetches fresh data, then reloads the
     * profile. userInfo must already be loaded, because its id is read here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventMineEditSuccess event) {
        /// 清除相册列表缓存，防止数据变化后列表不刷新
        albumList = null;
        showLoading();
        getPresenter().loadUserInfo(userInfo.getId()); // 刷新用户信息
    }

    /**
     * Starts the first profile load after onCreate, so the binding and click listeners exist when
     * results arrive.
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        showLoading();
        getPresenter().loadUserInfo(userId);
    }

    /**
     * Clears pendingGift and closes the dialog, as in onSendGiftError, then routes by code. 40138
     * and 40131 offer to reload the gift list with 0 (40131 also offers membership), 40111 opens
     * recharge, and 40130 offers certification. Other codes use showErrorToast.
     */
    public void onGiftSendError(String msg, int code) {
        dismissLoading();
        if (giftDialog != null) {
            if (pendingGift != null) {
                pendingGift = null;
            }
            giftDialog.dismiss();
        }
        if (code == 40138) {
            BaseBottomDialog commonDialog = new CommonDialog(this, true, "赠送礼物", msg, "立即赠送", false, "", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    getPresenter().loadGiftList(0);
                }

                @Override
                public void onOther() {
                }
            });
            commonDialog.showAllowingStateLoss(getSupportFragmentManager());
        } else if (code == 40111) {
            ToastUtils2.showFreshCenterToast(msg);
            RechargeActivity.start(this);
        } else if (code == 40131) {
            BaseBottomDialog oDialog = new CommonDialog(this, true, "赠送礼物", msg, "成为会员", true, "立即赠送", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    MemberActivity.start(UserInfoActivity.this);
                }

                @Override
                public void onOther() {
                    getPresenter().loadGiftList(0);
                }
            });
            oDialog.showAllowingStateLoss(getSupportFragmentManager());
        } else if (code == 40130) {
            BaseBottomDialog commonDialog1 = new CommonDialog(this, true, "真人认证", msg, "立即认证", false, "", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    CertificationCenterActivity.start(UserInfoActivity.this, 0);
                }

                @Override
                public void onOther() {

                }
            });
            commonDialog1.showAllowingStateLoss(getSupportFragmentManager());
        } else {
            showErrorToast(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftEvent event) {
        // Only gift events with sendType 0 are handled here. Events with any other sendType are ignored.
        if (event != null && event.sendType == 0) {
            String giftAddress = "礼物地址" + event.gift.getIconUrl();
            String userName = userInfo.getUsername();

            // Asks for confirmation before using the chosen gift. On confirm, count -1 sends the
            // gift. Count 0 and 1 first set pendingGift so a later success can deduct its coins,
            // then unlock or verify private chat with the gift id.
            new SendGiftDialog(UserInfoActivity.this, event.gift.getIconUrl(), event.gift.getId(), event.gift.getProductName(),
                    userName, new SendGiftDialog.MyEventListener() {
                @Override
                public void onSure() {
                    showLoading();
                    if (event.count == -1) {
                        getPresenter().sendGift(event.gift, userId);
                    } else if (event.count == 0) {
                        pendingGift = event.gift;
                        getPresenter().unlockPrivateChat(new PrivateChatBean(0, userId, 0, event.gift.getId()));
                    } else if (event.count == 1) {
                        pendingGift = event.gift;
                        getPresenter().verifyPrivateChat(new PrivateChatBean(0, userId, 0, event.gift.getId()));
                    }
                }
            }).showAllowingStateLoss(getSupportFragmentManager());
        }
    }

}
