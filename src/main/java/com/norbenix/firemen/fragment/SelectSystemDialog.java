/*
 * Shows a bottom-sheet picker where the user chooses a system type from a two-column grid and sees
 * its parts in a three-column grid. On creation it requests the system list, marks the entry whose
 * value equals the type argument, and loads parts for that type. Parts come from the shared
 * TypeKeyUtil.mPartList map when present; otherwise they are fetched and cached there. Tapping a
 * system reloads the parts, and confirming hands the selected system and a copy of the part list
 * to the host QueryActivity.
 */
package com.norbenix.firemen.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.QueryActivity;
import com.norbenix.firemen.adapter.PartTypeAdapter;
import com.norbenix.firemen.adapter.SystemTypeAdapter;
import com.norbenix.firemen.module.SystemType;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.SpaceItemDecoration;
import com.norbenix.firemen.util.TypeKeyUtil;
import com.norbenix.util.net.BaseCallModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SelectSystemDialog extends DialogFragment implements SystemTypeAdapter.OnItemClickListener, View.OnClickListener {

    private List<SystemType> mSystemList;
    private PartTypeAdapter mPartAdapter;
    private List<SystemType> mPartList;
    private SystemTypeAdapter mSystemAdapter;
    private QueryActivity queryActivity;
    private TextView tvCancle;
    private ProgressDialog dialog;
    private ProgressBar rv_pro;
    private String mType;
    private int index;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a QueryActivity; any other activity makes this cast throw.
        queryActivity = (QueryActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        // Arguments must come from getInstance. A missing bundle throws here, and mType must not
        // be null because setDefaultSystem calls equals on it.
        mType=bundle.getString("type");
        index=bundle.getInt("index");
    }

    public static SelectSystemDialog getInstance(String type, int index) {
        SelectSystemDialog selectSystemDialog = new SelectSystemDialog();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("index", index);
        selectSystemDialog.setArguments(bundle);
        return selectSystemDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);     //除去系统自带的title
        View view = LayoutInflater.from(getContext()).inflate(R.layout.select_system_dialog, null);
        dialog.setContentView(view);

        RecyclerView rv_system = view.findViewById(R.id.rv_system);
        RecyclerView rv_assembly = view.findViewById(R.id.rv_assembly_unit);
        tvCancle = view.findViewById(R.id.tv_cancle);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        rv_pro = view.findViewById(R.id.rv_pro);

        mSystemList = new ArrayList<>();

        requestSystem();

        // Two columns for systems and three for parts, each with 20 passed to SpaceItemDecoration.
        rv_system.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mSystemAdapter = new SystemTypeAdapter(mSystemList, getContext(), this);
        rv_system.addItemDecoration(new SpaceItemDecoration(20));
        rv_system.setAdapter(mSystemAdapter);

        mPartList = new ArrayList<>();
        rv_assembly.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mPartAdapter = new PartTypeAdapter(mPartList, getContext());
        rv_assembly.addItemDecoration(new SpaceItemDecoration(20));
        rv_assembly.setAdapter(mPartAdapter);
        dialog.setCanceledOnTouchOutside(true);
        // Show the dialog at the bottom, full width
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        tvCancle.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        return dialog;
    }

    public void showProgress(boolean is) {
        if (is) {
            // Built on the host activity saved in onAttach, not on this dialog's own window.
            dialog = new ProgressDialog(queryActivity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(getString(R.string.dialog_load));
            dialog.show();
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private void requestSystem() {
        String num="";
        // An index of 0, 1 or 2 sends "1" as the second query value; any other index sends an
        // empty string.
        if (index==0||index==1||index==2){
            num="1";
        }
        HttpUtil.getNormalService().systemTypeList("realalarm_systype",num, Constants.getUser().getToken())
                .enqueue(new CustomCallBack<BaseCallModel<SystemType>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<SystemType>> response) {
                        showProgress(false);
                        rv_pro.setVisibility(View.GONE);
                        BaseCallModel<SystemType> bm = response.body();
                        if (bm.isSuccess()) {
                            // The same system list also replaces the contents of the shared
                            // TypeKeyUtil list.
                            TypeKeyUtil.mSystemList.clear();
                            TypeKeyUtil.mSystemList.addAll(bm.getList());
                            // mSystemList is only appended to, and onCreateDialog starts it empty,
                            // so it holds the entries of a single response.
                            mSystemList.addAll(bm.getList());
                            setDefaultSystem();
                            mSystemAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(queryActivity, bm.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        showProgress(false);
                        rv_pro.setVisibility(View.GONE);
                    }
                });
    }

    private void setDefaultSystem() {
        for (int i = 0; i < mSystemList.size(); i++) {
            SystemType type = mSystemList.get(i);
            // Marks only the entries whose value equals mType. If none match, nothing is selected,
            // and confirming later falls back to the first entry.
            type.setSelect(mType.equals(type.getValue()));
        }
        // Posting defers the part request until the current callback has returned, after
        // notifyDataSetChanged below has run; Handler() uses the calling thread's looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                requestPart(mType);
            }
        });
    }

    private void requestPart(final String type) {
        // Cache lookup keyed by system type; a hit fills the part grid at once, with no request.
        List<SystemType> systemTypeList = TypeKeyUtil.mPartList.get(type);
        if (systemTypeList != null) {
            mPartList.clear();
            mPartList.addAll(systemTypeList);
            mPartAdapter.notifyDataSetChanged();
        } else {
            HttpUtil.getNormalService().assemblyUnitTypeList(type, Constants.getUser().getToken())
                    .enqueue(new CustomCallBack<BaseCallModel<SystemType>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<SystemType>> response) {
                            BaseCallModel<SystemType> bm = response.body();
                            // The list is cleared before the result is checked. A failed or empty
                            // response therefore shows no parts and caches nothing, so the next
                            // pick of this type asks again.
                            mPartList.clear();
                            if (bm.isSuccess() && bm.getList() != null && bm.getList().size() > 0) {
                                mPartList.addAll(bm.getList());
                                TypeKeyUtil.mPartList.put(type, bm.getList());
                            }
                            mPartAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    @Override
    public void onItem(String type) {
        // Redraws the system grid for the new selection, then loads parts for the tapped type.
        mSystemAdapter.notifyDataSetChanged();
        requestPart(type);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_sure:
                // The dialog closes first; if no systems were loaded, nothing is passed back.
                dismiss();
                if (mSystemList == null || mSystemList.size() <= 0) {
                    return;
                }
                SystemType system = mSystemList.get(0);
                // There is no break, so when several entries are selected the last one wins; with
                // none selected, the first entry is used.
                for (SystemType type : mSystemList) {
                    if (type.isSelect()) {
                        system = type;
                    }
                }
                ArrayList<SystemType> parts = new ArrayList<>();
                // The parts go into a new ArrayList, so later changes to mPartList do not change
                // the list given to toDetail.
                parts.addAll(mPartList);
                queryActivity.toDetail(system, parts);
                break;
        }
    }
}
