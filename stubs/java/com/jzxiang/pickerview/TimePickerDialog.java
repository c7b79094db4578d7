/* Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview), which no registry serves: a date/time picker dialog of NumberPicker columns. */
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Columns: year (between the min and max years), month, day, and for Type.ALL hour and minute.
 * The picked time (seconds zeroed, clamped to [min, max]) goes to onDateSet on the sure button.
 * Colours, text size and cyclic are accepted but not applied (the wheels do not wrap).
 */
public class TimePickerDialog extends DialogFragment {
    /**
     * Builder writes straight into one dialog instance, and onCreateDialog rebuilds the columns
     * from current, min and max each time it runs. Only the year column is bounded by min and max;
     * the other columns span their full ranges and picked() clamps afterwards, so a date before
     * min yields exactly min. Changing the year or month re-ranges the day column to that month's
     * length, and NumberPicker.setValue clamps the kept day, so 31 becomes 30 after switching to
     * April. A clamped result keeps the seconds of min or max.
     */
    private static final long FIFTY_YEARS = 50L * 365 * 24 * 3600 * 1000;

    private OnDateSetListener callBack;
    private String cancel, sure, title;
    private String yearText = "", monthText = "", dayText = "", hourText = "", minuteText = "";
    private long current = System.currentTimeMillis();
    private long min = current - FIFTY_YEARS, max = current + FIFTY_YEARS;
    private Type type = Type.ALL;
    private NumberPicker[] pickers;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        Calendar lo = Calendar.getInstance();
        Calendar hi = Calendar.getInstance();
        c.setTimeInMillis(current);
        lo.setTimeInMillis(min);
        hi.setTimeInMillis(max);
        LinearLayout row = new LinearLayout(requireContext());
        int n = type == Type.ALL ? 5 : 3;
        pickers = new NumberPicker[n];
        for (int i = 0; i < n; i++) {
            pickers[i] = new NumberPicker(requireContext());
            pickers[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            row.addView(pickers[i], new LinearLayout.LayoutParams(0, -2, 1));
        }
        range(0, lo.get(Calendar.YEAR), hi.get(Calendar.YEAR), yearText, c.get(Calendar.YEAR));
        range(1, 1, 12, monthText, c.get(Calendar.MONTH) + 1);
        range(2, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), dayText, c.get(Calendar.DAY_OF_MONTH));
        if (n == 5) {
            range(3, 0, 23, hourText, c.get(Calendar.HOUR_OF_DAY));
            range(4, 0, 59, minuteText, c.get(Calendar.MINUTE));
        }
        NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar m = Calendar.getInstance();
                m.clear();
                m.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
                range(2, 1, m.getActualMaximum(Calendar.DAY_OF_MONTH), dayText, pickers[2].getValue());
            }
        };
        pickers[0].setOnValueChangedListener(days);
        pickers[1].setOnValueChangedListener(days);
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setView(row)
                .setNegativeButton(cancel != null ? cancel : getString(android.R.string.cancel), null)
                .setPositiveButton(sure != null ? sure : getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                if (callBack != null) {
                                    callBack.onDateSet(TimePickerDialog.this, picked());
                                }
                            }
                        })
                .create();
    }

    private void range(int i, int from, int to, String unit, int value) {
        String[] texts = new String[to - from + 1];
        for (int v = from; v <= to; v++) {
            texts[v - from] = (i == 0 ? String.valueOf(v) : String.format("%02d", v)) + unit;
        }
        pickers[i].setDisplayedValues(null);
        pickers[i].setMinValue(from);
        pickers[i].setMaxValue(to);
        pickers[i].setDisplayedValues(texts);
        pickers[i].setWrapSelectorWheel(false);
        pickers[i].setValue(value);
    }

    private long picked() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(current);
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, pickers[2].getValue());
        if (pickers.length == 5) {
            c.set(Calendar.HOUR_OF_DAY, pickers[3].getValue());
            c.set(Calendar.MINUTE, pickers[4].getValue());
        }
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return Math.max(min, Math.min(max, c.getTimeInMillis()));
    }

    /** Unset millis default to: current = now, min/max = now -/+ 50 years. */
    public static class Builder {
        private final TimePickerDialog d = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener l) { d.callBack = l; return this; }
        public Builder setCancelStringId(String s) { d.cancel = s; return this; }
        public Builder setSureStringId(String s) { d.sure = s; return this; }
        public Builder setTitleStringId(String s) { d.title = s; return this; }
        public Builder setYearText(String s) { d.yearText = s == null ? "" : s; return this; }
        public Builder setMonthText(String s) { d.monthText = s == null ? "" : s; return this; }
        public Builder setDayText(String s) { d.dayText = s == null ? "" : s; return this; }
        public Builder setHourText(String s) { d.hourText = s == null ? "" : s; return this; }
        public Builder setMinuteText(String s) { d.minuteText = s == null ? "" : s; return this; }
        public Builder setCyclic(boolean cyclic) { return this; }
        public Builder setMinMillseconds(long ms) { d.min = ms; return this; }
        public Builder setMaxMillseconds(long ms) { d.max = ms; return this; }
        public Builder setCurrentMillseconds(long ms) { d.current = ms; return this; }
        public Builder setThemeColor(int color) { return this; }
        public Builder setType(Type type) { d.type = type; return this; }
        public Builder setWheelItemTextNormalColor(int color) { return this; }
        public Builder setWheelItemTextSelectorColor(int color) { return this; }
        public Builder setWheelItemTextSize(int size) { return this; }

        public TimePickerDialog build() {
            return d;
        }
    }
}
