/*
 * Shows a list of labels from which only one can be selected at a time. The selection is kept as a
 * flag on each SystemType in the caller's list. onBindViewHolder mirrors that flag into the
 * TextView's selected state. A click sets the flag only on the clicked item, redraws every row,
 * then hands the item's value to the listener.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.SystemType;

import java.util.List;

public class SystemTypeAdapter extends RecyclerView.Adapter<SystemTypeAdapter.ViewHolder> {

    /**
     * Held by reference; clicks write the selection flags into these items, so the caller sees the
     * change.
     */
    private List<SystemType> mTypeList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Built once from the constructor's context and reused for every inflate.
     */
    private LayoutInflater mLayout;

    public SystemTypeAdapter(List<SystemType> typeList, Context context, OnItemClickListener onItemClickListener) {
        this.mTypeList = typeList;
        this.mLayout = LayoutInflater.from(context);
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public SystemTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View v = mLayout.inflate(R.layout.item_system_text, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SystemTypeAdapter.ViewHolder holder, final int position) {
        SystemType type = mTypeList.get(position);
        holder.text.setText(mTypeList.get(position).getLabel());
        // Both states are set because holders are recycled and could otherwise keep an earlier
        // row's selection.
        if (type.isSelect()) {
            holder.text.setSelected(true);
        } else {
            holder.text.setSelected(false);
        }
        // Each bind installs a new listener that captures this bind's position, replacing the one
        // from a previous bind.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mTypeList.size(); i++) {
                    if(i == position) {
                        mTypeList.get(i).setSelect(true);
                    } else {
                        mTypeList.get(i).setSelect(false);
                    }
                }
                // A full refresh is needed because the item that was selected before must also be
                // redrawn as unselected.
                notifyDataSetChanged();
                // A null listener is allowed; the selection still changes without a callback.
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onItem(mTypeList.get(position).getValue());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mTypeList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_system_text);
        }
    }

    /**
     * Receives the item's value, not its label or its position.
     */
    public interface OnItemClickListener {
        void onItem(String value);
    }
}
