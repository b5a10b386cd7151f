/*
 * Builds one TextView per title in the constructor and keeps exactly one of them styled as
 * selected. A tap restyles the row through selectTab and then reports the tapped index to the
 * listener. Calling selectTab from outside restyles the row without notifying anyone, so other
 * code can move the highlight without a callback.
 */
package com.s.xxsquare.widgets.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tab row on top of the home tab, one tab per page of TabMainFragment (nearby, circles,
 * moments). Tapping a tab selects it and reports its position.
 */
public class MainTopTabChoice extends LinearLayout {
    private static final String[] TITLES = {"附近", "圈子", "动态"};
    private static final int SELECTED_COLOR = Color.parseColor("#FF222222");
    private static final int UNSELECTED_COLOR = Color.parseColor("#FF999999");

    public interface OnTabChangeListener {
        void onTabChange(int position);
    }

    /**
     * Null until set; taps made before then still restyle the row but report nothing.
     */
    private OnTabChangeListener onTabChangeListener;

    public MainTopTabChoice(Context context) {
        this(context, null);
    }

    public MainTopTabChoice(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTopTabChoice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // This is 10 dp in pixels for the current screen, e.g. 30 px at density 3. The same value
        // pads every side of every tab.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (int i = 0; i < TITLES.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setPadding(padding, padding, padding, padding);
            // A final copy is needed for the lambda, since the loop variable keeps changing; each
            // tab reports its own index.
            final int position = i;
            tab.setOnClickListener(v -> {
                selectTab(position);
                if (onTabChangeListener != null) {
                    onTabChangeListener.onTabChange(position);
                }
            });
            addView(tab);
        }
        // The first tab starts selected. No listener can be set yet, so none is told.
        selectTab(0);
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        onTabChangeListener = listener;
    }

    /**
     * Every child is cast to TextView, and a position outside 0 to 2 leaves every tab unselected.
     */
    public void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            // The selected tab gets 20 sp, bold and the darker colour; the others get 16 sp,
            // normal weight and the lighter colour.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 20 : 16);
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
