/*
 * Shows feedback options in a RecyclerView with exactly one row marked selected, the first row at
 * the start. Tapping a row moves the mark and rebinds every row, and binding the marked row posts
 * a FeedbackEvent carrying its bean.
 */
package com.s.xxsquare.tabDynamic.module.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.http.bean.respone.FeedbackBean;

import app.feedback.event.FeedbackEvent;

public class FeedbackAdapter extends BaseRecyclerAdapter<FeedbackBean> {
    /**
     * Starts at 0, so the first item is marked and its event is posted on the first bind, before
     * any tap.
     */
    private int selectedPosition = 0;

    public class MyHolder extends Holder {
        public ImageView icon;
        public TextView label;
        public View rootView;

        public MyHolder(View rootView) {
            super(rootView);
            icon = (ImageView) rootView.findViewById(R.id.imAccount);
            label = (TextView) rootView.findViewById(R.id.neiron);
            this.rootView = rootView;
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position, final FeedbackBean bean) {
        MyHolder vh = (MyHolder) holder;
        vh.label.setText(bean.getDataLabel());
        // Registered again on each bind; a click stores the tapped position and
        // notifyDataSetChanged rebinds all rows so the old mark clears.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object obj) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        if (position == selectedPosition) {
            vh.icon.setBackgroundResource(R.drawable.icon_blue_sel);
            // Posted each time this row is bound, so a later rebind of the same row posts the
            // event again.
            new FeedbackEvent(bean).post();
        } else {
            vh.icon.setBackgroundResource(R.drawable.icon_un_sel);
        }
    }
}
