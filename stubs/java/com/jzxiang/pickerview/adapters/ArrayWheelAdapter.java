/* Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview), which no registry serves: the items a WheelView shows. */
package com.jzxiang.pickerview.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/** Items are read through ArrayAdapter's getCount()/getItem(int); a null array gives no items. */
public class ArrayWheelAdapter<T> extends ArrayAdapter<T> {
    public ArrayWheelAdapter(Context context, T[] items) {
        super(context, android.R.layout.simple_list_item_1,
                items == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(items)));
    }
}
