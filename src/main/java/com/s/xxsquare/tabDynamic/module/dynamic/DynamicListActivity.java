/*
 * Activity that lists one user's dynamics in pages of 10 with pull-to-refresh and load-more, and
 * lets the viewer like posts, open a private chat with an author and send gifts. onCreate inflates
 * the binding, registers on EventBus and reads userId; onPostCreate builds the adapter and fires
 * the first request. DynamicListPresenter runs the network work and calls back showDynamics,
 * showError, updateLikeState, onGiftSent, onPrivateChatUnlocked or handleError. The fields page,
 * total, selectedDynamic, pendingGift and giftDialog carry state between a tap, the EventBus gift
 * event and the presenter's reply.
 */
package com.s.xxsquare.tabDynamic.module.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.CommendOperationBean;
import com.s.xxsquare.base.http.bean.request.PrivateChatBean;
import com.s.xxsquare.base.http.bean.respone.DynamicBean;
import com.s.xxsquare.base.http.bean.respone.DynamicListBean;
import com.s.xxsquare.base.http.bean.respone.GiftBean;
import com.s.xxsquare.databinding.ActivityDynamicListBinding;
import com.s.xxsquare.tabMine.module.certification.CertificationCenterActivity;
import com.s.xxsquare.tabMine.module.currency.ui.RechargeActivity;
import com.s.xxsquare.tabMine.module.member.MemberActivity;
import com.s.xxsquare.tabMsg.module.GiftDialog;
import com.s.xxsquare.tabMsg.module.SendGiftDialog;
import com.s.xxsquare.tabMsg.nim.session.SessionHelper;
import com.s.xxsquare.utils.HttpConstants3;
import com.s.xxsquare.utils.img.watchImageUtil;
import com.s.xxsquare.widgets.divider.LinearDividerItemDecoration;

import app.event.IdNamePair;
import app.gift.event.GiftEvent;
import app.progress.state.ProgressState;
import app.util.ScreenUtils;
import app.util.ToastUtils2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import nucleus5.factory.RequiresPresenter;

import org.greenrobot.eventbus.Subscribe;

@RequiresPresenter(DynamicListPresenter.class)
public class DynamicListActivity extends AppBaseActivity<DynamicListPresenter> {
    public ActivityDynamicListBinding binding;
    public List<ImageView> imageViews;
    /**
     * One-based number of the page last requested; a refresh sets it to 1 and load-more advances
     * it.
     */
    private int page = 1;
    public long userId;
    /**
     * Total count reported by the last response, compared with the loaded item count to decide
     * whether load-more may run.
     */
    private int total;
    private ArrayList<DynamicBean> dynamics = new ArrayList<>();
    private DynamicAdapter adapter;
    /**
     * The dynamic whose chat button was tapped last; gift events read the recipient's id and name
     * from it.
     */
    public DynamicBean selectedDynamic;
    private GiftDialog giftDialog;
    /**
     * Gift sent along with a chat unlock; its coins are deducted only after the unlock succeeds
     * and it is dropped on error.
     */
    public GiftBean.GiftDto pendingGift;


    @Override
    public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);
        binding = ActivityDynamicListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        // The id comes from the extra that start puts in, and it decides whose dynamics load and
        // whether the publish button shows.
        userId = getIntent().getExtras().getLong("userId");
        watchImageUtil.initWatcher(this, getSupportFragmentManager());
        initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    private void initList() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                requestDynamics();

            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with total 25 and 20 items shown, page goes from 2 to 3 and another
                // request is sent; once 25 items are shown, the layout is marked as having no more
                // data.
                if (total > adapter.getItems().size()) {
                    page++;
                    requestDynamics();
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        adapter = new DynamicAdapter(this, dynamics, new DynamicAdapter.MyListener() {
            @Override
            public void onClickChat(DynamicBean dynamicBean) {
                selectedDynamic = dynamicBean;
                // The author's uid is compared with the signed-in user's id, and chatting with
                // oneself is refused with a toast.
                if (dynamicBean.getUid() != AppsApplication.getUserInfo().id) {
                    // The fourth argument is 0 for a plain unlock; the gift path in onMessageEvent
                    // puts the gift id there.
                    getPresenter().unlockPrivateChat(new PrivateChatBean(0, dynamicBean.getUid(), 0, 0));
                } else {
                    ToastUtils2.showBottomToast("自己不能和自己聊天");
                }
            }

            @Override
            public void onLike(long id, ImageView iv, TextView tvCount, DynamicBean dynamicBean) {
                // Like and unlike differ only in the last argument, 1 here and 0 in onUnLike.
                getPresenter().submitCommendOperation(new CommendOperationBean(id, 1, 1), iv, tvCount, dynamicBean);
            }

            @Override
            public void onUnLike(long id, ImageView iv, TextView tvCount, DynamicBean dynamicBean) {
                getPresenter().submitCommendOperation(new CommendOperationBean(id, 1, 0), iv, tvCount, dynamicBean);
            }
        });
        binding.rvDynamic.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDynamic.addItemDecoration(new LinearDividerItemDecoration(0, ScreenUtils.dipToPx(this, 5.0F), getResources().getColor(R.color.allbg)));
        binding.rvDynamic.setAdapter(adapter);
        // The first page is requested only after the adapter is attached.
        requestDynamics();
    }

    public static void start(Context context, long userId) {
        Intent intent = new Intent(context, DynamicListActivity.class);
        // NEW_TASK lets callers start this activity from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        intent.putExtras(bundle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initView() {
        setupTitleBar("动态列表");
        // Only the owner of the list gets the publish button in the title bar.
        if (userId == AppsApplication.getUserInfo().id) {
            setRightTopBar("发动态", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PubDynamicActivity.start(DynamicListActivity.this);
                }
            });
        }
    }

    public void updateEmptyView() {
        // The check is posted to the list view's queue so it runs after the adapter changes made
        // just before the call.
        binding.rvDynamic.post(() -> {
            // An empty list gets an empty-view header and load-more is turned off; otherwise the
            // header is removed and load-more is enabled again.
            if (adapter.getItems().size() == 0) {
                View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, binding.rvDynamic, false);
                ((TextView) emptyView.findViewById(R.id.errorTxt)).setText("暂无动态!");
                adapter.setHeaderView(emptyView);
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                adapter.setHeaderView(null);
                binding.refreshLayout.setEnableLoadMore(true);
            }
        });
    }


    public void requestDynamics() {
        showLoading();
        // Always asks for 10 items of the current page for this activity's userId.
        getPresenter().loadDynamicList(page, 10, userId);
    }

    public void showError(String errStr) {
        dismissLoading();
        showErrorToast(errStr);
        updateEmptyView();
        // A failed load-more puts back the page++ from the listener so the same page is asked for
        // next time; e.g. page 3 fails while loading and drops to 2. A refresh already reset page
        // to 1, so it is left alone.
        if (binding.refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    public void updateDynamicStats(ProgressState event) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            DynamicBean item = adapter.getItems().get(i);
            // Matches the dynamic id against getDynamicId and updates only the first match. The
            // event's commentNum becomes the comment count, and its likeNum becomes the like count.
            if (item.getDynamicId() == event.getDynamicId()) {
                item.setCommentNum(event.getCommentNum());
                item.setLikeNum(event.getLikeNum());
                item.setIsLike(event.isLiked() ? 1 : 0);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public void showDynamics(DynamicListBean dynamics, boolean needClear) {
        dismissLoading();
        // total is refreshed from every response, so later load-more checks use the newest count.
        total = dynamics.getTotal();
        if (needClear) {
            adapter.getItems().clear();
        }
        adapter.getItems().addAll(dynamics.getMyList());
        if (needClear) {
            adapter.notifyDataSetChanged();
            binding.refreshLayout.finishRefresh();//完成刷新
            binding.refreshLayout.finishLoadMore();//完成加载更多
        } else {
            binding.refreshLayout.finishRefresh();//完成刷新
            binding.refreshLayout.finishLoadMore();//完成加载更多
            // The inserted range starts where the new items begin, e.g. 20 items after adding 10
            // gives a start of 10 and a count of 10.
            adapter.notifyItemRangeInserted(adapter.getItemCount() - dynamics.getMyList().size(), dynamics.getMyList().size());
        }
        updateEmptyView();
    }

    public void showGiftDialog(GiftBean gifts) {
        // The dialog is built once with sendType 3 and reused, so the next opening keeps its
        // state; isAdded stops it being shown twice.
        if (giftDialog == null) {
            giftDialog = new GiftDialog(DynamicListActivity.this, gifts, 3);
            giftDialog.setSelectedCount(0);
        }
        if (giftDialog != null && !giftDialog.isAdded())
            giftDialog.showAllowingStateLoss(getSupportFragmentManager());
    }

    public void onGiftSent(int coinNum) {
        ToastUtils2.showBottomToast("礼物发送成功");
        dismissLoading();
        if (giftDialog != null) {
            // The sent gift's coin cost is taken off the balance the dialog shows before it
            // closes.
            giftDialog.deductCoins(coinNum);
            giftDialog.dismiss();
        }
        // EventMineEditSuccess is posted one second later rather than at once.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
            }
        }, 1000);
    }

    public void dismissGiftDialog() {
        dismissLoading();
        giftDialog.dismiss();
    }

    /**
     * Called after a chat unlock succeeds: shows any server message, charges the pending gift if
     * the unlock carried one, closes the gift dialog, posts a finish event for P2PMessageActivity
     * and opens a P2P session with the accid from the result data.
     */
    public void onPrivateChatUnlocked(APIResult<HttpConstants3.ResponeUnlockInfo> result) {
        dismissLoading();
        if (!TextUtils.isEmpty(result.getMessage()))
            ToastUtils2.showFreshCenterToast(result.getMessage());
        if (giftDialog != null) {
            if (pendingGift != null) {
                giftDialog.deductCoins(pendingGift.getCoinNum());
                pendingGift = null;
            }
            giftDialog.dismiss();
        }
        EventBus.getDefault().post(new P2PMessageActivity.EventFinishP2PMessageActivity(""));
        SessionHelper.startP2PSession(this, result.getData().imInfo.accid);
    }

    /**
     * These static accessors let outside code read and change the private paging state and
     * adapter.
     */
    public static int setPage(DynamicListActivity dynamicListActivity, int i) {
        dynamicListActivity.page = i;
        return i;
    }

    public static int incrementPage(DynamicListActivity dynamicListActivity) {
        // Post-increment, so the returned value is the page number before the increment.
        return dynamicListActivity.page++;
    }

    public static int getTotal(DynamicListActivity dynamicListActivity) {
        return dynamicListActivity.total;
    }

    public static DynamicAdapter getAdapter(DynamicListActivity dynamicListActivity) {
        return dynamicListActivity.adapter;
    }

    public void refreshDynamics() {
        page = 1;
        requestDynamics();
    }

    public void updateRemarkName(IdNamePair idNamePair) {
        // Unlike updateDynamicStats, every item by that uid is updated, and each is rebound with a
        // payload instead of a full refresh.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            DynamicBean item = adapter.getItems().get(i);
            if (item.getUid() == idNamePair.getId()) {
                item.setRemarkName(idNamePair.getName());
                adapter.notifyItemChanged(i, "PAYLOAD_CHANGE_REMARKNAME");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While watchImageUtil reports that it is showing, back presses do nothing here.
        if (watchImageUtil.isShowing()) {
            return;
        }
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftEvent giftEvent) {
        if (giftEvent == null)
            return;
        // Only events tagged 3 are handled, which matches the sendType this activity gives its
        // GiftDialog.
        if (giftEvent.sendType != 3) {
            return;
        }
        // The recipient shown in the confirm dialog is the author of selectedDynamic, the last
        // dynamic whose chat button was tapped.
        String address = "礼物地址" + giftEvent.gift.getIconUrl();
        String names = "";
        names = selectedDynamic.getUsername();
        new SendGiftDialog(this, giftEvent.gift.getIconUrl(), giftEvent.gift.getId(), giftEvent.gift.getProductName(), names, new SendGiftDialog.MyEventListener() {
            @Override
            public void onSure() {
                showLoading();
                // A count of -1 sends the gift directly; a count of 0 keeps it in pendingGift and
                // asks for a chat unlock that carries the gift id; any other count does nothing on
                // confirm.
                if (giftEvent.count == -1) {
                    getPresenter().sendGift(giftEvent.gift, selectedDynamic.getUid());
                } else if (giftEvent.count == 0) {
                    pendingGift = giftEvent.gift;
                    getPresenter().unlockPrivateChat(new PrivateChatBean(0, selectedDynamic.getUid(), 0, giftEvent.gift.getId()));
                }
            }
        }).showAllowingStateLoss(getSupportFragmentManager());
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // List setup and the first request run here, after onCreate has inflated the binding and
        // read userId.
        initList();
    }

    /**
     * Only a failed request changes anything: count and icon move back against the requested
     * state. Example: a failed like (state 1) with a count of 5 shows 4, sets isLike to 0 and
     * shows the grey icon; the count never drops below 0. A failed unlike (state 0) adds one back.
     * Success leaves the views unchanged.
     */
    public void updateLikeState(boolean success, int state, ImageView iv, TextView tvCount, DynamicBean dynamicBean) {
        if (!success) {
            if (state == 1) {
                dynamicBean.setLikeNum(dynamicBean.getLikeNum() - 1 < 0 ? 0 : dynamicBean.getLikeNum() - 1);
                dynamicBean.setIsLike(0);
                tvCount.setText(String.valueOf(dynamicBean.getLikeNum()));
                iv.setBackgroundResource(R.drawable.icon_gary_like);
            } else if (state == 0) {
                dynamicBean.setLikeNum(dynamicBean.getLikeNum() + 1);
                dynamicBean.setIsLike(1);
                tvCount.setText(String.valueOf(dynamicBean.getLikeNum()));
                iv.setBackgroundResource(R.drawable.icon_them_like);
            }
        }
    }

    public void handleError(String msg, int errorCode) {
        dismissLoading();
        // Any pending gift is dropped and the gift dialog closed before the error is handled, so
        // its coins are never deducted.
        if (giftDialog != null) {
            if (pendingGift != null) {
                pendingGift = null;
            }
            giftDialog.dismiss();
        }
        // Code 40138 opens a dialog whose confirm button reloads the gift list.
        if (errorCode == 40138) {
            new CommonDialog(this, true, "赠送礼物", msg, "立即赠送", false, "", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    getPresenter().loadGiftList();
                }

                @Override
                public void onOther() {

                }
            }).showAllowingStateLoss(getSupportFragmentManager());
        } else if (errorCode == 40111) {
            // Code 40111 toasts the message and opens the recharge screen.
            ToastUtils2.showFreshCenterToast(msg);
            RechargeActivity.start(this);
        } else if (errorCode == 40131) {//需要vip
            // Here the confirm button opens the member page and the other button reloads the gift
            // list.
            new CommonDialog(this, true, "赠送礼物", msg, "成为会员", true, "立即赠送", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    MemberActivity.start(DynamicListActivity.this);
                }

                @Override
                public void onOther() {
                    getPresenter().loadGiftList();
                }
            }).showAllowingStateLoss(getSupportFragmentManager());
        } else if (errorCode == 40130) {//需要真人认证
            // Confirming opens the certification center with argument 0.
            new CommonDialog(this, true, "真人认证", msg, "立即认证", false, "", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    CertificationCenterActivity.start(DynamicListActivity.this,0);
                }

                @Override
                public void onOther() {

                }
            }).showAllowingStateLoss(getSupportFragmentManager());
        } else {
            // Any other code only shows the message as an error toast.
            showErrorToast(msg);
        }
    }

}
