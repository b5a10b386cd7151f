/*
 * Adapter that turns ChannelBean items into item_circle rows: a name, a description, an action
 * button styled by open state, and up to four rounded thumbnails built from the recommended user
 * URLs. createItemViewHolder inflates a MyHolder and bindItem fills it. Every click, on the row,
 * the action button or a thumbnail, goes to the single listener set through setListener, if there
 * is one.
 */
package com.s.xxsquare.tabDynamic.module.circle;

import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.http.bean.respone.ChannelBean;

import app.util.ScreenUtils;
import app.util.click.ViewClickThrottle;

import java.util.ArrayList;
import java.util.List;

public class CircleAdapter extends BaseRecyclerAdapter<ChannelBean> {
    /**
     * May stay null; each click handler checks it before calling.
     */
    private OnItemClickListener onItemClickListener;

    public CircleAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, final int position, final ChannelBean item) {
        MyHolder myHolder = (MyHolder) viewHolder;
        myHolder.tvName.setText(item.getChannelName());
        myHolder.tvDescribe.setText(item.getChannelDescribe());

        //动作按钮
        switch (item.getOpenState()) {
            case 1:
                myHolder.tvAction.setBackgroundResource(R.drawable.mjq_bg_round_button_gray);
                myHolder.tvAction.setText(R.string.mjq_has_joined);
                myHolder.tvAction.setTextColor(myHolder.tvAction.getResources().getColor(R.color.hintTxColor));
                break;
            case 2:
                myHolder.tvAction.setBackgroundResource(R.drawable.mjq_bg_round_button_gray);
                myHolder.tvAction.setText(R.string.mjq_under_review);
                myHolder.tvAction.setTextColor(myHolder.tvAction.getResources().getColor(R.color.hintTxColor));
                break;
            default:
                myHolder.tvAction.setBackgroundResource(R.drawable.mjq_bg_round_button_red);
                myHolder.tvAction.setText(R.string.mjq_join);
                myHolder.tvAction.setTextColor(myHolder.tvAction.getResources().getColor(R.color.white));
        }

        //配图
        if (item.getRecommendUserUrls().size() <= 0) {
            for (int i = 0; i < 4; i++) {
                myHolder.picViews.get(i).setVisibility(View.GONE);
            }
        } else {
            SparseArray<ImageView> imageViewSparseArray = new SparseArray<>();
            List<Uri> uriList = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                if (item.getRecommendUserUrls().size() > i) {
                    myHolder.picViews.get(i).setVisibility(View.VISIBLE);
                    // Loads the image as a bitmap, center-crops it, then rounds its corners with
                    // an 8dp radius converted to pixels. img_default is shown while loading and on
                    // failure.
                    Glide.with(myHolder.tvName.getContext()).asBitmap()
                            .load(item.getRecommendUserUrls().get(i))
                            .placeholder(R.drawable.img_default)
                            .error(R.drawable.img_default)
                            .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dp2px(8.0F)))
                            .into(myHolder.picViews.get(i));
                    uriList.add(Uri.parse(item.getRecommendUserUrls().get(i)));
                    imageViewSparseArray.put(i, myHolder.picViews.get(i));

                    // A thumbnail click reports onItemActionCLick, the same as the action button,
                    // not the row callback.
                    myHolder.picViews.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null)
                                onItemClickListener.onItemActionCLick(position, item);
                        }
                    });
                } else {
                    myHolder.picViews.get(i).setVisibility(View.INVISIBLE);
                }
            }
        }


        //添加事件
        ViewClickThrottle.setClickListenerThrottled(myHolder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemCLick(position, item);
                }
            }
        });

        ViewClickThrottle.setClickListenerThrottled(myHolder.tvAction, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemActionCLick(position, item);
                }
            }
        });

    }

    public void setListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onItemCLick is for taps on the row body; onItemActionCLick is for the action button and the
     * thumbnails.
     */
    public interface OnItemClickListener {
        void onItemCLick(int position, ChannelBean circleReponseBean);

        void onItemActionCLick(int position, ChannelBean circleReponseBean);
    }

    /**
     * Binds the row's views once per holder. picViews lists the four image views in order, so
     * bindItem can index slots 0 to 3; its loop bound of 4 depends on this list having exactly
     * four entries.
     */
    public class MyHolder extends Holder {
        //声明控件对象
        public View itemView;
        public TextView tvName;
        public TextView tvDescribe;
        public TextView tvAction;
        public ImageView ivPic1;
        public ImageView ivPic2;
        public ImageView ivPic3;
        public ImageView ivPic4;
        public List<ImageView> picViews;


        public MyHolder(View itemView) {
            super(itemView);
            //绑定控件
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDescribe = (TextView) itemView.findViewById(R.id.tv_describe);
            tvAction = (TextView) itemView.findViewById(R.id.tv_action_circle);
            ivPic1 = (ImageView) itemView.findViewById(R.id.iv_pic1);
            ivPic2 = (ImageView) itemView.findViewById(R.id.iv_pic2);
            ivPic3 = (ImageView) itemView.findViewById(R.id.iv_pic3);
            ivPic4 = (ImageView) itemView.findViewById(R.id.iv_pic4);
            picViews = new ArrayList<>();
            picViews.add(ivPic1);
            picViews.add(ivPic2);
            picViews.add(ivPic3);
            picViews.add(ivPic4);
            // Holds the inflated row view, which bindItem uses as the target for the row-level
            // click.
            this.itemView = itemView;
        }

    }
}
