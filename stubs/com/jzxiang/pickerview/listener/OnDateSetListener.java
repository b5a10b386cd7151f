// Stand-in for jzxiang TimePickerDialog's OnDateSetListener (com.jzxiang.pickerview is not on Maven Central): the chosen time in milliseconds.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
