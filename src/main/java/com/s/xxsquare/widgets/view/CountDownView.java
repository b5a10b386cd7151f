/*
 * startCountDown runs a linear ValueAnimator from 1 to 0 over countdownTime seconds. Each update
 * stores the value in remaining and invalidates the view. onDraw turns remaining into the arc
 * swept from the top and the whole seconds left. stopCountDown cancels and drops the animator. It
 * is called before each start and on detach, so an old animator never keeps updating the view.
 */
package com.s.xxsquare.widgets.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring that empties over the countdown time, with the seconds left in its centre. The ring is
 * centred in the view; wrap_content makes it 40 dp.
 */
public class CountDownView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    /**
     * onDraw also multiplies this by remaining to get the seconds shown. A change during a run
     * therefore alters the number but not the ring's speed.
     */
    private int countdownTime;
    /**
     * 1 when the countdown starts, 0 when it ends.
     */
    private float remaining = 1f;
    private ValueAnimator animator;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        // onDraw pulls the radius in by half of this stroke, so the ring is not clipped at the
        // view's edges.
        ringPaint.setStrokeWidth(dp(3));
        ringPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(16));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * In seconds. Takes effect at the next startCountDown.
     */
    public void setCountdownTime(int seconds) {
        countdownTime = seconds;
    }

    public void startCountDown() {
        stopCountDown();
        remaining = 1f;
        animator = ValueAnimator.ofFloat(1f, 0f);
        // 1000L makes the product a long. A countdownTime of 0 gives zero duration, so the ring
        // empties at once.
        animator.setDuration(countdownTime * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            remaining = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopCountDown() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCountDown();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps 40 dp under wrap_content, caps it under AT_MOST and gives way to an
        // EXACTLY size.
        int size = (int) dp(40);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        // For example, a 120 px view with a 9 px stroke gives radius 60 - 4.5 = 55.5, so the
        // stroke's outer edge touches the bounds.
        float radius = Math.min(getWidth(), getHeight()) / 2f - half;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        ring.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The arc starts at -90 degrees, the top, and sweeps clockwise through 360 * remaining. At
        // remaining 0.25, a quarter ring is left.
        canvas.drawArc(ring, -90, 360 * remaining, false, ringPaint);
        // Rounds up, so the last second shows 1 until the ring is empty.
        int seconds = (int) Math.ceil(remaining * countdownTime);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Moving the baseline by half of ascent + descent centres the digits vertically on cy. For
        // example, with countdownTime 10 and remaining 0.43, the number shown is ceil(4.3) = 5.
        canvas.drawText(String.valueOf(seconds), cx, cy - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
