/*
 * Shows a header row followed by one key/value row per map entry, on top of the abstract
 * RecyclerView adapter. Position 0 is a text header whose label the type picks: 6 for company
 * information, 7 for building structure information. Positions from 1 on take the key from
 * title[position - 1] and look up its value in the map. The item count is the map size plus one
 * for the header, so title needs at least as many entries as the map.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbenix.firemen.R;

import java.util.LinkedHashMap;

public class FireUnitAdapter extends BaseAdapter {

    /**
     * Replaced by the constructor argument. Its size, not the title array's, sets the row count.
     */
    private LinkedHashMap<String, String> map = new LinkedHashMap<>();//数据集
    private Context context;//上下文对象
    private LayoutInflater inflater;//实例化器
    private String[] title;
    /**
     * Only 6 and 7 choose a header label. Any other value leaves the header text as inflated.
     */
    private int mType;

    public FireUnitAdapter(Context context, LinkedHashMap<String, String> map, String[] title, int type) {
        this.context = context;
        this.map = map;
        this.title = title;
        this.mType = type;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    protected BaseHolder getViewHoler(ViewGroup parent, int viewType) {
        BaseHolder holer;
        // getItemViewType returns 1 only for position 0, so this branch builds header holders and
        // every other type builds key/value rows.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.text_item, parent, false);
            holer = new TextHolder(view);
        } else {
            View view = inflater.inflate(R.layout.fireunit_item, parent, false);
            holer = new UnitHolder(view);
        }
        return holer;
    }

    @Override
    protected void getHolerData(BaseHolder holder, int position) {
        if (map != null && map.size() > 0) {
            if (holder instanceof FireUnitAdapter.TextHolder) {
                if (position == 0) {
                    TextHolder mHolder = (FireUnitAdapter.TextHolder) holder;
                    if (mType == 6) {
                        mHolder.text_top.setText(context.getString(R.string.company_info));//单位信息
                    } else if (mType == 7) {
                        mHolder.text_top.setText(context.getString(R.string.build_structure_info));//建筑结构信息
                    }

                }
            } else if (holder instanceof FireUnitAdapter.UnitHolder) {
                if (position > 0) {
                    UnitHolder Holder = (FireUnitAdapter.UnitHolder) holder;
                    // The index is offset by one because row 0 is the header. For example,
                    // position 3 shows title[2] with map.get(title[2]). A title key that is absent
                    // from the map gives a null value.
                    String key = title[position - 1];
                    String value = map.get(key);
                    Holder.unit_title.setText(key + ":");
                    Holder.unit_contant.setText(value);
                }
            }
        }

    }

    @Override
    public int getCount() {
        // For a map of five entries this reports six rows: the header at 0 and the entries at 1
        // through 5.
        return map.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position except 0 is type 2, which getViewHoler inflates as a key/value row.
        int type = 2;
        if (position == 0) {
            type = 1;
        }
        return type;
    }


    class UnitHolder extends BaseHolder {
        private final TextView unit_title, unit_contant;

        public UnitHolder(View item) {
            super(item);
            unit_title = item.findViewById(R.id.fireunit_title);
            unit_contant = item.findViewById(R.id.fireunit_contant);
        }

    }

    class TextHolder extends BaseHolder {
        private final TextView text_top;

        public TextHolder(View item) {
            super(item);
            text_top = item.findViewById(R.id.text_top);

        }

    }
}
