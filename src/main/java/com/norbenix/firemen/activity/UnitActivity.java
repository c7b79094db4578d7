/*
 * Fetches the details of the logged-in user's unit and lists them as label/value rows. onCreate
 * reads the role, builds the list with initview, then getData sends at most one of four requests.
 * Each success handler takes its nested JSON object, and the matching set method fills the shared
 * map and calls notifyDataSetChanged once. The same map instance is passed to UnitAdapter before
 * any data arrives and is filled later. A failure or an unsuccessful reply only hides the progress
 * indicator, and no message is shown.
 */
package com.norbenix.firemen.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.UnitAdapter;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.TypeKeyUtil;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Shows one unit's details as label/value rows. The user's role picks both which request
 * is sent and which label set the rows use.
 */
public class UnitActivity extends BaseActivity{
    /**
     * Label to value, kept in insertion order so rows follow the order of the label array. Because
     * labels are the keys, a repeated label would overwrite the earlier value and keep the first
     * row's position.
     */
    private LinkedHashMap<String,String> map;
    /**
     * Taken from the user's getBackup value. It is set once in onCreate and read by both initview
     * and getData.
     */
    private int role;
    private UnitAdapter adapter;
    private RecyclerView recycle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.unit_activity);
        setTitle(getString(R.string.activity_unit));
       map = new LinkedHashMap<>();
        // role must be read before initview and getData, because both branch on it.
        role = Constants.getUser().getUser().getBackup();
       initview();
        getData();
    }
    private void getData() {
        // The user's data-power value is the unit id sent with every request, under whichever key
        // the role selects.
        String id = Constants.getUser().getUser().getDataPower();
        Map<String, String> params = new HashMap<>();
        // For role 2 the data-power id is sent as repairId. Every other value sends it as id.
        if (role==Constants.ROLE_MAINTAIN_T){
            params.put("repairId",id);
        }else {
            params.put("id", id);
        }

        params.put("token", Constants.getUser().getToken());
        // Only role 1 to 4 sends a request. For any other value the map stays empty, and
        // initview falls back to the fire-team labels.
        if (role==Constants.ROLE_MONITOR_T){
            getCenterData(params);//监控单位信息
        }else if (role==Constants.ROLE_MAINTAIN_T){
            getRepairInfo(params);//维保单位
        }else if (role==Constants.ROLE_FIRE_T){
            getXiaoInfo(params);//消防小队信息
        }else if (role==Constants.ROLE_NET_COMPANY_T){
           getNetWorkingInfo(params);//联网单位
        }
    }

    /**
     * Fire-team request. The map is filled only when the body parses, success is true and an
     * "info" object is present; any other outcome leaves the rows empty.
     */
    private void getXiaoInfo(Map<String, String> params) {
        showProgress(true);
        HttpUtil.getNormalService().getfirePolice(params)
                .enqueue(new CustomCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        showProgress(false);
                        JSONObject object =parseJSONObject(response.body());
                        if (object!=null && object.optBoolean("success")){
                            JSONObject info =object.optJSONObject("info");
                            if (info!=null){
                                setFire(info);
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showProgress(false);
                    }
                });
    }

    /**
     * Label i pairs with key i, so the two arrays must match in length and order. A key absent
     * from the response reaches Constants.orNone as the empty string from optString.
     */
    private void setFire(JSONObject info) {
      String[] labels= TypeKeyUtil.mUnitXiaoLabels;
      String[] keys= TypeKeyUtil.mUnitXiaoKeys;
      for (int i=0;i<labels.length;i++){
          map.put(labels[i],Constants.orNone(info.optString(keys[i])));
      }
      // Runs after the whole loop, so the list redraws once per response.
      adapter.notifyDataSetChanged();
    }

    /**
     * Monitoring-centre request, following the same flow as getXiaoInfo with the payload under
     * "fyMonitoringCenter".
     */
    private void getCenterData(Map<String, String> params) {
        showProgress(true);
        HttpUtil.getNormalService().getCenterDetail(params)
                .enqueue(new CustomCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        showProgress(false);
                        JSONObject object =parseJSONObject(response.body());
                        if (object!=null && object.optBoolean("success")){
                            JSONObject center =object.optJSONObject("fyMonitoringCenter");
                            if (center!=null){
                                setCenterData(center);
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showProgress(false);
                    }
                });
    }

    /**
     * Same label/key pairing as setFire, using the monitoring-centre arrays, so these two arrays
     * must also match in length and order.
     */
    private void setCenterData(JSONObject center) {
        String[] labels= TypeKeyUtil.mUnitJianLabels;
        String[] keys= TypeKeyUtil.mUnitJianKeys;
        for (int i=0;i<labels.length;i++){

            map.put(labels[i],Constants.orNone(center.optString(keys[i])));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Repair-unit request, following the same flow with the payload under "repairInfo".
     */
    private void getRepairInfo(Map<String, String> params) {
        showProgress(true);
        HttpUtil.getNormalService().getRepairInfo(params)
                .enqueue(new CustomCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        showProgress(false);
                        JSONObject object =parseJSONObject(response.body());
                        if (object!=null && object.optBoolean("success")){
                            JSONObject repair =object.optJSONObject("repairInfo");
                            if (repair!=null){
                                setRepairData(repair);
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showProgress(false);
                    }
                });
    }

    /**
     * Repair-unit arrays, under the same pairing rule and the same empty-string handling for
     * absent keys.
     */
    private void setRepairData(JSONObject repair) {
        String[] labels= TypeKeyUtil.mUnitWeiLabels;
        String[] keys= TypeKeyUtil.mUnitWeiKeys;
        for (int i=0;i<labels.length;i++){
            map.put(labels[i],Constants.orNone(repair.optString(keys[i])));
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Networked-unit request, following the same flow with the payload under "netWorking". The
     * received object is also logged before it is applied.
     */
    private void getNetWorkingInfo(Map<String, String> params) {
        showProgress(true);
        // token is left out of the log
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        // Only the copy is logged. The request below still sends the original params, token
        // included.
        Log.d("联网单位信息",logParams.toString());
        HttpUtil.getNormalService().getNetWorkingInfo(params)
                .enqueue(new CustomCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        showProgress(false);
                        JSONObject object =parseJSONObject(response.body());
                        if (object!=null && object.optBoolean("success")){
                            JSONObject netWorking =object.optJSONObject("netWorking");
                            if (netWorking!=null){
                                Logger.i(String.valueOf(netWorking));
                                setNetdata(netWorking);
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showProgress(false);
                    }
                });
    }

    /**
     * Networked-unit arrays. Its label array must be the one initview picks for
     * ROLE_NET_COMPANY_T.
     */
    private void setNetdata(JSONObject netWorking) {
        String[] labels= TypeKeyUtil.mUnitLianLabels;
        String[] keys= TypeKeyUtil.mUnitLianKeys;
        for (int i=0;i<labels.length;i++){
            map.put(labels[i],Constants.orNone(netWorking.optString(keys[i])));
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Runs before getData in onCreate, so adapter exists before any set method calls
     * notifyDataSetChanged on it.
     */
    private void  initview(){
        recycle = findViewById(R.id.unit_recycle);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Role 1 gives the monitoring-centre labels, 2 the repair-unit labels and 4 the
        // networked-unit labels. Anything else, 3 included, gives the fire-team labels. This must
        // match the set method that fills the map for the same role.
        String[] name= role == Constants.ROLE_MONITOR_T? TypeKeyUtil.mUnitJianLabels: role == Constants.ROLE_MAINTAIN_T? TypeKeyUtil.mUnitWeiLabels: role == Constants.ROLE_NET_COMPANY_T?TypeKeyUtil.mUnitLianLabels :TypeKeyUtil.mUnitXiaoLabels;
        // The label array given here fixes which rows appear. The map is still empty at this point
        // and is filled when the response arrives.
        adapter = new UnitAdapter(this,map, name);
        recycle.setAdapter(adapter);
    }
}
