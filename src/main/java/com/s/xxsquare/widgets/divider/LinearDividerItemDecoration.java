/*
 * getItemOffsets reserves dividerSize px after each item except the last. That space goes below
 * the item in a vertical list and to its right in a horizontal one. onDraw paints a bar of that
 * size in exactly that gap. Both methods use isVertical and isLast, so the reserved space and the
 * painted bar always agree. A layout manager that is not a LinearLayoutManager is treated as
 * vertical.
 */
package com.s.xxsquare.widgets.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of dividerSize px in dividerColor after every item of a LinearLayoutManager list but
 * the last. The line runs across the list, inset by margin px at both ends.
 */
public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int margin;
    private final int dividerSize;
    private final Paint paint = new Paint();

    public LinearDividerItemDecoration(int margin, int dividerSize, int dividerColor) {
        this.margin = margin;
        this.dividerSize = dividerSize;
        paint.setColor(dividerColor);
    }

    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return !(layoutManager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
    }

    private static boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // With no adapter, every item counts as last, so no space is reserved and nothing is
        // drawn.
        return parent.getAdapter() == null || position == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            return;
        }
        if (isVertical(parent)) {
            outRect.bottom = dividerSize;
        } else {
            outRect.right = dividerSize;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // Adding bottomMargin and the rounded translation places the bar in the reserved
                // gap and lets it follow the child during item animations.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // The bar spans the padded width less margin at each end. With width 400, no
                // padding and margin 16, it runs from x 16 to x 384.
                c.drawRect(parent.getPaddingLeft() + margin, top,
                        parent.getWidth() - parent.getPaddingRight() - margin, top + dividerSize, paint);
            } else {
                // This is the horizontal counterpart: the bar starts at the child's right edge
                // plus its right margin and translation.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop() + margin,
                        left + dividerSize, parent.getHeight() - parent.getPaddingBottom() - margin, paint);
            }
        }
    }
}
