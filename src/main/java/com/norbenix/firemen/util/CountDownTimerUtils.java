/*
 * Runs a countdown on a TextView: each tick disables clicks and shows the remaining whole seconds
 * followed by a resend label, with the first two characters in red. When the countdown ends, the
 * view shows the "again" label and becomes clickable again.
 */
package com.norbenix.firemen.util;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.norbenix.firemen.R;

/**
 * 倒计时工具类
 */

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    /**
     * The constructor stores its context here; mContext is never assigned.
     */
    private final Context mContent;
    private Context mContext;

    public CountDownTimerUtils(Context content, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mContent=content;
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false); //設定ボタンがクリック可能かどうか

        // Integer division truncates, so 59400 ms left shows as 59.
        mTextView.setText(millisUntilFinished/1000+mContent.getString(R.string.tv_resend));

        // The red span always covers characters 0 to 2, so with 9 seconds left it covers the digit
        // and the first character of the label.
        SpannableString span =new SpannableString(mTextView.getText().toString());
        //カラースタイルを設定（先頭2文字を赤にする）
        span.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mTextView.setText(span);
    }

    @Override
    public void onFinish(){
        mTextView.setText(R.string.tv_again);
        mTextView.setClickable(true);
    }

}
