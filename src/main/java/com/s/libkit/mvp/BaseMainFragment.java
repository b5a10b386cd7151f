/*
 * Main-screen fragment base where back must be pressed twice within two seconds to finish the host
 * activity.
 */
package com.s.libkit.mvp;

import com.blankj.utilcode.util.ToastUtils;
import com.s.libkit.R;

import app.mvp.Presenter2;

public abstract class BaseMainFragment<T extends Presenter2> extends BaseFragment<T> {
    // 再点一次退出程序时间设置
    private static final long WAIT_TIME = 2000L;
    private long TOUCH_TIME = 0;

    @Override
    public boolean onBackPressedSupport() {
        // Example: a press at 0 ms shows the toast and stores the time, a press at 1500 ms
        // finishes the activity, and one at 2500 ms would toast again. Back is always consumed.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            ToastUtils.showShort(R.string.press_again_exit);
        }
        return true;
    }

    /**
     * With zero stored, the next press always shows the toast instead of exiting.
     */
    public void resetTouchTime() {
        TOUCH_TIME = 0;
    }
}
