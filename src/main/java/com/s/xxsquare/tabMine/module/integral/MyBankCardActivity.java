/*
 * Shows the single bank card handed over by WithdrawActivity, or an empty state with an add
 * action. One click handler either opens BindBankCardActivity or starts an unbind through the
 * presenter. After a successful unbind it posts ToggleEvent(false) on RxBus, and
 * WithdrawActivity's presenter forwards that so WithdrawActivity clears its card too. An enabled
 * ToggleEvent makes this screen's presenter reload the cards, and the result lands in
 * onBankCardsLoaded. The bankCard field drives every state switch.
 */
package com.s.xxsquare.tabMine.module.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.RxBus;
import com.s.xxsquare.base.http.bean.respone.BankCardBean;
import com.s.xxsquare.databinding.ActivityMyBankCardBinding;

import app.event.toggle.ToggleEvent;
import app.util.ToastUtils2;

import java.util.List;

import nucleus5.factory.RequiresPresenter;

@RequiresPresenter(MyBankCardPresenter.class)
public class MyBankCardActivity extends AppBaseActivity<MyBankCardPresenter> {
    public ActivityMyBankCardBinding binding;
    /**
     * A null value means no card is bound. The click handler and all three view updates branch on
     * it.
     */
    public BankCardBean bankCard;

    public static void start(Context context, BankCardBean bankCard) {
        Intent intent = new Intent(context, MyBankCardActivity.class);
        // The card travels as a Parcelable extra, and a null card is allowed and shows the empty
        // state.
        intent.putExtra("bankcard", bankCard);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_bank_card);
        binding.setActivity(this);
        setupTitleBar("提现");
        bankCard = getIntent().getParcelableExtra("bankcard");
        updateView();
    }

    /**
     * Shows either the card details or the empty layout. The same text view serves as the add
     * label when there is no card and as the unbind label when there is one.
     */
    public void updateView() {
        if (bankCard == null) {
            binding.clRoot.setVisibility(View.GONE);
            binding.clEmptyLayout.setVisibility(View.VISIBLE);
            binding.tvEmptyText.setText("+ 添加银行卡");
        } else {
            binding.clRoot.setVisibility(View.VISIBLE);
            binding.tvBankName.setText(bankCard.getBankName());
            binding.tvBankNumber.setText(bankCard.getBankAccountStr());
            binding.clEmptyLayout.setVisibility(View.GONE);
            binding.tvEmptyText.setText("解除绑定");
        }
    }

    /**
     * Shows the loading indicator before the unbind request. onUnbindSuccess dismisses it.
     */
    public void onBankCardClick() {
        if (bankCard == null) {
            BindBankCardActivity.start(this);
        } else {
            showLoading();
            getPresenter().unbindCard(bankCard.getId());
        }
    }

    public void onBankCardsLoaded(List<BankCardBean> data) {
        dismissLoading();
        if (data != null && data.size() > 0) {
            // Only the first card in the list is used, and any others are ignored.
            bankCard = data.get(0);
            binding.clRoot.setVisibility(View.VISIBLE);
            binding.tvBankName.setText(bankCard.getBankName());
            binding.tvBankNumber.setText(bankCard.getBankAccountStr());
            binding.clEmptyLayout.setVisibility(View.GONE);
            binding.tvEmptyText.setText("解除绑定");
        } else {
            bankCard = null;
            binding.clRoot.setVisibility(View.GONE);
            binding.clEmptyLayout.setVisibility(View.VISIBLE);
            binding.tvEmptyText.setText("+ 添加银行卡");
        }
    }

    public void onUnbindSuccess() {
        dismissLoading();
        // Tells other screens listening on RxBus that the card is gone, before the local views
        // reset.
        RxBus.getInstance().post(new ToggleEvent(false));
        binding.clRoot.setVisibility(View.GONE);
        binding.clEmptyLayout.setVisibility(View.VISIBLE);
        binding.tvEmptyText.setText("+ 添加银行卡");
        bankCard = null;
        ToastUtils2.showFreshCenterToast("解绑银行卡成功");
    }
}
