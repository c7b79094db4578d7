/*
 * Lists simulated device records for the user, one page at a time, filtered by company, part type
 * and a cascade of device number, loop number and a low/high address range. Each pick in a list
 * popup goes to mTypeControl, which stores the chosen id, clears and disables the filters below
 * it, fetches the next level's options and reloads page one through getList. Number, loop and
 * address options all arrive through numCallBack, which tags the response with its level so
 * mNumCallBack fills the right list. Address bounds are picked on a wheel dialog whose result
 * comes back through typeClick, which keeps low ≤ high before reloading. Tapping a row opens the
 * detail screen for that record.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.ReflectAdapter;
import com.norbenix.firemen.fragment.WheelFragment;
import com.norbenix.firemen.module.BookType;
import com.norbenix.firemen.module.Company;
import com.norbenix.firemen.module.NumLoopAddress;
import com.norbenix.firemen.module.Simulate;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.widget.indexbar.CommonType;
import com.norbenix.util.general.MessageUtil;
import com.norbenix.util.general.StringUtil;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.net.PageBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Implements WheelFragment.ClickType so the wheel dialog opened by showWheelWindow reports the
 * picked index to typeClick.
 */
public class SimulateActivity extends ListNormalActivity implements WheelFragment.ClickType {

    @BindView(R.id.sub_type_layout)
    LinearLayout mTypeLayout;

    @BindView(R.id.company_view)
    TextView mCompanyView;

    @BindView(R.id.num_view)
    TextView mNumView;

    @BindView(R.id.loop_view)
    TextView mLoopView;

    @BindView(R.id.address_view)
    TextView mAddressView;

    @BindView(R.id.device_num_type)
    FrameLayout mNumLayout;

    @BindView(R.id.road_num_type)
    FrameLayout mLoopLayout;

    @BindView(R.id.address_num_type)
    FrameLayout mAddressLayout;

    private List<CommonType> mCompanyList = new ArrayList<>();
    /**
     * Part, number, loop and address lists, once filled, begin with an "all" entry whose id is
     * empty, so picking index 0 clears that filter.
     */
    private List<CommonType> mPartList = new ArrayList<>();
    private List<CommonType> mNumList = new ArrayList<>();
    private List<CommonType> mLoopList = new ArrayList<>();
    private List<CommonType> mAddressList = new ArrayList<>();

    /**
     * Which list popup is open (1 company, 2 part, 3 number, 4 loop); the shared mTypeControl
     * reads it to decide which list a picked position indexes, and the address window leaves it
     * unchanged.
     */
    private int mClickType = 1;
    /**
     * Taken from the launching intent (default 1), sent as a string with every request and passed
     * on to the detail screen.
     */
    private int mSubType;

    /**
     * Current filter values sent by getList; an empty string means no filter on that field.
     */
    private String mCompanyId = "";
    private String mPartValue = "";
    private String mNum = "";
    private String mLoopNum = "";
    private String mLowAddress = "";
    private String mHighAddress = "";

    /**
     * setAdapter hands this same list to the adapter, so it is cleared and filled in place and
     * never replaced.
     */
    private List<Simulate> mData;

    /**
     * This selects the list mNumCallBack fills. It is set before each cascade request and again
     * when that request's response arrives.
     */
    private int mNetType = 1;
    /**
     * True when the wheel was opened from the low-address field; typeClick uses it to decide which
     * bound to set.
     */
    private boolean mClickLow = true;
    /**
     * Reassigned each time showAddressWindow inflates its popup; typeClick reads and writes them,
     * so they are null until that window has been shown once.
     */
    private TextView mLowAddressView;
    private TextView mHighAddressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulate);

        mSubType = getIntent().getIntExtra("subType", 1);

        ButterKnife.bind(this);
        setTitle(getString(R.string.activity_simulate));
        setAdapter();
        initRefresh(this);

        // A network-company user is fixed to their own company: the id comes from the user's data
        // power and the number options are fetched at once, so the number filter stays enabled.
        // Other users start with number disabled until they pick a company.
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T) {
            mCompanyView.setTextColor(getResources().getColor(R.color.colorTintText));
            mCompanyId = Constants.getUser().getUser().getDataPower();
            getNumList();
        } else {
            mNumView.setTextColor(getResources().getColor(R.color.colorTintText));
            mNumLayout.setClickable(false);
        }
        // Loop and address always start disabled; they open only after a number and then a loop
        // are chosen.
        mLoopView.setTextColor(getResources().getColor(R.color.colorTintText));
        mAddressView.setTextColor(getResources().getColor(R.color.colorTintText));
        mLoopLayout.setClickable(false);
        mAddressLayout.setClickable(false);

        getList();
    }

    @Override
    protected void refresh() {
        mCurrentPage = 1;
        getList();
    }

    /**
     * mTotal comes from the last response's page count; once mData holds that many rows no further
     * page is requested. A failed page is stepped back in mCallBack, so the next call retries it.
     */
    @Override
    protected void loadMore() {
        if (mData.size() >= mTotal) {
            noDataCloseRefresh();
        } else {
            mCurrentPage++;
            getList();
        }
    }

    /**
     * Each name in from is paired with the view id at the same index in to, so the two arrays must
     * keep the same length and order.
     */
    private void setAdapter() {
        mData = new ArrayList<>();
        String[] from = {"belongSysName", "companyName", "deviceCode", "itype", "addreeCode",
                "mainController", "loopCode", "passNum", "districtCode", "productionCompany"};
        int[] to = {R.id.os, R.id.net_unit, R.id.net_id, R.id.part_type, R.id.address_num,
                R.id.device_num, R.id.road_num, R.id.channel_total, R.id.location_area, R.id.production_company};
        mAdapter = new ReflectAdapter<>(this, mData, R.layout.item_simulate, from, to);
    }

    /**
     * The clicked position goes through getItemPosition before it indexes mData; the detail screen
     * gets the record, the sub type and the current company id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Intent intent = new Intent(this, SimulateDetailActivity.class);
        position = getItemPosition(position);
        intent.putExtra("data", mData.get(position));
        intent.putExtra("type", mSubType);
        intent.putExtra("id", mCompanyId);
        startActivity(intent);
    }

    /**
     * mClickType is set before the popup opens because the shared mTypeControl callback reads it
     * when an item is picked. The number and loop popups show whatever mNumList or mLoopList last
     * held, which may still be empty if their fetch has not returned.
     */
    @OnClick({R.id.type_unit_view, R.id.type_type_view, R.id.device_num_type,
            R.id.road_num_type, R.id.address_num_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.type_unit_view:
                mClickType = 1;
                showCompanyList();
                break;
            case R.id.type_type_view:
                mClickType = 2;
                showPartList();
                break;
            case R.id.device_num_type:
                mClickType = 3;
                PopupUtil.getInstance().showPopListWindow(this,
                        mTypeLayout, mTypeControl, mNumList);
                break;
            case R.id.road_num_type:
                mClickType = 4;
                PopupUtil.getInstance().showPopListWindow(this,
                        mTypeLayout, mTypeControl, mLoopList);
                break;
            // Address picks go through the wheel dialog and typeClick, not mTypeControl, so
            // mClickType is not changed here.
            case R.id.address_num_type:
                showAddressWindow();
                break;
            default:
                break;
        }
    }

    /**
     * A new popup is inflated on every open and the two address views are rebound to it; stored
     * bounds are written back so reopening shows the current range. The window is focusable and is
     * anchored below mTypeLayout.
     */
    private void showAddressWindow() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View popupView = inflater.inflate(R.layout.address_layout, null);
        mLowAddressView = popupView.findViewById(R.id.low_address);
        mHighAddressView = popupView.findViewById(R.id.high_address);

        if (StringUtil.isValid(mHighAddress)) {
            mHighAddressView.setText(mHighAddress);
        }
        if (StringUtil.isValid(mLowAddress)) {
            mLowAddressView.setText(mLowAddress);
        }

        mLowAddressView.setOnClickListener(mAddressClick);
        mHighAddressView.setOnClickListener(mAddressClick);

        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popupView);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.white));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(mTypeLayout);
    }

    private View.OnClickListener mAddressClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tapped field decides which bound the wheel result sets; both fields pick from
            // the same mAddressList.
            mClickLow = v.getId() == R.id.low_address;
            if (mClickLow) {
                showWheelWindow(mAddressList, getString(R.string.select_low_address));
            } else {
                showWheelWindow(mAddressList, getString(R.string.select_high_address));
            }
        }
    };

    /**
     * The wheel starts at the last item marked selected, or at 0 if none is; for example, if only
     * index 2 is selected it opens on the third name. The title also serves as the fragment tag.
     */
    private void showWheelWindow(List<CommonType> list, String title) {
        String[] strings = new String[list.size()];
        int selected = 0;
        for (int i = 0; i < list.size(); i++) {
            strings[i] = list.get(i).getName();
            if (list.get(i).isSelected()) {
                selected = i;
            }
        }
        WheelFragment fragment = WheelFragment
                .newInstance(title, strings, selected);
        fragment.show(getSupportFragmentManager(), title);
    }

    private void showPartList() {
        // A size above 1 means the list was already loaded (an "all" entry plus at least one
        // type), so the popup opens without a request. Otherwise the types for mSubType are
        // fetched, and the popup is shown even when the body is null or holds no types.
        if (mPartList.size() > 1) {
            PopupUtil.getInstance().showPopListWindow(mCurrentActivity,
                    mTypeLayout, mTypeControl, mPartList);
        } else {
            showProgress(true);
            HttpUtil.getNormalService().getPartList(Constants.getUser().getToken(),
                    String.valueOf(mSubType)).enqueue(
                            new CustomCallBack<BaseCallModel<BookType>>() {
                                @Override
                                public void onSuccess(Response<BaseCallModel<BookType>> response) {
                                    showProgress(false);
                                    BaseCallModel<BookType> callModel = response.body();
                                    if (callModel != null) {
                                        List<BookType> list = response.body().getList();
                                        if (list != null && list.size() > 0) {
                                            // The "all" entry goes first with an empty id and is
                                            // marked selected, so picking it clears mPartValue.
                                            mPartList.add(new CommonType(getString(R.string.all), "", true));
                                            for (BookType bookType : list) {
                                                mPartList.add(new CommonType(bookType.getLabel(), bookType.getValue()));
                                            }
                                        }
                                    }
                                    PopupUtil.getInstance().showPopListWindow(mCurrentActivity,
                                            mTypeLayout, mTypeControl, mPartList);
                                }

                                @Override
                                public void onFail(String msg) {
                                    super.onFail(msg);
                                    showProgress(false);
                                }
                            }
                    );
        }
    }

    private void showCompanyList() {
        // Only users who are neither network-company nor maintenance roles can choose a company;
        // for those two roles a tap does nothing. Companies are fetched on the first tap and
        // reused after that, and the index popup groups them by each company's first letter.
        if (Constants.mUserRole != Constants.ROLE_NET_COMPANY_T && Constants.mUserRole != Constants.ROLE_MAINTAIN_T) {
            if (mCompanyList.size() < 1) {
                showProgress(true);
                HttpUtil.getNormalService().netCompanyList(Constants.getUser().getToken(), -1, "")
                        .enqueue(new CustomCallBack<BaseCallModel<Company>>() {
                            @Override
                            public void onSuccess(Response<BaseCallModel<Company>> response) {
                                showProgress(false);
                                BaseCallModel<Company> callModel = response.body();
                                if (callModel.isSuccess()) {
                                    mCompanyList.clear();
                                    List<Company> list = callModel.getList();
                                    for (Company company : list) {
                                        mCompanyList.add(new CommonType(company.getCompanyName(),
                                                company.getId(), company.getFirstLetter()));
                                    }
                                    PopupUtil.getInstance().showIndexPopupWindow(mCurrentActivity,
                                            mTypeLayout, mTypeControl, mCompanyList);
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                super.onFail(msg);
                                showProgress(false);
                            }
                        });
            } else {
                PopupUtil.getInstance().showIndexPopupWindow(mCurrentActivity,
                        mTypeLayout, mTypeControl, mCompanyList);
            }
        }
    }

    /**
     * First level of the cascade: numbers for the current company and sub type, routed by type 1
     * into mNumList.
     */
    private void getNumList() {
        mNetType = 1;
        HttpUtil.getNormalService().numListCompany(mCompanyId, String.valueOf(mSubType),
                Constants.getUser().getToken()).enqueue(numCallBack(mNetType));
    }

    /**
     * Maps mNetType to the list mNumCallBack refills: 1 number, 2 loop, 3 address; any other value
     * falls back to the number list.
     */
    private List<CommonType> getPopList() {
        List<CommonType> list;
        switch (mNetType) {
            case 1:
                list = mNumList;
                break;
            case 2:
                list = mLoopList;
                break;
            case 3:
                list = mAddressList;
                break;
            default:
                list = mNumList;
        }
        return list;
    }

    /**
     * Loops under the chosen company and number; type 2 routes the response into mLoopList.
     */
    private void getLoopList() {
        mNetType = 2;
        HttpUtil.getNormalService().loopListNum(mCompanyId, String.valueOf(mSubType),
                Constants.getUser().getToken(), mNum)
                .enqueue(numCallBack(mNetType));
    }

    /**
     * Addresses under the chosen company, loop and number; type 3 routes the response into
     * mAddressList.
     */
    private void getAddressList() {
        mNetType = 3;
        HttpUtil.getNormalService().addressListLoop(mCompanyId, mLoopNum,
                String.valueOf(mSubType),
                Constants.getUser().getToken(), mNum).enqueue(numCallBack(mNetType));
    }

    /**
     * The wrapper captures its request's type, so a late response still fills the list it asked
     * for. For example, if a loop request (2) is followed by a number request (1), the loop
     * response sets mNetType back to 2 before delegating and lands in mLoopList.
     */
    private CustomCallBack<BaseCallModel<NumLoopAddress>> numCallBack(final int netType) {
        return new CustomCallBack<BaseCallModel<NumLoopAddress>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<NumLoopAddress>> response) {
                mNetType = netType;
                mNumCallBack.onSuccess(response);
            }
        };
    }

    /**
     * Sends every current filter with a page size of 10; results go to mCallBack.
     */
    private void getList() {
        showProgress(true);
        HttpUtil.getNormalService().simulateList(mCompanyId, mPartValue, mNum,
                mLoopNum, mHighAddress, mLowAddress,
                Constants.getUser().getToken(), String.valueOf(mSubType), mCurrentPage, 10)
                .enqueue(mCallBack);
    }

    /**
     * One callback serves the number, loop and address requests. It reads mNetType when a
     * response arrives, and numCallBack sets mNetType to the type of the request that produced
     * the response.
     */
    private CustomCallBack<BaseCallModel<NumLoopAddress>> mNumCallBack
            = new CustomCallBack<BaseCallModel<NumLoopAddress>>() {
        // The target list is cleared and refilled only when the response succeeds with a non-null
        // list, so a failed request keeps the previous options. Each level uses one field as both
        // name and id: main controller for numbers, loop code for loops, address code for
        // addresses.
        @Override
        public void onSuccess(Response<BaseCallModel<NumLoopAddress>> response) {
            BaseCallModel<NumLoopAddress> callModel = response.body();
            if (callModel.isSuccess()) {
                List<NumLoopAddress> list = callModel.getList();
                if (list != null) {
                    List<CommonType> popList = getPopList();
                    popList.clear();
                    popList.add(new CommonType(getString(R.string.all), "", true));
                    for (int i = 0; i < list.size(); i++) {
                        if (mNetType == 1) {
                            popList.add(new CommonType(list.get(i).getMainController(),
                                    list.get(i).getMainController()));
                        } else if (mNetType == 2) {
                            popList.add(new CommonType(list.get(i).getLoopCode(),
                                    list.get(i).getLoopCode()));
                        } else if (mNetType == 3) {
                            popList.add(new CommonType(list.get(i).getAddreeCode(),
                                    list.get(i).getAddreeCode()));
                        }
                    }
                }
            }
        }
    };

    /**
     * Handles every list-popup pick, with position indexing the list chosen by mClickType;
     * whatever was picked, the records reload from page one at the end.
     */
    private PopupUtil.TypeControl mTypeControl = new PopupUtil.TypeControl() {
        @Override
        public void onPopItemClick(int position) {
            switch (mClickType) {
                case 1:
                    // A position of -1 is treated as no company.
                    if (position == -1) {
                        mCompanyId = "";
                    } else {
                        mCompanyId = mCompanyList.get(position).getId();
                    }
                    // Any company change clears number, loop and address, since they belong to the
                    // previous company. With no company the number filter is disabled too; with
                    // one it is enabled and its options are fetched.
                    if (TextUtils.isEmpty(mCompanyId)) {
                        mNumLayout.setClickable(false);
                        mNumView.setTextColor(getResources().getColor(R.color.colorTintText));
                        mNum = "";
                        mLoopLayout.setClickable(false);
                        mLoopView.setTextColor(getResources().getColor(R.color.colorTintText));
                        mLoopNum = "";
                        mAddressLayout.setClickable(false);
                        mAddressView.setTextColor(getResources().getColor(R.color.colorTintText));
                        mHighAddress = "";
                        mLowAddress = "";
                    } else {
                        mNumLayout.setClickable(true);
                        mNumView.setTextColor(getResources().getColor(R.color.colorNormText));
                        mNum = "";
                        mLoopLayout.setClickable(false);
                        mLoopView.setTextColor(getResources().getColor(R.color.colorTintText));
                        mLoopNum = "";
                        mAddressLayout.setClickable(false);
                        mAddressView.setTextColor(getResources().getColor(R.color.colorTintText));
                        mHighAddress = "";
                        mLowAddress = "";
                        getNumList();
                    }
                    break;
                case 2:
                    mPartValue = mPartList.get(position).getId();
                    break;
                // A number pick clears loop and address; the loop filter opens, and its options
                // are fetched, only for a non-empty number.
                case 3:
                    mNum = mNumList.get(position).getId();
                    if (TextUtils.isEmpty(mNum)) {
                        mLoopView.setTextColor(getResources().getColor(R.color.colorTintText));
                        mLoopLayout.setClickable(false);
                        mLoopNum = "";
                        mAddressView.setTextColor(getResources().getColor(R.color.colorTintText));
                        mAddressLayout.setClickable(false);
                        mHighAddress = "";
                        mLowAddress = "";
                    } else {
                        mLoopView.setTextColor(getResources().getColor(R.color.colorNormText));
                        mLoopLayout.setClickable(true);
                        mLoopNum = "";
                        mAddressView.setTextColor(getResources().getColor(R.color.colorTintText));
                        mAddressLayout.setClickable(false);
                        mHighAddress = "";
                        mLowAddress = "";
                        getLoopList();
                    }
                    break;
                case 4:
                    mLoopNum = mLoopList.get(position).getId();
                    // An empty loop clears and disables the address range; otherwise the address
                    // filter opens and its options are fetched.
                    if (TextUtils.isEmpty(mLoopNum)) {
                        mAddressView.setTextColor(getResources().getColor(R.color.colorTintText));
                        mAddressLayout.setClickable(false);
                        mHighAddress = "";
                        mLowAddress = "";
                    } else {
                        mAddressView.setTextColor(getResources().getColor(R.color.colorNormText));
                        mAddressLayout.setClickable(true);
                        getAddressList();
                    }
                    break;
                default:break;
            }
            // Page 1 makes mCallBack replace the rows rather than append to them.
            mCurrentPage = 1;
            getList();
        }
    };

    private CustomCallBack<BaseCallModel<Simulate>> mCallBack
            = new CustomCallBack<BaseCallModel<Simulate>>() {
        // Page 1 replaces mData and later pages append to it; mTotal changes only when the
        // response carries page info. On a server-side failure the message, or a no-data hint when
        // it is empty, is shown, and the adapter is still refreshed so a cleared page 1 appears
        // empty.
        @Override
        public void onSuccess(Response<BaseCallModel<Simulate>> response) {
            showProgress(false);
            closeRefresh();
            BaseCallModel<Simulate> callModel = response.body();
            if (mCurrentPage == 1) {
                mData.clear();
            }
            if (callModel.isSuccess()) {
                PageBean page = callModel.getPage();
                if (page != null) {
                    mTotal = page.getCount();
                }
                List<Simulate> list = callModel.getList();
                if (list != null) {
                    mData.addAll(list);
                }
            } else {
                MessageUtil.showToast(SimulateActivity.this,
                        TextUtils.isEmpty(callModel.getMsg()) ? getString(R.string.no_data_hint) : callModel.getMsg());
            }
            mAdapter.notifyDataSetChanged();
        }

        // Stepping a failed later page back means the next loadMore asks for that same page again;
        // page 1 stays at 1.
        @Override
        public void onFail(String msg) {
            super.onFail(msg);
            closeRefresh();
            showProgress(false);
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
        }
    };

    /**
     * Called by the wheel with an index into mAddressList. Picking "all" clears both bounds at
     * once. Otherwise the name is parsed as an integer and checked against the other field's text
     * unless that text is empty or "all": with high showing 20, a low of 25 shows a toast and
     * returns with nothing changed and no reload, while a low of 15 is stored and the records
     * reload from page one.
     */
    @Override
    public void typeClick(int position) {
        String name = mAddressList.get(position).getName();
        if (getString(R.string.all).equals(name)) {
            mLowAddress = "";
            mHighAddress = "";
            mLowAddressView.setText(R.string.all);
            mHighAddressView.setText(R.string.all);
        } else {
            int number = Integer.parseInt(name);
            if (mClickLow) {
                String highAddress = mHighAddressView.getText().toString();
                if (StringUtil.isValid(highAddress) && !highAddress.equals(
                        getString(R.string.all))) {
                    if (number > Integer.parseInt(highAddress)) {
                        toastL(R.string.toast_address_number);
                        return;
                    }
                }
                mLowAddress = mAddressList.get(position).getName();
                mLowAddressView.setText(mLowAddress);
            } else {
                // Mirror check for the high bound: a value below the shown low is refused with its
                // own toast.
                String lowAddress = mLowAddressView.getText().toString();
                if (StringUtil.isValid(lowAddress) && !lowAddress.equals(
                        getString(R.string.all))) {
                    if (number < Integer.parseInt(lowAddress)) {
                        toastL(R.string.toast_address_number_size);
                        return;
                    }
                }
                mHighAddress = mAddressList.get(position).getName();
                mHighAddressView.setText(mHighAddress);
            }
        }
        mCurrentPage = 1;
        getList();
    }
}
