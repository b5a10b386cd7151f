/*
 * Runs the membership screen: it shows the user's VIP status and packages, lets the user pick a
 * package and a payment method, and drives the purchase. MemberPresenter makes every network call
 * and hands results back through the on...Loaded, on...Created and onAliPayResult callbacks, while
 * the package grid reports the chosen package through a VipPagesEvent on the event bus. An AliPay
 * purchase opens a web view, and on return onResume starts result polling; a WX purchase goes to
 * WXModel, whose listener reports the outcome. After a success a HuiYuanJieGuoEvent is posted and
 * the VIP info is reloaded.
 */
package com.s.xxsquare.tabMine.module.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.business.recent.HuiYuanJieGuoEvent;
import com.s.libweixin.WXModel;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.http.bean.respone.AliPayOrderBean;
import com.s.xxsquare.base.http.bean.respone.AliPayResultBean;
import com.s.xxsquare.base.http.bean.respone.MobilePayPlatformBean;
import com.s.xxsquare.base.http.bean.respone.VipInfoBean;
import com.s.xxsquare.base.http.bean.respone.WxOrderBean;
import com.s.xxsquare.databinding.ActivityMemberBinding;
import com.s.xxsquare.tabMine.module.currency.JumpAliPayWebviewActivity;
import com.s.xxsquare.widgets.divider.NewGridDividerItemDecoration;

import com.blankj.utilcode.util.NetworkUtils;
import app.event.vip.VipInfoEvent;
import app.event.vip.VipPagesEvent;
import app.util.ScreenUtils;
import app.util.ToastUtils2;
import app.weixin.WxPayListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import nucleus5.factory.RequiresPresenter;

import org.greenrobot.eventbus.Subscribe;

@RequiresPresenter(MemberPresenter.class)
public class MemberActivity extends AppBaseActivity<MemberPresenter> {

    public ActivityMemberBinding binding;
    public MemBerAdapter adapter;

    /**
     * Last package announced by the adapter; pay() itself reads the adapter's selected position
     * instead.
     */
    public VipInfoBean.VipPagesDTO selectedPage;

    private  WXModel wxModel;

    /**
     * 1 sends pay() down the AliPay order path and 2 down the WX one; selectAliPay and selectWxPay
     * keep it in step with the check icons.
     */
    private int payType = 1;
    /**
     * Set when an AliPay order opens its web view and cleared by onResume once polling starts, so
     * only the first return triggers a poll.
     */
    public String pendingOutTradeNo;

    public static void start(Context context) {
        Intent intent = new Intent(context, MemberActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(MemberActivity.this, R.layout.activity_member);
        binding.setMember(this);
        // Registered before the grid exists so every VipPagesEvent from its rows reaches
        // onReceiveEvent.
        EventBus.getDefault().register(this);
        setupTitleBar("会员中心");
        // initView must run before initData, because the load callbacks write into the adapter
        // that initView creates.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        wxModel.release();
    }

    public void initData() {
        wxModel = WXModel.getInstance();
        wxModel.init(this, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");

        // Both loads run at once and each callback dismisses the indicator, so it closes when the
        // first of them returns.
        showLoading();
        getPresenter().loadVipInfo();
        getPresenter().loadPayPlatforms();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(VipPagesEvent model) {
        // Runs on the main thread because it writes to a view; the button shows the chosen
        // package's bottom price.
        binding.textView.setText("立即支付" + model.getVipPages().getBottomPrice() + "元");
        selectedPage = model.getVipPages();
    }

    public void onVipInfoLoaded(VipInfoBean model) {
        dismissLoading();
        if (model != null) {
            Glide.with(this).asBitmap().load(model.getHeadUrl()).optionalCircleCrop().into(binding.imageView11);
            binding.textView9.setText(model.getUserName());
            // States 0 and 2 share the non-member header and differ only in the caption; any other
            // value leaves the header as it was.
            if (model.getVipState() == 0) {
                binding.linearLayout4.setBackgroundResource(R.drawable.img_vip_bg_merber);
                binding.textView10.setText("未开通会员专属权益");
                binding.textView11.setText("您还未开通vip");
                binding.imageView1.setVisibility(View.GONE);
                binding.imageView2.setVisibility(View.GONE);
                binding.linearLayout3.setBackgroundResource(R.drawable.img_no_member);
            } else if (model.getVipState() == 1) {
                binding.linearLayout4.setBackgroundResource(R.drawable.img_vip_bg_yes);
                binding.textView10.setText("已开通会员专属权益");
                binding.textView11.setText(model.getExpireDate() + "过期");
                binding.imageView1.setVisibility(View.VISIBLE);
                binding.imageView2.setVisibility(View.VISIBLE);
                binding.linearLayout3.setBackgroundResource(R.drawable.img_has_member);
            } else if (model.getVipState() == 2) {
                binding.linearLayout4.setBackgroundResource(R.drawable.img_vip_bg_merber);
                binding.textView10.setText("未开通会员专属权益");
                binding.textView11.setText("您的vip已经过期");
                binding.imageView1.setVisibility(View.GONE);
                binding.imageView2.setVisibility(View.GONE);
                binding.linearLayout3.setBackgroundResource(R.drawable.img_no_member);
            }

            // Packages are added only while the grid is empty, so the reload after a payment keeps
            // the list and the current selection.
            if (adapter.getItems().size() == 0) {
                adapter.getItems().addAll(model.getVipPages());
                adapter.notifyDataSetChanged();
            }

            List<VipInfoBean.VipConfigListDTO> list = model.getVipConfigList();
            // A later entry with the same key overwrites the earlier text; keys other than these
            // two are ignored.
            for (VipInfoBean.VipConfigListDTO vipConfigListDTO : list) {
                if ("UnlockAlbumKey".equals(vipConfigListDTO.getConfigKey())) {
                    binding.textView12.setText("每天免费解锁" + vipConfigListDTO.getConfigValue() + "次");
                }
                if ("privateChat".equals(vipConfigListDTO.getConfigKey())) {
                    binding.textView1.setText("每天免费解锁" + vipConfigListDTO.getConfigValue() + "次");
                }
            }
        }
        // Posted even when model is null, so subscribers receive a null payload in that case.
        new VipInfoEvent(model).post();
    }

    public void onPayPlatformsLoaded(List<MobilePayPlatformBean> res) {
        dismissLoading();
        if (res != null) {
            for (MobilePayPlatformBean model : res) {
                // Type 1 reveals the AliPay row and type 2 the WX row; other types change nothing.
                if (model.getPayPlatformType() == 1) {
                    binding.linearLayout1.setVisibility(View.VISIBLE);
                } else if (model.getPayPlatformType() == 2) {
                    binding.linearLayout2.setVisibility(View.VISIBLE);
                }
            }

            // Chooses AliPay whenever its row is visible, otherwise WX, whether or not the WX row
            // was revealed.
            if (binding.linearLayout1.getVisibility() == View.VISIBLE) {
                selectAliPay();
            } else {
                selectWxPay();
            }
        }
    }

    public void onAliPayOrderCreated(AliPayOrderBean res) {
        // Stored before the web view opens so onResume can poll this trade when the user returns;
        // the loading indicator stays up until a result arrives.
        pendingOutTradeNo = res.getOutTradeNo();
        showLoading();
        JumpAliPayWebviewActivity.start(this, res.getUrl());
    }

    public void onWxOrderCreated(WxOrderBean res) {
        dismissLoading();
        // The listener is set before pay() so the outcome callbacks are in place when the payment
        // returns; only success reloads the VIP info.
        wxModel.setPayListener(new WxPayListener() {

            @Override
            public void onPaySuceess(Object result) {
                ToastUtils2.showFreshCenterToast("充值成功");
                new HuiYuanJieGuoEvent().post();
                showLoading();
                getPresenter().loadVipInfo();
            }

            @Override
            public void onPayCancel() {
                ToastUtils2.showFreshCenterToast("充值已取消");
            }

            @Override
            public void onPayFailed(Object result) {
                ToastUtils2.showFreshCenterToast("充值失败");
            }
        });
        String log1 = "partnerId:" + res.getPartnerId();
        String log2 = "prepayId:" + res.getPrepayId();
        String log3 = "nonceStr:" + res.getNonceStr();
        String log4 = "prepayId:" + res.getTimeStamp();

        wxModel.pay(this,
                res.getPartnerId(),
                res.getPrepayId(),
                res.getNonceStr(),
                res.getTimeStamp(),
                res.getPackageValue(),
                res.getSign());
    }

    public void onAliPayResult(AliPayResultBean res) {
        dismissLoading();
        // Success or finished ends polling and reloads the status; WAIT_BUYER_PAY does nothing, so
        // the next tick queries again; any other status ends polling as a failure.
        if ("TRADE_SUCCESS".equals(res.getTradeStatus()) || "TRADE_FINISHED".equals(res.getTradeStatus())) {
            getPresenter().cancelPendingRequests();
            ToastUtils2.showFreshCenterToast("充值成功");
            new HuiYuanJieGuoEvent().post();
            showLoading();
            getPresenter().loadVipInfo();
        } else if (!"WAIT_BUYER_PAY".equals(res.getTradeStatus())) {
            // 终态失败，停止轮询并提示
            getPresenter().cancelPendingRequests();
            ToastUtils2.showFreshCenterToast("充值失败，请重新支付");
        }
    }

    public void onRequestError(Throwable error) {
        showErrorToast(error.getMessage());
    }

    public void initView() {
        // 将标题栏背景设置为透明
        findViewById(R.id.ll_title_bg).setBackgroundColor(Color.TRANSPARENT);
        // 将标题栏文字颜色设置为白色
        ((TextView) findViewById(R.id.titName)).setTextColor(getResources().getColor(R.color.white));
        // 将标题栏返回按钮图标设置为白色箭头
        ((ImageView)findViewById(R.id.img_back)).setImageResource(R.drawable.img_write_back);

        adapter = new MemBerAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        int space = ScreenUtils.dpToPx(this, 15.0F);
        binding.recyclerView.addItemDecoration(new NewGridDividerItemDecoration(space,space,0));
        binding.recyclerView.setAdapter(adapter);
        // AliPay is the default until onPayPlatformsLoaded chooses from the platforms returned.
        selectAliPay();
    }

    public void pay() {
        // Needs the package list loaded: with an empty list get throws IndexOutOfBoundsException.
        VipInfoBean.VipPagesDTO model = adapter.getItems().get(adapter.getSelectedPosition());

        showLoading();
        if (payType == 1) { // 支付宝
            getPresenter().createAliPayOrder(model.getId());
        } else if (payType == 2) { // 微信
            // The WX order carries the device IPv4 address from NetworkUtils.getIPAddress(true).
            getPresenter().createWxPayOrder(model.getId(), NetworkUtils.getIPAddress(true));
        }
    }

    public void selectAliPay() {
        if (binding.imageView3 != null) {
            binding.imageView3.setImageResource(R.drawable.icon_sel);
        }
        if (binding.imageView8 != null) {
            binding.imageView8.setImageResource(R.drawable.icon_un_sel);
        }
        payType = 1;
    }

    public void selectWxPay() {
        if (binding.imageView3 != null) {
            binding.imageView3.setImageResource(R.drawable.icon_un_sel);
        }
        if (binding.imageView8 != null) {
            binding.imageView8.setImageResource(R.drawable.icon_sel);
        }
        payType = 2;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从支付宝返回后，开启轮询
        if (!TextUtils.isEmpty(pendingOutTradeNo)) {
            showLoading();
            getPresenter().startPayResultPolling(pendingOutTradeNo);
            // Cleared right away so a later resume does not start a second poll for the same
            // trade.
            pendingOutTradeNo = null;
        }
    }
}
