/*
 * Lists CommonType entries as name rows in a RecyclerView, using one colour resource for selected
 * entries and another for the rest. Each name view gets the click listener once, when its holder
 * is created. Binding stores the row position in the view's tag so that listener can find the
 * clicked entry.
 */
package com.norbenix.firemen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.widget.indexbar.CommonType;

import java.util.List;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.TypeHolder>
{

    private List<CommonType> mData;
    private View.OnClickListener mListener;


    public CompanyAdapter(List<CommonType> mData, View.OnClickListener listener)
    {
        this.mData = mData;
        this.mListener = listener;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new TypeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false));
    }


    @Override
    public void onBindViewHolder(TypeHolder holder, int position)
    {
        CommonType commonType = mData.get(position);
        String companyName = commonType.getName();
        // Both branches set a colour so a recycled row never keeps the previous item's colour.
        if (commonType.isSelected())
        {
            holder.mNameView.setTextColor(holder.mNameView.getContext().getResources().getColor(R.color.colorBlueText));
        } else
        {
            holder.mNameView.setTextColor(holder.mNameView.getContext().getResources().getColor(R.color.colorNormText));
        }
        holder.mNameView.setText(companyName);
        // Refreshed on every bind because holders are reused for different positions.
        holder.mNameView.setTag(position);
    }

    @Override
    public int getItemCount()
    {
        return mData.size();
    }


    class TypeHolder extends RecyclerView.ViewHolder
    {
        private final TextView mNameView;

        TypeHolder(View layout)
        {
            super(layout);
            mNameView = layout.findViewById(R.id.item_company_name);
            // Set once per holder rather than on every bind. The listener is reached through the
            // inner class's link to its outer adapter instance.
            mNameView.setOnClickListener(mListener);
        }
    }

}
