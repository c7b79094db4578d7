/*
 * Shows a list of SystemType entries as single text rows in a RecyclerView and colours each label
 * by its selection flag. The list is held by reference, so the caller changes selection on those
 * same objects and then notifies the adapter. Clicks go to one shared listener, which reads the
 * row's position from the label's tag.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.SystemType;

import java.util.List;

public class AssemblyAdapter extends RecyclerView.Adapter<AssemblyAdapter.ViewHolder>

{
    /**
     * Held by reference, not copied. Its size drives getItemCount, and the caller's changes appear
     * only after a notify call.
     */
    private List<SystemType> mPartList;
    private LayoutInflater mLayout;
    private View.OnClickListener mListener;


    public AssemblyAdapter(List<SystemType> list, Context context, View.OnClickListener listener)
    {
        mPartList = list;
        mListener = listener;
        mLayout = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies the layout parameters.
        View view = mLayout.inflate(R.layout.item_company, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView mNameView;

        ViewHolder(View itemView)
        {
            super(itemView);
            mNameView = itemView.findViewById(R.id.item_company_name);
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        SystemType systemType = mPartList.get(position);
        holder.mNameView.setText(systemType.getLabel());
        // Both branches set a colour because rows are recycled. Without the else branch, an
        // unselected row could keep the selected colour from an earlier binding.
        if (systemType.isSelect())
        {
            holder.mNameView.setTextColor(Color.parseColor("#2461d0"));
        } else
        {
            holder.mNameView.setTextColor(Color.parseColor("#666666"));

        }
        // The shared listener finds the clicked row through this tag. It is rewritten on every
        // bind, so a recycled view never carries an old index.
        holder.mNameView.setTag(position);
        holder.mNameView.setOnClickListener(mListener);
    }

    @Override
    public int getItemCount()
    {
        return mPartList.size();
    }
}
