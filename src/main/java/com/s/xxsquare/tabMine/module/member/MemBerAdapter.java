/*
 * Renders the VIP package grid as a single-choice list, where each cell shows a package's name,
 * subtitle, current price, struck-through original price and an optional coloured badge. The cell
 * at selectedPosition gets the highlight background and colours, and each time it is bound it
 * posts a VipPagesEvent with its package so the activity can update its pay button. A click stores
 * the new position and rebinds every row, which moves the highlight and announces the new choice.
 */
package com.s.xxsquare.tabMine.module.member;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.http.bean.respone.VipInfoBean;

import app.event.vip.VipPagesEvent;

public class MemBerAdapter extends BaseRecyclerAdapter<VipInfoBean.VipPagesDTO> {
    /**
     * Starts at 0, so the first package is highlighted and announced as soon as its row is bound;
     * the activity's pay() reads it through getSelectedPosition.
     */
    private int selectedPosition = 0;

    public class MyHolder extends BaseRecyclerAdapter<VipInfoBean.VipPagesDTO>.Holder {
        public View rootView;
        public ConstraintLayout bgLayout;
        public TextView subscriptText;
        public TextView titleText;
        public TextView subtitleText;
        public TextView priceText;
        public TextView originPriceText;
        public MyHolder(View view) {
            super(view);
            bgLayout = view.findViewById(R.id.cl_bg);
            subscriptText = view.findViewById(R.id.tv_subscript);
            titleText = view.findViewById(R.id.tv_title);
            subtitleText = view.findViewById(R.id.tv_subtitle);
            priceText = view.findViewById(R.id.tv_price);
            originPriceText = view.findViewById(R.id.tv_origin_price);
            rootView = view;
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder (ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_layout, parent, false);
        return new MyHolder(view);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
    @Override
    public void bindItem(RecyclerView.ViewHolder holder,int position, VipInfoBean.VipPagesDTO model) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.titleText.setText(model.getProductName());
        SpannableString spannableString = new SpannableString(model.getProductSubtitle());
        // Enlarges the last two characters of the subtitle to 14dp; for a subtitle of length 6 the
        // span covers indices 4 to 6. The subtitle must be non-null and at least two characters
        // long, or the start index goes negative.
        AbsoluteSizeSpan AbsoluteSizeSpan = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是dp
        spannableString.setSpan(AbsoluteSizeSpan,
                model.getProductSubtitle().length() - 2,
                model.getProductSubtitle().length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        myHolder.subtitleText.setText(spannableString);
        myHolder.priceText.setText(model.getBottomPrice().toString() + "元");
        myHolder.originPriceText.setText("原价:" + model.getPrice().toString() + "元");
        // setFlags replaces every paint flag with the strikethrough one, which is why
        // anti-aliasing is switched back on right after.
        myHolder.originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        myHolder.originPriceText.getPaint().setAntiAlias(true);
        // The position the listener receives becomes the selection, and notifyDataSetChanged
        // rebinds all rows so the old cell loses its highlight and the new one posts its event.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        // The badge shows only when both its text and colour are present; Color.parseColor throws
        // IllegalArgumentException for a colour it cannot parse, and the background must be a
        // GradientDrawable for the cast.
        if (TextUtils.isEmpty(model.getIconStr()) || TextUtils.isEmpty(model.getIconColour())) {
            myHolder.subscriptText.setVisibility(View.GONE);
        } else {
            myHolder.subscriptText.setVisibility(View.VISIBLE);
            myHolder.subscriptText.setText(model.getIconStr());
            GradientDrawable drawable = (GradientDrawable) myHolder.subscriptText.getBackground();
            drawable.setColor(Color.parseColor(model.getIconColour()));
        }
        // Every bind of the selected row, including rebinds after scrolling or a click, posts the
        // event again, so the activity keeps the package shown as selected.
        if (position == selectedPosition) {
            myHolder.bgLayout.setBackgroundResource(R.drawable.cl_bg_yeelow_8);
            myHolder.titleText.setTextColor(0xffeead23);
            myHolder.subtitleText.setTextColor(0xffeead23);
            myHolder.priceText.setTextColor(0xffeead23);
            myHolder.originPriceText.setTextColor(0xffeead23);
            new VipPagesEvent(model).post();
        } else {
            myHolder.bgLayout.setBackgroundResource(R.drawable.cl_bg_gray_8);
            myHolder.titleText.setTextColor(0xff121212);
            myHolder.subtitleText.setTextColor(0xff121212);
            myHolder.priceText.setTextColor(0xffc2c2c2);
            myHolder.originPriceText.setTextColor(0xffc2c2c2);
        }
    }
}
