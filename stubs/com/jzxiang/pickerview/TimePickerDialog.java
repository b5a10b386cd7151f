// Stand-in for jzxiang's TimePickerDialog (com.jzxiang.pickerview is not on Maven Central): a bottom dialog with year, month and day wheels up to the maximum time.
package com.jzxiang.pickerview;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private int themeColor;
    private int selectorColor;
    private int textSize;
    private long maxMillseconds = Long.MAX_VALUE;
    private long currentMillseconds = System.currentTimeMillis();
    private OnDateSetListener callBack;
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(themeColor);
        TextView cancel = barText("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView sure = barText("确定");
        sure.setGravity(Gravity.END);
        sure.setOnClickListener(v -> {
            Calendar chosen = new Calendar.Builder().setDate(year.getValue(), month.getValue() - 1, day.getValue()).build();
            // A day past the maximum is pulled back to it only here, whereas the library limits
            // the wheels themselves.
            callBack.onDateSet(this, Math.min(chosen.getTimeInMillis(), maxMillseconds));
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(getContext());
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(Math.min(currentMillseconds, maxMillseconds));
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(maxMillseconds == Long.MAX_VALUE ? current.getTimeInMillis() : maxMillseconds);
        year = wheel(wheels, 1900, Math.max(max.get(Calendar.YEAR), current.get(Calendar.YEAR)), current.get(Calendar.YEAR));
        month = wheel(wheels, 1, 12, current.get(Calendar.MONTH) + 1);
        day = wheel(wheels, 1, current.getActualMaximum(Calendar.DAY_OF_MONTH), current.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener updateDays = (picker, oldVal, newVal) -> day.setMaxValue(
                new Calendar.Builder().setDate(year.getValue(), month.getValue() - 1, 1).build().getActualMaximum(Calendar.DAY_OF_MONTH));
        year.setOnValueChangedListener(updateDays);
        month.setOnValueChangedListener(updateDays);
        root.addView(wheels);
        return root;
    }

    private TextView barText(String text) {
        TextView view = new TextView(getContext());
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        return view;
    }

    private NumberPicker wheel(LinearLayout row, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (selectorColor != 0) {
            // Colors every number on the wheel, not only the selected one as the library does.
            picker.setTextColor(selectorColor);
        }
        if (textSize != 0) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
        }
        row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        /**
         * Ignores the color, which the library uses for wheel items that are not selected.
         */
        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            dialog.selectorColor = color;
            return this;
        }

        /**
         * Ignores the type, so year, month and day wheels are always shown, where the library
         * chooses its wheels from this type.
         */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            dialog.textSize = size;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
