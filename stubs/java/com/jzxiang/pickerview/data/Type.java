/* Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview), which no registry serves: the picker's column sets. */
package com.jzxiang.pickerview.data;

public enum Type {
    /** Year, month, day, hour and minute. */
    ALL,
    /** Year, month and day only. */
    YEAR_MONTH_DAY
}
