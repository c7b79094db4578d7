/*
 * Shows a bottom-anchored dialog with a title, a single wheel of strings and cancel and confirm
 * buttons, and reports the chosen position to a ClickType host. newInstance packs the title, items
 * and start position into the arguments, and onCreate unpacks them and picks the host.
 * onCreateDialog then builds the content through initView, and onResume stretches the window to
 * full width at the bottom of the screen. Confirming passes the wheel's current index, not its
 * string, to typeClick.
 */
package com.norbenix.firemen.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norbenix.firemen.R;
import com.jzxiang.pickerview.adapters.ArrayWheelAdapter;
import com.jzxiang.pickerview.wheel.WheelView;

/**
 * 选择类型dialog的布局
 *
 */

public class WheelFragment extends DialogFragment implements View.OnClickListener {

    private WheelView mWheelView;

    /**
     * Receiver of the confirmed index. It is set in onCreate from the parent fragment or the
     * activity, whichever implements ClickType.
     */
    private ClickType mClickType;

    private String[] mData;

    /**
     * Position selected when the wheel first appears. It is stored under the "type" key, not
     * "index".
     */
    private int mIndex;

    private String mTitle;

    /**
     * 创建当前实例的方法
     *
     * @param title 标题
     * @param data  数据
     * @param index 默认选中项
     */
    public static WheelFragment newInstance(String title, String[] data, int index) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putStringArray("data", data);
        // The start position goes under "type", and onCreate reads it back from that same key.
        bundle.putInt("type", index);
        WheelFragment wheelFragment = new WheelFragment();
        wheelFragment.setArguments(bundle);
        return wheelFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if(getParentFragment() instanceof ClickType){
            mClickType = (ClickType)getParentFragment();
        }
        // This check runs after the parent-fragment check, so when both the activity and the
        // parent fragment implement ClickType, the activity wins.
        if(getActivity() instanceof ClickType){
            mClickType = (ClickType)getActivity();
        }
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Bundle bundle = getArguments();
        // Without arguments, the title, items and index keep their defaults (null, null, 0).
        if (bundle != null) {
            mTitle = bundle.getString(("title"));
            mData = bundle.getStringArray("data");
            mIndex = bundle.getInt("type");
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // initView needs mData and mIndex, so onCreate must already have read the arguments by the
        // time the dialog is built.
        dialog.setContentView(initView());
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // Window size and gravity are applied on resume because the dialog window exists only
        // after onCreateDialog has returned.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    View initView() {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_wheel, null);
        mWheelView = view.findViewById(R.id.pick_view);
        ArrayWheelAdapter wheelAdapter = new ArrayWheelAdapter(getActivity(), mData);
        mWheelView.setViewAdapter(wheelAdapter);
        // The wheel opens on mIndex. For example, index 2 with data {"A","B","C"} starts on "C".
        mWheelView.setCurrentItem(mIndex);
        ((TextView) view.findViewById(R.id.title_view)).setText(mTitle);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Either button closes the dialog first. Only the confirm button then reports the wheel
        // position.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_sure:
                mClickType.typeClick(mWheelView.getCurrentItem());
                break;
            default:
                break;
        }
    }

    public interface ClickType {
        void typeClick(int currentItem);
    }
}
