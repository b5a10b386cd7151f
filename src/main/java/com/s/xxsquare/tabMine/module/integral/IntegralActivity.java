/*
 * Shows the user's points summary above a four-tab pager of IntegralFragment record lists, and
 * opens the withdraw screen and a points help page. The header is filled only by PointsEvent,
 * which each IntegralFragment posts after every successful load, so the figures shown come from
 * whichever fragment's response arrived last. The activity registers with EventBus in onCreate
 * before building the views and unregisters in onDestroy. It caches the last received points and
 * withdrawable amount so the withdraw button can pass them to WithdrawActivity.
 */
package com.s.xxsquare.tabMine.module.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.tabMine.module.currency.MyPagerAdapter;
import com.s.xxsquare.tabMine.module.setting.DetailWebviewActivity;
import com.s.xxsquare.widgets.text.PFTextView;

import app.common.AppConstants;
import app.event.toggle.PointsEvent;
import app.util.ScreenUtils;
import app.util.click.ViewClickThrottle;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.ThreadMode;

public class IntegralActivity extends AppBaseActivity {
    private TextView coinCountView;
    private TextView withdrawableView;
    private TextView inviteIntegralView;
    private TextView incomeIntegralView;
    private TextView cumulativeWithdrawView;
    private TextView withdrawView;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout titleBgLayout;
    private ImageView backImage;
    private PFTextView titleText;

    /**
     * The adapter pairs fragments and titles by index, so both lists must stay the same length and
     * order.
     */
    private MyPagerAdapter pagerAdapter;
    public String[] titles;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Both cached values stay at the int default of 0 until the first PointsEvent arrives. A tap
     * on withdraw before that sends 0 and 0.
     */
    private int integral;
    private int canWithdrawal;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, IntegralActivity.class));
    }

    /**
     * Binds the header views, restyles the shared title bar, wires the help and withdraw clicks,
     * and builds the pager. It must run after setContentView, because every findViewById here
     * depends on that layout.
     */
    public void initViews() {
        withdrawView = findViewById(R.id.tv_tixian);
        coinCountView = findViewById(R.id.tv_jinbishu);
        withdrawableView = findViewById(R.id.tv_ketixian);
        inviteIntegralView = findViewById(R.id.tv_yaoqinjifen);
        incomeIntegralView = findViewById(R.id.tv_shouyijifen);
        cumulativeWithdrawView = findViewById(R.id.tv_leijitixian);
        titleBgLayout = findViewById(R.id.ll_title_bg);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.titName);
        titleBgLayout.setBackground(this.getResources().getDrawable(R.drawable.bg_raw));
        titleText.setTextColor(this.getResources().getColor(R.color.white));
        // The right slot of the title bar is shown with its menu icon hidden, so only the text
        // badge below is visible.
        findViewById(R.id.rightLl).setVisibility(View.VISIBLE);
        findViewById(R.id.imMore).setVisibility(View.GONE);
        TextView tvRightTopBar = findViewById(R.id.tvRightTopBar);
        tvRightTopBar.setVisibility(View.VISIBLE);
        tvRightTopBar.setTextColor(this.getResources().getColor(R.color.themColor));
        tvRightTopBar.setBackgroundResource(R.drawable.bg_jifen_round);
        tvRightTopBar.setText("?");
        // Edits the existing layout params in place to give a 22dp square. Padding is cleared so
        // the single character stays centred in that small circle.
        ViewGroup.LayoutParams layoutParams = tvRightTopBar.getLayoutParams();
        layoutParams.height = ScreenUtils.dpToPx(22.0F);
        layoutParams.width = ScreenUtils.dpToPx(22.0F);
        tvRightTopBar.setPadding(0, 0, 0, 0);
        // The throttle wraps the listener so rapid taps do not open several copies of the help
        // page.
        ViewClickThrottle.setClickListenerThrottled(findViewById(R.id.rightLl), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //积分说明
                DetailWebviewActivity.start(IntegralActivity.this,
                        AppConstants.mobileIntegralUrl,"积分说明");
            }
        });
        backImage.setImageResource(R.drawable.img_write_back);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewPagerMainFrag);
        // Each title at index i labels fragments[i], and each of the four fragments gets a
        // different operation type that it passes to every loadPoints call.
        titles = new String[]{"积分记录", "邀请", "礼物", "相册"};
        fragments.add(IntegralFragment.newInstance(-1));
        fragments.add(IntegralFragment.newInstance(5));
        fragments.add(IntegralFragment.newInstance(2));
        fragments.add(IntegralFragment.newInstance(3));
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // Keeps one page on each side of the current tab alive, so swiping to a neighbour reuses
        // its fragment and list instead of recreating it.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
        withdrawView.setOnClickListener(v -> {
            // Passes the cached values from the last PointsEvent, not values read back from the
            // header text.
            WithdrawActivity.start(this, integral, canWithdrawal);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        // Registration happens before initViews creates the fragments, so a PointsEvent posted by
        // their first load finds this subscriber.
        EventBus.getDefault().register(this);
        setupTitleBar("我的积分");
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the header views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(PointsEvent event) {
        integral = event.getPoints().getIntegral();
        canWithdrawal = event.getPoints().getCanWithdrawal();
        // The int is turned into text so setText does not treat the number as a string resource
        // ID.
        coinCountView.setText(event.getPoints().getIntegral() + "");
        withdrawableView.setText("(可提现" + event.getPoints().getCanWithdrawal() + "元)");
        inviteIntegralView.setText(event.getPoints().getInviteIntegral() + "");
        incomeIntegralView.setText(event.getPoints().getIncomeIntegral() + "");
        cumulativeWithdrawView.setText(event.getPoints().getCumulativeWithdrawal() + "");
    }
}
