/*
 * Lists the system-message categories, with each row showing an icon, title, latest message, time
 * and unread count. Tapping a row lowers the global unread total in AppsApplication's user info by
 * that row's count. It then opens MsgDetailActivity for the row's type and title.
 */
package com.s.xxsquare.tabMsg.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.tabMsg.module.bean.SysInfoBean;

import java.util.ArrayList;

/**
 * description: 系统消息列表适配器
 */
public class SysInfoAdapter extends BaseRecyclerAdapter<SysInfoBean> {
    private Context context;
    private ArrayList<SysInfoBean> items;

    public SysInfoAdapter(Context context, ArrayList<SysInfoBean> items) {
        this.items = items;
        this.context = context;
        // Passes the list to the base adapter, while the items field keeps the same reference.
        addItems(items);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.notify_msg_item, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void bindItem(@NonNull RecyclerView.ViewHolder holder, int i, SysInfoBean sysInfoBean) {
        MyHolder myHolder= (MyHolder) holder;
        // The category icon URL comes from getMsgCoin and is cropped to a circle.
        Glide.with(context).asBitmap().load(sysInfoBean.getMsgCoin()).optionalCircleCrop().into(myHolder.ivHead);

        myHolder.tvTitle.setText(sysInfoBean.getMsgTitle());
        myHolder.tvTime.setText(sysInfoBean.getLatestTime());
        // The count is shown as text and hidden when zero; for example, 3 shows "3", while 0
        // leaves an empty gap because INVISIBLE keeps its space.
        myHolder.tvCount.setText(""+ sysInfoBean.getUnreadNum());
        myHolder.tvCount.setVisibility(sysInfoBean.getUnreadNum()==0?View.INVISIBLE:View.VISIBLE);
        myHolder.tvContent.setText(sysInfoBean.getLatestNews());

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                SysInfoBean item= (SysInfoBean) o;
                // The total drops before the detail screen opens; for example, 10 unread overall
                // and 3 in this row leaves 7.
                AppsApplication.getUserInfo().unreadNum=AppsApplication.getUserInfo().unreadNum-item.getUnreadNum();
                MsgDetailActivity.start(context,item.getType(),item.getMsgTitle());
            }
        });
    }

    /**
     * Binds the views of notify_msg_item.
     */
    public class MyHolder extends Holder {
        public ImageView ivHead;
        public TextView tvContent, tvTitle, tvTime,tvCount;
        public View rootView;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_headimg);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCount = itemView.findViewById(R.id.tv_count);
            rootView = itemView;
        }
    }
}
