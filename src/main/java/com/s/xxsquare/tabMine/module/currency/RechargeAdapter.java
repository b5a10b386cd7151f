/*
 * Lists ProductBean recharge options and tracks a single selected position, which starts at 0.
 * bindItem shows the coin count with a smaller unit character and the price, and styles the
 * selected row. It also posts a ProductEvent whenever the selected row is bound. A click stores
 * the new position through the static setter and calls notifyDataSetChanged, which rebinds the
 * rows and so posts the event for the new selection.
 */
package com.s.xxsquare.tabMine.module.currency;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.http.bean.respone.ProductBean;

import app.event.core.ProductEvent;

public class RechargeAdapter extends BaseRecyclerAdapter<ProductBean> {
    /**
     * Defaults to 0, so the first product is highlighted and its event posted on the first bind,
     * before any click.
     */
    private int selectedPosition = 0;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_layout, parent, false);
        return new MyHolder(v);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Static setter that writes the adapter's field and returns the value just stored; it does not
     * refresh the list itself.
     */
    public static int setSelectedPosition(RechargeAdapter adapter, int selectedPosition) {
        adapter.selectedPosition = selectedPosition;
        return selectedPosition;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, ProductBean item) {
        MyHolder myViewHolder = (MyHolder) viewHolder;
        String coinNumStr = item.getCoinNum() + "币";
        // 处理显示格式，金币数量要大，单位要小
        SpannableString spannableString = new SpannableString(coinNumStr);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
        // The span covers only the final character, the appended unit. For example, coin count 100
        // gives "100币" of length 4, so characters 3 to 4 are set to 14 dp (true means the size is
        // in dip).
        spannableString.setSpan(sizeSpan, coinNumStr.length() - 1, coinNumStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        myViewHolder.coinText.setText(spannableString);
        myViewHolder.priceText.setText("￥" + item.getPrice().toPlainString());
        // 点击条目时记录选中位置并刷新列表
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                setSelectedPosition(RechargeAdapter.this, position);
                notifyDataSetChanged();
            }
        });
        // Both branches set the background and both text colors because recycled holders may still
        // carry the other style.
        if (position == selectedPosition) {
            myViewHolder.container.setBackgroundResource(R.drawable.cl_bg_yeelow_8);
            myViewHolder.coinText.setTextColor(0xFFEEAD23);
            myViewHolder.priceText.setTextColor(0xFFEEAD23);
            // 选中时发送一个消息通知
            ProductEvent event = new ProductEvent(item);
            // The event fires on every bind of the selected row, including when it scrolls back
            // into view or the list refreshes, not only after a click.
            event.post();
        } else {
            myViewHolder.container.setBackgroundResource(R.drawable.cl_bg_gray_8);
            myViewHolder.coinText.setTextColor(0xFF121212);
            myViewHolder.priceText.setTextColor(0xFFC2C2C2);
        }
    }

    public class MyHolder extends BaseRecyclerAdapter<ProductBean>.Holder {

        public View rootView;
        public ConstraintLayout container;
        public TextView coinText;
        public TextView priceText;

        public MyHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cl_bg);
            coinText = itemView.findViewById(R.id.tv_jinbi);
            priceText = itemView.findViewById(R.id.tv_yuan);
            rootView = itemView;
        }
    }

}
