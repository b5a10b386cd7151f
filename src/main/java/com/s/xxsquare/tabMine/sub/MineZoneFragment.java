/*
 * Shows another member's profile zone and runs the actions a viewer can take on it. Fragment
 * arguments carry the viewer's token, VIP flags, sex, ids and optional session and zone JSON, and
 * every handler rereads them. Zone data comes from the arguments or from the presenter, is kept in
 * zoneInfo, and upZoneInfo uses it to pick one of four panels (content, ask, pay, error). Clicks
 * call presenter methods whose results come back through the up* callbacks, while EventBus events
 * are used both to open other screens and to receive picker results and refresh requests. VIP
 * unlock counts are cached per day in SPUtils, and uploads go through TxCosHelper before the
 * presenter is asked to apply for an unlock.
 */
package com.s.xxsquare.tabMine.sub;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libkit.ui.BasePopupWindow;
import com.s.libkit.ui.DrawableCenterTextView;
import com.s.xxsquare.AppChannelCfg;
import com.s.xxsquare.AppsContract.EventMatissePics;
import com.s.xxsquare.AppsContract.EventPopLoading;
import com.s.xxsquare.AppsContract.EventPopNeedGift;
import com.s.xxsquare.AppsContract.EventPopUserOpMore;
import com.s.xxsquare.AppsContract.EventUpBlackSuccess;
import com.s.xxsquare.AppsContract.EventUpGetNonVipZoneTimes;
import com.s.xxsquare.AppsContract.EventUpRemarkSuccess;
import com.s.xxsquare.MainContract.EventStartFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.tabDynamic.sub.DynamicContract.EventUpDynamicNickData;
import com.s.xxsquare.tabDynamic.sub.dynamic.DynamicUserFragment;
import com.s.xxsquare.tabMine.sub.MineZoneContract.EventMineZoneSuccess;
import com.s.xxsquare.tabMine.sub.album.MineAlbumDetailFragment;
import com.s.xxsquare.tabMine.sub.album.MineAlbumListFragment;
import com.s.xxsquare.tabMsg.TabMsgContract.EventStartP2PSession;
import com.s.xxsquare.utils.HttpConstants.AlbumBean;
import com.s.xxsquare.utils.HttpConstants.ResponeGetCosTokenInfo;
import com.s.xxsquare.utils.HttpConstants.ResponeMemberZoneInfo;
import com.s.xxsquare.utils.HttpConstants.ResponePrivateChatInfo;
import com.s.xxsquare.utils.PermissionUtilsEx;
import com.s.xxsquare.utils.TxCosHelper;

import app.util.GlideImageLoader;
import app.request.codes.RequestCodes;
import app.util.RoundedCornersTransformation2;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineZoneFragment extends BaseBackFragment<MineZoneContract.Presenter>
        implements MineZoneContract.View {

    /**
     * Delegates with an empty sessionId, so onDestroyView posts no EventStartP2PSession, and with
     * no zoneInfo argument, so onInitDataByRemote fetches the zone from the presenter.
     */
    public static BaseBackFragment newFragment(String token, boolean isVip, boolean isVirtualVip,
            int sex, long userId, long mineUserId, int authStatus) {
        return newFragmentWithSession(token, isVip,isVirtualVip, sex, userId, mineUserId, "", authStatus);
    }

    /**
     * Same as newFragment, but the given zone is stored as JSON so the first render can skip the
     * presenter fetch.
     */
    public static BaseBackFragment newFragmentWithZoneInfo(String token, boolean isVip, boolean isVirtualVip,
            int sex, long userId, long mineUserId, ResponeMemberZoneInfo zoneInfo, int authStatus) {
        return newFragmentWithSessionAndZoneInfo(token, isVip,isVirtualVip, sex, userId, mineUserId,
                "", zoneInfo, authStatus);
    }

    /**
     * Every argument that the getters and click handlers read later is written here. The
     * "zoneInfo" key is left unset, so getString returns null for it and the presenter path is
     * taken.
     */
    public static BaseBackFragment newFragmentWithSession(String token, boolean isVip, boolean isVirtualVip,
            int sex, long userId, long mineUserId, String sessionId, int authStatus) {
        MineZoneFragment f = new MineZoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putBoolean("isVip", isVip);
        bundle.putBoolean("isVirtualVip", isVirtualVip);
        bundle.putInt("sex", sex);
        bundle.putLong("userId", userId);
        bundle.putLong("mineUserId", mineUserId);
        bundle.putString("sessionId", sessionId);
        bundle.putInt("authStatus", authStatus);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Like newFragmentWithSession, plus the zone serialized under "zoneInfo". Both session
     * factories must set "sessionId", because onDestroyView calls isEmpty on it without a null
     * check.
     */
    public static BaseBackFragment newFragmentWithSessionAndZoneInfo(String token, boolean isVip, boolean isVirtualVip,
            int sex, long userId, long mineUserId, String sessionId, ResponeMemberZoneInfo zoneInfo, int authStatus) {
        MineZoneFragment f = new MineZoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putBoolean("isVip", isVip);
        bundle.putBoolean("isVirtualVip", isVirtualVip);
        bundle.putInt("sex", sex);
        bundle.putLong("userId", userId);
        bundle.putLong("mineUserId", mineUserId);
        bundle.putString("sessionId", sessionId);
        // Stored as a string and turned back with GsonUtils.h in onInitDataByRemote.
        bundle.putString("zoneInfo", GsonUtils.toJson(zoneInfo));
        bundle.putInt("authStatus", authStatus);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Returns MineZoneContract.Presenter as this fragment's logic class, the contract type whose
     * methods getPresenter() is called for throughout.
     */
    @Override
    public Class getLogicClazz() {
        return MineZoneContract.Presenter.class;
    }

    /**
     * This getter and the two below read the arguments set by the factories. mineUserId is the
     * viewer and userId is the member whose zone is shown.
     */
    @Override
    public long getMineUserId() {
        return getArguments().getLong("mineUserId");
    }

    @Override
    public String getToken() {
        return getArguments().getString("token");
    }

    @Override
    public long getUserId() {
        return getArguments().getLong("userId");
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_zone;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in onLazyInitView, so the @Subscribe handlers stop receiving
        // events once the view is gone.
        EventBus.getDefault().unregister(this);
        // When opened with a session id, leaving this screen reopens that chat by posting
        // EventStartP2PSession with the stored id.
        if (!getArguments().getString("sessionId").isEmpty())
            EventBus.getDefault().post(new EventStartP2PSession(getArguments().getString("sessionId")));
    }

    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();

        // The loading popup stays up until upZoneInfo or showErrorMsg posts
        // EventPopLoading(false).
        EventBus.getDefault().post(new EventPopLoading(true));

        // A non-empty JSON zone from the factory is rendered at once, passing the parsed object's
        // own status and desc. Otherwise the presenter fetches it and calls upZoneInfo later.
        if (getArguments().getString("zoneInfo") != null && !getArguments().getString("zoneInfo").isEmpty()) {
            ResponeMemberZoneInfo zoneInfo = GsonUtils.fromJson(getArguments().getString("zoneInfo"), ResponeMemberZoneInfo.class);
            upZoneInfo(zoneInfo, zoneInfo.status, zoneInfo.desc);
        } else {
            getPresenter().getZoneInfo();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Registers for the @Subscribe handlers below, such as picker results, remark and block
        // updates, and refresh requests.
        EventBus.getDefault().register(this);
        // The cache key is today's yyyy-MM-dd text followed by the viewed member's userId, so each
        // member gets a fresh count each day. A stored -1, or no entry at all, means nothing is
        // cached yet.
        String today = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        vipAlbumUnlockNum = SPUtils.getInstance("vipAlbumUnlockNum").getInt(today + getArguments().getLong("userId"), -1);

        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        rootView.findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // zoneInfo is null until upZoneInfo has run once, so the more menu does nothing
                // before the zone loads.
                if (zoneInfo == null) return;
                EventBus.getDefault().post(new EventPopUserOpMore(getArguments().getLong("userId"), 0, zoneInfo.accId));
            }
        });

        rootView.findViewById(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The row's selected state is set by upLikeSuccess to match zoneInfo.isLike, and
                // that state is passed straight to doLike.
                if (((LinearLayout) rootView.findViewById(R.id.ll_like)).isSelected())
                    getPresenter().doLike(true);
                else
                    getPresenter().doLike(false);
            }
        });

        rootView.findViewById(R.id.ll_news).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the member's dynamics list and forwards the same token, VIP flags, sex,
                // ids and authStatus from the arguments.
                start(DynamicUserFragment
                        .newInstance(getArguments().getString("token"), getArguments().getBoolean("isVip"), getArguments().getBoolean("isVirtualVip"),
                                getArguments().getInt("sex"), getArguments().getLong("userId"), getArguments().getLong("mineUserId"), getArguments().getInt("authStatus")));
            }
        });

        rootView.findViewById(R.id.tv_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zoneInfo == null) return;
                // The first argument of EventPopNeedGift is 0 here and 1 in the private-chat
                // popup, so the receiver can tell which button asked for the gift.
                EventBus.getDefault().post(new EventPopNeedGift(0, zoneInfo.headImg, zoneInfo.nick,
                        zoneInfo.userId));
            }
        });

        rootView.findViewById(R.id.tv_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // VIP or virtual-VIP viewers spend a daily free unlock (type 2 = chat). A cached
                // count is used directly, and -1 asks the presenter, which answers through
                // upGetVIPAlbumUnlockNum. Everyone else goes straight to getPrivateChat.
                if (getArguments().getBoolean("isVip") || getArguments().getBoolean("isVirtualVip")) {
                    if (vipAlbumUnlockNum >= 0) {
                        upGetVIPAlbumUnlockNum(2, vipAlbumUnlockNum);
                    } else {
                        getPresenter().getVIPAlbumUnlockNum(2);
                    }
                } else {
                    getPresenter().getPrivateChat();
                }
            }
        });

        rootView.findViewById(R.id.tv_upZone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().doUpZone();
            }
        });

        rootView.findViewById(R.id.tv_downZone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().doDownZone();
            }
        });
    }

    /**
     * Posted after the block action from the more menu succeeds. It shows a toast and closes this
     * zone, since the member is now blocked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventUpBlackSuccess event) {
        ToastUtils.showShort("拉黑成功");
        pop();
    }


    @Override
    public void showErrorMsg(String msg) {

        // Every error path also closes the loading popup opened in onInitDataByRemote.
        super.showErrorMsg(msg);
        EventBus.getDefault().post(new EventPopLoading(false));
    }

    @Override
    public void upApplyUnlockAlbumSuccess() {

        // Reloads the zone after an unlock application, so upZoneInfo can redraw with the new
        // album status.
        getPresenter().getZoneInfo();
        ToastUtils.showLong("已提交申请，请等待系统消息通知");
    }

    @Override
    public void upDownZoneSuccess() {

        // Shows the new count locally instead of refetching. For example, treadNum 4 becomes the
        // text with 5, in the highlight colour.
        DrawableCenterTextView tv = rootView.findViewById(R.id.tv_downZone);
        tv.setTextColor(Color.parseColor("#f6867e"));
        tv.setText(String.format("已踩 %d", zoneInfo.treadNum + 1));
    }

    @Override
    public void upGetNonVipZoneTimes(int timesLeft) {
        // Only forwards the remaining non-VIP view count to whoever listens on the bus. This
        // fragment does nothing else with it.
        EventBus.getDefault().post(new EventUpGetNonVipZoneTimes(timesLeft));
    }

    /**
     * unlockType 1 is the album and 2 is private chat. When numLeft > 0, a toast shows numLeft - 1
     * remaining, but only when the count differs from the cached one, that is when it came fresh
     * from the presenter. The unlock then goes ahead. When numLeft ≤ 0, a popup offers a paid
     * unlock instead.
     */
    @Override
    public void upGetVIPAlbumUnlockNum(int unlockType, int numLeft) {
        if (numLeft > 0) {
            if (unlockType == 1) {
                // Example: cache -1, presenter returns 3, so the toast says 2 left and 3 is
                // stored. On the next click the cached 3 is passed in, matches, and no toast is
                // shown.
                if (vipAlbumUnlockNum != numLeft) {
                    ToastUtils.showLong(String.format("相册已解锁，您今日还有%d次免费权限。", numLeft - 1));
                }
                getPresenter().PayUnlockAlbum();
            } else if (unlockType == 2) {
                if (vipAlbumUnlockNum != numLeft) {
                    ToastUtils.showLong(String.format("私聊已解锁，您今日还有%d次免费权限。", numLeft - 1));
                }
                getPresenter().getPrivateChat();
            }
        } else {
            // Paid-unlock prompt. The confirm button's price comes from zoneInfo.albumUnlockAmount
            // for the album and is fixed text for chat, and the cancel button is bound with no
            // listener.
            BasePopupWindow
                    .showPopup(_mActivity, rootView,
                            Gravity.CENTER, R.layout.pop_opera_normal_ask)
                    .runCallback(new BasePopupWindow.Callback() {
                        @Override
                        public void init(BasePopupWindow basePopupWindow) {
                            ((TextView) basePopupWindow.getViewById(R.id.tv_title)).setText("解锁提示");
                            ((TextView) basePopupWindow.getViewById(R.id.tv_tips)).setText("您当日会员解锁权益已用完，请付费解锁或明日再来。");
                            TextView tv_ok = (TextView) basePopupWindow.getViewById(R.id.tv_ok);
                            if (unlockType == 1) {
                                tv_ok.setText(String.format("解锁对方的相册(%d平台币)", zoneInfo.albumUnlockAmount));
                            } else if (unlockType == 2) {
                                tv_ok.setText(String.format("解锁对方的私聊(100平台币)"));
                            }
                        }
                    })
                    .bindClickById(R.id.tv_ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The confirm handler shows a toast first and then calls the same
                            // presenter method as the free path for that type.
                            if (unlockType == 1) {
                                ToastUtils.showLong("相册已付费解锁");
                                getPresenter().PayUnlockAlbum();
                            } else if (unlockType == 2) {
                                ToastUtils.showLong("私聊已付费解锁");
                                getPresenter().getPrivateChat();
                            }
                        }
                    })
                    .bindClickById(R.id.tv_cancel, null);
        }
        // The count passed in is what gets cached and stored under the same date-plus-userId key
        // that onLazyInitView reads. The shown code does not lower it after an unlock.
        vipAlbumUnlockNum = numLeft;
        String today = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        SPUtils.getInstance("vipAlbumUnlockNum").put(today + getArguments().getLong("userId"), vipAlbumUnlockNum);
    }

    /**
     * Inverted flag: success true leaves the row unselected and shows the add-to-likes text.
     * upZoneInfo calls this with !isLike, so the row ends up selected exactly when the member is
     * already liked.
     */
    @Override
    public void upLikeSuccess(boolean success) {

        ((LinearLayout) rootView.findViewById(R.id.ll_like)).setSelected(!success);
        ((TextView) rootView.findViewById(R.id.tv_like)).setText(success ? "加入喜欢" : "取消喜欢");
    }

    @Override
    public void upPayUnlockAlbum(boolean success, String msg) {
        // A successful payment reloads the zone so the album panel can open. A failure whose
        // message contains the insufficient-balance phrase shows an error and opens the wallet
        // screen, and any other failure shows the server message.
        if (success) {
            getPresenter().getZoneInfo();
        } else {
            if (msg.contains("余额不足")) {
                showErrorMsg("余额不足，请进行平台币充值");
                EventBus.getDefault().post(new EventStartFragment(MineWalletFragment.newInstance(getToken()), false));
            } else {
                showErrorMsg(msg);
            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void upPrivateChat(ResponePrivateChatInfo.ResponseObj resp) {

        // If chat is already allowed, the P2P session opens with the accId from the response.
        // Otherwise a popup offers the membership centre or a gift, and shows how many platform
        // coins were already gifted.
        if (resp.isChat) {
            EventBus.getDefault().post(new EventStartP2PSession(resp.accId));
        } else {
            BasePopupWindow
                    .showPopup(_mActivity, rootView,
                            Gravity.CENTER, R.layout.pop_opera_chat)
                    .runCallback(new BasePopupWindow.Callback() {
                        @Override
                        public void init(BasePopupWindow basePopupWindow) {

                            // 会员不显示开通会员按钮
                            if (getArguments().getBoolean("isVip")) {
                                basePopupWindow.getViewById(R.id.tv_ok).setVisibility(View.GONE);
                                ((TextView) basePopupWindow.getViewById(R.id.tv_gift)).setTextColor(Color.parseColor("#f6867e"));
                            }
                            ((TextView) basePopupWindow.getViewById(R.id.tv_tips)).setText("你已打赏过" + resp.giftValue + "平台币");
                        }
                    })
                    .bindClickById(R.id.v_background, null)
                    .bindClickById(R.id.tv_cancel, null)
                    .bindClickById(R.id.tv_ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Opens the membership centre for the viewer (mineUserId), not for the
                            // viewed member.
                            EventBus.getDefault().post(new EventStartFragment(
                                    MineMemberCenterFragment.newInstance(getArguments().getString("token"),
                                            getArguments().getLong("mineUserId"), getArguments().getInt("sex"),
                                            getArguments().getBoolean("isVirtualVip"), getArguments().getInt("authStatus")), false));
                        }
                    })
                    .bindClickById(R.id.tv_gift, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads zoneInfo without a null guard. This popup only appears after
                            // the chat button, whose flow goes through the presenter once the zone
                            // is shown.
                            EventBus.getDefault().post(new EventPopNeedGift(1, zoneInfo.headImg, zoneInfo.nick,
                                    zoneInfo.userId));
                        }
                    });
        }
    }

    @Override
    public void upUpZoneSuccess() {

        // Same local +1 display as upDownZoneSuccess. For example, commendNum 10 shows the liked
        // text with 11.
        DrawableCenterTextView tv = rootView.findViewById(R.id.tv_upZone);
        tv.setTextColor(Color.parseColor("#f6867e"));
        tv.setText(String.format("已赞 %d", zoneInfo.commendNum + 1));
    }

    /**
     * The last loaded member info. It is set only in upZoneInfo and read by click handlers and
     * success callbacks.
     */
    private ResponeMemberZoneInfo.Obj.Info zoneInfo;


    @Override
    public void upZoneInfo(ResponeMemberZoneInfo resp, int status, String desc) {

        // Closes the loading popup whether the zone came from the arguments or from the presenter.
        EventBus.getDefault().post(new EventPopLoading(false));

        // Non-VIP viewers refresh their remaining zone-view count on every render, and the result
        // goes out through upGetNonVipZoneTimes.
        if (!(getArguments().getBoolean("isVip") || getArguments().getBoolean("isVirtualVip")))
            getPresenter().getNonVipZoneTimes();

        // Set before any view work, so the handlers bound below and the earlier ones see this
        // render's data.
        zoneInfo = resp.responseObj.info;

        // Tapping the dynamics preview behaves like tapping the dynamics row, which opens
        // DynamicUserFragment.
        rootView.findViewById(R.id.ll_news_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootView.findViewById(R.id.ll_news).performClick();
            }
        });

        List<AlbumBean> albums = resp.responseObj.album;
        // Checked on the album list before the switch-off filter below removes entries, so a list
        // made only of destroyed or burn-after-reading photos counts as non-empty here.
        if (albums == null || albums.isEmpty()) {
            rootView.findViewById(R.id.ll_album_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ToastUtils.showLong("该用户相册为空，无法继续查看");
                }
            });
        } else {
            rootView.findViewById(R.id.ll_album_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 相册不为空时点击不做处理
                }
            });
        }

        ((TextView) rootView.findViewById(R.id.tv_nick)).setText(zoneInfo.nick);

        TextView tv_vip = rootView.findViewById(R.id.tv_vip);
        tv_vip.setVisibility(zoneInfo.isVip ? View.VISIBLE : View.GONE);
        // The level text is capped at 99. For example, vipLevel 120 shows "VIP99".
        tv_vip.setText("VIP" + (zoneInfo.vipLevel > 99 ? 99 : zoneInfo.vipLevel));

        ImageView iv_headimg = rootView.findViewById(R.id.iv_headimg);
        // Glide is bound to getContext(), so loads are tied to this fragment's host.
        Glide.with(getContext()).load(zoneInfo.headImg).into(iv_headimg);

        ((TextView) rootView.findViewById(R.id.tv_city)).setText(zoneInfo.age + "");
        ((TextView) rootView.findViewById(R.id.tv_constellation)).setText(zoneInfo.constellation);
        ((TextView) rootView.findViewById(R.id.tv_occupation)).setText(zoneInfo.occupation);
        TextView tv_authentication_tag = rootView.findViewById(R.id.tv_authentication);
        TextView tv_authentication_desc = rootView.findViewById(R.id.tv_authentication_desc);
        View ll_gold_auth_type = rootView.findViewById(R.id.ll_gold_auth_type);
        TextView tv_gold_authentication_tag = rootView.findViewById(R.id.tv_gold_authentication);
        TextView tv_gold_authentication_desc = rootView.findViewById(R.id.tv_gold_authentication_desc);
        // 0 shows an unverified grey tag, 1 a verified green tag, and 2 adds the pink second tag
        // row. Any other value leaves the tags as they were.
        if (zoneInfo.authentication == 0) {
            setStatusTag(tv_authentication_tag, R.drawable.bg_user_tag_gray, "未认证");
            tv_authentication_desc.setText("");
            ll_gold_auth_type.setVisibility(View.GONE);
        } else if (zoneInfo.authentication == 1) {
            setStatusTag(tv_authentication_tag, R.drawable.bg_user_tag_green, "真人");
            tv_authentication_desc.setText(R.string.user_tag_explain);
            ll_gold_auth_type.setVisibility(View.GONE);
        } else if (zoneInfo.authentication == 2) {
            setStatusTag(tv_authentication_tag, R.drawable.bg_user_tag_green, "真人");
            tv_authentication_desc.setText(R.string.user_tag_explain);
            ll_gold_auth_type.setVisibility(View.VISIBLE);
            setStatusTag(tv_gold_authentication_tag, R.drawable.bg_user_tag_pink, "女神");
            tv_gold_authentication_desc.setText(R.string.user_tag_explain2);
        }

        // Passes the inverse of isLike because upLikeSuccess flips its argument. See its comment.
        upLikeSuccess(!zoneInfo.isLike);
        ((TextView) rootView.findViewById(R.id.tv_city)).setText(zoneInfo.city);
        ((TextView) rootView.findViewById(R.id.tv_constellation)).setText(zoneInfo.age + "-" + zoneInfo.constellation);

        TextView tv_distance = rootView.findViewById(R.id.tv_distance);
        // An empty or null distance hides the view. A value is shown as-is.
        if (TextUtils.isEmpty(zoneInfo.distance)) {
            tv_distance.setVisibility(View.GONE);
        } else
            tv_distance.setText(zoneInfo.distance);
        TextView tv_onlineStatus = rootView.findViewById(R.id.tv_onlineStatus);
        if (TextUtils.isEmpty(zoneInfo.onlineStatus)) {
            tv_onlineStatus.setVisibility(View.GONE);
        } else
            tv_onlineStatus.setText(zoneInfo.onlineStatus);

        TextView tv_height = rootView.findViewById(R.id.tv_height);
        // Server values starting with "0.0" count as unfilled. For example, "0.0" shows the
        // unfilled text and "170.0" shows "170.0CM". The same rule applies to weight below.
        if (zoneInfo.height.startsWith("0.0"))
            tv_height.setText("未填写");
        else
            tv_height.setText(zoneInfo.height + "CM");
        TextView tv_weight = rootView.findViewById(R.id.tv_weight);
        if (zoneInfo.weight.startsWith("0.0"))
            tv_weight.setText("未填写");
        else
            tv_weight.setText(zoneInfo.weight + "KG");

        // The relationship row is shown only when the viewed member's sex is 2.
        rootView.findViewById(R.id.ll_relation).setVisibility(zoneInfo.sex == 2 ? View.VISIBLE : View.GONE);
        ((TextView) rootView.findViewById(R.id.tv_edit_relation)).setText(zoneInfo.relationship);
        ((TextView) rootView.findViewById(R.id.tv_edit_city)).setText(zoneInfo.city);
        ((TextView) rootView.findViewById(R.id.tv_edit_hobbies)).setText(zoneInfo.hobbies);
        ((TextView) rootView.findViewById(R.id.tv_edit_partners)).setText(zoneInfo.partners);

        ((TextView) rootView.findViewById(R.id.tv_desc)).setText(zoneInfo.desc + "");

        DrawableCenterTextView upZone = rootView.findViewById(R.id.tv_upZone);
        // isLike also controls the like counter's highlight. Here the raw count is shown, unlike
        // the +1 in upUpZoneSuccess.
        if (zoneInfo.isLike) {
            upZone.setText(String.format("已赞 %d", zoneInfo.commendNum));
            upZone.setTextColor(Color.parseColor("#f6867e"));
        } else {
            upZone.setText(String.format("赞 %d", zoneInfo.commendNum));
        }
        DrawableCenterTextView downZone = rootView.findViewById(R.id.tv_downZone);
        if (zoneInfo.isTread) {
            downZone.setText(String.format("已踩 %d", zoneInfo.treadNum));
            downZone.setTextColor(Color.parseColor("#f6867e"));
        } else {
            downZone.setText(String.format("踩 %d", zoneInfo.treadNum));
        }

        // Switches on resp.status: 2, 4 and 5 show the ask panel with desc, 3 shows the pay panel,
        // 1 shows the full content, and any other value shows desc as an error. Exactly one of the
        // three panels is left visible in the first three cases.
        switch (resp.status) {
            case 2:
            case 4:
            case 5:

                rootView.findViewById(R.id.ll_content).setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_need_ask).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.ll_need_redpack).setVisibility(View.GONE);

                ((TextView) rootView.findViewById(R.id.tv_need_ask_tip)).setText(desc);
                rootView.findViewById(R.id.tv_need_ask).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only status 2 leads to the photo-upload popup. Statuses 4 and 5 show the
                        // server desc as an error when tapped.
                        if (resp.status != 2) {
                            showErrorMsg(resp.desc);
                        } else {
                            // 去上传相册

                            BasePopupWindow
                                    .showPopup(getContext(), rootView,
                                            Gravity.CENTER, R.layout.pop_opera_setpicture)
                                    .bindClickById(R.id.tv_ok, new View.OnClickListener() {
                                        @SuppressLint("WrongConstant")
                                        @Override
                                        public void onClick(View v) {

                                            String[] permissions = new String[]{
                                                    Manifest.permission.CAMERA,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                            PermissionUtilsEx.showRequestPopupUnlimited(_mActivity, rootView, new PermissionUtilsEx.CallBack() {
                                                @Override
                                                public void todo(boolean value) {

                                                    if (value && !PermissionUtils.isGranted(permissions)) {
                                                        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                                                            @Override
                                                            public void onGranted() {

                                                                openPicker();
                                                            }

                                                            @Override
                                                            public void onDenied() {

                                                                ToastUtils.showShort("未能获得摄像头权限，无法继续识别");
                                                            }
                                                        }).request();
                                                    } else {
                                                        openPicker();
                                                    }
                                                }
                                            }, permissions);
                                        }

                                        private void openPicker() {

                                            // Single-image picker with capture allowed. Its result
                                            // arrives as EventMatissePics tagged CODE_THIRD, which
                                            // the onMessageEvent below filters on before starting
                                            // the upload chain.
                                            Matisse.from(_mActivity)
                                                    .choose(MimeType.ofImage())
                                                    .countable(true)
                                                    .capture(true)
                                                    .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))
                                                    .maxSelectable(1)
                                                    .restrictOrientation(-1)
                                                    .thumbnailScale(0.85f)
                                                    .imageEngine(new GlideImageLoader())
                                                    .theme(R.style.MatisseTheme)
                                                    .forResult(RequestCodes.CODE_THIRD);
                                        }
                                    })
                                    .bindClickById(R.id.tv_cancel, null);
                        }
                    }
                });
                break;
            case 3:

                rootView.findViewById(R.id.ll_content).setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_need_ask).setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_need_redpack).setVisibility(View.VISIBLE);

                ((TextView) rootView.findViewById(R.id.tv_need_redpack)).setText("  " + desc + "  ");
                rootView.findViewById(R.id.tv_need_redpack).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Album unlock (type 1) follows the same VIP cache-or-fetch path as the
                        // chat button. Non-VIP viewers go straight to payment, and the result
                        // comes back in upPayUnlockAlbum.
                        if (getArguments().getBoolean("isVip") || getArguments().getBoolean("isVirtualVip")) {
                            if (vipAlbumUnlockNum >= 0) {
                                upGetVIPAlbumUnlockNum(1, vipAlbumUnlockNum);
                            } else {
                                getPresenter().getVIPAlbumUnlockNum(1);
                            }
                        } else {
                            getPresenter().PayUnlockAlbum();
                        }
                    }
                });
                break;
            case 1:

                rootView.findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.ll_need_ask).setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_need_redpack).setVisibility(View.GONE);

                LinearLayout ll_news = rootView.findViewById(R.id.ll_news);
                // Cleared first because upZoneInfo runs again after every refresh, and would
                // otherwise stack duplicate previews.
                ll_news.removeAllViews();
                // Entries with an empty url are skipped without counting, and at most three
                // previews are added: max goes 2, 1, 0 on the first three kept items, and the
                // fourth makes it -1 and breaks.
                int max = 3;
                for (ResponeMemberZoneInfo.Obj.News o : resp.responseObj.news) {
                    if (TextUtils.isEmpty(o.url)) continue;
                    max--;
                    if (max < 0) break;

                    View newsItem = LayoutInflater.from(getContext())
                            .inflate(R.layout.include_mine_zone_dynamic, ll_news, false);

                    ImageView iv_img = newsItem.findViewById(R.id.iv_img);
                    iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(getContext()).load(o.smallUrl()).centerCrop().transform(new RoundedCornersTransformation2(mContext)).into(iv_img);

                    ll_news.addView(newsItem);
                }

                GridLayout gl_albums = rootView.findViewById(R.id.gl_albums);
                // Cleared for the same reason as the news row. The refill is posted to the grid's
                // queue, so it runs after upZoneInfo returns.
                gl_albums.removeAllViews();
                gl_albums.post(new Runnable() {
                    @Override
                    public void run() {

                        // 开关关闭时移除已销毁和阅后即焚的照片，每次移除后从头重新检查
                        if (!AppChannelCfg.getInstance().isSwitchOn()) {
                            // Removes from resp.responseObj.album itself, so the album fragments
                            // opened from the grid get the filtered list.
                            boolean removed;
                            do {
                                removed = false;
                                for (int a = 0; a < resp.responseObj.album.size(); a++) {
                                    AlbumBean dto = resp.responseObj.album.get(a);
                                    if (dto.isDestroyed || dto.isSnapchat) {
                                        resp.responseObj.album.remove(a);
                                        removed = true;
                                        break;
                                    }
                                }
                            } while (removed);
                        }

                        // Four 76 dp cells per row with five equal gaps. For example, if ScreenUtils.getScreenWidth() is
                        // 1080 and 76 dp converts to 228 px, the margin is (1080 - 912) / 5 = 33.
                        int margin = (ScreenUtils.getScreenWidth() - toPx(getContext(), 76) * 4) / 5;
                        // At most eight cells, two rows of four. Each cell is 76 dp square with
                        // the computed gap on its left and 5 px above and below.
                        for (int a = 0; a < 8 && a < resp.responseObj.album.size(); a++) {
                            AlbumBean dto = resp.responseObj.album.get(a);
                            View item = LayoutInflater.from(getContext()).inflate(R.layout.include_nearby_album_item, gl_albums, false);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toPx(getContext(), 76), toPx(getContext(), 76));
                            lp.setMargins(margin, 5, 0, 5);
                            item.setLayoutParams(lp);
                            // Copies the loop index into a final variable for the click listener.
                            int finalA = a;
                            item.findViewById(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // 4 * 2 - 1 is 7, the last of the eight cells, which opens the
                                    // full album list. Every other cell opens the detail view at
                                    // its own index.
                                    if (finalA == 4 * 2 - 1) {
                                        EventBus.getDefault().post(new EventStartFragment(MineAlbumListFragment.newVirtualVipInstance(getArguments().getString("token"),
                                                getArguments().getBoolean("isVip"), getArguments().getBoolean("isVirtualVip"),
                                                getArguments().getInt("sex"), getArguments().getLong("mineUserId"),
                                                resp.responseObj.album, false), false));
                                    } else
                                        EventBus.getDefault().post(new EventStartFragment(MineAlbumDetailFragment.newVirtualVipInstance(getArguments().getString("token"),
                                                getArguments().getBoolean("isVip"), getArguments().getBoolean("isVirtualVip"),
                                                getArguments().getLong("mineUserId"),
                                                getArguments().getInt("sex"),
                                                resp.responseObj.album, finalA), false));
                                }
                            });
                            // Stores the bean on the cell view.
                            item.setTag(dto);

                            Glide.with(mContext)
                                    .load(dto.url).transform(new RoundedCornersTransformation2(mContext))
                                    .into((ImageView) item.findViewById(R.id.iv_img));
                            // Destroyed takes precedence over burn-after-reading when both flags
                            // are set. Either one shows the cover overlay and its label.
                            if (dto.isDestroyed) {
                                ((TextView) item.findViewById(R.id.tv_state)).setText("已销毁");
                                item.findViewById(R.id.iv_img_covert).setVisibility(View.VISIBLE);
                            } else if (dto.isSnapchat) {
                                ((TextView) item.findViewById(R.id.tv_state)).setText("阅后即焚");
                                item.findViewById(R.id.iv_img_covert).setVisibility(View.VISIBLE);
                            } else {
                                ((TextView) item.findViewById(R.id.tv_state)).setText("");
                                item.findViewById(R.id.iv_img_covert).setVisibility(View.GONE);
                            }

                            if (dto.isSelf) {
                                item.findViewById(R.id.tv_isSelf).setVisibility(View.VISIBLE);
                                ((TextView) item.findViewById(R.id.tv_isSelf)).setText("本人");
                            } else {
                                item.findViewById(R.id.tv_isSelf).setVisibility(View.GONE);
                            }
                            // The eighth cell shows how many photos are hidden beyond the grid.
                            // For example, 11 photos show "+3" and exactly 8 show "+0".
                            if (a == 7) {
                                ((TextView) item.findViewById(R.id.tv_nums)).setText("+" + String.valueOf(resp.responseObj.album.size() - 8));
                            } else {
                                ((TextView) item.findViewById(R.id.tv_nums)).setText("");
                            }
                            gl_albums.addView(item);
                        }
                    }

                    // Treats its argument as dp and converts it to px through
                    // app.util.ScreenUtils.dpToPx.
                    private int toPx(Context context, float px) {
                        return app.util.ScreenUtils.dpToPx(context, px);
                    }
                });

                break;
            default:
                // The desc is appended after the album-permission label as the error text.
                showErrorMsg("相册权限：" + resp.desc);
                break;
        }
    }

    @Override
    public void updateCosToken(ResponeGetCosTokenInfo.ResponseObj resp, EventMatissePics event) {

        // Each picked file goes through two stages: uploadWithRandomKey returns a name, and
        // uploadCompressed is then called with that name. Only the second stage's objectName is
        // sent to ApplyUnlockAlbum, once per file.
        TxCosHelper cosHelper = new TxCosHelper(getContext(), resp);
        // Counts down once per file, and only on failure, at whichever stage failed. The error
        // text appears only when it reaches zero, which happens only when every file has failed.
        uploadsLeft = event.filePath.size();
        for (String filePath : event.filePath) {
            cosHelper.uploadWithRandomKey(filePath, new TxCosHelper.Callback() {
                @Override
                public void onFailure(String msg) {
                    Log.e("cos", filePath + " onFailure " + msg);
                    uploadsLeft -= 1;
                    if (uploadsLeft == 0)
                        showErrorMsg("上传失败：" + msg);
                }

                @Override
                public void onSuccess(String name) {
                    cosHelper.uploadCompressed(filePath, name, new TxCosHelper.Callback() {
                        @Override
                        public void onFailure(String msg) {
                            Log.e("cos", filePath + " onFailure " + msg);
                            uploadsLeft -= 1;
                            if (uploadsLeft == 0)
                                showErrorMsg("上传失败：" + msg);
                        }

                        @Override
                        public void onSuccess(String objectName) {
                            // Each successful file sends its own application, and each success
                            // reply reloads the zone through upApplyUnlockAlbumSuccess.
                            getPresenter().ApplyUnlockAlbum(objectName);
                        }

                        @Override
                        public void onProgress(long this_time, long total_size) {
                        }
                    });
                }

                @Override
                public void onProgress(long this_time, long total_size) {
                }
            });
        }
    }

    /**
     * Shows the new remark as the nickname here and forwards it with EventUpDynamicNickData, so
     * dynamics views can update the same user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventUpRemarkSuccess event) {

        ToastUtils.showShort("修改备注成功");
        ((TextView) rootView.findViewById(R.id.tv_nick)).setText(event.remark);

        EventBus.getDefault().post(new EventUpDynamicNickData(event.userId, event.remark));
    }

    /**
     * Any EventMineZoneSuccess on the bus reloads this zone through the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMineZoneSuccess event) {

        getPresenter().getZoneInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMatissePics event) {
        // Picker results for other request codes are ignored. Matching ones first fetch upload
        // credentials, which come back in updateCosToken with the same event.
        if (event.REQUEST_CODE != RequestCodes.CODE_THIRD) return;

        getPresenter().getCosToken(event);
    }

    /**
     * Sets both the label and the background drawable of an authentication tag.
     */
    private void setStatusTag(TextView tv, int resid, String txt) {
        tv.setText(txt);
        tv.setBackgroundResource(resid);
    }

    /**
     * Set in updateCosToken and lowered only by its failure callbacks.
     */
    private int uploadsLeft;
    /**
     * The cached daily free-unlock count. -1 means none cached yet, so click handlers ask the
     * presenter first.
     */
    private int vipAlbumUnlockNum = -1;
}
