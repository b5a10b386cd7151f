/*
 * Shows the system notification list. On lazy init it registers with EventBus, draws any list
 * handed in earlier through setPendingList, and then fetches the list over HTTP. requestMsgList
 * parses the JSON reply and, on code 200, passes the data to setupList. setupList posts the unread
 * total, rebuilds the adapter and sets up the refresh layout, whose pull-to-refresh calls
 * requestMsgList again. Failures at any stage go through showErrorMsg, which hides the loading
 * popup and ends a running refresh. The EventBus registration made in onLazyInitView is undone in
 * onDestroyView.
 */
package com.s.xxsquare.tabMsg.sub;

import static com.s.xxsquare.utils.HttpConstants3.API_MSG_NOTIFYLIST;
import static com.s.xxsquare.utils.HttpConstants3.TIME_OUT;
import static com.s.xxsquare.utils.HttpConstants3.getBaseHead;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.s.libkit.mvp.BaseMainFragment;
import com.s.libnet.ActivityHttpHelper;
import com.s.xxsquare.AppsContract.EventPopLoading;
import com.s.xxsquare.R;
import com.s.xxsquare.tabMsg.TabMsgContract.EventUpSysMsgReduce;
import com.s.xxsquare.utils.HttpConstants3.ResponeMsgNotifyListInfotest;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.gift.event.PairEvent;
import app.mvp.MvpView;
import app.mvp.Presenter2;
import app.net.ResultCallback;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.ThreadMode;

public class MsgSysListFragment extends BaseMainFragment<Presenter2> implements MvpView {

    /**
     * Created on the first request and reused afterwards. Its callback is replaced on every
     * request, so only the latest callback is installed.
     */
    private ActivityHttpHelper httpHelper;
    private RecyclerView recyclerView;
    private RecycleAdapter adapter;
    private RefreshLayout refreshLayout;
    /**
     * A list handed in before the view exists. onLazyInitView draws it before the network reply
     * arrives.
     */
    private List<ResponeMsgNotifyListInfotest.DataBean> msgList;

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_msg_sys_list;
    }

    /**
     * Fetches the notification list with a GET. The helper is typed to String, so the reply body
     * is parsed here with Gson instead of by the helper.
     */
    private void requestMsgList(){
        if (this.httpHelper == null) {
            this.httpHelper = new ActivityHttpHelper<>(getContext(), new TypeToken<String>() {});
        }
        this.httpHelper.setCallback(new ResultCallback<String>() {
            @Override
            public void uiDataError(Exception e) {

                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(String info) {
                Type type = new TypeToken<ResponeMsgNotifyListInfotest>() {}.getType();
                ResponeMsgNotifyListInfotest intestModel = new Gson().fromJson(info, type);
                // Only code 200 counts as success. Any other code is shown as message plus code,
                // for example msg "fail" with code 500 shows "fail:500".
                if (intestModel.getCode() == 200) {
                    setupList(intestModel.getData());
                }else {
                    showErrorMsg(intestModel.getMsg()+":"+intestModel.getCode());
                }

            }
        });

        // An exception while building or sending the request is reported like a failed reply, so
        // the loading popup and the refresh spinner are still ended.
        try {
            getBaseHead().put("Content-Type", "application/json");
            this.httpHelper.get(API_MSG_NOTIFYLIST, this.httpHelper.getParams(), TIME_OUT,getBaseHead());
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    /**
     * Stores the caller's session values as arguments. The auth status goes under the key
     * authStatus, not userAuthStatus, so readers must use that key.
     */
    public static MsgSysListFragment newInstance(String token, boolean isVip, boolean isVirtualVip,
                                                 int sex, long mineUserId, int userAuthStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putBoolean("isVip", isVip);
        bundle.putBoolean("isVirtualVip", isVirtualVip);
        bundle.putInt("sex", sex);
        bundle.putLong("mineUserId", mineUserId);
        bundle.putInt("authStatus", userAuthStatus);
        MsgSysListFragment fragment = new MsgSysListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs both for a pending list and for each successful reply. It builds a new adapter every
     * time instead of updating the old one.
     */
    private void setupList(List<ResponeMsgNotifyListInfotest.DataBean> list) {
        // Hides the loading popup as soon as data arrives, before any view work.
        EventBus.getDefault().post(new EventPopLoading(false));

        // Sums the unread counts. For example, items with 3, 0 and 2 unread post PairEvent(2, 5),
        // and an empty list posts 0.
        int mineNoReadTolal=0;
        for (ResponeMsgNotifyListInfotest.DataBean item:list) {
            mineNoReadTolal=mineNoReadTolal+item.getUnreadNum();
        }
        EventBus.getDefault().post(new PairEvent(2, mineNoReadTolal));

        // Copied into a fresh list so later changes to the caller's list do not reach the adapter,
        // which makes its own copy as well.
        List<ResponeMsgNotifyListInfotest.DataBean> data = new ArrayList<>(list.size());
        data.addAll(list);
        adapter = new RecycleAdapter(getContext(), data);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // On a reload started by pull-to-refresh, the old layout reference is still set and its
        // refresh is ended here. On the first call it is null and this step is skipped.
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
        }
        // 下拉刷新
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                MsgSysListFragment.this.requestMsgList();
            }
        });
        // Paging is not supported here: every load-more attempt ends at once in the no-more-data
        // state.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

    }

    /**
     * Takes effect in onLazyInitView only if called before it. Later calls just store the list.
     */
    public void setPendingList(List<ResponeMsgNotifyListInfotest.DataBean> msgList) {
        this.msgList = msgList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The pending list, if any, is drawn first and is then replaced when the fresh request
     * succeeds, so setupList can run twice here.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        EventBus.getDefault().register(this);
        if (this.msgList != null) {
            setupList(msgList);
        }

        this.requestMsgList();
    }

    @Override
    public void showErrorMsg(String s) {
        super.showErrorMsg(s);
        EventBus.getDefault().post(new EventPopLoading(false));
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventUpSysMsgReduce event) {

    }

    /**
     * Keeps its own copy of the items, so the list passed in can change without affecting what is
     * shown.
     */
    public class RecycleAdapter extends RecyclerView.Adapter {
        private List<ResponeMsgNotifyListInfotest.DataBean> items = new ArrayList<>();

        private Context context;

        public RecycleAdapter(Context context, List<ResponeMsgNotifyListInfotest.DataBean> items) {
            this.context = context;
            this.items.addAll(items);
        }

        @Override
        public int getItemCount() {
            // message text is built but not used
            String logText = "数据加入显示1111" + items.size();
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RecycleHolder recycleHolder = (RecycleHolder) holder;

            ResponeMsgNotifyListInfotest.DataBean data = items.get(position);
            recycleHolder.initData(context,data);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches the row itself.
            View convertView = LayoutInflater.from(this.context).inflate(R.layout.include_msg_item, parent, false);
            RecycleHolder holder = new RecycleHolder(convertView);
            return holder;
        }
    }

    /**
     * Looks up the row's five child views once when the row is created, so binding does not search
     * the layout again.
     */
    public class RecycleHolder extends RecyclerView.ViewHolder {
        public ImageView headImg;
        public TextView title;
        public TextView content;
        public TextView time;
        public TextView count;
        public ResponeMsgNotifyListInfotest.DataBean data;

        public RecycleHolder(View convertView) {
            super(convertView);

            headImg = (ImageView) convertView.findViewById(R.id.iv_headimg);
            title = (TextView) convertView.findViewById(R.id.tv_title);
            content = (TextView) convertView.findViewById(R.id.tv_content);
            time = (TextView) convertView.findViewById(R.id.tv_time);
            count = (TextView) convertView.findViewById(R.id.tv_count);

        }

        public void initData(Context context,  ResponeMsgNotifyListInfotest.DataBean tempdata) {
            this.data = tempdata;
        }
    }
}
