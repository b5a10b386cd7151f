package com.s.xxsquare.tabMsg.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.databinding.ActivityMsgDetailBinding;
import com.s.xxsquare.tabMsg.module.bean.ReadMsgBean;
import com.s.xxsquare.tabMsg.module.bean.SysDetailInfoBean;

import app.gift.event.SignalEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import nucleus5.factory.RequiresPresenter;

// 系统消息详情页
@RequiresPresenter(SysDetailPresenter.class)
public class MsgDetailActivity extends AppBaseActivity<SysDetailPresenter> {
    private String title;
    private ArrayList<SysDetailInfoBean.ListBean> items = new ArrayList<>();
    private SysDetailAdapter adapter;

    private int type;
    public ActivityMsgDetailBinding binding;
    private int page = 1;
    private int total;

    /**
     * type and title travel as intent extras. When type is read back, -1 is used if the extra is
     * missing.
     */
    public static void start(Context context, int type, String title) {
        Intent intent = new Intent(context, MsgDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent); // 开启活动
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_msg_detail);
        binding.setActivity(this);

        // -1 when the extra is missing. The value goes to the presenter and the adapter unchanged.
        type = getIntent().getIntExtra("type", -1);
        String typeLog = "传递过来的消息类型" + type;
        title = getIntent().getStringExtra("title");
        setupTitleBar(title);
        initView();
        initData();

    }

    /**
     * Pages hold 20 items. Only the first load shows the loading indicator. Pull-to-refresh goes
     * back to page 1.
     */
    public void initData() {
        showLoading();
        getPresenter().loadDetail(20, page, type);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getPresenter().loadDetail(20, page, type);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Another page is requested only while the server total is larger than the rows
                // held. For example, total 45 with 40 rows loaded asks for page 3.
                if (total > adapter.getItems().size()) {
                    page = adapter.getItems().size() / 20 + 1;
                    getPresenter().loadDetail(20, page, type);
                } else {

                    refreshLayout.finishLoadMoreWithNoMoreData(); //将不会再次触发加载更多事件
                }


            }
        });
    }

    public void initView() {
        adapter = new SysDetailAdapter(this, items, type);
        binding.rvLike.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLike.setAdapter(adapter);

    }


    /**
     * total is replaced on every response, so the load-more check always compares against the
     * latest count.
     */
    public void onDataLoaded(SysDetailInfoBean data, boolean isLoadMore) {
        dismissLoading();
        this.total = data.getTotal();
        if (isLoadMore) {
            adapter.getItems().clear();
        }

        // A total of 0 shows the empty view as a header and turns off load more. Any non-zero
        // total removes the header and turns load more back on.
        if (data.getTotal() == 0) {
            View headerView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, binding.rvLike, false);
            adapter.setHeaderView(headerView);
            binding.refreshLayout.setEnableLoadMore(false);
        } else {
            adapter.setHeaderView(null);
            binding.refreshLayout.setEnableLoadMore(true);
        }

        adapter.getItems().addAll(data.getList());
        adapter.notifyDataSetChanged();
        // Both are finished because this one method answers refresh and load more alike.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        //将数据标记已读
        List<Integer> ids = new ArrayList<>();
        ids.clear();
        // Only unread items from this response are collected. markRead is called even when none
        // are unread and the list is empty.
        for (SysDetailInfoBean.ListBean bean : data.getList()) {
            if (bean.getIsRead() == 0) ids.add(bean.getId());
        }

        ReadMsgBean bean = new ReadMsgBean();
        bean.setIds(ids);
        getPresenter().markRead(bean);


    }

    /**
     * The SignalEvent makes subscribers such as the system list reload their unread counts.
     */
    public void postUnreadRefresh() {
        EventBus.getDefault().post(new SignalEvent());
    }


}
