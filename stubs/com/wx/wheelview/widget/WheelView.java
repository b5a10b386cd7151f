// Stand-in for wheelview's WheelView (com.wx.wheelview is not on Maven Central): a ListView of wheelSize rows whose centre row is the selection; joined wheels reload from the map keyed by this wheel's selection.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;
import java.util.Map;

public class WheelView<T> extends ListView {

    /**
     * Only None exists here, and setSkin ignores its argument, so no skin is drawn; the library
     * also has Common and Holo skins.
     */
    public enum Skin {
        None
    }

    /**
     * Only text sizes and alpha are kept here; the library style also carries text colours, which
     * cannot be set on this wheel.
     */
    public static class WheelViewStyle {
        public int selectedTextSize = -1;
        public int textSize = -1;
        public float textAlpha = -1;
    }

    private BaseWheelAdapter<T> mWheelAdapter;
    private List<T> mList;
    private boolean mLoop;
    private int mWheelSize = 3;
    private int mSelection;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private WheelView<T> mJoinWheelView;
    private Map<String, List<T>> mJoinMap;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setClipToPadding(false);
        setOnItemClickListener((parent, view, position, id) -> select(position));
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && getChildCount() > 0) {
                    View center = getChildAt(0);
                    for (int i = 1; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (Math.abs(child.getTop() + child.getHeight() / 2 - getHeight() / 2)
                                < Math.abs(center.getTop() + center.getHeight() / 2 - getHeight() / 2)) {
                            center = child;
                        }
                    }
                    select(getPositionForView(center));
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mWheelAdapter = adapter;
        adapter.setLoop(mLoop).setData(mList);
        setAdapter(adapter);
        select(startPosition(0));
    }

    public void setSkin(Skin skin) {
    }

    public void setWheelData(List<T> list) {
        mList = list;
        if (mWheelAdapter != null) {
            mWheelAdapter.setData(list);
            select(startPosition(0));
        }
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
        if (mWheelAdapter != null) {
            mWheelAdapter.setLoop(loop);
            select(startPosition(0));
        }
    }

    public void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        requestLayout();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        refreshStyles();
    }

    public int getCurrentPosition() {
        return mWheelAdapter == null || mWheelAdapter.getDataSize() == 0 ? -1 : mSelection % mWheelAdapter.getDataSize();
    }

    public T getSelectionItem() {
        int position = getCurrentPosition();
        return position < 0 ? null : mList.get(position);
    }

    public void join(WheelView<T> wheelView) {
        mJoinWheelView = wheelView;
    }

    public void joinDatas(Map<String, List<T>> map) {
        mJoinMap = map;
    }

    private int startPosition(int index) {
        int size = mWheelAdapter == null ? 0 : mWheelAdapter.getDataSize();
        return mLoop && size > 0 ? Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % size + index : index;
    }

    private void select(int position) {
        mSelection = position;
        setSelectionFromTop(position, getPaddingTop());
        refreshStyles();
        if (mJoinWheelView != null && mJoinMap != null) {
            mJoinWheelView.setWheelData(mJoinMap.get(String.valueOf(getSelectionItem())));
        }
    }

    private void refreshStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean selected = getFirstVisiblePosition() + i == mSelection;
            TextView text = child instanceof TextView ? (TextView) child
                    : child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof TextView
                    ? (TextView) ((ViewGroup) child).getChildAt(0) : null;
            int size = selected ? mStyle.selectedTextSize : mStyle.textSize;
            if (text != null && size > 0) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            }
            if (mStyle.textAlpha >= 0) {
                child.setAlpha(selected ? 1f : mStyle.textAlpha);
            }
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        refreshStyles();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mWheelAdapter != null && mWheelAdapter.getDataSize() > 0) {
            View item = mWheelAdapter.getView(0, null, this);
            if (item.getLayoutParams() == null) {
                item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int itemHeight = item.getMeasuredHeight();
            if (getPaddingTop() != itemHeight * (mWheelSize / 2)) {
                setPadding(getPaddingLeft(), itemHeight * (mWheelSize / 2), getPaddingRight(), itemHeight * (mWheelSize / 2));
                setSelectionFromTop(mSelection, getPaddingTop());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * mWheelSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
