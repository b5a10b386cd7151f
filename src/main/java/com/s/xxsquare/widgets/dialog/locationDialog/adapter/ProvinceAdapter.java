/*
 * Binds province rows for a list, showing each name with a display-only checkbox ticked when the
 * row's id matches the selected row's id.
 */
package com.s.xxsquare.widgets.dialog.locationDialog.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.s.xxsquare.R;
import com.s.xxsquare.widgets.dialog.locationDialog.bean.ProvinceBean;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {

    /**
     * -1 means no selection; other values index getData() and must be in range.
     */
    private int selectedPosition = -1;

    public ProvinceAdapter(@Nullable List<ProvinceBean> data) {
        super(R.layout.list_item_city, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ProvinceBean itemData) {
        TextView tvName = holder.getView(R.id.tv_name);
        CheckBox cbBox = holder.getView(R.id.cb_box);
        tvName.setText(itemData.getName());

        boolean checked = false;
        // Matching by id means every row sharing the selected row's id is shown checked.
        if (selectedPosition != -1 && getData().get(selectedPosition).getId().equals(itemData.getId())) {
            checked = true;
        }
        tvName.setSelected(checked);
        cbBox.setChecked(checked);
        // The checkbox is disabled so it only mirrors the selection and cannot be toggled on its
        // own.
        cbBox.setEnabled(false);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stores the index only; rows show it once rebound, e.g. after notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
