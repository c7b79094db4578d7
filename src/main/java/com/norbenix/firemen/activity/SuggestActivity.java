/*
 * Feedback screen: a TextWatcher keeps the length counter current as the user types, and the
 * commit button runs commit(). commit() rejects blank text, then posts the trimmed text with the
 * current user's token through HttpUtil's normal service. It shows a progress dialog for the
 * duration of the request and closes the screen only when the reply reports success.
 */
package com.norbenix.firemen.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.net.BaseCallModel;

import butterknife.ButterKnife;
import retrofit2.Response;

/**
 * Feedback: the user writes up to MAX characters, the counter shows how many, and commit sends
 * them to the platform.
 */
public class SuggestActivity extends BaseActivity {
    private static final int MAX = 200;
    EditText sugEdit;
    TextView sugNum;
    TextView sugCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);
        setTitle(R.string.feedback);
        sugEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, paste included, and shows the current length over MAX, so
                // 37 characters read "37/200".
                sugNum.setText(s.length() + "/" + MAX);
            }
        });
        sugCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        // Trimming makes whitespace-only input count as empty, and leading or trailing spaces are
        // not sent.
        String content = sugEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toastS(R.string.feedback_hint);
            return;
        }
        // Progress is shown before the request; each callback below hides it again.
        showProgress(true);
        HttpUtil.getNormalService().keepFeedback(Constants.getUser().getToken(), content).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                showProgress(false);
                // The server's message is shown whatever the outcome, but the screen closes only
                // when isSuccess() is true, so a rejected submission leaves the text in place to
                // retry.
                toastS(response.body().getMsg());
                if (response.body().isSuccess()) {
                    finish();
                }
            }

            @Override
            public void onFail(String message) {
                showProgress(false);
                // Hides the dialog first, then hands the message to the base callback's own
                // failure handling.
                super.onFail(message);
            }
        });
    }
}
