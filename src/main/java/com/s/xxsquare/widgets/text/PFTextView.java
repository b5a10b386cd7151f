package com.s.xxsquare.widgets.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn in the PingFang font of the assets. setPhtType picks the weight: 1 is the
 * emphasised (bold) one, any other type the regular one.
 */
public class PFTextView extends TextView {
    /**
     * The same asset QrCodeUtils draws its watermark with.
     */
    private static final String FONT_ASSET = "PingFang Medium_2.ttf";

    public PFTextView(Context context) {
        this(context, null);
    }

    public PFTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PFTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Keeps the style (textStyle) the attributes gave.
        Typeface current = getTypeface();
        setTypeface(getPingFang(context), current == null ? Typeface.NORMAL : current.getStyle());
    }

    public void setPhtType(int type) {
        setTypeface(getPingFang(getContext()), type == 1 ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * The platform caches typefaces made from an asset path, so each view may ask again.
     */
    static Typeface getPingFang(Context context) {
        return Typeface.createFromAsset(context.getAssets(), FONT_ASSET);
    }
}
