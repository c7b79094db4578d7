/*
 * Lists Patrol items with the stock ArrayAdapter behaviour: getView delegates to the superclass,
 * which inflates the given resource and fills its TextView with each item's toString() text.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norbenix.firemen.module.Patrol;

import java.util.List;

public class PatrolAdapter extends ArrayAdapter<Patrol> {

    private int mType;

    public PatrolAdapter(@NonNull Context context, int resource, @NonNull List<Patrol> objects, int type) {
        super(context, resource, objects);
        mType = type;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }
}
