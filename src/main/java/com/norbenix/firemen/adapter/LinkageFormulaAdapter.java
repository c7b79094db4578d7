/*
 * Renders one card per linkage plan through BaseQuickAdapter, showing its number, its
 * trigger/action relation as "&" or "|", and two nested vertical RecyclerViews. One nested list
 * shows the itype of each trigger part, and the other shows the itype of each action part, both in
 * list order. Every convert call builds new string lists, LinkageItemAdapters and layout managers
 * for that card, and the nested lists are frozen after setup.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbenix.firemen.R;
import com.norbenix.firemen.module.ListLinkPlanBean;

import java.util.ArrayList;
import java.util.List;

public class LinkageFormulaAdapter extends BaseQuickAdapter<ListLinkPlanBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Both fields are replaced on every convert, so they only ever hold the itypes of the card
     * bound most recently.
     */
    private List<String> listTrigger = new ArrayList<>();
    private List<String> listAction = new ArrayList<>();

    public LinkageFormulaAdapter(Context context, @LayoutRes int layoutResId,  List<ListLinkPlanBean> dataList) {
        super(layoutResId, dataList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListLinkPlanBean item) {
        helper.setText(R.id.tv_number, mContext.getString(R.string.linkage_number_c) + item.getNum());
        // The relation is compared against the localised "and" string: a match shows "&" and any
        // other value shows "|". A null relation throws here.
        if (item.getRelation().equals(mContext.getString(R.string.and))){
            helper.setText(R.id.tv_relation, "&");
        }else{
            helper.setText(R.id.tv_relation, "|");
        }
        List<ListLinkPlanBean.FyLinkPartsBean> fyLinkParts = item.getFyLinkParts();
        List<ListLinkPlanBean.FyLinkPartRightsBean> fyLinkPartRights = item.getFyLinkPartRights();
        // Both lists are fields, so each row gets fresh ones to keep rows from sharing types.
        listTrigger = new ArrayList<>();
        listAction = new ArrayList<>();
        // Collects one itype per trigger part, keeping the server order; the loop below does the
        // same for action parts.
        for (int i = 0; i< fyLinkParts.size();i++){
            listTrigger.add(fyLinkParts.get(i).getItype());
        }
        for (int i= 0;i<fyLinkPartRights.size();i++){
            listAction.add(fyLinkPartRights.get(i).getItype());
        }

        //设置布局管理器
        LinkageItemAdapter linkageItemAdapter = new LinkageItemAdapter(R.layout.item_text_view, listTrigger);
        // Each nested list needs its own LayoutManager, since a manager cannot be shared between
        // two RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        RecyclerView rvTrigger = helper.getView(R.id.rv_trigger);
        rvTrigger.setLayoutManager(layoutManager);
        rvTrigger.setAdapter(linkageItemAdapter);
        // Freezing after the manager and adapter are attached stops the nested list from scrolling
        // itself and defers its layout requests.
        rvTrigger.setLayoutFrozen(true);
        //设置布局管理器
        LinkageItemAdapter linkageItemAdapter1 = new LinkageItemAdapter(R.layout.item_text_view, listAction);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        RecyclerView rvAction = helper.getView(R.id.rv_action);
        rvAction.setLayoutManager(layoutManager1);
        rvAction.setAdapter(linkageItemAdapter1);
        rvAction.setLayoutFrozen(true);
    }
}
