/*
 * Presenter that turns view actions into HTTP calls and reports results back to the view or onto
 * EventBus. attachContext builds one helper per endpoint, and each public method sets that
 * helper's callback, fills a request object and sends it. Payment checks use shared state:
 * startSyncPay records a VIP snapshot or a wallet balance, and endSyncPay later queries again from
 * a background thread and compares against that baseline. Two helpers are created on first use
 * instead of up front, so onDestroy checks them for null before releasing.
 */
package com.s.xxsquare;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.netease.nim.uikit.common.util.sys.MsgSpUtil;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseRequestsInfo;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.HttpConstants2;
import com.s.xxsquare.utils.HttpConstants3;
import com.s.xxsquare.utils.IPUtil;
import com.s.xxsquare.utils.UMUtilsEx;

import app.mvp.BasePresenter;
import app.net.ResultCallback;
import app.util.LoginExpiredHttpHelper;
import app.prefs.AppPrefs;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

public class AppsPresenter extends BasePresenter<AppsContract.View> implements AppsContract.Presenter {
    /**
     * Endpoint helpers built together in attachContext; until that method runs they are null, so
     * attachContext has to come before any request method. The response TypeToken given to each
     * decides how its JSON body is parsed.
     */
    private ActivityHttpHelper userInfoHelper;
    private ActivityHttpHelper giftProductsHelper;
    private ActivityHttpHelper giftGivingHelper;
    private ActivityHttpHelper blackListHelper;
    private ActivityHttpHelper remarkHelper;
    private ActivityHttpHelper heartbeatHelper;
    private ActivityHttpHelper msgConfigHelper;
    private ActivityHttpHelper delDynamicHelper;
    private ActivityHttpHelper cpsRegistHelper;
    private ActivityHttpHelper cpsPayHelper;
    private ActivityHttpHelper updateHelper;
    private ActivityHttpHelper recordMsgHelper;
    /**
     * Kept from attachContext because helpers created later, such as the per-call wallet and info
     * helpers, are built from it too.
     */
    private Context context;
    /**
     * Created lazily by doPay, so it stays null until the first payment and onDestroy has to check
     * for that.
     */
    private ActivityHttpHelper orderPayHelper;
    /**
     * Created lazily by getPayPlatformTypes, with the same null handling in onDestroy as
     * orderPayHelper.
     */
    private ActivityHttpHelper payPlatformHelper;

    /**
     * Baseline VIP state set by startSyncPay for product type 1 and read by endSyncPay; null means
     * the user had no VIP data before paying.
     */
    private HttpConstants3.ResponeGetInfoInfo.Obj.VipBean startVip;
    /**
     * Baseline wallet balance set by startSyncPay for product type 2; it stays 0 until the wallet
     * query returns with code 100 and status 1.
     */
    private long initialBalance;
    private AppsContract.EventThirdPay pendingThirdPay;

    /**
     * Binds the context and creates every fixed helper. Calling it again replaces the helpers
     * without releasing the old ones.
     */
    @Override
    public void attachContext(Context context) {
        this.context = context;
        userInfoHelper = new LoginExpiredHttpHelper(context, new TypeToken<BaseResponesInfo<HttpConstants3.UserInfoAllBean>>() {
        });
        giftProductsHelper = new LoginExpiredHttpHelper(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeGiftProductsInfo>>() {
        });
        giftGivingHelper = new LoginExpiredHttpHelper<BaseResponesInfo<HttpConstants.ResponeGiftGivingInfo>>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeGiftGivingInfo>>() {
        });
        blackListHelper = new LoginExpiredHttpHelper<BaseResponesInfo>(context, new TypeToken<BaseResponesInfo>() {
        });
        remarkHelper = new LoginExpiredHttpHelper<BaseResponesInfo>(context, new TypeToken<BaseResponesInfo>() {
        });
        heartbeatHelper = new LoginExpiredHttpHelper<BaseResponesInfo>(context, new TypeToken<BaseResponesInfo>() {
        });
        msgConfigHelper = new LoginExpiredHttpHelper<BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo>>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo>>() {
        });
        delDynamicHelper = new LoginExpiredHttpHelper<BaseResponesInfo<HttpConstants.ResponeDynamicDelDynamicInfo>>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeDynamicDelDynamicInfo>>() {
        });
        cpsRegistHelper = new LoginExpiredHttpHelper<HttpConstants2.ResponeCpsRegistInfo>(context, new TypeToken<HttpConstants2.ResponeCpsRegistInfo>() {
        });
        cpsPayHelper = new LoginExpiredHttpHelper<HttpConstants2.ResponeCpsPayInfo>(context, new TypeToken<HttpConstants2.ResponeCpsPayInfo>() {
        });
        updateHelper = new LoginExpiredHttpHelper<AppsContract.UpdateAppBeanEx>(context, new TypeToken<AppsContract.UpdateAppBeanEx>() {
        });
        recordMsgHelper = new LoginExpiredHttpHelper<BaseResponesInfo<Object>>(context, new TypeToken<BaseResponesInfo<Object>>() {
        });
    }

    /**
     * Fetches version info with a GET that carries only the base headers.
     */
    @Override
    public void checkUpdate() {
        updateHelper.setCallback(new ResultCallback<AppsContract.UpdateAppBeanEx>() {
            @Override
            public void uiDataSuccess(AppsContract.UpdateAppBeanEx object) {
                // The view gets null both for a non-200 code and for a transport error, so null is
                // its single "no usable update info" signal.
                if (object.code == 200) {
                    getView().checkUpdateResult(object);
                } else {
                    getView().checkUpdateResult(null);
                }
            }

            @Override
            public void uiDataError(Exception e) {
                getView().checkUpdateResult(null);
            }
        });
        try {
            updateHelper.get(HttpConstants3.API_CONFIG_VERSION, updateHelper.getParams(), HttpConstants.TIME_OUT, HttpConstants3.getBaseHead());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the baseline that endSyncPay compares against, so it must be called before the
     * payment starts. Example: productType 2 with a balance of 500 stores 500. productType 1 just
     * stores the VipBean the caller passes in.
     */
    @Override
    public void startSyncPay(AppsContract.EventThirdPay pending, HttpConstants3.ResponeGetInfoInfo.Obj.VipBean startVip) {
        // Both fields are reset first so a baseline from an earlier payment never carries over
        // into this one.
        this.startVip = null;
        initialBalance = 0L;
        if (pending.productType == 1) {
            this.startVip = startVip;
        } else if (pending.productType == 2) {
            // A fresh helper is built for each call instead of using a field, so this wallet query
            // does not replace the callback on any shared helper.
            ActivityHttpHelper walletHelper = new LoginExpiredHttpHelper(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeMemberWalletInfo>>() {
            });
            walletHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberWalletInfo>>() {
                @Override
                public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMemberWalletInfo> object) {
                    // Only code 100 with status 1 updates the baseline. Any other reply, or an
                    // error, leaves initialBalance at 0, and then any positive balance later
                    // counts as growth.
                    if (object.code == 100) {
                        if (object.data.status == 1) {
                            initialBalance = object.data.responseObj.balace;
                        }
                    }
                }

                @Override
                public void uiDataError(Exception e) {

                }
            });
            // Page index 1 and page size 10 go with the token; only the balance from the reply is
            // used.
            BaseRequestsInfo data = new HttpConstants.RequestMemberWalletInfo();
            ((HttpConstants.RequestMemberWalletInfo) data).token = getView().getToken();
            ((HttpConstants.RequestMemberWalletInfo) data).pi = 1;
            ((HttpConstants.RequestMemberWalletInfo) data).ps = 10;
            try {
                walletHelper.request(HttpConstants.API_MEMBER_wallet, data.getJsonProperty(), HttpConstants.TIME_OUT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // An unknown product type leaves both baselines cleared, and endSyncPay reports an
            // error for that same type.
            Log.e("startSyncPay", "unknow product.productType " + pending.productType);
        }
    }

    @Override
    public void endSyncPay(AppsContract.EventThirdPay pending, ResultCallback<Boolean> callback, int waitingTime) {
        // After waiting, reports whether the VIP state or the wallet balance grew since startSyncPay
        new Thread(new Runnable() {
            // Runs on a new thread so the wait below does not block the caller.
            @Override
            public void run() {
                try {
                    // waitingTime is in milliseconds. An interrupt is swallowed and the check then
                    // goes ahead early instead of being dropped.
                    Thread.sleep(waitingTime);
                } catch (Exception e) {
                }
                // The product type picks what to compare: type 1 compares VIP state with startVip,
                // type 2 compares balance with initialBalance.
                if (pending.productType == 1) {
                    queryVip(new ResultCallback<HttpConstants.ResponeGetInfoInfo.Obj.VipBean>() {
                        @Override
                        public void uiDataSuccess(HttpConstants.ResponeGetInfoInfo.Obj.VipBean object) {
                            // With no baseline VIP, any VIP data returned now counts as success. A
                            // null reply is false in every case.
                            boolean ok = startVip == null && object != null;
                            if (startVip != null && object != null) {
                                // Reads as (was not VIP and is VIP now) or remaining time grew.
                                // Example: baseline isVip false, remainingTime 0 and a reply of
                                // isVip true gives true; baseline 10 and reply 40 gives true; 10
                                // and 10 with isVip unchanged gives false.
                                ok = !startVip.isVip && object.isVip || object.remainingTime > startVip.remainingTime;
                            }
                            callback.uiDataSuccess(ok);
                        }

                        @Override
                        public void uiDataError(Exception e) {
                            callback.uiDataError(e);
                        }
                    });
                } else if (pending.productType == 2) {
                    queryWallet(new ResultCallback<Long>() {
                        @Override
                        public void uiDataSuccess(Long object) {
                            // Growth must be strict. Example: baseline 500 and balance 800 gives
                            // true, while 500 and 500 gives false.
                            callback.uiDataSuccess(object.longValue() > initialBalance);
                        }

                        @Override
                        public void uiDataError(Exception e) {
                            callback.uiDataError(e);
                        }
                    });
                } else {
                    // The error goes through the callback as well as the log, so the caller always
                    // gets exactly one result for this branch.
                    Log.e("startSyncPay", "unknow product.productType " + pending.productType);
                    callback.uiDataError(new Exception("unknow product.productType " + pending.productType));
                }
            }

            // Turns the wallet reply into a balance or an error. Code 100 with status 1 passes
            // responseObj.balace on; every other case becomes an exception that names the failed
            // check.
            private void queryWallet(ResultCallback<Long> callback) {
                ActivityHttpHelper walletHelper = new LoginExpiredHttpHelper(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeMemberWalletInfo>>() {
                });
                walletHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberWalletInfo>>() {
                    @Override
                    public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMemberWalletInfo> object) {
                        if (object.code == 100) {
                            if (object.data.status == 1) {
                                callback.uiDataSuccess(object.data.responseObj.balace);
                            } else {
                                callback.uiDataError(new Exception("object.data.status != 1"));
                            }
                        } else {
                            callback.uiDataError(new Exception("object.code != 100"));
                        }
                    }

                    @Override
                    public void uiDataError(Exception e) {
                        callback.uiDataError(e);
                    }
                });
                BaseRequestsInfo data = new HttpConstants.RequestMemberWalletInfo();
                ((HttpConstants.RequestMemberWalletInfo) data).token = getView().getToken();
                ((HttpConstants.RequestMemberWalletInfo) data).pi = 1;
                ((HttpConstants.RequestMemberWalletInfo) data).ps = 10;
                try {
                    // An exception thrown here is only printed, so in that case the callback
                    // passed in never fires.
                    walletHelper.request(HttpConstants.API_MEMBER_wallet, data.getJsonProperty(), HttpConstants.TIME_OUT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Same pattern as queryWallet, but it passes on the vip object of the member info
            // reply, which may be null and is then judged in the caller.
            private void queryVip(ResultCallback<HttpConstants.ResponeGetInfoInfo.Obj.VipBean> callback) {
                ActivityHttpHelper helper = new LoginExpiredHttpHelper(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetInfoInfo>>() {
                });
                helper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetInfoInfo>>() {
                    @Override
                    public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetInfoInfo> object) {
                        if (object.code == 100) {
                            if (object.data.status == 1) {
                                callback.uiDataSuccess(object.data.responseObj.vip);
                            } else {
                                callback.uiDataError(new Exception("object.data.status != 1"));
                            }
                        } else {
                            callback.uiDataError(new Exception("object.code != 100"));
                        }
                    }

                    @Override
                    public void uiDataError(Exception e) {
                        callback.uiDataError(e);
                    }
                });

                // This request takes the token in its body, unlike the HttpConstants3 requests,
                // which send base headers instead.
                BaseRequestsInfo data = new HttpConstants.RequestGetInfoInfo();
                ((HttpConstants.RequestGetInfoInfo) data).token = getView().getToken();
                try {
                    helper.request(HttpConstants.API_MEMBER_GETINFO, data.getJsonProperty(), HttpConstants.TIME_OUT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Reports a registration to the channel endpoint with custom headers taken from the request
     * object. The reply is only checked for code 100 and has no effect on the view.
     */
    @Override
    public void cpsRegistAccount(boolean cpsShared, long userId) {
        cpsRegistHelper.setCallback(new ResultCallback<HttpConstants2.ResponeCpsRegistInfo>() {
            @Override
            public void uiDataSuccess(HttpConstants2.ResponeCpsRegistInfo object) {
                if (object.code == 100) {
                    boolean ok = object.data;
                }
            }

            @Override
            public void uiDataError(Exception e) {

            }
        });
        BaseRequestsInfo baseRequestsInfo = new HttpConstants2.RequestCpsRegistInfo();
        ((HttpConstants2.RequestCpsRegistInfo) baseRequestsInfo).channelSign = UMUtilsEx.getSavedChannel(context);
        ((HttpConstants2.RequestCpsRegistInfo) baseRequestsInfo).registerDate = TimeUtils.getNowString();
        ((HttpConstants2.RequestCpsRegistInfo) baseRequestsInfo).userId = userId;
        ((HttpConstants2.RequestCpsRegistInfo) baseRequestsInfo).userName = getView().getUserName();
        ((HttpConstants2.RequestCpsRegistInfo) baseRequestsInfo).infoState = cpsShared ? 1 : 0;
        ((HttpConstants2.RequestCpsRegistInfo) baseRequestsInfo).requestIp = IPUtil.getCurrentIp();
        try {
            cpsRegistHelper.postWithHeaders(HttpConstants2.API_PCS_REGIST, ((HttpConstants2.RequestCpsRegistInfo) baseRequestsInfo).getJsonProperty(), ((HttpConstants2.RequestCpsRegistInfo) baseRequestsInfo).getMapHead(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }

    /**
     * Reports a finished payment to the channel endpoint. Order number and price come straight
     * from the event.
     */
    @Override
    public void cpsPay(AppsContract.EventThirdPay event) {
        cpsPayHelper.setCallback(new ResultCallback<HttpConstants2.ResponeCpsPayInfo>() {
            @Override
            public void uiDataSuccess(HttpConstants2.ResponeCpsPayInfo object) {
                if (object.code == 100) {
                    boolean ok = object.data;
                }
            }

            @Override
            public void uiDataError(Exception e) {

            }
        });
        BaseRequestsInfo baseRequestsInfo = new HttpConstants2.RequestCpsPayInfo();
        ((HttpConstants2.RequestCpsPayInfo) baseRequestsInfo).orderNum = event.productOrderId;
        ((HttpConstants2.RequestCpsPayInfo) baseRequestsInfo).orderAmount = event.productPrice;
        ((HttpConstants2.RequestCpsPayInfo) baseRequestsInfo).productName = String.valueOf(event.productId);
        ((HttpConstants2.RequestCpsPayInfo) baseRequestsInfo).payType = String.valueOf(event.payPlatformType);
        ((HttpConstants2.RequestCpsPayInfo) baseRequestsInfo).payDate = TimeUtils.getNowString();
        ((HttpConstants2.RequestCpsPayInfo) baseRequestsInfo).channelSign = UMUtilsEx.getSavedChannel(context);
        ((HttpConstants2.RequestCpsPayInfo) baseRequestsInfo).userId = getView().getUserId();
        ((HttpConstants2.RequestCpsPayInfo) baseRequestsInfo).userName = getView().getUserName();
        ((HttpConstants2.RequestCpsPayInfo) baseRequestsInfo).requestIp = IPUtil.getCurrentIp();
        try {
            cpsPayHelper.postWithHeaders(HttpConstants2.API_PCS_PAY, ((HttpConstants2.RequestCpsPayInfo) baseRequestsInfo).getJsonProperty(), ((HttpConstants2.RequestCpsPayInfo) baseRequestsInfo).getMapHead(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }

    /**
     * Deletes one dynamic by id using the token in the body.
     */
    @Override
    public void delDynamic(long id) {
        delDynamicHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeDynamicDelDynamicInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeDynamicDelDynamicInfo> object) {
                // Any parsed reply counts as success here; the response code is not checked,
                // unlike in most other methods.
                getView().upDelDynamicSuccess(id);
            }

            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
            }
        });
        BaseRequestsInfo data = new HttpConstants.RequestDynamicDelDynamicInfo();
        ((HttpConstants.RequestDynamicDelDynamicInfo) data).token = getView().getToken();
        ((HttpConstants.RequestDynamicDelDynamicInfo) data).dynamicId = id;
        try {
            delDynamicHelper.request(HttpConstants.API_DYNAMIC_DELDYNAMIC, data.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }

    /**
     * Adds a user to the blacklist or takes them off it through base-header auth. Success hands
     * the view the new state so it can update without refetching.
     */
    @Override
    public void doBlack(long toUid, String name, int blackListState) {
        blackListHelper.setCallback(new ResultCallback<BaseResponesInfo>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo object) {
                String codeMessage = "拉黑成功了" + object.code;
                boolean isBlack = false;
                // Every nonzero state means blacklisted: 1 gives true and 0 gives false.
                isBlack = blackListState != 0;
                if (object.code == 200) {
                    String stateMessage = "拉黑成功了" + isBlack;
                    getView().upBlackSuccess(toUid, name, isBlack);
                } else if (object.code == 103 || object.code == 105) {
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0));
                } else {
                    getView().showErrorMsg(object.msg + ":" + object.code);
                }
            }

            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
            }
        });
        BaseRequestsInfo data = new HttpConstants3.RequestMemberBlackInfo();
        ((HttpConstants3.RequestMemberBlackInfo) data).blackListState = blackListState;
        ((HttpConstants3.RequestMemberBlackInfo) data).toUid = toUid;
        try {
            blackListHelper.postWithHeaders(HttpConstants3.API_MEMBER_BLACK, data.getJsonProperty(), HttpConstants3.getBaseHead(), HttpConstants3.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }

    /**
     * Sends the last stored coordinates. Both callbacks are empty, so the view hears from this
     * call only if sending throws.
     */
    @Override
    public void doHeartbeat() {
        heartbeatHelper.setCallback(new ResultCallback<BaseResponesInfo>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo object) {
            }

            @Override
            public void uiDataError(Exception e) {
            }
        });
        BaseRequestsInfo data = new HttpConstants3.RequestHeartbeatInfo();
        try {
            // The coordinates are appended straight onto the endpoint string as a query, not put
            // into the params.
            heartbeatHelper.get(HttpConstants3.API_MEMBER_HEARTBEAT + "latitude=" + AppPrefs.getLastLatitude() + "&longitude=" + AppPrefs.getLastLongitude(), heartbeatHelper.getParams(), HttpConstants.TIME_OUT, HttpConstants3.getBaseHead());
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }

    /**
     * Asks the server to create a payment for the chosen product and platform, then hands the
     * reply along with the original event to the view.
     */
    @Override
    public void doPay(AppsContract.EventThirdPay event) {
        // Built once and reused; later calls only swap the callback.
        if (orderPayHelper == null) {
            orderPayHelper = new LoginExpiredHttpHelper<BaseResponesInfo<HttpConstants.ResponeOrderDoPayInfo>>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeOrderDoPayInfo>>() {
            });
        }
        orderPayHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeOrderDoPayInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeOrderDoPayInfo> object) {
                // Success needs code 100 and data.status 1; a status other than 1 shows the
                // server's desc text.
                if (object.code == 100) {
                    if (object.data.status == 1) {
                        getView().upDoPaySuccess(event, object.data.responseObj);
                    } else {
                        getView().showErrorMsg(object.data.desc);
                    }
                } else if (object.code == 103 || object.code == 105) {
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0));
                } else {
                    getView().showErrorMsg(object.msg + ":" + object.code);
                }
            }

            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
            }
        });
        BaseRequestsInfo baseRequestsInfo = new HttpConstants.RequestOrderDoPayInfo();
        ((HttpConstants.RequestOrderDoPayInfo) baseRequestsInfo).token = getView().getToken();
        ((HttpConstants.RequestOrderDoPayInfo) baseRequestsInfo).productId = event.productId;
        ((HttpConstants.RequestOrderDoPayInfo) baseRequestsInfo).productType = event.productType;
        ((HttpConstants.RequestOrderDoPayInfo) baseRequestsInfo).payPlatformType = event.payPlatformType;
        try {
            orderPayHelper.request(HttpConstants.API_ORDER_DOPAY, baseRequestsInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            // A thrown exception is only printed here, so the view gets no message for it.
            e.printStackTrace();
        }
    }

    /**
     * Sets a remark on another user. phoneNum is not sent; it is only passed back to the view on
     * success.
     */
    @Override
    public void doRemark(String remark, long toUserId, String phoneNum) {
        remarkHelper.setCallback(new ResultCallback<BaseResponesInfo>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo object) {
                int i = object.code;
                // This endpoint signals success with code 200, while the token-in-body endpoints
                // use 100.
                if (i == 200) {
                    getView().upRemarkSuccess(remark, toUserId, phoneNum);
                } else if (i == 103 || i == 105) {
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0));
                } else {
                    getView().showErrorMsg(object.msg + ":" + object.code);
                }
            }

            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
            }
        });
        BaseRequestsInfo data = new HttpConstants3.RequestMemberSetUserRemarkInfo();
        ((HttpConstants3.RequestMemberSetUserRemarkInfo) data).toUserId = toUserId;
        ((HttpConstants3.RequestMemberSetUserRemarkInfo) data).remark = remark;
        try {
            remarkHelper.postWithHeaders(HttpConstants3.API_MEMBER_SETUSERREMARK, data.getJsonProperty(), HttpConstants3.getBaseHead(), HttpConstants3.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }

    /**
     * Loads the message settings and stores the voice and vibration flags through MsgSpUtil
     * instead of passing them to the view.
     */
    @Override
    public void getMsgConfig() {
        msgConfigHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo> object) {
                if (object.code == 100) {
                    // Only code 100 with status 1 writes the flags. Other codes and transport
                    // errors leave the stored values as they were.
                    if (object.data.status == 1) {
                        MsgSpUtil.setUserMsgVoiceIsOpen(context, object.data.responseObj.messageConfig.voiceStatus);
                        MsgSpUtil.setUserMsgShockIsOpen(context, object.data.responseObj.messageConfig.shockStatus);
                    }
                } else if (object.code == 103 || object.code == 105) {
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0));
                }
            }

            @Override
            public void uiDataError(Exception e) {
            }
        });
        BaseRequestsInfo data = new HttpConstants.RequestGetConfigInfoInfo();
        ((HttpConstants.RequestGetConfigInfoInfo) data).token = getView().getToken();
        try {
            msgConfigHelper.request(HttpConstants.API_MEMBER_GETCONFIG, data.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }

    /**
     * Sends gift id to the user named in needGift, and hands needGift back on success so the view
     * knows which prompt it belongs to.
     */
    @Override
    public void giftGiving(AppsContract.EventPopNeedGift needGift, long id) {
        giftGivingHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGiftGivingInfo>>() {

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGiftGivingInfo> object) {
                if (object.code == 100) {
                    if (object.data.status == 1) {
                        getView().upGiftGivingSuccess(needGift);
                    } else {
                        getView().showErrorMsg(object.data.desc);
                    }
                } else {
                    getView().showErrorMsg(object.msg + ":" + object.code);
                }
            }

            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
            }
        });

        // The token is sent in the body; the recipient is needGift.userId, not the id parameter,
        // which is the gift.
        BaseRequestsInfo data = new HttpConstants.RequestGiftGivingInfo();
        ((HttpConstants.RequestGiftGivingInfo) data).token = getView().getToken();
        ((HttpConstants.RequestGiftGivingInfo) data).giftId = id;
        ((HttpConstants.RequestGiftGivingInfo) data).userId = needGift.userId;

        try {
            giftGivingHelper.request(HttpConstants.API_GIFT_GIVING, data.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }

    /**
     * Fetches the gift list and the current balance together and passes them with needGift to the
     * view.
     */
    @Override
    public void getGiftProducts(AppsContract.EventPopNeedGift needGift) {
        giftProductsHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGiftProductsInfo>>() {

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGiftProductsInfo> object) {
                if (object.code == 100) {
                    if (object.data.status == 1) {
                        getView().upGiftProducts(needGift, object.data.responseObj.products, object.data.responseObj.balance);
                    } else {
                        getView().showErrorMsg(object.data.desc);
                    }
                } else {
                    getView().showErrorMsg(object.msg + ":" + object.code);
                }
            }

            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
            }
        });
        BaseRequestsInfo data = new HttpConstants.RequestGiftProductsInfo();
        ((HttpConstants.RequestGiftProductsInfo) data).token = getView().getToken();
        try {
            giftProductsHelper.request(HttpConstants.API_GIFT_GIFTPRODUCTS, data.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }

    /**
     * Loads the full profile. Both a non-200 code and any error go to updateInfoFailure, not
     * showErrorMsg.
     */
    @Override
    public void getInfo() {
        userInfoHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants3.UserInfoAllBean>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants3.UserInfoAllBean> object) {
                if (object.code == 200) {
                    getView().updateInfo(object.data);
                } else {
                    getView().updateInfoFailure(object.msg + ":" + object.code);
                }
            }

            @Override
            public void uiDataError(Exception e) {
                getView().updateInfoFailure(e.getMessage());
            }
        });
        // No fields are set; the request goes out with only the base headers.
        BaseRequestsInfo data = new HttpConstants3.RequestGetInfoInfo();
        try {
            userInfoHelper.postWithHeaders(HttpConstants3.API_MEMBER_GETINFO, data.getJsonProperty(), HttpConstants3.getBaseHead(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().updateInfoFailure(e.getMessage());
        }
    }

    /**
     * Releases the helpers created in attachContext and those created on first use.
     */
    @Override
    public void onDestroy() {
        userInfoHelper.release();
        giftProductsHelper.release();
        giftGivingHelper.release();
        blackListHelper.release();
        remarkHelper.release();
        heartbeatHelper.release();
        msgConfigHelper.release();
        delDynamicHelper.release();
        cpsRegistHelper.release();
        cpsPayHelper.release();
        updateHelper.release();
        recordMsgHelper.release();
        // The lazily created helpers are null if doPay or getPayPlatformTypes never ran, so they
        // are checked first.
        if (orderPayHelper != null) {
            orderPayHelper.release();
        }
        if (payPlatformHelper != null) {
            payPlatformHelper.release();
        }
    }

    /**
     * Loads the pay platforms on offer and passes them to the view with popPay, which it uses to
     * match the reply to its prompt.
     */
    @Override
    public void getPayPlatformTypes(AppsContract.EventPopPay popPay) {
        if (payPlatformHelper == null) {
            payPlatformHelper = new LoginExpiredHttpHelper<BaseResponesInfo<HttpConstants.ResponeOrderPayPlatformTypesInfo>>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeOrderPayPlatformTypesInfo>>() {
            });
        }
        payPlatformHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeOrderPayPlatformTypesInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeOrderPayPlatformTypesInfo> object) {
                if (object.code == 100) {
                    if (object.data.status == 1) {
                        getView().upPayPlatformTypes(popPay, object.data.responseObj);
                    } else {
                        getView().showErrorMsg(object.data.desc);
                    }
                } else if (object.code == 103 || object.code == 105) {
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0));
                } else {
                    getView().showErrorMsg(object.msg + ":" + object.code);
                }
            }

            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
            }
        });
        BaseRequestsInfo data = new HttpConstants.RequestOrderPayPlatformTypesInfo();
        ((HttpConstants.RequestOrderPayPlatformTypesInfo) data).token = getView().getToken();
        try {
            // A thrown exception is only printed, so the view is not told.
            payPlatformHelper.request(HttpConstants.API_ORDER_PAYPLATFORMTYPES, data.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a message to userId. The outcome is ignored apart from printing errors.
     */
    @Override
    public void recordMsg(long userId) {
        recordMsgHelper.setCallback(new ResultCallback<BaseResponesInfo<Object>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<Object> object) {

            }

            @Override
            public void uiDataError(Exception e) {
                e.printStackTrace();
            }
        });
        BaseRequestsInfo data = new HttpConstants3.RequestRecordMsgInfo();
        ((HttpConstants3.RequestRecordMsgInfo) data).toUserId = userId;
        try {
            recordMsgHelper.postWithHeaders(HttpConstants3.API_RECORD_MSG, data.getJsonProperty(), HttpConstants3.getBaseHead(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
