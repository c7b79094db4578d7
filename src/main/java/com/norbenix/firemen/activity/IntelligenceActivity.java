/*
 * Shows a static screen: it only inflates activity_intelligence and sets its title, loading no
 * data and adding no listeners.
 */
package com.norbenix.firemen.activity;

import android.os.Bundle;

import com.norbenix.firemen.R;

public class IntelligenceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_intelligence);
        this.setTitle(this.getString(R.string.activity_intelligence));
    }
}
