/*
 * Shows one row per record group: a project title plus a nested MyListView whose sub-item lines
 * come from InspectRecordItemContentAdapter. The constructor's type fixes the data model, with 1
 * for InspectRecordItems and 2 for HistoryRecordItems. Two separate values come from setters:
 * mType chooses the label strings and is sent to the detail screen, and mState controls whether
 * type 1 sub-items open that screen and is forwarded to the nested adapter. getView reads both
 * setters' fields at bind time, so they should be set before rows are bound.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.WeiBaoInspectDetailActivity;
import com.norbenix.firemen.module.HistoryRecordItems;
import com.norbenix.firemen.module.InspectRecordItems;
import com.norbenix.util.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class InspectRecordItemAdapter<T> extends ReflectAdapter<T> {


    /**
     * mResource and type are fixed at construction. This type selects the data model and is
     * independent of mType.
     */
    private int mResource, type;
    private List<T> mData = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Set by setType and defaults to 0. Values 1 to 3 pick the label pair in showView, and the
     * value is passed as the "type" extra when a detail screen opens.
     */
    private int mType;
    /**
     * Set by setState. Defaults to 0, which blocks type 1 detail navigation and is forwarded to
     * the nested adapter.
     */
    private int mState;

    public InspectRecordItemAdapter(@NonNull Context context, List<T> data, @LayoutRes int resource, int type) {
        super(context, data, resource);
        this.mData = data;
        this.mResource = resource;
        this.type = type;
        this.mContext = context;
    }

    public void setState(int state){
        this.mState = state;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Only rows inflated from item_inspect_record are customised; any other layout is returned
        // from super.getView as is.
        if (mResource == R.layout.item_inspect_record) {
            TextView tvItemProject = view.findViewById(R.id.tv_project);
            TextView tvItemProjects = view.findViewById(R.id.tv_projects);
            TextView tvItemContent = view.findViewById(R.id.tv_content);
            MyListView lvItemContent = view.findViewById(R.id.lv_content);

            // Labels are set on every bind because the row may be a recycled view.
            showView(tvItemProjects, tvItemContent);
            // The adapter stays null when type is neither 1 nor 2, so the nested list is then
            // given a null adapter.
            InspectRecordItemContentAdapter adapter = null;
            if (type == 1) {
                // The row title is the main item value of the group's first sub-item, so each
                // group's list must hold at least one entry or get(0) throws.
                tvItemProject.setText(((InspectRecordItems) mData.get(position)).getList().get(0).getMainItemsValue());
                List<InspectRecordItems.ListBean> mList = ((InspectRecordItems) mData.get(position)).getList();
                // A fresh nested adapter is built on every bind; the click callback captures this
                // row's mList, so a tap resolves the id within the tapped group.
                adapter = new InspectRecordItemContentAdapter<InspectRecordItems.ListBean>(mContext,
                        mList, R.layout.item_inspect_record_content, type,
                        new InspectRecordItemContentAdapter.OnStartClick() {
                            @Override
                            public void onStart(View tv, int position) {
                                // mState is read when the tap happens, not when the row was bound,
                                // so a later setState call takes effect for rows already on
                                // screen.
                                if (mState == 1){
                                    Intent intent = new Intent(mContext, WeiBaoInspectDetailActivity.class);
                                    intent.putExtra("id", mList.get(position).getId());
                                    intent.putExtra("type", mType);
                                    mContext.startActivity(intent);
                                }

                            }
                        });
                // Forwarding the state lets the nested adapter hide its status icons when the
                // state is 0.
                adapter.setState(mState);
            } else if (type == 2) {
                tvItemProject.setText(((HistoryRecordItems) mData.get(position)).getList().get(0).getMainItemsValue());
                List<HistoryRecordItems.DataBean.ListBean> mList = ((HistoryRecordItems) mData.get(position)).getList();
                adapter = new InspectRecordItemContentAdapter<HistoryRecordItems.DataBean.ListBean>
                        (mContext, mList, R.layout.item_inspect_record_content, type, new InspectRecordItemContentAdapter.OnStartClick() {
                            @Override
                            public void onStart(View tv, int position) {
                                // History records (type 2) open the detail screen without checking
                                // mState.
                                Intent intent = new Intent(mContext, WeiBaoInspectDetailActivity.class);
                                intent.putExtra("id", mList.get(position).getId());
                                intent.putExtra("type", mType);
                                mContext.startActivity(intent);

                            }
                        });
            }
            lvItemContent.setAdapter(adapter);
            // Taps on whole nested rows only show their position in a toast; taps on the sub-item
            // text go through OnStartClick instead.
            lvItemContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Toast.makeText(mContext, String.valueOf(position), Toast.LENGTH_LONG).show();
                }
            });

        }
        return view;
    }

    /**
     * Any mType outside 1 to 3 leaves both labels with whatever text the layout or a recycled row
     * already had.
     */
    private void showView(TextView tvItemProjects, TextView tvItemContent) {
        switch (mType) {
            case 1:
                tvItemProjects.setText(mContext.getString(R.string.test_items_c));
                tvItemContent.setText(mContext.getString(R.string.test_content_c));
                break;
            case 2:
                tvItemProjects.setText(mContext.getString(R.string.patrol_items_c));
                tvItemContent.setText(mContext.getString(R.string.patrol_content_c));
                break;
            case 3:
                tvItemProjects.setText(mContext.getString(R.string.maintenance_items_c));
                tvItemContent.setText(mContext.getString(R.string.maintenance_content_c));
                break;
        }
    }
}
