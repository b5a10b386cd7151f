/*
 * Runs three HTTP requests for the message tab and sends each result to the view: a GET for the
 * gift catalogue, a POST to unlock a private chat, and a POST to send a gift. Each request has its
 * own helper, created on first use and reused afterwards. The callback is set again on every call,
 * before the request starts. A response code of 200 counts as success. Other codes arrive through
 * uiDataSuccess and get separate handling. Transport errors and exceptions thrown while starting a
 * request both show the message and call requestPop.
 */
package com.s.xxsquare.tabMsg;

import android.content.Context;

import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.base.http.bean.respone.GiftBean;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.HttpConstants3;

import app.mvp.BasePresenter;
import app.net.ResultCallback;
import app.util.LoginExpiredHttpHelper;
import app.util.ToastUtils2;
import com.google.gson.reflect.TypeToken;

public class TabMsgPresenter extends BasePresenter<TabMsgContract.View> implements TabMsgContract.Presenter {

    /**
     * Shared by every helper constructor and passed on to the view in the unlock callbacks.
     */
    private Context context;
    private ActivityHttpHelper initHelper, chatHelper, msgHelper, userHelper, followHelper, unlockHelper, giftHelper, sendGiftHelper;


    @Override
    public void attachContext(Context context) {
        this.context = context;
    }

    @Override
    public void start() {

    }



    @Override
    public void getGiftList() {
        // The helper is built with whatever context is held at this moment, so attachContext has
        // to run before the first gift request.
        if (giftHelper == null) {
            giftHelper = new LoginExpiredHttpHelper<BaseResponesInfo<GiftBean>>(context, new TypeToken<BaseResponesInfo<GiftBean>>() {
            });
        }

        // Set on each call, so the handler holds this call's view access before the request is
        // issued.
        giftHelper.setCallback(new ResultCallback<BaseResponesInfo<GiftBean>>() {
            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
                getView().requestPop();
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<GiftBean> giftBeanBaseResponesInfo) {
                // A response that parses but is not 200 is not closed with requestPop. For
                // example, a code of 500 only shows its msg.
                if (giftBeanBaseResponesInfo.code == 200) {
                    getView().upGiftList(giftBeanBaseResponesInfo.data);
                } else {
                    getView().showErrorMsg(giftBeanBaseResponesInfo.msg);
                }
            }
        });

        // Exceptions thrown while starting the request get the same handling as uiDataError, so
        // the view sees one error path either way.
        try {
            giftHelper.get(HttpConstants3.API_GET_GIFT, giftHelper.getParams(), HttpConstants.TIME_OUT, HttpConstants3.getBaseHead());
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
            getView().requestPop();
        }
    }

    @Override
    public void getPrivateChat(int coinUnlock, long toUserId, int os, int productId, String formAccount) {
        if (unlockHelper == null) {
            unlockHelper = new LoginExpiredHttpHelper<BaseResponesInfo<HttpConstants3.ResponeUnlockInfo>>(context, new TypeToken<BaseResponesInfo<HttpConstants3.ResponeUnlockInfo>>() {
            });
        }

        unlockHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants3.ResponeUnlockInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
                getView().requestPop();
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants3.ResponeUnlockInfo> unlockInfo) {
                // On success the whole response, not just its data, goes to the view together with
                // the stored context.
                if (unlockInfo.code == 200) {
                    getView().upPrivateChat(context, unlockInfo);

                } else {
                    // Any code other than 200 goes to LimitView with both msg and code, so the
                    // view can choose what to show for each code.
                    getView().LimitView(context, unlockInfo.msg, unlockInfo.code);
                }
            }
        });
        // The five arguments are copied unchanged into the request object, which getJsonProperty
        // turns into the POST body.
        HttpConstants3.RequestUnlockInfo reqInfo = new HttpConstants3.RequestUnlockInfo();
        reqInfo.coinUnlock = coinUnlock;
        reqInfo.toUserId = toUserId;
        reqInfo.os = os;
        reqInfo.productId = productId;
        reqInfo.formAccount = formAccount;
        try {
            unlockHelper.postWithHeaders(HttpConstants3.API_UNLOCK, reqInfo.getJsonProperty(), HttpConstants3.getBaseHead(), HttpConstants3.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
            getView().requestPop();
        }
    }

    @Override
    public void sendGift(GiftBean.GiftDto giftDto, long toUserId) {
        if (sendGiftHelper == null) {
            // Uses the raw response type because the callback reads only code.
            sendGiftHelper = new LoginExpiredHttpHelper<BaseResponesInfo>(context,
                    new TypeToken<BaseResponesInfo>() {
                    });
        }

        sendGiftHelper.setCallback(new ResultCallback<BaseResponesInfo>() {
            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
                getView().requestPop();
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo baseResponesInfo) {
                // On success the view gets the gift's coin price, so it can subtract that amount.
                // For example, a gift costing 30 leads to upSendGift(30). Any other code leads to
                // upSendGift(0) and shows no error message.
                if (baseResponesInfo.code == 200) {
                    ToastUtils2.showBottomToast("礼物赠送成功");
                    getView().upSendGift(giftDto.getCoinNum());
                } else {
                    getView().upSendGift(0);
                }
            }
        });
        HttpConstants3.RequestSendGiftInfo reqInfo = new HttpConstants3.RequestSendGiftInfo();
        // Only the gift id and the receiver go into the request. The price is never sent and is
        // only used locally in the success callback.
        reqInfo.giftId = giftDto.getId();
        reqInfo.toUserId = toUserId;
        try {
            sendGiftHelper.postWithHeaders(HttpConstants3.API_SEND_GIFT, reqInfo.getJsonProperty(), HttpConstants3.getBaseHead(), HttpConstants3.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
            getView().requestPop();
        }
    }


}
