/*
 * Binds one sub-item line, made of a status icon and numbered text, for a nested list. The type
 * code chooses the model class to cast each entry to: 1 for InspectRecordItems.ListBean, 2 for
 * HistoryRecordItems.DataBean.ListBean and 3 for ProgressInspect. A tap on the text calls the
 * caller's OnStartClick with the tapped position. The state set through setState affects only icon
 * visibility.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.HistoryRecordItems;
import com.norbenix.firemen.module.InspectRecordItems;
import com.norbenix.firemen.module.ProgressInspect;

import java.util.ArrayList;
import java.util.List;

public class InspectRecordItemContentAdapter<T> extends ReflectAdapter<T> {

    private Context mListContext;
    private LayoutInflater listInflater;
    private List<T> mList = new ArrayList<>();
    /**
     * isConfirm, subItems and subItemsContent act as scratch fields, written and then read inside
     * a single getView call. mState starts at 100, so icons stay visible unless setState(0) is
     * called.
     */
    private int mResource, type, isConfirm, mState = 100;
    private String subItems, subItemsContent;
    OnStartClick click;


    public InspectRecordItemContentAdapter(@NonNull Context context, List<T> data, @LayoutRes int resource,
                                           int type, OnStartClick click) {
        super(context, data, resource);
        this.mList = data;
        this.mResource = resource;
        this.type = type;
        this.click = click;
        this.mListContext = context;
    }

    public void setState(int state) {
        this.mState = state;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Only views inflated from item_inspect_record_content are filled in; others pass through
        // from super.getView.
        if (mResource == R.layout.item_inspect_record_content) {
            ImageView mResId = view.findViewById(R.id.iv_state);
            TextView tvContent = view.findViewById(R.id.tv_item_content);
            // A null or empty list skips all binding, and the view from super.getView is returned
            // as is.
            if (mList != null && mList.size() > 0) {
                if (type == 1) {
                    isConfirm = ((InspectRecordItems.ListBean) mList.get(position)).getIsConfirm();
                    subItems = ((InspectRecordItems.ListBean) mList.get(position)).getSubItems();
                    subItemsContent = ((InspectRecordItems.ListBean) mList.get(position)).getSubItemsContent();
                } else if (type == 2) {
                    isConfirm = ((HistoryRecordItems.DataBean.ListBean) mList.get(position)).getIsConfirm();
                    subItems = ((HistoryRecordItems.DataBean.ListBean) mList.get(position)).getSubItems();
                    subItemsContent = ((HistoryRecordItems.DataBean.ListBean) mList.get(position)).getSubItemsContent();
                } else if (type == 3) {
                    isConfirm = ((ProgressInspect) mList.get(position)).getIsConfirm();
                    subItems = ((ProgressInspect) mList.get(position)).getSubItems();
                    subItemsContent = ((ProgressInspect) mList.get(position)).getSubItemsContent();
                }
                // GONE removes the icon and the space it would take up.
                if (mState == 0) {
                    mResId.setVisibility(View.GONE);
                }
                // 0: not submitted, 1: normal, 2: abnormal
                switch (isConfirm) {
                    case 2:
                        mResId.setImageResource(R.mipmap.abnormal);
                        break;
                    case 1:
                        mResId.setImageResource(R.mipmap.normal);
                        break;
                    case 0:
                        mResId.setImageResource(R.mipmap.not_submitted);
                        break;
                }
                // position + 1 is summed as an int before the string joins begin. For example,
                // position 0 with sub-item "A" and content "B" shows "1.A-B".
                tvContent.setText(position + 1 + "." + subItems + "-" + subItemsContent);
                // Each bind replaces the text's listener, and the lambda captures this row's
                // position for the callback.
                tvContent.setOnClickListener((v) -> {
                    if (click != null) {
                        click.onStart(tvContent, position);
                    }
                });
            }
        }
        return view;
    }


    /**
     * Callback for text taps, receiving the tapped TextView and the row position within this
     * adapter's list.
     */
    public interface OnStartClick {
        void onStart(View tv, int position);

    }

}
