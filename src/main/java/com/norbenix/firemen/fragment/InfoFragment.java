/*
 * Shows a detail list of labelled fields for either a unit (type 6) or a building (any other
 * type), identified by an id passed through newInstance. onCreateView fills an insertion-ordered
 * map with rows from an empty bean, hands that map to FireUnitAdapter with the matching title
 * array, then fetches the real record. The response callback refills the same keys and notifies
 * the adapter. The type read in onCreate therefore decides the title array, the fill method and
 * the endpoint together.
 */
package com.norbenix.firemen.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.FireUnitAdapter;
import com.norbenix.firemen.module.BldgBean;
import com.norbenix.firemen.module.UnitBean;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.TypeKeyUtil;

import java.util.LinkedHashMap;

import retrofit2.Response;

/**
 * 消息信息
 */

public class InfoFragment extends Fragment {
    /**
     * Assigned by InfoFragment_ViewBinding when ButterKnife.bind runs in onCreateView, so it must
     * not be private.
     */
    @BindView(R.id.com_recycle)
    RecyclerView comRecycle;

    /**
     * 6 selects the unit branch. Without arguments it stays 0, which takes the building branch.
     */
    private int mType;
    /**
     * Stays empty when no arguments were set; with arguments but no "id" key, Bundle.getString
     * returns null.
     */
    private String id = "";
    private FireUnitAdapter adapter;

    /**
     * LinkedHashMap keeps rows in the order of the title arrays, and putting an existing key again
     * updates its value without moving the row.
     */
    private LinkedHashMap<String, String> map;

    /**
     * Arguments are kept by the framework when the fragment is recreated, so id and type survive
     * where constructor parameters would not.
     */
    public static InfoFragment newInstance(String id, int type) {
        InfoFragment fragment = new InfoFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            mType = arg.getInt("type");
            id = arg.getString("id");
        }
        map = new LinkedHashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company, container, false);
        ButterKnife.bind(this, view);
        comRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        comRecycle.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // Pre-filling from an empty bean creates every row before data arrives, with each value
        // passed through Constants.orNone. The later response overwrites the same keys, so the row
        // count never changes.
        if (mType == 6){
            setDataOne(new UnitBean.NetWorkingInfo());
            adapter = new FireUnitAdapter(getActivity(), map, TypeKeyUtil.title, mType);
        }else{
            setDataTwo(new BldgBean.FyBuildingMinfoInfo());
            adapter = new FireUnitAdapter(getActivity(), map, TypeKeyUtil.mTitle, mType);
        }
        comRecycle.setAdapter(adapter);
        getData();
        return view;
    }

    /**
     * Uses the same type test as onCreateView, so the endpoint always matches the title array the
     * adapter was built with.
     */
    private void getData() {
        if (mType == 6) huoDanData();
        else huoJianData();
    }

    /**
     * Building request. Rows update only for a successful body with non-null building info. A
     * failure flag shows the server message as a toast if an activity is attached, and a null body
     * is ignored.
     */
    private void huoJianData() {
        HttpUtil.getNormalService().getEquiData(Constants.getUser().getToken(), id)
                .enqueue(new CustomCallBack<BldgBean>() {
                    @Override
                    public void onSuccess(Response<BldgBean> response) {
                        BldgBean callModel = response.body();
                        if (callModel != null) {
                            if (callModel.isSuccess()) {
                                BldgBean.FyBuildingMinfoInfo info = callModel.getFyBuildingMinfo();
                                if (info != null){
                                    setDataTwo(info);
                                    adapter.notifyDataSetChanged();
                                }
                            } else if (getActivity() != null)
                                Toast.makeText(getActivity(), callModel.getMsg(),
                                        Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Writes 36 rows keyed mTitle[0] to mTitle[35], so mTitle needs at least 36 entries. If two
     * titles were equal, the later put would overwrite the earlier one and merge them into a
     * single row.
     */
    private void setDataTwo(BldgBean.FyBuildingMinfoInfo data) {
        map.put(TypeKeyUtil.mTitle[0], Constants.orNone(data.getBuildingName()));//建筑名称
        map.put(TypeKeyUtil.mTitle[1], Constants.orNone(data.getBuildingItype()));//建筑类型
        map.put(TypeKeyUtil.mTitle[2], Constants.orNone(data.getBuildTime()));// 建设年份
        map.put(TypeKeyUtil.mTitle[3], Constants.orNone(data.getUseProperty()));//火灾危险性使用属性
        map.put(TypeKeyUtil.mTitle[4], Constants.orNone(data.getFireDanger()));//火灾危险性火灾等级
        map.put(TypeKeyUtil.mTitle[5], Constants.orNone(data.getRefractoryLevell()));//耐火等级

        map.put(TypeKeyUtil.mTitle[6], Constants.orNone(data.getJgtype()));// 结构类型
        map.put(TypeKeyUtil.mTitle[7], Constants.orNone(data.getBuildingHeight()));// 建筑高度
        map.put(TypeKeyUtil.mTitle[8], Constants.orNone(data.getBuildingAcreage()));//总面积
        map.put(TypeKeyUtil.mTitle[9], Constants.orNone(data.getAreaCovered()));//占用地面积
        map.put(TypeKeyUtil.mTitle[10], Constants.orNone(data.getStandardAcreage()));//标准层面积
        map.put(TypeKeyUtil.mTitle[11], Constants.orNone(data.getOvergroundAcreage()));//地上总面积

        map.put(TypeKeyUtil.mTitle[12], Constants.orNone(data.getUndergroundNum()));//地下层数
        map.put(TypeKeyUtil.mTitle[13], Constants.orNone(data.getUndergroundAcreage()));//地下总面积
        map.put(TypeKeyUtil.mTitle[14], Constants.orNone(data.getTunnelHeight()));//地下室净高
        map.put(TypeKeyUtil.mTitle[15], Constants.orNone(data.getTunnelLengthl()));//地下室长大
        map.put(TypeKeyUtil.mTitle[16], Constants.orNone(data.getControlPosition()));//电气配电室位置

        map.put(TypeKeyUtil.mTitle[17], Constants.orNone(data.getRefugeNum()));// 避难层数量
        map.put(TypeKeyUtil.mTitle[18], Constants.orNone(data.getRefugeAcreage()));//避难层总面积
        map.put(TypeKeyUtil.mTitle[19], Constants.orNone(data.getRefugePosition()));//避难层所在层数

        map.put(TypeKeyUtil.mTitle[20], Constants.orNone(data.getExitNum()));//安全出口数量
        map.put(TypeKeyUtil.mTitle[21], Constants.orNone(data.getExitForm()));//安全出口形式
        map.put(TypeKeyUtil.mTitle[22], Constants.orNone(data.getExitPosition()));//安全出口的位置

        map.put(TypeKeyUtil.mTitle[23], Constants.orNone(data.getFireelevatorNum()));//消防电梯数量
        map.put(TypeKeyUtil.mTitle[24], Constants.orNone(data.getFireelevatorWeight()));//消防电梯载重量

        map.put(TypeKeyUtil.mTitle[25], Constants.orNone(data.getDayWorkerNum()));//正常工作日昼间工作人数
        map.put(TypeKeyUtil.mTitle[26], Constants.orNone(data.getMaxWorkerNum()));

        map.put(TypeKeyUtil.mTitle[27], Constants.orNone(data.getStorageName()));//堆垛名称
        map.put(TypeKeyUtil.mTitle[28], Constants.orNone(data.getStorageNum()));//堆垛数量
        map.put(TypeKeyUtil.mTitle[29], Constants.orNone(data.getStorageNature()));//堆垛性质
        map.put(TypeKeyUtil.mTitle[30], Constants.orNone(data.getStorageForm()));//形式
        map.put(TypeKeyUtil.mTitle[31], Constants.orNone(data.getStorageVolume()));//体积/m³
        map.put(TypeKeyUtil.mTitle[32], Constants.orNone(data.getMainMaterial()));//主要材料
        map.put(TypeKeyUtil.mTitle[33], Constants.orNone(data.getMainProduct()));//主要生产产品
        map.put(TypeKeyUtil.mTitle[34], Constants.orNone(data.getBorderBuilding()));//毗邻建筑与本建筑之间的关系

        map.put(TypeKeyUtil.mTitle[35], Constants.orNone(data.getCompanyName()));//单位名称
    }

    /**
     * Unit request. It has no success-flag check: any body carrying non-null networking info
     * refills the rows and refreshes the list.
     */
    private void huoDanData() {
        Log.d("火警消息下详情的  单位信息", id);
        HttpUtil.getNormalService().getDanData(Constants.getUser().getToken(), id)
                .enqueue(new CustomCallBack<UnitBean>() {
                    @Override
                    public void onSuccess(Response<UnitBean> response) {
                        UnitBean callModel = response.body();
                        if (callModel != null) {
                            UnitBean.NetWorkingInfo info = callModel.getNetWorking();
                            if (info != null){
                                setDataOne(info);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });

    }

    /**
     * Writes 32 rows keyed title[0] to title[31], so title needs at least 32 entries. Equal titles
     * would merge into one row, as in setDataTwo.
     */
    private void setDataOne(UnitBean.NetWorkingInfo data) {
        map.put(TypeKeyUtil.title[0], Constants.orNone(data.getCompanyName()));
        map.put(TypeKeyUtil.title[1], Constants.orNone(data.getOrganizationCode()));
        map.put(TypeKeyUtil.title[2], Constants.orNone(data.getCompanyType()));
        map.put(TypeKeyUtil.title[3], Constants.orNone(data.getBelongDistrictStr()));//辖区
        map.put(TypeKeyUtil.title[4], Constants.orNone(data.getCompanyAddress()));//经营地点
        map.put(TypeKeyUtil.title[5], Constants.orNone(data.getTel()));//电话
        map.put(TypeKeyUtil.title[6], Constants.orNone(data.getNetState()));//状态
        map.put(TypeKeyUtil.title[7], Constants.orNone(data.getPostCode()));//邮编
        map.put(TypeKeyUtil.title[8], Constants.orNone(data.getControlTel()));// 控制中心


        map.put(TypeKeyUtil.title[9], Constants.orNone(data.getFiresafetyLeaderName()));
        map.put(TypeKeyUtil.title[10], Constants.orNone(data.getFiresafetyLeaderIdcard()));
        map.put(TypeKeyUtil.title[11], Constants.orNone(data.getFiresafetyLeaderTel()));
        map.put(TypeKeyUtil.title[12], Constants.orNone(data.getFiresafetyAdminName()));
        map.put(TypeKeyUtil.title[13], Constants.orNone(data.getFiresafetyAdminIdcard()));
        map.put(TypeKeyUtil.title[14], Constants.orNone(data.getFiresafetyAdminTel()));
        map.put(TypeKeyUtil.title[15], Constants.orNone(data.getPtAdminName()));//压力容器安全管理人
        map.put(TypeKeyUtil.title[16], Constants.orNone(data.getPtAdminIdcard()));
        map.put(TypeKeyUtil.title[17], Constants.orNone(data.getPtAdminTel()));
        map.put(TypeKeyUtil.title[18], Constants.orNone(data.getCorporatePresenName()));//法人代表
        map.put(TypeKeyUtil.title[19], Constants.orNone(data.getCorporatePresenIdcard()));
        map.put(TypeKeyUtil.title[20], Constants.orNone(data.getCorporatePresenTel()));
        map.put(TypeKeyUtil.title[21], Constants.orNone(data.getWorkersCount()));//从业人数
        map.put(TypeKeyUtil.title[22], Constants.orNone(data.getFoundingTime()));//创建时间
        map.put(TypeKeyUtil.title[23], Constants.orNone(data.getUpCompanyName()));//上级单位名称
        map.put(TypeKeyUtil.title[24], Constants.orNone(data.getRuleCompanyName()));//下属单位
        map.put(TypeKeyUtil.title[25], Constants.orNone(data.getEconomicOwnership()));//经济所有制
        map.put(TypeKeyUtil.title[26], Constants.orNone(data.getFixedAssets()));//固定资产
        map.put(TypeKeyUtil.title[27], Constants.orNone(data.getAreaCovered()));//场地面积
        map.put(TypeKeyUtil.title[28], Constants.orNone(data.getBuiltUpArea()));//建筑面积
        map.put(TypeKeyUtil.title[29], Constants.orNone(data.getNetTime()));//联网时间
        map.put(TypeKeyUtil.title[30], Constants.orNone(data.getSuperviseLevel()));//监管级别
        map.put(TypeKeyUtil.title[31], Constants.orNone(data.getCenterName()));//消防监督机构
    }
}
