/*
 * Shrinks each ViewPager page toward 80% as it leaves the center, then shifts it sideways so the
 * shrunken neighbours sit evenly around the current page.
 */
package com.s.xxsquare.widgets.view.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePagerTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(View page, float position) {

        if (!(position >= -1.0F || position <= 1.0f)) {
            return;
        }

        float height = page.getHeight();
        float width = page.getWidth();
        // Offset 0.1 gives 0.9; offset 0.5 or more is held at 0.8.
        float scale = Math.max(MIN_SCALE, 1.0f - Math.abs(position));

        //平移距离，当左右页面缩小的时候，距离会不对称，我们只需要在此基础上+ 或者  -，左右两边就可以对称了
        float vertMargin = height * (1.0f - scale) / 2;
        float horzMargin = width * (1.0f - scale) / 2;

        page.setPivotY(0.5f * height);
        page.setPivotX(0.5f * width);
        // Width 400, height 200, scale 0.8 give horz 40 and vert 20, so a left page moves 40-10=30
        // right and a right page 30 left.
        if (position < 0.0f) {
            page.setTranslationX(horzMargin - vertMargin / 2);
        } else {
            page.setTranslationX(-horzMargin + vertMargin / 2);
        }

        //缩放
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
