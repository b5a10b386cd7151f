/*
 * Nodes are made from a LockNodeView prototype and laid out in a centred square grid. A touch
 * collects the node indices it passes over into selected, while a Path joins their centres and
 * trails to the finger. On lift, onGestureEnd checks the count against minCount, then compares the
 * drawing with answer or stores it. It recolours the path and nodes through showResult and calls
 * the listener for the current mode. Touches do nothing until setLockView has run, and a finished
 * drawing stays on screen until the next touch down or resetGesture.
 */
package com.s.xxsquare.widgets.view.gestureLockView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Gesture lock: a square grid of dotCount x dotCount nodes (numbered 0 row by row) joined by a
 * path as the finger passes over them. In RESET mode a pattern is drawn twice and both drawings
 * are reported to the OnLockResetListener; in VERIFY mode a drawing is compared with the answer
 * and reported to the OnLockVerifyListener.
 */
public class GestureLockLayout extends ViewGroup {
    /**
     * Values for setMode. Any value other than VERIFY_MODE is handled as RESET in onTouchEvent and
     * onGestureEnd.
     */
    public static final int RESET_MODE = 0;
    public static final int VERIFY_MODE = 1;

    public interface OnLockResetListener {
        /**
         * In RESET mode this reports the number joined and the minimum when a drawing is too
         * short; answer is left as it was.
         */
        void onConnectCountUnmatched(int connectCount, int minCount);

        /**
         * The first valid drawing, which is now the answer that the second drawing must equal.
         */
        void onFirstPasswordFinished(List<Integer> answerList);

        /**
         * The second valid drawing and whether it equals the first. The first drawing stays the
         * answer either way.
         */
        void onSetPasswordFinished(boolean isMatched, List<Integer> answerList);
    }

    public interface OnLockVerifyListener {
        /**
         * Called for each newly joined node as it is joined, in VERIFY mode only.
         */
        void onGestureSelected(int position);

        void onGestureTryTimesBoundary();

        /**
         * The drawing compared with the answer set through setAnswer(String).
         */
        void onGestureLocalFinished(boolean isMatched);

        /**
         * The drawing when no answer was set, for a check elsewhere.
         */
        void onGestureServerFinished(ArrayList<Integer> connectPoints);

        void onConnectCountUnmatched(int connectCount, int minCount);
    }

    /**
     * Nodes per side, so there are dotCount squared nodes, e.g. 3 gives nodes 0 to 8. It must be
     * positive, because cellSize divides by it. Only setDotCount rebuilds the nodes after a
     * change.
     */
    private int dotCount = 3;
    private int mode = RESET_MODE;
    /**
     * The fewest nodes a drawing must join. Shorter drawings are shown as unmatched and reported
     * without touching answer or tryTimes.
     */
    private int minCount = 4;
    /**
     * Unmatched attempts in VERIFY mode before onGestureTryTimesBoundary is called.
     */
    private int tryTimes = 5;
    /**
     * When false, onTouchEvent declines at once, so no new drawing starts; a drawing already shown
     * stays.
     */
    private boolean touchable = true;
    /**
     * Decides whether dispatchDraw paints the path after the nodes, covering them, or before them.
     */
    private boolean pathAboveDot = true;
    private int touchedPathColor = Color.GRAY;
    private int matchedPathColor = Color.GRAY;
    private int unmatchedPathColor = Color.RED;
    /**
     * The prototype. buildNodes adds the views its newInstance returns, and those views must also
     * implement LockNodeView, since the layout casts every child to it.
     */
    private LockNodeView lockView;
    /**
     * The answer to verify against in VERIFY mode, or the first drawing in RESET mode.
     */
    private final List<Integer> answer = new ArrayList<>();
    /**
     * Node numbers joined so far, in drawing order and without duplicates. drawPath and showResult
     * use them as child indices.
     */
    private final List<Integer> selected = new ArrayList<>();
    /**
     * Both the paint and the path are reused; drawPath resets the path and rebuilds it on every
     * draw.
     */
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * The last touch point in view coordinates. While fingerDown is true, drawPath extends the
     * path to this point.
     */
    private float fingerX;
    private float fingerY;
    private boolean fingerDown;
    private OnLockResetListener onLockResetListener;
    private OnLockVerifyListener onLockVerifyListener;

    public GestureLockLayout(Context context) {
        this(context, null);
    }

    public GestureLockLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLockLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        setPathWidth(1);
    }

    /**
     * Rebuilds every node and forgets the current drawing, but keeps answer.
     */
    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
        buildNodes();
    }

    /**
     * Switching mode drops answer, so a saved answer must be set after setMode, not before.
     */
    public void setMode(int mode) {
        this.mode = mode;
        answer.clear();
    }

    /**
     * Takes the answer as it was saved: the List.toString form of the node numbers, such as
     * "[0, 4, 8, 5]". Only the numbers are read.
     */
    public void setAnswer(String answer) {
        // Cleared first, so a null or digitless string leaves no answer; in VERIFY mode, drawings
        // then go to onGestureServerFinished.
        this.answer.clear();
        if (answer == null) {
            return;
        }
        // Each run of digits becomes one node whatever the separators, e.g. "0-4-8" reads as 0, 4,
        // 8. Numbers are not checked against the grid, and a run too long for an int throws
        // NumberFormatException.
        Matcher matcher = Pattern.compile("\\d+").matcher(answer);
        while (matcher.find()) {
            this.answer.add(Integer.parseInt(matcher.group()));
        }
    }

    /**
     * Forgets the first drawing of RESET mode, so the pattern is set from the start again.
     */
    public void setAnswer() {
        answer.clear();
    }

    /**
     * Nodes exist only after this call, and calling it again replaces them all.
     */
    public void setLockView(LockNodeView lockView) {
        this.lockView = lockView;
        buildNodes();
    }

    public void setIsPathAboveDot(boolean pathAboveDot) {
        this.pathAboveDot = pathAboveDot;
        invalidate();
    }

    /**
     * In dp.
     */
    public void setPathWidth(float width) {
        // The constructor passes 1, so the default stroke is 1 dp, e.g. 2 px at density 2.
        pathPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setTouchedPathColor(int color) {
        touchedPathColor = color;
    }

    public void setMatchedPathColor(int color) {
        matchedPathColor = color;
    }

    public void setUnmatchedPathColor(int color) {
        unmatchedPathColor = color;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setOnLockResetListener(OnLockResetListener listener) {
        onLockResetListener = listener;
    }

    public void setOnLockVerifyListener(OnLockVerifyListener listener) {
        onLockVerifyListener = listener;
    }

    /**
     * Clears the drawing: every node goes back to its no-finger state.
     */
    public void resetGesture() {
        selected.clear();
        fingerDown = false;
        for (int i = 0; i < getChildCount(); i++) {
            ((LockNodeView) getChildAt(i)).onNoFinger();
        }
        invalidate();
    }

    private void buildNodes() {
        removeAllViews();
        selected.clear();
        if (lockView == null) {
            return;
        }
        // Children are added in row order, so child i is row i / dotCount, column i % dotCount.
        for (int i = 0; i < dotCount * dotCount; i++) {
            addView(lockView.newInstance(getContext()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken from the spec whatever its mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // wrap_content makes the grid square.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width;
        setMeasuredDimension(width, height);
        // setMeasuredDimension has to run first, because cellSize reads the measured size. Each
        // node gets the same square cell, the shorter side divided by dotCount, e.g. 900 x 1200
        // with 3 dots gives 300 px cells.
        int cell = MeasureSpec.makeMeasureSpec(cellSize(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cell, cell);
        }
    }

    private int cellSize() {
        return Math.min(getMeasuredWidth(), getMeasuredHeight()) / dotCount;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize();
        // This centres the grid, splitting the rounding remainder and the longer side's excess
        // between both edges. For example, 1000 x 1200 with 3 cells of 333 gives left (1000 - 999)
        // / 2 = 0 and top (1200 - 999) / 2 = 100.
        int left = (getWidth() - cell * dotCount) / 2;
        int top = (getHeight() - cell * dotCount) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            // Node 5 of a 3-dot grid is column 2, row 1.
            int x = left + (i % dotCount) * cell;
            int y = top + (i / dotCount) * cell;
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // super.dispatchDraw draws the nodes, so the order of the two calls decides which one lies
        // on top.
        if (pathAboveDot) {
            super.dispatchDraw(canvas);
            drawPath(canvas);
        } else {
            drawPath(canvas);
            super.dispatchDraw(canvas);
        }
    }

    private void drawPath(Canvas canvas) {
        // A touch that has not reached any node draws nothing, not even the line to the finger.
        if (selected.isEmpty()) {
            return;
        }
        path.reset();
        for (int i = 0; i < selected.size(); i++) {
            // The node number is the child index, because buildNodes adds the nodes in that order.
            View node = getChildAt(selected.get(i));
            float x = (node.getLeft() + node.getRight()) / 2f;
            float y = (node.getTop() + node.getBottom()) / 2f;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        // After lift fingerDown is false, so a finished drawing ends at its last node.
        if (fingerDown) {
            path.lineTo(fingerX, fingerY);
        }
        canvas.drawPath(path, pathPaint);
    }

    /**
     * The node whose inner circle (a third of the cell wide on each side of its centre) holds the
     * point, or -1.
     */
    private int nodeAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View node = getChildAt(i);
            float dx = x - (node.getLeft() + node.getRight()) / 2f;
            float dy = y - (node.getTop() + node.getBottom()) / 2f;
            // The hit radius is a third of the node's width, e.g. 100 px in a 300 px cell. The
            // circles of neighbouring cells never overlap, since two radii make two thirds of a
            // cell.
            float radius = node.getWidth() / 3f;
            if (dx * dx + dy * dy <= radius * radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Declining ACTION_DOWN means the rest of that gesture is not delivered to this view.
        if (!touchable || lockView == null) {
            return false;
        }
        // Stored for every action, so the trailing segment follows the finger.
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch first clears the previous drawing and its result colours, then falls
                // into the move case to pick up the node under the finger.
                resetGesture();
                fingerDown = true;
                // showResult replaces this colour when the finger lifts.
                pathPaint.setColor(touchedPathColor);
                // Falls through, so the node under the first touch is selected too.
            case MotionEvent.ACTION_MOVE:
                int node = nodeAt(fingerX, fingerY);
                // A node is taken once, so passing back over it adds nothing. Only nodes under a
                // reported touch point are added; nodes lying between two joined ones are not
                // filled in.
                if (node >= 0 && !selected.contains(node)) {
                    selected.add(node);
                    ((LockNodeView) getChildAt(node)).onFingerTouch();
                    if (mode == VERIFY_MODE && onLockVerifyListener != null) {
                        onLockVerifyListener.onGestureSelected(node);
                    }
                }
                // Redrawn on every move so the line tracks the finger even when no node is added.
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fingerDown = false;
                // A touch that joined no node ends without result colours or any listener call.
                if (!selected.isEmpty()) {
                    onGestureEnd();
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void onGestureEnd() {
        // A copy, because selected is cleared by the next touch down while listeners may keep the
        // list they were given.
        List<Integer> drawn = new ArrayList<>(selected);
        // With the default minCount of 4, a drawing of 3 nodes is refused here in both modes.
        if (drawn.size() < minCount) {
            showResult(false);
            if (mode == VERIFY_MODE) {
                if (onLockVerifyListener != null) {
                    onLockVerifyListener.onConnectCountUnmatched(drawn.size(), minCount);
                }
            } else if (onLockResetListener != null) {
                onLockResetListener.onConnectCountUnmatched(drawn.size(), minCount);
            }
            return;
        }
        if (mode == VERIFY_MODE) {
            // With no answer, the drawing is shown as matched and passed on whole, and tryTimes is
            // untouched.
            if (answer.isEmpty()) {
                showResult(true);
                if (onLockVerifyListener != null) {
                    onLockVerifyListener.onGestureServerFinished(new ArrayList<>(drawn));
                }
                return;
            }
            // Same nodes in the same order are needed, so [0, 4, 8] does not equal [8, 4, 0].
            boolean matched = drawn.equals(answer);
            showResult(matched);
            // Without a listener nothing is reported and tryTimes is not counted down.
            if (onLockVerifyListener == null) {
                return;
            }
            onLockVerifyListener.onGestureLocalFinished(matched);
            // Only mismatches count. With the default 5, the fifth mismatch calls the boundary,
            // and so does every later one, since nothing in this class raises tryTimes again.
            if (!matched && --tryTimes <= 0) {
                onLockVerifyListener.onGestureTryTimesBoundary();
            }
        } else if (answer.isEmpty()) {
            // The first valid RESET drawing becomes the answer that the next valid drawing is
            // compared with.
            answer.addAll(drawn);
            showResult(true);
            if (onLockResetListener != null) {
                onLockResetListener.onFirstPasswordFinished(drawn);
            }
        } else {
            // answer is kept after a mismatch too, so later drawings are compared with the same
            // first one until setAnswer() or setMode clears it.
            boolean matched = drawn.equals(answer);
            showResult(matched);
            if (onLockResetListener != null) {
                onLockResetListener.onSetPasswordFinished(matched, drawn);
            }
        }
    }

    private void showResult(boolean matched) {
        // Sets the final colour of the path and each joined node's state; the invalidate after
        // ACTION_UP repaints them.
        pathPaint.setColor(matched ? matchedPathColor : unmatchedPathColor);
        for (int node : selected) {
            LockNodeView view = (LockNodeView) getChildAt(node);
            if (matched) {
                view.onFingerUpMatched();
            } else {
                view.onFingerUpUnmatched();
            }
        }
    }
}
