package app.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable text in a colour, underlined or not, that hands the click to a listener.
 */
public class LinkSpan extends ClickableSpan {
    private final int color;
    private final View.OnClickListener listener;
    private final boolean underline;

    /**
     * context is not used; the callers pass it along.
     */
    public LinkSpan(int color, Context context, View.OnClickListener listener, boolean underline) {
        this.color = color;
        this.listener = listener;
        this.underline = underline;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }
}
