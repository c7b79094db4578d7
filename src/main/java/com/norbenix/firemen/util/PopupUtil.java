/*
 * Builds, shows and wires the app's popup windows and dialogs: time-range pickers, single-choice
 * lists, an indexed list, text-input boxes and message or confirm panels. Callers share one lazily
 * created instance, so every show method writes the window it builds into the shared mPopupWindow
 * field, and its click listeners later read that field to dismiss it. List popups store the
 * caller's CommonType list in mData and its callback in mTypeControl. Their taps write selection
 * flags straight into that list before reporting a position, or -1 for the "all" entry. The device
 * list popup keeps its own list, adapter and ICheck callback in fields that its listeners read
 * back when clicked.
 */
package com.norbenix.firemen.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.CompanyAdapter;
import com.norbenix.firemen.adapter.DeviceListAdapter;
import com.norbenix.firemen.interf.ICheck;
import com.norbenix.firemen.interf.IClick;
import com.norbenix.firemen.interf.IClickCallback;
import com.norbenix.firemen.interf.IOption;
import com.norbenix.firemen.module.DeviceType;
import com.norbenix.firemen.widget.IndexBar;
import com.norbenix.firemen.widget.Solve7PopupWindow;
import com.norbenix.firemen.widget.indexbar.CommonType;
import com.norbenix.firemen.widget.indexbar.TitleItemDecoration;
import com.norbenix.util.general.TimeUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PopupUtil {

    /**
     * Single shared instance handed out by getInstance; all callers therefore see the same window,
     * list and callback fields.
     */
    private static PopupUtil mUtil;
    /**
     * Most recently built window. Each show call replaces it, and listeners that read the field
     * rather than a local dismiss whatever window it holds at click time.
     */
    private PopupWindow mPopupWindow;
    /**
     * Callback of the list popup shown last; set by each list-style show method and read by the
     * item listeners, mAllClick and MyItemListener.
     */
    private TypeControl mTypeControl;
    /**
     * The caller's own list, not a copy, so selection flags set here are visible to the caller and
     * are painted by TypeAdapter the next time the list is shown.
     */
    private List<CommonType> mData;
    /**
     * The "all" entry of the indexed popup; its colour is blue when no entry is selected and
     * normal once an entry is picked.
     */
    private TextView mAllView;

    /**
     * Creates the instance on the first call and returns the same one afterwards; there is no
     * locking, and no reset.
     */
    public static PopupUtil getInstance() {
        if (mUtil == null) {
            mUtil = new PopupUtil();
        }
        return mUtil;
    }

    /**
     * Drops a full-width start/end time panel below the anchor. Both fields forward their clicks
     * to the caller's listener, which tells them apart by view id.
     */
    public void showTimeWindow(Context mContext, View mParentView, final View.OnClickListener listener) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.time_layout, null);
        TextView start_time_edit = contentView.findViewById(R.id.start_time);
        TextView end_time_edit = contentView.findViewById(R.id.end_time);
        start_time_edit.setOnClickListener(listener);
        end_time_edit.setOnClickListener(listener);
        // The true argument makes the window focusable, so it takes key input and, with outside
        // touch enabled below, closes on a tap outside.
        mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.white));
        mPopupWindow.setOutsideTouchable(true);
        //弹出PopupWindow
        mPopupWindow.showAsDropDown(mParentView);
    }

    /**
     * Same panel as the three-argument overload, but pre-filled with the given start and end text
     * and with the delete icon also routed to the listener.
     */
    public void showTimeWindow(Context mContext, View mParentView, final View.OnClickListener listener, String start_str, String end_str) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.time_layout, null);
        TextView start_time_edit = contentView.findViewById(R.id.start_time);
        TextView end_time_edit = contentView.findViewById(R.id.end_time);
        ImageView del = contentView.findViewById(R.id.del_time);
        start_time_edit.setText(start_str);
        end_time_edit.setText(end_str);
        start_time_edit.setOnClickListener(listener);
        end_time_edit.setOnClickListener(listener);
        // The delete icon shares the same listener, so the caller's onClick must also handle the
        // del_time id.
        del.setOnClickListener(listener);
        mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.white));
        mPopupWindow.setOutsideTouchable(true);
        //弹出PopupWindow
        mPopupWindow.showAsDropDown(mParentView);

    }

    /**
     * Reuses the range layout for one date: the end field and the "to" separator are hidden and
     * the delete icon is forced visible.
     */
    public void showOneTimeWindow(Context mContext, View mParentView, final View.OnClickListener listener, String start_str) {
        // 只选择单日，隐藏结束时间
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.time_layout, null);
        TextView start_time_edit = contentView.findViewById(R.id.start_time);
        TextView end_time_edit = contentView.findViewById(R.id.end_time);
        ImageView del = contentView.findViewById(R.id.del_time);
        View start_view = contentView.findViewById(R.id.start_to);
        // An empty or null start string leaves the field blank with the please_select hint instead
        // of showing an empty value.
        if(!TextUtils.isEmpty(start_str)){
            start_time_edit.setText(start_str);
        }else{
            start_time_edit.setHint(R.string.please_select);
        }
        start_time_edit.setOnClickListener(listener);
        del.setOnClickListener(listener);
        del.setVisibility(View.VISIBLE);
        end_time_edit.setVisibility(View.GONE);
        start_view.setVisibility(View.GONE);
        mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.white));
        mPopupWindow.setOutsideTouchable(true);
        //弹出PopupWindow
        mPopupWindow.showAsDropDown(mParentView);
    }

    /**
     * Shows a year-month-day wheel dialog and hands the picked day to the listener as text; it
     * does not touch mPopupWindow.
     */
    public void showTimeDialog(Context mContext, FragmentManager fragmentManager, final DateListener listener){
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The picked milliseconds are formatted with the yyyy-MM-dd pattern,
                        // giving a four-digit year, then two-digit month and day joined by
                        // hyphens.
                        String text = (TimeUtil.format(new Date(millseconds), "yyyy-MM-dd"));
                        listener.onDateSelector(text);
                    }
                })
                .setCancelStringId(mContext.getString(R.string.cancel))
                .setSureStringId(mContext.getString(R.string.ok))
                .setTitleStringId(mContext.getString(R.string.pop_select_time))
                .setYearText(mContext.getString(R.string.year))
                .setMonthText(mContext.getString(R.string.month))
                .setDayText(mContext.getString(R.string.day))
                .setCyclic(false)
                .setThemeColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.colorNormText))
                .setWheelItemTextSelectorColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setWheelItemTextSize(14)
                .build();
        // The dialog is added to the given FragmentManager under the tag "time".
        mDialogAll.show(fragmentManager, "time");
    }

    //展示可以选择的PopoupWindows
    public void showPopListWindow(final Context mContext, View mParentView,
                                  final TypeControl mTypeControl, List<CommonType> typeList) {
        // A null context returns without showing anything, and so does an activity that is
        // destroyed or finishing, since a window cannot be attached to it.
        if (mContext == null){
            return;
        }
        if (mContext instanceof Activity){
            Activity activity = (Activity) mContext;
            if (activity.isDestroyed() || activity.isFinishing()){
                return;
            }
        }
        // Stored in the shared field because the item listener below reads
        // PopupUtil.this.mTypeControl, not the parameter.
        this.mTypeControl = mTypeControl;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_layout, null);
        final ListView lv = contentView.findViewById(R.id.pop_list_view);
        // Fills the whole screen area below the anchor, with a part-translucent background behind
        // the list.
        mPopupWindow = new Solve7PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.partTranslucent));
        mPopupWindow.setOutsideTouchable(true);
        // Touches lower than the list's bottom edge land on the translucent area and close the
        // window; for example, with the list ending at y=600, a touch at y=750 dismisses it.
        // Returning false in both branches lets the window handle the event normally afterwards.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("onTouch", "onTouch: " + event.getY() +"," + lv.getBottom());
                if (event.getY() > lv.getBottom()) {
                    mPopupWindow.dismiss();
                    return false;
                } else {
                    return false;
                }
            }
        });
        // Keeps the caller's list by reference so the item listener below can rewrite its
        // selection flags.
        mData = typeList;
        lv.setAdapter(new TypeAdapter(mContext, R.layout.item_plain, mData));
        //弹出PopupWindow
        mPopupWindow.showAsDropDown(mParentView);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Leaves exactly one entry selected, the tapped one, so the next popup over the
                // same list paints only it in blue.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelected(position == i ? true : false);

                }
                mPopupWindow.dismiss();
                // The window is dismissed before the callback runs, so the callback can open
                // another popup without this one still showing.
                PopupUtil.this.mTypeControl.onPopItemClick(position);

            }
        });
    }

    /**
     * Full-screen rejection-reason box centred on the parent; confirming hands the typed text to
     * iOption.
     */
    public void showBoHuiWindow(Context mContext, View mParentView,final IOption iOption) {
        View contentView = View.inflate(mContext, R.layout.bohui_item, null);
        TextView tv_cancle = contentView.findViewById(R.id.bo_cancle);
        TextView tv_config = contentView.findViewById(R.id.bo_config);
        final EditText bo_content = contentView.findViewById(R.id.bo_content);

        mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(contentView);

        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.partTranslucent));
        // Outside taps are ignored here, so the user leaves through the cancel or confirm button.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.showAtLocation(mParentView, Gravity.CENTER, 0, 0);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        tv_config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = bo_content.getText().toString();
                // An empty reason shows a toast and keeps the popup open; non-empty text is then
                // checked with ToolUtil.isKongGe, and a true result also shows a toast.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(mContext, R.string.toast_reason_for_rejection, Toast.LENGTH_SHORT).show();
                } else {
                    if (ToolUtil.isKongGe(content)) {
                        Toast.makeText(mContext, R.string.toast_text_space, Toast.LENGTH_SHORT).show();
                    } else {
                        // Holds this window in a local before calling getData, because the
                        // callback may show another popup through the shared instance and replace
                        // mPopupWindow; dismiss then still closes this one.
                        PopupWindow shown = mPopupWindow;
                        if (iOption!=null){
                            iOption.getData(content);
                        }
                        shown.dismiss();
                    }
                }
            }
        });

        bo_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // Reports the action as handled only when it comes from an Enter key event, which
                // skips the default handling for Enter; IME actions with a null event fall through
                // to it.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });

        //添加输入框监听器
        bo_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // When EditUtil flags the trimmed text, the text is replaced with the
                // emoji-stripped version and the cursor moved to its end; setText calls this
                // watcher again with the new text.
                if (EditUtil.isEmojiCharacter(charSequence.toString().trim())) {
                    bo_content.setText(EditUtil.removeEmoji(charSequence));
                    bo_content.setSelection(EditUtil.removeEmoji(charSequence).length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    //展示可以选择的PopoupWindows
    public void showPopMarginListWindow(int margin_top, Context mContext, View mParentView,
                                        final TypeControl mTypeControl, List<CommonType> typeList) {
        // Same single-choice list as showPopListWindow, but wrap-height on a white background and
        // offset margin_top pixels below the anchor; it has no null or destroyed-activity guard
        // and no touch interceptor.
        this.mTypeControl = mTypeControl;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_layout, null);
        final ListView lv = contentView.findViewById(R.id.pop_list_view);
        mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.white));
        mPopupWindow.setOutsideTouchable(true);
        mData = typeList;
        lv.setAdapter(new TypeAdapter(mContext, R.layout.item_plain, mData));
        //弹出PopupWindow
        mPopupWindow.showAsDropDown(mParentView, 0, margin_top);
        // Same selection rule as the full-screen list: flags are rewritten so only the tapped row
        // is selected, then the window closes and the shared callback gets the position.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelected(position == i ? true : false);
                }
                mPopupWindow.dismiss();
                PopupUtil.this.mTypeControl.onPopItemClick(position);
            }
        });
    }

    /**
     * Bottom-anchored one-field editor pre-filled with text; confirming hands the edited content
     * to iOption.
     */
    public void showNewsWindow(final Activity mContext, View mParentView, final View mView,
                               String text, final IOption iOption) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_lnews, null);
        TextView tv_cancle = contentView.findViewById(R.id.news_quit);
        TextView tv_config = contentView.findViewById(R.id.news_config);
        final EditText news_edit = contentView.findViewById(R.id.news_edit);

        mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A fully transparent background drawable, so only the inflated layout is visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAtLocation(mParentView, Gravity.BOTTOM, 0, 0);
        // mView, when given, is shown while the editor is open and hidden again by the dismiss
        // listener, whichever way the window closes.
        if (null != mView) {
            mView.setVisibility(View.VISIBLE);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != mView) {
                    mView.setVisibility(View.GONE);
                }
            }
        });
        // A null starting text is shown as an empty field.
        if (text == null){
            text = "";
        }
        news_edit.setText(text);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        tv_config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = news_edit.getText().toString();
                // Only the ToolUtil.isKongGe check gates the content here; unlike the rejection
                // box, there is no separate empty check before it.
                if (ToolUtil.isKongGe(content)) {
                    Toast.makeText(mContext, R.string.toast_text_space, Toast.LENGTH_SHORT).show();
                } else {
                    // Local copy of the window for the same reason as in showBoHuiWindow: getData
                    // may replace the shared field.
                    PopupWindow shown = mPopupWindow;
                    if (iOption != null) {
                        iOption.getData(content);
                    }
                    shown.dismiss();
                }
            }
        });
        // Same Enter-key rule as the rejection box: only key events for Enter are consumed.
        news_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
        //添加输入框监听器
        news_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Same emoji stripping as the rejection box; the cursor is placed at the end of
                // the cleaned text.
                if (EditUtil.isEmojiCharacter(s.toString().trim())) {
                    news_edit.setText(EditUtil.removeEmoji(s));
                    news_edit.setSelection(EditUtil.removeEmoji(s).length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    /**
     * Confirm callback of the device list popup; kept in a field because the confirm listener
     * reads PopupUtil.this.iCheck.
     */
    ICheck iCheck;

    /**
     * Bottom sheet of device types at half the screen height; rows are single-select, and confirm
     * reports the selected type through ICheck.
     */
    public void showBotListWindow(final Activity context, View mParentView, View root_view, final  List<DeviceType> typeLists,ICheck iCheck) {
        // Kept by reference in a shared field, so a later call replaces the list that this popup's
        // listeners read.
        this.typeLists =typeLists;
        this.iCheck = iCheck;
        View contextView = LayoutInflater.from(context).inflate(R.layout.pop_part, null);
        ListView lv = contextView.findViewById(R.id.pop_list_view);
        View pop_bot = contextView.findViewById(R.id.pop_bot);
        pop_bot.setVisibility(View.VISIBLE);
        /**设置内部点击事件**/
        TextView tv_quit = contextView.findViewById(R.id.pop_quit);
        TextView tv_config = contextView.findViewById(R.id.pop_config);
        // The height is half of the display height, for example 960 px on a 1920 px tall display.
        mPopupWindow = new PopupWindow(contextView, ViewGroup.LayoutParams.MATCH_PARENT,
                context.getWindowManager().getDefaultDisplay().getHeight() / 2, true);
        mPopupWindow.setContentView(contextView);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // Adapter kept in a field so the row listener can refresh it after changing selection
        // flags.
        adapter = new DeviceListAdapter(context, this.typeLists);
        lv.setAdapter(adapter);
        mPopupWindow.showAtLocation(mParentView, Gravity.BOTTOM, 0, 0);
        // root_view, when given, stays visible for as long as the sheet is open; the dismiss
        // listener hides it whether the sheet closes by a button or by an outside tap.
        if (null != root_view) {
            root_view.setVisibility(View.VISIBLE);
        }
        /**如果点击了popupwindow的外部，popupwindow也会消失，重写onDismiss方法**/
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != root_view) {
                    root_view.setVisibility(View.GONE);
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row only moves the selection; the sheet stays open until a button is
                // pressed.
                for (int i = 0; i < PopupUtil.this.typeLists.size(); i++) {
                    if (position == i) {
                        PopupUtil.this.typeLists.get(i).setSelete(true);
                    } else {
                        PopupUtil.this.typeLists.get(i).setSelete(false);
                    }
                }
                // Redraws the rows so the adapter shows the new flags.
                adapter.notifyDataSetChanged();
            }
        });

        tv_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        tv_config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first fires the dismiss listener, so root_view is already hidden when
                // onConfig runs.
                mPopupWindow.dismiss();
                // If no entry is selected, a fresh DeviceType is reported; if several carry the
                // flag, the last one in the list wins.
                DeviceType deviceType = new DeviceType();
                for (int i = 0; i < PopupUtil.this.typeLists.size(); i++) {
                    if (PopupUtil.this.typeLists.get(i).isSelete()) {
                        deviceType = PopupUtil.this.typeLists.get(i);
                    }
                }
                if (PopupUtil.this.iCheck != null) {
                    PopupUtil.this.iCheck.onConfig(deviceType);
                }
            }
        });

    }

    /**
     * The device list shown last; starts empty so the listeners never see null before the first
     * show.
     */
    List<DeviceType> typeLists = new ArrayList<>();
    /**
     * Adapter of the device list, shared with the row listener.
     */
    private DeviceListAdapter adapter;

    /**
     * Dropdown list as wide as its anchor, with the entry at index select marked selected before
     * showing.
     */
    public void showWrapPopListWindow(Context mContext, View mParentView,
                                      final TypeControl mTypeControl, List<CommonType> typeList, int select) {
        this.mTypeControl = mTypeControl;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_layout, null);
        final ListView lv = contentView.findViewById(R.id.pop_list_view);
        // Uses the anchor's current width, which is 0 if the anchor has not been laid out yet.
        mPopupWindow = new PopupWindow(contentView, mParentView.getWidth(),
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.white));
        mPopupWindow.setOutsideTouchable(true);
        mData = typeList;
        // select must be a valid index into typeList, otherwise get throws. Only that entry's flag
        // is set here; the other entries keep whatever flag they already had.
        mData.get(select).setSelected(true);
        lv.setAdapter(new TypeAdapter(mContext, R.layout.item_plain, mData));

        // A tap clears every other flag, closes the window and reports the position through the
        // shared callback.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelected(position == i ? true : false);
                }
                mPopupWindow.dismiss();
                PopupUtil.this.mTypeControl.onPopItemClick(position);

            }
        });
        //弹出PopupWindow
        mPopupWindow.showAsDropDown(mParentView);
    }

    /**
     * Full-screen list with section headers and a side index bar, plus an "all" entry above it; a
     * row tap reports its position, and "all" reports -1.
     */
    public void showIndexPopupWindow(final Context mContext, View mParentView, final TypeControl mTypeControl,
                                     List<CommonType> list) {
        // A null context returns without changing any fields.
        if (null == mContext) {
            return;
        }
        // Both fields must be set before the listeners are attached, because mAllClick and
        // MyItemListener read mData and mTypeControl.
        mData = list;
        this.mTypeControl = mTypeControl;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.index_layout, null);
        mAllView = contentView.findViewById(R.id.all_view);
        mAllView.setVisibility(View.VISIBLE);
        mAllView.setOnClickListener(mAllClick);
        // The "all" label turns blue only when no entry is selected, and also when the list is
        // empty; otherwise it keeps the layout's colour.
        boolean flag = false;
        for (CommonType type : mData) {
            if (type.isSelected()) {
                flag = true;
                break;
            }
        }
        if (!flag) {
            mAllView.setTextColor(mAllView.getContext().getResources().getColor(R.color.colorBlueText));
        }
        RecyclerView rv = contentView.findViewById(R.id.rv);
        LinearLayoutManager mManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mManager);
        // Row clicks go to MyItemListener, which reads the row's position from the clicked view's
        // tag.
        CompanyAdapter companyAdapter = new CompanyAdapter(mData, new MyItemListener());
        rv.setAdapter(companyAdapter);
        //用于右侧标签悬浮的条目分割线
        rv.addItemDecoration(new TitleItemDecoration(mContext, mData));
        // Plain divider lines between rows, added after the header decoration that draws the
        // section titles.
        rv.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The hint view shows the index letter while the bar is pressed; setmLayoutManager lets
        // the bar drive the list's scrolling.
        TextView mSideBarHintView = contentView.findViewById(R.id.tvSideBarHint);
        IndexBar mIndexBar = contentView.findViewById(R.id.indexBar);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
            }
        }, 1000);
        mIndexBar.setmPressedShowTextView(mSideBarHintView)
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        // The bar is given the same list as the adapter and header decoration so its letters line
        // up with the rows; requestLayout makes it measure again with that data.
        mIndexBar.setmSourceData(mData);
        mIndexBar.requestLayout();
        // Same full-screen, translucent setup as the list popup.
        mPopupWindow = new Solve7PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.partTranslucent));
        // Touches below the list's bottom edge close the window and then pass on, as in
        // showPopListWindow.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("onTouch", "onTouch: " + event.getY() +"," + rv.getBottom());
                if (event.getY() > rv.getBottom()) {
                    mPopupWindow.dismiss();
                    return false;
                } else {
                    return false;
                }
            }
        });
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(mParentView);
    }

    /**
     * Handler for the "all" entry; it only works after showIndexPopupWindow has set mAllView,
     * mData, mTypeControl and mPopupWindow.
     */
    private View.OnClickListener mAllClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clears every selection, since "all" means no single entry is chosen.
            mAllView.setTextColor(mAllView.getContext().getResources().getColor(R.color.colorBlueText));
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelected(false);
            }
            mPopupWindow.dismiss();
            // -1 is the position value that tells the callback "all" was chosen rather than a row.
            mTypeControl.onPopItemClick(-1);
        }
    };

    /**
     * Receives the tapped row's index into the list that was shown, or -1 from the indexed popup's
     * "all" entry.
     */
    public interface TypeControl {
        public void onPopItemClick(int position);
    }

    /**
     * Receives the picked date as yyyy-MM-dd text.
     */
    public interface DateListener {
        public void onDateSelector(String time);
    }

    /**
     * Row click handler for the indexed popup; it marks the tapped row selected, restores the
     * "all" label's normal colour, closes the window and reports the position.
     */
    private class MyItemListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            mAllView.setTextColor(mAllView.getContext().getResources().getColor(R.color.colorNormText));
            // The tag must be an Integer position set on the row view; the cast unboxes it, so a
            // missing tag throws.
            int position = (int) v.getTag();
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelected(i == position ? true : false);
            }
            mPopupWindow.dismiss();
            mTypeControl.onPopItemClick(position);
        }
    }

    /**
     * Renders each CommonType as a single TextView, blue when selected and normal colour
     * otherwise.
     */
    private class TypeAdapter extends ArrayAdapter<CommonType> {
        private int mResourceId;
        private Context mContext;

        public TypeAdapter(Context context, int resourceId, List<CommonType> objects) {
            super(context, resourceId, objects);
            mContext = context;
            mResourceId = resourceId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommonType comm = getItem(position);
            // The item layout's root must be a TextView, because the inflated view is cast to one;
            // a new view is inflated for every row.
            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(
                    mResourceId, parent, false);
            if (comm.isSelected()) {
                tv.setTextColor(mContext.getResources().getColor(R.color.colorBlueText));
            } else {
                tv.setTextColor(mContext.getResources().getColor(R.color.colorNormText));
            }
            tv.setText(comm.getName());
            return tv;
        }
    }

    /**
     * Full-screen confirm panel with two message lines and two buttons; cancel calls iClick.Fail
     * and confirm calls iClick.Success before closing.
     */
    public void showPopWindow(final Activity mContext, View mParentView, String one, String two,
                              String three, String four, final IClick iClick) {
        View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_quit, null);
        TextView tv_quit = contentView.findViewById(R.id.cancle);
        TextView quit_one = contentView.findViewById(R.id.quit_one);
        TextView quit_two = contentView.findViewById(R.id.quit_two);
        TextView tv_config = contentView.findViewById(R.id.config);
        // Null or empty message lines are shown blank, while empty button labels fall back to the
        // cancel and ok strings.
        if (one != null && one.length() > 0) {
            quit_one.setText(one);
        } else {
            quit_one.setText("");
        }
        if (two != null && two.length() > 0) {
            quit_two.setText(two);
        } else {
            quit_two.setText("");
        }
        if (three != null && three.length() > 0) {
            tv_quit.setText(three);
        } else {
            tv_quit.setText(R.string.cancel);
        }
        if (four != null && four.length() > 0) {
            tv_config.setText(four);
        } else {
            tv_config.setText(R.string.ok);
        }
        tv_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps this window in a local before calling back, since the callback may show
                // another popup and replace mPopupWindow.
                PopupWindow shown = mPopupWindow;
                iClick.Fail();
                shown.dismiss();
            }
        });
        tv_config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupWindow shown = mPopupWindow;
                iClick.Success();
                shown.dismiss();

            }
        });
        // The window is sized to the full display; it is built after the listeners are set up, but
        // before any click can reach them.
        mPopupWindow = new PopupWindow(contentView,
                mContext.getWindowManager().getDefaultDisplay().getWidth(), mContext.getWindowManager().getDefaultDisplay().getHeight());
        mPopupWindow.setFocusable(true);
        // Outside taps do not close it; only the two buttons do.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        mPopupWindow.update();
        mPopupWindow.showAtLocation(mParentView, Gravity.CENTER, 0, 0);

    }

    /**
     * This popup has no close control. listener gets the window right after it is shown and is the
     * caller's way to close it.
     */
    public void showPopNews(final Activity mContext, View mParentView, String news, final OnPopupShown listener) {
        // The window covers the whole display with a transparent background and centres the
        // message layout.
        View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_news, null);
        TextView new_one = contentView.findViewById(R.id.news_one);
        new_one.setText(news);
        mPopupWindow = new PopupWindow(contentView,
                mContext.getWindowManager().getDefaultDisplay().getWidth(), mContext.getWindowManager().getDefaultDisplay().getHeight());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        mPopupWindow.update();
        mPopupWindow.showAtLocation(mParentView, Gravity.CENTER, 0, 0);
        // listener must not be null, and it receives the window only after it is showing.
        listener.onShown(mPopupWindow);
    }

    /**
     * Full-screen failure message that closes only through the fail_two view.
     */
    public void showPopFail(final Activity mContext, View mParentView, String news) {
        View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_fail, null);
        TextView fail_one = contentView.findViewById(R.id.fail_one);
        TextView fail_two = contentView.findViewById(R.id.fail_two);
        fail_one.setText(news);
        mPopupWindow = new PopupWindow(contentView,
                mContext.getWindowManager().getDefaultDisplay().getWidth(), mContext.getWindowManager().getDefaultDisplay().getHeight());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        mPopupWindow.update();
        mPopupWindow.showAtLocation(mParentView, Gravity.CENTER, 0, 0);
        fail_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * A titleRes, cancelRes or okRes of 0 means no title, the default cancel label and the default ok label.
     * hintRes is used directly and must be a valid string resource.
     */
    public void showInputWindow(final Activity mContext, View mParentView, int titleRes, int hintRes, int cancelRes, int okRes, final IClickCallback iClick) {
        // Centred input box; confirming hands the typed text to iClick.Success, and cancelling
        // calls iClick.Fail.
        View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_input, null);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        final EditText et_content = contentView.findViewById(R.id.et_content);
        TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        // A 0 title hides the title view entirely rather than showing empty text.
        if (titleRes == 0) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(titleRes);
        }
        et_content.setHint(hintRes);
        if (cancelRes == 0) {
            tv_cancel.setText(R.string.cancel);
        } else {
            tv_cancel.setText(cancelRes);
        }
        if (okRes == 0) {
            tv_ok.setText(R.string.ok);
        } else {
            tv_ok.setText(okRes);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupWindow shown = mPopupWindow;
                iClick.Fail();
                shown.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is refused, with a toast, and the box stays open;
                // whitespace-only text is passed through.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    ToastUtil.showMessage(R.string.not_empty);
                } else {
                    // Local copy of the window so dismiss targets this box even if Success shows
                    // another popup.
                    PopupWindow shown = mPopupWindow;
                    iClick.Success(et_content.getText().toString());
                    shown.dismiss();
                }

            }
        });
        // Wrap-sized and focusable; no background drawable is set here.
        mPopupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.update();
        mPopupWindow.showAtLocation(mParentView, Gravity.CENTER, 0, 0);

    }

    /**
     * Receives the window from showPopNews right after it is shown, so the caller can dismiss it
     * later.
     */
    public interface OnPopupShown {
        public void onShown(PopupWindow mPopupWindow);
    }
}
