/*
 * Shows recent system notifications as rows of item_sys_list, each with the sender avatar, title,
 * time, unread count and message text. bindItem takes these values from the notification's content
 * bean. When that bean is not yet set, it parses it from the notification's JSON content, stores
 * it on the item and writes the item back through RecentNotificationStore, so later binds of the
 * same item reuse it.
 */
package com.s.xxsquare.tabMsg.module.newSys;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.http.bean.MjqRecentNotification;
import com.s.xxsquare.base.http.bean.NotificationContentBean;

import app.db.manager.RecentNotificationStore;

public class SysRecentAdapter extends BaseRecyclerAdapter<MjqRecentNotification> {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the row
        // still gets the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sys_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, MjqRecentNotification item) {
        MyHolder viewHolder = (MyHolder) holder;
        NotificationContentBean bean = item.getNotification().getNotificationContent();
        // A null bean means the JSON has not been parsed for this item yet; once the bean is set
        // on the notification and persisted, rebinding skips this branch.
        if (bean == null){
            bean = new Gson().fromJson(item.getNotification().getNotification().getContent(), NotificationContentBean.class);
            item.getNotification().setNotificationContent(bean);
            RecentNotificationStore.getInstance().update(item);
        }

        Glide.with(viewHolder.avatarView.getContext())
                .asBitmap()
                .load(bean.getFromHeadUrl())
                .optionalCircleCrop()
                .into(viewHolder.avatarView);
        viewHolder.titleView.setText(bean.getMsgTitle());
        viewHolder.timeView.setText(bean.getBaseCreateTime());
        viewHolder.countView.setText(item.getUnreadCount()+"");
        // INVISIBLE rather than GONE keeps the badge's space, so rows with and without unread
        // messages line up; for example, 0 hides the badge while 3 shows "3".
        viewHolder.countView.setVisibility(item.getUnreadCount() == 0 ? View.INVISIBLE : View.VISIBLE);
        viewHolder.contentView.setText(bean.getMsgContent());
    }

    public class MyHolder extends BaseRecyclerAdapter<MjqRecentNotification>.Holder {
        public ImageView avatarView;
        public TextView contentView;
        public TextView titleView;
        public TextView timeView;
        public TextView countView;
        public View itemView;

        /**
         * Each view is looked up once per inflated row, so bindItem only sets values.
         */
        public MyHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.iv_headimg);
            contentView=view.findViewById(R.id.tv_content);
            titleView = view.findViewById(R.id.tv_title);
            timeView=view.findViewById(R.id.tv_time);
            countView=view.findViewById(R.id.tv_count);
            itemView = view;
        }
    }
}
