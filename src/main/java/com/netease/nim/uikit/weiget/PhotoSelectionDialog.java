/*
 * A bottom dialog with three text options. The tv_paizhao option shows value1 as its label and
 * calls onPaiZhao, tv_xiangce calls onXiangChe, and tv_quxiao only closes. The two action options
 * call ZhaoXiangJiEventListener and then dismiss. onResume dismisses an instance that has no
 * listener, such as one built with the no-argument constructor.
 */
package com.netease.nim.uikit.weiget;

import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.R;

public class PhotoSelectionDialog extends BaseBottomDialog implements View.OnClickListener {
    private ZhaoXiangJiEventListener myListener;
    /**
     * Label for the tv_paizhao option; null shows that option with no text.
     */
    public String value1;
    public PhotoSelectionDialog(String value, ZhaoXiangJiEventListener myListener) {
        this.myListener = myListener;
        this.value1 = value;
    }

    public PhotoSelectionDialog() {
    }

    @Override
    public void bindView(View view) {
        ((TextView)view.findViewById(R.id.tv_paizhao)).setOnClickListener(this);
        ((TextView)view.findViewById(R.id.tv_paizhao)).setText(value1);
        ((TextView)view.findViewById(R.id.tv_xiangce)).setOnClickListener(this);
        ((TextView)view.findViewById(R.id.tv_quxiao)).setOnClickListener(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_photo_selection;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_quxiao) {
            dismiss();
        } else if (view.getId() == R.id.tv_paizhao) {
            onPaiZhaoClick();
        } else if (view.getId() == R.id.tv_xiangce) {
            onXianCheClick();
        }
    }

    public void onPaiZhaoClick() {
        // The listener runs before dismiss(), and is assumed non-null because onResume closes
        // dialogs that have none.
        myListener.onPaiZhao();
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A dialog built with the no-argument constructor has no listener, so it is closed before
        // the user can tap an option.
        if (myListener == null) {
            dismiss();
        }
    }
    public void onXianCheClick() {
        myListener.onXiangChe();
        dismiss();
    }



    public interface ZhaoXiangJiEventListener {
        void onPaiZhao();
        void onXiangChe();
    }
}
