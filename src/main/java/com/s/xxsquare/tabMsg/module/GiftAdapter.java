/*
 * Adapter for the gift grid. Each cell shows a circle-cropped icon, the gift name and its coin
 * price. A throttled tap posts a GiftEvent with the adapter's sendType, the tapped gift and the
 * current count. The count is read when the tap happens, not when the cell is bound, so setCount
 * calls made after binding still apply to cells already on screen.
 */
package com.s.xxsquare.tabMsg.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.http.bean.respone.GiftBean;

import app.gift.event.GiftEvent;
import app.util.click.ViewClickThrottle;

public class GiftAdapter extends BaseRecyclerAdapter<GiftBean.GiftDto> {


    public Context context;
    public int sendType;
    /**
     * Static, so every GiftAdapter instance shares one timestamp.
     */
    private static long lastClickTime;

    private static final int CLICK_INTERVAL_MS = 1000; // 1秒
    public int count;

    public GiftAdapter(Context context, int sendType) {
        this.context = context;
        this.sendType = sendType;
    }

    /**
     * Returns true only when at least 1000 ms have passed since the previous call. The timestamp
     * is updated even when the call is rejected. For example, calls at 0, 600 and 1300 ms give
     * true, false, false, because the 600 ms call restarts the interval.
     */
    public static boolean isClickAllowed() {

        long currentTimeMillis = System.currentTimeMillis();
        boolean isAllowed = (currentTimeMillis - lastClickTime) >= CLICK_INTERVAL_MS;
        lastClickTime = currentTimeMillis;
        return isAllowed;
    }


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gif_layout, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, GiftBean.GiftDto gift) {
        MyHolder myHolder = (MyHolder) holder;

        // The Glide request is tied to the adapter's context, not the holder's view.
        Glide.with(context).asBitmap().load(gift.getIconUrl())
                .optionalCircleCrop()
                .into(myHolder.icon);
        // Concatenating with an empty string turns any value, null included, into text.
        myHolder.name.setText("" + gift.getProductName());
        myHolder.coin.setText(gift.getCoinNum() + "币");
        ViewClickThrottle.setClickListenerThrottled(myHolder.layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String key = "点击礼物发送" + sendType;
                // Captures the gift for this position at bind time, while count is read from the
                // field only when the click happens.
                new GiftEvent(sendType, gift, count).post();
            }
        });


    }


    public class MyHolder extends BaseRecyclerAdapter<GiftBean.GiftDto>.Holder {
        public View itemView;
        public LinearLayout layout;
        public ImageView icon;
        public TextView name;
        public TextView coin;

        public MyHolder(View v) {
            super(v);
            layout = v.findViewById(R.id.ll_layout);
            icon = v.findViewById(R.id.img_icon);
            name = v.findViewById(R.id.tv_name);
            coin = v.findViewById(R.id.tv_jinbi);
            itemView = v;

        }
    }

    /**
     * GiftDialog calls this so that later taps carry the chosen count.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
