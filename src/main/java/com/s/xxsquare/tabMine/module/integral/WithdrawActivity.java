/*
 * Lets the user withdraw money to their first bound bank card. The points and withdrawable amount
 * arrive as int extras from IntegralActivity and are shown only as text. Cards are fetched through
 * the presenter when the screen is created. Card changes made in MyBankCardActivity come back as a
 * ToggleEvent through the presenter into onBankCardChanged. A successful withdrawal posts
 * ReloadEvent so the IntegralFragment lists reload, and then this screen closes.
 */
package com.s.xxsquare.tabMine.module.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.http.bean.respone.BankCardBean;
import com.s.xxsquare.databinding.ActivityWithdrawBinding;

import app.event.toggle.ReloadEvent;
import app.event.toggle.ToggleEvent;
import app.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.List;

import nucleus5.factory.RequiresPresenter;

@RequiresPresenter(WithdrawPresenter.class)
public class WithdrawActivity extends AppBaseActivity<WithdrawPresenter> {
    /**
     * A null value means no card is bound, and the withdraw click refuses to submit while it is
     * null.
     */
    public BankCardBean bankCard;
    public ActivityWithdrawBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw);
        binding.setWithdrawActivity(this);
        setupTitleBar("提现");
        initViews();
        loadBankCards();
    }

    @Override
    public void showErrorToast(String message) {
        super.showErrorToast(message);
    }

    /**
     * An enabled event refetches the cards, and a disabled one clears the card locally without a
     * request.
     */
    public void onBankCardChanged(ToggleEvent event) {
        if (event.isEnabled()) {
            loadBankCards();
        } else {
            bankCard = null;
            binding.bankNameText.setText("未绑定");
        }
    }

    public void openBankCard() {
        MyBankCardActivity.start(this, bankCard);
    }

    /**
     * Shows the loading indicator, which onBankCardsLoaded dismisses.
     */
    public void loadBankCards() {
        showLoading();
        getPresenter().loadBankCards();
    }

    public static void start(Context context, int points, int withdraw) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("points", points);
        intent.putExtra("withdraw", withdraw);
        context.startActivity(intent);
    }

    public void onBankCardsLoaded(List<BankCardBean> data) {
        dismissLoading();
        if (data != null && data.size() > 0) {
            bankCard = data.get(0);
            // Shows the bank name followed by the last four characters of the account string. For
            // example, "****5678" is shown as "(5678)".
            binding.bankNameText.setText(bankCard.getBankName() + "("
                    + bankCard.getBankAccountStr().substring(bankCard.getBankAccountStr().length() - 4, bankCard.getBankAccountStr().length()) + ")");
        } else {
            bankCard = null;
            binding.bankNameText.setText("未绑定");
        }
    }

    public void initViews() {
        // -1 is only the fallback for a missing extra. start always supplies both values.
        binding.balanceText.setText("您积分剩余" + getIntent().getIntExtra("points", -1) + "可提现" + getIntent().getIntExtra("withdraw", -1) + "元");
        binding.noticeText.setText("注意事項\n" +
                "1、每天仅可提现1次，最低提现金额为1元\n\n" +
                "2、提现成功后将在1-3个工作日内到账\n\n" +
                "3、请务必填写真实有效信息，否则无法提现\n\n" +
                "4、如遇银行卡绑定与提现异常\n\n" +
                "     请联系客服");
        binding.withdrawText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bankCard != null) {
                    // The input is trimmed before the check, so spaces alone count as empty.
                    if (!TextUtils.isEmpty(binding.amountEdit.getText().toString().trim())) {
                        BigDecimal amount;
                        try {
                            // BigDecimal keeps the typed decimal exactly. For example, "1.50" is
                            // sent as 1.50, while text such as "abc" throws and shows the same
                            // prompt as empty input.
                            amount = new BigDecimal(binding.amountEdit.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            ToastUtils2.showFreshCenterToast("请先输入金额");
                            return;
                        }
                        showLoading();
                        getPresenter().withdraw(amount, bankCard.getId());
                    } else {
                        ToastUtils2.showFreshCenterToast("请先输入金额");
                        return;
                    }
                } else {
                    ToastUtils2.showFreshCenterToast("请先绑定银行卡");
                    return;
                }
            }
        });
    }

    public void onWithdrawSuccess() {
        dismissLoading();
        ToastUtils2.showFreshCenterToast("提现成功");
        // Posted before finish so the IntegralFragment lists still registered on EventBus reload
        // from page 1.
        new ReloadEvent().post();
        WithdrawActivity.this.finish();
    }
}
