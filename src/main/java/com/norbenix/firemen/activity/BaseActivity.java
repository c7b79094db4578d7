/*
 * Common base for the app's screens. onCreate locks the screen to portrait, records the activity
 * as the current context and pushes it onto the ActivityControl stack. It then installs a custom
 * title bar from title_layout into the support action bar, and the title, back and right-side
 * helpers below update that bar. onDestroy pops the same activity, matching the push in onCreate.
 * One ProgressDialog is owned here: showProgress creates or dismisses it, and onPause and
 * onDestroy close it. The "privacy" preference, read once in onCreate, decides whether JPush is
 * told about pause and resume.
 */
package com.norbenix.firemen.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.norbenix.firemen.R;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.PreferenceUtils;
import com.norbenix.firemen.util.ToastUtil;
import com.norbenix.util.ui.ActivityControl;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    protected Activity mCurrentActivity;
    protected ActionBar actionBar;
    protected TextView mTitleView;
    protected ImageView mBackIconView;
    protected FrameLayout mBackView;
    protected ImageButton mRightButton;
    protected TextView mRightText;
    protected int mTotal;
    protected int mCurrentPage = 1;
    protected final int ROWS = 10;

    /**
     * At most one dialog is referenced at a time, because showProgress replaces it and the
     * lifecycle methods dismiss it.
     */
    private ProgressDialog dialog; // 加载进度对话框
    /**
     * Read once per creation, so a change to the preference only affects screens created
     * afterwards.
     */
    private boolean privacy ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, ahead of any layout or view work in this method.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        mCurrentActivity=this;
        // Static field holding the most recently created BaseActivity, which may not be the
        // visible screen after the user goes back.
        Constants.mCurrentContext = this;
        ActivityControl.getScreenManager().pushActivity(this);
        actionBar = getSupportActionBar(); // 获取ActionBar对象
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);// 使ActionBar显示完整的自定义控件
        }
        LayoutInflater mInflater = getLayoutInflater();
        // Inflated with no parent, so the view is attached only when setCustomView installs it
        // below.
        View view = mInflater.inflate(R.layout.title_layout, null);
        mTitleView = view.findViewById(R.id.title_tile);
        mBackIconView = view.findViewById(R.id.title_back_view);
        mBackView = view.findViewById(R.id.title_back);
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mRightButton = view.findViewById(R.id.title_right_button);
        mRightText = view.findViewById(R.id.message_num_view);
        // Relies on the theme providing a support action bar, because this call and the two
        // helpers after it use the bar without a null check.
        actionBar.setCustomView(view);
        hideActionbarElevation();
        setActionBarBg("#2461D0");

        // Defaults to false, so the JPush pause and resume calls are skipped until the preference
        // is stored as true.
        privacy = PreferenceUtils.getBoolean("privacy",false);
    }

    /**
     * Looks up the screen's views; a screen that has them overrides this and calls it itself.
     */
    public void bindView() {
    }

    public void toastS(String str) {
        ToastUtil.showMessage(str);
    }

    public void toastS(int resid) {
        ToastUtil.showMessage(resid);
    }

    public void toastL(String str) {
        ToastUtil.showMessage(str, Toast.LENGTH_LONG);
    }

    public void toastL(int resid) {
        ToastUtil.showMessage(resid, Toast.LENGTH_LONG);
    }

    public void showBack(boolean show) {
        if (mBackView != null) {
            if (show) {
                mBackView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the back area's space, so the title does not
                // shift.
                mBackView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setRightText(String rightText) {
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText(rightText);
        mRightText.setBackgroundResource(android.R.color.transparent);
        // setPadding takes pixels while the size below is in sp, so the padding does not scale
        // with the font setting.
        mRightText.setPadding(8, 4, 8, 4);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityAndCloseThis(Class<?> cls) {
        openActivity(cls);
        // Calling finish() after startActivity removes this screen from the back stack, so Back
        // from the new screen skips it.
        finish();
    }

    public void openActivityAndCloseThis(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
        finish();
    }

    @Override
    protected void onDestroy() {
       // 关闭进度对话框
        showProgress(false);
        // The dialog is dismissed before super.onDestroy so that no dialog window is still showing
        // when the activity goes away. popActivity then undoes the push made in onCreate.
        super.onDestroy();
        ActivityControl.getScreenManager().popActivity(this);
    }

    /**
     * This overload takes a String and, like setTitle(int) below, writes to the custom title view
     * instead of the action bar's own title.
     */
    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    @Override
    public void setTitle(int resid) {
        mTitleView.setText(resid);
    }

    public void setActionBarBg(String color) {
        // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException for
        // any other format.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
    }

    public void hideActionbarElevation() {
        getSupportActionBar().setElevation(0);
    }

    /**
     * 显示或隐藏进度对话框
     */
    public void showProgress(boolean show) {
        if (show) {
            // A dialog that is already showing is dismissed first, so repeated calls with true do
            // not stack dialogs. Calling with false on a null or hidden dialog does nothing.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = new ProgressDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(getString(R.string.dialog_load));
            dialog.show();
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (privacy) {
            JPushInterface.onPause(this);
        }
        // Because the dialog is closed on pause, a screen that comes back shows no progress until
        // showProgress(true) is called again.
        showProgress(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (privacy) {
            JPushInterface.onResume(this);
        }
        // Logs the concrete class on every resume, at error level.
        Log.e("进入页面", getClass().toString() + "->show: %s" + getClass().getName());
    }


}
