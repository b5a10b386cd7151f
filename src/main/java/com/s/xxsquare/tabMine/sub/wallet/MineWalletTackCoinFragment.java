/*
 * Shows the wallet withdrawal entry screen: it converts the coin balance from the arguments into a
 * money amount and loads two server lists, the config (for the tips text) and the bound bank cards
 * (for the binding status). onLazyInitView wires the clicks and starts the config request once.
 * onInitDataByRemote, and each return from hidden to shown, reload the bank list into the bankList
 * field. The withdraw click reads that field, so the detail screen opens only after a non-empty
 * list has arrived. The static onConfigLoaded and onBankListLoaded relay the network callbacks
 * into the private view updaters.
 */
package com.s.xxsquare.tabMine.sub.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseRequestsInfo;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.HttpConstants;

import app.mvp.Presenter2;
import app.mvp.MvpView;
import app.net.ResultCallback;

import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineWalletTackCoinFragment extends BaseBackFragment<Presenter2> implements MvpView {

    /**
     * Created on the first loadConfig and kept; each call replaces its callback before sending a
     * request.
     */
    private ActivityHttpHelper configHelper;

    /**
     * The three argument keys are read back later by exact name. withdrawalRatio must be two
     * integers joined by ':' or the balance conversion in onLazyInitView throws.
     */
    public static BaseBackFragment newInstance(String token, long balance, String withdrawalRatio){

        Bundle args = new Bundle();
        args.putString("token",token);
        args.putLong("balance",balance);
        args.putString("withdrawalRatio",withdrawalRatio);
        MineWalletTackCoinFragment fragment = new MineWalletTackCoinFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_wallet_tack_coin;
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reloads the bank list every time the fragment goes from hidden to shown, so the binding
        // status and the withdraw click see fresh data.
        if (!hidden) {
            loadBankList();
        }
    }

    /**
     * Null means not loaded yet or reloading; set only by updateBankStatus, and reset to null at
     * the start of loadBankList.
     */
    private List<HttpConstants.ResponeMemberBankListInfo.Obj> bankList;
    private ActivityHttpHelper bankListHelper;

    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();

        loadBankList();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        long balance = getArguments().getLong("balance");


        TextView tvBalance = rootView.findViewById(R.id.tv_balace);
        // The ratio has the form "coins:money"; convert the coin balance to money
        String[] ratios = getArguments().getString("withdrawalRatio").split(":");
        // The division is float, so with ratio "10:1" a balance of 255 gives 255 / 10 * 1 = 25.5.
        // A ratio without ':' throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException. A zero coin part yields infinity or NaN instead of an exception.
        float amount = (float) balance / Integer.valueOf(ratios[0]) * Integer.valueOf(ratios[1]);
        // "0.##" keeps at most two decimals and drops trailing zeros: 1.5 shows as "¥1.5" and
        // 100.0 as "¥100".
        tvBalance.setText("¥" + new DecimalFormat("0.##").format(amount));

        View backView = rootView.findViewById(R.id.iv_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });

        View recordView = rootView.findViewById(R.id.tv_record);
        recordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(MineWalletTackCoinRecordFragment.newInstance(getArguments().getString("token")));
            }
        });

        View llCoin = rootView.findViewById(R.id.ll_coin);
        llCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bankList != null && !bankList.isEmpty()) {
                    // Passes both the raw coin balance and the converted money amount computed
                    // above. The amount is captured once, when the view is set up.
                    start(MineWalletTackCoinDetailFragment.newInstance(getArguments().getString("token"),getArguments().getLong("balance"),bankList, amount));
                } else {
                    // The toast asks the user to bind a bank card first. It also shows while a
                    // reload is in flight, because bankList is null then.
                    ToastUtils.showShort("请先绑定银行卡");
                }
            }
        });

        View llBank = rootView.findViewById(R.id.ll_bank);
        llBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(MineBankCardFragment.newInstance(getArguments().getString("token"),getArguments().getLong("balance"),true));
            }
        });

        // The config is requested only here, once per view setup, unlike the bank list, which
        // reloads on every show.
        loadConfig();
    }

    private void loadConfig() {

        if (configHelper == null) {
            configHelper = new ActivityHttpHelper(mContext, new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo>>() {
            });
        }
        configHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo> responesInfo) {
                // Code 100 is the only outer success. Inside it, status 1 delivers the data and
                // any other status shows desc. Codes 103 and 105 post a failed login event with an
                // empty token. Anything else shows msg with the code appended, e.g. "busy:101".
                if (responesInfo.code == 100) {
                    HttpConstants.ResponeGetConfigInfoInfo res = responesInfo.data;
                    if (res.status == 1) {
                        onConfigLoaded(MineWalletTackCoinFragment.this,res.responseObj);
                    } else {
                        showErrorMsg(res.desc);
                    }
                } else if (responesInfo.code == 103 || responesInfo.code == 105) {
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false,"",0L));
                } else {
                    showErrorMsg(responesInfo.msg+":"+responesInfo.code);
                }
            }

            @Override
            public void uiDataError(Exception e) {

            }
        });

        BaseRequestsInfo getConfigInfoInfo = new HttpConstants.RequestGetConfigInfoInfo();
        getConfigInfoInfo.token = getArguments().getString("token");
        try {
            // The request can throw before anything is sent, for instance while building the JSON
            // body. The message is then shown and no callback runs.
            configHelper.request(HttpConstants.API_MEMBER_GETCONFIG, getConfigInfoInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    private void loadBankList() {

        // Clearing first means the withdraw click falls back to the toast until this request
        // succeeds. If it fails, the field stays null.
        bankList = null;

        if (bankListHelper == null) {
            bankListHelper = new ActivityHttpHelper(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeMemberBankListInfo>>() {
            });
        }

        bankListHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberBankListInfo>>() {

            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMemberBankListInfo> responesInfo) {
                if (responesInfo.code == 100) {
                    HttpConstants.ResponeMemberBankListInfo res = responesInfo.data;
                    if (res.status == 1) {
                        onBankListLoaded(MineWalletTackCoinFragment.this,res.responseObj);
                    } else {
                        showErrorMsg(res.desc);
                    }
                } else if (responesInfo.code == 103 || responesInfo.code == 105) {
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false,"",0L));
                } else {
                    showErrorMsg(responesInfo.msg+":"+responesInfo.code);
                }
            }
        });

        BaseRequestsInfo getBankListInfo = new HttpConstants.RequestMemberBankListInfo();
        getBankListInfo.token = getArguments().getString("token");
        try {
            bankListHelper.request(HttpConstants.API_MEMBER_BANKLIST,
                    getBankListInfo.getJsonProperty(),
                    HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    private void updateBankStatus(List<HttpConstants.ResponeMemberBankListInfo.Obj> bankList) {
        this.bankList = bankList;
        TextView tvTip = rootView.findViewById(R.id.tv_bind_statue);
        // A null list and an empty list both show the unbound text; only a non-empty one shows
        // bound.
        if(bankList != null && !bankList.isEmpty()){
            tvTip.setText("已绑定");
        }else {
            tvTip.setText("未绑定");
        }
    }

    private void showWithdrawTips(HttpConstants.ResponeGetConfigInfoInfo.ResponseObj configInfoInfo) {
        TextView tvTips = rootView.findViewById(R.id.tv_tips);
        // The four leading spaces indent the first line of the tip text.
        tvTips.setText("    "+configInfoInfo.withdrawCustomerServiceLink);
    }

    public static void onConfigLoaded(MineWalletTackCoinFragment fragment,HttpConstants.ResponeGetConfigInfoInfo.ResponseObj config) {
        fragment.showWithdrawTips(config);
    }

    /**
     * Returns the raw list field, which is null before a load completes or during a reload.
     */
    public static List getBankList(MineWalletTackCoinFragment fragment) {
        return fragment.bankList;
    }

    public static void onBankListLoaded(MineWalletTackCoinFragment fragment,List<HttpConstants.ResponeMemberBankListInfo.Obj> bankList) {
        fragment.updateBankStatus(bankList);
    }
}
