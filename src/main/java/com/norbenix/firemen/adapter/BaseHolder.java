/*
 * Plain ViewHolder that subclasses of the abstract adapter extend with their own view fields.
 */
package com.norbenix.firemen.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseHolder extends RecyclerView.ViewHolder
{
    public BaseHolder(View itemView)
    {
        super(itemView);
    }
}
