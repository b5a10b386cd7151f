/*
 * Passes the platform's progressBarStyle as the default style and sets indeterminate mode after
 * the superclass has read any XML attributes, so the bar spins even where XML set it otherwise.
 */
package com.s.xxsquare.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The loading spinner of the loading dialogs: the platform's indeterminate circular ProgressBar.
 */
public class MaterialishProgressBar extends ProgressBar {

    public MaterialishProgressBar(Context context) {
        this(context, null);
    }

    public MaterialishProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public MaterialishProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
