/*
 * Shows one tab of a paged list of maintenance orders and handles row actions for complaining,
 * confirming, evaluating and opening details. onCreate builds the WeiBaoAdapter over mList and
 * loads page 1 at once; getNetList fills mList, while refresh, loadMore and onActivityResult move
 * mCurrentPage and reload. Row buttons reach botClick, which checks Constants.mUserRole before
 * launching ComplainActivity or JudgeActivity or showing the confirm popup. Confirming goes
 * keepConfig, then configData, then JudgeActivity, and a resultCode of 1 from a launched screen
 * reloads page 1.
 */
package com.norbenix.firemen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.ComplainActivity;
import com.norbenix.firemen.activity.JudgeActivity;
import com.norbenix.firemen.activity.MaintainDetailActivity;
import com.norbenix.firemen.activity.MessageListActivity;
import com.norbenix.firemen.adapter.WeiBaoAdapter;
import com.norbenix.firemen.interf.BotClick;
import com.norbenix.firemen.interf.IClick;
import com.norbenix.firemen.module.MaintainInfo;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.util.general.MessageUtil;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.net.PageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class MaintainFragment extends BaseListFragment{

    /**
     * Total record count from the last PageBean; loadMore stops requesting once mList holds at
     * least this many.
     */
    private int count;
    private int mType;
    private MessageListActivity mActivity;
    private List<MaintainInfo> mList;
    private int mSubType;

    /**
     * Root view kept from onCreateView and used as the anchor for the confirm popup in keepConfig.
     */
    private View view;
    /**
     * Starts at 1 so the first server error message is not toasted; set to 2 after any successful
     * call, and later errors are shown.
     */
    private int index=1;
    /**
     * Order type passed to JudgeActivity after a confirmation; it starts as "5" and onConfig
     * replaces it with the tapped order's nonempty eType.
     */
    private String eType="5";

    /**
     * type selects pending (0) or processed (non-zero) orders, and subType is sent to the server
     * as eType.
     */
    public static MaintainFragment newInstance(int type,int subType){
        MaintainFragment instance = new MaintainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("subType",subType);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the fragment to be hosted by MessageListActivity, since isCurrent asks
        // it for the visible fragment.
        mActivity = (MessageListActivity) getActivity();
        if(getArguments() != null){
            // Without arguments the fields keep Java defaults (0 and 0), not the 0 and 1 fallbacks
            // used here.
            mType = getArguments().getInt("type",0);
            mSubType = getArguments().getInt("subType",1);
        }
        mList = new ArrayList<>();
        mAdapter = new WeiBaoAdapter(getActivity(),mList, mType, mSubType,botClick);
        // Loading starts in onCreate, before the view exists, so each tab fetches its data even
        // when hidden.
        getNetList();
    }

    /**
     * Lets getNetList show the progress indicator only for the tab the activity reports as
     * current.
     */
    private boolean isCurrent(){
        if(mActivity.getCurrentFragment() == null){
            return false;
        }
        return mActivity.getCurrentFragment().equals(MaintainFragment.this);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null){
            return;
        }
        // Only resultCode 1 with a non-null Intent reloads from page 1; a cancelled screen leaves
        // the list unchanged.
        if(resultCode == 1){
            mCurrentPage = 1;
            getNetList();
        }
    }
    /**
     * Asks for confirmation first; only the Success callback sends the confirm request, and Fail
     * does nothing.
     */
    private void keepConfig(String id){
        PopupUtil.getInstance().showPopWindow(getActivity(), view, getString(R.string.pop_confirm_order), "", "", "", new IClick() {
            @Override
            public void Success() {
                configData(id);
            }

            @Override
            public void Fail() {

            }
        });

    }
    private void configData(String id ) {
        showProgress(true);
        HttpUtil.getNormalService().networkingConfirm(Constants.getUser().getToken(), id).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                showProgress(false);
                BaseCallModel body = response.body();
                if(body != null){
                    // On success the list is reloaded and the evaluation screen opens for the same
                    // order, with eType set by onConfig.
                    if (body.isSuccess()) {
                        getNetList();
                        Intent intent = new Intent(getContext(), JudgeActivity.class);
                        intent.putExtra("id",id);
                        intent.putExtra("type",eType);
                        startActivityForResult(intent,1);
                    }
                    // The server message is toasted whether or not the call succeeded, and only
                    // while the fragment is attached.
                    if(getActivity() != null){
                        Toast.makeText(getActivity(), body.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                showProgress(false);
            }
        });
    }
    /**
     * Position is an index into mList, as supplied by the adapter's buttons.
     */
    private BotClick botClick=new BotClick() {
        @Override
        public void onComplain(View view, int position) {
            MaintainInfo maintainInfo = mList.get(position);
            if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T) {
                // A complaint value of "0" is treated as already complained, so no second
                // complaint screen opens.
                if ("0".equals(maintainInfo.getComplaintVal())) {
                    MessageUtil.showLongToast(getContext(), R.string.toast_complained);
                } else {
                    Intent intent = new Intent(getContext(), ComplainActivity.class);
                    intent.putExtra("id", maintainInfo.getId());
                    startActivityForResult(intent, 1);
                }
            } else {
                Toast.makeText(getActivity(), R.string.toast_not_complain, Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void onConfig(View view, int position) {
            if (Constants.mUserRole != Constants.ROLE_NET_COMPANY_T) {
                Toast.makeText(getActivity(), R.string.toast_maintain_no_permission, Toast.LENGTH_SHORT).show();
                return;
            }
            // Guards against an empty list, but positions are not range-checked against mList.
            if (mList == null || mList.size() <= 0) {
                return;
            }
            final MaintainInfo info = mList.get(position);
            String dealIstatus = info.getDealIstatus();
            boolean isEvaluated = info.isEvaluated();
            // Completion is judged by comparing the server status text with the localized
            // R.string.completed string.
            if (dealIstatus != null && dealIstatus.equals(getString(R.string.completed))) {
                if (isEvaluated){
                    Toast.makeText(getActivity(), R.string.toast_evaluated, Toast.LENGTH_SHORT).show();

                }else {
                    if (Constants.mUserRole != Constants.ROLE_NET_COMPANY_T) {
                        Toast.makeText(getActivity(), R.string.toast_no_evaluation_permission, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(getContext(), JudgeActivity.class);
                    intent.putExtra("id",mList.get(position).getId());
                    intent.putExtra("type",mList.get(position).geteType());
                    startActivityForResult(intent,1);
                }
            } else {
                // Not completed: the order is confirmed through the popup, and its eType is
                // recorded for the evaluation screen that follows.
                if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T) {
                    keepConfig(mList.get(position).getId());
                    if (mList.get(position).geteType()!=null&&mList.get(position).geteType().length()>0){
                        eType=mList.get(position).geteType();
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.toast_permission_to_confirm_the_order, Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Sends the tab's mSubType as the int extra "subType", unlike onItemClick, which sends a
        // String.
        @Override
        public void onDetail(View view, int position) {
            Intent intent = new Intent(getContext(), MaintainDetailActivity.class);
            intent.putExtra("type",mType);
            intent.putExtra("info",mList.get(position));
            intent.putExtra("id",mList.get(position).getId());
            String eType = mList.get(position).geteType();
            intent.putExtra("subType", mSubType);
            startActivity(intent);
        }
    };
    /**
     * Builds the query from the user token, the tab's type and subtype and a page size of 10;
     * belongCompany is added only for the net-company role.
     */
    private void getNetList(){
        Map<String,String> data = new HashMap<>();
        data.put("token", Constants.getUser().getToken());
        if(Constants.mUserRole==Constants.ROLE_NET_COMPANY_T){
            data.put("belongCompany", Constants.getUser().getUser().getDataPower());
        }
        data.put("eType", String.valueOf(mSubType));
        // mType 0 asks for unprocessed orders ("false"); any other value asks for processed ones.
        data.put("processed", mType ==0?"false":"true");
        data.put("pageNo", String.valueOf(mCurrentPage));
        data.put("pageSize", String.valueOf(10));
        Log.d("联网单位获取维保订单", data.toString());
        if(isCurrent()){
            showProgress(true);
        }
        HttpUtil.getNormalService().getNetOrderList(data).enqueue(new CustomCallBack<BaseCallModel<MaintainInfo>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<MaintainInfo>> response) {
                showProgress(false);
                closeRefresh();
                BaseCallModel<MaintainInfo> baseCallModel = response.body();
                if(baseCallModel != null){
                    if(baseCallModel.isSuccess()){
                        PageBean page = baseCallModel.getPage();
                        if(page != null){
                            count = page.getCount();
                        }
                        List<MaintainInfo> list = baseCallModel.getList();
                        // Page 1 replaces the list and later pages append; e.g. count 25 gives
                        // pages of 10, 10 and 5.
                        if(mCurrentPage == 1){
                            mList.clear();
                        }
                        if(list != null && list.size() > 0){
                            mList.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                    }else{
                        // An error on page 1 empties the list; on later pages mCurrentPage is
                        // stepped back so the next loadMore asks for the same page again.
                        if(mCurrentPage == 1){
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mCurrentPage--;
                        }
                        if(index==2){
                            Toast.makeText(mActivity, baseCallModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Runs whenever a response arrives, even with a null body, so later errors get
                // toasted.
                index=2;
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // A network failure also undoes the page increment, but page 1 is never
                // decremented.
                if(mCurrentPage > 1){
                    mCurrentPage--;
                }
                closeRefresh();
                showProgress(false);
            }
        });
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Pull-to-refresh always restarts from the first page, which clears mList when results
        // arrive.
        mCurrentPage = 1;
        getNetList();
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // The page is advanced before the count check, so the next request asks for the following
        // page.
        mCurrentPage++;
        if(mList.size() >= count){
            // When everything is loaded, the refresh is closed after 300 ms and the footer is
            // updated, with no request sent.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeRefresh();
                    setFootData();
                }
            },300);
            return;
        }
        getNetList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // The refresh widgets are initialised on this view by the base class before it is
         // returned.
         view = inflater.inflate(R.layout.refresh_list_layout, container, false);
        initRefresh(view);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Intent intent = new Intent(getContext(), MaintainDetailActivity.class);
        intent.putExtra("type",mType);
        // The list position is translated through getItemPosition before indexing mList.
        intent.putExtra("info",mList.get(getItemPosition(position)));
        intent.putExtra("id",mList.get(getItemPosition(position)).getId());
        String eType = mList.get(getItemPosition(position)).geteType();
        // A null or empty item type falls back to "5", and the value goes out as a String extra.
        intent.putExtra("subType",eType == null || eType.length() <= 0?"5":eType);
        startActivity(intent);
    }
}
