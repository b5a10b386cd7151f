/*
 * Shows the feedback types as a single-choice list. The row whose position equals selectedPosition
 * gets the selected icon, and binding that row posts a FeedbackMessage with its item so a
 * subscriber can record the current choice. A click stores the tapped position and rebinds every
 * row, which moves the marker and announces the new item.
 */
package com.s.xxsquare.tabMine.module.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.http.bean.respone.FeedbackBean;

import app.event.feedback.FeedbackMessage;

public class FeedbackAdapter extends BaseRecyclerAdapter<FeedbackBean> {
    /**
     * Starts at 0, so the first type is marked and announced as soon as the list is first bound.
     */
    private int selectedPosition = 0;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, FeedbackBean item) {
        MyHolder accountHolder = (MyHolder) holder;
        accountHolder.contentText.setText(item.getDataLabel());
        // The listener belongs to the whole adapter, so each bind replaces it with an equivalent
        // one that receives the tapped position.
        this.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        if (position == selectedPosition) {
            accountHolder.iconView.setBackgroundResource(R.drawable.icon_blue_sel);
            // Sent on every bind of the selected row, so any rebind repeats the same choice to
            // subscribers.
            new FeedbackMessage(item).post();
        } else {
            accountHolder.iconView.setBackgroundResource(R.drawable.icon_un_sel);
        }
    }

    public class MyHolder extends BaseRecyclerAdapter<FeedbackBean>.Holder {
        public ImageView iconView;
        public TextView contentText;
        public View itemView;

        public MyHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.imAccount);
            contentText = (TextView) view.findViewById(R.id.neiron);
            itemView = view;
        }
    }
}
