/*
 * Shows the member's coin wallet: the balance, a paged list of balance records with
 * pull-to-refresh and load-more, and buttons to withdraw or buy coins. A load starts in
 * fetchWallet with page 1 of 20. On success, bindWallet rebuilds the list and installs the refresh
 * listeners, and fetchChargeProducts then fetches the data both buttons need. Load-more goes
 * through requestMoreRecords to appendRecords. The two wallet requests share one
 * memberWalletHelper, and each call replaces its callback. Buying posts a pay event on EventBus,
 * and a successful pay result for product type 2 reloads the wallet from page 1.
 */
package com.s.xxsquare.tabMine.sub;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libkit.ui.BasePopupWindow;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.sub.wallet.MineWalletTackCoinFragment;
import com.s.xxsquare.utils.HttpConstants;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.mvp.MvpView;
import app.mvp.Presenter2;
import app.net.ResultCallback;
import app.util.RoundedCornersTransformation2;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment with no presenter logic of its own: every request is issued directly through
 * ActivityHttpHelper instances held in fields.
 */
public class MineWalletFragment extends BaseBackFragment<Presenter2> implements MvpView {
    private RefreshLayout refreshLayout;
    private RecyclerView recordView;
    private RecycleAdapter recordAdapter;
    /**
     * Null until fetchChargeProducts succeeds; while it is null, both the withdraw and buy buttons
     * show a toast and do nothing.
     */
    private HttpConstants.ResponeOrderChargeProductsInfo.Obj chargeProducts;
    private ActivityHttpHelper memberWalletHelper, chargeProductsHelper;
    /**
     * Paging info from the latest wallet response; the load-more listener reads it to pick the
     * next page or to report that no more data remains.
     */
    private HttpConstants.ResponeMemberWalletInfo.Obj.Pageinfo pageInfo;
    /**
     * Copied from each wallet response in bindWallet and handed to the withdraw screen.
     */
    private String withdrawalRatio;

    /**
     * The token stored here is read back from the arguments for every request and passed on to the
     * withdraw screen.
     */
    public static BaseBackFragment newInstance(String token) {
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        MineWalletFragment fragment = new MineWalletFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setChargeProducts(HttpConstants.ResponeOrderChargeProductsInfo.Obj chargeProducts) {
        this.chargeProducts = chargeProducts;

    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_wallet;
    }

    @Override
    public Class getLogicClazz() {
        // Returns null, so no logic class is attached; the network work is done in this class
        // instead.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onLazyInitView, so pay results stop arriving once the
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();
        // First load uses page 1 with 20 records; its success path also loads the charge products.
        fetchWallet(1, 20);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Registered here so onMessageEvent receives pay results while the view exists.
        EventBus.getDefault().register(this);
        this.rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        this.rootView.findViewById(R.id.tv_tack_coin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == chargeProducts) {
                    ToastUtils.showShort("充值币信息获取中，请稍后再试");
                    return;
                }
                // Opens the withdraw screen with the token, the balance carried in the
                // charge-products response and the ratio from the wallet response.
                start(MineWalletTackCoinFragment.newInstance(getArguments().getString("token"), chargeProducts.balance, withdrawalRatio));
            }
        });
        this.rootView.findViewById(R.id.tv_add_coin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == chargeProducts) {
                    ToastUtils.showShort("充值币信息获取中，请稍后再试");
                    return;
                }
                // Shows the coin picker as a popup anchored to the bottom of the root view.
                BasePopupWindow basePopupWindow = BasePopupWindow.showPopup(_mActivity, rootView, Gravity.BOTTOM, R.layout.pop_opera_coin)
                        .bindClickById(R.id.v_background, null);
                GridLayout glCoins = (GridLayout) basePopupWindow.getViewById(R.id.gl_coins);
                // Clears items left from an earlier popup before refilling the grid.
                glCoins.removeAllViews();
                // The fill runs as a later message on the UI thread rather than inline in the
                // click handler.
                glCoins.post(new Runnable() {
                    @Override
                    public void run() {
                        // three fixed-width items per row, remaining width split evenly into the gaps
                        int page = 3;
                        // Worked example: if ScreenUtils.getScreenWidth() returns 1080 and 100dp is 300px, each of the
                        // four gaps is (1080 - 900) / 4 = 45px.
                        int marginEach = (ScreenUtils.getScreenWidth() - dpToPx(getContext(), 100) * page) / (page + 1);
                        // Shows at most nine products, or fewer when the list is shorter; with 12
                        // products only the first 9 appear, filling three rows of three.
                        for (int i = 0; i < 9 && i < chargeProducts.products.size(); i++) {
                            View coinView = LayoutInflater.from(getContext()).inflate(R.layout.include_add_coin_item, null, false);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dpToPx(getContext(), 100), dpToPx(getContext(), 120));
                            // The computed gap goes only on each item's left side, with 5px above
                            // and below.
                            lp.setMargins(marginEach, 5, 0, 5);
                            coinView.setLayoutParams(lp);
                            coinView.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    basePopupWindow.dismiss();
                                    HttpConstants.ResponeOrderChargeProductsInfo.Obj.Product tag = (HttpConstants.ResponeOrderChargeProductsInfo.Obj.Product) v.getTag();
                                    // Product type 2 here matches the check in onMessageEvent, so
                                    // a successful payment for this purchase reloads the wallet.
                                    EventBus.getDefault().post(new AppsContract.EventPopPay(2, tag.productId, tag.productPrice, chargeProducts.balance));
                                }
                            });
                            // The tag is the product that the click handler above reads back to
                            // build the pay event.
                            coinView.setTag(chargeProducts.products.get(i));
                            ((TextView) coinView.findViewById(R.id.tv_coin)).setText(chargeProducts.products.get(i).productName);
                            ((TextView) coinView.findViewById(R.id.tv_money)).setText("￥" + chargeProducts.products.get(i).productPrice);
                            glCoins.addView(coinView);
                        }
                    }

                    // dp转px的工具函数
                    private int dpToPx(Context context, float dp) {
                        return app.util.ScreenUtils.dp2px(context, dp);
                    }
                });
            }
        });
    }

    /**
     * Delivered on the main thread, so the reload and toasts below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventPayResult eventPayResult) {
        // Pay results for other product types belong to other screens and are ignored.
        if (eventPayResult.productType != 2) {
            return;
        }
        if (!eventPayResult.success) {
            ToastUtils.showLong(eventPayResult.errMsg);
            return;
        }
        // A successful payment reloads from page 1, which also re-fetches the charge products and
        // their balance.
        fetchWallet(1, 20);
    }

    /**
     * Builds the screen from a page-1 response: it sets the balance text, creates a new adapter
     * over the records, ends any running refresh and installs the refresh and load-more listeners.
     * Each call discards previously appended pages.
     */
    private void bindWallet(HttpConstants.ResponeMemberWalletInfo.Obj responseObj) {
        TextView balance = rootView.findViewById(R.id.tv_balace);
        balance.setText(String.format("%d个", responseObj.balace));
        if (responseObj != null) {
            withdrawalRatio = responseObj.withdrawalRatio;
        }
        List<HttpConstants.ResponeMemberWalletInfo.Obj.BalaceRecord> balaceRecords = responseObj.balaceRecords;
        // With no records the list is shown empty, and the refresh listeners and pageInfo are set
        // up as for any other page.
        if (null == balaceRecords) {
            balaceRecords = new ArrayList<>();
        }
        List<RecycleData> recycleDatas = new ArrayList<>(balaceRecords.size());
        for (HttpConstants.ResponeMemberWalletInfo.Obj.BalaceRecord record : balaceRecords) {
            RecycleData recycleData = new RecycleData();
            recycleData.data = record;
            recycleDatas.add(recycleData);
        }
        recordView = rootView.findViewById(R.id.rv_record);
        recordView.setLayoutManager(new LinearLayoutManager(getContext()));
        recordAdapter = new RecycleAdapter(getContext(), recycleDatas);
        recordView.setAdapter(recordAdapter);
        // Null on the first load; on later loads this ends the pull-to-refresh that triggered the
        // request.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
        // Listeners are set again on every call, replacing the ones from the previous load.
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                fetchWallet(1, 20);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads more only while the current page is below the page count and the count is
                // nonzero; with pageIndex 2 and pageNum 3 it asks for page 3 at the same pageSize,
                // and with pageIndex 3 it reports no more data.
                if (pageInfo.pageIndex < pageInfo.pageNum && pageInfo.pageNum != 0) {
                    requestMoreRecords(pageInfo.pageIndex + 1, pageInfo.pageSize);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // Stored after the listeners are set; it is only read later, when load-more fires.
        pageInfo = responseObj.pageinfo;
    }

    /**
     * Handles a later-page response: it ends the load-more spinner, updates pageInfo for the next
     * load-more and appends the records to the existing adapter.
     */
    private void appendRecords(HttpConstants.ResponeMemberWalletInfo.Obj responseObj) {
        refreshLayout.finishLoadMore();
        pageInfo = responseObj.pageinfo;
        List<RecycleData> recycleDatas = new ArrayList<>(responseObj.balaceRecords.size());
        for (HttpConstants.ResponeMemberWalletInfo.Obj.BalaceRecord record : responseObj.balaceRecords) {
            RecycleData recycleData = new RecycleData();
            recycleData.data = record;
            recycleDatas.add(recycleData);
        }
        recordAdapter.addData(recycleDatas);
        // Signals a full data change, so every visible row is rebound.
        recordAdapter.notifyDataSetChanged();
    }

    /**
     * Uses the same endpoint and shared helper as fetchWallet, but failures end the load-more
     * state instead of the refresh, and success appends rows instead of rebuilding.
     */
    private void requestMoreRecords(int pageIndex, int pageSize) {
        if (null == memberWalletHelper) {
            memberWalletHelper = new ActivityHttpHelper<>(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeMemberWalletInfo>>() {
            });
        }
        memberWalletHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberWalletInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                refreshLayout.finishLoadMore(false);
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMemberWalletInfo> listBaseResponesInfo) {
                // Code 100 with status 1 is success; codes 103 and 105 post a failed login event;
                // any other outcome shows an error and ends load-more as failed.
                if (listBaseResponesInfo.code == 100) {
                    if (listBaseResponesInfo.data.status == 1) {
                        appendRecords(listBaseResponesInfo.data.responseObj);
                    } else {
                        refreshLayout.finishLoadMore(false);
                        showErrorMsg(listBaseResponesInfo.data.desc);
                    }
                } else if (listBaseResponesInfo.code == 103 || listBaseResponesInfo.code == 105) {
                    refreshLayout.finishLoadMore(false);
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                } else {
                    refreshLayout.finishLoadMore(false);
                    showErrorMsg(listBaseResponesInfo.msg + ":" + listBaseResponesInfo.code);
                }
            }
        });
        HttpConstants.RequestMemberWalletInfo params = new HttpConstants.RequestMemberWalletInfo();
        params.token = getArguments().getString("token");
        params.pi = pageIndex;
        params.ps = pageSize;
        try {
            memberWalletHelper.request(HttpConstants.API_MEMBER_wallet, params.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            refreshLayout.finishLoadMore(false);
            showErrorMsg(e.getMessage());
        }
    }

    /**
     * Fetches the purchasable coin products; its error paths only show a message, since no refresh
     * or load-more is waiting on it.
     */
    private void fetchChargeProducts() {
        if (null == chargeProductsHelper) {
            chargeProductsHelper = new ActivityHttpHelper<>(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeOrderChargeProductsInfo>>() {
            });
        }
        chargeProductsHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeOrderChargeProductsInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeOrderChargeProductsInfo> listBaseResponesInfo) {
                if (listBaseResponesInfo.code == 100) {
                    if (listBaseResponesInfo.data.status == 1) {
                        // Storing the result is what enables both wallet buttons.
                        setChargeProducts(listBaseResponesInfo.data.responseObj);
                    } else {
                        showErrorMsg(listBaseResponesInfo.data.desc);
                    }
                } else if (listBaseResponesInfo.code == 103 || listBaseResponesInfo.code == 105) {
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                } else {
                    showErrorMsg(listBaseResponesInfo.msg + ":" + listBaseResponesInfo.code);
                }
            }
        });
        HttpConstants.RequestOrderChargeProductsInfo params = new HttpConstants.RequestOrderChargeProductsInfo();
        params.token = getArguments().getString("token");
        try {
            chargeProductsHelper.request(HttpConstants.API_ORDER_CHARGEPRODUCTS, params.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    /**
     * refreshLayout is null until the first bindWallet, so an early failure only shows the error.
     */
    private void finishRefreshOnError() {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * Loads a wallet page and, on success, rebuilds the screen through bindWallet; each failure
     * path ends the pull-to-refresh as failed.
     */
    private void fetchWallet(int pageIndex, int pageSize) {
        if (null == memberWalletHelper) {
            memberWalletHelper = new ActivityHttpHelper<>(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeMemberWalletInfo>>() {
            });
        }
        memberWalletHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberWalletInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                finishRefreshOnError();
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMemberWalletInfo> listBaseResponesInfo) {
                if (listBaseResponesInfo.code == 100) {
                    if (listBaseResponesInfo.data.status == 1) {
                        bindWallet(listBaseResponesInfo.data.responseObj);
                        // Charge products are fetched only after a wallet page loads successfully,
                        // so the buttons stay disabled if the wallet request fails.
                        fetchChargeProducts();
                    } else {
                        finishRefreshOnError();
                        showErrorMsg(listBaseResponesInfo.data.desc);
                    }
                } else if (listBaseResponesInfo.code == 103 || listBaseResponesInfo.code == 105) {
                    finishRefreshOnError();
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                } else {
                    finishRefreshOnError();
                    showErrorMsg(listBaseResponesInfo.msg + ":" + listBaseResponesInfo.code);
                }
            }
        });
        HttpConstants.RequestMemberWalletInfo params = new HttpConstants.RequestMemberWalletInfo();
        params.token = getArguments().getString("token");
        params.pi = pageIndex;
        params.ps = pageSize;
        try {
            memberWalletHelper.request(HttpConstants.API_MEMBER_wallet, params.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            finishRefreshOnError();
            showErrorMsg(e.getMessage());
        }
    }

    /**
     * Adapter over the balance records; reads and appends lock on the adapter instance.
     */
    public static class RecycleAdapter extends RecyclerView.Adapter {
        private List<RecycleData> records;
        private Context context;

        public RecycleAdapter(Context context, List<RecycleData> records) {
            this.context = context;
            // Keeps the given list itself, so addData appends into the caller's list.
            this.records = records;
        }

        public void addData(List<RecycleData> list) {
            synchronized (this) {
                this.records.addAll(list);
            }
        }

        @Override
        public int getItemCount() {
            synchronized (this) {
                // A null list counts as zero rows.
                return records == null ? 0 : records.size();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RecycleHolder recycleHolder = (RecycleHolder) holder;
            synchronized (this) {
                RecycleData item = records.get(position);
                recycleHolder.initData(context, item);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.include_wallet_record, parent, false);
            return new RecycleHolder(view);
        }
    }

    /**
     * Holds one record row's views and the data last bound to them.
     */
    public static class RecycleHolder extends RecyclerView.ViewHolder {
        public TextView log, coin, time;
        public ImageView headimg;
        public RecycleData data;

        public RecycleHolder(@NonNull View itemView) {
            super(itemView);
            log = itemView.findViewById(R.id.tv_log);
            coin = itemView.findViewById(R.id.tv_coin);
            time = itemView.findViewById(R.id.tv_time);
            headimg = itemView.findViewById(R.id.iv_headimg);
        }

        public void initData(Context context, RecycleData data) {
            this.data = data;
            log.setText(data.data.log);
            coin.setText(data.data.coin);
            time.setText(data.data.time);
            // Loads the record's head image with the rounded-corner transformation into the row's
            // image view.
            Glide.with(context)
                    .load(data.data.headImg)
                    .transform(new RoundedCornersTransformation2(context))
                    .into(headimg);
        }
    }

    /**
     * Wrapper that holds one balance record for the adapter.
     */
    public static class RecycleData {
        public HttpConstants.ResponeMemberWalletInfo.Obj.BalaceRecord data;
    }


}
