/*
 * Lists the user's withdrawal records with pull-to-refresh. onInitDataByRemote calls loadRecords,
 * whose callback passes the server list through onRecordsLoaded to showRecords. showRecords builds
 * a new adapter and sets up the refresh layout and its listeners. A pull-down calls reloadRecords,
 * which runs loadRecords again, and tapping a row opens the detail fragment for that record.
 * refreshLayout stays null until the first showRecords, which is why several steps check it before
 * finishing a refresh.
 */
package com.s.xxsquare.tabMine.sub.wallet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseRequestsInfo;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.HttpConstants;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.google.gson.reflect.TypeToken;

import app.mvp.Presenter2;
import app.mvp.MvpView;
import app.net.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineWalletTackCoinRecordFragment extends BaseBackFragment<Presenter2> implements MvpView {

    public static BaseBackFragment newInstance(String token){

        Bundle args = new Bundle();
        args.putString("token",token);
        MineWalletTackCoinRecordFragment fragment = new MineWalletTackCoinRecordFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_wallet_record;
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();

        loadRecords();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        View backView = rootView.findViewById(R.id.iv_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
    }

    /**
     * Created on the first load and kept. Each call replaces its callback, so only the latest
     * callback handles a response.
     */
    private ActivityHttpHelper recordHelper;
    private void loadRecords() {

        if (recordHelper == null) {
            recordHelper = new ActivityHttpHelper(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeMemberWithDrawRecordInfo>>() {
            });
        }

        recordHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberWithDrawRecordInfo>>() {

            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMemberWithDrawRecordInfo> responesInfo) {
                // Same dispatch as the other wallet screens: code 100 with status 1 shows the
                // records, 103 or 105 post a failed login event, and other cases show a message.
                if (responesInfo.code == 100) {
                    HttpConstants.ResponeMemberWithDrawRecordInfo res = responesInfo.data;
                    if (res.status == 1) {
                        onRecordsLoaded(MineWalletTackCoinRecordFragment.this,res.responseObj);
                    } else {
                        showErrorMsg(res.desc);
                    }
                } else if (responesInfo.code == 103 || responesInfo.code == 105) {
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false,"",0L));
                } else {
                    showErrorMsg(responesInfo.msg+":"+responesInfo.code);
                }
                // Ends a pull-to-refresh on the failure branches too; after a success it is
                // already finished.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });

        BaseRequestsInfo requestMemberWithDrawRecordInfo = new HttpConstants.RequestMemberWithDrawRecordInfo();
        requestMemberWithDrawRecordInfo.token = getArguments().getString("token");
        try {
            recordHelper.request(HttpConstants.API_MEMBER_WITH_RAWRECORD,
                    requestMemberWithDrawRecordInfo.getJsonProperty(),
                    HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    /**
     * Static relay used by the pull-to-refresh listener to start a new request on the given
     * instance.
     */
    public static void reloadRecords(MineWalletTackCoinRecordFragment instance) {
        instance.loadRecords();
    }

    /**
     * These three fields stay null until the first showRecords call that reaches past the
     * empty-list check.
     */
    private RecyclerView recyclerView;
    private RecycleAdapter adapter;
    private RefreshLayout refreshLayout;
    private void showRecords(List<HttpConstants.ResponeMemberWithDrawRecordInfo.Obj> records) {

        // The toast says there are no withdrawal records yet. Returning early leaves any list
        // already shown in place. On a first empty response, an empty list is shown so the
        // refresh listeners are still set up.
        if (records == null || records.isEmpty()) {
            ToastUtils.showLong("暂无提现记录");
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                return;
            }
            records = new ArrayList<>();
        }

        // Wraps each server record in a RecycleData so the row holder can keep a reference to the
        // record it is showing.
        List<RecycleData> datas = new ArrayList<>(records.size());
        for (HttpConstants.ResponeMemberWithDrawRecordInfo.Obj obj : records) {
            RecycleData data = new RecycleData();
            data.data = obj;
            datas.add(data);
        }

        // Each successful load builds a new layout manager and adapter, so the whole list is
        // replaced rather than appended to.
        recyclerView = rootView.findViewById(R.id.rv_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new RecycleAdapter(getContext(),datas);
        recyclerView.setAdapter(adapter);


        // Ends any refresh in progress before the listeners are set again on the same layout view.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // Looked up again on every load; it is the same view each time, so the header, footer and
        // listeners are simply set anew.
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Uses the outer instance, because the lambda parameter of the same name shadows
                // the field.
                reloadRecords(MineWalletTackCoinRecordFragment.this);
            }
        });
        // The whole list comes in one response, so there is never more to load
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    public static void onRecordsLoaded(MineWalletTackCoinRecordFragment instance,List<HttpConstants.ResponeMemberWithDrawRecordInfo.Obj> records) {
        instance.showRecords(records);
    }

    /**
     * Holds the row data list. Each access is synchronized on the adapter so reads by index and
     * appends through addData do not interleave.
     */
    public class RecycleAdapter extends RecyclerView.Adapter {

        private Context context;
        private List<RecycleData> items;

        public RecycleAdapter(Context ctx, List<RecycleData> datas) {
            this.context = ctx;
            items = datas;
        }

        /**
         * Appends to the very list passed to the constructor, since the adapter keeps that
         * reference instead of copying it.
         */
        public void addData(List<RecycleData> datas) {
            synchronized (this) {
                items.addAll(datas);
            }
        }

        @Override
        public int getItemCount() {
            synchronized (this) {
                // A null list counts as zero rows.
                return items == null?0:items.size();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,int position) {
            RecycleHolder realHolder = (RecycleHolder) holder;
            synchronized (this) {
                RecycleData itemData = items.get(position);
                realHolder.initData(context,itemData);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
            // Inflates the row layout without attaching it; RecyclerView adds the view itself.
            return new RecycleHolder(LayoutInflater.from(context).inflate(R.layout.include_wallet_tack_coin_record, parent, false));
        }
    }

    /**
     * Wrapper holding one server record per row.
     */
    public class RecycleData {

        public HttpConstants.ResponeMemberWithDrawRecordInfo.Obj data;
    }

    public class RecycleHolder extends RecyclerView.ViewHolder {

        public TextView log;
        public TextView coin;
        public TextView status;
        public TextView time;
        public LinearLayout content;

        public RecycleData data;
        public RecycleHolder(View itemView) {
            super(itemView);

            content = (LinearLayout) itemView.findViewById(R.id.ll_content);
            log = (TextView) itemView.findViewById(R.id.tv_log);
            coin = (TextView) itemView.findViewById(R.id.tv_coin);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            status = (TextView) itemView.findViewById(R.id.tv_coin_status);
            // Forces the status line visible in every row, whatever the layout's default.
            status.setVisibility(View.VISIBLE);
        }

        public void initData(Context context,RecycleData data) {
            this.data = data;

            log.setText(data.data.title);
            coin.setText(data.data.withdrawAmount+"");
            time.setText(data.data.withdrawTime);
            // The prefix reads "order status:", followed by the server's state text.
            status.setText("订单状态："+data.data.orderState);

            // A new listener is set on each bind, so a recycled row opens the record it currently
            // shows.
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getArguments and start belong to the enclosing fragment, which this
                    // non-static inner class can reach. The detail screen therefore gets this
                    // screen's token.
                    start(MineWalletTackCoinRecordDetailFragment.newInstance(getArguments().getString("token"),data.data));
                }
            });
        }
    }

}
