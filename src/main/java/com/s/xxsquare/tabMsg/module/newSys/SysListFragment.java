/*
 * Shows the cached per-sender notification rows newest first and keeps an optional
 * SysNotificationListener told of the loaded notifications and the unread total. The fragment is
 * on the EventBus for its whole life, so loadList runs on each SignalEvent from
 * CustomNotificationCache and on each onResume, whether or not a view exists. A row tap reports
 * the notification to the listener and then calls open, which either posts a MsgSysDetailFragment
 * start event or starts SysDetailActivity.
 */
package com.s.xxsquare.tabMsg.module.newSys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.MainContract;
import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.StarterFragment;
import com.s.xxsquare.base.http.bean.MjqNotification;
import com.s.xxsquare.base.http.bean.MjqRecentNotification;
import com.s.xxsquare.base.http.bean.NotificationContentBean;
import com.s.xxsquare.databinding.FragmentSysListBinding;
import com.s.xxsquare.tabMsg.sub.sys.MsgSysDetailFragment;
import com.s.xxsquare.utils.HttpConstants3;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.gift.event.SignalEvent;
import app.notification.SysListPresenter;
import app.notification.SysNotificationListener;
import nucleus5.factory.RequiresPresenter;

/**
 * The message tab's notification page: one row per sender from CustomNotificationCache. It
 * reloads when shown and on every SignalEvent, and reports the unread total to its listener. A
 * tapped row opens its notice (open).
 */
@RequiresPresenter(SysListPresenter.class)
public class SysListFragment extends StarterFragment<SysListPresenter> {
    public FragmentSysListBinding binding;
    private SysRecentAdapter adapter;
    /**
     * Optional and set by the host; every call on it checks for null first.
     */
    private SysNotificationListener unreadCountListener;

    public static SysListFragment newInstance() {
        return new SysListFragment();
    }

    public void setUnreadCountListener(SysNotificationListener listener) {
        this.unreadCountListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sys_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than with the view, so events also arrive after onDestroyView;
        // loadList copes with binding being null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Bound before the superclass call so binding is already set for whatever that call goes
        // on to run.
        binding = FragmentSysListBinding.bind(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        adapter = new SysRecentAdapter();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MjqRecentNotification>() {
            @Override
            public void onItemClick(int position, MjqRecentNotification item) {
                if (unreadCountListener != null) {
                    // The listener hears of the tap before the notice opens.
                    unreadCountListener.onItemClick(item.getNotification().getNotification());
                }
                open(getActivity(), item.getNotification());
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Opens a notice as its row does: its sender's notifications, or for a request to see my album
     * the album messages (MsgSysDetailFragment), where it is approved or refused. Those take the
     * user as NewTabMsgFragment hands it on.
     */
    public static void open(Activity activity, MjqNotification notice) {
        NotificationContentBean content = notice.getNotificationContent();
        if (content != null && content.getMsgContent() != null && content.getMsgContent().endsWith("申请查看你的相册")) {
            HttpConstants3.UserInfoAllBean user = AppsApplication.getUserInfo();
            // 0 when the user has no authentication info.
            int authStatus = user.userAuthenticationInfo == null ? 0 : user.userAuthenticationInfo.oneselfState;
            EventBus.getDefault().post(new MainContract.EventStartFragment(MsgSysDetailFragment.newInstance(SPUtils.getInstance("login").getString("token"),
                    user.userVip != null && user.userVip.vipState == 1, user.sex + 1 == 2 && authStatus != 0, user.sex + 1, user.id, 6, authStatus), false));
            // This path opens no SysDetailActivity, whose onCreate would otherwise clear the
            // sender's unread count, so it is cleared here.
            CustomNotificationCache.getInstance().clearUnreadCount(notice.getFromAccount());
        } else {
            // An empty title is used when the notification's content did not parse.
            SysDetailActivity.start(activity, notice.getFromAccount(), content == null ? "" : content.getMsgTitle());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the page, covering reads made on the screens it opened.
        loadList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so loadList, still reached through the EventBus, leaves the adapter alone while
        // there is no view.
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignalEvent event) {
        loadList();
    }

    /**
     * Newest notification first. Without a view only the unread total is reported.
     */
    private void loadList() {
        List<MjqRecentNotification> list = CustomNotificationCache.getInstance().getRecentNotifications();
        // A copy, so sorting does not reorder the cache's live list; while nobody is signed in the
        // list is empty and the unread total reported is 0.
        List<MjqRecentNotification> items = list == null ? new ArrayList<MjqRecentNotification>() : new ArrayList<>(list);
        // Descending by time: rows at 100, 300 and 200 become 300, 200, 100.
        items.sort((a, b) -> Long.compare(b.getNotification().getTime(), a.getNotification().getTime()));

        List<CustomNotification> notifications = new ArrayList<>();
        int unreadCount = 0;
        for (MjqRecentNotification item : items) {
            notifications.add(item.getNotification().getNotification());
            // Sums the per-sender counts, e.g. rows with 2 and 3 unread give 5.
            unreadCount = unreadCount + item.getUnreadCount();
        }
        if (unreadCountListener != null) {
            // Called before the adapter is refilled, with the notifications in the same sorted
            // order as the rows.
            unreadCountListener.onNotificationsLoading(notifications);
        }
        if (binding != null && adapter != null) {
            adapter.getItems().clear();
            adapter.getItems().addAll(items);
            adapter.notifyDataSetChanged();
        }
        if (unreadCountListener != null) {
            unreadCountListener.onNotificationsLoaded();
            unreadCountListener.onUnreadCountChange(unreadCount);
        }
    }
}
