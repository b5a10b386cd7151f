/*
 * Binds city rows for a list, showing each name with a checkbox ticked when the row's id equals
 * the selected row's id.
 */
package com.s.xxsquare.widgets.dialog.locationDialog.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.s.xxsquare.R;
import com.s.xxsquare.widgets.dialog.locationDialog.bean.CityBean;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    /**
     * -1 means no selection; any other value indexes getData() and must be in range.
     */
    private int selectedPosition = -1;

    public CityAdapter(@Nullable List<CityBean> data) {
        super(R.layout.list_item_city, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CityBean itemData) {
        TextView tvName = holder.getView(R.id.tv_name);
        CheckBox cbBox = holder.getView(R.id.cb_box);
        tvName.setText(itemData.getName());

        boolean checked = false;
        // Comparing ids rather than positions ties the check to the item; equals is called on the
        // selected item's id.
        if (selectedPosition != -1 && getData().get(selectedPosition).getId().equals(itemData.getId())) {
            checked = true;
        }
        tvName.setSelected(checked);
        cbBox.setChecked(checked);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stores the index only; callers redraw rows, e.g. with notifyDataSetChanged, to show it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
