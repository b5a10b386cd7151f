/*
 * Shows the user's platform-coin records as seven swipeable tabs above the current coin balance,
 * with a button that opens RechargeActivity. onCreate registers with EventBus and then builds the
 * views. Each tab is a MyPlatformCurrencyFragment for one operation type. Whenever a fragment
 * finishes a load it posts a CountEvent, which onReceiveEvent writes into the balance view on the
 * main thread. The registration is undone in onDestroy.
 */
package com.s.xxsquare.tabMine.module.currency.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.tabMine.module.currency.MyPagerAdapter;
import com.s.xxsquare.widgets.text.PFTextView;

import app.event.core.CountEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class MyCurrencyActivity extends AppBaseActivity {


    /**
     * fragments and tabTitles are paired by index, so the adapter labels page i with tabTitles[i].
     * Both must keep the same length and order.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public String[] tabTitles;

    private MyPagerAdapter pagerAdapter;//fragment 适配器


    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout titleBackground;
    private ImageView backImage;
    private PFTextView titleView;
    private TextView rechargeButton;
    private TextView coinCountView;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyCurrencyActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_currency);

        EventBus.getDefault().register(this);
        setupTitleBar("我的平台币");


        initViews();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Every tab posts the coin total from its own latest load, so the view shows whichever page
     * answered last. The count is turned into text by string concatenation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(CountEvent event) {

        coinCountView.setText(event.getCount() + "");

    }


    public void initViews() {

        rechargeButton = (TextView) findViewById(R.id.tv_chongzhi);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tablayout);
        titleBackground = (LinearLayout) findViewById(R.id.ll_title_bg);
        backImage = (ImageView) findViewById(R.id.img_back);
        titleView = (PFTextView) findViewById(R.id.titName);
        coinCountView = (TextView) findViewById(R.id.tv_jinbishu);

        titleBackground.setBackground(getResources().getDrawable(R.drawable.bg_raw));
        titleView.setTextColor(getResources().getColor(R.color.white));
        backImage.setImageResource(R.drawable.img_write_back);

        viewPager = (ViewPager) findViewById(R.id.viewPagerMainFrag);
        // The order of titles must match the type codes added below. Tab 0 gets -1 and tab 4 gets
        // 0, following the code list on operationType in the fragment.
        tabTitles = new String[]{"消费", "礼物", "相册", "私聊", "充值", "圈子", "动态"};
        fragments.add(MyPlatformCurrencyFragment.newInstance(-1));
        fragments.add(MyPlatformCurrencyFragment.newInstance(2));
        fragments.add(MyPlatformCurrencyFragment.newInstance(3));
        fragments.add(MyPlatformCurrencyFragment.newInstance(4));
        fragments.add(MyPlatformCurrencyFragment.newInstance(0));
        fragments.add(MyPlatformCurrencyFragment.newInstance(6));
        fragments.add(MyPlatformCurrencyFragment.newInstance(7));

        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);


        tabLayout.setViewPager(viewPager);
        // The current page and one neighbour on each side stay attached, so swiping to an adjacent
        // tab does not rebuild it. Pages farther away may be torn down.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);

        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RechargeActivity.start(MyCurrencyActivity.this);
            }
        });


    }


}
