/*
 * Collects a withdrawal amount and a chosen bank card, then submits a withdrawal request.
 * newInstance packs the token, a long balance, a float money value and the card list into
 * arguments, and onLazyInitView reads them, shows balance and money in the header text and bounds
 * the amount field by the integer part of money. Tapping the bank row opens MineBankCardFragment,
 * whose EventChooseBank arrives through EventBus at onMessageEvent and is stored in chosenBank.
 * The commit button checks the amount and the card, converts the amount and passes it to withdraw,
 * whose helper sends the request and pops the screen once the request is accepted.
 */
package com.s.xxsquare.tabMine.sub.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.HttpConstants;

import app.mvp.Presenter2;
import app.mvp.MvpView;
import app.net.ResultCallback;
import app.util.RangeInputFilter;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class MineWalletTackCoinDetailFragment extends BaseBackFragment<Presenter2> implements MvpView {
    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_wallet_tack_coin_detail;
    }

    /**
     * Wrapper that lets the card list be written to and read from a single JSON string argument
     * under the key "data".
     */
    static public class Data {
        public Data(List<HttpConstants.ResponeMemberBankListInfo.Obj> infos) {
            this.infos = infos;
        }

        public List<HttpConstants.ResponeMemberBankListInfo.Obj> infos;
    }


    private Data bankData;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();
    }


    /**
     * Null until onMessageEvent delivers a choice; the commit button refuses to withdraw while it
     * or its obj is null.
     */
    private MineBankCardFragment.EventChooseBank chosenBank;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Paired with EventBus.getDefault().unregister(this) in onDestroyView; the chosen card reaches this screen
        // through onMessageEvent.
        EventBus.getDefault().register(this);
        bankData = GsonUtils.fromJson(getArguments().getString("data"), Data.class);
        final long balance = getArguments().getLong("balance");
        final float money = getArguments().getFloat("money");
        ((TextView) rootView.findViewById(R.id.tv_balace)).setText("你的平台币剩余" + balance + "个，可提现人民币" + getArguments().getFloat("money") + "元");
        EditText et_coin = rootView.findViewById(R.id.et_coin);
        // Bounds handed to RangeInputFilter come from the integer part of money: money 99.5 gives
        // 1 to 99, while money 0.5 gives min(1, 0) = 0, so both bounds are 0.
        et_coin.setFilters(new InputFilter[]{
                new RangeInputFilter(Math.min(1, Float.valueOf(money).intValue()), Float.valueOf(money).intValue())
        });//限制平台币还可兑换的范围
        et_coin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String numStr = editable.toString();
                if (editable.toString().length() >= 1) {
                    // Removes a leading zero; the replace edits the same Editable and fires this
                    // watcher again, so "007" loses one zero per pass until it becomes "7".
                    if (numStr.startsWith("0")) {
                        //删除一个字符
                        editable.replace(0, 1, "");
                        ToastUtils.showLong("提现金额不能为0");
                    }
                }
            }
        });
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        rootView.findViewById(R.id.ll_bank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bank list is opened with false as its third argument; the card picked there
                // comes back as an EventChooseBank rather than as a result of this call.
                start(MineBankCardFragment.newInstance(getArguments().getString("token"), getArguments().getLong("balance"), false));
            }
        });
        rootView.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editText = rootView.findViewById(R.id.et_coin);
                Editable editable = editText.getEditableText();
                String numStr = editable.toString();
                // An empty field is reported before parsing, so Integer.valueOf never sees an
                // empty string.
                if (numStr.isEmpty()) {
                    ToastUtils.showLong("请填写需要提现的金额");
                    return;
                }
                int coinNum = Integer.valueOf(numStr);
                // Entries below 1 are rejected with a message stating a minimum of 1.
                if (coinNum < 1) {
                    ToastUtils.showShort(String.format("无法提现，每次最少提现金额是%d元", 1));
                    return;
                }
                // The entered number is multiplied by the balance argument and divided by the
                // money argument; with 50 entered, balance 1000 and money 100 this gives 50 * 1000
                // / 100 = 500.0.
                float money = coinNum * getArguments().getLong("balance") / getArguments().getFloat("money");
                if (chosenBank == null || chosenBank.obj == null) {
                    ToastUtils.showLong("请选择银行卡");
                    return;
                }
                // The float result is truncated to int before being sent, so 500.9 would be sent
                // as 500.
                withdraw((int)money, chosenBank.obj.bankId);
            }
        });
    }

    public static BaseBackFragment newInstance(String token, long balance, List<HttpConstants.ResponeMemberBankListInfo.Obj> infos, float money) {
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putLong("balance", balance);
        // The list is wrapped in Data before serialization so that onLazyInitView can parse it
        // back with Data.class.
        args.putString("data", GsonUtils.toJson(new MineWalletTackCoinDetailFragment.Data(infos)));
        args.putFloat("money", money);

        MineWalletTackCoinDetailFragment fragment = new MineWalletTackCoinDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters after the view is destroyed so that no event is delivered to a screen
        // without a root view.
        EventBus.getDefault().unregister(this);
    }

    private ActivityHttpHelper withdrawHelper;

    private void withdraw(long money, long bankId) {

        if (withdrawHelper == null) {
            // Created once and reused; setCallback below replaces the callback before each
            // request.
            withdrawHelper = new ActivityHttpHelper<>(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeMemberWithDrawInfo>>() {
            });
        }
        withdrawHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberWithDrawInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMemberWithDrawInfo> info) {
                // Same mapping as the other wallet requests: 100 with data.status 1 is an accepted
                // withdrawal, 100 with any other status shows data.desc, 103 and 105 post a failed
                // login result, and any other code shows "msg:code".
                switch (info.code) {
                    case 100:
                        if (info.data.status == 1) {
                            showWithdrawSubmitted();
                        } else {
                            showErrorMsg(info.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0));
                        break;
                    default:
                        showErrorMsg(info.msg + ":" + info.code);
                        break;
                }
            }
        });
        HttpConstants.RequestMemberWithDrawInfo param = new HttpConstants.RequestMemberWithDrawInfo();
        param.token = getArguments().getString("token");
        // The amount arrives here as a long, widened from the int cast at the call site.
        param.amount = money;
        param.bankId = bankId;
        try {
            withdrawHelper.request(HttpConstants.API_MEMBER_WITH_RAW, param.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }

    }

    /**
     * Pops back right after the notice, so the user returns to the previous screen as soon as the
     * request is accepted.
     */
    private void showWithdrawSubmitted(){
        ToastUtils.showShort("提现申请中，预计次日审核通过");
        pop();
    }


    /**
     * Runs on the main thread because it writes to tv_bank; each new choice replaces the previous
     * one, and the last card chosen is the one used on commit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineBankCardFragment.EventChooseBank event) {
        //EventBus通知
        chosenBank = event;
        ((TextView) rootView.findViewById(R.id.tv_bank)).setText(chosenBank.obj.bankName);
    }


}
