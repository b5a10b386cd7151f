package com.s.xxsquare.widgets.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Lays its tag chips out in rows, starting a new row when the next chip does not fit.
 */
public class TabFloatLayout extends FlexboxLayout {

    public TabFloatLayout(Context context) {
        this(context, null);
    }

    public TabFloatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabFloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFlexWrap(FlexWrap.WRAP);
    }
}
