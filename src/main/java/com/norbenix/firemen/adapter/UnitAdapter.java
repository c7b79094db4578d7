/*
 * Lists label and value rows. Each position takes its label from the title array, looks up its
 * value in the map by that label, and binds both into a row that UnitHolder holds.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbenix.firemen.R;

import java.util.LinkedHashMap;

public class UnitAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Starts as an empty array so getCount works before assignment, but the constructor replaces
     * it with the caller's array.
     */
    private String[] title = new String[0];
    private LinkedHashMap<String, String> map = new LinkedHashMap<>();

    public UnitAdapter(Context context, LinkedHashMap<String, String> map, String[] title) {
        super();
        this.context = context;
        this.map = map;
        this.title = title;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected BaseHolder getViewHoler(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.unit_item, parent, false);
        return new UnitHolder(inflate);
    }

    @Override
    protected void getHolerData(BaseHolder holder, int position) {
        UnitHolder unitHolder = (UnitHolder) holder;
        // A title with no entry in the map gets null from get. When the map is null or empty, the
        // value view is not touched, so it keeps its layout text or a recycled row's old value.
        if (title.length > 0) {
            String rowTitle = title[position];
            unitHolder.unit_title.setText(rowTitle);
            if (map != null && map.size() > 0) {
                String content = map.get(rowTitle);
                unitHolder.unit_contant.setText(content);
            }
        }
    }

    @Override
    public int getCount() {
        // The row count follows the titles, not the map, so map keys with no matching title never
        // appear.
        return title.length;
    }

    class UnitHolder extends BaseHolder {
        private final TextView unit_title;
        private final TextView unit_contant;

        public UnitHolder(View view) {
            super(view);
            unit_title = view.findViewById(R.id.unit_title);
            unit_contant = view.findViewById(R.id.unit_contant);
        }
    }

}
