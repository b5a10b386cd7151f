/*
 * Lays out a square grid of nine dots centred in the view and lets one finger link them.
 * onTouchEvent empties the pattern on a new touch and adds each cell the finger comes near, once
 * only. When the finger lifts, it hands the result on. onDraw reads the same pattern list, the
 * drawing flag and the last finger point to draw the joining path, a tail to the finger and
 * enlarged chosen dots. After the listener has judged the pattern, the owner calls setDisplayMode
 * to colour it or clearPattern to reset it.
 */
package com.s.xxsquare.utils.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3 x 3 pattern lock. When the finger lifts, the drawn cells go to the OnPatternListener, together
 * with the simple pattern: the cell numbers 1 to 9 (row by row) in drawing order, such as "1235".
 */
public class MaterialLockView extends View {
    /**
     * This is the number of rows and columns. Cell numbers are row * SIZE + column + 1, so row 1,
     * column 2 gives 6.
     */
    private static final int SIZE = 3;

    public enum DisplayMode {
        /**
         * The pattern drawn was accepted.
         */
        Correct,
        /**
         * The pattern drawn was rejected.
         */
        Wrong
    }

    /**
     * One dot of the grid.
     */
    public static class Cell {
        public final int row;
        public final int column;

        /**
         * The view creates all nine cells once. Cell has no equals, so pattern.contains compares
         * these exact instances.
         */
        Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    /**
     * It is abstract with an empty default, so a subclass overrides only the callback it needs.
     */
    public abstract static class OnPatternListener {
        public void onPatternDetected(List<Cell> pattern, String simplePattern) {
        }
    }

    private final Cell[][] cells = new Cell[SIZE][SIZE];
    /**
     * This holds the cells in drawing order. onTouchEvent checks contains before adding, so no
     * cell appears twice.
     */
    private final List<Cell> pattern = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private DisplayMode displayMode = DisplayMode.Correct;
    private OnPatternListener onPatternListener;
    /**
     * It is true from ACTION_DOWN to ACTION_UP. While it is set, onDraw extends the path to the
     * finger.
     */
    private boolean drawing;
    private float fingerX;
    private float fingerY;

    public MaterialLockView(Context context) {
        this(context, null);
    }

    public MaterialLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                cells[row][column] = new Cell(row, column);
            }
        }
        // Round caps and joins smooth the corners where the path turns at a dot. The width is 4 dp
        // converted to pixels.
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
    }

    public void setOnPatternListener(OnPatternListener listener) {
        onPatternListener = listener;
    }

    /**
     * Colours the drawn pattern as accepted or rejected.
     */
    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        drawing = false;
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken as given, whatever its measure mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // wrap_content makes the grid square.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width;
        setMeasuredDimension(width, height);
    }

    private float cellSize() {
        // Using the shorter side keeps the grid square. For example, a 300 x 450 view gives 100 px
        // cells.
        return Math.min(getWidth(), getHeight()) / (float) SIZE;
    }

    private float centerX(Cell cell) {
        // This is the left offset of the grid plus half a cell per column step. With width 300 and
        // 100 px cells, column 2 is centred at 250.
        return (getWidth() - cellSize() * SIZE) / 2 + cellSize() * (cell.column + 0.5f);
    }

    private float centerY(Cell cell) {
        // With height 450 and 100 px cells, the grid starts (450 - 300) / 2 = 75 px down, so row 0
        // is centred at 125.
        return (getHeight() - cellSize() * SIZE) / 2 + cellSize() * (cell.row + 0.5f);
    }

    private int color() {
        return displayMode == DisplayMode.Wrong ? Color.parseColor("#FFFA4469") : Color.parseColor("#FF52BDFB");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dots have a radius of a tenth of a cell, and chosen dots are 1.5 times that. With 100 px
        // cells this gives 10 px and 15 px.
        float radius = cellSize() / 10;
        if (!pattern.isEmpty()) {
            // The path is rebuilt from the pattern on every frame, because the finger tail moves.
            path.reset();
            for (int i = 0; i < pattern.size(); i++) {
                Cell cell = pattern.get(i);
                if (i == 0) {
                    path.moveTo(centerX(cell), centerY(cell));
                } else {
                    path.lineTo(centerX(cell), centerY(cell));
                }
            }
            if (drawing) {
                path.lineTo(fingerX, fingerY);
            }
            pathPaint.setColor(color());
            canvas.drawPath(path, pathPaint);
        }
        for (Cell[] row : cells) {
            for (Cell cell : row) {
                boolean selected = pattern.contains(cell);
                dotPaint.setColor(selected ? color() : Color.parseColor("#FFC2C2C2"));
                canvas.drawCircle(centerX(cell), centerY(cell), selected ? radius * 1.5f : radius, dotPaint);
            }
        }
    }

    /**
     * The cell whose centre is within a third of a cell of the point, or null.
     */
    private Cell cellAt(float x, float y) {
        // With 100 px cells the finger must come within 33.3 px of a centre. Centres are 100 px
        // apart, so at most one cell can match.
        float reach = cellSize() / 3;
        for (Cell[] row : cells) {
            for (Cell cell : row) {
                float dx = x - centerX(cell);
                float dy = y - centerY(cell);
                if (dx * dx + dy * dy <= reach * reach) {
                    return cell;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // These are stored before the switch, so cellAt and the path tail use this event's point.
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // clearPattern sets drawing to false and the mode back to Correct, so drawing must
                // be set after it.
                clearPattern();
                drawing = true;
                // Falls through, so the cell under the first touch is taken too.
            case MotionEvent.ACTION_MOVE:
                Cell cell = cellAt(fingerX, fingerY);
                // A cell the finger crosses between two chosen cells without coming within reach
                // is not added.
                if (cell != null && !pattern.contains(cell)) {
                    pattern.add(cell);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // This ends the finger tail. The pattern stays on screen until clearPattern runs
                // or the next touch starts.
                drawing = false;
                invalidate();
                if (!pattern.isEmpty() && onPatternListener != null) {
                    StringBuilder simplePattern = new StringBuilder();
                    for (Cell drawn : pattern) {
                        // For example, row 2, column 0 gives 2 * 3 + 0 + 1 = 7.
                        simplePattern.append(drawn.row * SIZE + drawn.column + 1);
                    }
                    // The listener gets a copy, so a later clearPattern does not empty its list.
                    onPatternListener.onPatternDetected(new ArrayList<>(pattern), simplePattern.toString());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture reports nothing and wipes the pattern.
                clearPattern();
                return true;
            default:
                return true;
        }
    }
}
