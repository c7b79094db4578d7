/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), whose 2.x API no registry serves:
   a RecyclerView adapter that inflates one item layout and hands each row to convert(); a tap on a row goes to its OnItemClickListener. */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private final int mLayoutResId;
    private final List<T> mData;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        // Only plain BaseViewHolder is used as K by the app.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        convert(holder, mData.get(position));
        holder.itemView.setOnClickListener(mOnItemClickListener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getAdapterPosition());
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
