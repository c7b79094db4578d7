/*
 * Shows the inspection items of one record in a ViewPager of XunDetailItemFragment pages, next to
 * a CAD view driven by CadPresenter. The record id, the tab index and the inspection status arrive
 * as intent extras and decide whether the two-tab layout and the scan button are shown. The scan
 * button opens a popup that offers code scanning, which returns through onActivityResult, or NFC
 * inspection in XunNFCActivity; a valid scanned code opens DeviceDetailActivity for that device.
 * Fragments report a device back through update, and switching pages asks the newly selected page
 * to refresh its points.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.XunPagerAdapter;
import com.norbenix.firemen.fragment.XunDetailItemFragment;
import com.norbenix.firemen.module.Device;
import com.norbenix.firemen.presenter.CadPresenter;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.PopWinShare;
import com.norbenix.firemen.util.ToolUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.json.JSONObject;

/**
 * 巡检项界面
 */

public class XunDetailActivity extends BaseActivity implements XunDetailItemFragment.XunDetailListener, ViewPager.OnPageChangeListener {

    private XunPagerAdapter mAdapter;
    private String[] title;
    private String mRecordId;
    private String inspectStatusValue;//从上一个界面传过来的巡检完成状态

    private Device mDevice;

    private CadPresenter mPresenter;

    private ImageView mCadView;

    private int cardWidth;
    private int cardHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xundetail_activity);
        // These extras come from the previous screen; index defaults to 0 when it is absent.
        mRecordId = getIntent().getStringExtra("id");
        inspectStatusValue = getIntent().getStringExtra("inspectStatusValue");
        int index = getIntent().getIntExtra("index", 0);

        View view = findViewById(R.id.fl_point);
        mPresenter = new CadPresenter(this, view);
        mCadView = findViewById(R.id.cad_image);
        mRightButton.setImageResource(R.mipmap.sao2);
        setTitle(getString(R.string.activity_patrol_inspection_details));
        mDevice = new Device();

        TabLayout tabLayout = findViewById(R.id.xun_tab);
        ViewPager viewPager = findViewById(R.id.xun_pager);
        //让巡检人员显示
        title = new String[]{getString(R.string.equipment_not_inspected), getString(R.string.inspected_equipment)};

        // The two-tab layout with the scan button appears only when index is not 1, the role is
        // not ROLE_MONITOR_T and the status equals "2". Every other case hides the button and the
        // tabs and uses a single untitled page; for example, index 0, another role and status "3"
        // give one page without scanning.
        if (index == 1) {
            mRightButton.setVisibility(View.INVISIBLE);
            tabLayout.setVisibility(View.GONE);
            title = new String[]{""};
        } else {
            if (Constants.mUserRole == Constants.ROLE_MONITOR_T) {
                mRightButton.setVisibility(View.INVISIBLE);
                tabLayout.setVisibility(View.GONE);
                title = new String[]{""};
            } else {
                if (!inspectStatusValue.equals("2")) {
                    //巡检状态不是2时 , 不能巡检
                    mRightButton.setVisibility(View.INVISIBLE);
                    tabLayout.setVisibility(View.GONE);
                    title = new String[]{""};
                }
            }
        }
        tabLayout.setTabTextColors(getResources().getColor(R.color.colorTintText),
                getResources().getColor(R.color.colorPrimary));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        Log.e("drfadfasdfasdfasdf","mRecordId = "+mRecordId +" index = "+index + "inspectStatusValue"+inspectStatusValue);
        // The adapter receives whichever title array was chosen above, plus the record id and the
        // index.
        mAdapter = new XunPagerAdapter(getSupportFragmentManager(), title, 2);
        mAdapter.setId(mRecordId);
        mAdapter.setIndex(index);
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(this);

        tabLayout.setupWithViewPager(viewPager);
        // With at most two pages, a limit of 2 keeps every page created while the user swipes.
        viewPager.setOffscreenPageLimit(2);
        ToolUtil.setIndicator(tabLayout, 50, 50);

        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // A new popup is built on each click and stored in popWinShare, which
                // onClickListener needs so it can dismiss the popup before starting the chosen
                // screen.
                popWinShare = new PopWinShare(XunDetailActivity.this, onClickListener, getString(R.string.code_scanning_inspection), getString(R.string.nfc_inspection));
                popWinShare.setFocusable(true);
                popWinShare.showAsDropDown(v, 0, 0);
                popWinShare.update();
            }
        });
    }

    private void nfc() {
        Intent intent = new Intent(this, XunNFCActivity.class);
        // Only the record id is passed; XunNFCActivity uses it to choose its title and its xun
        // extra.
        intent.putExtra("record", mRecordId);
        startActivity(intent);
    }

    PopWinShare popWinShare;
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // A click on ll1 starts code scanning and a click on ll2 starts NFC inspection; the
            // popup is dismissed first, and any other id is ignored.
            switch (v.getId()) {

                case R.id.ll1:
                    popWinShare.dismiss();
                    scanCode();
                    break;

                case R.id.ll2:
                    popWinShare.dismiss();
                    nfc();
                    break;
                default:
                    break;
            }
        }
    };

    private void scanCode() {
        Intent intent = new Intent(mCurrentActivity, ScanActivity.class);
        intent.putExtra("name", getString(R.string.code_scanning_inspection));
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data with resultCode 1010 are handled; the request code 1 used
        // in scanCode is not compared.
        if (data == null) {
            return;
        }
        if (resultCode == 1010) {
            String codeStr = data.getStringExtra("data");
            if (codeStr != null && codeStr.length() > 0) {
                Log.d("扫描二维码返回", codeStr);

                try {
                    // The scanned text must be a JSON object with a non-empty id and eType.
                    // optString returns an empty string for a missing key, so {"id":"12"} fails
                    // the check; text that is not JSON throws and also reports a scan failure.
                    JSONObject jsonObject = new JSONObject(codeStr);
                    String id = jsonObject.optString("id");
                    String eType = jsonObject.optString("eType");
                    if (id != null && id.length() > 0 && eType != null && eType.length() > 0) {
                        //除了需要id的值 , 如果没有types的值 , 就无法跳转
                        setIntent(id, eType);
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

    @Override
    public void update(Device device) {
        // Called back from a fragment: the device is stored and the presenter redraws only that
        // device's point.
        mDevice = device;
        Log.e("推送数据11", String.valueOf(device));
        mPresenter.updateOnePoint(mDevice);
    }

    /**
     * 设置数据进页面
     *
     * @param eType
     * @param item_id
     */
    private void setIntent(String item_id, String eType) {
        Intent intent = new Intent(XunDetailActivity.this, DeviceDetailActivity.class);
        intent.putExtra("type", eType);
        intent.putExtra("id", item_id);
        intent.putExtra("record", mRecordId);
        // These extras match the ones XunNFCActivity sends when it has a record id, including xun
        // set to 2.
        intent.putExtra("xun", 2);
        startActivity(intent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The size and null checks skip the refresh when no fragment is stored for this position.
        if (mAdapter != null) {
            List<Fragment> list = mAdapter.getFragmentList();
            if (list != null && list.size() > position) {
                Fragment fragment = list.get(position);
                if (fragment != null && fragment instanceof XunDetailItemFragment) {
                    ((XunDetailItemFragment) fragment).updatePoints();
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
