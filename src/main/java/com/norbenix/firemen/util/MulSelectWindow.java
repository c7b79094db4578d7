/*
 * Full-screen popup for picking up to three SystemType items: a RecyclerView lists every item and
 * a tag flow shows the chosen labels. The constructor builds both views from the items' existing
 * select flags and shows the popup below parent at once. Three pieces of state stay in step: each
 * item's select flag, mSelectList and mSelectName, the last two index-aligned. List clicks arrive
 * in onClick and toggle an item, tag clicks remove one, and on dismiss the label list goes to the
 * context if it implements OnPopDismiss.
 */
package com.norbenix.firemen.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.AssemblyAdapter;
import com.norbenix.firemen.module.SystemType;
import com.norbenix.firemen.widget.Solve7PopupWindow;
import com.norbenix.util.general.MessageUtil;
import com.norbenix.util.general.StringUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MulSelectWindow implements TagFlowLayout.OnTagClickListener, PopupWindow.OnDismissListener, View.OnClickListener {
    private Context mContext;
    private TagAdapter mSelectedAdapter;
    private AssemblyAdapter mPartAdapter;
    private PopupWindow mPopWindow;
    private List<SystemType> mPartList;
    /**
     * Chosen items in the same order as mSelectName, so index i in both names the same item;
     * onTagClick relies on this.
     */
    private List<SystemType> mSelectList = new ArrayList<>();
    /**
     * Backs the tag adapter, so it must be changed before notifyDataChanged(); the same list
     * instance is handed out on dismiss.
     */
    private ArrayList<String> mSelectName;
    private OnPopDismiss mOnPopDismiss;

    public MulSelectWindow(View parent, Context context, List<SystemType> partList) {
        mContext = context;
        // A context that does not implement OnPopDismiss gets no dismiss report.
        if (context instanceof OnPopDismiss) {
            mOnPopDismiss = (OnPopDismiss) context;
        }
        mPartList = partList;

        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(context).inflate(R.layout.layout_assembly, null);
        mPopWindow = new Solve7PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TagFlowLayout mTagFlowLayout = contentView.findViewById(R.id.selected_content_layout);
        RecyclerView rvPartContent = contentView.findViewById(R.id.rv_assembly);
        LinearLayout mShadow = contentView.findViewById(R.id.ll_pop);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // This object is the adapter's click listener; see onClick for the tag it expects.
        mPartAdapter = new AssemblyAdapter(partList, mContext, this);
        rvPartContent.setLayoutManager(linearLayoutManager);
        rvPartContent.addItemDecoration(new MyDecoration(mContext, MyDecoration.VERTICAL_LIST));//添加分割线
        rvPartContent.setAdapter(mPartAdapter);

        //将选中的内容保存到SelectedName中
        mSelectName = new ArrayList<>();
        for (int i = 0; i < mPartList.size(); i++) {
            SystemType se = mPartList.get(i);
            // Pre-selected items with an invalid label or value stay flagged but are not shown or
            // counted; no cap applies here, so more than three may start selected.
            if (se.isSelect() && StringUtil.isValid(se.getLabel()) && StringUtil.isValid(se.getValue())) {
                mSelectName.add(se.getLabel());
                mSelectList.add(se);
            }
        }
        mTagFlowLayout.setOnTagClickListener(this);
        mSelectedAdapter = new TagAdapter<String>(mSelectName) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View child = LayoutInflater.from(mContext).inflate(R.layout.item_selected, parent, false);
                TextView textView = child.findViewById(R.id.text_selected);
                textView.setText(s.trim());
                return child;
            }
        };
        mTagFlowLayout.setAdapter(mSelectedAdapter);


        mPopWindow.setOnDismissListener(this);
        mPopWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.partTranslucent));
        mPopWindow.setOutsideTouchable(true);
        mShadow.setOnClickListener(this);
        // A press that reaches the content view itself closes the popup; returning false leaves
        // the event to normal handling.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hidePop();
                }
                return false;
            }
        });
        mPopWindow.showAsDropDown(parent);
    }

    public boolean isShowing() {
        return mPopWindow.isShowing();
    }

    public void hidePop() {
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // position indexes mSelectList and mSelectName alike. Every list item with the same value
        // is unflagged, not just the first; e.g. with [A, B] chosen, tapping tag 1 unflags B and
        // leaves [A].
        String value = mSelectList.get(position).getValue();
        for (int i = 0; i < mPartList.size(); i++) {
            String v = mPartList.get(i).getValue();
            if (value.equals(v)) {
                mPartList.get(i).setSelect(false);
                mPartAdapter.notifyItemChanged(i);
            }
        }
        mSelectList.remove(position);
        mSelectName.remove(position);
        mSelectedAdapter.notifyDataChanged();
        return true;
    }

    @Override
    public void onDismiss() {
        if (mOnPopDismiss != null) {
            mOnPopDismiss.onAssemblyDis(mSelectName);
        }
    }

    public interface OnPopDismiss {
        void onAssemblyDis(List<String> selectData);

    }

    @Override
    public void onClick(View v) {
        // Only views whose tag holds an Integer position in mPartList are handled; untagged ones
        // are ignored.
        if (v.getTag() == null) {
            return;
        }
        int position = (int) v.getTag();
        SystemType se = mPartList.get(position);
        if (se.isSelect()) {
            //当前选中状态，点击去除
            String value = se.getValue();
            // Only the first mSelectList entry with this value is removed, and the label is
            // removed from mSelectName by equality, again the first match.
            for (int i = 0; i < mSelectList.size(); i++) {
                String v1 = mSelectList.get(i).getValue();
                if (value.equals(v1)) {
                    mSelectList.remove(i);
                    break;
                }
            }
            mPartList.get(position).setSelect(false);
            mSelectName.remove(se.getLabel());
        } else {
            //当前非选中
            if (mSelectName.size() >= 3) {
                //限制3条
                MessageUtil.showToast(mContext, mContext.getString(R.string.toast_part_upper_limit));
                // At the cap, e.g. three already chosen, a fourth pick only toasts and changes
                // nothing.
                return;
            }
            // An item without a valid label and value cannot be picked; the adapters below still
            // refresh.
            if (StringUtil.isValid(se.getLabel()) && StringUtil.isValid(se.getValue())) {
                mSelectName.add(se.getLabel());
                mSelectList.add(se);
                mPartList.get(position).setSelect(true);
            }
        }
        // Both views redraw from the updated lists and flags.
        mSelectedAdapter.notifyDataChanged();
        mPartAdapter.notifyDataSetChanged();
    }
}
