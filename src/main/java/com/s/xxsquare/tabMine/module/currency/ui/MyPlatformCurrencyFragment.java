/*
 * Lists the coin records of one operation type, with pull-to-refresh and paged load-more driven by
 * MyCurrencyPresenter. The type arrives through the arguments set in newInstance and is read in
 * initViews, which also builds the adapter and registers for events. initListeners then requests
 * page 1 and wires the refresh handlers. The presenter answers through onDataLoaded or
 * onLoadError, which update the rows, the empty-state header and the refresh layout. Each
 * successful load also posts the coin balance as a CountEvent, and a RefreshEvent reloads page 1.
 */
package com.s.xxsquare.tabMine.module.currency.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseLazyFragment;
import com.s.xxsquare.base.http.bean.respone.PlatformCurrencyBean;
import com.s.xxsquare.databinding.FragmentMyPlatformCurrencyBinding;
import com.s.xxsquare.tabMine.module.currency.MyCurrencyPresenter;
import com.s.xxsquare.tabMine.module.currency.MyPlatformCurrencyAdapter;

import app.event.core.CountEvent;
import app.event.core.RefreshEvent;
import app.util.ToastUtils2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import nucleus5.factory.RequiresPresenter;

import org.greenrobot.eventbus.Subscribe;

@RequiresPresenter(MyCurrencyPresenter.class)
public class MyPlatformCurrencyFragment extends BaseLazyFragment<MyCurrencyPresenter> {

    private ArrayList<PlatformCurrencyBean.jilu> dataList = new ArrayList<PlatformCurrencyBean.jilu>();
    private MyPlatformCurrencyAdapter adapter;
    /**
     * pageNum is the last page requested. totalCount is the server's total record count and
     * decides whether more pages exist.
     */
    private int pageNum = 1;
    private int totalCount;

    public int operationType;//-1：消费    0：充值    2：礼物    3：相册    4：私聊    6：圈子    7：动态

    public FragmentMyPlatformCurrencyBinding binding;


    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_platform_currency, container, false);
        binding.setFragment(this);
        return binding;
    }

    /**
     * The key stored here must match the one read back in initViews.
     */
    public static MyPlatformCurrencyFragment newInstance(int type) {
        Bundle b = new Bundle();
        b.putInt("operationTypes", type);
        MyPlatformCurrencyFragment nearFragment = new MyPlatformCurrencyFragment();
        nearFragment.setArguments(b);
        return nearFragment;

    }


    @Override
    public void loadData(Context context) {

    }


    @Override
    public void initListeners() {
        super.initListeners();
        // Page 1 is requested as soon as the listeners are wired. Its answer is written into the
        // adapter created in initViews.
        getPresenter().loadCurrency(operationType, 1);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getPresenter().loadCurrency(operationType, pageNum);


            }
        });


        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More pages exist while the server total exceeds the rows held. With a total of
                // 25 and 20 rows shown, page 2 is requested; once 25 rows are shown, the footer
                // switches to no-more-data.
                if (totalCount > adapter.getItems().size()) {
                    pageNum++;
                    getPresenter().loadCurrency(operationType, pageNum);

                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();

                }

            }
        });

    }


    /**
     * When isClear is set, the current rows are dropped first, as for a fresh page 1; otherwise
     * the new page is appended. The total from each response replaces totalCount.
     */
    public void onDataLoaded(PlatformCurrencyBean bean, boolean isClear) {

        totalCount = bean.getTotal();

        if (isClear) {

            adapter.getItems().clear();


        }

            // A total of zero shows the empty-state view as the list header and turns off
            // load-more. Any other total removes that header and turns load-more back on.
            if (bean.getTotal() == 0) {//没有数据设置空数据页面
                View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_view, binding.recordList, false);
                adapter.setHeaderView(headView);
                binding.refreshLayout.setEnableLoadMore(false);

            } else {
                adapter.setHeaderView(null);
                binding.refreshLayout.setEnableLoadMore(true);

            }


            new CountEvent(bean.getCoin()).post();
            adapter.getItems().addAll(bean.getMyList());
            adapter.notifyDataSetChanged();



        // Both finish calls run on every response, so neither spinner stays visible, whichever
        // gesture started the request.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

    }


    @Override
    public void initViews() {

        EventBus.getDefault().register(this);
        // Reads the boxed value stored under the key written in newInstance and unboxes it to an
        // int.
        operationType = (int) getArguments().get("operationTypes");

        adapter = new MyPlatformCurrencyAdapter(getActivity(), dataList);

        binding.recordList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recordList.setAdapter(adapter);


    }


    public void onLoadError(Throwable e) {

        ToastUtils2.showFreshCenterToast(e.getMessage());
        // Steps the page back so that the next load-more asks for the failed page again. If page 3
        // fails, pageNum returns to 2 and the next load-more requests 3 again. The page never
        // drops below 1.
        if (pageNum > 1) {
            pageNum--;
        }




            if (adapter.getItems().size() == 0) {//没有数据设置空数据页面
                View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_view, binding.recordList, false);
                // An inflated view with no parent is its own root, so getRootView returns the
                // inflated layout itself. The cast expects that root to be a ConstraintLayout, and
                // it is painted white here.
                ConstraintLayout rocl = (ConstraintLayout) headView.getRootView();
                rocl.setBackgroundColor(Color.parseColor("#ffffff"));
                adapter.setHeaderView(headView);
                binding.refreshLayout.setEnableLoadMore(false);

            } else {
                adapter.setHeaderView(null);
                binding.refreshLayout.setEnableLoadMore(true);

            }



        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the registration made in initViews.
        EventBus.getDefault().unregister(this);


    }

    /**
     * Posted after a successful recharge. Every registered tab resets to page 1 and reloads, so
     * its records and the balance are current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(RefreshEvent event) {
        pageNum = 1;
        getPresenter().loadCurrency(operationType, pageNum);
    }
}
