/*
 * Shows POIs as rows of title and address snippet, with a check mark only on the row whose adapter
 * position equals selectedIndex. Callers may set the selection directly; a tap moves it, redraws
 * the list and posts the tapped item on the default EventBus.
 */
package com.s.xxsquare.tabMsg.module.location.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.s.xxsquare.R;

import org.greenrobot.eventbus.EventBus;

import app.map.event.PoiItemEvent;

/**
 * The POIs around the map centre, one of them selected. Tapping a row selects it and posts a
 * PoiItemEvent, on which the map moves to it.
 */
public class PoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    /**
     * Starts at 0, so the first row shows as selected until it is set or tapped otherwise.
     */
    private int selectedIndex;

    public PoiAdapter() {
        super(R.layout.item_poi, null);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PoiItem item) {
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.tv_address)).setText(item.getSnippet());
        helper.getView(R.id.iv_choose).setVisibility(helper.getAdapterPosition() == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, not bind time, since rows can move; a row no longer in the
                // adapter gives NO_POSITION and the tap is ignored.
                int position = helper.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedIndex = position;
                // Redraws every row so the previous selection's check mark is hidden.
                notifyDataSetChanged();
                EventBus.getDefault().post(new PoiItemEvent(item));
            }
        });
    }
}
