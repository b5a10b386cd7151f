// Stand-in for jzxiang TimePickerDialog's Type (com.jzxiang.pickerview is not on Maven Central): the wheels shown.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
