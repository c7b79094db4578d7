/*
 * Shows SystemType entries as selectable text rows in a RecyclerView and lets the user toggle
 * them, with at most three selected at once. Each bound TextView carries its position as a tag and
 * shares one click listener, which reads the tag, flips isSelect on the list's own objects and
 * rebinds every row.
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
import com.norbenix.util.general.MessageUtil;

import java.util.List;

public class PartTypeAdapter extends RecyclerView.Adapter<PartTypeAdapter.ViewHolder> {

    private List<SystemType> mPartList;
    private LayoutInflater mLayout;
    /**
     * One listener shared by every row; it finds the item through the view's tag rather than
     * capturing a position.
     */
    private MyClickListener mListener = new MyClickListener();
    private Context mContext;

    public PartTypeAdapter(List<SystemType> mPartList, Context mContext) {
        this.mPartList = mPartList;
        this.mContext = mContext;
        mLayout = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mLayout.inflate(R.layout.item_system_text, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        SystemType type = mPartList.get(i);
        viewHolder.text.setText(type.getLabel());
        // The selected state mirrors isSelect so the row's look follows the model on each bind.
        viewHolder.text.setSelected(type.isSelect());
        // The position is stored as an Integer tag and unboxed by the listener; the full rebind
        // after each toggle keeps tags current.
        viewHolder.text.setTag(i);
        viewHolder.text.setOnClickListener(mListener);
    }

    @Override
    public int getItemCount() {
        return mPartList.size();
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int tag = (int) view.getTag();
            boolean select = mPartList.get(tag).isSelect();
            // Deselecting is always allowed and never checks the limit.
            if (select) {
                mPartList.get(tag).setSelect(false);
            } else {
                // Counts current selections: with three already selected, tapping a fourth shows
                // the limit toast and returns before setSelect, so nothing changes; with two, the
                // tap selects and makes three.
                int count = 0;
                for (SystemType type : mPartList) {
                    if (type.isSelect()) {
                        count = count + 1;
                    }
                }
                // At most three parts may be selected at once
                if (count >= 3) {
                    MessageUtil.showToast(mContext, mContext.getString(R.string.toast_part_upper_limit));
                    return;
                }
                mPartList.get(tag).setSelect(true);
            }
            // Rebinds every row so all selected states and position tags reflect the list.
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_system_text);
        }
    }
}
