/*
 * Styles list rows after the ReflectAdapter superclass has built them, choosing what to do by
 * comparing the layout resource id given to the constructor. Patrol rows get a colored status and
 * an action button whose label and background depend on the status code, the user's admin flag and
 * the user role; history patrol rows only get a colored status. Fault rows get a color per
 * handling status code. PatrolInspection rows get a label set picked by the value passed to
 * setType, plus status colors and, in the non-history layout, an action button. Button taps reach
 * OnStartClick with the tapped view and the row position.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.Fault;
import com.norbenix.firemen.module.Patrol;
import com.norbenix.firemen.module.PatrolInspection;
import com.norbenix.firemen.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class XunItemAdapter<T> extends ReflectAdapter<T> {

    /**
     * Holds the same list reference handed to the superclass, so items read here match the
     * positions the superclass bound.
     */
    private List<T> mData = new ArrayList<>();

    /**
     * Picks which branch of getView runs; a layout matching no branch gets the superclass row back
     * unchanged.
     */
    private int mResource;
    OnStartClick click;

    /**
     * Read by showView and showViews: 1, 2 or 3 select a label set, and any other value, the
     * default 0 included, leaves those texts untouched.
     */
    private int type;

    Context mContext;
    /**
     * Read on every getView call, so rows already drawn only change after the list is refreshed.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * The raw List is stored as List<T> without checks; each getView branch casts items to Patrol,
     * Fault or PatrolInspection, so the list must hold the type matching the layout or a
     * ClassCastException is thrown.
     */
    public XunItemAdapter(Context context, List data, int resource, String[] from, int[] to,OnStartClick click) {
        super(context, data, resource, from, to);
        mData = data;
        mResource = resource;
        this.click = click;
        this.mContext = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        final T bean = mData.get(position);
        if (mResource == R.layout.item_patrol) {
            Patrol pa = (Patrol) bean;
            final TextView xun_state, xun_start;
            xun_state = view.findViewById(R.id.xun_state);
            xun_start = view.findViewById(R.id.xun_start);

            String inspectStatus = "";
            inspectStatus  = pa.getInspectStatusValue();
            // A missing status falls back to "1", so such a patrol shows red status text and the
            // view_details label.
            if (TextUtils.isEmpty(inspectStatus)){
                inspectStatus = "1";
            }

            int startColor = mContext.getResources().getColor(R.color.colorGreen);

            // Each case sets both the color and the button label; an unknown code keeps the green
            // default and leaves the label as it was on entering the switch.
            switch (inspectStatus){
                case "3":
                    startColor = mContext.getResources().getColor(R.color.colorGreen);
                    xun_start.setText(R.string.view_details);

                    break;
                case "2":
                    startColor = mContext.getResources().getColor(R.color.colorGreen);
                    xun_start.setText(R.string.begin_patrol);
                    break;
                case "1":
                case "4":
                    startColor = mContext.getResources().getColor(R.color.colorRed);
                    xun_start.setText(R.string.view_details);
                    break;
            }
            // Each of these two checks can only change the label to view_details, never to
            // begin_patrol; for example status "2" for an admin whose real name differs from the
            // patrol's userId ends as view_details.
            if (Constants.getUser().getUser().getIsAdmin().equals("1")){
                if (!Constants.getUser().getUser().getRealName().equals(pa.getUserId())){
                    xun_start.setText(R.string.view_details);
                }
            }
            // Only user role 4 may start a patrol; every other role can only view details
            if (Constants.mUserRole !=Constants.ROLE_NET_COMPANY_T){
                xun_start.setText(R.string.view_details);
            }

            xun_state.setTextColor(startColor);
            // Only statuses 2 and 4 set the shape_xun background; other statuses get the layout's
            // plain button back, with no background.
            if ("2".equals(inspectStatus)){
                xun_start.setBackgroundResource(R.drawable.shape_xun);
            }else if ("4".equals(inspectStatus)){
                xun_start.setBackgroundResource(R.drawable.shape_xun);
            }else {
                xun_start.setBackgroundResource(0);
            }

            // The callback fires for every status, whatever label is shown, so the OnStartClick
            // receiver must decide from the item whether to start or only show details.
            xun_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.onStart(xun_start, position);
                    }
                }
            });
        } else if (mResource == R.layout.item_history_patrol) {
            // History rows only recolor the status text; the empty-status fallback to "1" makes
            // them red.
            Patrol pa = (Patrol) bean;
            TextView state =view.findViewById(R.id.patrol_state);
            String   pattrolStatus = pa.getInspectStatusValue();


            int startColor = mContext.getResources().getColor(R.color.colorGreen);
            if (TextUtils.isEmpty(pattrolStatus)){
                pattrolStatus = "1";
            }
            switch (pattrolStatus){
                case "3":
                case "2":

                    startColor = mContext.getResources().getColor(R.color.colorGreen);

                    break;
                case "1":
                case "4":

                    startColor = mContext.getResources().getColor(R.color.colorRed);
                    break;
            }
            state.setTextColor(startColor);
        } else if (mResource == R.layout.item_trouble) {
            Fault pa = (Fault) bean;
            TextView fireState =view.findViewById(R.id.fire_state);
            String  istatus = pa.getDealIstatusVal();
            // Handling status codes map to colors: 1 and 6 red, 3 and 5 green, 4 blue, 2 yellow;
            // null or any other code, such as "7", gets the dark text color, and the
            // constant-first equals calls keep null from throwing.
            if ("1".equals(istatus)||"6".equals(istatus)){
                fireState.setTextColor(mContext.getResources().getColor(R.color.colorRed));
            }else if ("3".equals(istatus)||"5".equals(istatus) ){
                fireState.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
            }else if ("4".equals(istatus)){
                fireState.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            }else if ("2".equals(istatus)){
                fireState.setTextColor(mContext.getResources().getColor(R.color.colorYellow));
            }else {
                fireState.setTextColor(mContext.getResources().getColor(R.color.colorDarkText));
            }

        } else if (mResource == R.layout.item_patrol_inspection) {
            PatrolInspection pa = (PatrolInspection) bean;
            final TextView xun_state, xun_start, tv_title, tv_name, tv_cycle, tv_time, tv_state, xun_time;
            xun_state = view.findViewById(R.id.xun_state);
            tv_title = view.findViewById(R.id.tv_title);
            tv_name = view.findViewById(R.id.tv_name);
            tv_cycle = view.findViewById(R.id.tv_cycle);
            tv_time = view.findViewById(R.id.tv_time);
            xun_time = view.findViewById(R.id.xun_time);
            tv_state = view.findViewById(R.id.tv_state);
            xun_start = view.findViewById(R.id.xun_start);

            xun_time.setText(pa.getCreateTime() + "  " + pa.getStartTime() + "-" + pa.getEndTime());

            String istatus = pa.getIstatusVal();

            // The fallback guarantees a non-null status before showView calls equals on it.
            if (TextUtils.isEmpty(istatus)) {
                istatus = "1";
            }
            int startColor = mContext.getResources().getColor(R.color.colorGreen);

            // Runs before the color switch; it sets the field labels from type and the button text
            // from the status, and the switch below only sets the status color.
            showView(istatus, tv_title, tv_name, tv_cycle, tv_time, tv_state, xun_start);

            switch (istatus) {
                case "3":
                case "2":

                    startColor = mContext.getResources().getColor(R.color.colorGreen);


                    break;
                case "1":
                case "4":

                    startColor = mContext.getResources().getColor(R.color.colorRed);
                    break;
            }
            xun_state.setTextColor(startColor);


            // Same background rule as Patrol rows: the shape_xun drawable for statuses 2 and 4,
            // cleared with 0 for all others so a recycled row loses it.
            if ("2".equals(istatus)) {
                xun_start.setBackgroundResource(R.drawable.shape_xun);
            } else if ("4".equals(istatus)) {
                xun_start.setBackgroundResource(R.drawable.shape_xun);
            } else {
                xun_start.setBackgroundResource(0);
            }

            xun_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.onStart(xun_start, position);
                    }
                }
            });

        } else if (mResource == R.layout.item_history_patrol_inspection) {
            PatrolInspection pa = (PatrolInspection) bean;
            final TextView tv_title, tv_name, tv_state, patrol_state, xun_start;
            patrol_state = view.findViewById(R.id.patrol_state);
            tv_title = view.findViewById(R.id.tv_title);
            tv_name = view.findViewById(R.id.tv_name);
            tv_state = view.findViewById(R.id.tv_state);
            xun_start = view.findViewById(R.id.xun_start);
            // showViews hides this for type 3 and nothing here makes it visible again.
            LinearLayout ll_num = view.findViewById(R.id.ll_num);
            String pattrolStatus = pa.getIstatusVal();

            int startColor = mContext.getResources().getColor(R.color.colorGreen);
            if (TextUtils.isEmpty(pattrolStatus)) {
                pattrolStatus = "1";
            }

            showViews(tv_title, tv_name, tv_state, ll_num);

            switch (pattrolStatus) {
                case "3":
                case "2":

                    startColor = mContext.getResources().getColor(R.color.colorGreen);
                    break;
                case "1":
                case "4":

                    startColor = mContext.getResources().getColor(R.color.colorRed);
                    break;
            }
            patrol_state.setTextColor(startColor);

            // Unlike the other inspection layout, this branch sets no label or background on
            // xun_start and only wires the tap to OnStartClick.
            xun_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.onStart(xun_start, position);
                    }
                }
            });
        }
        return view;
    }

    /**
     * Picks one of three label sets by type and gives the action button that type's begin label
     * only when the status is "2", otherwise view_details; for example type 2 with status "4"
     * shows view_details. istatus must be non-null since equals is called on it.
     */
    private void showView(String istatus, TextView tv_title, TextView tv_name, TextView tv_cycle, TextView tv_time, TextView tv_state, TextView xun_start) {
        switch (type) {
            case 1:
                tv_title.setText(R.string.patrol_inspection_name_c);
                tv_name.setText(R.string.patrol_inspection_people_c);
                tv_cycle.setText(R.string.patrol_inspection_cycle_c);
                tv_time.setText(R.string.patrol_inspection_time_c);
                tv_state.setText(R.string.patrol_inspection_state_c);
                if (istatus.equals("2")) {
                    xun_start.setText(R.string.begin_patrol_inspection);
                } else {
                    xun_start.setText(R.string.view_details);
                }
                break;
            case 2:
                tv_title.setText(R.string.inspections_name_c);
                tv_name.setText(R.string.inspections_people_c);
                tv_cycle.setText(R.string.inspections_cycle_c);
                tv_time.setText(R.string.inspections_time_c);
                tv_state.setText(R.string.inspections_state_c);
                if (istatus.equals("2")) {
                    xun_start.setText(R.string.begin_inspections);
                } else {
                    xun_start.setText(R.string.view_details);
                }
                break;
            case 3:
                tv_title.setText(R.string.maintenance_name_c);
                tv_name.setText(R.string.maintenance_people_c);
                tv_cycle.setText(R.string.maintenance_cycle_c);
                tv_time.setText(R.string.maintenance_time_c);
                tv_state.setText(R.string.maintenance_state_c);
                if (istatus.equals("2")) {
                    xun_start.setText(R.string.begin_maintenance);
                } else {
                    xun_start.setText(R.string.view_details);
                }
                break;
        }
    }

    /**
     * History counterpart of showView: sets only the title, name and state labels per type and,
     * for type 3, hides ll_num; it sets no cycle, time or button text.
     */
    private void showViews(TextView tv_title, TextView tv_name, TextView tv_state, LinearLayout ll_num) {
        switch (type) {
            case 1:
                tv_title.setText(R.string.patrol_inspection_name_c);
                tv_name.setText(R.string.patrol_inspection_people_c);
                tv_state.setText(R.string.patrol_inspection_state_c);
                break;
            case 2:
                tv_title.setText(R.string.inspections_name_c);
                tv_name.setText(R.string.inspections_people_c);
                tv_state.setText(R.string.inspections_state_c);
                break;
            case 3:
                tv_title.setText(R.string.maintenance_name_c);
                tv_name.setText(R.string.maintenance_people_c);
                tv_state.setText(R.string.maintenance_state_c);
                ll_num.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Receives the tapped xun_start view and the adapter position of its row.
     */
    public interface OnStartClick {
        void onStart(View view, int pos);
    }
}
