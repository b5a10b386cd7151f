/*
 * Shows a bottom dialog with a single text wheel and returns the chosen entry. The caller sets the
 * item list and the loop flag, and initView builds the wheel from them. Confirming reports the
 * wheel's position and selected text to the callback and then closes the dialog; cancelling only
 * closes it.
 */
package com.s.xxsquare.widgets.dialog;

import android.content.Context;
import android.view.View;

import com.s.xxsquare.R;
import com.wx.wheelview.widget.WheelView;

import app.widget.wheel.adapter.WheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContentPickerDialog extends BaseBottomDialog implements View.OnClickListener{
    /**
     * setupWheel reads this only once, when the view is created, so setData must be called before
     * the dialog is shown.
     */
    private List<String> wheelData;
    private boolean loop = true;
    private WheelView wheelView;

    private List<String> buildHeightList() {
        List<String> result = new ArrayList<>();

        for (int i = 0; i < 31; i++) {
            result.add((150 + i) + " cm");
        }

        return result;
    }

    private void setupWheel(WheelView wheelView, Context context) {
        // 绑定数据
        wheelView.setWheelAdapter(new WheelTextAdapter(context));

        wheelView.setSkin(WheelView.Skin.None);   // 皮肤

        wheelView.setWheelData(wheelData);  // 数据集合

        wheelView.setLoop(loop);             // 是否开启循环

        // Five rows are visible; the style below draws the selected row larger (20 against 16) and
        // the other rows half transparent.
        wheelView.setWheelSize(5);          // 显示数目

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();

        style.selectedTextSize = 20;

        style.textSize = 16;

        style.textAlpha = 0.5f;

        wheelView.setStyle(style);
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        wheelView = view.findViewById(R.id.contentWheel);

        setupWheel(wheelView, view.getContext());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            confirm();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setData(List<String> data){
        this.wheelData = data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content_picker;
    }

    public void setLoop(boolean isLoop){
        loop = isLoop;
    }

    public OnDataCallBack dataCallBack;
    public void setDataCallBack(OnDataCallBack cb){
        dataCallBack = cb;
    }

    /**
     * Any exception from reading the wheel or from inside the callback is caught, so dismiss still
     * runs and the dialog closes either way.
     */
    public void confirm(){
        try {
            if (dataCallBack != null) {
                dataCallBack.getData(wheelView.getCurrentPosition(), wheelView.getSelectionItem().toString());
            }
        }catch (Exception ex){

        }

        dismiss();
    }

    public interface OnDataCallBack {
        /**
         * p is the wheel index of the selection and data is its text; with the list "a","b","c",
         * the third row gives 2 and "c".
         */
        void getData(int p, String data);
    }
}
