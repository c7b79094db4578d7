/*
 * Shows a grid of query types, with labels from the query_type array and icons from a fixed mipmap
 * list, and routes a tapped cell by user role. Depending on role and position, a tap opens the
 * type dialog, a system selection dialog, a company picker, a statistics screen or the device
 * list. The dialog callback clickType and the method toDetail start the next screen with the
 * stored mCurrentPosition and mType. onDestroy clears the shared system and part lists held in
 * TypeKeyUtil.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.View.MyGridView;
import com.norbenix.firemen.adapter.GridAdapter;
import com.norbenix.firemen.fragment.QueryDialogFragment;
import com.norbenix.firemen.fragment.SelectSystemDialog;
import com.norbenix.firemen.module.SystemType;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.TypeKeyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 查询
 */
public class QueryActivity extends BaseActivity implements AdapterView
        .OnItemClickListener, QueryDialogFragment.TypeInterface {

    /**
     * Labels and icons are parallel lists: the label at an index must match the icon at the same
     * index, so both must be edited together.
     */
    private ArrayList<String> mTypeList;
    private ArrayList<Integer> mImg;
    /**
     * Grid position of the last tap, kept so clickType and toDetail can read it after onItemClick
     * returns.
     */
    private int mCurrentPosition;
    /**
     * Query type sent as the "type" extra; it stays 11 until clickType replaces it with the
     * dialog's choice.
     */
    private int mType = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.census_activity);
        setTitle(getString(R.string.activity_query));
        initView();
    }

    private void initView() {
        initData();
        MyGridView gridView = findViewById(R.id.home_grid);
        // The third adapter argument holds the indices 0 up to the label count minus 1, one per
        // label.
        List<Integer> by = new ArrayList<>();
        for (int i = 0; i < mTypeList.size(); i++) {
            by.add(i);
        }
        gridView.setAdapter(new GridAdapter(mTypeList, mImg, by));
        gridView.setOnItemClickListener(this);

    }


    public void initData() {
        mTypeList = new ArrayList<>();
        mTypeList.addAll(Arrays.asList(getResources().getStringArray(R.array.query_type)));
        mImg = new ArrayList<>();
        mImg.add(R.mipmap.bjxxtj);
        mImg.add(R.mipmap.bjltj);
        mImg.add(R.mipmap.wbltj);
        mImg.add(R.mipmap.bjgzcs);
        mImg.add(R.mipmap.bjgztj);
        mImg.add(R.mipmap.sbtj);
        mImg.add(R.mipmap.mnglcs);
        mImg.add(R.mipmap.cgltj);
        mImg.add(R.mipmap.xgltj);
        mImg.add(R.mipmap.sbcx);
        // 角色3去掉第8、9项查询
        if (Constants.mUserRole == Constants.ROLE_FIRE_T){
            mTypeList.remove(7);
            mTypeList.remove(7);
            mImg.remove(7);
            mImg.remove(7);
        }
    }

    /**
     * 查询项的点击事件，按用户角色分别处理
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mCurrentPosition = position;
        switch (Constants.mUserRole) {
            // Positions 0 to 8 open the type dialog, whose choice comes back through clickType;
            // position 9 skips the dialog and sends select_position 13 with type 11.
            case Constants.ROLE_MONITOR_T:
                if (position < 9) {
                    showDialog();
                }else if (position == 9) {
                    Intent intent = new Intent(this, SelectCompanyActivity.class);
                    intent.putExtra("title", mTypeList.get(mCurrentPosition));
                    intent.putExtra("select_position", 13);
                    intent.putExtra("type", 11);
                    startActivity(intent);
                }
                break;
            // After initData's removals this role has 8 cells, so position 7 is the moved former
            // position 9 item and goes to the company picker.
            case Constants.ROLE_FIRE_T:
                if (position < 6) {
                    SelectSystemDialog.getInstance("1", mCurrentPosition)
                            .show(getSupportFragmentManager(), "selectSystem");
                } else if (position == 6) {
                    // Position 6 uses part type "27" and the lower positions use "1", the same
                    // split that clickType applies.
                    SelectSystemDialog.getInstance("27", mCurrentPosition)
                            .show(getSupportFragmentManager(), "selectSystem");
                } else if (position == 7){
                    Intent intent = new Intent(this, SelectCompanyActivity.class);
                    intent.putExtra("select_position", 13);
                    startActivity(intent);
                }
                break;
            case Constants.ROLE_NET_COMPANY_T:
                if (position < 6) {
                    SelectSystemDialog.getInstance("1", mCurrentPosition)
                            .show(getSupportFragmentManager(), "selectSystem");
                } else if (position == 6) {
                    SelectSystemDialog.getInstance("27", mCurrentPosition)
                            .show(getSupportFragmentManager(), "selectSystem");
                }else if (position == 7 || position == 8) {
                    // Positions 7 and 8 go straight to statistics without a system selection;
                    // position 9 opens the device list for the user's data power.
                    Intent intent = new Intent(this, StatisticActivity.class);
                    intent.putExtra("title", mTypeList.get(mCurrentPosition));
                    intent.putExtra("select_position", mCurrentPosition);
                    startActivity(intent);
                }else if (position == 9){
                    Intent intent = new Intent(this, DeviceActivity.class);
                    intent.putExtra("id", Constants.getUser().getUser().getDataPower());
                    startActivity(intent);
                }
                break;
        }
    }

    private void showDialog() {
        QueryDialogFragment dialogFragment = new QueryDialogFragment();
        dialogFragment.show(getFragmentManager(),"query");
    }

    @Override
    public void clickType(int type) {
        // In this activity the type dialog is shown only for monitor-role positions 0 to 8, so
        // mCurrentPosition lies in that range here.
        mType = type;
        String partType = "1";
        // Example: position 6 opens the system dialog with part type "27", while positions 7 and 8
        // skip it and open the company picker carrying the chosen type.
        if (mCurrentPosition == 6) {
            partType = "27";
        }else if (mCurrentPosition == 7 || mCurrentPosition == 8){
            Intent intent = new Intent(this, SelectCompanyActivity.class);
            intent.putExtra("title", mTypeList.get(mCurrentPosition));
            intent.putExtra("select_position", mCurrentPosition);
            intent.putExtra("type", mType);
            startActivity(intent);
            return;
        }
        SelectSystemDialog.getInstance(partType, mCurrentPosition).show
                (getSupportFragmentManager(), "selectSystem");
    }

    /**
     * 进入下个列表页
     *
     * @param system_options   设备类型
     * @param assembly_unit 设备部件
     */
    public void toDetail(Parcelable system_options, ArrayList<SystemType> assembly_unit) {
        // Net company users go to StatisticActivity and every other role goes to
        // SelectCompanyActivity; both receive the same extras.
        Intent intent = new Intent(this, SelectCompanyActivity.class);
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T) {
            intent = new Intent(this, StatisticActivity.class);
        }
        intent.putExtra("title", mTypeList.get(mCurrentPosition));
        intent.putExtra("system_options", system_options);
        intent.putParcelableArrayListExtra("assembly_unit", assembly_unit);
        intent.putExtra("type", mType);
        intent.putExtra("select_position", mCurrentPosition);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These static lists in TypeKeyUtil outlive the activity; clearing them here keeps one
        // visit's entries from carrying into the next.
        TypeKeyUtil.mSystemList.clear();
        TypeKeyUtil.mPartList.clear();
    }
}
