/*
 * Shows PlatformCurrencyBean.jilu records in a RecyclerView, one row each with avatar, remark,
 * date and amount. The constructor hands its list to BaseRecyclerAdapter.addItems.
 * createItemViewHolder inflates item_jilu_data into a MyHolder, and bindItem fills the holder and
 * hides the divider only on the last row.
 */
package com.s.xxsquare.tabMine.module.currency;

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
import com.s.xxsquare.base.http.bean.respone.PlatformCurrencyBean;

import java.util.ArrayList;

public class MyPlatformCurrencyAdapter extends BaseRecyclerAdapter<PlatformCurrencyBean.jilu> {
    private Context context;
    private ArrayList<PlatformCurrencyBean.jilu> items;

    public MyPlatformCurrencyAdapter(Context context, ArrayList<PlatformCurrencyBean.jilu> items) {
        this.items = items;
        this.context = context;
        // The rows come from the base adapter's own collection filled here; getItemCount and the
        // last-row test in bindItem both read that base collection.
        addItems(items);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jilu_data, parent, false);
        return new MyHolder(v);
    }


    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, PlatformCurrencyBean.jilu item) {
        String tag = "onBind" + position;
        MyHolder myHolder = (MyHolder) viewHolder;
        // Glide loads the head URL as a circle-cropped bitmap. The default head drawable shows
        // while loading and when the load fails, so a row always has an avatar.
        Glide.with(context).asBitmap().load(item.getHeadUrl()).placeholder(R.drawable.img_default_user_head_without_frame)
                .error(R.drawable.img_default_user_head_without_frame).optionalCircleCrop().into(myHolder.avatar);
        myHolder.remarkText.setText(item.getRemarks());
        myHolder.dateText.setText(item.getCreateDate());
        myHolder.amountText.setText(item.getAmountStr());
        // The last row is found from the base list's size: with 3 items, position 2 hides the
        // divider and positions 0 and 1 show it. Both branches set visibility because holders are
        // recycled between positions.
        if (position == getItems().size() - 1) {
            myHolder.divider.setVisibility(View.GONE);
        } else {
            myHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up every child view once per inflated row, so bindItem only assigns values and
     * findViewById is not repeated on each bind.
     */
    public class MyHolder extends BaseRecyclerAdapter<PlatformCurrencyBean.jilu>.Holder {

        public View rootView;
        public ImageView avatar;
        public TextView remarkText;
        public TextView dateText;
        public TextView amountText;
        public View divider;

        public MyHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.im_head);
            remarkText = (TextView) itemView.findViewById(R.id.tv_biti);
            dateText = (TextView) itemView.findViewById(R.id.tv_time);
            amountText = (TextView) itemView.findViewById(R.id.tv_xiaofei);
            divider = itemView.findViewById(R.id.v_divider);
            rootView = itemView;
        }

    }

}
