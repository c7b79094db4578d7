/*
 * Shows a dialog without a title that reports the user's choice to its host activity through
 * TypeInterface. onCreate requires the activity to implement that interface, onCreateView inflates
 * the layout and wires the buttons, and clickView turns each click into a callback.
 */
package com.norbenix.firemen.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;

public class QueryDialogFragment extends DialogFragment {

    private TypeInterface mInterface;

    /**
     * Callback the host activity must implement; it receives 11 or 12.
     */
    public interface TypeInterface {
        void clickType(int type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails at creation with IllegalArgumentException if the host lacks the callback, so
        // mInterface is set for every later click.
        if (!(getActivity() instanceof TypeInterface)) {
            throw new IllegalArgumentException("activity没有实现TypeInterface!");
        }
        mInterface = (TypeInterface) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is set, so it is
        // requested before the layout is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.query_dialog_layout, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @OnClick({R.id.belong_company, R.id.belong_monitor, R.id.cancel_dialog})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.belong_company:
                // Each choice dismisses the dialog first and then calls back: company passes 11,
                // monitor passes 12, and cancel makes no call.
                dismiss();
                mInterface.clickType(11);
                break;
            case R.id.belong_monitor:
                dismiss();
                mInterface.clickType(12);
                break;
            case R.id.cancel_dialog:
                dismiss();
                break;
        }
    }
}
