/*
 * Fetches the member's bound bank cards with the token passed in its arguments, shows each card as
 * an inflated row, and lets the user unbind a card, pick one, or start binding a new one.
 * loadBankCards sends the request. A reply with code 100 and data status 1 goes to showBankCards,
 * codes 103 and 105 post a failed login result on EventBus, and anything else becomes an error
 * message. The "isShowAdd" argument switches between manage mode (add bar and unbind buttons
 * shown) and pick mode (tapping a row posts EventChooseBank and closes the screen). An
 * EventRefreshBank received while registered reloads the list.
 */
package com.s.xxsquare.tabMine.sub.wallet;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libkit.ui.BasePopupWindow;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.HttpConstants;

import com.google.gson.reflect.TypeToken;
import app.mvp.Presenter2;
import app.mvp.MvpView;
import app.net.ResultCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe : 银行卡列表
 */
public class MineBankCardFragment extends BaseBackFragment<Presenter2> implements MvpView {

    /**本地数据*/
    private List<HttpConstants.ResponeMemberBankListInfo.Obj> bankCards;

    /**网络接口*/
    private ActivityHttpHelper httpHelper;
    private void loadBankCards(){
        // The helper is built once and reused on every reload, but the callback is set again on
        // each call, so only the latest callback handles replies.
        if(httpHelper==null) httpHelper = new ActivityHttpHelper(getContext(),new TypeToken<BaseResponesInfo<HttpConstants.ResponeMemberBankListInfo>>(){});
        httpHelper. setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberBankListInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMemberBankListInfo> response) {
                // Only code 100 with inner status 1 renders cards; code 100 with any other status
                // shows the server's desc text instead.
                switch (response.code){
                    case 100:
                        if(response.data.status==1){
                            showBankCards(response.data.responseObj);
                        }else{
                            showErrorMsg(response.data.desc);
                        }
                        break;
                    // Both codes are handled the same way: a failed login result event is posted,
                    // and what follows is left to its subscribers.
                    case 105:
                    case 103:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false,"",0L));
                        break;
                    default:
                        // Any other code is shown as message and code joined by a colon, for
                        // example "msg:104".
                        showErrorMsg(response.msg+":"+response.code); break;
                }
            }
        });
        HttpConstants.RequestMemberBankListInfo bankListInfo = new HttpConstants.RequestMemberBankListInfo();
        // getArguments is non-null only when the fragment was built through newInstance, which
        // stores the "token" key read here.
        bankListInfo.token = getArguments().getString("token");
        try {
            // A failure thrown while sending never reaches the callback, so it is reported here
            // directly.
            httpHelper.request(HttpConstants.API_MEMBER_BANKLIST, bankListInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    /**帶參數跳轉方法*/
    public static BaseBackFragment newInstance(String token,long balance,boolean showAdd) {
        // These keys must match the reads in loadBankCards, showBankCards and the click handlers.
        Bundle args = new Bundle();
        args.putString("token",token);
        args.putLong("balance",balance);
        args.putBoolean("isShowAdd",showAdd);
        MineBankCardFragment fragment = new MineBankCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_bank_cards;
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();
        // The first load happens here; later loads come from onMessageEvent.
        loadBankCards();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onLazyInitView, so refresh events stop once the view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    /**初始化增加的列表*/
    private void showBankCards(List<HttpConstants.ResponeMemberBankListInfo.Obj> bankCards) {
        // The list is kept so the add button can check whether any card is already bound.
        this.bankCards = bankCards;
        LinearLayout cardsLayout = rootView.findViewById(R.id.ll_cards);
        // Rows are cleared before being rebuilt, so a reload does not duplicate cards.
        cardsLayout.removeAllViews();
        // On a null or empty list the rows stay cleared, but the bottom bar and scroll view keep
        // their earlier visibility.
        if(bankCards==null||bankCards.isEmpty()) return;
        boolean showAdd = getArguments().getBoolean("isShowAdd");
        // The add bar shows only in manage mode with fewer than 10 cards; for example 3 cards with
        // showAdd true gives VISIBLE, while 10 cards, or pick mode, gives GONE.
        if(bankCards.size()<10&&showAdd)
        rootView.findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
        else rootView.findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        rootView.findViewById(R.id.sv_cards).setVisibility(View.VISIBLE);

        for(HttpConstants.ResponeMemberBankListInfo.Obj obj: bankCards){
            LinearLayout includeCardItem = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.include_bank_card_item, null, false);
            ScreenUtil.dip2px(10);
            TextView tvHolderName = includeCardItem.findViewById(R.id.tv_card_name);
            tvHolderName.setText(obj.bankName);
            TextView tvName = includeCardItem.findViewById(R.id.tv_card_type);
            tvName.setText(obj.bankType);
            TextView  tvUnbind = includeCardItem.findViewById(R.id.tv_un_bind);
            tvUnbind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cards of type "1" only get a toast and cannot be unbound here; other types
                    // open the unbind screen with the token and this card.
                    if(obj.bankType.equals("1")){
                        ToastUtils.showLong("目前银行卡不支持解绑，如有必要，请联系客服进行处理");
                    }else{
                        start(MineUnBindBankCardFragment.newInstance(getArguments().getString("token"),obj));
                    }
                }
            });

            // Type "1" cards keep the layout's default visibility for the unbind button; other
            // types show it only in manage mode.
            if(!obj.bankType.equals("1"))tvUnbind.setVisibility(showAdd?View.VISIBLE:View.INVISIBLE);

            TextView tvNumber = includeCardItem.findViewById(R.id.tv_num);
            tvNumber.setText(obj.bankCardNum);

            includeCardItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row taps act only in pick mode: the chosen card is posted to subscribers and
                    // this screen closes; in manage mode the tap does nothing.
                    if(!showAdd){
                        EventBus.getDefault().post(new EventChooseBank(obj));
                        pop();
                    }
                }
            });
            cardsLayout.addView(includeCardItem);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Registering here lets EventRefreshBank posts from the bind screen reach onMessageEvent.
        EventBus.getDefault().register(this);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        rootView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bind prompt appears only when no card is stored, which is also the case
                // before the first reply arrives; otherwise a toast says only one card may be
                // bound.
                if(bankCards==null||bankCards.isEmpty()){//绑定提示
                    BasePopupWindow.showPopup(_mActivity,rootView, Gravity.CENTER,R.layout.pop_opera_normal_ask)
                            .runCallback(new BasePopupWindow.Callback() {
                                @Override
                                public void init(BasePopupWindow popupWindow) {
                                    ((TextView) popupWindow.getViewById(R.id.tv_title)).setText("绑定提示");
                                    ((TextView) popupWindow.getViewById(R.id.tv_tips)).setText("一个账号只能绑定一次银行卡！\n请确保您填写的信息准确无误，以保障提现的正常完成！");
                                    ((TextView) popupWindow.getViewById(R.id.tv_ok)).setText("已了解并添加银行卡");
                                }
                            })
                            .bindClickById(R.id.tv_ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    start(MineBindBankCardFragment.newInstance(getArguments().getString("token")));
                                }
                            })
                            .bindClickById(R.id.tv_cancel,null);
                }else{
                    ToastUtils.showLong("一个账号只能绑定一张银行卡，如有更换请联系客服");
                }
            }
        });
        rootView.findViewById(R.id.tv_add_zfb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("该功能尚未开放，敬请期待");
            }
        });
    }

    /**
     * Runs on the main thread, so the reload and its view updates happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefreshBank eventBankName){
        loadBankCards();
    }

    /**
     * Empty marker event; MineBindZfbFragment posts it after a successful bind to trigger a
     * reload.
     */
    public static class EventRefreshBank{}

    /**
     * Carries the card picked in pick mode to whichever subscriber asked for a choice.
     */
    public static class EventChooseBank{
        public EventChooseBank(HttpConstants.ResponeMemberBankListInfo.Obj obj){
            this.obj = obj;
        }
        public HttpConstants.ResponeMemberBankListInfo.Obj obj;
    }

}
