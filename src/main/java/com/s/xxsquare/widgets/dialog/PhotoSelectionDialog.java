/*
 * Bottom dialog that offers take photo, pick from album or cancel. The two actions each call the
 * matching listener method and then close the dialog.
 */
package com.s.xxsquare.widgets.dialog;

import android.view.View;

import com.s.xxsquare.R;

public class PhotoSelectionDialog extends BaseBottomDialog implements View.OnClickListener{

    private ZhaoXiangJiEventListener listener;

    public PhotoSelectionDialog(ZhaoXiangJiEventListener listener){
        this.listener = listener;
    }

    public PhotoSelectionDialog(){
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.tv_paizhao).setOnClickListener(this);
        view.findViewById(R.id.tv_xiangce).setOnClickListener(this);
        view.findViewById(R.id.tv_quxiao).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_quxiao) {
            dismiss();
        } else if (id == R.id.tv_paizhao) {
            takePhoto();
        } else if (id == R.id.tv_xiangce) {
            chooseFromAlbum();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When built through the no-argument constructor there is no listener, so the dialog
        // closes at resume instead of letting a tap reach the null listener in takePhoto or
        // chooseFromAlbum.
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_photo_selection;
    }

    public void takePhoto(){
        listener.onPaiZhao();
        dismiss();
    }

    public void chooseFromAlbum(){
        listener.onXiangChe();
        dismiss();
    }

    public interface ZhaoXiangJiEventListener{
        /**
         * onPaiZhao runs for tv_paizhao and onXiangChe for tv_xiangce.
         */
        void onPaiZhao();
        void onXiangChe();
    }
}
