/*
 * Shows the system-notice list in a RecyclerView and reports the total unread count on the
 * EventBus. The layout is bound in onViewCreated, and onViewReady attaches an adapter backed by
 * the data list. The first resume asks SysPresenter to load the notices. showList replaces the
 * rows and posts the unread sum as a PairEvent.
 */
package com.s.xxsquare.tabMsg.module.sys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.s.xxsquare.R;
import com.s.xxsquare.base.StarterFragment;
import com.s.xxsquare.databinding.FragmentSysBinding;
import com.s.xxsquare.tabMsg.module.bean.SysInfoBean;

import app.gift.event.PairEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import nucleus5.factory.RequiresPresenter;

@RequiresPresenter(SysPresenter.class)
public class NewSySFragment extends StarterFragment<SysPresenter> {
    private SysAdapter adapter;
    public FragmentSysBinding binding;

    public static NewSySFragment newInstance() {
        Bundle args = new Bundle();
        NewSySFragment fragment = new NewSySFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // Loads once per fragment instance, on the first resume rather than on every resume.
        getPresenter().loadSysInfo();
    }


    /**
     * Handed to the adapter in onViewReady as its starting items.
     */
    private ArrayList<SysInfoBean> data = new ArrayList<>();

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        adapter = new SysAdapter(getContext(), data);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view is not held; showList must not run after this, since it
        // dereferences binding.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Bound before the superclass call, so binding is already set when onViewReady uses it.
        binding = FragmentSysBinding.bind(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sys;
    }

    public void showList(List<SysInfoBean> list) {
        adapter.getItems().clear();
        // An empty list shows the empty-state layout as a header, and a non-empty list removes it,
        // so the placeholder never sits above real rows.
        if (list.size() == 0) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_view, binding.recyclerView, false);
            adapter.setHeaderView(view);

        } else {
            adapter.setHeaderView(null);
        }
        adapter.getItems().addAll(list);
        adapter.notifyDataSetChanged();
        binding.refreshLayout.finishRefresh();
        // Sums the unread counts across all notices: unread values of 2, 0 and 3 post a count of
        // 5, and an empty list posts 0.
        int count = 0;
        for (SysInfoBean bean : list) {
            count = count + bean.getUnreadNum();
        }

        EventBus.getDefault().post(new PairEvent(1, count));
    }
}
