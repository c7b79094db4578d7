/*
 * Base RecyclerView adapter that hands view creation, binding and item count to subclasses through
 * three abstract hooks. It also adds a whole-row click that reports the bound position to an
 * optional ClickItem callback.
 */
package com.norbenix.firemen.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norbenix.firemen.interf.ClickItem;

public abstract class BaseAdapter extends RecyclerView.Adapter<BaseHolder>
{

    /**
     * Null until setClick is called, and clicks are ignored while it is null.
     */
    protected ClickItem clickItem;


    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return getViewHoler(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, final int position)
    {
        getHolerData(holder, position);
        // A new listener is set on every bind so that it reports the position from this binding.
        // That position is captured as final for the anonymous class.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (clickItem != null)
                {
                    clickItem.onItemClick(view, position);
                }
            }
        });
    }


    // 获取viewholder
    protected abstract BaseHolder getViewHoler(ViewGroup parent, int viewType);

    // 填充viewholder数据
    protected abstract void getHolerData(BaseHolder holder, int position);

    /**
     * May be called before or after binding, because the click handler reads the field when the
     * click happens.
     */
    public void setClick(ClickItem clickItem)
    {
        this.clickItem = clickItem;
    }

    @Override
    public int getItemCount()
    {
        return getCount();
    }

    /**
     * 获取数量
     */
    public abstract int getCount();
}
