/*
 * Shows a tabbed list screen. It reads a title, two type codes and a display flag from the
 * launching intent, then picks a tab-title array by the first code. Those titles and codes go to a
 * TypeAdapter, which feeds a ViewPager linked to the tab bar. getCurrentFragment lets callers
 * reach the page the adapter reports as current.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.TypeAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * 消息列表
 */
public class MessageListActivity extends TypeParentActivity {

    private String title;
    private int type; // 消息类型 一级
    private int subType;    // 消息类型 二级
    /**
     * Defaults to true when the launching intent carries no "show" extra.
     */
    private boolean mNormal; // 是否是正常流程

    private TypeAdapter adapter;
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);

        Intent intent = getIntent();
        title = intent.getStringExtra("name");
        type = intent.getIntExtra("type", 1);
        subType = intent.getIntExtra("subType", 1);
        mNormal = intent.getBooleanExtra("show", true);

        setTitle(title);

        TabLayout mTabLayout = findViewById(R.id.tab_layout_blue);

        ViewPager mViewPager = findViewById(R.id.type_page);

        String[] times;

        int array = R.array.fire_tab;

        // Forcing the flag for type 3 means the flag alone never hides its tabs, though the title
        // checks below still can.
        if (type == 3) {
            mNormal = true;
            array = R.array.maintain_tab;
        }

        if (type == 25) {
            array = R.array.linkage_tab; // 联动单位
        }
        if (type == 27) {
            array = R.array.linkage_information_tab;
        }
        times = getResources().getStringArray(array);

        // 联动信息以外的类型，非正常流程或特定工单列表时不显示tab
        if (type != 27) {
            // When tabs are hidden, the titles shrink to one empty entry, so the adapter gets a
            // single page. Type 27 always keeps its tabs.
            if (!mNormal || title.equals(getString(R.string.unprocessed_order)) // 未处理
                    || title.equals(getString(R.string.complained_order)) // 投诉工单
                    || title.equals(getString(R.string.rejected_order)))
            { // 被退回
                times = new String[]{""};
                mTabLayout.setVisibility(View.GONE);
            }
        }

        adapter = new TypeAdapter(getSupportFragmentManager(), times, type, subType, mNormal);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends result code 1 with an empty intent to the caller before closing.
                setResult(1, new Intent());
                finish();
            }
        });
    }

    /**
     * 返回当前的Fragment
     */
    public Fragment getCurrentFragment(){
        return adapter.getCurrentFragment();
    }
}
