/*
 * Shows a purchase screen for opening a channel. When remote data loads, it requests the channel's
 * products using the token and channelId from the arguments and draws them as cards in a grid.
 * Only after that succeeds does it request the payment platforms and draw them as radio rows,
 * passing along the wallet balance from the product response. The user's choices live in
 * selectedProduct and selectedPayType. The confirm button turns them into an EventThirdPay post on
 * EventBus. An EventPayResult with product type 3 then either closes the screen and posts the
 * channel name, or shows a failure toast.
 */
package com.s.xxsquare.tabDynamic.sub.dynamic;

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
import com.google.gson.reflect.TypeToken;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.HttpConstants;

import com.blankj.utilcode.util.ScreenUtils;
import app.mvp.Presenter2;
import app.mvp.MvpView;
import app.net.ResultCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 频道开通界面
 */
public class DynamicChannelOpenFragment
        extends BaseBackFragment<Presenter2>
        implements MvpView {

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_dynamic_channel_open;
    }

    /**
     * Card container of the highlighted product, or null until the first tap; its tag holds the
     * productId that the confirm handler casts to Long.
     */
    private RelativeLayout selectedProduct;
    /**
     * Radio button last clicked; its tag holds the platform name that the confirm handler maps
     * back to a number.
     */
    private RadioButton selectedPayType;

    /**
     * 刷新支付方式
     */
    private void renderPayTypes(long balance, List<HttpConstants.ResponeOrderPayPlatformTypesInfo.ResponseObj> payTypes) {
        RadioGroup rg_content = rootView.findViewById(R.id.rg_content);
        // Clears earlier rows so a repeat render does not stack duplicate payment items.
        rg_content.removeAllViews();

        // Enforces single selection by hand: each radio button sits inside its own RelativeLayout,
        // and RadioGroup only links direct RadioButton children.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The equals check keeps a second tap on the same button from unchecking it.
                if (selectedPayType != null && !selectedPayType.equals(v)){
                    selectedPayType.setChecked(false);
                }
                selectedPayType = (RadioButton) v;
            }
        };

        boolean alreadyChecked = false;//仅第一个支付项默认选中
        for (HttpConstants.ResponeOrderPayPlatformTypesInfo.ResponseObj payType : payTypes) {
            RelativeLayout payItem = null;

            // Types other than 1, 2 and 3 are skipped, so they are never added and never take the
            // default selection.
            if (payType.payPlatformType == 1) {
                //支付宝支付方式
                payItem = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.include_pay_alipay_item, null, false);
            } else if (payType.payPlatformType == 2) {
                //微信支付方式
                payItem = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.include_pay_weixin_item, null, false);
            } else if (payType.payPlatformType == 3) {
                //钱包支付方式
                payItem = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.include_pay_wallet_item, null, false);
            }else{
                //非法支付方式
                continue;
            }

            // Only the wallet row shows the balance from the product response; a balance of 5
            // displays "剩余：5个  ".
            if (payType.payPlatformType == 3){
                //钱包显示剩余个数
                TextView tv_tips = payItem.findViewById(R.id.tv_tips);
                tv_tips.setText(String.format("剩余：%d个  ",balance));
                tv_tips.setVisibility(View.VISIBLE);
            }

            // The name stored here must be exactly 支付宝, 微信 or 钱包, or the confirm handler toasts
            // that the method is unsupported.
            payItem.findViewById(R.id.rb_pay).setTag(payType.payPlatformName);
            payItem.findViewById(R.id.rb_pay).setOnClickListener(clickListener);

            final RelativeLayout finalPayItem = payItem;
            // A tap anywhere on the row is forwarded to its radio button, so row taps and button
            // taps share clickListener.
            payItem.findViewById(R.id.rl_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalPayItem.findViewById(R.id.rb_pay).performClick();
                }
            });

            // performClick runs clickListener, so the first valid row is checked and
            // selectedPayType is set before the user taps anything.
            if (!alreadyChecked){
                payItem.findViewById(R.id.rb_pay).performClick();
                alreadyChecked = true;
            }

            rg_content.addView(payItem);
        }
    }

    /**
     * 刷新产品列表
     */
    private void renderProducts(HttpConstants.ResponeOrderChannelProductsInfo.Obj obj) {
        GridLayout gl_content = rootView.findViewById(R.id.gl_content);
        gl_content.removeAllViews();

        //使用占满方案
        int space = (ScreenUtils.getScreenWidth() - dpToPx(getContext(), 100) * 3) / 6;

        for (HttpConstants.ResponeOrderChannelProductsInfo.Obj.Product product : obj.products) {
            LinearLayout itemView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.include_mine_member_center_item, null, false);
            // Every card is a fixed 100x140dp, which the space formula above assumes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dpToPx(getContext(), 100), dpToPx(getContext(), 140));
            lp.setMargins(space, space, space, space);
            itemView.setLayoutParams(lp);

            TextView tv_name = itemView.findViewById(R.id.tv_name);
            tv_name.setText(product.productName);
            TextView tv_tag = itemView.findViewById(R.id.tv_tag);
            // INVISIBLE rather than GONE keeps the tag's space, so cards with and without a tag
            // line up.
            tv_tag.setVisibility(TextUtils.isEmpty(product.productTag) ? View.INVISIBLE : View.VISIBLE);
            tv_tag.setText(product.productTag);
            TextView tv_title = itemView.findViewById(R.id.tv_title);
            tv_title.setText(product.productSubTitle);
            TextView tv_price = itemView.findViewById(R.id.tv_price);
            tv_price.setText(String.valueOf(product.productPrice));
            TextView tv_info = itemView.findViewById(R.id.tv_info);
            tv_info.setText(product.discountInfo);

            final RelativeLayout rl_content = itemView.findViewById(R.id.rl_content);
            rl_content.setTag(product.productId);
            rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A repeat tap on the selected card returns early, so the highlight and price
                    // are not reset.
                    if (rl_content.equals(selectedProduct)){
                        //重复点击
                        return;
                    }

                    if (selectedProduct != null) {
                        selectedProduct.setSelected(false);
                    }
                    rl_content.setSelected(true);
                    selectedProduct = rl_content;

                    //刷选中产品金额显示
                    TextView moneyParentView = (TextView) getPriceParentView(DynamicChannelOpenFragment.this).findViewById(R.id.tv_money);
                    moneyParentView.setText(String.valueOf(product.productPrice));
                }
            });

            gl_content.addView(itemView);
        }

        //查询支付方式
        loadPayTypes(obj.balance);
    }

    /**
     * The helper is built once and reused, but its callback is replaced on every call.
     */
    private void loadPayTypes(long balance){
        if (payTypeHelper == null) {
            payTypeHelper = new ActivityHttpHelper(mContext, new TypeToken<BaseResponesInfo<HttpConstants.ResponeOrderPayPlatformTypesInfo>>() {
            });
        }
        payTypeHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeOrderPayPlatformTypesInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeOrderPayPlatformTypesInfo> obj) {
                // Only code 100 with data.status 1 renders the list; any other status shows
                // data.desc.
                if (obj.code == 100) {
                    if (obj.data.status == 1) {
                       deliverPayTypes(DynamicChannelOpenFragment.this, balance,obj.data.responseObj);
                    } else {
                        showErrorMsg(obj.data.desc);
                    }
                } else {
                    // Per the note below, these codes post a logged-out EventLoginResult and skip
                    // the error toast.
                    if (obj.code == 103 || obj.code == 105) {
                        //登录已过期或已有其它设备登陆，请重新登录
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        return;
                    }
                    showErrorMsg(obj.msg + ":" + obj.code);
                }
            }
        });

        HttpConstants.RequestOrderPayPlatformTypesInfo reqObj = new HttpConstants.RequestOrderPayPlatformTypesInfo();
        reqObj.token = getArguments().getString("token");
        // Request exceptions are only printed, so the UI shows nothing in that case.
        try {
            payTypeHelper.request(HttpConstants.API_ORDER_PAYPLATFORMTYPES, reqObj.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ActivityHttpHelper payTypeHelper;
    private ActivityHttpHelper productHelper;

    /**
     * Static forwarders that let the network callbacks reach the private render methods.
     */
    public static void deliverProducts(DynamicChannelOpenFragment ower, HttpConstants.ResponeOrderChannelProductsInfo.Obj obj) {
        ower.renderProducts(obj);
    }

    public static void deliverPayTypes(DynamicChannelOpenFragment ower, long balance,List<HttpConstants.ResponeOrderPayPlatformTypesInfo.ResponseObj> payTypes) {
        ower.renderPayTypes(balance,payTypes);
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    /**
     * Both this and getMoneyParentView return rootView, where tv_money is looked up for display
     * and for payment.
     */
    public static View getPriceParentView(DynamicChannelOpenFragment ower) {
        return ower.rootView;
    }

    public static View getMoneyParentView(DynamicChannelOpenFragment ower) {
        return ower.rootView;
    }


    public static RelativeLayout getSelectedProduct(DynamicChannelOpenFragment ower) {
        return ower.selectedProduct;
    }

    /**
     * Setters return their argument so callers can assign and use it in one step.
     */
    public static RelativeLayout setSelectedProduct(DynamicChannelOpenFragment ower, RelativeLayout selectedProduct) {
        ower.selectedProduct = selectedProduct;
        return selectedProduct;
    }

    public static RadioButton getSelectedPayType(DynamicChannelOpenFragment ower) {
        return ower.selectedPayType;
    }

    public static RadioButton setSelectedPayType(DynamicChannelOpenFragment ower, RadioButton selectedPayType) {
        ower.selectedPayType = selectedPayType;
        return selectedPayType;
    }


    /**
     * The argument keys are read later: token by both requests, channelId by the product query,
     * and channelName by the title and the publish event.
     */
    public static BaseBackFragment newInstance(String token, long userId,String name,long channelId) {
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putLong("userId", userId);
        args.putString("channelName",name);
        args.putLong("channelId",channelId);

        DynamicChannelOpenFragment fragment = new DynamicChannelOpenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 查询频道产品列表
     */
    private void loadChannelProducts() {
        if (productHelper == null) {
            // Lazily created and reused across calls, as in loadPayTypes.
            productHelper = new ActivityHttpHelper(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeOrderChannelProductsInfo>>() {
            });
        }
        productHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeOrderChannelProductsInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeOrderChannelProductsInfo> obj) {
                if (obj.code == 100) {
                    if (obj.data.status == 1) {
                        deliverProducts(DynamicChannelOpenFragment.this, obj.data.responseObj);
                    } else {
                        showErrorMsg(obj.data.desc);
                    }
                } else {
                    if (obj.code == 103 || obj.code == 105) {
                        //登录已过期或已有其它设备登陆，请重新登录
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        return;
                    }
                    showErrorMsg(obj.msg + ":" + obj.code);
                }
            }
        });

        HttpConstants.RequestOrderChannelProductsInfo reqObj = new HttpConstants.RequestOrderChannelProductsInfo();
        reqObj.token = getArguments().getString("token");
        // Bundle.getLong returns 0 if channelId was not set.
        reqObj.channelId = getArguments().getLong("channelId");
        try {
            productHelper.request(HttpConstants.API_ORDER_GETCHANNELPRODUCTS, reqObj.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();
        // Starts the chain: products first, then pay types from renderProducts.
        loadChannelProducts();
    }

    private static int dpToPx(Context context, float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel: 100dp at density 2.75 gives
        // 275.5, which becomes 275.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Paired with unregister in onDestroyView; onMessageEvent receives pay results only while
        // registered.
        EventBus.getDefault().register(this);

        TextView tv_title = rootView.findViewById(R.id.tv_title);
        // Builds the title from the channelName argument.
        tv_title.setText(getArguments().getString("channelName")+"频道开通");

        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        rootView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a product and a pay type must be chosen before any event is posted.
                if (selectedProduct == null) {
                    ToastUtils.showShort("请选择购买套餐");
                    return;
                }
                if (selectedPayType == null) {
                    ToastUtils.showShort("请选择支付方式");
                    return;
                }

                final Long productId = (Long) selectedProduct.getTag();
                String typeName = (String) selectedPayType.getTag();
                // Maps the tag name back to the same 1, 2 and 3 codes that renderPayTypes uses for
                // payPlatformType.
                int payType = 0;
                if (typeName.equals("支付宝")) {
                    payType = 1;
                } else if (typeName.equals("微信")) {
                    payType = 2;
                } else if (typeName.equals("钱包")) {
                    payType = 3;
                } else {
                    //暂不支持的其它支付类型
                    ToastUtils.showShort("暂不支持该支付方式");
                    return;
                }

                TextView tv_money = getMoneyParentView(DynamicChannelOpenFragment.this).findViewById(R.id.tv_money);
                // Sends productId, product type 3, the pay code and the displayed price. The 3 is
                // the same product type that onMessageEvent filters on when the result comes back.
                EventBus.getDefault().post(new AppsContract.EventThirdPay(productId,3, payType, Float.valueOf(tv_money.getText().toString())));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the toast and pop run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventPayResult event) {
        // Results for other product types are ignored, so this screen reacts only to its own
        // purchase.
        if (event.productType != 3){
            return;
        }
        if (event.success){
            ToastUtils.showLong("支付成功，频道已开启");
            // Announces the opened channel by name before popping back.
            EventBus.getDefault().post(new AppsContract.EventDynamicPublishSuccess(getArguments().getString("channelName")));
            pop();
        }else{
            ToastUtils.showLong("支付失败");
        }
    }
}
