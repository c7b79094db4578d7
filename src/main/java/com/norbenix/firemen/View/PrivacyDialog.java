/*
 * A dialog that shows a title, link-capable content text and a privacy text above a confirm button
 * and an exit button. The caller builds it and can chain setBtName and setOnClickListener on it.
 * onCreate runs on the first show and binds the views through ButterKnife before initView fills
 * them in. Both buttons close the dialog and then report the clicked view to one shared listener.
 */
package com.norbenix.firemen.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbenix.firemen.R;

public class PrivacyDialog extends Dialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.btn_out)
    TextView btnOut;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    private Context context;
    private SpannableStringBuilder content;
    private String privacyContent;
    private String title;
    private String btnYes;
    private String btnNo;
    private View.OnClickListener mClickListener;

    public PrivacyDialog(Context context, SpannableStringBuilder content, String privacyContent, String title) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.content = content;
        this.privacyContent = privacyContent;
        this.title = title;
    }

    /**
     * The lambdas read this field only when a button is tapped, so the listener can be set at any
     * time before a click.
     */
    public PrivacyDialog setOnClickListener(View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
        return this;
    }

    /**
     * These labels are read only in initView, so they must be set before the first show. A null or
     * empty label keeps the text from the layout.
     */
    public PrivacyDialog setBtName(String btnYes, String btnNo) {
        this.btnYes = btnYes;
        this.btnNo = btnNo;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_show);
        // Binding has to come after setContentView and before initView, because the view fields
        // stay null until it runs.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (!TextUtils.isEmpty(btnYes)) {
            btnConfirm.setText(btnYes);
        }
        if (!TextUtils.isEmpty(btnNo)) {
            btnOut.setText(btnNo);
        }
        // The back key can still close the dialog, but that path never calls mClickListener.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
        // The button passes itself to the listener so one listener can tell confirm from exit.
        btnConfirm.setOnClickListener(v -> {
            dismiss();
            if (mClickListener != null) {
                mClickListener.onClick(btnConfirm);
            }
        });
        btnOut.setOnClickListener(v -> {
            dismiss();
            if (mClickListener != null) {
                mClickListener.onClick(btnOut);
            }
        });
        tvContent.setText(content);
        // The link movement method lets clickable spans in content respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvTitle.setText(title);
        tvPrivacy.setText(privacyContent);
    }
}
