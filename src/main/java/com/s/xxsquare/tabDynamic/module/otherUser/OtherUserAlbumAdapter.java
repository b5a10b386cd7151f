package com.s.xxsquare.tabDynamic.module.otherUser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.s.xxsquare.AppChannelCfg;
import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.http.bean.respone.AlbumBean;
import com.s.xxsquare.databinding.ItemOtherUserAlbumLayoutBinding;

import app.util.ScreenUtils;

/**
 * Binds album photos to grid cells. A photo flagged as snapchat, with the channel switch on, shows
 * its blurred image and a burn label. All other photos show the normal image with the label
 * hidden. A corner icon marks album types 2 and 1. Because cells are recycled, each branch sets
 * visibility explicitly so nothing is left over from an earlier item.
 */
public class OtherUserAlbumAdapter extends BaseRecyclerAdapter<AlbumBean.AlbumItemBean> {
    public class MyHolder extends BaseRecyclerAdapter<AlbumBean.AlbumItemBean>.Holder {
        public ImageView image;
        public TextView burnLabel;
        public ImageView typeTag;
        public TextView titleText;

        /**
         * tvIsSelf is held in titleText, but bindItem never changes it.
         */
        public MyHolder(ItemOtherUserAlbumLayoutBinding binding) {
            super(binding.getRoot());
            image = binding.ivAlbum;
            burnLabel = binding.tvBurnstate;
            titleText=binding.tvIsSelf;
            typeTag = binding.ivAlbumtype;
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemOtherUserAlbumLayoutBinding binding = ItemOtherUserAlbumLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyHolder(binding);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, AlbumBean.AlbumItemBean item) {
        MyHolder myHolder = (MyHolder) holder;
        // Both conditions must hold: a nonzero getIsSnapchat and AppChannelCfg's switch on. If the
        // switch is off, even flagged photos show the normal image.
        if (item.getIsSnapchat() != 0 && AppChannelCfg.getInstance().isSwitchOn()) {
            Glide.with(myHolder.image.getContext())
                    .asBitmap()
                    .load(item.getVagueImgUrl())
                    .placeholder(R.drawable.img_default)
                    .error(R.drawable.img_default)
                    .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8.0F)))
                    .into(myHolder.image);
            myHolder.burnLabel.setVisibility(View.VISIBLE);
            // The label starts as the burn-after-reading text and switches to the burned text only
            // when burnState is exactly 1.
            myHolder.burnLabel.setText(R.string.mjq_burn_after_reading);
            if (item.getBurnState() == 1) {
                myHolder.burnLabel.setText(R.string.mjq_burned);
            }
        } else {
            Glide.with(myHolder.image.getContext())
                    .asBitmap()
                    .load(item.getImgUrl())
                    .placeholder(R.drawable.img_default)
                    .error(R.drawable.img_default)
                    .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8.0F)))
                    .into(myHolder.image);
            myHolder.burnLabel.setVisibility(View.GONE);
        }
        // Type 2 gets the goddess tip icon, type 1 the oneself icon, and any other value hides the
        // tag.
        if (item.getAlbumType() == 2) {
            myHolder.typeTag.setVisibility(View.VISIBLE);
            myHolder.typeTag.setImageResource(R.drawable.mjq_icon_goddess_tip);
        } else if (item.getAlbumType() == 1) {
            myHolder.typeTag.setVisibility(View.VISIBLE);
            myHolder.typeTag.setImageResource(R.drawable.mjq_icon_oneself_tip);
        } else {
            myHolder.typeTag.setVisibility(View.GONE);
        }
    }


}
