/*
 * Binds each circle member to an inflated item layout showing avatar, name, badges, city and age,
 * distance, online state and album count. createItemViewHolder inflates the binding into MyHolder,
 * which caches the views, and bindItem fills them from one ChannelUserItemBean.
 */
package com.s.xxsquare.tabDynamic.module.circle;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.http.bean.respone.ChannelUserItemBean;
import com.s.xxsquare.databinding.ItemUserBinding;

import java.util.ArrayList;

/**
 * 用户列表
 */
public class CircleInfoAdapter extends BaseRecyclerAdapter<ChannelUserItemBean> {

    private ArrayList<ChannelUserItemBean> items;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemUserBinding binding = ItemUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyHolder(binding);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ChannelUserItemBean item) {
        MyHolder h = (MyHolder) holder;
        Context context = h.avatar.getContext();
        Glide.with(context)
                .asBitmap()
                .load(item.getHeadUrl())
                .placeholder(R.drawable.img_default_user_head_without_frame)
                .error(R.drawable.img_default_user_head_without_frame)
                .transform(new CenterCrop())
                .into(h.avatar);
        h.nickname.setText(item.getUsername());
        // Sex 0 can show the VIP and real-person badges, while any other value can show goddess
        // and real-person; in either branch the real-person badge appears only when oneselfState
        // is 1 and the other badge is hidden.
        if (item.getSex() == 0) {
            h.goddessIcon.setVisibility(View.GONE);
            h.vipIcon.setVisibility(item.getVipState() == 1 ? View.VISIBLE : View.GONE);
            h.realPersonIcon.setVisibility(item.getVipState() == 1 || item.getOneselfState() != 1 ? View.GONE : View.VISIBLE);
        } else {
            h.goddessIcon.setVisibility(item.getGoddessState() == 1 ? View.VISIBLE : View.GONE);
            h.vipIcon.setVisibility(View.GONE);
            h.realPersonIcon.setVisibility(item.getGoddessState() == 1 || item.getOneselfState() != 1 ? View.GONE : View.VISIBLE);
        }
        // An empty distance shows nothing rather than a bare "km" suffix.
        h.distanceText.setText(TextUtils.isEmpty(item.getDistance()) ? "" : item.getDistance() + "km");
        h.cityAgeText.setText(item.getCityName() + "·" + item.getAge() + "岁");
        // Online state 1 selects the green dot and white text; any other value selects the grey
        // dot and the divider-line color.
        h.statusDot.setBackgroundResource(item.getOnLineState() == 1 ? R.drawable.bg_round_20e037 : R.drawable.bg_round_ececec);
        h.offlineText.setTextColor(context.getResources().getColor(item.getOnLineState() == 1 ? R.color.white : R.color.devLine));
        h.offlineText.setText(item.getOffLineDateStr());
        h.albumCountText.setText(String.valueOf(item.getAlbumNum()));
    }

    /**
     * Caches the view references from the binding once, so bindItem only sets values on them.
     */
    public class MyHolder extends BaseRecyclerAdapter<ChannelUserItemBean>.Holder {

        public View rootView;
        public ImageView avatar;
        public TextView nickname;
        public ImageView goddessIcon;
        public ImageView vipIcon;
        public ImageView realPersonIcon;
        public TextView cityAgeText;
        public TextView distanceText;
        public TextView offlineText;
        public View statusDot;
        public TextView albumCountText;

        public MyHolder(ItemUserBinding binding) {
            super(binding.getRoot());
            this.avatar = binding.avatarImage;
            this.nickname = binding.nameText;
            this.goddessIcon = binding.goddessImage;
            this.vipIcon = binding.vipImage;
            this.realPersonIcon = binding.realImage;
            this.cityAgeText = binding.extensionText;
            this.distanceText = binding.distanceText;
            this.offlineText = binding.onlineStateText;
            this.statusDot = binding.onlineStateMarkView;
            this.albumCountText = binding.photoNumText;
            this.rootView = binding.getRoot();
        }
    }
}
