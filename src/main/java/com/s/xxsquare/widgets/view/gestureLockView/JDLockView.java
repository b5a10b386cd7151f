/*
 * One circular node of a gesture-lock grid, drawn in a square. The four lock-node callbacks set a
 * mode and request a redraw, and onDraw picks the drawing for that mode. The idle mode draws a
 * grey dot. Touched and matched draw a blue dot inside a ring, and unmatched draws them in red.
 * Both radii are worked out again from the current width on every draw.
 */
package com.s.xxsquare.widgets.view.gestureLockView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.ScreenUtils;

public class JDLockView extends View implements LockNodeView {

    private float r;
    private float r2;
    /**
     * 0 idle, 1 touched, 2 matched, 3 unmatched; onDraw draws nothing for any other value.
     */
    private int mode = 0;

    private Paint paint;

    public JDLockView(Context context) {
        this(context, null);
    }

    public JDLockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 状态
     */

    @Override
    public void onFingerTouch() {
        mode = 1;
        // postInvalidate lets these callbacks be called from threads other than the UI thread.
        postInvalidate();

    }

    @Override
    public void onFingerUpMatched() {
        mode = 2;
        postInvalidate();

    }

    @Override
    public void onFingerUpUnmatched() {
        mode = 3;
        postInvalidate();

    }

    @Override
    public void onNoFinger() {
        mode = 0;
        postInvalidate();

    }


    /**
     * Draws around (0,0), which depends on onDraw having moved the origin to the view's centre.
     * Style and colour are set on every call because the one Paint is shared, and the ring pass
     * leaves it set to STROKE.
     */
    private void drawTouched(Canvas canvas) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.BLUE);
        canvas.drawCircle(0, 0, r2, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(ScreenUtils.dp2px(getContext(), 1));
        canvas.drawCircle(0, 0, r, this.paint);
    }

    private void drawMatched(Canvas canvas) {
        // Matched looks the same as touched.
        drawTouched(canvas);
    }

    private void drawUnmatched(Canvas canvas) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.RED);
        canvas.drawCircle(0, 0, r2, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(ScreenUtils.dp2px(getContext(), 1));
        canvas.drawCircle(0, 0, r, this.paint);
    }

    /**
     * Only the filled dot; no ring in this state.
     */
    private void drawNormal(Canvas canvas) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.GRAY);
        canvas.drawCircle(0, 0, r2, this.paint);

    }

    public void init(Context context) {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // The smaller spec size sets both sides, e.g. 300 by 200 gives 200 by 200.
        int len = w > h ? h : w;
        setMeasuredDimension(len, len);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() / 2;
        canvas.translate((float) width, (float) (getHeight() / 2));
        // Width 200 gives r = 90 px and r2 = 30 px; the 10 px inset keeps the 1 dp ring inside the
        // view.
        this.r = ((float) width) - 10;
        this.r2 = this.r / 3.0f;
        switch (this.mode) {
            case 0:
                drawNormal(canvas);
                return;
            case 1:
                drawTouched(canvas);
                return;
            case 2:
                drawMatched(canvas);
                return;
            case 3:
                drawUnmatched(canvas);
                return;
            default:
                return;
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public View newInstance(Context context) {
        // Built with the one-argument constructor, so the new node carries no XML attributes from
        // this one.
        return new JDLockView(context);
    }

}
