/*
 * Draws one node of a gesture lock as a square view of concentric circles whose look depends on an
 * int state (0 idle, 1 touched, 2 matched, 3 unmatched). The lock container drives it through the
 * LockNodeView callbacks or setCurrentState, each of which stores the state and posts a redraw.
 * onDraw then sizes the circles from the current width and hands off to one draw method, and all
 * of them share a single Paint.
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

public class MjqLockView extends View implements LockNodeView {

  /**
   * Reused by every draw method; each one sets style and color again before drawing, so no setting
   * carries over from one state to the next.
   */
  private Paint paint;
  /**
   * 0: idle, 1: touched, 2: matched, 3: unmatched
   */
  private int state = 0;
  private float innerRadius;
  private float outerRadius;

  public MjqLockView(Context context) {
    this(context, null);
  }

  public MjqLockView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initPaint(context);
  }

  /**
   * Fills the outer disc, fills the inner dot in a second color, then strokes a 1dp ring over the
   * outer edge; drawMatchedState draws exactly the same thing.
   */
  private void drawTouchedState(Canvas canvas) {
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.parseColor("#add5e6"));
    canvas.drawCircle(0, 0, outerRadius, paint);
    paint.setColor(Color.parseColor("#01a0e5"));
    canvas.drawCircle(0, 0, innerRadius, paint);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.parseColor("#01a0e5"));
    paint.setStrokeWidth(ScreenUtils.dpToPx(getContext(), 1.0F));
    canvas.drawCircle(0, 0, outerRadius, paint);
  }

  private void drawMatchedState(Canvas canvas) {
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.parseColor("#add5e6"));
    canvas.drawCircle(0, 0, outerRadius, paint);
    paint.setColor(Color.parseColor("#01a0e5"));
    canvas.drawCircle(0, 0, innerRadius, paint);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.parseColor("#01a0e5"));
    paint.setStrokeWidth(ScreenUtils.dpToPx(getContext(), 1.0F));
    canvas.drawCircle(0, 0, outerRadius, paint);
  }

  private void drawUnmatchedState(Canvas canvas) {
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.parseColor("#ffdee5"));
    canvas.drawCircle(0, 0, outerRadius, paint);
    paint.setColor(Color.parseColor("#fa4469"));
    canvas.drawCircle(0, 0, innerRadius, paint);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.parseColor("#fa4469"));
    paint.setStrokeWidth(ScreenUtils.dpToPx(getContext(), 1.0F));
    canvas.drawCircle(0, 0, outerRadius, paint);
  }

  /**
   * Idle shows only the 1dp outline of the outer circle, with no fill.
   */
  private void drawIdleState(Canvas canvas) {
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.parseColor("#c2c2c2"));
    paint.setStrokeWidth(ScreenUtils.dpToPx(getContext(), 1.0F));
    canvas.drawCircle(0, 0, outerRadius, paint);
  }

  private void initPaint(Context context) {
    paint = new Paint();
    paint.setAntiAlias(true);
  }

  @Override
  public  View newInstance(Context context) {
    return new MjqLockView(context);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int width = getWidth();
    int height = getHeight();
    // Moves the origin to the centre, which is why every draw method draws at (0, 0).
    canvas.translate(width / 2, height / 2);
    float padding = 50;
    // The padding is 50 raw pixels, not dp; e.g. width 300 gives outerRadius 100 and innerRadius
    // about 33.3.
    outerRadius = width / 2 - padding;
    innerRadius = outerRadius / 3;
    // A state outside 0 to 3, set through setCurrentState, matches no case, so only the background
    // is drawn.
    switch (state) {
      case 0:
        drawIdleState(canvas);
        break;
      case 1:
        drawTouchedState(canvas);
        break;
      case 2:
        drawMatchedState(canvas);
        break;
      case 3:
        drawUnmatchedState(canvas);
        break;
    }
  }

  @Override
  public void onFingerTouch() {
    state = 1;
    // postInvalidate rather than invalidate lets these callbacks run off the UI thread.
    postInvalidate();
  }

  @Override
  public void onFingerUpMatched() {
    state = 2;
    postInvalidate();
  }

  @Override
  public void onFingerUpUnmatched() {
    state = 3;
    postInvalidate();
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
    int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
    // Takes the smaller of the two offered sizes for both sides, whatever the spec modes, so the
    // node measures square.
    if (sizeWidth > sizeHeight) {
      sizeWidth = sizeHeight;
    }
    setMeasuredDimension(sizeWidth, sizeWidth);
  }

  @Override
  public void onNoFinger() {
    state = 0;
    postInvalidate();
  }

  public void setCurrentState(int state) {
    this.state = state;
    postInvalidate();
  }
}
