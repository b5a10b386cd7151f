package com.s.xxsquare.tabMsg.module;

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
import app.gift.event.SignalEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import nucleus5.factory.RequiresPresenter;

// 系统消息fragment
@RequiresPresenter(SysPresenter.class)
public class NewMsgSysListFragment extends StarterFragment<SysPresenter> {


    /**
     * System message list. It reloads on first resume, on pull-to-refresh, and whenever a
     * SignalEvent arrives.
     */
    public FragmentSysBinding binding;
    private SysInfoAdapter adapter;
    private ArrayList<SysInfoBean> items = new ArrayList<>();


    public static NewMsgSysListFragment newInstance() {
        return new NewMsgSysListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sys;
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        getPresenter().loadList();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().loadList();
            }
        });
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        adapter = new SysInfoAdapter(getActivity(), items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // 创建
        // Registered in onCreate, before any view or binding exists.
        EventBus.getDefault().register(this); // 绑定监听器

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        binding = null;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignalEvent event) {
        if (null != event) {
            getPresenter().loadList();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // binding is set before super is called, so anything the base class runs from
        // onViewCreated can already use it.
        binding = FragmentSysBinding.bind(view);
        super.onViewCreated(view, savedInstanceState);
    }

    public void updateList(List<SysInfoBean> data) {
        adapter.getItems().clear();
        // Empty data shows the empty-view header. Non-empty data removes it.
        if (data.size() == 0) {
            View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_view, binding.recyclerView, false);
            adapter.setHeaderView(headerView);

        } else {
            adapter.setHeaderView(null);
        }

        adapter.getItems().addAll(data);
        adapter.notifyDataSetChanged();
        binding.refreshLayout.finishRefresh();

        // Sums the unread counts of all rows, so 2, 0 and 5 give 7. The total is posted with 1 as
        // the kind of the PairEvent.
        int sysMsgCount = 0;
        for (SysInfoBean bean : data) {
            sysMsgCount = sysMsgCount + bean.getUnreadNum();
        }
        EventBus.getDefault().post(new PairEvent(1, sysMsgCount));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PairEvent event) {

    }
}
