/*
 * Runs a sixty-second countdown on a verification-code TextView. Each one-second tick disables and
 * greys it and shows the seconds left; on finish it is re-enabled with retry text in an accent
 * colour.
 */
package app.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时
 */
public class CodeCountDownTimer extends CountDownTimer {

        private TextView textView;

        public CodeCountDownTimer(TextView textView) {
            super(60000, 1000);

            this.textView = textView;
        }

        @Override
        public void onFinish() {
            textView.setText("重新获取验证码");
            textView.setEnabled(true);
            textView.setTextColor(Color.parseColor("#f6867e"));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            textView.setTextColor(Color.parseColor("#B6B6D8"));
            textView.setEnabled(false);
                // Integer division floors the value, so 42500 ms left shows (42).
                textView.setText("(" + (millisUntilFinished / 1000) + ") 秒后可重新获取");

        }
}
