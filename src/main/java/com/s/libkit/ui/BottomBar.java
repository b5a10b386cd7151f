/*
 * Horizontal LinearLayout of BottomBarTab views, each with width 0 and weight 1 so they share the
 * width evenly. addItem gives each tab its index and a click that calls setCurrentItem with that
 * index. setCurrentItem moves the selected state from the old tab to the new one, then reports the
 * change to the listener.
 */
package com.s.libkit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of BottomBarTab items of equal width. Exactly one tab is selected; the first one added
 * starts selected.
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener onTabSelectedListener;
    private int currentPosition;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        final int position = tabs.size();
        // currentPosition starts at 0, so only the first tab added is marked selected here.
        tab.setTabPosition(position, position == currentPosition);
        tab.setOnClickListener(v -> setCurrentItem(position));
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    /**
     * Selects the tab as a tap on it does, and tells the listener.
     */
    public void setCurrentItem(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        int prePosition = currentPosition;
        // Tabs are only ever added, so once a position passes the range check, prePosition also
        // names an existing tab.
        tabs.get(prePosition).setSelected(false);
        tabs.get(position).setSelected(true);
        currentPosition = position;
        if (onTabSelectedListener == null) {
            return;
        }
        // Tapping the tab that is already selected calls only onTabReselected. A change calls
        // onTabSelected with both indexes, then onTabUnselected for the old tab.
        if (position == prePosition) {
            onTabSelectedListener.onTabReselected(position);
        } else {
            onTabSelectedListener.onTabSelected(position, prePosition);
            onTabSelectedListener.onTabUnselected(prePosition);
        }
    }
}
