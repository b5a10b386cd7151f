/*
 * Binds recommended users into grid cells, each showing a circle-cropped avatar, a name and a
 * check mark that mirrors the bean's select flag. Tapping a cell flips the flag on the bean itself
 * and asks for a partial rebind tagged with SELECT_PAYLOAD. bindItemWithPayload then swaps only
 * the check image instead of reloading the avatar. The selection lives in the list items, so a
 * caller can read it back from the adapter's items.
 */
package com.s.xxsquare.tabDynamic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.http.bean.respone.RecommendUserListReponseBean;
import com.s.xxsquare.databinding.ItemRecommendUserBinding;

import java.util.List;

public class RecommendUserAdapter extends BaseRecyclerAdapter<RecommendUserListReponseBean.RecommendUserBean> {

    /**
     * Tag passed to notifyItemChanged. bindItemWithPayload compares each payload to it with
     * equals, so any other payload leaves the check image untouched.
     */
    public static final String SELECT_PAYLOAD = "PAYLOAD_CHANGE_SELECT";

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final ItemRecommendUserBinding binding = ItemRecommendUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyHolder(binding);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, RecommendUserListReponseBean.RecommendUserBean bean) {
        //注意：单布局样式利用holder做适配器框架的时候，在这儿holder可强转具体的holder，但是多布局样式不可，
        MyHolder myHolder = (MyHolder) holder;
        // Glide loads the head URL as a bitmap cropped to a circle, and shows the default avatar
        // while loading and on failure.
        RequestBuilder requestBuilder = Glide.with(myHolder.avatarView.getContext())
                .asBitmap()
                .load(bean.getHeadUrl())
                .placeholder(R.drawable.icon_default_avatar)
                .error(R.drawable.icon_default_avatar)
                .optionalCircleCrop();
        requestBuilder.into(myHolder.avatarView);

        myHolder.nameView.setText(bean.getUsername());

        // The full bind and the payload bind pick the check image the same way, so both paths show
        // the same state.
        if (bean.isSelect())
            myHolder.checkView.setImageResource(R.drawable.img_check);
        else
            myHolder.checkView.setImageResource(R.drawable.img_no_check);

        // The whole cell root is the click target.
        myHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setSelect(!bean.isSelect());
                // Uses the position captured at bind time. The payload makes the rebind redraw
                // only the check mark from the flag that was just flipped.
                notifyItemChanged(position, SELECT_PAYLOAD);
            }
        });
    }

    @Override
    public void bindItemWithPayload(RecyclerView.ViewHolder holder, int position, RecommendUserListReponseBean.RecommendUserBean bean, @NonNull List<Object> payloads) {
        MyHolder myHolder = (MyHolder) holder;
        //用于刷新部分UI
        for (Object payloadStr : payloads) {
            // Each matching payload redraws the check from the current flag. If several payloads
            // are merged into one rebind, the same image is just set again.
            if (SELECT_PAYLOAD.equals(payloadStr)) {
                if (bean.isSelect())
                    myHolder.checkView.setImageResource(R.drawable.img_check);
                else
                    myHolder.checkView.setImageResource(R.drawable.img_no_check);
            }
        }
    }

    /**
     * Caches the item's views from the binding. The root view doubles as the container that takes
     * clicks.
     */
    public class MyHolder extends Holder {

        public ImageView avatarView, checkView;
        public TextView nameView;
        public View container;

        public MyHolder(ItemRecommendUserBinding binding) {
            super(binding.getRoot());
            this.avatarView = binding.ivHead;
            this.checkView = binding.ivCheck;
            this.nameView = binding.tvName;
            this.container = binding.getRoot();
        }
    }
}
