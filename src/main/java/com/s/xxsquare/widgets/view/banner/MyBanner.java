/*
 * A banner carousel that turns on auto-play when built, pauses it while a finger is down and
 * restarts it when the finger lifts. On each move it decides whether the parent may take over the
 * touch: mostly-horizontal drags keep the gesture and mostly-vertical ones hand it back.
 * setPagerMargin reaches the base class's private viewPager field by reflection to change its
 * margins.
 */
package com.s.xxsquare.widgets.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;

import java.lang.reflect.Field;

public class MyBanner extends Banner {
    public int downX;
    public int downY;
    public boolean touchEnabled=true;

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);

        //设置自动轮播
        isAutoPlay(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When false, events go straight to super without pausing auto-play or changing parent
        // interception.
        if(touchEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stopAutoPlay();
                    // Claims the gesture at once so a scrolling parent cannot intercept before the
                    // drag direction is known.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    startAutoPlay();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int moveX = (int) event.getX();
                    int moveY = (int) event.getY();
                    // Ties go to the banner, e.g. dx=10 and dy=10 keeps the gesture.
                    if (Math.abs(moveX - downX) >= Math.abs(moveY - downY)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 通过反射设置 Banner 内部 ViewPager 的外边距
     */
    public void setPagerMargin(Banner banner, int left, int right, int top, int bottom) {
        try {
            // The field is looked up on Banner.class, so this works for any Banner passed in; if
            // it is absent, the trace is printed and no margin changes.
            Field f = Banner.class.getDeclaredField("viewPager");
            f.setAccessible(true);
            ViewPager vp = (ViewPager) f.get(banner);
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) vp.getLayoutParams();
            // setMargins takes left, top, right, bottom, unlike this method's parameter order.
            margin.setMargins(left, top, right, bottom);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
