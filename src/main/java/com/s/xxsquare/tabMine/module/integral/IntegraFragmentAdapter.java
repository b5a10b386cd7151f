/*
 * Shows one row per points record: a circular avatar, remarks, creation date and amount text, with
 * the bottom divider hidden on the final row. The constructor hands all items to the base adapter
 * once, and the base class's createItemViewHolder and bindItem hooks build and fill each MyHolder.
 */
package com.s.xxsquare.tabMine.module.integral;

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
import com.s.xxsquare.base.http.bean.respone.PointsBean;

import java.util.ArrayList;

/**
 * 积分Adapter适配器
 */
public class IntegraFragmentAdapter extends BaseRecyclerAdapter<PointsBean.jilu> {
    /**
     * Used for the Glide loads, so image requests follow this context's lifecycle.
     */
    private Context context;
    /**
     * Row count and the last-row check read the base adapter's list through getItems, not this
     * field.
     */
    private ArrayList<PointsBean.jilu> items;

    public IntegraFragmentAdapter(Context context, ArrayList<PointsBean.jilu> items) {
        this.items = items;
        this.context = context;
        addItems(items);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int index) {
        // Inflating against parent with attachToRoot false keeps the row's layout params without
        // adding the view to the parent.
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jilu_data, parent, false);
        return new MyHolder(mItem);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int index, PointsBean.jilu item) {
        String itemTag = "onBind" + index;
        // The cast relies on createItemViewHolder producing every holder. The avatar shows the
        // default head image while loading and when the load fails.
        MyHolder myHolder = (MyHolder) holder;
        
        // 使用Glide加载图片
        Glide.with(context)
                .asBitmap()
                .load(item.getHeadUrl())
                .placeholder(R.drawable.img_default_user_head_without_frame)
                .error(R.drawable.img_default_user_head_without_frame)
                .optionalCircleCrop()
                .into(myHolder.imageHead);

                
        // 设置其他数据
        myHolder.remarksText.setText(item.getRemarks());
        myHolder.dateText.setText(item.getCreateDate());
        
        // Either operation state shows getAmountStr's text unchanged.
        if (item.getOperationState() == 0) {
            myHolder.amountText.setText(item.getAmountStr());
        } else {
            myHolder.amountText.setText(item.getAmountStr());
        }
        
        // 最后一条不显示分割线
        if (index == (getItems().size() - 1)) {
            // Visibility is set in both branches because recycled rows keep the previous row's
            // state. For example, with 5 items only index 4 hides its divider.
            myHolder.divider.setVisibility(View.GONE);
        } else {
            myHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each field is looked up once from item_jilu_data; rootView holds the whole row.
     */
    public class MyHolder extends Holder {
        public ImageView imageHead; // 头像
        public TextView remarksText; // 备注
        public TextView dateText;  // 时间
        public TextView amountText; // 消费
        public View divider;  // 底部的线
        public View rootView;

        public MyHolder(View itemView) {
            super(itemView);
            imageHead = itemView.findViewById(R.id.im_head);
            remarksText = itemView.findViewById(R.id.tv_biti);
            dateText = itemView.findViewById(R.id.tv_time);
            amountText = itemView.findViewById(R.id.tv_xiaofei);
            divider = itemView.findViewById(R.id.v_divider);
            this.rootView = itemView;
        }
    }
}
