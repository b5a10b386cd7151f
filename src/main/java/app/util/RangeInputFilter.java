/*
 * Rejects edits whose resulting text, read as an integer, falls outside the range, and shows a
 * toast with the bounds.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 输入框范围的限制
 */
public class RangeInputFilter implements InputFilter {


    private int minValue;
    private int maxValue;

    public RangeInputFilter(int min, int max) {
        this.minValue = min;
        this.maxValue = max;
    }

    public RangeInputFilter(String min, String max) {
        this.minValue = Integer.parseInt(min);
        this.maxValue = Integer.parseInt(max);
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        // The prospective text is dest before dstart, then the new source slice, then dest after
        // dend; for example, dest "12" with "3" typed at the end gives 123.
        try {
            //获取用户本次输入后输入框里的值
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
            if (isInRange(minValue, maxValue, input)) {
                return null;
            } else {
                ToastUtils.showShort("您的输入超出范围值" + minValue + "~" + maxValue);
            }
        } catch (NumberFormatException nfe) {

        }
        // Returning "" drops the typed text, including text that doesn't parse. For a deletion the
        // source is already empty, so clearing the field still goes through.
        return "";
    }

    private boolean isInRange(int min, int max, int value) {
        // Bounds are inclusive and may be given in either order: (10, 1) accepts 1 to 10.
        return max > min ? value >= min && value <= max : value >= max
                && value <= min;
    }
}
