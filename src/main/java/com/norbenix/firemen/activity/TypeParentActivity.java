package com.norbenix.firemen.activity;

import android.os.Bundle;

import com.norbenix.firemen.R;

public class TypeParentActivity extends BaseActivity{
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Maps a type code to the screen title. Code 1 shares the default branch, so any code not
     * listed here, such as 0, 6 or 24, also gets the fire-detail title.
     */
    protected String getTitle(int type )
    { String title = "";
        switch (type) {
            case 1:
            default:
                title = getString(R.string.activity_fire_detail);
                break;
            case 2:
                title = getString(R.string.activity_trouble_detail);
                break;
            case 3:
                title = getString(R.string.maintenance_info);
                break;
            case 4:
                title = getString(R.string.activity_simulate);
                break;
            case 5:
                title = getString(R.string.activity_message_center);
                break;
            case 27:
                title = getString(R.string.activity_linkage);
                break;
            case 21:
                title = getString(R.string.maintenance_m_order);
                break;
            case 22:
                title = getString(R.string.activity_patrol_inspection);
                break;
            case 23:
                title = getString(R.string.activity_maintenance_message);
                break;
        }
        return title;}

}
