package com.s.xxsquare.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

/**
 * Scrims: gradients that darken one edge of a view so text or icons over a picture stay
 * readable.
 */
public final class ScrimUtilKt {

    private ScrimUtilKt() {
    }

    /**
     * A gradient from the colour (alpha, red, green, blue) at the gravity edge to fully
     * transparent at the opposite edge. The alpha falls off cubically over numStops evenly spaced
     * stops (at least 2), so more stops give a softer scrim.
     */
    public static Drawable createScrim(int gravity, int alpha, int red, int green, int blue, int numStops) {
        int stops = Math.max(numStops, 2);
        int[] colors = new int[stops];
        for (int i = 0; i < stops; i++) {
            double remaining = 1 - (double) i / (stops - 1);
            colors[i] = Color.argb((int) Math.round(alpha * remaining * remaining * remaining), red, green, blue);
        }

        GradientDrawable.Orientation orientation;
        switch (Gravity.getAbsoluteGravity(gravity, 0) & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case Gravity.BOTTOM:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            default:
                orientation = (Gravity.getAbsoluteGravity(gravity, 0) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT
                        ? GradientDrawable.Orientation.RIGHT_LEFT : GradientDrawable.Orientation.LEFT_RIGHT;
                break;
        }
        return new GradientDrawable(orientation, colors);
    }
}
