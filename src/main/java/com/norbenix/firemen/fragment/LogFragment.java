/*
 * Dialog that collects a log text of 10 to 140 characters and hands it to the hosting activity
 * through InteractionListener. The arguments give a string resource for the title and an id.
 * onAttach requires the host to implement the listener and onDetach clears it. While the user
 * types, a watcher updates the character counter, strips emoji and enables or greys out the
 * confirm button. Confirm checks the length, showing a toast and leaving the dialog open when the
 * check fails; cancel, or a confirm that passes, closes the dialog.
 */
package com.norbenix.firemen.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.util.EditUtil;
import com.norbenix.util.general.MessageUtil;

public class LogFragment extends DialogFragment implements View.OnClickListener, TextWatcher {


    private String mDeviceId;//设备id

    /**
     * A string resource id, shown with setText(int).
     */
    private int mTitle;//标题

    private InteractionListener mListener;

    private TextView co_num;
    private EditText log_content;

    private TextView mPositive_button;

    public static LogFragment newInstance(int title, String id) {
        LogFragment fragment = new LogFragment();
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListener = (InteractionListener) getActivity();

        if (getArguments() != null) {
            mTitle = getArguments().getInt("title");
            mDeviceId = getArguments().getString("id");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //设置无标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_log, container, false);
        log_content = view.findViewById(R.id.log_content);
        TextView cancel_button = view.findViewById(R.id.cancel_button);
        TextView tv_title = view.findViewById(R.id.dialog_title);
        tv_title.setText(mTitle);
        mPositive_button = view.findViewById(R.id.positive_button);
        co_num = view.findViewById(R.id.co_num);
        cancel_button.setOnClickListener(this);
        mPositive_button.setOnClickListener(this);
        log_content.addTextChangedListener(this);
        //禁用回车
        log_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only key events for Enter, so no line break goes in; editor actions
                // with a null event return false and are left to the default handling.
                return (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
            }
        });

        return view;
    }


    public void onButtonPressed(String info) {
        if (mListener != null) {
            mListener.interaction(info);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at once if the host activity cannot receive the text.
        if (context instanceof InteractionListener) {
            mListener = (InteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement InteractionListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed before checking. Empty text gives one toast and text outside 10 to
        // 140 characters gives another; for example 9 characters is refused and 10 is accepted.
        // Both cases return before dismiss.
        if (v.getId() == R.id.positive_button) {
            String trim = log_content.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                MessageUtil.showLongToast(getActivity(), R.string.dialog_log_information);
                return;
            } else {
                int length = trim.length();
                if (length < 10 || length > 140) {
                    MessageUtil.showLongToast(getActivity(), R.string.dialog_log_information_range);
                    return;
                } else {
                    onButtonPressed(trim);
                }
            }
        }
        // Reached for the cancel button and for a text that passed the checks.
        dismiss();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            // The counter uses the untrimmed length, for example "12/140".
            co_num.setText(s.length() + "/140");
        }
        if (EditUtil.isEmojiCharacter(s)) {
            // setText calls this watcher again with the cleaned text, and the cursor is then moved
            // to its end.
            log_content.setText(EditUtil.removeEmoji(s));
            log_content.setSelection(EditUtil.removeEmoji(s).length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any character, even only spaces, enables the button; the trimmed check in onClick
        // rejects text made only of spaces.
        if (s.length() > 0) {
            mPositive_button.setClickable(true);
            mPositive_button.setBackgroundResource(R.drawable.shape_little_positive);
        } else {
            mPositive_button.setClickable(false);
            mPositive_button.setBackgroundResource(R.drawable.shape_gray);
        }
    }

    /**
     * Implemented by the host activity, which receives the trimmed, length-checked text.
     */
    public interface InteractionListener {
        void interaction(String info);

    }

}
