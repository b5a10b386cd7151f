/*
 * Shows one sender's notifications, read from NotificationStore, in a RecyclerView. start passes
 * the sender's account and the title as extras; onCreate reads them, loads the list once and then
 * clears the sender's unread count in CustomNotificationCache, whose SignalEvent makes the
 * notification list reload. The list is not refreshed while the screen stays open.
 */
package com.s.xxsquare.tabMsg.module.newSys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.http.bean.MjqNotification;
import com.s.xxsquare.base.http.bean.NotificationContentBean;
import com.s.xxsquare.databinding.ActivitySysDetailBinding;
import com.s.xxsquare.databinding.ItemCustomNotificationBinding;

import java.util.List;

import app.db.manager.NotificationStore;
import app.notification.SysDetailPresenter;
import nucleus5.factory.RequiresPresenter;

/**
 * The system notifications of one sender, oldest first. Opening it marks them read.
 */
@RequiresPresenter(SysDetailPresenter.class)
public class SysDetailActivity extends AppBaseActivity<SysDetailPresenter> {
    public ActivitySysDetailBinding binding;

    /**
     * The extras "fromAccount" and "title" are the keys onCreate reads back.
     */
    public static void start(Context context, String fromAccount, String title) {
        Intent intent = new Intent(context, SysDetailActivity.class);
        intent.putExtra("fromAccount", fromAccount);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySysDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTitleBar(getIntent().getStringExtra("title"));

        String fromAccount = getIntent().getStringExtra("fromAccount");
        binding.rvLike.setLayoutManager(new LinearLayoutManager(this));
        // Loaded once here; notifications that arrive later show only after the screen is opened
        // again.
        binding.rvLike.setAdapter(new NotificationAdapter(NotificationStore.getInstance().listByFromAccount(fromAccount)));
        // Runs after the list is built, and posts a SignalEvent only when the sender still had
        // unread notifications.
        CustomNotificationCache.getInstance().clearUnreadCount(fromAccount);
    }

    /**
     * Binds a fixed list with no click handling; each row shows the avatar cropped to a circle,
     * the title, the text and the creation time.
     */
    private static class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Holder> {
        private final List<MjqNotification> items;

        NotificationAdapter(List<MjqNotification> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemCustomNotificationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * The lines join the rows: none above the first, none below the last.
         */
        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // A notification whose content did not parse still gets a row, with empty texts and a
            // null Glide load for the avatar.
            NotificationContentBean content = items.get(position).getNotificationContent();
            Glide.with(holder.binding.imgHead.getContext())
                    .load(content == null ? null : content.getFromHeadUrl())
                    .circleCrop()
                    .into(holder.binding.imgHead);
            holder.binding.tvNickName.setText(content == null ? null : content.getMsgTitle());
            holder.binding.tvMessage.setText(content == null ? null : content.getMsgContent());
            holder.binding.tvDateTime.setText(content == null ? null : content.getBaseCreateTime());
            // Example: with three rows, row 0 hides its top line, row 2 its bottom line and row 1
            // shows both; a single row hides both.
            holder.binding.topLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            holder.binding.bottomLine.setVisibility(position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            /**
             * Keeps the row's binding so binding the row needs no view lookups.
             */
            final ItemCustomNotificationBinding binding;

            Holder(ItemCustomNotificationBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
