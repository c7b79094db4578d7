/*
 * Gives subclasses a shared skeleton. activity is cached on attach, root holds the inflated layout
 * for findView, and one ProgressDialog is shown and hidden through showProgress and dismissed when
 * the view is destroyed.
 */
package com.norbenix.firemen.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norbenix.firemen.R;

/**
 * A page built from getLayoutId(): onCreateView inflates it, then runs initViews, initListener and
 * initData. Views given to setOnClick report to onViewClick. A page that builds its own view
 * overrides onCreateView and leaves getLayoutId at 0.
 */
public class BaseFragment extends Fragment implements View.OnClickListener {
    protected Activity activity;
    private View root;
    private ProgressDialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no layout the fragment has no view. The init hooks don't run then, and root stays
        // null, so findView can't be used.
        if (getLayoutId() == 0) return null;
        root = inflater.inflate(getLayoutId(), container, false);
        // The hooks run after root is set, so each may call findView.
        initViews();
        initListener();
        initData();
        return root;
    }

    public int getLayoutId() {
        return 0;
    }

    public void initViews() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public void onViewClick(View v) {
    }

    protected View findView(int id) {
        return root.findViewById(id);
    }

    protected void setOnClick(View v) {
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public void showProgress(boolean show) {
        if (show) {
            // A dialog that is already showing is dismissed first, so two showProgress(true) calls
            // leave one dialog, not two stacked.
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(getString(R.string.dialog_load));
            dialog.show();
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses the dialog before the view goes, so it doesn't outlive the page.
        showProgress(false);
        super.onDestroyView();
    }
}
