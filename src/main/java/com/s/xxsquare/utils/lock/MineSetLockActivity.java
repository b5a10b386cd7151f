/*
 * Screen for drawing an unlock pattern, with two modes chosen by the "CorrectPattern" extra. An
 * empty extra means setting a pattern: the user draws it twice, and a match posts EventLockState
 * carrying the pattern. A non-empty extra means verifying against it: a match posts
 * EventUnLockState(true), three misses post EventUnLockState(false), and the screen closes in both
 * cases. Results leave only through the default EventBus, so callers must subscribe to those
 * events.
 */
package com.s.xxsquare.utils.lock;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.UMUtilsEx;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineSetLockActivity extends Activity {
    /**
     * Empty means set mode; otherwise it holds the pattern string to verify against. onCreate
     * reads it from the extra, so the activity must be started with that extra present, as both
     * start methods do.
     */
    private String correctPattern = "";
    private MaterialLockView patternView;
    private MaterialLockView unusedPatternView;

    /**
     * Posted when a new pattern is confirmed; keyPattern carries the confirmed pattern string.
     */
    public static class EventLockState {
        public boolean success;
        public String keyPattern;

        public EventLockState(boolean success, String keyPattern) {
            this.success = success;
            this.keyPattern = keyPattern;
        }
    }

    public static class EventUnLockState {
        public boolean success;

        public EventUnLockState(boolean success) {
            this.success = success;
        }
    }

    public static void startSetLock() {
        Bundle bundle = new Bundle();
        bundle.putString("CorrectPattern", "");
        ActivityUtils.startActivity(bundle, MineSetLockActivity.class);
    }

    public static void startVerify(String pattern) {
        Bundle bundle = new Bundle();
        bundle.putString("CorrectPattern", pattern);
        ActivityUtils.startActivity(bundle, MineSetLockActivity.class);
    }

    /**
     * Shows one of the two tip views with the given string resource and switches the lock view to
     * its correct or wrong display mode.
     */
    private void updateResultView(boolean correct, int tipId) {
        TextView correctView = findViewById(R.id.tv_correct);
        TextView wrongView = findViewById(R.id.tv_wrong);
        if (correct) {
            wrongView.setVisibility(View.GONE);
            correctView.setVisibility(View.VISIBLE);
            patternView.setDisplayMode(MaterialLockView.DisplayMode.Correct);
            correctView.setText(tipId);
        } else {
            wrongView.setVisibility(View.VISIBLE);
            correctView.setVisibility(View.GONE);
            patternView.setDisplayMode(MaterialLockView.DisplayMode.Wrong);
            wrongView.setText(tipId);
        }
    }

    @Override
    public void onBackPressed() {
        // While verifying, the back key does nothing, and the back icon is also hidden in
        // onCreate.
        if (correctPattern.isEmpty()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_set_lock);

        correctPattern = getIntent().getStringExtra("CorrectPattern");

        patternView = findViewById(R.id.pattern);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (!correctPattern.isEmpty()) { // Verify
            findViewById(R.id.iv_back).setVisibility(View.GONE);
            findViewById(R.id.tv_title).setVisibility(View.GONE);
            patternView.setOnPatternListener(new MaterialLockView.OnPatternListener() {
                // Counts down once per wrong pattern. Trace: misses with 3 and then 2 left toast 2
                // and then 1 remaining and drop the count to 2 and then 1. The third miss shows no
                // toast, drops the count to 0, finishes the screen and posts failure.
                private int remainingAttempts = 3;

                @Override
                public void onPatternDetected(List<MaterialLockView.Cell> pattern, String simplePattern) {
                    if (!simplePattern.equals(correctPattern)) {
                        updateResultView(false, R.string.mine_lock_retry);
                        if (remainingAttempts - 1 > 0) {
                            ToastUtils.showLong(String.format("还有%d次重试机会", remainingAttempts - 1));
                        }
                    } else {
                        updateResultView(true, R.string.mine_lock_ok);
                        // The screen is finished before the event is posted, so subscribers react
                        // after this activity has begun closing.
                        finish();
                        EventBus.getDefault().post(new EventUnLockState(true));
                        return;
                    }

                    remainingAttempts--;
                    if (remainingAttempts <= 0) {
                        updateResultView(false, R.string.mine_lock_retry);
                        finish();
                        EventBus.getDefault().post(new EventUnLockState(false));
                        return;
                    }

                    super.onPatternDetected(pattern, simplePattern);
                }
            });
        } else {
            patternView.setOnPatternListener(new MaterialLockView.OnPatternListener() {
                // Holds the first drawing; while it is empty, the next drawing counts as the
                // first.
                private String firstPattern = "";
                @Override
                public void onPatternDetected(List<MaterialLockView.Cell> pattern, String simplePattern) {
                    if (firstPattern.isEmpty()) {
                        firstPattern = simplePattern;
                        updateResultView(true, R.string.mine_lock_again);

                    } else {
                        if (simplePattern.equals(firstPattern)) {
                            EventBus.getDefault().post(new EventLockState(true, firstPattern));
                            finish();

                        } else {
                            // A mismatch clears the first drawing, so the user starts over with
                            // two fresh drawings.
                            firstPattern = "";
                            updateResultView(false, R.string.mine_lock_error);
                        }
                    }
                    // The grid is cleared after every drawing so the next attempt starts blank.
                    patternView.clearPattern();
                    super.onPatternDetected(pattern, simplePattern);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtilsEx.pausePageStats(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMUtilsEx.resumePageStats(this);
    }
}
