/*
 * Applies the typeface from PFTextView.getPingFang in the constructor that the other two
 * constructors reach. It keeps the bold or italic style the attributes set, and uses the normal
 * style when there is no typeface.
 */
package com.s.xxsquare.widgets.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText drawn in the same PingFang font as PFTextView.
 */
public class PFEditTextView extends EditText {

    public PFEditTextView(Context context) {
        this(context, null);
    }

    public PFEditTextView(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the platform EditText look as the default style.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PFEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface current = getTypeface();
        setTypeface(PFTextView.getPingFang(context), current == null ? Typeface.NORMAL : current.getStyle());
    }
}
