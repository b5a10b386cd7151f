/*
 * Shows the VIP membership purchase page: it fetches the products, the payment platforms and the
 * member config, lays them out as selectable cards and rows, and hands the chosen product and
 * platform to the app's payment flow as an EventBus event. onLazyInitView wires the buttons and
 * registers for events, then onInitDataByRemote shows the loading overlay and starts the product
 * and config requests. A successful product response builds the cards and only then requests the
 * payment platforms, passing along the wallet balance. Building the platform rows hides the
 * overlay, and showErrorMsg hides it on failure. The selected card and radio button are kept in
 * fields that the buy button reads.
 */
package com.s.xxsquare.tabMine.sub;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppChannelCfg;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.MainContract;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.HttpConstants;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.reflect.TypeToken;
import app.mvp.Presenter2;
import app.mvp.MvpView;
import app.net.ResultCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.ThreadMode;

public class MineMemberCenterFragment extends BaseBackFragment<Presenter2> implements MvpView {

    /**
     * The rl_content view of the product card the user tapped. Its tag holds the productId, which
     * the buy button reads as the order id; it is null until a card is tapped.
     */
    private RelativeLayout selectedProductLayout;
    /**
     * The checked payment RadioButton. Its tag holds the payPlatformName, which the buy button
     * maps to a pay type code.
     */
    private RadioButton selectedPayButton;
    /**
     * Each helper is created lazily on first request and reused afterwards. Its callback is
     * replaced every time a request is sent.
     */
    private ActivityHttpHelper vipProductsHelper;
    private ActivityHttpHelper payPlatformHelper;
    private ActivityHttpHelper memberConfigHelper;
    private ActivityHttpHelper extraHelper;
    private HttpConstants.ResponeGetInfoInfo.Obj.VipBean vipBean;
    private HttpConstants.ResponeGetInfoInfo.Obj.VipBean vipBeanBackup;

    /**
     * Packs every value the fragment later reads through getArguments() under fixed keys. The
     * token goes into each request, sex and isVirtualVip pick which sections are shown, and all
     * five are passed on to the authentication screen.
     */
    public static BaseBackFragment newInstance(String token, long userId, int sex, boolean isVirtualVip, int authStatus) {
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putLong("userId", userId);
        args.putInt("sex", sex);
        args.putBoolean("isVirtualVip",isVirtualVip);
        args.putInt("authStatus",authStatus);
        BaseBackFragment fragment = new MineMemberCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onLazyInitView so that pay-result events stop reaching a
        // destroyed view.
        EventBus.getDefault().unregister(MineMemberCenterFragment.this);
    }

    private void showConfigTips(HttpConstants.ResponeGetConfigInfoInfo.ResponseObj responseObj){
        // The daily free-chat count from the config fills the %d. The same text goes into two
        // separate views.
        String tip = String.format("每日最多可与%d名异性免费畅聊",responseObj.vipUsersUnlockAlbumsDaily);
        ((TextView)(rootView.findViewById(R.id.tv_tips_free_times))).setText(tip);
        ((TextView)(rootView.findViewById(R.id.tv_tips_free_times2))).setText(tip);
        ((TextView)(rootView.findViewById(R.id.tv_tips))).setText("    "+responseObj.withdrawCustomerServiceLink);

    }

    private void showPayMethods(long balance,List<HttpConstants.ResponeOrderPayPlatformTypesInfo.ResponseObj> payMethods) {
        RadioGroup rgContent = rootView.findViewById(R.id.rg_content);
        // Clearing first means a repeated response replaces the rows instead of appending
        // duplicates.
        rgContent.removeAllViews();

        // Each RadioButton sits inside its own inflated RelativeLayout, not directly in the
        // RadioGroup, so the group's own single-choice handling does not apply. This listener
        // unchecks the previous button itself.
        View.OnClickListener payClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPayButton != null && !selectedPayButton.equals(v)) selectedPayButton.setChecked(false);
                selectedPayButton = (RadioButton) v;
            }
        };
        // Despite its name, this flag turns true once the first usable row has been added, so only
        // that row is auto-selected.
        boolean isFirst = false;
        for (HttpConstants.ResponeOrderPayPlatformTypesInfo.ResponseObj responseObj : payMethods) {
            RelativeLayout layoutView = null;
            // Types 1 and 4 both use the alipay row layout, and type 3 is the wallet. Any other
            // type yields null and is skipped, so it never appears and can't be chosen.
            switch (responseObj.payPlatformType) {
                case 1:
                    layoutView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.include_pay_alipay_item, null, false);
                    break;
                case 2:
                    layoutView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.include_pay_weixin_item, null, false);
                    break;
                case 3:
                    layoutView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.include_pay_wallet_item, null, false);
                    break;
                case 4:
                    layoutView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.include_pay_alipay_item, null, false);
                    break;
                default:
                    layoutView = null;

            }
            if (layoutView == null) continue;
            // Only the wallet row shows the balance taken from the products response. For example,
            // a balance of 20 appears as the formatted count 20.
            if(responseObj.payPlatformType == 3){
                TextView tv = layoutView.findViewById(R.id.tv_tips);
                tv.setText(String.format("剩余：%d个  ",balance));
                tv.setVisibility(View.VISIBLE);
            }
            // The buy button later compares this platform name against four fixed names to derive
            // the pay type, so the server's name must match one of them exactly.
            layoutView.findViewById(R.id.rb_pay).setTag(responseObj.payPlatformName);
            layoutView.findViewById(R.id.rb_pay).setOnClickListener(payClickListener);

            RelativeLayout finalLayoutView = layoutView;
            // Tapping anywhere on the row forwards to the radio button, so the same selection
            // logic runs.
            layoutView.findViewById(R.id.rl_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalLayoutView.findViewById(R.id.rb_pay).performClick();
                }
            });

            // Clicking the first valid row programmatically makes it the default payment method
            // without user input.
            if (!isFirst) {
                isFirst = true;
                layoutView.findViewById(R.id.rb_pay).performClick();
            }

            rgContent.addView(layoutView);
        }
        // The success path of the loading chain started in onInitDataByRemote ends here.
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
    }

    private void showVipProducts(HttpConstants.ResponeOrderVipProductsInfo.Obj obj) {
        GridLayout glContent = rootView.findViewById(R.id.gl_content);
        // Clearing first lets a repeated response rebuild the grid instead of appending cards.
        glContent.removeAllViews();

        // Example: if ScreenUtils.getScreenWidth() returns 1080 and density is 3, three 100dp cards take 900px, so width
        // = 180 and sepMargin = 30.
        int width = ScreenUtils.getScreenWidth() - dpToPx(getContext(), 100.0f) * 3;
        int sepMargin = width / 6;
        String tips = "width="+width
                        +",sepMargin="+sepMargin
                        +",100="+dpToPx(getContext(), 100.0f);

        // Cards are added in response order, so the index decides the column. Indices 1, 4 and 7
        // get only vertical padding; every other index gets sepMargin on all four sides.
        for (int i = 0; i < obj.products.size(); i++) {
            HttpConstants.ResponeOrderVipProductsInfo.Obj.Product product = obj.products.get(i);
            final LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.include_mine_member_center_item, null, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(getContext(), 105.0f), dpToPx(getContext(), 145.0f));

            // items in the middle column get no horizontal padding
            if (i == 1 || i == 4 || i == 7) {
                layout.setPadding(0, sepMargin, 0, sepMargin);
            } else {
                layout.setPadding(sepMargin, sepMargin, sepMargin, sepMargin);
            }


            ((TextView) layout.findViewById(R.id.tv_name)).setText(product.productName);
            TextView tvTag = layout.findViewById(R.id.tv_tag);
            // INVISIBLE rather than GONE keeps the tag's space, so cards with and without a tag
            // stay the same height.
            tvTag.setVisibility(TextUtils.isEmpty(product.productTag) ? View.INVISIBLE : View.VISIBLE);
            tvTag.setText(product.productTag);
            ((TextView) layout.findViewById(R.id.tv_title)).setText(product.productSubTitle);
            ((TextView) layout.findViewById(R.id.tv_price)).setText(String.valueOf(product.productPrice));
            ((TextView) layout.findViewById(R.id.tv_info)).setText(product.discountInfo);
            RelativeLayout rlContent = layout.findViewById(R.id.rl_content);
            rlContent.setTag(product.productId);
            // Single-selection logic for the cards. Tapping the already selected card does
            // nothing; otherwise the previous card is deselected, this one is selected, and its
            // price is written to tv_money, which the buy button parses as the amount.
            rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rlContent.equals(selectedProductLayout)) return;
                    if (selectedProductLayout != null) selectedProductLayout.setSelected(false);
                    rlContent.setSelected(true);
                    selectedProductLayout = rlContent;
                    ((TextView) rootView.findViewById(R.id.tv_money)).setText(String.valueOf(product.productPrice));
                }
            });
            glContent.addView(layout);
        }
        // The payment platforms are requested only after the products arrive, because the wallet
        // row needs the balance from this response.
        requestPayPlatformTypes(obj.balance);
    }

    /**
     * Converts dp to pixels, adding 0.5 before truncating so the result rounds to the nearest
     * pixel. For example, 100dp at density 2.625 gives 262.5 + 0.5 = 263.
     */
    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5f);
    }

    private void requestPayPlatformTypes(long balance) {
        if (payPlatformHelper == null) {
            payPlatformHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeOrderPayPlatformTypesInfo>>(mContext,
                    new TypeToken<BaseResponesInfo<HttpConstants.ResponeOrderPayPlatformTypesInfo>>() {
                    });
        }
        // The same response handling as the other requests. Code 100 with status 1 is success and
        // status other than 1 shows desc. Codes 103 and 105 post a failed login result carrying an
        // empty token and zero user id. Any other code shows msg and code.
        ResultCallback<BaseResponesInfo<HttpConstants.ResponeOrderPayPlatformTypesInfo>> callback = new ResultCallback<BaseResponesInfo<HttpConstants.ResponeOrderPayPlatformTypesInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeOrderPayPlatformTypesInfo> typesInfoBaseResponesInfo) {
                switch (typesInfoBaseResponesInfo.code) {
                    case 100:
                        if (typesInfoBaseResponesInfo.data.status == 1) {
                            showPayMethods(balance,typesInfoBaseResponesInfo.data.responseObj);
                        } else {
                            showErrorMsg(typesInfoBaseResponesInfo.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0));
                        break;
                    default:
                        showErrorMsg(typesInfoBaseResponesInfo.msg + ":" + typesInfoBaseResponesInfo.code);
                        break;
                }
            }
        };
        payPlatformHelper.setCallback(callback);
        HttpConstants.RequestOrderPayPlatformTypesInfo orderPayPlatformTypesInfo = new HttpConstants.RequestOrderPayPlatformTypesInfo();
        // Each request authenticates with the token passed to newInstance.
        orderPayPlatformTypesInfo.token = getArguments().getString("token");
        try {
            payPlatformHelper.request(HttpConstants.API_ORDER_PAYPLATFORMTYPES, orderPayPlatformTypesInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the product list. On success, showVipProducts builds the grid and continues the
     * chain with the payment-platform request.
     */
    private void requestVipProducts() {
        if (vipProductsHelper == null) {
            vipProductsHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeOrderVipProductsInfo>>(getContext(),
                    new TypeToken<BaseResponesInfo<HttpConstants.ResponeOrderVipProductsInfo>>() {
                    });
        }
        ResultCallback<BaseResponesInfo<HttpConstants.ResponeOrderVipProductsInfo>> callback = new ResultCallback<BaseResponesInfo<HttpConstants.ResponeOrderVipProductsInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeOrderVipProductsInfo> orderVipProductsInfo) {
                switch (orderVipProductsInfo.code) {
                    case 100:
                        if (orderVipProductsInfo.data.status == 1) {
                            showVipProducts(orderVipProductsInfo.data.responseObj);
                        } else {
                            showErrorMsg(orderVipProductsInfo.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0));
                        break;
                    default:
                        showErrorMsg(orderVipProductsInfo.msg + ":" + orderVipProductsInfo.code);
                        break;
                }
            }
        };
        vipProductsHelper.setCallback(callback);
        //调用网络接口
        HttpConstants.RequestOrderVipProductsInfo requestOrderVipProductsInfo = new HttpConstants.RequestOrderVipProductsInfo();
        requestOrderVipProductsInfo.token = getArguments().getString("token");
        try {
            vipProductsHelper.request(HttpConstants.API_ORDER_GETVIPPRODUCTS, requestOrderVipProductsInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();
        // Shows the overlay before both requests start. It is hidden either when the payment rows
        // are built or by any showErrorMsg call.
        EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
        // The two requests run independently, and only the product request continues on to the
        // payment platforms.
        requestVipProducts();
        requestMemberConfig();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Registered here rather than in onCreate, and unregistered in onDestroyView, so the
        // pay-result subscriber lives exactly as long as the view.
        EventBus.getDefault().register(MineMemberCenterFragment.this);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        rootView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a product card and a payment method must be chosen before an order event is
                // posted. A missing one shows a toast and sends nothing.
                if (selectedProductLayout == null) ToastUtils.showShort("请选择购买套餐");
                else if (selectedPayButton == null) ToastUtils.showShort("请选择支付方式");
                else {
                    // The tag is the productId stored on the card's rl_content in showVipProducts.
                    long orderId = (long) selectedProductLayout.getTag();
                    String tag = (String) selectedPayButton.getTag();
                    int payType;
                    // Maps the platform name stored on the radio button back to codes 1 to 4,
                    // matching the payPlatformType cases in showPayMethods. An unknown name shows
                    // a toast and returns without posting.
                    if (tag.equals("支付宝")) {
                        payType = 1;
                    } else if (tag.equals("微信")) {
                        payType = 2;
                    } else if (tag.equals("钱包")) {
                        payType = 3;
                    } else if (tag.equals("支付宝H5")) {
                        payType = 4;
                    } else {
                        ToastUtils.showShort("暂不支持该支付方式");
                        return;
                    }
                    TextView tvMoney = rootView.findViewById(R.id.tv_money);
                    // Posts the product id, product type 1, the pay type and the price parsed from
                    // tv_money. The 1 is the same product type that onMessageEvent filters on when
                    // the result comes back.
                    EventBus.getDefault().post(new AppsContract.EventThirdPay(orderId, 1, payType, Float.valueOf(tvMoney.getText().toString())));
                }
            }
        });
        rootView.findViewById(R.id.tv_choose_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reveals the three extra sections and hides the button itself, so it works only
                // once per view.
                rootView.findViewById(R.id.tv_choose_more).setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_1).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.ll_2).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.ll_3).setVisibility(View.VISIBLE);
            }
        });


        // Sex 2 shows the women's section and hides the men's. Every other value, including 0,
        // shows the men's section.
        rootView.findViewById(R.id.manMemberLl).setVisibility(getArguments().getInt("sex") == 2 ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.women_ll).setVisibility(getArguments().getInt("sex") == 2 ? View.VISIBLE : View.GONE);

         rootView.findViewById(R.id.ll_tips).setVisibility(View.GONE); //隐藏

        // When the channel switch is off, both Snapchat sections are hidden, for men and women
        // alike.
        if(!AppChannelCfg.getInstance().isSwitchOn()){
            //隐藏Snapchat相关
            rootView.findViewById(R.id.ll_snapchat_men).setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_snapchat_women).setVisibility(View.GONE);
        }


        if (getArguments().getInt("sex") == 2) {
            // For sex 2, the authentication prompt shows only when isVirtualVip is false, and the
            // tip text switches between the two string resources on the same flag.
            rootView.findViewById(R.id.womenToAuthLl).setVisibility(getArguments().getBoolean("isVirtualVip") ? View.GONE : View.VISIBLE);
            int string = getArguments().getBoolean("isVirtualVip") ? R.string.women_member_auth_tip : R.string.women_member_un_auth_tip;
            ((TextView)rootView.findViewById(R.id.womenTip)).setText(getString(string));

            rootView.findViewById(R.id.ll_tips).setVisibility(View.GONE);

        }

        
        // Opens the authentication screen, forwarding the stored arguments in the order that
        // newInstance of that fragment takes them. The false is passed through as the second
        // argument of EventStartFragment.
        rootView.findViewById(R.id.tvFastAuth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MainContract.EventStartFragment(
                        MineAuthenticationFragment.newInstance(
                                getArguments().getString("token"),
                                getArguments().getInt("sex"),
                                getArguments().getLong("userId"),
                                getArguments().getInt("authStatus"),
                                getArguments().getBoolean("isVirtualVip")
                                ),
                        false));
            }
        });
    }

    /**
     * Runs on the main thread because it shows toasts. Results whose productType is not 1 belong
     * to other purchases and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventPayResult eventPayResult) {
        if (eventPayResult.productType != 1) return;
        if (eventPayResult.success) {
            ToastUtils.showLong("支付成功，刷新中");
            // On success, posting a successful login result with the stored token and user id is
            // how the app refreshes the user's data after payment.
            EventBus.getDefault().post(new AppsContract.EventLoginResult(true, getArguments().getString("token"), getArguments().getLong("userId")));
        } else ToastUtils.showLong("支付查询失败，请稍后再查看");
    }

    @Override
    public void showErrorMsg(String s) {
        super.showErrorMsg(s);
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_member_center;
    }

    /**
     * Fetches the config that supplies the free-chat count and the link text shown by
     * showConfigTips. Status and code handling match the other two requests.
     */
    public void requestMemberConfig() {
        if (memberConfigHelper == null) {
            memberConfigHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo>>(mContext,
                    new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo>>() {
                    });
        }
        ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo>> callback = new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo>>() {
            @Override
            public void uiDataError(Exception e) {
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo> responesInfo) {
                switch (responesInfo.code) {
                    case 100:
                        if (responesInfo.data.status == 1) {
                            showConfigTips(responesInfo.data.responseObj);
                        } else {
                            showErrorMsg(responesInfo.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0));
                        break;
                    default:
                        showErrorMsg(responesInfo.msg + ":" + responesInfo.code);
                        break;
                }
            }
        };
        memberConfigHelper.setCallback(callback);
        HttpConstants.RequestGetConfigInfoInfo requestGetInfoInfo = new HttpConstants.RequestGetConfigInfoInfo();
        requestGetInfoInfo.token = getArguments().getString("token");
        try {
            memberConfigHelper.request(HttpConstants.API_MEMBER_GETCONFIG, requestGetInfoInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the other two requests, a failure while sending this one is also reported
            // through showErrorMsg, which hides the loading overlay.
            showErrorMsg(e.getMessage());
        }
    }

}
