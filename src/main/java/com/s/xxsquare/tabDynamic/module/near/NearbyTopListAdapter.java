/*
 * Adapter for a horizontal strip of recommended users shown above the nearby list. Each item is
 * sized so that four fit across the screen. It shows the user's name and a circle-cropped avatar
 * loaded with Glide.
 */
package com.s.xxsquare.tabDynamic.module.near;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.http.bean.respone.RecommendUserListReponseBean;
import com.s.xxsquare.databinding.ItemRecommendUserForNearbyTopListBinding;

import app.util.ScreenUtils;

/**
 * Works with RecommendUserBean items held by BaseRecyclerAdapter; bindItem receives the item for
 * each position.
 */
public class NearbyTopListAdapter extends BaseRecyclerAdapter<RecommendUserListReponseBean.RecommendUserBean> {

    public class MyHolder extends BaseRecyclerAdapter<RecommendUserListReponseBean.RecommendUserBean>.Holder {
        public ImageView avatar;
        public TextView nameText;
        public View root;

        public MyHolder(ItemRecommendUserForNearbyTopListBinding binding) {
            super(binding.getRoot());
            avatar = binding.ivHead;
            nameText = binding.tvName;
            root = binding.getRoot();
        }
    }

    /**
     * Glide requests are tied to this context rather than to the item view's context.
     */
    private Context context;

    public NearbyTopListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemRecommendUserForNearbyTopListBinding binding = ItemRecommendUserForNearbyTopListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyHolder(binding);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, RecommendUserListReponseBean.RecommendUserBean item) {
        MyHolder myHolder = (MyHolder) holder;
        ViewGroup.LayoutParams params = myHolder.root.getLayoutParams();
        // Width is screen width minus 26dp, divided by 4 with integer division. Example: 1080px at
        // density 3 gives 26dp = 78px, so (1080 − 78) / 4 = 250px per item.
        int width = (ScreenUtils.getScreenWidthPx(myHolder.root.getContext()) - ScreenUtils.dpToPx(26.0F)) / 4;
        params.width = width;
        myHolder.root.setLayoutParams(params);
        myHolder.nameText.setText(item.getUsername());
        // The default head image is used both while loading and on failure, so a missing or bad
        // URL still shows an avatar.
        Glide.with(context)
                .asBitmap()
                .load(item.getHeadUrl())
                .placeholder(R.drawable.img_default_user_head_without_frame)
                .error(R.drawable.img_default_user_head_without_frame)
                .optionalCircleCrop()
                .into(myHolder.avatar);
    }
}
