/*
 * Lets a user submit a complaint text for the item whose id came in the launching Intent. Only
 * users whose role equals Constants.ROLE_NET_COMPANY_T may send; others get a toast. The text must
 * be at least 10 characters long. While the user types, a counter shows the length against 140 and
 * emoji are stripped. On a successful reply the activity returns result code 1 and finishes. The
 * server's message is toasted whether or not the request succeeded.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.EditUtil;
import com.norbenix.util.net.BaseCallModel;

import retrofit2.Response;

public class ComplainActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.com_edit)
    EditText comEdit;
    @BindView(R.id.com_config)
    Button comConfig;
    @BindView(R.id.com_num)
    TextView comNum;
    /**
     * Starts empty, but becomes null if the Intent lacks the extra, because getStringExtra returns
     * null in that case.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
        }

        setTitle(R.string.activity_complain);

        comEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for Enter key events, consuming them. IME actions arrive with
                // a null event and fall through to default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        comEdit.addTextChangedListener(this);
    }

    @OnClick(R.id.com_config)
    public void onClick() {
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T) {
            keepComplain();
        } else {
            toastS(R.string.toast_not_complain);
        }
    }

    private void keepComplain() {
        // The text is not trimmed, so spaces count toward the 10-character minimum. For example, "
        // abc    " has 10 characters and passes.
        String content = comEdit.getText().toString();
        if (content == null || content.length() <= 0) {
            toastS(R.string.toast_complaints);
            return;
        }

        if (content != null && content.length() < 10) {
            toastS(R.string.toast_complaint_tips);
            return;
        }
        showProgress(true);
        HttpUtil.getNormalService().keepComplain(Constants.getUser().getToken(), content, id).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                ComplainActivity.this.showProgress(false);
                BaseCallModel callModel = response.body();
                if (callModel != null) {
                    if (callModel.isSuccess()) {
                        // Result code 1 with an empty Intent tells the caller that the complaint
                        // was accepted.
                        ComplainActivity.this.setResult(1, new Intent());
                        ComplainActivity.this.finish();
                    }
                    // Runs on both success and failure replies, so the message also appears after
                    // finish.
                    ComplainActivity.this.toastS(callModel.getMsg());
                }
            }

            @Override
            public void onFail(String s) {
                // Hides progress and adds nothing beyond what the parent onFail does.
                super.onFail(s);
                ComplainActivity.this.showProgress(false);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            // Counter text: 37 characters shows "37/140". The 140 is display only and is not
            // enforced here.
            comNum.setText(s.length() + "/140");
        }
        if (EditUtil.isEmojiCharacter(s)) {
            // setText fires this listener again with the cleaned text. The cursor is then placed
            // at the end, using the length from a second removeEmoji call.
            comEdit.setText(EditUtil.removeEmoji(s));
            comEdit.setSelection(EditUtil.removeEmoji(s).length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
