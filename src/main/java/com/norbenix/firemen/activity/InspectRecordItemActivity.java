/*
 * Lists one plan's records in detection, patrol or maintenance mode and lets the user scan a QR
 * code to start the inspection. onCreate reads the status, ids and type from the intent, and calls
 * showView to fill the title, tab titles, scan-screen name and toast suffix. It then builds the
 * pager adapter from those values. The scan button opens ScanActivity, whose reply comes back
 * through onActivityResult. There the JSON payload is checked and must match this activity's plan
 * id before StartInspectionActivity is launched. getCurrentFragment hands back whatever fragment
 * the adapter reports.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.XunPagerAdapter;
import com.norbenix.firemen.util.ICurrentFragment;
import com.norbenix.firemen.util.ToolUtil;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;

public class InspectRecordItemActivity extends BaseActivity implements ICurrentFragment {

    private XunPagerAdapter mAdapter;
    private String[] titles;
    /**
     * Holds the "istatusVal" extra; only the value "2" turns on the scan button, the tabs and the
     * mode-specific title.
     */
    private String temp;
    private String name;
    private String title;
    private String toast;
    private String mId;
    private String mPlanId;
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_patrol_inspection);
        temp = getIntent().getStringExtra("istatusVal");
        mId = getIntent().getStringExtra("id");
        mPlanId = getIntent().getStringExtra("planId");
        // A missing "type" extra defaults to 1; values 1, 2 and 3 each pick a wording set in
        // showView.
        mType = getIntent().getIntExtra("type", 1);
        mRightButton.setImageResource(R.mipmap.sao2);
        TabLayout tabLayout = findViewById(R.id.tab_layout_normal);
        // temp is read with no null check, so the "istatusVal" extra must be present or this line
        // throws.
        if (!temp.equals("2")) {
            mRightButton.setVisibility(View.INVISIBLE);
            tabLayout.setVisibility(View.GONE);
            titles = new String[]{""};
        }
        // showView has to run before the title check and before the adapter is built, because it
        // is what fills title, titles, name and toast. title stays null unless temp is "2" and the
        // type is 1–3, in which case the default title below is used.
        showView();
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.activity_inspect_record_item);
        }
        this.setTitle(title);
        ViewPager viewPager = findViewById(R.id.xun_pager);
        // The adapter gets the tab titles here; the record id and type are set on it right after,
        // before it is attached to the pager.
        mAdapter = new XunPagerAdapter(getSupportFragmentManager(), titles, 4);
        mAdapter.setId(mId);
        mAdapter.setmType(mType);

        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeping two pages off screen on each side means both tabs stay alive while the user
        // switches between them.
        viewPager.setOffscreenPageLimit(2);
        ToolUtil.setIndicator(tabLayout, 40, 40);

        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanCode();
            }
        });
    }

    /**
     * Each case sets titles for every status; only status "2" also gets a mode title. Any type
     * outside 1–3 leaves all four fields untouched, so name and toast stay null.
     */
    private void showView() {
        switch (mType) {
            case 1:
                if (temp.equals("2")) {
                    title = getString(R.string.title_start_detection);
                }
                titles = new String[]{getString(R.string.not_detected), getString(R.string.detected)};
                name = getString(R.string.scanning_detection);
                toast = getString(R.string.test_items);
                break;
            case 2:
                if (temp.equals("2")) {
                    title = getString(R.string.title_start_patrol);
                }
                titles = new String[]{getString(R.string.no_patrol), getString(R.string.inspected)};
                name = getString(R.string.scanning_patrol);
                toast = getString(R.string.patrol_items);
                break;
            case 3:
                if (temp.equals("2")) {
                    title = getString(R.string.title_start_maintenance);
                }
                titles = new String[]{getString(R.string.not_maintained), getString(R.string.maintained)};
                name = getString(R.string.scanning_maintenance);
                toast = getString(R.string.maintenance_items);
                break;
        }
    }

    /**
     * Uses request code 1. onActivityResult does not check the request code, only the result code.
     */
    private void scanCode() {
        Intent intent2 = new Intent(mCurrentActivity, ScanActivity.class);
        intent2.putExtra("name", name);
        startActivityForResult(intent2, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no reply intent there is no scan payload to read.
        if (data == null) {
            return;
        }
        //返回二维码
        if (resultCode == 1010) {
            // Result code 1010 marks a scan reply; any other result code is ignored without a
            // toast.
            String result = data.getStringExtra("data");
            if (result != null && result.length() > 0) {
                Log.d("扫描二维码返回", result);
                try {
                    // Example: {"planId":"7","idsString":"a,b","personId":"3"} with mPlanId "7"
                    // starts the inspection, while planId "8" shows the scan prompt followed by
                    // this mode's toast text. A payload that is not JSON throws, and the catch
                    // below shows the scan-failed toast.
                    JSONObject obj = new JSONObject(result);
                    String planId = obj.optString("planId");
                    String idsString = obj.optString("idsString");
                    String personId = obj.optString("personId");
                    // optString returns "" for a missing key, so it is the length checks that
                    // reject a payload lacking any of the three fields.
                    if (planId != null && planId.length() > 0 && idsString != null && idsString.length() > 0 && personId != null && personId.length() > 0) {
                        if (mPlanId != null && planId.equals(mPlanId)) {
                            startInspection(planId, idsString, personId);
                        } else {
                            toastS(getString(R.string.toast_scan_prompt) + toast);
                        }
                    } else {
                        toastS(R.string.toast_scan_failed);
                    }
                } catch (Exception e) {
                    toastS(R.string.toast_scan_failed);
                    e.printStackTrace();
                }
            } else {
                toastS(R.string.toast_scan_failed);
            }
        }
    }


    /**
     * Starts StartInspectionActivity and leaves this activity's own intent unchanged.
     * personId travels under the key "record".
     */
    private void startInspection(String planId, String idsString, String personId) {
        Intent intent = new Intent(this, StartInspectionActivity.class);
        intent.putExtra("id", planId);
        intent.putExtra("idsString", idsString);
        intent.putExtra("record", personId);
        intent.putExtra("type", mType);
        this.startActivity(intent);
        // Passing 0 for both animations makes the new screen appear with no transition.
        overridePendingTransition(0, 0);
    }


    @Override
    public Fragment getCurrentFragment() {
        // mAdapter is only created in onCreate, so calling this before then fails with a
        // NullPointerException.
        return mAdapter.getCurrentFragment();
    }
}
