/*
 * Binds district rows for a list, showing each name with a checkbox that is ticked when the row
 * matches the stored selection.
 */
package com.s.xxsquare.widgets.dialog.locationDialog.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.s.xxsquare.R;
import com.s.xxsquare.widgets.dialog.locationDialog.bean.DistrictBean;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<DistrictBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected; any other value must be a valid index into getData().
     */
    private int selectedPosition = -1;

    public AreaAdapter(@Nullable List<DistrictBean> data) {
        super(R.layout.list_item_city, data);
    }

    @Override
    public void convert(BaseViewHolder holder, DistrictBean itemData) {
        TextView tvName = holder.getView(R.id.tv_name);
        CheckBox cbBox = holder.getView(R.id.cb_box);
        tvName.setText(itemData.getName());

        boolean checked = false;
        // Rows match by name, so every row whose name equals the selected row's name is shown as
        // checked.
        if (selectedPosition != -1 && TextUtils.equals(itemData.getName(), getData().get(selectedPosition).getName())) {
            checked = true;
        }
        tvName.setSelected(checked);
        cbBox.setChecked(checked);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index; rows already drawn keep their look until rebound, e.g. after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
