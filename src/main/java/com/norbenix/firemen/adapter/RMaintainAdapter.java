/*
 * Wraps a ListView-style MaintainAdapter for a RecyclerView. Each holder is an empty FrameLayout,
 * and binding asks the wrapped adapter for the row, passing the frame's first child as its convert
 * view so rows are reused rather than reinflated.
 */
package com.norbenix.firemen.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.MaintainInfo;

import java.util.List;

/**
 * The RecyclerView form of MaintainAdapter, whose rows it shows: the row's look_detail and
 * reject_button go to the given listener, with the row position as their tag.
 */
public class RMaintainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final MaintainAdapter rows;
    private final View.OnClickListener listener;
    private final int subType;

    public RMaintainAdapter(List<MaintainInfo> data, int subType, boolean flag, View.OnClickListener listener) {
        // The wrapped adapter gets subType as a string and a null listener; the clicks are wired
        // in onBindViewHolder instead.
        rows = new MaintainAdapter(data, String.valueOf(subType), flag, null);
        this.listener = listener;
        this.subType = subType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        View row = rows.getView(position, frame.getChildAt(0), frame);
        // A newly inflated row has no parent and is added once; a reused child is already inside
        // the frame.
        if (row.getParent() == null) {
            frame.addView(row);
        }
        for (int id : new int[]{R.id.look_detail, R.id.reject_button}) {
            View button = row.findViewById(id);
            // The tag is the adapter position, so the one shared listener can tell which row was
            // tapped. It is reset on every bind because holders move between positions.
            button.setTag(position);
            button.setOnClickListener(listener);
        }
        // Reject shows only for subType 5; it is set on every bind.
        row.findViewById(R.id.reject_button).setVisibility(subType == 5 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return rows.getCount();
    }
}
