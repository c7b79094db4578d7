/*
 * Shows one fire alarm record under a scrollable row of tabs, with each tab swapping a fragment
 * into fire_detail_container. The record arrives either as a serialized extra or, when an id is
 * given, from a getFileDetail request whose reply replaces data and mType and then shows the first
 * tab. updateFragment builds the fragments for the first four tabs once and caches them in fields.
 * The panorama tab and the three list tabs get a new fragment on every selection. setFragment then
 * shows the chosen fragment and hides all others.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.mapapi.SDKInitializer;
import com.norbenix.firemen.R;
import com.norbenix.firemen.fragment.InfoFragment;
import com.norbenix.firemen.fragment.ListFragment;
import com.norbenix.firemen.fragment.MapFragment;
import com.norbenix.firemen.fragment.PanoramaFragment;
import com.norbenix.firemen.fragment.PlainFragment;
import com.norbenix.firemen.module.FileDetail;
import com.norbenix.firemen.module.FireInfo;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.general.StringUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import retrofit2.Response;

public class FireDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    public static final String TAG = "FireDetailActivity";
    private final String PLAIN_TAG = "plan";

    /**
     * Request keys for getFileDetail; onCreate and onNewIntent overwrite them from the intent, so
     * they become null when an extra is absent.
     */
    private String id = "";
    private String equipType = "";
    private String cdealIstatus = "";

    private MapFragment mMapFragment;
    private PanoramaFragment mPanoramaFragment;
    private InfoFragment mUnitInfoFragment;
    private InfoFragment mStructureInfoFragment;
    private PlainFragment mPlainFragment;

    /**
     * Current record; null until an extra or a successful reply supplies it, which is why each tab
     * builder checks it first.
     */
    private FireInfo data;
    /**
     * System type handed to PlainFragment, parsed from the type extra and later from the fetched
     * record's systemType.
     */
    private int mType;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK is initialized before setContentView, ahead of any fragment that uses it.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_fire_detail);

        Intent intent = getIntent();
        if (null != intent) {
            data = (FireInfo) intent.getSerializableExtra("data");
            mType = Constants.parseInt(intent.getStringExtra("type"), 1);
            id = intent.getStringExtra("id");
            equipType = intent.getStringExtra("equipType");
            cdealIstatus = intent.getStringExtra("cdealIstatus");
        }
        setTitle(getString(R.string.activity_fire_detail));

        TabLayout tab_layout = findViewById(R.id.tab_layout_normal);
        String[] arr = getResources().getStringArray(R.array.fire_detail_type);
        // One tab per entry of fire_detail_type; a tab's position is the index updateFragment
        // switches on, so the array order must match its cases.
        for (String str : arr) {
            tab_layout.addTab(tab_layout.newTab().setText(str));
        }
        // The listener is added after the tabs, so the automatic selection of the first added tab
        // does not call updateFragment; the first tab is shown explicitly below.
        tab_layout.addOnTabSelectedListener(this);
        tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // With an id, the record is fetched and the first tab waits for the reply; otherwise the
        // first tab shows the intent's record, or nothing if data is null.
        if (StringUtil.isValid(id)) {
            getFileDetail();
        } else {
            updateFragment(0);
        }
    }

    /**
     * Fetches the record that the new intent's id, equipType and cdealIstatus name; the tabs built
     * from the old record are built again from the reply.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        id = intent.getStringExtra("id");
        equipType = intent.getStringExtra("equipType");
        cdealIstatus = intent.getStringExtra("cdealIstatus");
        // Cached fragments are dropped so the next selection builds them from the new record; the
        // old instances stay in the fragment manager and setFragment hides them.
        mPlainFragment = null;
        mUnitInfoFragment = null;
        mStructureInfoFragment = null;
        mMapFragment = null;
        getFileDetail();
    }

    private void getFileDetail() {
        showProgress(true);
        Log.d("火警详情数据","id = " + id +" equipType = " + equipType + " cdealIstatus = " + cdealIstatus);
        HttpUtil.getNormalService().getFileDetail(Constants.getUser().getToken(), id, equipType, cdealIstatus)
                .enqueue(new CustomCallBack<FileDetail>() {
                    @Override
                    public void onSuccess(Response<FileDetail> response) {
                        showProgress(false);
                        FileDetail fileDetail = response.body();
                        if (fileDetail != null) {
                            // A reply with success false only shows its message and leaves the
                            // previous data and tabs as they were; a null body changes nothing.
                            if (fileDetail.isSuccess()) {
                                data = fileDetail.getInfo();

                                String systemType = data.getSystemType();
                                // mType now follows the fetched record's systemType rather than
                                // the intent's type extra.
                                mType = Constants.parseInt(systemType, 1);

                                // The plan fragment is built here unless one is held; onNewIntent
                                // drops the old record's first.
                                updateFragment(0);
                            } else {
                                Toast.makeText(FireDetailActivity.this, fileDetail.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Positions 0 to 3 reuse a cached fragment built on first use from whatever data holds at that
     * moment. Positions 4 to 7 build a fresh fragment each time, and any other position does
     * nothing. Case 0 shows nothing while data is null, so the plan tab stays empty until a record
     * arrives.
     */
    private void updateFragment(int index) {
        switch (index) {
            case 0:
                if (null == mPlainFragment && null != data) {
                    mPlainFragment = PlainFragment.newInstance(data, mType);
                }
                if (null != mPlainFragment) {
                    setFragment(mPlainFragment);
                }
                break;
            case 1:
                if (null == mUnitInfoFragment) {
                    mUnitInfoFragment = InfoFragment.newInstance(
                            null == data || null == data.getDataPower() ? "" : data.getDataPower(), 6);
                }
                setFragment(mUnitInfoFragment);
                break;
            case 2:
                if (null == mStructureInfoFragment) {
                    mStructureInfoFragment = InfoFragment.newInstance(
                            null == data || null == data.getEquipmentId() ? "" : data.getEquipmentId(), 7);
                }
                setFragment(mStructureInfoFragment);
                break;
            case 3:
                if (null == mMapFragment) {
                    // Unlike the two info tabs, a record with a null dataPower passes null here
                    // rather than a blank string.
                    mMapFragment = MapFragment.newInstance(null == data ? "" : data.getDataPower());
                }
                setFragment(mMapFragment);
                break;
            case 4:
                String belongBuilding = null == data ? null : data.getBelongBuilding();
                // A missing or empty building is sent as "#".
                setFragment(PanoramaFragment.newInstance(TextUtils.isEmpty(belongBuilding) ? "#" : belongBuilding));
                break;
            case 5:
                // The three list tabs differ only in the type value 8, 9 or 10, each paired with
                // the equipment id and system type.
                setFragment(getListFragment(8, getId(), getSysType()));
                break;
            case 6:
                setFragment(getListFragment(9, getId(), getSysType()));
                break;
            case 7:
                setFragment(getListFragment(10, getId(), getSysType()));
                break;
        }
    }

    /**
     * Never returns null: blank when there is no record or no equipment id, so the list arguments
     * always hold a string.
     */
    private String getId() {
        return (null != data && null != data.getEquipmentId()) ? data.getEquipmentId() : "";
    }

    private String getSysType() {
        return (null != data && null != data.getSystemType()) ? data.getSystemType() : "";
    }


    /**
     * Values travel as fragment arguments under the keys type, id and systype, so they survive the
     * fragment being recreated.
     */
    private Fragment getListFragment(int type, String id, String systype) {
        ListFragment listFragment = new ListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", id);
        bundle.putString("systype", systype);
        listFragment.setArguments(bundle);
        return listFragment;
    }


    /**
     * Adds selectFragment to the container if the manager does not hold it yet, then shows it and
     * hides each other fragment the manager holds. Because getFragments is read before the add, a
     * newly added fragment is not in the loop and stays visible by default, while every older
     * fragment is hidden.
     */
    private void setFragment(Fragment selectFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (null != fragments) {
            if (!fragments.contains(selectFragment)) {
                transaction.add(R.id.fire_detail_container, selectFragment);
            }
            for (Fragment fragment : fragments) {
                if (fragment == selectFragment) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
        } else {
            // When the manager returns no list, the fragment is only added and shown.
            transaction.add(R.id.fire_detail_container, selectFragment);
            transaction.show(selectFragment);

        }
        transaction.commit();
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only a change of tab swaps fragments; reselecting the current tab does nothing.
        updateFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
