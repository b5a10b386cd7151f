/*
 * Shows the user's circle list in a pull-to-refresh RecyclerView, with MyCirclePresenter making
 * every request and calling back into the public on* methods here. onCreate inflates the binding.
 * onPostCreate then builds the views, shows the loading indicator and asks the presenter for the
 * list, and each callback dismisses that indicator. Join and review failures with certain server
 * error codes become dialogs whose buttons open other screens or send a join request. Successful
 * join or review results reload the whole list.
 */
package com.s.xxsquare.tabDynamic.module.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.base.http.RetrofitException;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.respone.ChannelBean;
import com.s.xxsquare.base.http.bean.respone.ChannelUserListPageBean;
import com.s.xxsquare.databinding.ActivityMyCircleBinding;
import com.s.xxsquare.tabMine.module.album.MyAlbumActivity;
import com.s.xxsquare.tabMine.module.certification.CertificationCenterActivity;
import com.s.xxsquare.tabMine.module.member.MemberActivity;
import com.s.xxsquare.widgets.divider.LinearDividerItemDecoration;

import app.event.error.RequestFailEvent;
import app.util.ScreenUtils;
import app.util.ToastUtils2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import nucleus5.factory.RequiresPresenter;

@RequiresPresenter(MyCirclePresenter.class)
public class MyCircleActivity extends AppBaseActivity<MyCirclePresenter> {
    /**
     * Request code checked in onActivityResult: only an OK result with this code is read for an
     * uploaded image url.
     */
    private final static int SELECT_PICTURE = 19;
    public ActivityMyCircleBinding binding;
    private CircleAdapter adapter;
    /**
     * Holds the same list reference last delivered to onChannelsLoaded, which may be null; the
     * adapter keeps its own copy of the items.
     */
    public ArrayList<ChannelBean> channels;

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting this screen from a context that is not an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCircleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Needs binding to be set, so it runs from onPostCreate after onCreate has inflated it; both
     * the row tap and the action-button tap open the circle details with identical arguments.
     */
    private void initView() {
        setupTitleBar(getString(R.string.mjq_my_circle));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh spinner started by the pull is stopped by finishRefresh in
                // onChannelsLoaded or onRequestError.
                showLoading();
                getPresenter().loadChannels();
            }
        });
        adapter = new CircleAdapter();
        adapter.setListener(new CircleAdapter.OnItemClickListener() {
            @Override
            public void onItemCLick(int position, ChannelBean item) {
                CircleInfoActivity.start(MyCircleActivity.this, item, true);
            }

            @Override
            public void onItemActionCLick(int position, ChannelBean item) {
                CircleInfoActivity.start(MyCircleActivity.this, item, true);
            }
        });
        binding.rvCircle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Passes a 5dp spacing, converted to pixels for this screen's density, and the page
        // background colour to the divider decoration.
        binding.rvCircle.addItemDecoration(new LinearDividerItemDecoration(0, ScreenUtils.dipToPx(this, 5.0F), getResources().getColor(R.color.allbg)));
        binding.rvCircle.setAdapter(adapter);
    }

    public void refreshEmptyView() {
        // Deferred with post, so the check runs on a later main-thread turn rather than inside the
        // caller's callback.
        binding.rvCircle.post(new Runnable() {
            @Override
            public void run() {
                // An empty adapter gets the empty-state layout as its header; once there is at
                // least one item the header is removed by passing null.
                if (adapter.getItems().size() == 0) {
                    View header = LayoutInflater.from(MyCircleActivity.this).inflate(R.layout.layout_empty_view, binding.rvCircle, false);
                    adapter.setHeaderView(header);
                } else {
                    adapter.setHeaderView(null);
                }
            }
        });
    }


    /**
     * 按错误码弹出真人认证、认证审核、会员或加入确认对话框，其余错误直接提示
     */
    public void handleActivityError(@NonNull RequestFailEvent event) {
        RetrofitException e = event.getException();
        final int code = e.getCode();
        // These four codes are the same set onChannelError forwards here; any other code only
        // shows the exception message as a toast.
        if (code == 40101) {
            new CommonDialog(this, true, "真人认证", e.getMessage(), "立即认证", false, "", true, new CommonDialog.MyEventListener() {
                @Override
                public void onOther() {
                }

                @Override
                public void onSure() {
                    // onSure opens the certification center with argument 0, and the empty onOther
                    // leaves the dialog without further action.
                    CertificationCenterActivity.start(MyCircleActivity.this, 0);
                }
            }).showAllowingStateLoss(getSupportFragmentManager());
        } else if (code == 40104) {
            new CommonDialog(this, true, "认证审核", e.getMessage(), "上传审核", false, "", true, new CommonDialog.MyEventListener() {
                @Override
                public void onOther() {
                }

                @Override
                public void onSure() {
                    // The id carried by the event is handed to the album screen; its result comes
                    // back through onActivityResult and triggers authChannel.
                    MyAlbumActivity.launchForResult(MyCircleActivity.this, event.getId());
                }
            }).showAllowingStateLoss(getSupportFragmentManager());
        } else if (code == 40105) {
            // Here both buttons act: onSure opens the member page, while onOther sends the join
            // with marker 1, which onJoinResult uses to post EventMineEditSuccess.
            new CommonDialog(this, true, "无法加入圈子", e.getMessage(), "成为会员", true, "支付平台币", true, new CommonDialog.MyEventListener() {
                @Override
                public void onOther() {
                    showLoading();
                    getPresenter().joinChannel(event.getId(), 1);
                }

                @Override
                public void onSure() {
                    MemberActivity.start(MyCircleActivity.this);
                }
            }).showAllowingStateLoss(getSupportFragmentManager());
        } else if (code == 40140) {
            new CommonDialog(this, true, "加入确认", "请确认您是否需要加入" + event.getMessage(), "确认", false, "", true, new CommonDialog.MyEventListener() {
                @Override
                public void onOther() {

                }

                @Override
                public void onSure() {
                    showLoading();
                    // Confirming sends the join with marker 0, so onJoinResult posts no edit
                    // event; cancelling does nothing.
                    getPresenter().joinChannel(event.getId(), 0);
                }
            }).showAllowingStateLoss(getSupportFragmentManager());
        } else {
            ToastUtils2.showFreshCenterToast(e.getMessage());
        }
    }

    /**
     * 加载圈子列表
     */
    public void onChannelsLoaded(ArrayList<ChannelBean> res) {
        // Replaces the adapter contents instead of appending, so a refresh never duplicates rows;
        // a null result becomes an empty list and the empty header appears.
        dismissLoading();
        channels = res;
        adapter.getItems().clear();
        adapter.getItems().addAll(res == null ? new ArrayList<>() : res);
        adapter.notifyDataSetChanged();
        binding.refreshLayout.finishRefresh();
        refreshEmptyView();
    }

    /**
     * Failure path for requests tied to one circle: the four dialog codes are wrapped in a
     * RequestFailEvent carrying the circle id and name and handled directly, while every other
     * failure, Retrofit or not, becomes a toast.
     */
    public void onChannelError(ChannelBean channel, Throwable throwable) {
        dismissLoading();
        if (throwable instanceof RetrofitException) {
            RetrofitException r = (RetrofitException) throwable;
            final int code = r.getCode();
            if (code == 40101 || code == 40104 || code == 40105 || code == 40140) {
                handleActivityError(new RequestFailEvent(channel.getId(), channel.getChannelName(), r));
            } else {
                ToastUtils2.showFreshCenterToast(throwable.getMessage());
            }
        } else {
            ToastUtils2.showFreshCenterToast(throwable.getMessage());
        }
    }

    /**
     * 加载圈子用户列表
     */
    public void onUserListLoaded(ChannelUserListPageBean res, boolean isFirstLoading) {
        // Success callback of the presenter's loadChannelUsers; isFirstLoading is true when page 1
        // was requested.
        dismissLoading();
    }

    /**
     * Shared failure path for list, join and review requests: it stops both the loading indicator
     * and the refresh spinner, re-checks the empty view, and shows a toast only when a message
     * exists.
     */
    public void onRequestError(Throwable throwable) {
        dismissLoading();
        refreshEmptyView();
        binding.refreshLayout.finishRefresh();
        if (throwable != null && throwable.getMessage() != null) {
            ToastUtils2.showFreshCenterToast(throwable.getMessage());
        }
    }

    public void onJoinResult(APIResult<Object> res, int marker) {
        // Marker 1 comes only from the second button of the 40105 dialog, and only that join posts
        // EventMineEditSuccess before the list reload.
        if (marker == 1) {
            EventBus.getDefault()
                    .post(new AppsContract.EventMineEditSuccess());
        }
        dismissLoading();
        ToastUtils2.showFreshCenterToast(res.getMessage());
        reloadChannels();
    }

    /**
     * Also called by the presenter whenever a ChannelChangedEvent arrives.
     */
    public void reloadChannels() {
        showLoading();
        getPresenter().loadChannels();
    }

    public void onAuthResult(APIResult<Object> res) {
        dismissLoading();
        ToastUtils2.showFreshCenterToast(res.getMessage());
        reloadChannels();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A review is submitted only when the result is OK, the code is SELECT_PICTURE and the
        // "url" extra is non-empty; dataId falls back to -1 when the extra is absent.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_PICTURE:
                    if (data != null) {
                        String url = data.getStringExtra("url");
                        long dataId = data.getLongExtra("dataId", -1L);
                        if (!TextUtils.isEmpty(url)) {
                            showLoading();
                            getPresenter().authChannel(dataId, url);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCircleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first load starts here, after initView has wired the adapter that onChannelsLoaded
        // fills.
        initView();
        showLoading();
        getPresenter().loadChannels();
    }
}
