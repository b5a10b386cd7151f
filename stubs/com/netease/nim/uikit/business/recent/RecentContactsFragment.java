// Stand-in for the customised NIM UI kit recent contacts list: the in-process IM's recent contacts, built in code.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class RecentContactsFragment extends Fragment {
    private static final long TAG_STICKY = 1;
    private static final String ACTION_STICK = "置顶该聊天";
    private static final String ACTION_UNSTICK = "取消置顶";

    private RecentContactsCallback callback;
    private final List<RecentContact> items = new ArrayList<>();
    private BaseAdapter adapter;

    private final Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> changed) {
            reload();
        }
    };

    /**
     * The session type is kept in the arguments; the stand-in list shows every contact.
     */
    public static RecentContactsFragment newInstance(int sessionType) {
        Bundle args = new Bundle();
        args.putInt("sessionType", sessionType);
        RecentContactsFragment fragment = new RecentContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each row is a plain TextView with the display name, unread count and content,
                // where the library's rows also show an avatar and a time.
                TextView row = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
                row.setPadding(32, 24, 32, 24);
                RecentContact recent = items.get(position);
                String name = UserInfoHelper.getUserDisplayName(recent.getContactId());
                if (recent.getUnreadCount() > 0) {
                    name += " (" + recent.getUnreadCount() + ")";
                }
                row.setText(name + "\n" + recent.getContent());
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (callback != null) {
                callback.onItemClick(items.get(position));
            }
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            if (callback != null) {
                callback.onItemLongClick(items.get(position), position);
            }
            return true;
        });
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
        reload();
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        adapter = null;
    }

    /**
     * Runs the long-press menu action named by its label: stick, unstick, or anything else
     * deletes the contact.
     */
    public void actionLongClickMenu(RecentContact recent, int position, String action) {
        MsgService service = NIMClient.getService(MsgService.class);
        if (ACTION_STICK.equals(action)) {
            recent.setTag(recent.getTag() | TAG_STICKY);
            service.updateRecent(recent);
        } else if (ACTION_UNSTICK.equals(action)) {
            recent.setTag(recent.getTag() & ~TAG_STICKY);
            service.updateRecent(recent);
        } else {
            service.deleteRecentContact(recent);
        }
        reload();
    }

    private void reload() {
        // Loads synchronously on the calling thread, where the library queries recent contacts
        // asynchronously.
        List<RecentContact> loaded = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        if (callback == null) {
            show(loaded);
            return;
        }
        callback.onRecentContactsLoading(loaded, new RecentContactsCallback.CallBack() {
            @Override
            public void onRecentContactsLoading(List<RecentContact> recentContacts) {
                show(recentContacts);
            }
        });
    }

    /**
     * Stuck contacts first, each group newest first as loaded.
     */
    private void show(List<RecentContact> recentContacts) {
        items.clear();
        for (RecentContact recent : recentContacts) {
            if (CommonUtil.isTagSet(recent, TAG_STICKY)) {
                items.add(recent);
            }
        }
        int unreadCount = 0;
        for (RecentContact recent : recentContacts) {
            if (!CommonUtil.isTagSet(recent, TAG_STICKY)) {
                items.add(recent);
            }
            unreadCount += recent.getUnreadCount();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (callback != null) {
            callback.onRecentContactsLoaded();
            callback.onUnreadCountChange(unreadCount);
        }
    }
}
