/*
 * Bottom dialog that lists gifts from a GiftBean in a four-column grid and shows the remaining
 * coin balance. Its recharge button opens RechargeActivity and then closes the dialog. The balance
 * and the gift list both come from the GiftBean passed to the constructor. setSelectedCount may be
 * called before or after the view is built. Before, the value is stored and applied in
 * setupGiftList; after, it goes straight to the adapter.
 */
package com.s.xxsquare.tabMsg.module;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.s.xxsquare.R;
import com.s.xxsquare.base.http.bean.respone.GiftBean;
import com.s.xxsquare.tabMine.module.currency.ui.RechargeActivity;
import com.s.xxsquare.widgets.dialog.BaseBottomDialog;
import com.s.xxsquare.widgets.divider.GridDividerItemDecoration;

import app.util.ScreenUtils;

@SuppressLint("NonConstantResourceId")
public class GiftDialog extends BaseBottomDialog implements View.OnClickListener {


    private View rootView;
    private RecyclerView giftList;
    private TextView coinText;
    public Context context;
    public int sendType;
    private GiftAdapter adapter;
    private GiftBean gift;
    public int selectedCount;

    public GiftDialog(Context context, GiftBean gift, int sendType) {
        this.context = context;
        this.gift = gift;
        this.sendType = sendType;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initView(View rootView) {
        this.rootView = rootView;
        giftList = this.rootView.findViewById(R.id.rv_gift);
        coinText = rootView.findViewById(R.id.tv_shengyujinbi);

        // A null GiftBean leaves the balance text as defined in the layout and the grid empty.
        if (gift != null) {
            coinText.setText("剩余" + gift.getCoinNum() + "金币");
        }

        rootView.findViewById(R.id.tv_go_chongzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RechargeActivity.start(context);
                dismiss();
            }
        });
        setupGiftList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift_layout;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Changes the balance held in the GiftBean, which must not be null here. The label is written
     * only in initView, so the new value shows when the view is next built.
     */
    public void deductCoins(int coins) {
        gift.setCoinNum(gift.getCoinNum() - coins);
    }

    public void setupGiftList() {
        adapter = new GiftAdapter(context, sendType);
        // Applies a count that was stored before the adapter existed.
        adapter.setCount(selectedCount);
        if (gift != null) {
            adapter.getItems().addAll(gift.getGiftList());
        }
        // Four columns, with 15 dp converted to pixels used as both the horizontal and the
        // vertical gap.
        giftList.setLayoutManager(new GridLayoutManager(context, 4));
        int divider = ScreenUtils.dpToPx(context, 15.0F);
        giftList.addItemDecoration(new GridDividerItemDecoration(divider, divider));
        giftList.setAdapter(adapter);
    }


    public void setSelectedCount(int count) {
        this.selectedCount = count;
        // Before initView has run there is no adapter, so the value waits in selectedCount.
        if (adapter != null) {
            adapter.setCount(count);
        }
    }

}
