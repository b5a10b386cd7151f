/*
 * Adapts SysInfoBean items to rows built from the item_near_per layout. The constructor seeds the
 * base adapter with the given list. createItemViewHolder inflates a row and caches its child views
 * in MyHolder. bindItem puts the message title in the name text and loads the message image as a
 * circle-cropped bitmap into the avatar view.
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

public class SysAdapter extends BaseRecyclerAdapter<SysInfoBean> {

    /**
     * Kept for Glide.with in bindItem; the row inflater uses the parent's context instead.
     */
    private Context context;

    public SysAdapter(Context context, ArrayList<SysInfoBean> data) {
        this.context = context;
        addItems(data);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_near_per, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, SysInfoBean model) {
        // The cast holds because createItemViewHolder in this class always builds a MyHolder.
        MyHolder myHolder = (MyHolder) holder;
        myHolder.name.setText(model.getMsgTitle());
        // Glide loads asynchronously and ties its request to the target view, so a new load on a
        // recycled row takes the place of the old one.
        Glide.with(context).asBitmap().load(model.getMsgCoin()).optionalCircleCrop().into(myHolder.avatar);

    }

    /**
     * Looks up every view in the row once, so binding does not repeat findViewById; bindItem sets
     * only avatar and name.
     */
    public class MyHolder extends Holder {
        public ImageView avatar;
        public TextView name;
        public ImageView goddessIcon;
        public ImageView vipIcon;
        public ImageView realIcon;
        public TextView extension;
        public TextView introduce;
        public TextView distance;
        public TextView onlineState;
        public View onlineMark;
        public Group frameGroup;
        public ImageView frameBackground;
        public TextView photoNum;
        public View rootView;

        public MyHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.ivAvatar);
            name = (TextView) itemView.findViewById(R.id.tvName);
            goddessIcon = (ImageView) itemView.findViewById(R.id.imGoddess);
            vipIcon = (ImageView) itemView.findViewById(R.id.imVip);
            realIcon = (ImageView) itemView.findViewById(R.id.imReal);
            extension = (TextView) itemView.findViewById(R.id.tvExtension);
            introduce = (TextView) itemView.findViewById(R.id.tvIntroduce);
            // These lookups rely on findViewById's generic return type instead of casts; both
            // forms give the same result.
            distance = itemView.findViewById(R.id.tv_distance);
            onlineState = itemView.findViewById(R.id.tv_online_state);
            onlineMark = itemView.findViewById(R.id.v_onlinestate_mark);
            frameGroup = itemView.findViewById(R.id.group_frame);
            frameBackground = itemView.findViewById(R.id.ivFrameBg);
            photoNum = itemView.findViewById(R.id.tvPhotoNum);
            rootView = itemView;
        }
    }
}
