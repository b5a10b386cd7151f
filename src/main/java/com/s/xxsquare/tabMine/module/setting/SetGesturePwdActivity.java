/*
 * Records an app unlock gesture that the user draws twice on a GestureLockLayout in RESET_MODE.
 * The layout reports back through OnLockResetListener in three cases: too few dots connected, the
 * first pattern done, and the second pattern matching or not. Each callback updates the tip views,
 * disables touch, and re-enables it after 500 ms, so input pauses while a tip is shown. After a
 * match, the pattern is saved in AppPrefs, a needGesturePwd flag is set, and the screen closes.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.databinding.ActivitySetGesturePwdBinding;
import com.s.xxsquare.widgets.view.gestureLockView.GestureLockLayout;
import com.s.xxsquare.widgets.view.gestureLockView.MjqLockView;

import app.util.ScreenUtils;
import app.util.ToastUtils2;
import app.prefs.AppPrefs;

import com.blankj.utilcode.util.SPUtils;

import java.util.List;

public class SetGesturePwdActivity extends AppBaseActivity {

    public ActivitySetGesturePwdBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SetGesturePwdActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding replaces ButterKnife here. Every view is reached through the binding field,
        // which must be set before initView runs.
        binding = ActivitySetGesturePwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTitleBar("APP手势解锁设置");
        initView();
    }

    private void initView() {
        /*1.获取宽度*/
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.gestureLockLayout.getLayoutParams();
        // The square side is 94/125 of the screen width. Multiplying first keeps integer
        // precision: for a width of 1080, 1080*94 is 101520, and dividing by 125 gives 812 pixels.
        params.width = ScreenUtils.getScreenWidth(this) * 94/125;
        params.height = ScreenUtils.getScreenWidth(this) * 94/125;
        binding.gestureLockLayout.setLayoutParams(params);

        /*3.设置巩固圆的个数，会自动计算排列顺序*/
        binding.gestureLockLayout.setDotCount(3);

        /*4.设置手势解锁的（视图）模式*/
        binding.gestureLockLayout.setMode(GestureLockLayout.RESET_MODE);

        /*5.传入自定义的坐标视图(非必要)*/
        MjqLockView lockView = new MjqLockView(this);
        // A custom dot view replaces the layout's default one. It is set before the path and color
        // options below.
        binding.gestureLockLayout.setLockView(lockView);

        /*7.设置手势解锁的图标是否在图标上面*/
        binding.gestureLockLayout.setIsPathAboveDot(false);

        /*8.设置手势解锁视图的连接线宽度*/
        binding.gestureLockLayout.setPathWidth(1f);

        // Sets the minimum dot count that the layout passes back as minCount to
        // onConnectCountUnmatched.
        binding.gestureLockLayout.setMinCount(4);

        /*9.设置三个颜色,选中 匹配 不匹配的颜色*/
        binding.gestureLockLayout.setTouchedPathColor(Color.parseColor("#01a0e5"));
        // Matched uses the same color as touched, so a successful draw keeps its color; only the
        // unmatched path changes.
        binding.gestureLockLayout.setMatchedPathColor(Color.parseColor("#01a0e5"));
        binding.gestureLockLayout.setUnmatchedPathColor(Color.parseColor("#ffdee5"));

        /*11.手势设置监听*/
        binding.gestureLockLayout.setOnLockResetListener(new GestureLockLayout.OnLockResetListener() {

            @Override
            public void onConnectCountUnmatched(int count, int minCount) {
                binding.tipText2.setText(R.string.gesture_pwd_not_enough);
                binding.tipLayout.setVisibility(View.VISIBLE);
                // Touch stays off until the delayed runnable turns it back on, so no new gesture
                // can start while the tip is showing.
                binding.gestureLockLayout.setTouchable(false);
                binding.gestureLockLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.tipLayout.setVisibility(View.INVISIBLE);
                        binding.gestureLockLayout.setTouchable(true);
                        binding.gestureLockLayout.resetGesture();
                    }
                }, 500);
            }

            @Override
            public void onSetPasswordFinished(boolean passwordMatch, List<Integer> password) {
                if (!passwordMatch) {
                    binding.tipText2.setText(R.string.gesture_pwd_not_same);
                    binding.tipLayout.setVisibility(View.VISIBLE);
                    binding.gestureLockLayout.setTouchable(false);
                    binding.gestureLockLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Unlike the too-few-dots path, a mismatch also hides tipText1, which
                            // was shown after the first pattern. It then calls setAnswer before
                            // resetGesture.
                            binding.tipText1.setVisibility(View.INVISIBLE);
                            binding.tipLayout.setVisibility(View.INVISIBLE);
                            binding.gestureLockLayout.setTouchable(true);
                            binding.gestureLockLayout.setAnswer();
                            binding.gestureLockLayout.resetGesture();
                        }
                    }, 500);
                } else {
                    ToastUtils2.showFreshCenterToast("已设置好APP解锁图案");
                    binding.gestureLockLayout.setTouchable(false);
                    // After a match, touch is never re-enabled. 500 ms later the pattern is saved
                    // as List.toString text (for example, 0, 4, 8 becomes "[0, 4, 8]"), the flag
                    // is set in the "login" store, and the screen finishes.
                    binding.gestureLockLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 保存手势密码
                            AppPrefs.setGesturePwd(password.toString());
                            SPUtils.getInstance("login").put("needGesturePwd", true);
                            finish();
                        }
                    }, 500);
                }
            }

            @Override
            public void onFirstPasswordFinished(List<Integer> password) {
                // tipText1 stays visible from here on, and only the mismatch path hides it again.
                binding.tipText1.setVisibility(View.VISIBLE);
                binding.gestureLockLayout.setTouchable(false);
                binding.gestureLockLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.gestureLockLayout.setTouchable(true);
                        binding.gestureLockLayout.resetGesture();
                    }
                }, 500);
            }
        });
    }
}
