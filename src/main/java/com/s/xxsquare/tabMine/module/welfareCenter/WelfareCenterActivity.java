/*
 * Shows a welfare screen with a sign-in card, beginner and daily task lists, and online-time and
 * top-placement rows, all filled from one response that WelfareCenterPresenter loads. onCreate
 * builds the binding, the sign-day view lists and two task adapters in initView. Each onResume,
 * pull-to-refresh, successful sign-in, or task-reward failure with one error code calls initData,
 * which shows loading and asks the presenter to load; the presenter answers with showTaskData or
 * showErrorAndExit. Signing in, claiming a task reward and applying for top placement also go
 * through the presenter, whose callbacks land in the on… methods here. showTaskData and its
 * helpers use the adapters and view lists, so initView must have built them before any result
 * arrives.
 */
package com.s.xxsquare.tabMine.module.welfareCenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.account.EditUserInfoActivity;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.base.CommonForThreeDialog;
import com.s.xxsquare.base.http.RetrofitException;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.respone.SignInfoBean;
import com.s.xxsquare.base.http.bean.respone.WelfareCenterResponseBean;
import com.s.xxsquare.databinding.ActivityWelfareCenterBinding;
import com.s.xxsquare.tabDynamic.module.dynamic.PubDynamicActivity;
import com.s.xxsquare.tabMine.module.album.MyAlbumActivity;
import com.s.xxsquare.tabMine.module.member.MemberActivity;
import com.s.xxsquare.tabMine.module.setting.DetailWebviewActivity;
import com.s.xxsquare.widgets.dialog.BaseBottomDialog;
import com.s.xxsquare.widgets.text.PFTextView;

import app.common.AppConstants;
import app.model.CountHolder;
import app.util.BannerJumper;
import app.util.ToastUtils2;
import app.util.click.ViewClickThrottle;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import nucleus5.factory.RequiresPresenter;

/**
 * Nucleus creates and keeps a WelfareCenterPresenter for this activity from this annotation.
 * getPresenter() returns it, and the presenter's callbacks receive this activity as their view.
 */
@RequiresPresenter(WelfareCenterPresenter.class)
public class WelfareCenterActivity extends AppBaseActivity<WelfareCenterPresenter> {
    /**
     * Inflated in onCreate, and every other method reads views through it, so none of them may run
     * before onCreate.
     */
    public ActivityWelfareCenterBinding binding;
    /**
     * Both are created in initView, and clicks from either go to onTaskItemClick. Each one's item
     * list is cleared and refilled on every showTaskData.
     */
    public WelfareCenterTaskAdapter beginnerTaskAdapter,dailyTaskAdapter;
    /**
     * Holds the seven day icons in day order, filled in initView; showSignInfo indexes 0 to 6 into
     * this list and into signDayLabels.
     */
    public ArrayList<ImageView> signDayIcons;
    public ArrayList<PFTextView> signDayLabels;
    /**
     * Holds six connecting lines, one between each pair of neighbouring days: line k joins day k
     * and day k+1, counting from zero.
     */
    public ArrayList<View> signDayDividers;

    /**
     * Launches the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, WelfareCenterActivity.class);
        context.startActivity(starter);
    }

    /**
     * Renders a loaded response. It fills both task lists and toggles their cards, then fills the
     * sign-in and online sections and ends the pull-to-refresh animation. A null task list is
     * treated as empty, so its card is hidden.
     */
    public void showTaskData(WelfareCenterResponseBean data){
        dismissLoading();
        // Posted on every successful load, before any view changes, so subscribers of this event
        // hear about each reload.
        EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());

        // Clearing first makes a reload replace the old tasks instead of appending to them.
        beginnerTaskAdapter.getItems().clear();
        if (data.getBeginerTask()!=null){
            beginnerTaskAdapter.getItems().addAll(data.getBeginerTask());
        }
        beginnerTaskAdapter.notifyDataSetChanged();
        if (beginnerTaskAdapter.getItems().size()>0){
            binding.cardBeginerTask.setVisibility(View.VISIBLE);
        }else {
            binding.cardBeginerTask.setVisibility(View.GONE);
        }

        dailyTaskAdapter.getItems().clear();
        if (data.getDailyTasks()!=null){
            dailyTaskAdapter.getItems().addAll(data.getDailyTasks());
        }
        dailyTaskAdapter.notifyDataSetChanged();
        if (dailyTaskAdapter.getItems().size()>0){
            binding.cardDailyTask.setVisibility(View.VISIBLE);
        }else {
            binding.cardDailyTask.setVisibility(View.GONE);
        }

        // The no-task card shows only when both lists ended up empty, for example when both are
        // null in the response.
        if (beginnerTaskAdapter.getItems().size()==0&&dailyTaskAdapter.getItems().size()==0){
            binding.cardNoTask.setVisibility(View.VISIBLE);
        }
        else{
            binding.cardNoTask.setVisibility(View.GONE);
        }

        showSignInfo(data.getUserSignInfoDTO());

        showWomenOnlineInfo(data.getWomenOnline(),data.getMobileUserTopConfigDTO());

        // Ends the pull-to-refresh animation started through the listener set in initView.
        binding.refreshLayout.finishRefresh();
    }

    /**
     * The presenter calls this only when a task-reward request fails. Every branch shows the error
     * message as a toast.
     */
    public void onLoadFailed(Throwable e){
        dismissLoading();
        if (e instanceof RetrofitException){
            // this error code also reloads the task list
            if (((RetrofitException) e).getCode()==40168){
                showErrorToast(e.getMessage());
                initData();
            }
            else{
                showErrorToast(e.getMessage());
            }
        }
        else{
            showErrorToast(e.getMessage());
        }
    }

    /**
     * The presenter calls this when the main load fails: the screen shows a centered toast and
     * closes, so the user must reopen it to retry.
     */
    public void showErrorAndExit(String msg){
        dismissLoading();
        ToastUtils2.showFreshCenterToast(msg);
        finish();
    }

    /**
     * After the reward call succeeds, marks the task as state 1 locally and runs its action. This
     * is the same path onTaskItemClick takes for a task already in state 1. The response body is
     * not read.
     */
    public void onTaskReceived(APIResult<Object> t, WelfareCenterResponseBean.TaskDTO task){
        dismissLoading();
        task.setTaskState(1);
        handleTaskAction(task);
    }

    /**
     * Does not dismiss loading itself; the reload that initData starts does that in showTaskData
     * or showErrorAndExit.
     */
    public void onSignSucceeded(APIResult<Object> t){
        ToastUtils2.showCenterToast(t.getMessage());
        initData();
    }

    /**
     * Shows the server's message and posts the same edit-success event as a load, but does not
     * reload this screen.
     */
    public void onTopApplyResult(APIResult<Object> t){
        dismissLoading();
        String str="后台提示语句" + t.getMessage();
        ToastUtils2.showCenterToast(t.getMessage());
        EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
    }

    public void showSignInfo(SignInfoBean signInfo){
        if (signInfo!=null){
            binding.cardSignIn.setVisibility(View.VISIBLE);
            binding.tvSignInTip.setText("每日"+signInfo.getBeginTime()+" - "+signInfo.getEndTime()+"签到可获得"+signInfo.getNormalMultiple()+"倍奖励（会员"+signInfo.getVipMultiple()+"倍）");
            String str="签到天数"  + signInfo.getSignedNumber();
            for (int i = 0; i < 7; i++) {
                signDayIcons.get(i).setSelected(i<signInfo.getSignedNumber());
                signDayLabels.get(i).setSelected(i<signInfo.getSignedNumber());

                // Day 0 has no line before it. Day i owns line i-1, which is selected only when
                // day i is selected.
                if(i>0) {
                    signDayDividers.get(i-1).setSelected(i<signInfo.getSignedNumber());
                }
            }
            // Status 2 gets the signed text and the unenabled background; any other status gets
            // the sign-in text and the enabled background.
            if (signInfo.getToDaySignStatus()==2){
                binding.tvSignInComfirm.setText(R.string.mjq_has_sign_in);
                binding.tvSignInComfirm.setBackgroundResource(R.drawable.mjq_bg_gradient_button_big_unenable);
            }else{
                binding.tvSignInComfirm.setText(R.string.mjq_sign_in);
                binding.tvSignInComfirm.setBackgroundResource(R.drawable.mjq_bg_gradient_button_big_enable);
            }
            // The listener captures this signInfo, so each load replaces it. Only status 1 opens
            // the dialog; a tap with status 2 or any other value does nothing.
            binding.tvSignInComfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (signInfo.getToDaySignStatus()==1){
                        showDoubleRewardDialog(signInfo);
                    }
                }
            });
        }
        else{
            binding.cardSignIn.setVisibility(View.GONE);
        }
    }

    /**
     * Picks, from the VIP flag and doubleBook, between signing in at once and one of three
     * dialogs. Only a VIP with doubleBook 1 signs in without a dialog. Every dialog has a callback
     * that calls signIn, and the two non-VIP dialogs add one that opens the membership screen.
     */
    public void showDoubleRewardDialog(SignInfoBean signInfo){
        if (signInfo.getUserIsVip()==1){
            if (signInfo.getDoubleBook()==1){
                showLoading();
                getPresenter().signIn();
            }
            else{
                // VIP without doubleBook 1: onSure does nothing and onOther signs in.
                BaseBottomDialog dialog = new CommonDialog(this, true, "翻倍奖励", "尊贵的会员，每日"+signInfo.getBeginTime()+"-"+signInfo.getEndTime()+"签到可获得"+signInfo.getVipMultiple()+"倍签到奖励，当前可获得"+signInfo.getVipMultDiff()+"倍签到奖励。", "晚点再来",true,
                         "立即签到",false, new CommonDialog.MyEventListener() {
                    @Override
                    public void onSure() {
                    }
                    @Override
                    public void onOther() {
                        showLoading();
                        getPresenter().signIn();
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                dialog.showAllowingStateLoss(getSupportFragmentManager());
            }
        }else{
            if (signInfo.getDoubleBook()==1){
                // Non-VIP with doubleBook 1: onSure opens the membership screen and onOther signs
                // in.
                BaseBottomDialog dialog = new CommonDialog(this, true, "翻倍奖励", "当前可获得"+signInfo.getNormalMultiple()+"倍签到奖励，成为会员可获得最高"+signInfo.getVipMultiple()+"倍签到奖励。", "成为会员",true,
                        "立即签到",false, new CommonDialog.MyEventListener() {
                    @Override
                    public void onSure() {
                        MemberActivity.start(WelfareCenterActivity.this);
                    }
                    @Override
                    public void onOther() {
                        showLoading();
                        getPresenter().signIn();
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                dialog.showAllowingStateLoss(getSupportFragmentManager());
            }else{
                // Non-VIP otherwise, using the three-button dialog: onSure opens membership,
                // onOther signs in and onOther2 does nothing further.
                BaseBottomDialog dialog = new CommonForThreeDialog(this, true, "翻倍奖励", "每日"+signInfo.getBeginTime()+"-"+signInfo.getEndTime()+"签到可获得"+signInfo.getNormalMultiple()+"倍签到奖励，会员可获得最高"+signInfo.getVipMultiple()+"倍签到奖励。",  "成为会员", true, "立即签到", true,
                        "晚点再来",false, new CommonForThreeDialog.MyEventListener() {
                    @Override
                    public void onSure() {
                        MemberActivity.start(WelfareCenterActivity.this);
                    }

                    @Override
                    public void onOther() {
                        showLoading();
                        getPresenter().signIn();
                    }

                    @Override
                    public void onOther2() {
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                dialog.showAllowingStateLoss(getSupportFragmentManager());
            }
        }
    }

    /**
     * Shows the online-time card and both top-placement rows only when womenOnlineDTO is present.
     * In that case the top-config object is read without a null check, so the response must carry
     * both together.
     */
    public void showWomenOnlineInfo(WelfareCenterResponseBean.WomenOnlineDTO womenOnlineDTO,WelfareCenterResponseBean.MobileUserTopConfigDTO data){
        if (womenOnlineDTO!=null){
            binding.cardTime.setVisibility(View.VISIBLE);
            binding.clTopApplyDynamic.setVisibility(View.VISIBLE);
            binding.clTopApplyNearby.setVisibility(View.VISIBLE);

            // Builds the cost label; for example, integral 50 gives "-50积分".
            binding.tvTopApplyDynamicPoint.setText("-" + data.getIntegral()+"积分");
            // The throttled listener keeps rapid taps from stacking several rule dialogs.
            ViewClickThrottle.setClickListenerThrottled(binding.tvTopApplyDynamicAction, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rule text turns each literal backslash-n pair from the server into a
                    // real line break. onSure applies with 0 for this dynamic row, while the
                    // nearby row below passes 1.
                    CommonDialog dialog = new CommonDialog(WelfareCenterActivity.this, true, "申请规则", data.getTopRuleRemark().replace("\\n","\n"), "立即申请", false,
                            "", true, new CommonDialog.MyEventListener() {
                        @Override
                        public void onSure() {
                            showLoading();
                            getPresenter().applyTopRule(0);
                        }
                        @Override
                        public void onOther() {
                        }
                    });
                    dialog.setLeftAligned(true);
                    dialog.showAllowingStateLoss(getSupportFragmentManager());
                }
            });
            binding.tvTopApplyNearbyPoint.setText("-" + data.getIntegral()+"积分");
            // Same rule dialog as the dynamic row; the only difference is that it passes 1 to
            // applyTopRule.
            ViewClickThrottle.setClickListenerThrottled(binding.tvTopApplyNearbyAction, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialog dialog = new CommonDialog(WelfareCenterActivity.this, true, "申请规则", data.getTopRuleRemark().replace("\\n","\n"), "立即申请", false,
                            "", true, new CommonDialog.MyEventListener() {
                        @Override
                        public void onSure() {
                            showLoading();
                            getPresenter().applyTopRule(1);
                        }
                        @Override
                        public void onOther() {
                        }
                    });
                    dialog.setLeftAligned(true);
                    dialog.showAllowingStateLoss(getSupportFragmentManager());
                }
            });
            // Sets the four text fields exactly as received, with no formatting here.
            binding.tvDuration.setText(womenOnlineDTO.getDuration());
            binding.tvIntegralStr.setText(womenOnlineDTO.getIntegralStr());
            binding.tvBeginTime.setText(womenOnlineDTO.getDoubleStartTime());
            binding.tvEndTime.setText(womenOnlineDTO.getDoubleEndTime());
        }
        else{
            binding.cardTime.setVisibility(View.GONE);
            binding.clTopApplyDynamic.setVisibility(View.GONE);
            binding.clTopApplyNearby.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the follow-up for a task, chosen by its key; keys not listed fall through and do
     * nothing. Three groups of keys close this screen and post a CountHolder of 2, 1 or 0.
     */
    public void handleTaskAction(WelfareCenterResponseBean.TaskDTO task){
        switch (task.getTaskKey()){
            case "goddessAuth":
            case "oneselfAuth":
                BannerJumper.startCertification(this);
                break;
            case "vip":
                MemberActivity.start(this);
                break;
            case "photo":
                MyAlbumActivity.launch(this);
                break;
            case "userInfo":
                // The second argument is true when the user's sex field is 0.
                EditUserInfoActivity.start(this,AppsApplication.getUserInfo().sex ==0,true);
                break;
            case "releaseDynamics":
                PubDynamicActivity.start(this);
                break;
            case "commendDynamic":
                // finish() is requested first. The event is posted 200 ms later through the root
                // view's message queue, after this screen has begun closing.
                finish();
                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new CountHolder(2));
                    }
                },200);
                break;
            case "joinChannel":
                finish();
                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new CountHolder(1));
                    }
                },200);
                break;
            case "viewInformation":
            case "unlockGirl":
                finish();
                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new CountHolder(0));
                    }
                },200);
                break;
        }
    }

    /**
     * Shows loading before the request; showTaskData or showErrorAndExit dismisses it.
     */
    public void initData(){
        showLoading();
        getPresenter().loadData();
    }

    /**
     * Must run before any load result arrives, because showTaskData uses the adapters and
     * showSignInfo uses the three view lists built here. The background and the member-reward
     * texts switch on whether the user's sex field is 0.
     */
    public void initView(){
        if (AppsApplication.getUserInfo().sex==0){
            binding.vMaleBg.setVisibility(View.VISIBLE);
            binding.vFemaleBg.setVisibility(View.GONE);
            binding.tvMemberRewardsOne.setVisibility(View.VISIBLE);
            binding.tvMemberRewardsTwo.setVisibility(View.VISIBLE);
        }
        else{
            binding.vMaleBg.setVisibility(View.GONE);
            binding.vFemaleBg.setVisibility(View.VISIBLE);
            binding.tvMemberRewardsOne.setVisibility(View.GONE);
            binding.tvMemberRewardsTwo.setVisibility(View.GONE);
        }
        binding.includeTitleBar.imgBack.setImageResource(R.drawable.img_write_back);
        binding.includeTitleBar.titName.setTextColor(getResources().getColor(R.color.white));
        binding.includeTitleBar.titleBar.setBackgroundResource(R.drawable.bg_raw);

        // Order matters: index i is day i+1, matching the loop in showSignInfo.
        signDayIcons = new ArrayList<>();
        signDayIcons.add(binding.ivSignInDayFirst);
        signDayIcons.add(binding.ivSignInDaySecond);
        signDayIcons.add(binding.ivSignInDayThird);
        signDayIcons.add(binding.ivSignInDayFourth);
        signDayIcons.add(binding.ivSignInDayFifth);
        signDayIcons.add(binding.ivSignInDaySixth);
        signDayIcons.add(binding.ivSignInDaySeventh);

        signDayLabels = new ArrayList<>();
        signDayLabels.add(binding.tvSignInDayFirst);
        signDayLabels.add(binding.tvSignInDaySecond);
        signDayLabels.add(binding.tvSignInDayThird);
        signDayLabels.add(binding.tvSignInDayFourth);
        signDayLabels.add(binding.tvSignInDayFifth);
        signDayLabels.add(binding.tvSignInDaySixth);
        signDayLabels.add(binding.tvSignInDaySeventh);

        // Holds one fewer entry than the days; showSignInfo reads index i-1 for i from 1 to 6.
        signDayDividers = new ArrayList<>();
        signDayDividers.add(binding.vConnectionLineFirst);
        signDayDividers.add(binding.vConnectionLineSecond);
        signDayDividers.add(binding.vConnectionLineThird);
        signDayDividers.add(binding.vConnectionLineFourth);
        signDayDividers.add(binding.vConnectionLineFifth);
        signDayDividers.add(binding.vConnectionLineSixth);

        binding.ivRuleTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailWebviewActivity.start(WelfareCenterActivity.this, AppConstants.womenOnlineRuleUrl,"在线奖励说明");
            }
        });

        beginnerTaskAdapter = new WelfareCenterTaskAdapter();
        binding.rvBeginerTask.setAdapter(beginnerTaskAdapter);
        binding.rvBeginerTask.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Both adapters send clicks to onTaskItemClick and ignore the position argument.
        beginnerTaskAdapter.setListener(new WelfareCenterTaskAdapter.MyListener() {
            @Override
            public void onClickAction(int position, WelfareCenterResponseBean.TaskDTO task) {
                onTaskItemClick(task);
            }
        });

        dailyTaskAdapter = new WelfareCenterTaskAdapter();
        binding.rvDailyTask.setAdapter(dailyTaskAdapter);
        binding.rvDailyTask.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        dailyTaskAdapter.setListener(new WelfareCenterTaskAdapter.MyListener() {
            @Override
            public void onClickAction(int position, WelfareCenterResponseBean.TaskDTO task) {
                onTaskItemClick(task);
            }
        });

        // Pull-to-refresh reruns the full load, and showTaskData ends the animation when the load
        // succeeds.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and content view are set before initView, which reads views from the
        // binding.
        binding=ActivityWelfareCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTitleBar(getString(R.string.mjq_welfare_center));
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes task and sign states when the user returns from any
        // screen opened here.
        initData();
    }

    /**
     * Dispatches a task tap by taskState. State 2 is ignored, and 0 requests the reward through
     * the presenter, after which onTaskReceived sets it to 1 and runs the action. State 1 runs the
     * action directly, and any other value does nothing.
     */
    public void onTaskItemClick(WelfareCenterResponseBean.TaskDTO task){
        if(task.getTaskState()==2){
            return;
        }
        // The vip task skips the membership dialog below.
        if (task.getTaskKey().equals("vip")){
            if(task.getTaskState()==0){
                showLoading();
                getPresenter().receiveTaskReward(task);
            }
            else if (task.getTaskState()==1){
                handleTaskAction(task);
            }
            return;
        }

        // Users whose sex field is 0 and whose vipState is not 1 first see a membership dialog.
        // Its onSure opens membership, and onOther carries on with the same state handling as the
        // else branch.
        if (AppsApplication.getUserInfo().sex ==0 && AppsApplication.getUserInfo().userVip.vipState != 1){
            CommonDialog dialog = new CommonDialog(this, true, "翻倍奖励",
                    "成为会员可获得2倍平台币奖励并解锁更多会员特权","成为会员", true,
                    "继续任务",true, new CommonDialog.MyEventListener() {
                @Override
                public void onOther() {

                    if(task.getTaskState()==0){
                        showLoading();
                        getPresenter().receiveTaskReward(task);
                    }
                    else if (task.getTaskState()==1){
                        handleTaskAction(task);
                    }
                }
                @Override
                public void onSure() {
                    MemberActivity.start(WelfareCenterActivity.this);
                }
            });
            dialog.showAllowingStateLoss(getSupportFragmentManager());
        }
        else{
            if(task.getTaskState()==0){
                showLoading();
                getPresenter().receiveTaskReward(task);
            }
            else if (task.getTaskState()==1){
                handleTaskAction(task);
            }
        }

    }
}
