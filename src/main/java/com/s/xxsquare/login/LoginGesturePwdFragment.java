/*
 * Logs the user in by a drawn gesture pattern. The view is inflated through view binding in
 * onCreateView, sized square in onViewCreated, and configured in onLazyInitView, so the lock
 * layout exists before its listener is set. In verify mode each drawn path is checked against the
 * pattern from AppPrefs. A match posts a login-result event with the token and user id kept in the
 * login preferences, while a wrong or too short pattern shows a tip and briefly blocks input. A
 * link lets the user switch to phone login.
 */
package com.s.xxsquare.login;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.s.libkit.mvp.BaseMainFragment;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.databinding.FragmentLoginGesturePwdBinding;
import com.s.xxsquare.login.sub.LoginPhoneFragment;
import com.s.xxsquare.widgets.view.gestureLockView.GestureLockLayout;
import com.s.xxsquare.widgets.view.gestureLockView.MjqLockView;

import com.blankj.utilcode.util.SPUtils;
import app.mvp.MvpView;
import app.mvp.Presenter2;
import app.prefs.AppPrefs;
import app.util.ScreenUtils;
import app.util.ToastUtils2;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LoginGesturePwdFragment extends BaseMainFragment<Presenter2> implements MvpView
{
    /**
     * Set in onCreateView and cleared in onDestroyView. Delayed callbacks check it for null
     * because they can run after the view is gone.
     */
    public FragmentLoginGesturePwdBinding binding;

    public static BaseMainFragment newInstance()
    {
        Bundle args = new Bundle();
        LoginGesturePwdFragment fragment = new LoginGesturePwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initGestureLock()
    {
        binding.gestureLockView.setDotCount(3);
        binding.gestureLockView.setMode(GestureLockLayout.VERIFY_MODE);
        binding.gestureLockView.setAnswer(AppPrefs.getGesturePwd());
        MjqLockView lockView = new MjqLockView(getActivity());
        binding.gestureLockView.setLockView(lockView);
        //路径在下面
        binding.gestureLockView.setIsPathAboveDot(false);
        //路径线宽
        binding.gestureLockView.setPathWidth(1);
        //至少链接的点
        binding.gestureLockView.setMinCount(4);
        //绘图时，手指可触摸的颜色
        binding.gestureLockView.setTouchedPathColor(Color.parseColor("#01a0e5"));
        //连接点全匹配的颜色
        binding.gestureLockView.setMatchedPathColor(Color.parseColor("#01a0e5"));
        //连接点不全匹配的颜色
        binding.gestureLockView.setUnmatchedPathColor(Color.parseColor("#ffdee5"));
        binding.gestureLockView.setOnLockVerifyListener(new GestureLockLayout.OnLockVerifyListener()
        {
            @Override
            public void onGestureSelected(int position)
            {
                // Starting a new gesture hides any tip left from the previous attempt.
                binding.tipLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onGestureTryTimesBoundary()
            {

            }

            @Override
            public void onGestureLocalFinished(boolean isMatched)
            {
                // On a match, the token and user id already saved in the login preferences are
                // posted as a successful login; nothing is requested from a server here.
                if (isMatched)
                {
                    ToastUtils2.showFreshCenterToast("登录成功");
                    String token = SPUtils.getInstance("login").getString("token");
                    long userId = SPUtils.getInstance("login").getLong("userId");
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(true, token, userId));
                }
                else
                {
                    binding.tipText.setText(R.string.gesture_pwd_wrong);
                    binding.tipLayout.setVisibility(View.VISIBLE);
                    // Input stays blocked while the wrong-pattern tip shows; the delayed task
                    // re-enables it and clears the drawn path 500 ms later.
                    binding.gestureLockView.setTouchable(false);
                    binding.gestureLockView.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // The view may have been destroyed during the delay, which leaves
                            // binding null.
                            if (binding == null)
                            {
                                return;
                            }
                            binding.gestureLockView.setTouchable(true);
                            binding.gestureLockView.resetGesture();
                        }
                    }, 500);
                }
            }

            @Override
            public void onGestureServerFinished(ArrayList<Integer> connectPoints)
            {

            }

            @Override
            public void onConnectCountUnmatched(int connectCount, int minCount)
            {
                // Uses the same 500 ms block-and-reset as a wrong pattern, but with the
                // not-enough-points tip.
                binding.tipText.setText(R.string.gesture_pwd_not_enough);
                binding.tipLayout.setVisibility(View.VISIBLE);
                binding.gestureLockView.setTouchable(false);
                binding.gestureLockView.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (binding == null)
                        {
                            return;
                        }
                        binding.gestureLockView.setTouchable(true);
                        binding.gestureLockView.resetGesture();

                    }
                }, 500);
            }
        });
        // Lets the user leave the gesture screen for the phone login form.
        binding.loginByPhone.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                start(LoginPhoneFragment.newInstance());
            }
        });
    }

    @Override
    public int getLayoutResourceID()
    {
        // Returns 0 because the layout is inflated with view binding in onCreateView rather than
        // by resource ID.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false, so the returned root is attached by the fragment system. rootView
        // is set so that base-class code using it sees this tree.
        binding = FragmentLoginGesturePwdBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        binding.titleBar.titName.setText("登录");
        binding.titleBar.titBack.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the lock view's parent to be a LinearLayout. Width and height get the
        // same value, which keeps the lock square. Multiplying before dividing keeps integer
        // precision; for example, a 1080-pixel-wide screen gives 1080*94/125 = 812.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.gestureLockView.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(getActivity()) * 94 / 125;
        layoutParams.height = ScreenUtils.getScreenWidth(getActivity()) * 94 / 125;
        binding.gestureLockView.setLayoutParams(layoutParams);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState)
    {
        super.onLazyInitView(savedInstanceState);
        initGestureLock();
    }

    @Override
    public Class getLogicClazz()
    {
        // Returns null since this screen has no presenter of its own; it works with the plain
        // Presenter2 and MvpView types.
        return null;
    }
}
