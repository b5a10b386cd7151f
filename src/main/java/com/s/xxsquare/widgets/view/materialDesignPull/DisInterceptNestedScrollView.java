/*
 * Keeps a touch gesture in this NestedScrollView: on each ACTION_DOWN it asks its ancestors not to
 * intercept, then dispatches the event as usual.
 */
package com.s.xxsquare.widgets.view.materialDesignPull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class DisInterceptNestedScrollView extends NestedScrollView {

  public DisInterceptNestedScrollView(Context context) {
    this(context, null);
  }

  public DisInterceptNestedScrollView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DisInterceptNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      // The parent has already handled this down event, so the request holds for the rest of the
      // gesture.
      getParent().requestDisallowInterceptTouchEvent(true);
      requestDisallowInterceptTouchEvent(true);
    }
    return super.dispatchTouchEvent(ev);
  }
}
