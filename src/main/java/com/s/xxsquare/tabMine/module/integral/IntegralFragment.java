/*
 * Shows one paged list of points records, filtered by the operationType it gets from its
 * arguments, with pull-to-refresh and load-more. Requests go out through the presenter's
 * loadPoints(type, page). A loaded page arrives in showData and a failure in showError. The page
 * and total fields track paging: refresh and ReloadEvent reset page to 1, load-more increments it
 * only while the server total exceeds the rows held, and an error rolls it back. Each successful
 * load also posts a PointsEvent, which feeds the header in IntegralActivity.
 */
package com.s.xxsquare.tabMine.module.integral;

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
import com.s.xxsquare.base.http.bean.respone.PointsBean;
import com.s.xxsquare.databinding.FragmentIntegraBinding;

import app.event.toggle.PointsEvent;
import app.event.toggle.ReloadEvent;
import app.util.ToastUtils2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import nucleus5.factory.RequiresPresenter;

import org.greenrobot.eventbus.ThreadMode;

@RequiresPresenter(IntegraPresenter.class)
public class IntegralFragment extends BaseLazyFragment<IntegraPresenter> {
    private IntegraFragmentAdapter adapter;
    private ArrayList<PointsBean.jilu> items = new ArrayList<>();
    /**
     * One-based page number of the last page requested.
     */
    private int page = 1;
    public int operationType;
    /**
     * Record count the server reported in the last response. onLoadMore compares it with the rows
     * held to decide whether another page exists.
     */
    private int total;

    /**
     * The type is stored under the "operationTypes" key, which initViews reads back into
     * operationType.
     */
    public static IntegralFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("operationTypes", type);
        IntegralFragment fragment = new IntegralFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A refresh clears the current rows first, and a later page is appended. Both the refresh and
     * load-more spinners are finished, because this one method serves both paths.
     */
    public void showData(PointsBean data, boolean isRefresh) {
        total = data.getTotal();
        if (isRefresh) {
            adapter.getItems().clear();
        }
        // A total of 0 shows the empty layout as a header and turns off load-more. Pull-to-refresh
        // stays enabled so the user can try again.
        if (data.getTotal() == 0) {
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_view, binding.recyclerView, false);
            // The inflated view has no parent, so getRootView returns the view itself. The cast
            // therefore assumes the empty layout's root is a ConstraintLayout.
            ConstraintLayout layout = (ConstraintLayout) emptyView.getRootView();
            layout.setBackgroundColor(Color.parseColor("#ffffff"));
            adapter.setHeaderView(emptyView);
            binding.refreshLayout.setEnableLoadMore(false);
        } else {
            adapter.setHeaderView(null);
            binding.refreshLayout.setEnableLoadMore(true);
        }
        // Posted on every successful load, including empty pages, so the activity header updates
        // even when a tab has no records.
        new PointsEvent(data).post();
        adapter.getItems().addAll(data.getMyList());
        adapter.notifyDataSetChanged();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The first page is requested as soon as the listeners are set, without waiting for a
        // pull.
        getPresenter().loadPoints(operationType, 1);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the page so that a later load-more continues from page 2.
                page = 1;
                getPresenter().loadPoints(operationType, 1);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with total 25 and 20 rows held, page goes from 1 to 2 and is
                // fetched. Once 25 rows are held, 25 > 25 is false and the footer shows that there
                // is no more data.
                if (total > adapter.getItems().size()) {
                    page++;
                    getPresenter().loadPoints(operationType, page);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void initViews() {
        // Receives the ReloadEvent a withdrawal posts. Unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        operationType = (int) getArguments().get("operationTypes");
        adapter = new IntegraFragmentAdapter(getActivity(), items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData(Context context) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(ReloadEvent event) {
        // Starts again from page 1 after a withdrawal.
        page  = 1;
        getPresenter().loadPoints(operationType, page);
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Sets the binding field that initViews, showData and showError all use, so this must run
        // before them.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_integra, parent, false);
        binding.setFragment(this);
        return binding;
    }

    public void showError(Throwable e) {
        ToastUtils2.showFreshCenterToast(e.getMessage());
        // A failed load-more gives back the page it claimed, so the next attempt asks for the same
        // page again. For example, a failure on page 3 returns page to 2, and the next load-more
        // requests 3. Page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        // The empty layout is shown only when no rows are held. A failed later page keeps the rows
        // already on screen.
        if (adapter.getItems().size() == 0) {
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_view, binding.recyclerView, false);
            adapter.setHeaderView(emptyView);
            binding.refreshLayout.setEnableLoadMore(false);
        } else {
            adapter.setHeaderView(null);
            binding.refreshLayout.setEnableLoadMore(true);
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    public FragmentIntegraBinding binding;
}
