/*
 * Supplies rows inflated from message_item through the creation and binding hooks of the package's
 * BaseAdapter, wrapping each view in a MessHolder that looks up the message image, content and
 * time views once. getCount reports a fixed ten rows.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbenix.firemen.R;

public class MessAdapter extends BaseAdapter {

    private Context context;
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private final LayoutInflater inflater;

    public MessAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected BaseHolder getViewHoler(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.message_item, parent, false);

        return new MessHolder(view);
    }

    @Override
    protected void getHolerData(BaseHolder holder, int position) {
    }

    @Override
    public int getCount() {
        return 10;
    }

    class MessHolder extends BaseHolder {

        private final TextView mess_contant;
        private final ImageView mess_img;
        private final TextView mess_time;

        public MessHolder(View itemView) {
            super(itemView);
            mess_img = itemView.findViewById(R.id.mess_img);
            mess_contant = itemView.findViewById(R.id.mess_contant);
            mess_time = itemView.findViewById(R.id.mess_time);
        }
    }
}
