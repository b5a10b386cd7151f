/*
 * Shows a paged list of system notifications for the one message type passed in the arguments, and
 * opens other screens when a row is tapped. onInitDataByRemote requests page 1 of 20 rows. A
 * successful reply goes to renderMsgList, which builds the adapter and wires pull-to-refresh and
 * load-more; load-more asks for the next page from pageInfo and appendMsgList adds the rows. A
 * read request goes out when a sub-type 1 unread row is bound and when any unread row is tapped;
 * each such request sets hasReadMsg, and pop checks it to post a count update. Every request
 * treats reply code 103 or 105 by posting a failed login result on EventBus.
 */
package com.s.xxsquare.tabMsg.sub.sys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.s.xxsquare.MainContract;
import com.s.xxsquare.MainFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.tabDynamic.sub.dynamic.DynamicDetailFragment;
import com.s.xxsquare.tabMine.sub.MineMemberCenterFragment;
import com.s.xxsquare.tabMine.sub.MineWalletFragment;
import com.s.xxsquare.tabMine.sub.MineZoneFragment;
import com.s.xxsquare.tabMine.sub.authentication.MineAuthenticationStepFragment;
import com.s.xxsquare.tabMsg.TabMsgContract;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.PictureFragment;
import com.s.xxsquare.utils.WebViewFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.mvp.MvpView;
import app.mvp.Presenter2;
import app.net.ResultCallback;
import app.util.RoundedCornersTransformation2;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息系统通知详情
 */
public class MsgSysDetailFragment extends BaseBackFragment<Presenter2> implements MvpView {

    /**
     * Shared by refreshMsgList and loadMoreMsgs and created on first use; each of them sets a new
     * callback just before its request, so the callback of the latest call handles the reply.
     */
    private ActivityHttpHelper msgListHelper;

    /**
     * Used only by requestMemberZone, created on first use and given a new callback on each call.
     */
    private ActivityHttpHelper memberZoneHelper;

    /**
     * Every later screen and request reads these values back through getArguments(), so the keys
     * here must match the keys used in the getters below.
     */
    public static BaseBackFragment newInstance(String token,boolean isVip,boolean isVirtualVip,int sex,long mineUserId,int msgType,int authStatus){
        Bundle bundle=new Bundle();
        MsgSysDetailFragment fragment=new MsgSysDetailFragment();
        bundle.putString("token",token);
        bundle.putBoolean("isVip",isVip);
        bundle.putBoolean("isVirtualVip",isVirtualVip);
        bundle.putInt("sex",sex);
        bundle.putLong("mineUserId",mineUserId);
        bundle.putInt("msgType",msgType);
        bundle.putInt("authStatus",authStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_msg_sys_detail;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        //设置标题
        ((TextView)rootView.findViewById(R.id.tv_title)).setText(TabMsgContract.getTypeTitle(getArguments().getInt("msgType")));

        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }

    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();

        refreshMsgList(1,20);
    }


    /**
     * Requests one page and hands it to renderMsgList, which swaps the whole list, so it serves
     * both the first load and pull-to-refresh. A reply counts as good only when the outer code is
     * 100 and the inner status is 1.
     */
    private void refreshMsgList(final int pageIndex,final int pageSize){
        if(msgListHelper==null){
            msgListHelper=new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeMsgListInfo>>(getContext(),new TypeToken<BaseResponesInfo<HttpConstants.ResponeMsgListInfo>>(){});
        }

        msgListHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMsgListInfo>>() {

            @Override
            public void uiDataError(Exception e) {
                // refreshLayout is only assigned inside renderMsgList, so on the first load it is
                // still null and the check avoids a NullPointerException.
                if(refreshLayout!=null) refreshLayout.finishRefresh();
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMsgListInfo> data) {
                if(refreshLayout!=null) refreshLayout.finishRefresh();
                switch (data.code){
                    case 100:
                        if(data.data.status==1){
                            renderMsgList(data.data.responseObj);
                        }else {
                            showErrorMsg(data.data.desc);
                        }
                        break;
                    // Codes 103 and 105 end in a failed login result with an empty string and 0L,
                    // and no message is shown for them.
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false,"",0L));
                        break;
                    default:
                        // Any other code is shown as the server message followed by the code, for
                        // example "msg:101".
                        showErrorMsg(data.msg+":"+data.code);
                        break;
                }
            }

        });

        // pi and ps carry the page index and page size; token and msgType come from the arguments
        // given to newInstance.
        HttpConstants.RequestMsgListInfo info=new HttpConstants.RequestMsgListInfo();
        info.token=getArguments().getString("token");
        info.msgType=getArguments().getInt("msgType");
        info.pi=pageIndex;
        info.ps=pageSize;
        try {
            // An exception thrown while building or sending the request is caught and shown as a
            // message, and no callback runs for it.
            msgListHelper.request(HttpConstants.API_MSG_List,info.getJsonProperty(),HttpConstants.TIME_OUT);
        }catch (Exception e){
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }

    }

    /**
     * Created again by each successful renderMsgList; appendMsgList and notifyMsgRead use
     * whichever adapter is current.
     */
    private RecycleAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Paging state from the latest reply; the load-more listener reads it when the user pulls up.
     */
    private HttpConstants.ResponeMsgListInfo.ResponseObj.Pageinfo pageInfo;

    /**
     * Stays null until the first reply with rows, which is why the refresh callbacks check for
     * null.
     */
    private RefreshLayout refreshLayout;

    /**
     * A null reply or an empty message list leaves the screen as it was, so a refresh that returns
     * no rows keeps the old rows. Otherwise it builds a new adapter and sets the header, footer
     * and both listeners again.
     */
    private void renderMsgList(HttpConstants.ResponeMsgListInfo.ResponseObj data){

        if(data!=null && data.msgs!=null && !data.msgs.isEmpty()){
            List<RecycleData> rows=new ArrayList<>(data.msgs.size());
            for(HttpConstants.ResponeMsgListInfo.ResponseObj.Msgs msg:data.msgs){
                RecycleData row=new RecycleData();
                row.data=msg;
                rows.add(row);
            }
            recyclerView=rootView.findViewById(R.id.rv_record);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter=new RecycleAdapter(getContext(),rows);
            recyclerView.setAdapter(adapter);

            // Ends the refresh on the layout held from an earlier render before the field is
            // assigned again.
            if(refreshLayout!=null) refreshLayout.finishRefresh();
            refreshLayout=rootView.findViewById(R.id.refreshLayout);
            refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
            refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    refreshMsgList(1,20);
                }
            });

            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Moves on only while the current page is below the page count; for example
                    // pageIndex 1 and pageNum 3 request page 2 with the same page size, while
                    // pageIndex 3 and pageNum 3, or a pageNum of 0, end with no more data.
                    if(pageInfo.pageIndex<pageInfo.pageNum && pageInfo.pageNum!=0){
                        loadMoreMsgs(pageInfo.pageIndex+1,pageInfo.pageSize);
                    }else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            });

            // Set after the listeners are attached; this works because the listeners read pageInfo
            // only when they fire.
            pageInfo=data.pageinfo;
        }
    }

    /**
     * Sends the same list request as refreshMsgList, but its callback ends load-more and appends
     * rows instead of replacing them.
     */
    private void loadMoreMsgs(int pageIndex,int pageSize){

        if(msgListHelper==null){
            msgListHelper=new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeMsgListInfo>>(getContext(),new TypeToken<BaseResponesInfo<HttpConstants.ResponeMsgListInfo>>(){});
        }

        msgListHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMsgListInfo>>() {

            @Override
            public void uiDataError(Exception e) {
                // refreshLayout is not checked for null here because this path starts only from
                // the load-more listener, which renderMsgList installs after assigning the layout.
                refreshLayout.finishLoadMore();
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMsgListInfo> data) {
                refreshLayout.finishLoadMore();
                switch (data.code){
                    case 100:
                        if(data.data.status==1){
                            appendMsgList(data.data.responseObj);
                        }else {
                            showErrorMsg(data.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false,"",0L));
                        break;
                    default:
                        showErrorMsg(data.msg+":"+data.code);
                        break;
                }
            }

        });

        HttpConstants.RequestMsgListInfo info=new HttpConstants.RequestMsgListInfo();
        info.token=getArguments().getString("token");
        info.msgType=getArguments().getInt("msgType");
        info.pi=pageIndex;
        info.ps=pageSize;
        try {
            msgListHelper.request(HttpConstants.API_MSG_List,info.getJsonProperty(),HttpConstants.TIME_OUT);
        }catch (Exception e){
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }

    }

    /**
     * Updates pageInfo first, so the next load-more asks for the page after this one, then wraps
     * each message in a RecycleData and redraws the whole list.
     */
    private void appendMsgList(HttpConstants.ResponeMsgListInfo.ResponseObj data){
        refreshLayout.finishLoadMore();
        pageInfo=data.pageinfo;

        List<RecycleData> rows=new ArrayList<>(data.msgs.size());
        for(HttpConstants.ResponeMsgListInfo.ResponseObj.Msgs msg:data.msgs){
            RecycleData row=new RecycleData();
            row.data=msg;
            rows.add(row);
        }

        // addData only changes the list; the notify call on the next line is what makes the
        // RecyclerView show the new rows.
        adapter.addData(rows);
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs only after the server has accepted a read request. It posts a count update with type 2
     * and the message id, and clears the unread badge of matching rows.
     */
    private void notifyMsgRead(long msgId){
        EventBus.getDefault().post(new TabMsgContract.EventUpMsgReduce(2,msgId));
        adapter.upReadMsg(msgId);
    }

    @Override
    public void pop() {
        super.pop();
        if(hasReadMsg){
            EventBus.getDefault().post(new TabMsgContract.EventUpSysMsgReduce(getArguments().getInt("msgType"),0L));
        }
    }

    /**
     * Set when a read request is sent, not when it succeeds, so pop posts its event even if every
     * read request failed.
     */
    private boolean hasReadMsg=false;

    /**
     * Sends the read request for one message. Only an accepted reply (code 100, status 1) updates
     * the counts and the row, through notifyMsgRead.
     */
    private void requestReadMsg(long msgId){
        if(readMsgHelper==null){
            readMsgHelper=new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeMsgReadMsgInfo>>(getContext(),new TypeToken<BaseResponesInfo<HttpConstants.ResponeMsgReadMsgInfo>>(){});
        }

        readMsgHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMsgReadMsgInfo>>() {

            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMsgReadMsgInfo> data) {
                switch (data.code){
                    case 100:
                        if(data.data.status==1){
                            notifyMsgRead(msgId);
                        }else {
                            showErrorMsg(data.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false,"",0L));
                        break;
                    default:
                        showErrorMsg(data.msg+":"+data.code);
                        break;
                }
            }

        });

        HttpConstants.RequestMsgReadMsgInfo info=new HttpConstants.RequestMsgReadMsgInfo();
        info.token=getArguments().getString("token");
        info.msgId=msgId;
        try {
            readMsgHelper.request(HttpConstants.API_MSG_READMSG,info.getJsonProperty(),HttpConstants.TIME_OUT);
        }catch (Exception e){
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }

    }


    /**
     * Fetches the zone data of userId and opens MineZoneFragment only after the reply comes back,
     * passing the viewer values from the arguments along with the zone data. Unlike the other
     * requests, any nonzero status counts as good here.
     */
    private void requestMemberZone(final long userId,String token){
        if(memberZoneHelper==null){
            memberZoneHelper=new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeMemberZoneInfo>>(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeMemberZoneInfo>>() {});
        }

        memberZoneHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberZoneInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMemberZoneInfo> data) {
                switch (data.code){
                    case 100:
                        if(data.data.status!=0){
                            EventBus.getDefault().post(new MainContract.EventStartFragment(MineZoneFragment.newFragmentWithZoneInfo(
                                    getArguments().getString("token"),getArguments().getBoolean("isVip"),getArguments().getBoolean("isVirtualVip"),getArguments().getInt("sex"),userId,getArguments().getLong("mineUserId"),data.data,getArguments().getInt("authStatus")),false));
                        }else {
                            showErrorMsg(data.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false,"",0L));
                        break;
                    default:
                        showErrorMsg(data.msg+":"+data.code);
                        break;
                }
            }
        });

        HttpConstants.RequestMemberZoneInfo requestMemberZoneInfo=new HttpConstants.RequestMemberZoneInfo();
        requestMemberZoneInfo.token=token;
        requestMemberZoneInfo.userId=userId;
        try {
            memberZoneHelper.request(HttpConstants.API_MEMBER_ZONE,requestMemberZoneInfo.getJsonProperty(),HttpConstants.TIME_OUT);
        }catch (Exception e){
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }

    }

    /**
     * Holds the rows for the list. The list is read and changed inside blocks synchronized on the
     * adapter itself.
     */
    public class RecycleAdapter extends RecyclerView.Adapter{

        private Context context;
        private List<RecycleData> items;

        /**
         * Keeps the list it is given rather than a copy, so addData and upReadMsg change the same
         * list that renderMsgList built.
         */
        public RecycleAdapter(Context context,List<RecycleData> items){
            this.context=context;
            this.items=items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecycleHolder(LayoutInflater.from(context).inflate(R.layout.include_sys_detail,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RecycleHolder rHolder=(RecycleHolder)holder;
            synchronized (this){
                RecycleData data=items.get(position);
                rHolder.initData(context,data);
            }
        }

        @Override
        public int getItemCount() {
            synchronized (this){
                return items==null?0:items.size();
            }
        }

        /**
         * Only adds rows; the caller must notify the RecyclerView afterwards.
         */
        public void addData(List<RecycleData> addItems){
            synchronized (this){
                items.addAll(addItems);
            }
        }

        /**
         * Marks every row with this id as read, so duplicates are all updated, then redraws the
         * whole list so each visible badge is bound again.
         */
        public void upReadMsg(long msgId){
            synchronized (this){
                for(RecycleData data:items){
                    if(data.data.msgId==msgId){
                        data.data.isRead=true;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Wraps one message from the reply; the holder and MsgTypeManager read and change its fields.
     */
    public class RecycleData{
        public HttpConstants.ResponeMsgListInfo.ResponseObj.Msgs data;
    }

    /**
     * Binds one message row. It keeps the tip's text and visibility from the layout so each bind
     * can start from them.
     */
    public class RecycleHolder extends RecyclerView.ViewHolder{

        public ImageView headImg;
        public TextView time;
        public TextView msg;
        public TextView tip;

        public ImageView tipImg;
        public TextView count;

        public RecycleData data;

        private final CharSequence tipText;
        private final int tipVisibility;

        public RecycleHolder(@NonNull View itemView) {
            super(itemView);
            headImg=itemView.findViewById(R.id.iv_headimg);
            msg=itemView.findViewById(R.id.tv_msg);
            time=itemView.findViewById(R.id.tv_time);
            tip=itemView.findViewById(R.id.tv_tip);
            // Holders are reused, so initData puts these values back first; without that, text
            // such as "重新认证" or a hidden tip from one row would carry over to the next row shown
            // in the same holder.
            tipText=tip.getText();
            tipVisibility=tip.getVisibility();

            tipImg=itemView.findViewById(R.id.iv_tip);
            count=itemView.findViewById(R.id.tv_count);
        }

        /**
         * Resets the tip, then applies the sub-type rules in order: sub-type 8 sets the tip text
         * and thumbnail, sub-type 1 hides the tip and may send a read request, and sub-type 10
         * sets the tip text.
         */
        public void initData(Context context,final RecycleData item){
            data=item;

            // The icon depends on the screen's msgType argument, not on the row, so every row
            // shows the same icon.
            Glide.with(itemView.getContext()).load(TabMsgContract.getTypeIconRes(getArguments().getInt("msgType"))).transform(new RoundedCornersTransformation2(MsgSysDetailFragment.this.mContext)).into(headImg);
            msg.setText(item.data.msgContent);
            time.setText(item.data.msgTime);
            // The count badge is shown only for unread rows.
            count.setVisibility(item.data.isRead?View.GONE:View.VISIBLE);

            tip.setText(tipText);
            tip.setVisibility(tipVisibility);

            // Sub-type 8 rows carry applyInfo with a status: 1 shows "未处理>>", 2 shows "已通过", and
            // any other value shows "已拒绝". The thumbnail shows only when applyInfo has a non-empty
            // image URL and the row is unread.
            if(item.data.msgSubType==8){
                if(item.data.applyInfo==null){
                    tipImg.setVisibility(View.GONE);
                }else {
                    if(item.data.applyInfo.status==1){
                        tip.setText("未处理>>");
                    }else if(item.data.applyInfo.status==2){
                        tip.setText("已通过");
                    }else {
                        tip.setText("已拒绝");
                    }

                    if(!TextUtils.isEmpty(item.data.applyInfo.imgUrlX) && !item.data.isRead){
                        tipImg.setVisibility(View.VISIBLE);
                        Glide.with(itemView.getContext()).load(item.data.applyInfo.imgUrlX).transform(new RoundedCornersTransformation2(MsgSysDetailFragment.this.mContext)).into(tipImg);
                        // Tapping the thumbnail takes the "/small/" segment out of its URL and
                        // opens that address in PictureFragment.
                        tipImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //显示大图
                                EventBus.getDefault().post(new MainContract.EventStartFragment(PictureFragment.newInstance(new PictureFragment.Datas(item.data.applyInfo.imgUrlX.replace("/small/","/"))),false));
                            }
                        });
                    }else {
                        tipImg.setVisibility(View.GONE);
                    }
                }
            }else {
                tipImg.setVisibility(View.GONE);
            }

            // For sub-type 1 the tip is made INVISIBLE, so it keeps its space. An unread row sends
            // its read request as soon as it is bound, so showing the row is enough to mark it
            // read.
            if(item.data.msgSubType==1){
                //隐藏提示，未读时直接标记为已读
                tip.setVisibility(View.INVISIBLE);
                if(!item.data.isRead){
                    hasReadMsg=true;

                    requestReadMsg(item.data.msgId);
                }
            }else if(item.data.msgSubType==10){
                tip.setText("重新认证");
            }

            // Each bind attaches a new listener with its own MsgTypeManager, so a reused holder
            // always acts on the message it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {

                private MsgTypeManager manager=new MsgTypeManager(item.data);

                @Override
                public void onClick(View v) {
                    manager.onClick();
                }
            });

        }
    }

    /**
     * Decides what a tap on a row does, based on the message's sub-type and, for some sub-types,
     * its content or applyInfo.
     */
    public class MsgTypeManager{

        private HttpConstants.ResponeMsgListInfo.ResponseObj.Msgs msg;

        public MsgTypeManager(HttpConstants.ResponeMsgListInfo.ResponseObj.Msgs msg){
            this.msg=msg;
        }

        public void onClick(){
            // Any tap on an unread row sends a read request before the row's action runs, whatever
            // its sub-type.
            if(!msg.isRead){
                hasReadMsg=true;
                requestReadMsg(msg.msgId);
            }

            // Sub-types not listed here do nothing more than the read request above.
            switch (msg.msgSubType){
                // 邀请奖励打开邀请页，否则打开会员中心
                case 2:
                    // The invitation page opens only when the text contains all three of "邀请",
                    // "获得" and "奖励"; any other sub-type 2 text opens the member center.
                    if(msg.msgContent.contains("邀请") && msg.msgContent.contains("获得") && msg.msgContent.contains("奖励")){
                        EventBus.getDefault().post(new MainContract.EventStartFragment(WebViewFragment.newInstance(getArguments().getString("token"),"邀请有礼",HttpConstants.HTML_STATIC_INVITATION_URL),false));
                    }else {
                        EventBus.getDefault().post(new MainContract.EventStartFragment(MineMemberCenterFragment.newInstance(getArguments().getString("token"),getArguments().getLong("mineUserId"),getArguments().getInt("sex"),getArguments().getBoolean("isVirtualVip"),getArguments().getInt("authStatus")),false));
                    }
                break;
                //打开空间
                case 3:
                case 6:
                case 7:
                    // These sub-types open the zone of msg.targetId; the screen opens only after
                    // requestMemberZone gets a good reply.
                    requestMemberZone(msg.targetId,getArguments().getString("token"));
                break;
                //打开指定动态
                case 4:
                case 9:
                    // Opens the post named by targetId, passing the viewer values from the
                    // arguments.
                    EventBus.getDefault().post(new MainContract.EventStartFragment(DynamicDetailFragment.newInstance(getArguments().getString("token"),getArguments().getLong("mineUserId"),getArguments().getInt("sex"),msg.targetId,getArguments().getBoolean("isVip")),false));
                break;
                //我的钱包界面
                case 5:
                    EventBus.getDefault().post(new MainContract.EventStartFragment(MineWalletFragment.newInstance(getArguments().getString("token")),false));
                break;
                //相册解锁申请：未处理时弹出审核框，否则打开空间
                case 8:
                    // A sub-type 8 message without applyInfo has no action, but the read request
                    // above has already gone out.
                    if(msg.applyInfo==null) return;

                    // A pending request (status 1) opens a bottom popup: agree sends auditResult
                    // 2, refuse sends 1, and cancel has no listener. Any other status opens the
                    // applicant's zone instead.
                    if(msg.applyInfo.status==1){

                        BasePopupWindow.showPopup(getContext(),rootView,Gravity.BOTTOM, R.layout.pop_opera_album_apply)
                                .runCallback(new BasePopupWindow.Callback() {
                                    @Override
                                    public void init(BasePopupWindow basePopupWindow) {

                                    }
                                })
                                .bindClickById(R.id.agree, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        auditUnlockApply(msg.applyInfo.userId,2);
                                    }
                                })
                                .bindClickById(R.id.refuse, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        auditUnlockApply(msg.applyInfo.userId,1);
                                    }
                                })
                                .bindClickById(R.id.cancel,null);

                    }else {

                        //打开空间
                        requestMemberZone(msg.applyInfo.userId,getArguments().getString("token"));

                    }
                break;
                //打开认证界面
                case 10:
                    // Opens the authentication steps with the last argument set to 1, for rows
                    // whose tip reads "重新认证".
                    EventBus.getDefault().post(new MainContract.EventStartFragment(MineAuthenticationStepFragment.newInstance(getArguments().getString("token"),getArguments().getLong("mineUserId"),getArguments().getInt("sex"),1),false));
                break;
                //跳转主界面指定tab
                case 11:
                    // Asks the main screen to switch to its mine tab instead of opening a new
                    // fragment.
                    EventBus.getDefault().post(new MainContract.EventJumpTabMainFragment(MainFragment.TAB_MINE));
                break;
            }
        }
    }

    /**
     * Used only by requestReadMsg, created on first use.
     */
    private ActivityHttpHelper readMsgHelper;

    /**
     * Used only by auditUnlockApply, created on first use.
     */
    private ActivityHttpHelper auditUnlockHelper;

    /**
     * Sends the decision on an album unlock request from userId. A good reply shows a toast chosen
     * from auditResult, with 1 giving "已拒绝" and any other value giving "已同意"; the row and its tip
     * are not changed here.
     */
    private void auditUnlockApply(long userId, final int auditResult){
        if(auditUnlockHelper==null){
            auditUnlockHelper=new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeAuditUnlockApplyInfo>>(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeAuditUnlockApplyInfo>>() {});
        }

        auditUnlockHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeAuditUnlockApplyInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeAuditUnlockApplyInfo> data) {
                switch (data.code){
                    case 100:
                        if(data.data.status==1){
                            ToastUtils.showLong(auditResult==1?"已拒绝":"已同意");
                        }else {
                            showErrorMsg(data.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false,"",0L));
                        break;
                    default:
                        showErrorMsg(data.msg+":"+data.code);
                        break;
                }
            }
        });

        HttpConstants.RequestAuditUnlockApplyInfo info=new HttpConstants.RequestAuditUnlockApplyInfo();
        info.token=getArguments().getString("token");
        info.userId=userId;
        info.auditResult=auditResult;
        try {
            auditUnlockHelper.request(HttpConstants.API_ALBUM_AUDITUNLOCKAPPLY,info.getJsonProperty(),HttpConstants.TIME_OUT);
        }catch (Exception e){
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }

    }

}
