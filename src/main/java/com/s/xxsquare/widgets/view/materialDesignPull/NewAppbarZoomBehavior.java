/*
 * Stretches an AppBarLayout downward while a touch drag pulls past its top, enlarging a header
 * image, and springs it back when the nested scroll stops. onLayoutChild binds the views and
 * records their heights once. onNestedPreScroll sends each touch dy to stretchHeader, which turns
 * the accumulated pullOffset into an image scale and a new app bar bottom. onNestedPreFling
 * records the fling velocity and the overPulled flag. onStopNestedScroll then either snaps back,
 * plays a small bounce, or animates the stretch away through animateScale, which shares scale,
 * pullOffset and the animator with the scroll callbacks.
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

/**
 * AppBarLayout 下拉拉伸并缩放头图、松手回弹的 Behavior
 */
public class NewAppbarZoomBehavior extends AppBarLayout.Behavior {

    private static final int PULL_THRESHOLD = 70; //拉伸阈值
    private static final float MAX_PULL_DISTANCE = 2000f;//最大拉伸距离
    /**
     * Stays within 0 to MAX_PULL_DISTANCE once stretchHeader has clamped it.
     */
    private float pullOffset;//拉伸偏移量记录
    /**
     * App bar height at first layout; every stretch and reset is measured against it.
     */
    private int baseHeight;//基础高度
    private int targetBottom;//目标bottom值

    /**
     * Scale of the header image; the paths shown only ever set it to 1 or more.
     */
    private float scale;//缩放比例记录
    private int imageHeight;//图片高度
    private ImageView scaleImage; //scaleImage是需要缩放的图片
    private LinearLayout titleBackground;//采用渐变显现标题栏
    private ValueAnimator animator; //属性动画
    private int noCollapseHeight;//不需要折叠的部分高度
    private CollapsingToolbarLayout collapsingToolbar;//CollapsingToolbarLayout
    private ConstraintLayout noCollapseLayout;//不需要折叠部分的布局容器
    private AppBarLayout appBarLayout;//外层容器
    private boolean overPulled;//过拉伸状态记录
    private float lastFlingVelocity;//回弹拉伸速度记录
    private int lastScrollDy;//最后的dy值

    private ConstraintLayout personInfoLayout;//个人信息布局容器
    private int personInfoHeight;//个人信息栏高度

    private int animStartHeight;//动画起始高度
    /**
     * Lets bindViews run on the first layout only, so later layouts made while stretched do not
     * overwrite the base heights.
     */
    private int layoutCount = 0;//布局layout值
    private int animDuration;//动画持续时间
    private int baseDuration = 600;//基础回弹时间

    public NewAppbarZoomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
        boolean isLayout = super.onLayoutChild(parent, child, layoutDirection);
        // Scroll callbacks read baseHeight and the bound views, so this first layout must come
        // before any drag.
        if (layoutCount == 0) {
            bindViews(parent, child);//请参见bindViews
            layoutCount++;
        }
        return isLayout;
    }

    private void bindViews(CoordinatorLayout parent, AppBarLayout child) {
        appBarLayout = child;
        scaleImage = parent.findViewById(R.id.iv_scale);
        noCollapseLayout = parent.findViewById(R.id.constraintNoCollaps);
        titleBackground = parent.findViewById(R.id.ll_title_bg);
        collapsingToolbar = parent.findViewById(R.id.collapsingToolbar);
        personInfoLayout = parent.findViewById(R.id.constraintPersonInfo);
        baseHeight = appBarLayout.getHeight();
        imageHeight = scaleImage.getHeight();
        noCollapseHeight = noCollapseLayout.getHeight();
        personInfoHeight = personInfoLayout.getHeight();

        //渐变显现标题栏
        child.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            titleBackground.setBackgroundColor(Color.parseColor("#ffffff"));
            // The offset is doubled, so the title reaches full alpha halfway through the scroll
            // range; with a range of 600, an offset of -150 gives 0.5.
            titleBackground.setAlpha(Float.valueOf(Math.abs(verticalOffset * 2))
                    / (Float.valueOf(appBarLayout1.getTotalScrollRange())));
        });
    }

    /**
     * 回弹动画
     *
     * @param appBarLayout appbar
     * @param useFling     使用fling方式
     * @param duration     回弹动画时间
     * @param scales       缩放比例值
     */
    private void animateScale(AppBarLayout appBarLayout, boolean useFling, int duration, float... scales) {
        animator = ValueAnimator.ofFloat(scales).setDuration(duration);
        animStartHeight = appBarLayout.getHeight();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                ViewCompat.setScaleX(scaleImage, scale);//缩放
                ViewCompat.setScaleY(scaleImage, scale);
                if (useFling) {
                    // With useFling the bottom moves linearly from animStartHeight at the start
                    // scale down to baseHeight at scale 1; the start scale is at least 1.01 on
                    // this path, which keeps the divisor above zero.
                    int dh = animStartHeight - baseHeight;
                    int currentDh = (int) (animStartHeight - ((NewAppbarZoomBehavior.this.scale - scale) * dh) / (NewAppbarZoomBehavior.this.scale - 1));
                    appBarLayout.setBottom(currentDh);
                } else {
                    // Used for the bounce, where the bottom starts at baseHeight and grows by half
                    // the extra image height, so the image appears to grow about its centre.
                    appBarLayout.setBottom(baseHeight + (int) ((scale - 1) * imageHeight / 2));
                }
                // The collapsing toolbar is resized to fill the space left above the part that
                // never collapses.
                collapsingToolbar.getLayoutParams().height = appBarLayout.getBottom() - noCollapseHeight;
                collapsingToolbar.requestLayout();
                // Keeps pullOffset in step with the animated scale, so a drag that cancels the
                // animation carries on from the current stretch.
                pullOffset = (scale - 1) * MAX_PULL_DISTANCE;
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                overPulled = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                overPulled = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * 缩放图片实现拉伸
     *
     * @param appBarLayout appbar
     * @param dy           y轴偏移量记录
     */
    private void stretchHeader(AppBarLayout appBarLayout, int dy) {
        // A negative dy pulls down and adds to the offset; a positive dy takes it away.
        pullOffset += -dy;
        pullOffset = Math.max(0, Math.min(pullOffset, MAX_PULL_DISTANCE));
        if (pullOffset > PULL_THRESHOLD) {
            // Only the distance past the threshold scales the image; for example an offset of 1070
            // gives (1070 - 70) / 2000 + 1 = 1.5.
            scale = Math.max(1, (pullOffset - PULL_THRESHOLD) / MAX_PULL_DISTANCE + 1);
        } else {
            scale = 1;
        }
        ViewCompat.setScaleX(scaleImage, scale);//缩放
        ViewCompat.setScaleY(scaleImage, scale);//缩放
        // The first 70 pixels move the bottom without scaling, then half the image's extra height
        // is added; with an image 400 high and scale 1.5 the bottom is baseHeight + 70 + 100.
        targetBottom = baseHeight + (int) Math.min(pullOffset, PULL_THRESHOLD) + (int) ((scale - 1) * imageHeight / 2);
        appBarLayout.setBottom(targetBottom);
        collapsingToolbar.getLayoutParams().height = targetBottom - noCollapseHeight;
        collapsingToolbar.requestLayout();
    }

    /**
     * 快速滑动检测
     *
     * @param velocityY 竖直方向速度
     */

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        // A negative velocity is a downward fling, which is treated as an over-pull that
        // onStopNestedScroll may answer with a bounce.
        if (velocityY < -100) {
            overPulled = true;
        }
        lastFlingVelocity = velocityY;
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    /**
     * 中断动画
     */
    public void cancelAnimation() {
        // Also drops the listeners and the reference, so a later animateScale builds a fresh
        // animator.
        if (null != animator) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator = null;
        }
    }

    /**
     * 回弹重置
     */
    private void resetAfterRelease() {
        // Acts only after an upward fling: the stretch is removed at once instead of being
        // animated back.
        if (lastFlingVelocity > 100) {
            lastFlingVelocity = 0;
            if (null != animator && animator.isRunning()) {
                animator.cancel();
            }
            if (appBarLayout.getHeight() == baseHeight) { //已经回到最初的高度
                return;
            }
            ViewCompat.setScaleX(scaleImage, 1);
            ViewCompat.setScaleY(scaleImage, 1);
            appBarLayout.setBottom(baseHeight);
            collapsingToolbar.getLayoutParams().height = appBarLayout.getBottom() - noCollapseHeight;
            collapsingToolbar.requestLayout();
            overPulled = false;
            pullOffset = 0;
            lastFlingVelocity = 0;
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {

        // A drag that starts while stretched stops the spring-back, so the finger takes over from
        // the current height.
        int childHeight = child.getHeight();
        if (childHeight > baseHeight) {
            if (null != animator && animator.isRunning()) {
                animator.cancel();
            }
        }
        lastScrollDy = dy;//记录dy
        // Type 0 is a touch scroll. A downward drag is not marked as consumed here.
        if (scaleImage != null && child.getBottom() >= baseHeight && dy < 0 && type == 0) {
            stretchHeader(child, dy);//拉伸
        } else if (scaleImage != null && child.getBottom() > baseHeight && dy > 0 && type == 0) {
            // 上滑时先收回拉伸部分并消费掉滑动距离
            stretchHeader(child, dy);//拉伸
            // While the header is stretched, an upward drag only shrinks the stretch and is fully
            // consumed, so the scrolling content does not move yet.
            consumed[1] = dy;
        } else {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }

    }

    @SuppressLint("NewApi")
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        int childHeight = child.getHeight();
        if (childHeight > baseHeight) {
            if (null != animator) {
                overPulled = false;
                animator.cancel();
            }
        }
        // Accepts every nested scroll, whatever its axis, so the pre-scroll and stop callbacks
        // always arrive.
        return true;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, AppBarLayout appBarLayout, View target, int type) {
        super.onStopNestedScroll(parent, appBarLayout, target, type);

        //上拉回拉重置
        resetAfterRelease();
        // The app bar is at rest but a downward fling was seen. The last dy sets the bounce; for
        // example a dy of -300 gives a pullOffset of 300, a scale of 230 / 2000 + 1 = 1.115 and a
        // duration of 138 + 140 = 278 ms, animated 1 to 1.115 to 1.
        if (appBarLayout.getBottom() == baseHeight && overPulled && lastScrollDy < 0) {
            pullOffset = Math.min(-lastScrollDy, MAX_PULL_DISTANCE);
            if (pullOffset > PULL_THRESHOLD) {
                scale = Math.max(1, (pullOffset - PULL_THRESHOLD) / MAX_PULL_DISTANCE + 1);
            } else {
                scale = 1.01f;
            }
            targetBottom = baseHeight;
            animDuration = (int) (((scale - 1) * baseDuration) * 2) + 70 * 2;
            animateScale(appBarLayout, false, animDuration, 1, scale, 1);
        } else if (appBarLayout.getHeight() > baseHeight) { //从拉伸状态回弹
            // The scale is rebuilt from the current stretch; for example a dh of 270 with an image
            // 400 high gives 200 * 2 / 400 + 1 = 2.0, and a duration of (600 + 70) / 2 = 335 ms.
            float dh = appBarLayout.getBottom() - baseHeight;
            if (dh > PULL_THRESHOLD) {
                scale = (dh - PULL_THRESHOLD) * 2 / imageHeight + 1;
            } else {
                scale = 1.01f;
            }
            animDuration = (int) ((scale - 1) * baseDuration) + 70;
            animateScale(appBarLayout, true, animDuration / 2, scale, 1);
        }
    }
}
