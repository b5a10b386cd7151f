/*
 * Shows the detail of a pinned message. newInstance stores the TopMsg in the arguments as JSON,
 * and onLazyInitView reads it back, wraps it in a one-item list and passes it to setupTopList,
 * which builds the adapter and sets up the refresh layout. Two paged request methods post a list
 * request carrying the token and msgType arguments, and route the reply by code: 100 with status 1
 * goes on to setupTopList or appendTopMsgs, while 103 and 105 post a failed login result. The
 * adapter guards its list with its own monitor, and leaving through pop posts an EventUpMsgReduce.
 */
package com.s.xxsquare.tabMsg.sub.sys;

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

import com.bumptech.glide.Glide;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract.EventLoginResult;
import com.s.xxsquare.MainContract.EventStartFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.tabMsg.TabMsgContract;
import com.s.xxsquare.tabMsg.TabMsgContract.EventUpMsgReduce;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.HttpConstants.RequestMsgListInfo;
import com.s.xxsquare.utils.HttpConstants.ResponeMsgIndexInfo.ResponseObj.TopMsg;
import com.s.xxsquare.utils.HttpConstants.ResponeMsgListInfo;
import com.s.xxsquare.utils.PictureFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.util.RoundedCornersTransformation2;
import app.mvp.MvpView;
import app.mvp.Presenter2;
import app.net.ResultCallback;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgSysTopDetailFragment extends BaseBackFragment<Presenter2> implements MvpView {

    private ActivityHttpHelper detailHelper;
    /**
     * Shared by requestFirstPage and requestAppendPage. Each call installs its own callback, so
     * the most recently set callback is the one on the helper.
     */
    private ActivityHttpHelper listHelper;
    private ActivityHttpHelper readHelper;
    private RecyclerView recyclerView;
    private RecycleAdapter adapter;
    /**
     * Read by the load-more listener to decide whether another page exists.
     */
    private ResponeMsgListInfo.ResponseObj.Pageinfo pageInfo;
    private RefreshLayout refreshLayout;

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_msg_sys_detail;
    }

    /**
     * Ends the load-more animation, wraps each TopMsg in a RecycleData, appends the rows and
     * redraws the whole list. setupTopList must have created the adapter and the refresh layout
     * first.
     */
    private void appendTopMsgs(List<TopMsg> msgs) {
        refreshLayout.finishLoadMore();
        List<RecycleData> recycleDatas = new ArrayList<>(msgs.size());
        for (TopMsg msg : msgs) {
            RecycleData data = new RecycleData();
            data.data = msg;
            recycleDatas.add(data);
        }
        this.adapter.addData(recycleDatas);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Sends the same request as requestFirstPage, with page index pi and page size ps. It differs
     * only in what a success does: rows are appended instead of the list being rebuilt.
     */
    private void requestAppendPage(int pi, int ps) {
        if (this.listHelper == null) {
            this.listHelper = new ActivityHttpHelper<>(getContext(), new TypeToken<BaseResponesInfo<ResponeMsgListInfo>>() {});
        }
        this.listHelper.setCallback(new ResultCallback<BaseResponesInfo<ResponeMsgListInfo>>() {
            @Override
            public void uiDataError(Exception e) {

                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<ResponeMsgListInfo> info) {

                // Code 100 is success only when the inner status is 1; otherwise the inner desc is
                // shown. Codes 103 and 105 share one branch that posts a failed login result with
                // empty text and id 0. Any other code shows message plus code.
                switch (info.code) {
                    case 100:
                        if (info.data.status == 1) {
                            appendTopMsgs(null);
                        }else{
                            showErrorMsg(info.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new EventLoginResult(false,"",0L));
                        break;
                    default:
                        showErrorMsg(info.msg+":"+info.code);
                        break;
                }
            }
        });
        // token and msgType are read from the arguments. A Bundle returns null for a string key it
        // does not hold and 0 for a missing int key.
        RequestMsgListInfo info = new RequestMsgListInfo();
        info.token = getArguments().getString("token");
        info.msgType = getArguments().getInt("msgType");
        info.pi = pi;
        info.ps = ps;

        try {
            this.listHelper.request(HttpConstants.API_MSG_List, info.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    /**
     * Requests a page whose success branch calls setupTopList. setupTopList leaves the screen
     * unchanged when it gets a null or empty list.
     */
    private void requestFirstPage(int pi, int ps) {
        if (this.listHelper == null) {
            this.listHelper = new ActivityHttpHelper<>(getContext(), new TypeToken<BaseResponesInfo<ResponeMsgListInfo>>() {});
        }
        this.listHelper.setCallback(new ResultCallback<BaseResponesInfo<ResponeMsgListInfo>>() {
            @Override
            public void uiDataError(Exception e) {

                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<ResponeMsgListInfo> info) {

                switch (info.code) {
                    case 100:
                        if (info.data.status == 1) {
                            setupTopList(null);
                        }else{
                            showErrorMsg(info.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new EventLoginResult(false,"",0L));
                        break;
                    default:
                        showErrorMsg(info.msg+":"+info.code);
                        break;
                }
            }
        });
        RequestMsgListInfo info = new RequestMsgListInfo();
        info.token = getArguments().getString("token");
        info.msgType = getArguments().getInt("msgType");
        info.pi = pi;
        info.ps = ps;

        try {
            this.listHelper.request(HttpConstants.API_MSG_List, info.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    /**
     * The string from GsonUtils.toJson(topMsg) is what onLazyInitView passes to GsonUtils.h to get the TopMsg back,
     * so the two calls must stay matched.
     */
    public static BaseBackFragment newInstance(TopMsg topMsg) {
        Bundle bundle = new Bundle();
        bundle.putString("topMsg", GsonUtils.toJson(topMsg));
        MsgSysTopDetailFragment fragment = new MsgSysTopDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing for null or empty input, so views and listeners stay as they were. Otherwise it
     * builds a new adapter that keeps this exact list as its backing store, and later addData
     * calls append to that same list.
     */
    private void setupTopList(List<TopMsg> topMsg) {
        if (topMsg != null && !topMsg.isEmpty()) {
            List<RecycleData> list = new ArrayList<>(topMsg.size());
            for (TopMsg item : topMsg) {
                RecycleData data = new RecycleData();
                data.data = item;
                list.add(data);
            }
            recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_record);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new RecycleAdapter(getContext(), list);
            recyclerView.setAdapter(adapter);

            // Ends any running refresh on the layout found by an earlier call before looking it up
            // again. On the first call the reference is null.
            if(refreshLayout!=null){
                refreshLayout.finishRefresh();
            }
            // 下拉刷新
            refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
            refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
            refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
            // Pull-to-refresh does not reload anything here. It only ends the refresh and marks
            // that there is no more data.
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Stops load-more when no page info is known, when the current index has
                    // reached the page count (for example index 3 of 3), or when the count is 0.
                    // If a later page exists, the listener leaves the load-more animation running.
                    if(pageInfo==null||pageInfo.pageIndex>=pageInfo.pageNum||pageInfo.pageNum==0){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            });
        }
    }

    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();
    }

    /**
     * Needs the topMsg argument written by newInstance. The message is shown as a single row under
     * a fixed title.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        TextView title = (TextView) rootView.findViewById(R.id.tv_title);
        title.setText("置顶消息");
        TopMsg topMsg = GsonUtils.fromJson(getArguments().getString("topMsg"), TopMsg.class);
        List<TopMsg> temp = new ArrayList<>();
        temp.add(topMsg);
        setupTopList(temp);
        // The back icon goes through the overridden pop, so the reduce event is posted on this
        // path too.
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgSysTopDetailFragment.this.pop();
            }
        });

    }

    /**
     * Posts EventUpMsgReduce(2, 0L) after leaving the screen. This happens on every call,
     * including the one from the back icon.
     */
    @Override
    public void pop() {
        super.pop();
        EventBus.getDefault().post(new EventUpMsgReduce(2, 0L));
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }


    /**
     * Every read and write of items is synchronized on the adapter, so addData, getItemCount,
     * binding and upReadMsg never run over the list at the same time.
     */
    public class RecycleAdapter extends RecyclerView.Adapter {
        private List<RecycleData> items;

        private Context context;

        public RecycleAdapter(Context context, List<RecycleData> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * Only changes the list. The caller must then notify the adapter, as appendTopMsgs does.
         */
        public void addData(List<RecycleData> items) {
            synchronized (this) {
                this.items.addAll(items);
            }
        }

        @Override
        public int getItemCount() {
            synchronized (this) {
                return this.items == null ? 0 : this.items.size();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RecycleHolder recycleHolder = (RecycleHolder) holder;
            synchronized (this) {
                RecycleData data = this.items.get(position);
                recycleHolder.initData(context, data);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(this.context).inflate(R.layout.include_sys_top_detail, parent, false);
            RecycleHolder holder = new RecycleHolder(convertView);
            return holder;
        }

        /**
         * Marks every row with the given msgId as read, duplicates included, then redraws all rows
         * outside the lock. An id with no match still triggers a full redraw.
         */
        public void upReadMsg(long msgId) {
            synchronized (this) {
                for (RecycleData data : this.items) {
                    if (data.data.msgId == msgId) {
                        data.data.isRead = true;
                    }
                }
            }
            this.notifyDataSetChanged();
        }
    }

    public class RecycleHolder extends RecyclerView.ViewHolder {
        public ImageView headImg;
        public TextView title;
        public TextView content;
        public ImageView tipImg;
        public TextView count;
        public RecycleData data;


        public RecycleHolder(View convertView) {
            super(convertView);
            this.headImg = (ImageView) convertView.findViewById(R.id.iv_headimg);
            this.title = (TextView) convertView.findViewById(R.id.tv_title);
            this.content = (TextView) convertView.findViewById(R.id.tv_content);
            this.tipImg = (ImageView) convertView.findViewById(R.id.iv_img);
            this.count = (TextView) convertView.findViewById(R.id.tv_count);
        }

        /**
         * The type icon is chosen from the msgType argument, which is 0 when it is absent. Both
         * images get rounded corners, and the unread badge is shown only while isRead is false.
         */
        public void initData(Context context, RecycleData item) {
            this.data = item;
            Glide.with(itemView.getContext())
                    .load(TabMsgContract.getTypeIconRes(getArguments().getInt("msgType")))
                    .transform(new RoundedCornersTransformation2(MsgSysTopDetailFragment.this.mContext))
                    .into(headImg);
            content.setText(item.data.content);
            title.setText(item.data.title);
            count.setVisibility(item.data.isRead ? View.GONE : View.VISIBLE);
            Glide.with(itemView.getContext())
                    .load(item.data.img)
                    .transform(new RoundedCornersTransformation2(MsgSysTopDetailFragment.this.mContext))
                    .into(tipImg);
            // Tapping the image opens a picture view of the URL with every "/small/" replaced by
            // "/". For example, "x/small/a.jpg" becomes "x/a.jpg".
            tipImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new EventStartFragment(PictureFragment.newInstance(new PictureFragment.Datas(item.data.img.replace("/small/", "/"))), false));
                }
            });
        }
    }

    /**
     * Rows hold the TopMsg through this wrapper. upReadMsg changes the shared TopMsg itself
     * through it, so the change shows on the next bind.
     */
    public class RecycleData {
        public TopMsg data;
    }
}
