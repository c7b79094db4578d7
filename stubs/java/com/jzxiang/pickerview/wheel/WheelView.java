/* Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview), which no registry serves: a one-column wheel built on android.widget.NumberPicker. */
package com.jzxiang.pickerview.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.jzxiang.pickerview.adapters.ArrayWheelAdapter;

/** Shows the adapter's items (non-cyclic); the current item is the index of the shown one. */
public class WheelView extends NumberPicker {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setViewAdapter(ArrayWheelAdapter adapter) {
        int n = adapter == null ? 0 : adapter.getCount();
        String[] texts = new String[Math.max(n, 1)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            texts[i] = String.valueOf(adapter.getItem(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setWrapSelectorWheel(false);
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public int getCurrentItem() {
        return getValue();
    }
}
