/*
 * Lets the user pick a recharge product and pay for it with Alipay or WeChat, then signals the
 * coin screens to reload. onCreate binds the layout, builds the product grid and defaults to
 * Alipay. It then initializes the WeChat wrapper and asks RechargePresenter for products and
 * available pay platforms. submitOrder creates an order for the selected product. An Alipay order
 * opens a web page, and onResume starts polling when the user returns, with results arriving in
 * onAliPayResult. A WeChat order is handed to WXModel, whose listener reports the outcome. Success
 * on either path posts a RefreshEvent and closes the screen.
 */
package com.s.xxsquare.tabMine.module.currency.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.s.libweixin.WXModel;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.http.bean.respone.AliPayOrderBean;
import com.s.xxsquare.base.http.bean.respone.AliPayResultBean;
import com.s.xxsquare.base.http.bean.respone.MobilePayPlatformBean;
import com.s.xxsquare.base.http.bean.respone.ProductBean;
import com.s.xxsquare.base.http.bean.respone.WxOrderBean;
import com.s.xxsquare.databinding.ActivityRechargeBinding;
import com.s.xxsquare.tabMine.module.currency.JumpAliPayWebviewActivity;
import com.s.xxsquare.tabMine.module.currency.RechargeAdapter;
import com.s.xxsquare.tabMine.module.currency.RechargePresenter;
import com.s.xxsquare.widgets.divider.GridDividerItemDecoration;

import com.blankj.utilcode.util.NetworkUtils;
import app.event.core.ProductEvent;
import app.event.core.RefreshEvent;
import app.util.ScreenUtils;
import app.util.ToastUtils2;
import app.weixin.WxPayListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import nucleus5.factory.RequiresPresenter;

import org.greenrobot.eventbus.Subscribe;

@RequiresPresenter(RechargePresenter.class)
public class RechargeActivity extends AppBaseActivity<RechargePresenter> {
    /**
     * Created in initData and released in onDestroy. It must be initialized before onWxOrder calls
     * pay.
     */
    private WXModel wxModel;

    public ActivityRechargeBinding binding;
    public RechargeAdapter adapter;// own recyclerView adapter
    /**
     * Set when an Alipay order is opened. onResume clears it once polling starts, so each order
     * starts polling once.
     */
    public String outTradeNo;// 订单交易号
    public ProductBean selectedProduct;//当前选中的充值产品
    private int payType = 1;//标识选择的支付类型标识：支付宝1 微信2

    public static void start(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);

    }

    /**
     * TRADE_SUCCESS and TRADE_FINISHED count as paid and end polling, while WAIT_BUYER_PAY leaves
     * polling running. Any other status stops polling and reports failure. The loading dialog is
     * dismissed on every result.
     */
    public void onAliPayResult(AliPayResultBean bean) {
        dismissLoading();

        if ("TRADE_SUCCESS".equals(bean.getTradeStatus()) ||
                "TRADE_FINISHED".equals(bean.getTradeStatus())) {

            getPresenter().stopPolling();
            ToastUtils2.showFreshCenterToast("充值成功");
            new RefreshEvent().post();
            finish();

        } else if (!"WAIT_BUYER_PAY".equals(bean.getTradeStatus())) {
            getPresenter().stopPolling();
            ToastUtils2.showFreshCenterToast("充值失败，请重新支付");
        }
    }

    /**
     * 提示错误信息
     *
     * @param throwable 异常信息
     */
    public void onError(Throwable throwable) {
        showErrorToast(throwable.getMessage());
    }

    /**
     * 展示充值产品列表
     *
     * @param data 充值产品列表
     */
    public void onProductsLoaded(List<ProductBean> data) {
        dismissLoading();

        // A null list leaves the grid unchanged. A non-null list is appended to the existing items
        // rather than replacing them.
        if (data != null) {
            adapter.getItems().addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据支付平台列表显示可用的支付方式
     */
    public void onPayPlatformsLoaded(List<MobilePayPlatformBean> data) {
        dismissLoading();

        // Type 1 reveals the Alipay row and type 2 the WeChat row; other types are ignored. After
        // the loop, Alipay is chosen if its row is visible, and WeChat otherwise, even when
        // neither row was revealed.
        if (data != null) {
            for (MobilePayPlatformBean cbean : data) {
                if (cbean.getPayPlatformType() == 1) {
                    //显示支付宝支付的提示条
                    binding.leftLayout.setVisibility(View.VISIBLE);
                } else if (cbean.getPayPlatformType() == 2) {
                    //显示微信支付的提示条
                    binding.rightLayout.setVisibility(View.VISIBLE);
                }
            }
            //是否显示了支付宝提示条，若显示了则默认选中支付宝
            if (binding.leftLayout.getVisibility() == View.VISIBLE) {
                selectAliPay();
            } else {
                selectWeChatPay();
            }
        }

    }

    /**
     * 根据用户选择的充值条目创建订单
     */
    public void submitOrder() {
        // Does nothing while the grid is empty. The product is taken from the adapter's selected
        // position, not from selectedProduct, and payType decides which presenter call creates the
        // order.
        if (adapter.getItemCount() > 0) {

            ProductBean cBean = adapter.getItems().get(adapter.getSelectedPosition());//得到用户选择的充值条目（金额）
            showLoading();
            //创建不同平台（支付宝、微信）的充值订单
            if (payType == 1) {
                getPresenter().createAliPayOrder(cBean.getId());
            } else if (payType == 2) {
                // A WeChat order also sends the device's IPv4 address, as returned by
                // NetworkUtils.
                getPresenter().createWxOrder(cBean.getId(), NetworkUtils.getIPAddress(true));
            }
        }
    }

    /**
     * 选中支付宝支付方式
     */
    public void selectAliPay() {
        if (binding.leftImage != null) {
            binding.leftImage.setImageResource(R.drawable.icon_sel);
        }
        if (binding.rightImage != null) {
            binding.rightImage.setImageResource(R.drawable.icon_un_sel);
        }
        payType = 1;
    }

    public void selectWeChatPay() {
        if (binding.leftImage != null) {
            binding.leftImage.setImageResource(R.drawable.icon_un_sel);
        }
        if (binding.rightImage != null) {
            binding.rightImage.setImageResource(R.drawable.icon_sel);
        }
        payType = 2;
    }

    public void initData() {
        wxModel = WXModel.getInstance();
        wxModel.init(this, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");//初始化微信
        showLoading();
        getPresenter().loadProducts();//加载充值产品
        getPresenter().loadPlatforms();//加载支付平台
    }

    public void initView() {
        adapter = new RechargeAdapter();
        // Products are shown three per row, with 15 dp gaps in both directions. selectAliPay sets
        // the default pay type before the platform list arrives.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        int dp15 = ScreenUtils.dpToPx(this, 15.0F);
        binding.recyclerView.addItemDecoration(new GridDividerItemDecoration(dp15, dp15));
        binding.recyclerView.setAdapter(adapter);
        selectAliPay();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        EventBus.getDefault().register(this);
        // The binding must exist before initView and initData, because both write through it.
        // initView runs first so that the adapter is in place for onProductsLoaded.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge);
        binding.setActivity(this);
        setupTitleBar("充值");
        initView();//加载布局使用recyclerview
        initData();//初始化微信并请求数据

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the WeChat wrapper that was set up in initData.
        wxModel.release();
    }

    /**
     * Shows the chosen product's price on the pay button. toPlainString keeps a price such as 100
     * from printing in exponent form as 1E+2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(ProductEvent event) {
        //显示所选充值产品的价格
        binding.textView.setText("立即支付" + event.getProduct().getPrice().toPlainString() + "元");
        selectedProduct = event.getProduct();
    }

    /**
     * 用于支付后调转回来的设置
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume but acts only after an Alipay order. Returning from the payment
        // page starts the presenter's status polling for that trade number. Clearing the number
        // afterwards stops a later resume from starting the polling again.
        if (!TextUtils.isEmpty(outTradeNo)) {
            showLoading();
            getPresenter().startCountdown(outTradeNo);
            outTradeNo = null;
        }
    }

    /**
     * 支付宝订单创建后跳转支付页面
     */

    public void onAliPayOrder(AliPayOrderBean bean) {
        // The trade number is kept for onResume. The loading dialog stays up until onAliPayResult
        // dismisses it.
        outTradeNo = bean.getOutTradeNo();
        showLoading();
        JumpAliPayWebviewActivity.start(this, bean.getUrl());

    }

    /**
     * 微信订单创建后调起微信支付
     */
    public void onWxOrder(WxOrderBean bean) {
        dismissLoading();
        // The listener is set before pay is called so that the outcome reaches this screen. Only
        // success posts RefreshEvent and closes the screen; cancel and failure just show a message
        // and leave the user on the screen to try again.
        wxModel.setPayListener(new WxPayListener() {
            @Override
            public void onPayCancel() {
                ToastUtils2.showFreshCenterToast("充值已取消");
            }

            @Override
            public void onPayFailed(Object errType) {
                ToastUtils2.showFreshCenterToast("充值失败");
            }

            @Override
            public void onPaySuceess(Object type) {
                ToastUtils2.showFreshCenterToast("充值成功");
                new RefreshEvent().post();
                finish();
            }
        });
        wxModel.pay(this, bean.getPartnerId(), bean.getPrepayId(), bean.getNonceStr(), bean.getTimeStamp(),
                bean.getPackageValue(), bean.getSign());

    }
}
