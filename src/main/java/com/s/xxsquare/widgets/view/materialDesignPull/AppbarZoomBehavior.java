/*
 * Gives an AppBarLayout a pull-to-zoom header: while the bar is fully expanded, dragging down
 * scales the header image and pushes the bar's bottom below its resting height, and lifting the
 * finger or flinging brings it back by animation or an instant snap. The views and resting heights
 * are read from the CoordinatorLayout once, on the first onLayoutChild, and the imageView null
 * checks keep touch scrolls from zooming before then. The nested-scroll callbacks share
 * scrollOffset, scaleFactor, lastDy, flingVelocity and overPulled: pre-scroll and pre-fling record
 * them, and onStopNestedScroll reads them to choose the return path. A separate listener fades the
 * title background as the bar collapses.
 */
package com.s.xxsquare.widgets.view.materialDesignPull;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.s.xxsquare.R;

public class AppbarZoomBehavior extends AppBarLayout.Behavior {

  /**
   * 最大缩放滑动距离
   */
  private static final float maxScrollDistance = 2000f;

  /**
   * 缩放的图片
   */
  private ImageView imageView;

  /**
   * 标题背景
   */
  private LinearLayout titleBackground;

  /**
   * 不缩放的布局
   */
  private ConstraintLayout noCollapseLayout;

  /**
   * 个人信息
   */
  private ConstraintLayout  personInfoLayout;

  /**
   * 不缩放的高度
   */
  private int noCollapseHeight;

  /**
   * 图片高度
   */
  private int imageHeight;

  /**
   * 个人信息高度
   */
  private int personInfoHeight;

  /**
   * 视差缩放
   */
  private CollapsingToolbarLayout collapsingToolbar;

  private AppBarLayout appBarLayout;

  /**
   * AppBarLayout高度
   */
  private int appBarHeight;

  /**
   * 初始化
   */
  private int initCount;

  /**
   * 偏移量
   */
  private float scrollOffset;

  /**
   * 记录上一次缩放的系数
   */
  private float scaleFactor;

  /**
   * 缩放动画持续时间
   */
  private int zoomDuration = 600;

  /**
   * 滑动惯性
   */
  private float flingVelocity;

  /**
   * 缩放动画持续时间
   */
  private int animDuration;

  /**
   * 弹性动画
   */
  private ValueAnimator scaleAnimator;

  /**
   * 动画开始的高度
   */
  private int startHeight;

  /**
   * 是否过度拉伸
   */
  private boolean overPulled;

  /**
   * Last vertical pre-scroll delta; a negative value means the finger was pulling down, and
   * onStopNestedScroll uses it to size the bounce.
   */
  private int lastDy;

  /**
   * 目标高度
   */
  private int targetHeight;

  public AppbarZoomBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void initViews(CoordinatorLayout parent, AppBarLayout abl) {
    appBarLayout = abl;
    imageView = parent.findViewById(R.id.iv_scale);
    noCollapseLayout = parent.findViewById(R.id.constraintNoCollaps);
    titleBackground = parent.findViewById(R.id.ll_title_bg);
    collapsingToolbar = parent.findViewById(R.id.collapsingToolbar);
    personInfoLayout = parent.findViewById(R.id.constraintPersonInfo);
    // These heights are captured once, at first layout, and serve as the resting sizes that every
    // later zoom is measured against.
    appBarHeight = appBarLayout.getHeight();
    imageHeight = imageView.getHeight();
    noCollapseHeight = noCollapseLayout.getHeight();
    personInfoHeight = personInfoLayout.getHeight();
    abl.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        titleBackground.setBackgroundColor(Color.parseColor("#ffffff"));
        // Alpha reaches full at half the scroll range; e.g. offset -150 with range 600 gives 300 *
        // 255 / 600 = 127, and from -300 on it is held at 255.
        int alpha = (int) (Math.abs(verticalOffset * 2) * 255f / appBarLayout.getTotalScrollRange());
        if (alpha >= 255) {
          titleBackground.getBackground().setAlpha(255);
        } else {
          titleBackground.getBackground().setAlpha(alpha);
        }
      }
    });
  }

  private void resetZoom() {
    // Only an upward fling faster than 100 snaps the header back at once, without animation;
    // slower or downward flings leave the return to the animations in onStopNestedScroll.
    if (flingVelocity > 100) {
      if (scaleAnimator != null && scaleAnimator.isRunning()) {
        scaleAnimator.cancel();
      }
      // Already at rest: only the fling is cleared, so the next stop does not try to snap again.
      if (appBarLayout.getHeight() == appBarHeight) {
        flingVelocity = 0;
        return;
      }
      ViewCompat.setScaleX(imageView, 1);
      ViewCompat.setScaleY(imageView, 1);
      appBarLayout.setBottom(appBarHeight);
      // The collapsing toolbar is resized along with the bar so that it fills the new height above
      // the fixed non-collapsing part.
      collapsingToolbar.getLayoutParams().height = appBarLayout.getBottom() - noCollapseHeight;
      collapsingToolbar.requestLayout();
      overPulled = false;
      scrollOffset = 0;
      flingVelocity = 0;
    }
  }

  /**
   * The values are image scales. With fully set, the height moves linearly from startHeight at
   * scaleFactor down to appBarHeight at scale 1; otherwise the height is derived from the scale
   * the same way applyScroll derives it.
   */
  private void animateScale(final AppBarLayout child, final boolean fully, int duration, float... values) {
    scaleAnimator = ValueAnimator.ofFloat(values).setDuration(duration);
    startHeight = child.getHeight();
    scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        ViewCompat.setScaleX(imageView, scale);
        ViewCompat.setScaleY(imageView, scale);
        if (fully) {
          int delta = startHeight - appBarHeight;
          // E.g. startHeight 860, appBarHeight 800 and scaleFactor 1.2: at scale 1.1 the bottom is
          // 860 - 0.1 * 60 / 0.2 = 830.
          child.setBottom((int) (startHeight - (scaleFactor - scale) * delta / (scaleFactor - 1f)));
        } else {
          child.setBottom(appBarHeight + (int) (imageHeight * (scale - 1f) / 2f));
        }
        collapsingToolbar.getLayoutParams().height = child.getBottom() - noCollapseHeight;
        collapsingToolbar.requestLayout();
        // Keeping scrollOffset in step with the scale on screen lets a new drag that cancels this
        // animation continue from the current zoom instead of jumping.
        scrollOffset = (scale - 1f) * maxScrollDistance;
      }
    });
    scaleAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // overPulled is cleared on both end and cancel, so one bounce does not trigger another at
        // the next stop.
        overPulled = false;
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        overPulled = false;
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
    scaleAnimator.start();
  }

  private void applyScroll(final AppBarLayout child, int dy) {
    // dy is negative when pulling down, so pulling grows the offset; the clamp to 0..2000 bounds
    // the scale to 1..2.
    scrollOffset += -dy;
    scrollOffset = Math.max(0f, Math.min(scrollOffset, maxScrollDistance));
    scaleFactor = Math.max(1f, scrollOffset / maxScrollDistance + 1);
    ViewCompat.setScaleX(imageView, scaleFactor);
    ViewCompat.setScaleY(imageView, scaleFactor);
    // The bar grows by half the image's extra height; e.g. dy -400 from rest gives offset 400 and
    // scale 1.2, and with a 600px image the bar grows by 60.
    targetHeight = appBarHeight + (int) (imageHeight * (scaleFactor - 1f) / 2f);
    child.setBottom(targetHeight);
    collapsingToolbar.getLayoutParams().height = targetHeight - noCollapseHeight;
    collapsingToolbar.requestLayout();
  }

  @Override
  public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {

    // A downward fling faster than 100 marks the header as over-pulled, so the stop handler may
    // play the bounce.
    if (velocityY < -100) {
      overPulled = true;
    }
    flingVelocity = velocityY;
    return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
  }

  /**
   * Cancels the animator, detaches its listeners and drops it, so later null checks skip it.
   */
  public void cancelAnimation() {
    if (scaleAnimator != null) {
      scaleAnimator.cancel();
      scaleAnimator.removeAllUpdateListeners();
      scaleAnimator.removeAllListeners();
      scaleAnimator = null;
    }
  }

  @Override
  public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
    boolean layout = super.onLayoutChild(parent, abl, layoutDirection);
    // Reads views and heights only after super has laid the bar out, and only once, so stretched
    // heights never replace the resting ones.
    if (initCount == 0) {
      initViews(parent, abl);
      initCount++;
    }
    return layout;
  }

  @Override
  public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
    // A scroll on a stretched header stops a running return animation so that the finger takes
    // over.
    if (child.getHeight() > appBarHeight && scaleAnimator != null && scaleAnimator.isRunning()) {
      scaleAnimator.cancel();
    }
    lastDy = dy;
    // Pulling down while the bar is fully expanded zooms the header; dy is not marked consumed
    // here.
    if (imageView != null && child.getBottom() >= appBarHeight && dy < 0 && type == ViewCompat.TYPE_TOUCH) {
      applyScroll(child, dy);
    } else if (imageView != null && child.getBottom() > appBarHeight && dy > 0 && type == ViewCompat.TYPE_TOUCH) {
      applyScroll(child, dy);
      consumed[1] = dy;
    } else {
      super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
  }

  @SuppressLint("NewApi")
  @Override
  public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
    // 滑动开始时取消动画，防止动画和滑动冲突
    if (child.getHeight() > appBarHeight && scaleAnimator != null) {
      overPulled = false;
      scaleAnimator.cancel();
    }
    // Returns true for every nested scroll, whatever its axes, so this behavior receives all of
    // them.
    return true;
  }

  /**
   * 测滑回到起始位置时:
   * 1、只有当向下滑动并且放手那一刻状态栏是完全展开的才进行到起始位置的缩放动画
   * 2、否则快速弹回
   */
  @Override
  public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
    super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    // After a fast upward fling, resetZoom has already restored the resting height and cleared
    // overPulled, so the checks below find nothing to animate.
    resetZoom();
    /** 手指抬起的时候(上面)状态栏完全展开做缩放动画，否则快速弹回*/
    if (abl.getBottom() == appBarHeight && overPulled) {
      if (lastDy < 0) {
        // E.g. lastDy -100 gives offset 100, scale 1.05 and a duration of 0.05 * 600 * 2 = 60 ms
        // for the 1 to 1.05 to 1 bounce.
        scrollOffset = Math.min(0-lastDy, maxScrollDistance);
        scaleFactor = Math.max(1f, scrollOffset / maxScrollDistance + 1);
        targetHeight = appBarHeight;
        animDuration = (int) ((scaleFactor - 1f) * zoomDuration * 2f);
        animateScale(abl, false, animDuration, 1f, scaleFactor, 1f);
        return;
      }
    }
    if (abl.getHeight() > appBarHeight) {
      // Inverts applyScroll's height formula to recover the scale on screen; e.g. a bottom 60
      // above rest with a 600px image gives 60 * 2 / 600 + 1 = 1.2, animated back to 1 over 120 /
      // 2 = 60 ms.
      scaleFactor = (abl.getBottom() - appBarHeight) * 2f / imageHeight + 1;
      animDuration = (int) ((scaleFactor - 1f) * zoomDuration);
      animateScale(abl, true, animDuration / 2, scaleFactor, 1f);
    }
  }
}
