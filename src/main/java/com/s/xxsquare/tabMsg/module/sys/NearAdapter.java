/*
 * Shows SysInfoBean rows in the item_near_per layout, putting each item's title in the name text
 * and loading its msgCoin value as a circular image into the avatar. The constructor adds the
 * given list through addItems. The holder looks up every view of the row once, although bindItem
 * writes only the name and the avatar.
 */
package com.s.xxsquare.tabMsg.module.sys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.tabMsg.module.bean.SysInfoBean;

import app.util.ToastUtils2;

import java.util.ArrayList;

public class NearAdapter extends BaseRecyclerAdapter<SysInfoBean> {

    /**
     * Context passed in at construction and used as the Glide context for every row.
     */
    private Context context;

    public NearAdapter(Context context,ArrayList<SysInfoBean> items) {
        this.context = context;
        addItems(items);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row while the row keeps
        // the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_near_per, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, SysInfoBean item) {
        // Binding fills the holder's name with the item's title and its avatar with the msgCoin icon.
        MyHolder viewHolder = (MyHolder) holder;

        viewHolder.nameView.setText(item.getMsgTitle());
        // optionalCircleCrop applies the circle crop where Glide can transform the decoded bitmap
        // and skips it otherwise instead of failing the load.
        Glide.with(context).asBitmap().load(item.getMsgCoin()).optionalCircleCrop().into(viewHolder.avatarView);
    }


    public class MyHolder extends BaseRecyclerAdapter<SysInfoBean>.Holder {

        public ImageView avatarView;
        public TextView nameView;
        public ImageView goddessIcon;
        public ImageView vipIcon;
        public ImageView realIcon;
        public TextView extensionView;
        public TextView introduceView;
        public TextView distanceView;
        public TextView onlineStateView;
        public View onlineMarkView;
        /**
         * A ConstraintLayout Group applies visibility changes to all of the views it references at
         * once.
         */
        public Group frameGroup;
        public ImageView frameBgView;
        public TextView photoNumView;
        public View itemView;

        /**
         * findViewById returns null for an id missing from the inflated layout; of these fields,
         * only avatarView and nameView are used in bindItem, so only those two ids must be
         * present.
         */
        public MyHolder(View view) {
            super(view);

            avatarView = view.findViewById(R.id.ivAvatar);
            nameView = view.findViewById(R.id.tvName);
            goddessIcon = view.findViewById(R.id.imGoddess);
            vipIcon = view.findViewById(R.id.imVip);
            realIcon = view.findViewById(R.id.imReal);
            extensionView = view.findViewById(R.id.tvExtension);
            introduceView = view.findViewById(R.id.tvIntroduce);
            distanceView = view.findViewById(R.id.tv_distance);
            onlineStateView = view.findViewById(R.id.tv_online_state);
            onlineMarkView = view.findViewById(R.id.v_onlinestate_mark);
            frameGroup = view.findViewById(R.id.group_frame);
            frameBgView = view.findViewById(R.id.ivFrameBg);
            photoNumView = view.findViewById(R.id.tvPhotoNum);

            itemView = view;
        }
    }
}
