/*
 * Shows a paged list of linkage messages for one piece of equipment in one fire system. onCreate
 * reads the screen type, equipment id and system type from the arguments, maps the screen type to
 * a request type, builds the adapter and requests page 1. The callback stores the total count from
 * the page info, clears the rows on page 1 and then appends the new ones. refresh reloads from
 * page 1, loadMore moves to the next page until the total is reached, and a tapped row opens the
 * detail screen.
 */
package com.norbenix.firemen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.FeedbackDetailActivity;
import com.norbenix.firemen.module.StopMessBean;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.net.PageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ListFragment extends BaseListFragment implements AdapterView.OnItemClickListener {
    /**
     * Display maps kept index for index with mList.
     */
    private List<Map<String, String>> data;

    /**
     * Screen type from the arguments; the detail screen receives this value, not iType.
     */
    private int mType;//界面显示类型
    private String iType;//接口需要类型
    private String id;//设备id
    private String sysType;//消防系统id

    List<StopMessBean> mList;
    /**
     * key[i] is bound to the i-th view id in setAdapter.
     */
    private String[] key = {"companyName", "transmissionId", "partType", "mainController", "loopCode", "addreeCode", "passNo", "districtCode", "partsIstatus"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt("type");
            id = arguments.getString("id");
            sysType = arguments.getString("systype");
        }
        // The screen type maps to the request type that LinkageInformationFragment numbers for the
        // same call (1 alarm, 2 start, 3 stop, 4 fault, 5 feedback): 8 → "5", 9 → "2", 10 → "3".
        // Any other mType leaves iType null.
        if (mType == 8) {/*8反馈 9启动 10停止*/
            iType = String.valueOf(5);
        } else if (mType == 9) {
            iType = String.valueOf(2);
        } else if (mType == 10) {
            iType = String.valueOf(3);

        }
        mList = new ArrayList<>();
        data = new ArrayList<>();
        // The adapter must exist before getDataList, because its callback calls
        // mAdapter.notifyDataSetChanged.
        setAdapter();
        getDataList();
    }

    private void getDataList() {
        Map<String, String> map = new HashMap<>();
        map.put("equipmentId", id);
        map.put("itype", iType);
        map.put("pageNo", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(10));
        map.put("systemType", sysType);
        map.put("token", Constants.getUser().getToken());

        showProgress(true);
        HttpUtil.getNormalService().getLinkmsgList(map).enqueue(new CustomCallBack<BaseCallModel<StopMessBean>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<StopMessBean>> response) {
                showProgress(false);
                closeRefresh();
                BaseCallModel<StopMessBean> body = response.body();
                if (body != null && body.isSuccess()) {
                    List<StopMessBean> list = body.getList();
                    PageBean page = body.getPage();
                    if (page != null) {
                        // The total count is stored only when page info is present; loadMore
                        // compares it against mList.size().
                        mTotal = page.getCount();
                    }
                    // Page 1 clears both lists so refresh replaces the rows instead of appending
                    // to them.
                    if (mCurrentPage == 1) {
                        //清空数据
                        data.clear();
                        mList.clear();
                    }
                    if (list != null && list.size() > 0) {
                        mList.addAll(list);
                        setData(list);
                    }
                    mAdapter.notifyDataSetChanged();

                } else if (body != null && getActivity() != null) {
                    Toast.makeText(getActivity(), body.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // A failed later page is rolled back so the next loadMore asks for it again.
                if ((body == null || !body.isSuccess()) && mCurrentPage > 1) {
                    mCurrentPage--;
                }

            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // A network failure rolls the page back the same way.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
                showProgress(false);
                closeRefresh();
            }
        });
    }

    /**
     * Appends one map per bean in order, keeping data aligned with mList.
     */
    private void setData(List<StopMessBean> list) {
        for (int i = 0; i < list.size(); i++) {
            Map<String, String> map = new HashMap<>();
            StopMessBean info = list.get(i);
            map.put(key[0], info.getCompanyName());
            map.put(key[1], info.getTransmissionId());
            map.put(key[2], info.getPartType());
            map.put(key[3], info.getMainController());
            map.put(key[4], info.getLoopCode());
            map.put(key[5], info.getAddreeCode());
            map.put(key[6], info.getPassNo());
            map.put(key[7], info.getDistrictCode());
            map.put(key[8], info.getPartsIstatus());
            data.add(map);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_list_layout, container, false);
        initRefresh(view);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), FeedbackDetailActivity.class);
        intent.putExtra("type", mType);
        // getItemPosition maps the list position to an index into mList.
        intent.putExtra("info", mList.get(getItemPosition(position)));
        startActivity(intent);
    }

    private void setAdapter() {
        mAdapter = new SimpleAdapter(getContext(), data, R.layout.item_feedback, key, new int[]{R.id.fire_unit, R.id.transfer_id, R.id.part_type,
                R.id.device_num, R.id.road_num, R.id.part_address_num, R.id
                .channel_num, R.id.location, R.id.facility_state});
    }

    @Override
    protected void refresh() {
        super.refresh();
        mCurrentPage = 1;
        getDataList();
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // For example, with a total of 23 and pages of 10, the third page brings mList to 23, and
        // the next loadMore only closes the refresh.
        if (mList.size() >= mTotal) {
            noDataCloseRefresh();
        } else {
            mCurrentPage++;
            getDataList();
        }
    }
}
