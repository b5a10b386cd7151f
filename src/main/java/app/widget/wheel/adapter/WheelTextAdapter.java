/*
 * Wheel adapter that binds each String item into a TextView. It reuses the recycled view when that
 * view is a TextView and creates a new one otherwise.
 */
package app.widget.wheel.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

/**
 * Wheel adapter that shows each item as one centred line of text, 10 dp above and below.
 */
public class WheelTextAdapter extends BaseWheelAdapter<String> {
    private final Context context;

    public WheelTextAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        // A convertView of any other type is ignored rather than cast.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        // 10 dp is converted to pixels with the screen density; at 2.75 that gives 27.5, which
        // truncates to 27.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        textView.setText(getItem(position));
        return textView;
    }
}
