/*
 * Binds grid cells, each an icon, a title and a count badge, from three parallel lists indexed by
 * position, where the type list decides which counter a cell shows. The six counters arrive in two
 * groups through setNum and setMainNum, and each setter calls notifyDataSetChanged so visible
 * cells rebind with the new values. getView maps a cell's type to one counter, shows or hides the
 * badge, and scales its text for large counts. The count written by the latest getView call stays
 * in num, which getNum returns.
 */
package com.norbenix.firemen.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.util.ToolUtil;

import java.util.List;

public class GridAdapter extends android.widget.BaseAdapter {
    /**
     * The three lists are parallel: index i in each describes the same cell, and getCount uses
     * only mNameList, so the icon and type lists must be at least as long.
     */
    private List<String> mNameList;
    private List<Integer> mIconList;
    private List<Integer> mTypes;
    /**
     * Written inside getView for badge types, so it holds the count of whichever badge cell the
     * grid bound last rather than any fixed cell.
     */
    private int num=0;
    private int orderNum=0;
    private int inspectNum=0;
    private int sysNum=0;
    private int maintainNum=0;
    private int fireNum=0;
    private int falutNum=0;

    public GridAdapter( List<String> name, List<Integer> icon,List<Integer> mTypes) {
        this.mNameList = name;
        this.mIconList = icon;
        this.mTypes = mTypes;
    }

    @Override
    public int getCount() {
        return mNameList.size();
    }


    @Override
    public long getItemId(int id) {

        // The id handed to item-click listeners is the cell's type code, so a caller can tell
        // cells apart by values such as 21 or 3 instead of by position.
        return mTypes.get(id);
    }



    /**
     * Counters for type codes 1, 2 and 3. Rebinding is needed because getView reads these fields
     * only while binding.
     */
    public void setNum(int fireNum,int falutNum,int maintainNum ){
        this.fireNum= fireNum;
        this.falutNum = falutNum;
        this.maintainNum = maintainNum;
        notifyDataSetChanged();
    }
    /**
     * Counters for type codes 21, 22 and 23, refreshed in the same way as setNum.
     */
    public void setMainNum(int orderNum,int inspectNum,int sysNum ){
        this.orderNum= orderNum;
        this.inspectNum = inspectNum;
        this.sysNum = sysNum;
        notifyDataSetChanged();
    }
    public int getNum(){
        return num;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(parent.getContext(), R.layout.grid_item, null);
            holder.img = (ImageView) convertView
                    .findViewById(R.id.grid_img);
            holder.title = (TextView) convertView.
                    findViewById(R.id.grid_title);
            holder.num = (TextView) convertView.
                    findViewById(R.id.grid_num);
            // The badge's original text size, in pixels, is captured once at inflation so a
            // recycled view that was shrunk for a large count can be restored.
            holder.numSize = holder.num.getTextSize();

            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.img.setImageResource(mIconList.get(position));
        holder.title.setText(mNameList.get(position));
        // Type to counter mapping: 1 uses fireNum, 2 falutNum, 21 orderNum, 22 inspectNum, 23
        // sysNum and 3 maintainNum. A zero count hides the badge with INVISIBLE, which keeps its
        // space, and types outside this set never show a badge.
        if(mTypes.get(position)==1 || mTypes.get(position)==2||mTypes.get(position)==21||mTypes.get(position)==22||mTypes.get(position)==23||mTypes.get(position)==3){
            if (mTypes.get(position)==1){
                num = fireNum;
            }else if (mTypes.get(position)==2){
                num = falutNum;
            }else if (mTypes.get(position)==21){
                num = orderNum;
            }
            else if (mTypes.get(position)==22){
                num = inspectNum;
            }
            else if (mTypes.get(position)==23){
                num = sysNum;
            }
            else if (mTypes.get(position)==3){
                num = maintainNum;
            }


            if (num!=0){
                holder.num.setVisibility(View.VISIBLE);
            }else{
                holder.num.setVisibility(View.INVISIBLE);
            }
        }else{
            holder.num.setVisibility(View.INVISIBLE);
        }



        // Counts above 999 get a fixed 6sp size, and anything else gets the saved pixel size back.
        // For example, a view bound to 1200 shrinks, and if it is later reused for a count of 5 it
        // returns to its inflated size.
        if (num>999){
            holder.num.setTextSize(TypedValue.COMPLEX_UNIT_SP,6);
        }else{
            holder.num.setTextSize(TypedValue.COMPLEX_UNIT_PX,holder.numSize);
        }
        holder.num.setText(ToolUtil.showMoreNum(num));

        return convertView;


    }
    /**
     * View holder stored in the cell's tag so recycled cells skip the findViewById lookups.
     */
    class Holder {
        ImageView  img;
        TextView title,num ;
        float numSize;

    }
}
