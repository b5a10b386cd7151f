/*
 * Shows one post's detail page: author header, image banner, like and zan controls, the comment
 * thread and private-chat entry points. The post arrives either as a JSON string in the arguments
 * or through the presenter's fetch by id, and both paths end in upDynamicDetail. upDynamicDetail
 * stores it in dynamicData, binds every view, then asks for the comment list, whose callback picks
 * the empty or filled comment layout. Presenter callbacks and EventBus events then update
 * dynamicData in place. onDestroyView posts it back out so other screens can pick up the changed
 * like, zan and nick values.
 */
package com.s.xxsquare.tabDynamic.sub.dynamic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libkit.ui.BasePopupWindow;
import com.s.libkit.ui.DrawableCenterTextView;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.MainContract;
import com.s.xxsquare.R;
import com.s.xxsquare.tabDynamic.sub.DynamicContract;
import com.s.xxsquare.tabMine.sub.MineMemberCenterFragment;
import com.s.xxsquare.tabMsg.TabMsgContract;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.HttpConstants.DynamicData;
import com.s.xxsquare.utils.HttpConstants.ResponeCommentListInfo;
import com.s.xxsquare.utils.HttpConstants.ResponePrivateChatInfo;
import com.s.xxsquare.utils.PictureFragment;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class DynamicDetailFragment extends BaseBackFragment<DynamicDetailContract.Presenter> implements DynamicDetailContract.View {

    /**
     * Stays null until upDynamicDetail runs, so getUserId, getDynamicId, the event handlers and
     * the comment callbacks throw NullPointerException if they run before the post is loaded.
     */
    private DynamicData dynamicData;
    /**
     * Cleared after the first successful VIP unlock and never set back, so only the first unlock
     * while this fragment lives shows the remaining-count toast.
     */
    private boolean shouldShowUnlockTip = true;

    /**
     * Puts only the id in the arguments, so onInitDataByRemote finds no "DynamicData" string and
     * fetches the post through the presenter. isVirtualVip and authStatus are not put, so later
     * reads get false and 0.
     */
    public static BaseBackFragment newInstance(String token, long mineUserId, int sex, long dynamicId, boolean isVip) {

        Bundle args = new Bundle();
        args.putString("token", token);
        args.putLong("mineUserId", mineUserId);
        args.putInt("sex", sex);
        args.putLong("dynamicId", dynamicId);
        args.putBoolean("isVip", isVip);

        DynamicDetailFragment fragment = new DynamicDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The post is stored as a Gson JSON string, and onInitDataByRemote parses it back into a new
     * object instead of fetching it remotely.
     */
    public static BaseBackFragment newInstanceWithData(String token, long mineUserId, int sex, DynamicData dynamicData, boolean isVip, boolean isVirtualVip, int authStatus) {

        Bundle args = new Bundle();
        args.putString("token", token);
        args.putLong("mineUserId", mineUserId);
        args.putInt("sex", sex);
        args.putString("DynamicData", GsonUtils.toJson(dynamicData));
        args.putBoolean("isVip", isVip);
        args.putBoolean("isVirtualVip", isVirtualVip);
        args.putInt("authStatus", authStatus);

        DynamicDetailFragment fragment = new DynamicDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Class getLogicClazz() {
        return DynamicDetailContract.Presenter.class;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_dynamic_detail;
    }

    @Override
    public String getToken() {
        // Both factories always set the arguments, so getArguments is not null here for fragments
        // built through them.
        return getArguments().getString("token");
    }

    @Override
    public long getUserId() {
        // Valid only after upDynamicDetail has set dynamicData.
        return dynamicData.userId;
    }

    @Override
    public long getDynamicId() {
        return dynamicData.id;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Sends the possibly edited post, with its like, zan and remark changes, to subscribers
        // before unregistering. It is null if the detail never loaded.
        EventBus.getDefault().post(new DynamicContract.EventUpDynamicData(dynamicData));

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();

        // Opens the loading overlay. It is closed later by upCommentList or showErrorMsg.
        EventBus.getDefault().post(new AppsContract.EventPopLoading(true));

        String dynamicDataString = getArguments().getString("DynamicData");
        // An empty or missing string falls through to the remote fetch by dynamicId.
        if (!TextUtils.isEmpty(dynamicDataString)) {
            upDynamicDetail(GsonUtils.fromJson(dynamicDataString, DynamicData.class));
        }else {
            getPresenter().getDynamicDetail(getArguments().getLong("dynamicId"));
        }

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState){
        super.onLazyInitView(savedInstanceState);

        // Registered here, after the view exists, because the subscribers write into rootView.
        // onDestroyView unregisters.
        EventBus.getDefault().register(this);

        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        // The share icon appears only when both flags are true, and tapping it only shows a toast.
        if (HttpConstants.isOpenQQ && HttpConstants.isOpenWX){
            rootView.findViewById(R.id.iv_share).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showLong("暂未实现分享功能");
                }
            });
        }else {
            rootView.findViewById(R.id.iv_share).setVisibility(View.GONE);
        }

    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);

        // Any error closes the loading overlay. The comment-length check below goes through this
        // method too, so it also posts a close.
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
    }

    /**
     * Shared by the authentication tag branches to set the label and its drawable together.
     */
    private void setTextAndBackground(TextView textView, int resourceId, String str){
        textView.setText(str);
        textView.setBackgroundResource(resourceId);
    }

    // menu
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventUpRemarkSuccess msg){
        // Writes the remark into both the visible nick and dynamicData.nick, so the gift popup and
        // the post sent back in onDestroyView use it.
        ToastUtils.showShort("修改备注成功");

        ((TextView)rootView.findViewById(R.id.tv_nick)).setText(msg.remark);

        dynamicData.nick = msg.remark;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventUpBlackSuccess msg){
        ToastUtils.showShort("拉黑成功");
        // Once the user is blocked, the page closes.
        pop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventUpDelDynamicSuccess msg){
        // A delete event for another post is ignored, and the page pops only for its own id.
        if(dynamicData.id == msg.dynamicId){
            pop();
        }
    }

    @Override
    public void upDynamicDetail(DynamicData dynamicData) {
        // Rebinds every listener each time it runs. The listeners read dynamicData through the
        // outer field at click time, so they see later in-place updates.
        this.dynamicData = dynamicData;

        ImageView iv_headimg = rootView.findViewById(R.id.iv_headimg);
        Glide.with(getContext())
                .load(this.dynamicData.headImg)
                .into(iv_headimg);

        ((TextView)rootView.findViewById(R.id.tv_nick)).setText(this.dynamicData.nick);

        TextView tv_vip = rootView.findViewById(R.id.tv_vip);
        tv_vip.setVisibility(this.dynamicData.isVip?View.VISIBLE:View.GONE);
        // Caps the level at 99: a level of 150 shows "VIP99" and a level of 7 shows "VIP7".
        tv_vip.setText("VIP"+(this.dynamicData.vipLevel>99?99:this.dynamicData.vipLevel));

        TextView tv_authentication = rootView.findViewById(R.id.tv_authentication);
        tv_authentication.setVisibility(View.VISIBLE);
        // Codes 1, 2 and 3 each pick a label and drawable. Code 0 and any other value hide the
        // tag.
        if (this.dynamicData.authentication == 0){
            tv_authentication.setVisibility(View.GONE);
        }else if(this.dynamicData.authentication == 1){
            setTextAndBackground(tv_authentication, R.drawable.bg_user_tag_green, "真人");
        }else if(this.dynamicData.authentication == 2){
            setTextAndBackground(tv_authentication, R.drawable.bg_user_tag_pink, "女神");
        }else if(this.dynamicData.authentication == 3){
            setTextAndBackground(tv_authentication, R.drawable.bg_user_tag_gold, "VIP");
        }else {
            tv_authentication.setVisibility(View.GONE);
        }

        ((TextView)rootView.findViewById(R.id.tv_age)).setText(String.valueOf(this.dynamicData.age));
        ((TextView)rootView.findViewById(R.id.tv_constellation)).setText(this.dynamicData.constellation);
        ((TextView)rootView.findViewById(R.id.tv_occupation)).setText(this.dynamicData.occupation);

        ((TextView)rootView.findViewById(R.id.tv_content)).setText(this.dynamicData.content);

        ((TextView)rootView.findViewById(R.id.tv_time)).setText(this.dynamicData.time);
        ((TextView)rootView.findViewById(R.id.tv_city)).setText(this.dynamicData.city);

        LinearLayout linearLayout =rootView.findViewById(R.id.ll_banner);
        linearLayout.setVisibility(View.GONE);
        // The banner stays hidden when imgs is empty or has 10 characters or fewer. A string of
        // length 8 keeps it hidden and one of length 40 shows it.
        if(!(TextUtils.isEmpty(this.dynamicData.imgs) || this.dynamicData.imgs.length()<=10)){
            linearLayout.setVisibility(View.VISIBLE);

            Banner banner = rootView.findViewById(R.id.banner);
            // The loader casts each path to String, so the list handed to setImages must hold
            // strings.
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                    Glide.with(context)
                            .asBitmap()
                            .fitCenter()
                            .load((String)path)
                            .into(imageView);
                }
            });

            // The banner shows the smallImgs() list, while a tap opens the full imgs() list in
            // PictureFragment.
            ArrayList<String> strings = this.dynamicData.smallImgs();
            banner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position - 1 turns the banner's click position into the viewer's start
                    // index, so position 1 opens index 0.
                    EventBus.getDefault().post(new MainContract.EventStartFragment(PictureFragment.newInstance(new PictureFragment.Datas(DynamicDetailFragment.this.dynamicData.imgs(), position-1)),false));
                }
            });
            // setDelayTime(Integer.MAX_VALUE) then keeps auto-advance from firing in practice.
            // start() must follow every other banner setter.
            banner.setImages(strings);

            //设置轮播时间
            banner.setDelayTime(Integer.MAX_VALUE);

            //banner设置方法全部调用完毕时最后调用
            banner.start();

        }

        ImageView iv_like = rootView.findViewById(R.id.iv_like);
        // The icon reflects isLike as loaded, and upLikeSuccess switches it after each toggle.
        if (this.dynamicData.isLike){
            iv_like.setBackgroundResource(R.drawable.ic_page_head_like);
        }else {
            iv_like.setBackgroundResource(R.drawable.ic_page_head_unlike);
        }
        iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the current state, and upLikeSuccess receives that same prior value and
                // negates it.
                getPresenter().doLike(DynamicDetailFragment.this.dynamicData.isLike);
            }
        });

        rootView.findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the author ids to the shared more-menu. Its results come back as the
                // remark, block and delete events handled above.
                EventBus.getDefault().post(new AppsContract.EventPopUserOpMore(DynamicDetailFragment.this.dynamicData.userId, DynamicDetailFragment.this.dynamicData.id,DynamicDetailFragment.this.dynamicData.accId));
            }
        });

        rootView.findViewById(R.id.btn_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current hasUp, which upZanSuccess treats as the state before the
                // request.
                getPresenter().doZan(dynamicData.hasUp);
            }
        });

        rootView.findViewById(R.id.btn_discuss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either VIP flag allows commenting. Fragments built by newInstance never set
                // isVirtualVip, so only isVip counts for them.
                if(!(getArguments().getBoolean("isVip") || getArguments().getBoolean("isVirtualVip"))){
                    EventBus.getDefault().post(new AppsContract.EventPopNeedVip("会员才能评论哦"));
                    return;
                }

                // Makes the input focusable, focuses it and forces the soft keyboard open so the
                // user can type right away.
                EditText editText = rootView.findViewById(R.id.et_comment);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                editText.findFocus();
                InputMethodManager imm =(InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        });

        rootView.findViewById(R.id.tv_add_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!(getArguments().getBoolean("isVip") || getArguments().getBoolean("isVirtualVip"))){
                    EventBus.getDefault().post(new AppsContract.EventPopNeedVip("会员才能评论哦"));
                    return;
                }

                EditText editText = rootView.findViewById(R.id.et_comment);
                String comment = editText.getText().toString();

                // An empty field shows a toast and sends nothing.
                if(comment.isEmpty()){
                    ToastUtils.showLong("评论内容不能为空");
                    return;
                }

                // Anything over 120 characters is rejected: 121 fails and 120 is sent.
                if(comment.length() > 120){
                    showErrorMsg("评论内容过长，不能超过120个");
                    return;
                }

                // On success upAddCommentSuccess clears the field and reloads the list.
                getPresenter().addComment(0,0,comment);
            }
        });

        rootView.findViewById(R.id.tv_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-VIP users go straight to the chat check. VIP users first fetch their
                // remaining free unlocks, and that result flows into upGetVIPPrivateNum.
                if(!(getArguments().getBoolean("isVip") || getArguments().getBoolean("isVirtualVip"))){
                    getPresenter().getPrivateChat();
                }else {
                    getPresenter().getVIPPrivateNum();
                }
            }
        });

        // The chat button is hidden on the user's own post. INVISIBLE keeps its layout space, so
        // the row does not shift.
        if (dynamicData.userId == getArguments().getLong("mineUserId")){
            rootView.findViewById(R.id.tv_chat).setVisibility(View.INVISIBLE);
        }

        // Each detail bind ends by loading comments, and that callback closes the loading overlay.
        getPresenter().getCommentList();
    }

    // comment
    private LinearLayout notEmptyDiscuss;
    /**
     * These three views are looked up in upCommentList before showEmptyDiscuss or renderComments
     * runs, so neither may be called before it.
     */
    private LinearLayout emptyDiscuss;
    private DrawableCenterTextView zanButton;
    /**
     * The zan label is set only here and in upZanSuccess. renderComments leaves it unchanged.
     */
    private void showEmptyDiscuss(){
        notEmptyDiscuss.setVisibility(View.GONE);
        emptyDiscuss.setVisibility(View.VISIBLE);

        if (dynamicData.hasUp){
            zanButton.setText("已点赞 "+dynamicData.upCount);
        }else {
            zanButton.setText("点赞 "+dynamicData.upCount);
        }

        DrawableCenterTextView tv_discuss = rootView.findViewById(R.id.btn_discuss);

        // A closeComment above 0 disables the comment button, the send button and the input, and
        // changes the button label.
        if (dynamicData.closeComment>0){
            rootView.findViewById(R.id.btn_discuss).setEnabled(false);
            rootView.findViewById(R.id.tv_add_comment).setEnabled(false);
            rootView.findViewById(R.id.et_comment).setEnabled(false);
            tv_discuss.setText("已关闭评论");
        }else {
            tv_discuss.setText("评论");
        }
    }
    /**
     * Runs two passes over data: the first computes totals and collects avatars, the second builds
     * one row per comment with its replies.
     */
    private void renderComments(List<ResponeCommentListInfo.Obj> data){
        notEmptyDiscuss.setVisibility(View.VISIBLE);
        emptyDiscuss.setVisibility(View.GONE);

         LinearLayout ll_discuss = rootView.findViewById(R.id.ll_discuss);
         ll_discuss.setVisibility(View.VISIBLE);
         // Clearing first keeps a reload after a new comment or zan from stacking duplicate rows.
         ll_discuss.removeAllViews();

         int zanCount = 0;
        int commetCount = 0;

        HashSet<String> headImgSet = new HashSet<>();
        for (final ResponeCommentListInfo.Obj comment : data){

            // The zan total sums commendNum over comments and replies. Comments with 3 and 1 plus
            // one reply with 2 give 6, and the comment count is 2 + 1 = 3.
            zanCount+=comment.commendNum;
            // The avatar set takes only top-level commenters and removes duplicate URLs. Reply
            // authors are left out, and HashSet iteration order is unspecified.
            headImgSet.add(comment.headImg);

            commetCount++;
            if (comment.replyList != null){
                commetCount+=comment.replyList.size();
                for (ResponeCommentListInfo.Obj.ReplyList replyList :comment.replyList){
                    zanCount+=replyList.commendNum;
                }
            }
        }

        ((TextView)rootView.findViewById(R.id.tv_up_count)).setText(String.format("已有%d人点赞",zanCount));

        LinearLayout ll_up_count_user = rootView.findViewById(R.id.ll_up_count_user);
        // Cleared before adding so repeated renders do not pile up avatars.
        ll_up_count_user.removeAllViews();
        for (String headImg :headImgSet){
            View v = LayoutInflater.from(getContext()).inflate(R.layout.include_dynamic_detail_zan_user_item, null, false);
            ImageView iv_headimg = v.findViewById(R.id.iv_headimg);

            Glide.with(getContext()).load(headImg).into(iv_headimg);

            ll_up_count_user.addView(v);
        }

        ((TextView)rootView.findViewById(R.id.tv_up_comment)).setText(String.format("评论（%d）",commetCount));

        for (final ResponeCommentListInfo.Obj comment :data){

            View v = LayoutInflater.from(getContext()).inflate(R.layout.include_park_discuss, null, false);
            ImageView user_avatar = v.findViewById(R.id.user_avatar);
            Glide.with(getContext()).load(comment.headImg).into(user_avatar);

            ((TextView)v.findViewById(R.id.user_name)).setText(comment.nick);
            ((TextView)v.findViewById(R.id.user_discuss_text)).setText(comment.content);
            ((TextView)v.findViewById(R.id.user_discuss_time)).setText(comment.sendTime);
            TextView user_zan = v.findViewById(R.id.user_zan);
            user_zan.setText(String.valueOf(comment.commendNum));
            user_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A comment the user already commended does not send again. upUpCommentSuccess
                    // reloads the whole list to show the new count.
                    if (!comment.isCommend){
                        getPresenter().upComment(comment.commentId);
                    }

                }
            });

            LinearLayout ll_reply = v.findViewById(R.id.ll_reply);
            // Hidden and cleared by default. A non-null replyList shows it, even when that list is
            // empty.
            ll_reply.setVisibility(View.GONE);
            ll_reply.removeAllViews();

            if (comment.replyList != null){
                ll_reply.setVisibility(View.VISIBLE);

                for (final ResponeCommentListInfo.Obj.ReplyList replyList :comment.replyList){

                    View replyView = LayoutInflater.from(getContext()).inflate(R.layout.include_park_discuss_reply, null, false);
                    ImageView reply_avatar = replyView.findViewById(R.id.reply_avatar);
                    Glide.with(getContext()).load(replyList.headImg).into(reply_avatar);

                    ((TextView)replyView.findViewById(R.id.reply_name)).setText(replyList.nick);
                    ((TextView)replyView.findViewById(R.id.reply_discuss_text)).setText(replyList.content);
                    ((TextView)replyView.findViewById(R.id.reply_discuss_time)).setText(replyList.sendTime);

                    TextView reply_zan = replyView.findViewById(R.id.reply_zan);
                    reply_zan.setText(String.valueOf(replyList.commendNum));
                    reply_zan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!replyList.isCommend){
                                // Replies go through the same upComment call, using replyId in
                                // place of commentId.
                                getPresenter().upComment(replyList.replyId);
                            }
                        }
                    });

                    ll_reply.addView(replyView);
                }
            }

            ll_discuss.addView(v);
        }
    }
    @Override
    public void upCommentList(List<ResponeCommentListInfo.Obj> data) {
        
        // Closes the loading overlay opened in onInitDataByRemote.
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));

        boolean isVip = getArguments().getBoolean("isVip");
        int sex = getArguments().getInt("sex");

        // These lookups must come before the branch below, because showEmptyDiscuss and
        // renderComments use these fields.
        notEmptyDiscuss = rootView.findViewById(R.id.ll_not_empty_discuss);
        emptyDiscuss  = rootView.findViewById(R.id.ll_empty_discuss);
        zanButton = rootView.findViewById(R.id.btn_zan);

        // Closed comments or a null list show the empty layout. An empty but non-null list goes to
        // renderComments and shows zero counts.
        if(dynamicData.closeComment>0 || data == null){
            showEmptyDiscuss();
        }else {
            renderComments(data);
        }
    }

    @Override
    public void upAddCommentSuccess(long commentId, long replyId) {
        ((EditText)rootView.findViewById(R.id.et_comment)).setText("");
        getPresenter().getCommentList();
    }

    @Override
    public void upZanSuccess(boolean hasZan) {

        // hasZan is the state before the request. True means the zan was removed, so an upCount of
        // 5 becomes 4. False adds one, so 5 becomes 6.
        TextView tv_zan_button = rootView.findViewById(R.id.btn_zan);

        if (hasZan){
            dynamicData.hasUp = false;
            dynamicData.upCount = dynamicData.upCount - 1;

            tv_zan_button.setText("点赞 "+dynamicData.upCount);
        }else {
            dynamicData.hasUp = true;
            dynamicData.upCount = dynamicData.upCount + 1;

            tv_zan_button.setText("已点赞 "+dynamicData.upCount);
            ToastUtils.showShort("点赞成功");
        }

    }

    @Override
    public void upUpCommentSuccess(long commentId) {
        getPresenter().getCommentList();
    }

    @Override
    public void upLikeSuccess(boolean nowIsLike) {
        // nowIsLike is the state before the request, so the stored state is its negation.
        dynamicData.isLike = !nowIsLike;

        ImageView iv_like = rootView.findViewById(R.id.iv_like);

        if (dynamicData.isLike){
            iv_like.setBackgroundResource(R.drawable.ic_page_head_like);
        }else {
            iv_like.setBackgroundResource(R.drawable.ic_page_head_unlike);
        }
    }

    @Override
    public void upGetVIPPrivateNum(int number) {

        // number counts the free unlocks left before this one, so the toast shows number - 1. With
        // 3 left it reports 2.
        if(number > 0){
            if (shouldShowUnlockTip){
                ToastUtils.showLong(String.format("私聊已解锁，您今日还有%d次免费权限。", number - 1));
            }
            // Clearing the flag after the first call keeps later unlocks in this fragment quiet.
            getPresenter().getPrivateChat();
            shouldShowUnlockTip = false;
        }else {
            // A local copy for the confirm listener below, which reads it in its toast.
            final int finalNumber = number;
            BasePopupWindow.showPopup(_mActivity, rootView, Gravity.CENTER, R.layout.pop_opera_normal_ask)
                    .runCallback(new BasePopupWindow.Callback() {
                        @Override
                        public void init(BasePopupWindow popupWindow) {

                            ((TextView)popupWindow.getViewById(R.id.tv_title)).setText("解锁提示");
                            ((TextView)popupWindow.getViewById(R.id.tv_tips)).setText("您当日会员解锁权益已用完，请付费解锁或明日再来。");
                            ((TextView)popupWindow.getViewById(R.id.tv_ok)).setText(String.format("解锁对方的私聊(100平台币)"));
                        }
                    })
                    .bindClickById(R.id.tv_ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showLong(String.format("私聊已解锁，您今日还有%d次免费权限。", finalNumber - 1));

                            // The confirm button shows a toast and then runs the same chat check
                            // as the free path.
                            getPresenter().getPrivateChat();
                        }
                    })
                    .bindClickById(R.id.tv_cancel, null);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void upPrivateChat(ResponePrivateChatInfo.ResponseObj info) {
        // An allowed chat opens the P2P session with the author's accId. Otherwise a popup offers
        // the member center or a gift.
        if (info.isChat) {
            EventBus.getDefault().post(new TabMsgContract.EventStartP2PSession(info.accId));
        } else {
            BasePopupWindow.showPopup(_mActivity, rootView, Gravity.CENTER, R.layout.pop_opera_chat)
                    .runCallback(new BasePopupWindow.Callback() {
                        @Override
                        public void init(BasePopupWindow popupWindow) {
                            // For VIP users the membership button is hidden and the gift option is
                            // tinted to stand out.
                            if (getArguments().getBoolean("isVip")){
                                popupWindow.getViewById(R.id.tv_ok).setVisibility(View.GONE);
                                ((TextView)popupWindow.getViewById(R.id.tv_gift)).setTextColor(Color.parseColor("#f6867e"));
                            }
                            ((TextView) popupWindow.getViewById(R.id.tv_tips)).setText("你已打赏过"+info.giftValue+"平台币");
                        }
                    })
                    .bindClickById(R.id.v_background, null)
                    .bindClickById(R.id.tv_cancel, null)
                    .bindClickById(R.id.tv_ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the member center with this fragment's own arguments, so
                            // authStatus and isVirtualVip fall back to their defaults when the
                            // page came from newInstance.
                            EventBus.getDefault().post(new MainContract.EventStartFragment(MineMemberCenterFragment.newInstance(getArguments().getString("token"), getArguments().getLong("mineUserId"), getArguments().getInt("sex"), getArguments().getBoolean("isVirtualVip"), getArguments().getInt("authStatus")), false));
                        }
                    })
                    .bindClickById(R.id.tv_gift, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The gift request carries the author's avatar, nick and id from
                            // dynamicData.
                            EventBus.getDefault().post(new AppsContract.EventPopNeedGift(1, dynamicData.headImg, dynamicData.nick, dynamicData.userId));
                        }
                    })
            ;
        }
    }

}
