// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview is not on Maven Central): year, month and day wheels within the range date.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar date;

    /**
     * Only year, month and day wheels are built; unlike the library, the month and day wheels are
     * not trimmed at the ends of the range, so a date outside it is only pulled back when
     * returnData clamps it.
     */
    public TimePickerView(PickerOptions options) {
        super(options);
        startDate = options.startDate != null ? options.startDate : new Calendar.Builder().setDate(1900, 0, 1).build();
        endDate = options.endDate != null ? options.endDate : new Calendar.Builder().setDate(2100, 11, 31).build();
        date = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        wvYear = wheel("year");
        wvMonth = wheel("month");
        wvDay = wheel("day");
        List<String> years = new ArrayList<>();
        for (int year = startDate.get(Calendar.YEAR); year <= endDate.get(Calendar.YEAR); year++) {
            years.add(year + "年");
        }
        wvYear.setItems(years);
        List<String> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(month + "月");
        }
        wvMonth.setItems(months);
        clamp();
        wvYear.setCurrentItem(date.get(Calendar.YEAR) - startDate.get(Calendar.YEAR));
        wvMonth.setCurrentItem(date.get(Calendar.MONTH));
        fillDays(date.get(Calendar.DAY_OF_MONTH));
        wvYear.setOnValueChangedListener((picker, oldVal, newVal) -> fillDays(wvDay.getCurrentItem() + 1));
        wvMonth.setOnValueChangedListener((picker, oldVal, newVal) -> fillDays(wvDay.getCurrentItem() + 1));
    }

    private void fillDays(int day) {
        Calendar month = new Calendar.Builder().setDate(startDate.get(Calendar.YEAR) + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1).build();
        List<String> days = new ArrayList<>();
        for (int i = 1; i <= month.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            days.add(i + "日");
        }
        wvDay.setItems(days);
        wvDay.setCurrentItem(Math.min(day, days.size()) - 1);
    }

    private void clamp() {
        if (date.before(startDate)) {
            date.setTimeInMillis(startDate.getTimeInMillis());
        } else if (date.after(endDate)) {
            date.setTimeInMillis(endDate.getTimeInMillis());
        }
    }

    public void setTitleText(String text) {
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
    }

    @Override
    public void returnData() {
        date.set(startDate.get(Calendar.YEAR) + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), wvDay.getCurrentItem() + 1);
        clamp();
        // Gives null as the view, where the library passes the clicked view.
        mPickerOptions.timeSelectListener.onTimeSelect(date.getTime(), null);
    }
}
