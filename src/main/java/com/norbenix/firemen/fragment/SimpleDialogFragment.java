/*
 * Shows a two-button confirmation dialog whose message defaults to the log-out prompt string and
 * can be replaced by a non-empty "title" argument. newInstance packs the title and type into the
 * argument Bundle, and onCreate reads them back and requires the host activity to implement
 * DialogListener. onCreateView inflates the layout and routes both buttons to onClick. Only the OK
 * button reports the stored type to the activity, and either button closes the dialog.
 */
package com.norbenix.firemen.fragment;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.norbenix.firemen.R;

/**
 * title 为空时使用默认的退出登录提示，type 默认为 TYPE_LOGIN
 */
public class SimpleDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_OTHER = 2;
    public static final String TITLE = "title";
    public static final String TYPE = "type";
    private int mType = TYPE_LOGIN;
    private String mTitle;

    private DialogListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast on the next step would fail otherwise, so the mismatch is reported as soon as
        // the fragment is created rather than on the first click.
        if (!(getActivity() instanceof DialogListener)) {
            throw new IllegalArgumentException("activity没有实现DialogListener");
        }

        mListener = (DialogListener) getActivity();
        // The default is set before the arguments are read, so a null or empty title keeps it; for
        // example, newInstance("") shows R.string.pop_log_out.
        mTitle = getString(R.string.pop_log_out);

        Bundle args = getArguments();
        if (args != null) {
            String title = args.getString(TITLE);
            // A Bundle without the type key falls back to TYPE_LOGIN, which matches the field's
            // initial value.
            mType = args.getInt(TYPE, TYPE_LOGIN);
            if (title != null && title.length() > 0) {
                mTitle = title;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, which is why this
        // runs first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_public, container);
        TextView okView = view.findViewById(R.id.btn_ok);
        TextView cancelView = view.findViewById(R.id.btn_cancel);
        TextView titleView = view.findViewById(R.id.dialog_content);
        titleView.setText(mTitle);
        okView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        return view;
    }

    public static SimpleDialogFragment newInstance(String title) {
        return newInstance(title, TYPE_LOGIN);
    }

    public static SimpleDialogFragment newInstance(String title, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putInt(TYPE, type);
        SimpleDialogFragment dialogFragment = new SimpleDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onClick(View v) {
        // Cancel, like any other clicked view, skips the callback and only dismisses.
        if (v.getId() == R.id.btn_ok) {
            if (mListener != null) {
                mListener.onPositive(mType);
            }
        }
        dismiss();
    }

    public interface DialogListener {
        void onPositive(int type);
    }
}
