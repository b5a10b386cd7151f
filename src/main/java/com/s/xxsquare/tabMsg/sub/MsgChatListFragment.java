/*
 * Shows a paged list of chat messages fetched from the server and watches the IM SDK's login
 * state. onLazyInitView first fills the list from two messages built in code, and
 * onInitDataByRemote then asks the server for page 1 of size 20 and registers the SDK observers. A
 * successful first-page response rebuilds the list through setupListView. That also wires
 * pull-to-refresh to reload page 1, and load-more to ask for the next page while pageInfo shows
 * pages left; appendMessages adds those results to the current adapter. Both requests share
 * chatHelper, whose callback is replaced on each request, and pageInfo holds the paging data of
 * the latest page received. Server codes 103 and 105, and an SDK status that won't log in again on
 * its own, post a failed login result on EventBus.
 */
package com.s.xxsquare.tabMsg.sub;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.s.libkit.mvp.BaseMainFragment;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.HttpConstants;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import com.google.gson.reflect.TypeToken;
import app.mvp.Presenter2;
import app.mvp.MvpView;
import app.net.ResultCallback;
import app.util.RoundedCornersTransformation2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgChatListFragment extends BaseMainFragment<Presenter2> implements MvpView {
    private ActivityHttpHelper chatHelper;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RecycleAdapter adapter;
    /**
     * Paging data of the latest page received, whether first or appended. The load-more listener
     * reads pageIndex, pageNum and pageSize from it, so it must be non-null before the first
     * load-more; setupListView sets it at its end.
     */
    private HttpConstants.ResponeMsgChatInfo.Obj.Pageinfo pageInfo;

    /**
     * Called by the NIM SDK with the other clients logged in to the same account; a null list is
     * logged and the call returns at once.
     */
    private Observer<List<OnlineClient>> clientObserver = new Observer<List<OnlineClient>>() {
        @Override
        public void onEvent(List<OnlineClient> onlineClients) {
            if (onlineClients == null) {
                Log.e("im", "OnlineClient empty");
                return;
            }

            for (OnlineClient client : onlineClients) {
                String clientInfo = "type : " + client.getClientType() + " , customTag : " + client.getCustomTag();
            }
        }
    };


    /**
     * When the SDK reports a status from which it won't log in again automatically, a failed login
     * result with empty text and 0L is posted on EventBus for other subscribers to handle. Other
     * statuses post nothing.
     */
    private Observer<StatusCode> statusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (code.wontAutoLogin()) {
                EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
            } else {
                String status = "userStatusObserver " + code.toString();
            }
        }
    };


    /**
     * This and the static helpers below let the anonymous listeners and the inner holder class
     * reach this fragment's state and private methods. Each one only forwards to the matching
     * field or method.
     */
    public static Context getFragmentContext(MsgChatListFragment fragment) {
        return fragment.mContext;
    }

    public static void refreshMessages(MsgChatListFragment fragment, int pageIndex, int pageSize) {
        fragment.requestFirstPage(pageIndex, pageSize);
    }

    public static HttpConstants.ResponeMsgChatInfo.Obj.Pageinfo getPageinfo(MsgChatListFragment fragment) {
        return fragment.pageInfo;
    }

    public static void loadMoreMessages(MsgChatListFragment fragment, int pageIndex, int pageSize) {
        fragment.requestAppendPage(pageIndex, pageSize);
    }

    public static void setupListViewOf(MsgChatListFragment fragment, HttpConstants.ResponeMsgChatInfo.Obj obj) {
        fragment.setupListView(obj);
    }

    public static void appendMessagesOf(MsgChatListFragment fragment, HttpConstants.ResponeMsgChatInfo.Obj obj) {
        fragment.appendMessages(obj);
    }


    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_msg_chat_list;
    }

    /**
     * Precondition: obj.msgs is non-null and setupListView has already created adapter. Unlike
     * setupListView, this keeps the existing adapter and adds the new page's items after the
     * current ones. It also replaces pageInfo, so the next load-more asks for the page after this
     * one.
     */
    private void appendMessages(HttpConstants.ResponeMsgChatInfo.Obj obj) {
        refreshLayout.finishLoadMore();

        pageInfo = obj.pageinfo;

        List<RecycleData> msgs = new ArrayList<>(obj.msgs.size());
        for (HttpConstants.ResponeMsgChatInfo.Obj.Msg msg : obj.msgs) {
            RecycleData newData = new RecycleData();
            newData.data = msg;
            msgs.add(newData);
        }

        adapter.addData(msgs);
        // Redraws every row, not only the appended ones.
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends one page request and, on a usable answer, appends its items. finishLoadMore is called
     * without a null check, because this path is only reached from the load-more listener that
     * setupListView installs after assigning refreshLayout.
     */
    private void requestAppendPage(int pageIndex, int pageSize) {
        if (chatHelper == null) {
            chatHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeMsgChatInfo>>(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeMsgChatInfo>>() {
            });
        }
        // The helper is shared with requestFirstPage, so the callback is set on every request
        chatHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMsgChatInfo>>() {
            @Override
            public void uiDataError(Exception error) {
                refreshLayout.finishLoadMore();
                showErrorMsg(error.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMsgChatInfo> response) {
                refreshLayout.finishLoadMore();
                // Code 100 means the call went through, and data.status 1 means the payload is
                // usable; otherwise data.desc is shown. Codes 103 and 105 post a failed login
                // result. Any other code is shown as msg:code, e.g. "Busy:104" for msg "Busy" and
                // code 104.
                switch (response.code) {
                    case 100: {
                        if (response.data.status == 1) {
                            appendMessagesOf(MsgChatListFragment.this, response.data.responseObj);
                        } else {
                            showErrorMsg(response.data.desc);
                        }
                        break;
                    }
                    case 103:
                    case 105: {
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    }
                    default: {
                        showErrorMsg(response.msg + ":" + response.code);
                    }
                }
            }
        });

        HttpConstants.RequestMsgChatInfo requestObj = new HttpConstants.RequestMsgChatInfo();
        // The token comes from the arguments set in newInstance. A fragment created any other way
        // has no arguments, and this line throws.
        requestObj.token = getArguments().getString("token");
        requestObj.pi = pageIndex;
        requestObj.ps = pageSize;
        // Only exceptions thrown while building or sending the request land here; server-side
        // failures arrive through uiDataError instead.
        try {
            chatHelper.request(HttpConstants.API_MSG_CHAT, requestObj.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    /**
     * Same request as requestAppendPage, but a usable answer rebuilds the whole list via
     * setupListView and ends the refresh instead of a load-more. refreshLayout is only assigned in
     * setupListView, so it can still be null when this first answer arrives, hence the checks.
     */
    private void requestFirstPage(int pageIndex, int pageSize) {
        if (chatHelper == null) {
            chatHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeMsgChatInfo>>(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeMsgChatInfo>>() {
            });
        }
        chatHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMsgChatInfo>>() {
            @Override
            public void uiDataError(Exception error) {
                if (refreshLayout != null) refreshLayout.finishRefresh();
                showErrorMsg(error.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMsgChatInfo> response) {
                if (refreshLayout != null) refreshLayout.finishRefresh();
                switch (response.code) {
                    case 100: {
                        if (response.data.status == 1) {
                            setupListViewOf(MsgChatListFragment.this, response.data.responseObj);
                        } else {
                            showErrorMsg(response.data.desc);
                        }
                        break;
                    }
                    case 103:
                    case 105: {
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    }
                    default: {
                        showErrorMsg(response.msg + ":" + response.code);
                    }
                }
            }
        });

        HttpConstants.RequestMsgChatInfo requestObj = new HttpConstants.RequestMsgChatInfo();
        requestObj.token = getArguments().getString("token");
        requestObj.pi = pageIndex;
        requestObj.ps = pageSize;
        try {
            chatHelper.request(HttpConstants.API_MSG_CHAT, requestObj.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    //注册/注销在线多端消息和在线状态接口
    private void registerObservers(boolean register) {
        // One flag drives both registrations so they are added and removed together:
        // onInitDataByRemote passes true and onDestroyView passes false.
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(clientObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, register);
    }

    /**
     * Stores the token under "token", the key both page requests read back from the arguments.
     */
    public static BaseMainFragment newInstance(String token) {
        Bundle args = new Bundle();
        args.putString("token", token);
        MsgChatListFragment fragment = new MsgChatListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rebuilds the list from one page: a new adapter, a fresh header, footer and listeners, then
     * pageInfo. A null msgs returns before any of this, so the old adapter, pageInfo and
     * any running refresh stay as they were. An empty msgs yields an empty list.
     */
    private void setupListView(HttpConstants.ResponeMsgChatInfo.Obj obj) {
        if (obj.msgs == null) return;
        List<RecycleData> msgs = new ArrayList<>(obj.msgs.size());
        for (HttpConstants.ResponeMsgChatInfo.Obj.Msg msg : obj.msgs) {
            RecycleData newData = new RecycleData();
            newData.data = msg;
            msgs.add(newData);
        }
        // Views are looked up from rootView on every call, so rootView must already be inflated;
        // each rebuild installs a new LinearLayoutManager and adapter.
        recyclerView = rootView.findViewById(R.id.rv_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new RecycleAdapter(getContext(), msgs);
        recyclerView.setAdapter(adapter);

        // Ends any refresh still running on the layout held so far before the field is reassigned;
        // on the first call the field is null and this is skipped.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();

        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshMessages(MsgChatListFragment.this, 1, 20);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Next page only while pages remain and pageNum is non-zero. E.g. pageIndex 1,
                // pageNum 3, pageSize 20 requests page 2 with size 20. pageIndex 3 of 3, or
                // pageNum 0, ends loading with a no-more-data state.
                if (getPageinfo(MsgChatListFragment.this).pageIndex < getPageinfo(MsgChatListFragment.this).pageNum && getPageinfo(MsgChatListFragment.this).pageNum != 0) {
                    loadMoreMessages(MsgChatListFragment.this, getPageinfo(MsgChatListFragment.this).pageIndex + 1, getPageinfo(MsgChatListFragment.this).pageSize);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // Replacing pageInfo here resets paging, so after a pull-to-refresh, load-more continues
        // from this page.
        pageInfo = obj.pageinfo;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes both SDK observers so they stop firing once this view is gone, pairing with the
        // registration in onInitDataByRemote.
        registerObservers(false);
    }


    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();

        // Page 1 with size 20, the same values pull-to-refresh uses, so both paths start paging
        // alike.
        requestFirstPage(1, 20);
        registerObservers(true);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        List<HttpConstants.ResponeMsgChatInfo.Obj.Msg> msgs = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            HttpConstants.ResponeMsgChatInfo.Obj.Msg data = new HttpConstants.ResponeMsgChatInfo.Obj.Msg();
            data.url = "https://images.example/Portrait/2021/02/09/153177489d284733b892101ee788b46e.jpg";
            data.title = "公园小兰";
            data.content = "在不在？";
            data.time = "刚刚";
            msgs.add(data);
        }
        HttpConstants.ResponeMsgChatInfo.Obj obj = new HttpConstants.ResponeMsgChatInfo.Obj();
        obj.msgs = msgs;
        obj.pageinfo = new HttpConstants.ResponeMsgChatInfo.Obj.Pageinfo();
        obj.pageinfo.totalCount = 1;
        obj.pageinfo.pageIndex = 1;
        obj.pageinfo.pageNum = 1;
        obj.pageinfo.totalCount = msgs.size();

        setupListView(obj);
    }

    /**
     * Keeps the list reference it was given and appends to it in place. Every read and write of
     * items is synchronized on the adapter, so addData and binding don't interleave.
     */
    public class RecycleAdapter extends RecyclerView.Adapter {
        private Context context;
        private List<RecycleData> items;

        public RecycleAdapter(Context context, List<RecycleData> items) {
            this.context = context;
            this.items = items;
        }

        public void addData(List<RecycleData> newDatas) {
            synchronized (this) {
                items.addAll(newDatas);
            }
        }

        @Override
        public int getItemCount() {
            synchronized (this) {
                // A null list counts as zero rows rather than throwing.
                return items == null ? 0 : items.size();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RecycleHolder myHolder = (RecycleHolder) holder;
            synchronized (this) {
                // position must be inside items; the holder then fills its views from that entry.
                RecycleData itemData = items.get(position);
                myHolder.initData(context, itemData);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View root = LayoutInflater.from(context).inflate(R.layout.include_msg_item, parent, false);
            RecycleHolder holder = new RecycleHolder(root);
            return holder;
        }
    }

    /**
     * Finds its four views once when created, and initData refills them each time the holder is
     * reused for another row.
     */
    public class RecycleHolder extends RecyclerView.ViewHolder {
        public RecycleData data;

        public ImageView heading;
        public TextView title;
        public TextView content;
        public TextView time;

        public RecycleHolder(View itemView) {
            super(itemView);

            heading = itemView.findViewById(R.id.iv_headimg);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);
        }

        public void initData(Context context, RecycleData item) {
            data = item;

            // Glide loads the message's url with the adapter's context, applies
            // RoundedCornersTransformation2 built from the fragment's context, and puts the result
            // into heading.
            RequestBuilder<?> request = Glide.with(context).load(data.data.url);
            request.transform(new RoundedCornersTransformation2(getFragmentContext(MsgChatListFragment.this))).into(heading);

            title.setText(data.data.title);
            content.setText(data.data.content);
            time.setText(data.data.time);
        }
    }

    /**
     * Wraps one server message as a row of the adapter.
     */
    public class RecycleData {
        public HttpConstants.ResponeMsgChatInfo.Obj.Msg data;
    }
}
