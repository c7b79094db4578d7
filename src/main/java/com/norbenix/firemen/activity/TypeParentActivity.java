/*
 * Gives subclasses a getTitle helper that turns a screen-type constant into a title string from
 * resources; onCreate only defers to BaseActivity.
 */
package com.norbenix.firemen.activity;

import android.os.Bundle;

import com.norbenix.firemen.R;
import com.norbenix.firemen.util.Constants;

public class TypeParentActivity extends BaseActivity{
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Every branch assigns title, so the empty starting value is never returned. Any type not
     * listed below gets the fire-detail title through the shared default branch.
     */
    protected String getTitle(int type )
    { String title = "";
        switch (type) {
            // default sits beside FIRE_M_TYPE rather than at the end. Java matches cases by value,
            // not by position, so each case listed below still takes its own branch.
            case Constants.FIRE_M_TYPE:
            default:
                title = getString(R.string.activity_fire_detail);
                break;
            case Constants.TROUBLE_M_TYPE:
                title = getString(R.string.activity_trouble_detail);
                break;
            case Constants.MAINTENANCE_M_TYPE:
                title = getString(R.string.maintenance_info);
                break;
            case Constants.SIMULATE_M_TYPE:
                title = getString(R.string.activity_simulate);
                break;
            case Constants.MESSAGE_M_TYPE:
                title = getString(R.string.activity_message_center);
                break;
            case Constants.LINKAGE_M_TYPE:
                title = getString(R.string.activity_linkage);
                break;
            case Constants.MAINTENANCE_M_ORDER:
                title = getString(R.string.maintenance_m_order);
                break;
            case Constants.PATROL_INSPECTION:
                title = getString(R.string.activity_patrol_inspection);
                break;
            case Constants.MAINTENANCE_M_MESSAGE:
                title = getString(R.string.activity_maintenance_message);
                break;
        }
        return title;}

}
