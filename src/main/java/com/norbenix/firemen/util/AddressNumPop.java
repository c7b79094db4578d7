/*
 * Shows a full-screen popup for entering two address values, whose behaviour depends on the page
 * type fixed at construction. With page type 3, tapping a field shows an inline NumberPicker
 * limited to 1 to 255, and the confirm button writes its value into that field. With page type 4,
 * tapping a field opens a date dialog from PopupUtil when the context is StatisticActivity, and
 * onDateSelector writes the chosen date back. mType holds which field (1 or 2) was tapped last, so
 * both paths write into the right one. A touch that no child consumes dismisses the popup and
 * hands both texts to the listener.
 */
package com.norbenix.firemen.util;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.StatisticActivity;

public class AddressNumPop implements View.OnClickListener, View.OnTouchListener, PopupUtil.DateListener {
    private TextView tvAddress1, tvAddress2, tvCancle, tvSure;
    private NumberPicker numberPicker;
    private LinearLayout llNumPicker;
    private PopupWindow addressPop;
    private Context mContext;
    private OnPopDisListener mOnAddressNumDis;
    /**
     * Set in onClick before the picker or date dialog is shown; read by the confirm button and
     * onDateSelector.
     */
    private int mType = 1;
    private int mPageType = 3;//3.施策フロアフラグ，4.統計フラグ

    public interface OnPopDisListener {
        void OnAddressNumDis(String add1, String add2, int pageType);
    }

    public AddressNumPop(Context context, OnPopDisListener onDis, int pageType) {
        mContext = context;
        mPageType = pageType;
        mOnAddressNumDis = onDis;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_address_frame, null);
        // Full-screen and focusable, so the root view receives touches outside the child views and
        // onTouch can close the popup.
        addressPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        numberPicker = view.findViewById(R.id.num);
        tvAddress1 = view.findViewById(R.id.tv_address1);
        tvAddress2 = view.findViewById(R.id.tv_address2);
        tvCancle = view.findViewById(R.id.tv_cancle);
        tvSure = view.findViewById(R.id.tv_sure);
        llNumPicker = view.findViewById(R.id.ll_num_picker);
        // The picker stays hidden until a field is tapped on page type 3.
        showNumPicker(false);
        tvAddress1.setOnClickListener(this);
        tvAddress2.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        initNumPiker();
        view.setOnTouchListener(this);
    }

    private void initNumPiker() {
        numberPicker.setMinValue(1);
        // Inclusive range, so values 1 through 255 can be chosen.
        numberPicker.setMaxValue(255);
    }

    public void showPop(View parent, int old) {
        // The isShowing check stops a second show call while the popup is already visible.
        if (addressPop != null && !addressPop.isShowing()) {
            // SDK above 23 shows at x 0 and y old; older versions drop down under parent and
            // ignore old.
            if (Build.VERSION.SDK_INT > 23)
                addressPop.showAtLocation(parent, Gravity.NO_GRAVITY, 0, old); // 7.0以上
            else
                addressPop.showAsDropDown(parent); // 7.0以下

        }

    }

    public void hidePop() {
        if (addressPop != null && addressPop.isShowing()) {
            addressPop.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address1:
                mType = 1;
                showDifPop();
                break;
            case R.id.tv_address2:
                mType = 2;
                showDifPop();
                break;

            case R.id.tv_cancle:
                showNumPicker(false);
                break;

            case R.id.tv_sure:
                //施策フロアフラグ
                if (mPageType == 3) {
                    if (mType == 1) {
                        tvAddress1.setText(String.valueOf(numberPicker.getValue()));
                    } else if (mType == 2) {
                        tvAddress2.setText(String.valueOf(numberPicker.getValue()));
                    }
                }
                showNumPicker(false);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch-down that no child view consumes dismisses the popup and reports both field
        // texts, or shows a toast when both are empty. Returning false leaves the event unconsumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hidePop();
            showNumPicker(false);
            if (mOnAddressNumDis != null) {
                String address1 = tvAddress1.getText().toString();
                String address2 = tvAddress2.getText().toString();
                // The listener fires when at least one field has text; for example "5" and "" are
                // passed on, while two empty fields only show the toast.
                if (!address1.isEmpty() || !address2.isEmpty())
                    mOnAddressNumDis.OnAddressNumDis(address1, address2, mPageType);
                else
                    Toast.makeText(mContext, R.string.toast_no_address_segment_number, Toast.LENGTH_SHORT).show();

            }
        }

        return false;
    }

    private void showNumPicker(boolean shown) {
        if (shown)
            llNumPicker.setVisibility(View.VISIBLE);
        else llNumPicker.setVisibility(View.GONE);
    }

    /**
     * mPageType==4 統計を通して、タイム選択操作を判断します
     */
    private void showDifPop() {
        // Any other page type, or page type 4 outside StatisticActivity, does nothing on a field
        // tap.
        if (mPageType == 3) {
            showNumPicker(true);
        } else if (mPageType == 4 && mContext instanceof StatisticActivity)
            PopupUtil.getInstance().showTimeDialog(mContext, ((StatisticActivity) mContext).getSupportFragmentManager(), this);
    }

    @Override
    public void onDateSelector(String date) {
        // Writes the date into the field chosen by the last tap; mType values other than 1 or 2
        // are ignored.
        if (mType == 1) {
            tvAddress1.setText(date);
        } else if (mType == 2) {
            tvAddress2.setText(date);
        }
    }
}
