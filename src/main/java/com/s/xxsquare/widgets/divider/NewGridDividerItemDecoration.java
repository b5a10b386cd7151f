/*
 * Uses the offsets of GridDividerItemDecoration and, in onDraw, paints the space those offsets
 * leave around each child. For each visible child, it asks the layout manager for the decorated
 * bounds, margins included. It then fills up to four rectangles between those bounds and the
 * child's translated edges.
 */
package com.s.xxsquare.widgets.divider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridDividerItemDecoration whose gaps are filled with a colour. A transparent colour (0) leaves
 * them showing the background.
 */
public class NewGridDividerItemDecoration extends GridDividerItemDecoration {
    private final Paint paint = new Paint();
    /**
     * This Rect is reused for every child, so onDraw allocates nothing per frame.
     */
    private final Rect bounds = new Rect();

    public NewGridDividerItemDecoration(int horizontalSpacing, int verticalSpacing, int color) {
        super(horizontalSpacing, verticalSpacing);
        paint.setColor(color);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without a layout manager there are no decorated bounds to measure against.
        if (Color.alpha(paint.getColor()) == 0 || parent.getLayoutManager() == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            int left = child.getLeft() + Math.round(child.getTranslationX());
            int top = child.getTop() + Math.round(child.getTranslationY());
            int right = child.getRight() + Math.round(child.getTranslationX());
            int bottom = child.getBottom() + Math.round(child.getTranslationY());
            // The strips between the decorated bounds and the child are its share of the gaps.
            c.drawRect(bounds.left, bounds.top, left, bounds.bottom, paint);
            c.drawRect(right, bounds.top, bounds.right, bounds.bottom, paint);
            // The left and right strips span the full decorated height, so the top and bottom
            // strips cover only the child's width and no corner is painted twice.
            c.drawRect(left, bounds.top, right, top, paint);
            c.drawRect(left, bottom, right, bounds.bottom, paint);
        }
    }
}
