/*
 * Builds and shows the app's pop-up UI: date-range bars, a year-month-day picker dialog,
 * selectable lists (plain, bottom-sheet and letter-indexed), text-input boxes, and confirm, notice
 * and failure popups. One shared instance from getInstance holds the popup most recently shown,
 * plus the list and callback of the current list popup. Most show methods inflate a layout, wire
 * its controls, replace mPopupWindow with a new PopupWindow and show it. List clicks change the
 * selection flags on the caller's own objects, dismiss, then report the position through
 * TypeControl. Callback-then-dismiss handlers copy the popup into a local first, so the right
 * window closes even if the callback opens another.
 */
package com.norbenix.firemen.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import java.util.Iterator;
import java.util.List;

/**
 * PopupWindow封装工具类
 */

public class PopupUtilNoAll {

    /**
     * Created lazily by getInstance and kept for the life of the process, so every caller shares
     * the fields below.
     */
    private static PopupUtilNoAll mUtil;

    /**
     * The popup shown last. Each show method except showTimeDialog replaces it, and handlers that
     * call mPopupWindow.dismiss() read it at click time, not at build time.
     */
    private PopupWindow mPopupWindow;

    /**
     * The caller's list for the current CommonType popup, held by reference. Item clicks set the
     * selected flags on these same objects, so the caller sees the new selection without a copy.
     */
    private List<CommonType> mData;
    /**
     * Receives the chosen position from the list popups and the index popup; mAllClick passes -1,
     * which no list position can equal.
     */
    private TypeControl mTypeControl;

    /**
     * DeviceType list of the bottom list popup; its selete flags are changed in place as rows are
     * tapped.
     */
    List<DeviceType> typeLists=new ArrayList<>();
    /**
     * Adapter of the bottom list popup, kept so a row click can refresh every row's look.
     */
    private DeviceListAdapter adapter;

    /**
     * Gets the chosen DeviceType when the bottom list popup is confirmed; set on each
     * showBotListWindow call.
     */
    ICheck iCheck;
    /**
     * Gets the picked day as text in the yyyy-MM-dd pattern.
     */
    public interface DateListener{
        void onDateSelector(String date);
    }
    /**
     * Gets the popup right after it is shown, so the caller can keep it and dismiss it later.
     */
    public interface OnPopupShown{
        void onShown(PopupWindow popupWindow);
    }
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PopupUtilNoAll getInstance(){
        if (mUtil == null){
            mUtil = new PopupUtilNoAll();
        }
        return mUtil;
    }
    /**
     * Shows a full-width, content-high bar under view with start and end date fields. The one
     * listener serves both fields, so it has to tell them apart from the clicked view. The popup
     * is focusable, and touches outside it close it.
     */
    public void showTimeWindow(Context context, View view, View.OnClickListener pClickListener){
        View popView = LayoutInflater.from(context).inflate(R.layout.time_layout, null);
        TextView start_time = popView.findViewById(R.id.start_time);
        TextView end_time = popView.findViewById(R.id.end_time);

        start_time.setOnClickListener(pClickListener);
        end_time.setOnClickListener(pClickListener);

        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(popView);

        Drawable background = context.getResources().getDrawable(android.R.color.white);
        mPopupWindow.setBackgroundDrawable(background);
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.showAsDropDown(view);
    }
    /**
     * Same bar as above, but it fills in both dates and also passes clicks on the delete icon to
     * the caller's listener.
     */
    public void showTimeWindow(Context context, View view, View.OnClickListener pClickListener,String starttime, String endtime){
        View popView = LayoutInflater.from(context).inflate(R.layout.time_layout, null);
        TextView start_time = popView.findViewById(R.id.start_time);
        TextView end_time = popView.findViewById(R.id.end_time);
        ImageView del_time=popView.findViewById(R.id.del_time);
        start_time.setText(starttime);
        end_time.setText(endtime);

        start_time.setOnClickListener(pClickListener);
        end_time.setOnClickListener(pClickListener);
        del_time.setOnClickListener(pClickListener);

        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(popView);

        Drawable background = context.getResources().getDrawable(android.R.color.white);
        mPopupWindow.setBackgroundDrawable(background);
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.showAsDropDown(view);
    }
    /**
     * Single-date form of the time bar: the end field and its separator are hidden, and only the
     * start field and delete icon report clicks.
     */
    public void showOneTimeWindow(Context context, View view, View.OnClickListener pClickListener,String startTime){
        View popView = LayoutInflater.from(context).inflate(R.layout.time_layout, null);
        TextView start_time = popView.findViewById(R.id.start_time);
        TextView end_time = popView.findViewById(R.id.end_time);
        ImageView del_time=popView.findViewById(R.id.del_time);
        View start_to=popView.findViewById(R.id.start_to);
        // A null or empty startTime leaves the field blank and shows the please-select hint
        // instead.
        if (!TextUtils.isEmpty(startTime)){
            start_time.setText(startTime);
        }else {
            start_time.setHint(R.string.please_select);
        }

        start_time.setOnClickListener(pClickListener);
        del_time.setOnClickListener(pClickListener);
        del_time.setVisibility(View.VISIBLE);

        end_time.setVisibility(View.GONE);
        start_to.setVisibility(View.GONE);

        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(popView);

        Drawable background = context.getResources().getDrawable(android.R.color.white);
        mPopupWindow.setBackgroundDrawable(background);
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.showAsDropDown(view);
    }
    /**
     * Opens a year-month-day wheel dialog themed in the app's primary colour. The picked time in
     * milliseconds is turned into a Date, formatted with yyyy-MM-dd, and passed to listener, which
     * must not be null.
     */
    public void showTimeDialog(Context context, FragmentManager manager, final DateListener listener){
        TimePickerDialog mDialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        Date date=new Date(millseconds);
                        String mDate=TimeUtil.format(date,"yyyy-MM-dd");
                        listener.onDateSelector(mDate);
                    }
                })
                .setCancelStringId(context.getString(R.string.cancel))
                .setSureStringId(context.getString(R.string.ok))
                .setTitleStringId(context.getString(R.string.pop_select_time))
                .setYearText(context.getString(R.string.year))
                .setMonthText(context.getString(R.string.month))
                .setDayText(context.getString(R.string.day))
                .setCyclic(false)
                .setThemeColor(context.getResources().getColor(R.color.colorPrimary))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(context.getResources().getColor(R.color.colorNormText))
                .setWheelItemTextSelectorColor(context.getResources().getColor(R.color.colorPrimary))
                .setWheelItemTextSize(14)
                .build();
        // The dialog is a fragment added under the tag "time" through the given FragmentManager.
        mDialog.show(manager, "time");
    }
    /**
     * Shows a full-screen, part-translucent list under layoutId and reports the tapped row through
     * tc.
     */
    public void showPopListWindow(Context context, View layoutId, TypeControl tc,List<CommonType> data) {
        // Returns without showing anything for a null context, or for an activity that is
        // finishing or destroyed, since a window cannot be attached to it.
        if(context==null){
            return;
        }
        if(context instanceof Activity){
            Activity activity=((Activity) context);
            if(activity.isDestroyed()||activity.isFinishing()){
                return;
            }
        }
        mTypeControl = tc;

        View popView = LayoutInflater.from(context).inflate(R.layout.pop_layout, null);
        final ListView lv = popView.findViewById(R.id.pop_list_view);
        // Solve7PopupWindow fills the screen, so the translucent area below the list is part of
        // the popup and needs the interceptor below.
        mPopupWindow = new Solve7PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(popView);

        Drawable background = context.getResources().getDrawable(R.color.partTranslucent);
        mPopupWindow.setBackgroundDrawable(background);
        mPopupWindow.setOutsideTouchable(true);

        //点击列表下方区域时关闭弹窗
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("onTouch","onTouch: "+event.getY()+","+lv.getBottom());
                // A touch lower than the list's bottom edge closes the popup. For example, with
                // the list ending at 600 px, a touch at y=750 dismisses it, while one at y=300
                // reaches the list.
                if(event.getY()>lv.getBottom()){
                    mPopupWindow.dismiss();
                }
                // Returning false lets the touch carry on to the popup's own handling either way.
                return false;
            }
        });

        mData = data;

        // Rows show each CommonType's name, coloured by its selected flag (see TypeAdapter).
        lv.setAdapter(new TypeAdapter(context, R.layout.item_plain, mData));

        mPopupWindow.showAsDropDown(layoutId);

        // The listener is set right after showing; no row can be tapped before that.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Exactly one item ends up selected. For example, tapping row 2 of 4 leaves the
                // flags false, false, true, false.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelected(position == i);
                }
                // Dismissing before the callback lets the callback open a new popup without this
                // one still showing.
                mPopupWindow.dismiss();
                mTypeControl.onPopItemClick(position);
            }
        });
    }
    /**
     * Shows a centered, full-screen, part-translucent box for typing a rejection reason. The text
     * is passed to optionCallback only after it passes two checks.
     */
    public void showBoHuiWindow(Context context, View view, final IOption optionCallback){
        View popView = View.inflate(context,R.layout.bohui_item, null);
        TextView bo_cancle = popView.findViewById(R.id.bo_cancle);
        TextView bo_config = popView.findViewById(R.id.bo_config);
        final EditText bo_content=popView.findViewById(R.id.bo_content);
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(popView);
        Drawable background = context.getResources().getDrawable(R.color.partTranslucent);
        mPopupWindow.setBackgroundDrawable(background);
        // Outside touches do not close it; only the cancel button, or a valid confirm, dismisses
        // it.
        mPopupWindow.setOutsideTouchable(false);

        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        bo_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        bo_config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content=bo_content.getText().toString();
                // Empty text shows the reason-required toast; text that ToolUtil.isKongGe accepts
                // shows the space toast. In both cases the popup stays open.
                if(TextUtils.isEmpty(content)){
                    Toast.makeText(context, R.string.toast_reason_for_rejection,Toast.LENGTH_SHORT).show();
                }else if(ToolUtil.isKongGe(content)){
                    Toast.makeText(context, R.string.toast_text_space,Toast.LENGTH_SHORT).show();
                }else {
                    // Copied before the callback, so a popup opened by optionCallback does not get
                    // dismissed instead of this one.
                    PopupWindow shown = mPopupWindow;
                    if(optionCallback!=null){
                        optionCallback.getData(content);
                    }
                    shown.dismiss();
                }
            }
        });
        //过滤换行
        bo_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter key events are consumed so they do nothing. Editor actions with no key
                // event return false and keep their default behaviour.
                if (event!=null&&event.getKeyCode()==KeyEvent.KEYCODE_ENTER){
                    return true;
                }
                return false;
            }
        });
        bo_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed before the emoji check, so leading or trailing spaces do not
                // affect it.
                String temp = s.toString().trim();
                //处理输入emoji表情
                if (EditUtil.isEmojiCharacter(temp)) {
                    // setText runs this watcher again with the stripped text. The cursor is then
                    // put at the end of the new text.
                    bo_content.setText(EditUtil.removeEmoji(s));
                    bo_content.setSelection(EditUtil.removeEmoji(s).length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Same selectable list as showPopListWindow, but content-high on white. It sits topPadding
     * pixels lower than the anchor's bottom, so 20 places it 20 px below the anchor. There is no
     * context guard here.
     */
    public void showPopMarginListWindow(int topPadding,Context context, View layoutId, TypeControl tc,List<CommonType> data) {
        mTypeControl = tc;

        View popView = LayoutInflater.from(context).inflate(R.layout.pop_layout, null);
        final ListView lv = popView.findViewById(R.id.pop_list_view);
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(popView);
        Drawable background = context.getResources().getDrawable(android.R.color.white);
        mPopupWindow.setBackgroundDrawable(background);
        mPopupWindow.setOutsideTouchable(true);

        mData = data;

        lv.setAdapter(new TypeAdapter(context, R.layout.item_plain, mData));

        // The offset is on the y axis only; the x offset stays 0.
        mPopupWindow.showAsDropDown(layoutId,0,topPadding);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same one-selected update as the other list popups, followed by dismiss and then
                // the callback.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelected(position == i);
                }
                mPopupWindow.dismiss();
                mTypeControl.onPopItemClick(position);
            }
        });
    }
    /**
     * Shows a bottom text box pre-filled with news. While it is open, backgroundView is visible
     * and acts as a backdrop; its dismiss listener hides backgroundView again, whatever way the
     * popup closes.
     */
    public void showNewsWindow(final Activity context, final View view,final View backgroundView, String news, final IOption iOption){

        View popView=LayoutInflater.from(context).inflate(R.layout.pop_lnews,null);
        final TextView zixun_cancle=popView.findViewById(R.id.news_quit);
        final TextView zixun_config=popView.findViewById(R.id.news_config);
        final EditText news_edit=popView.findViewById(R.id.news_edit);

        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(popView);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The transparent drawable gives the popup a background, with the layout's own visuals
        // showing through.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM,0,0);
        if(backgroundView!=null){
            backgroundView.setVisibility(View.VISIBLE);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(backgroundView!=null){
                    backgroundView.setVisibility(View.GONE);
                }
            }
        });
        // A null news value is shown as an empty box.
        if(news==null){
            news="";
        }
        news_edit.setText(news);

        zixun_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        zixun_config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content=news_edit.getText().toString();
                // Only the ToolUtil.isKongGe check can block confirm here; empty text reaches
                // iOption.
                if(ToolUtil.isKongGe(content)){
                    Toast.makeText(context, R.string.toast_text_space,Toast.LENGTH_SHORT).show();
                }else {
                    // Copied before iOption runs, so the popup that was clicked is the one
                    // dismissed.
                    PopupWindow shown = mPopupWindow;
                    if(iOption!=null){
                        iOption.getData(content);
                    }
                    shown.dismiss();
                }
            }
        });
        //过滤换行
        news_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter key events are consumed here as in the rejection box; IME actions without
                // an event keep their default.
                if (event!=null&&event.getKeyCode()==KeyEvent.KEYCODE_ENTER){
                    return true;
                }
                return false;
            }
        });
        news_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString().trim();
                //处理输入emoji表情
                if (EditUtil.isEmojiCharacter(temp)) {
                    news_edit.setText(EditUtil.removeEmoji(s));
                    news_edit.setSelection(EditUtil.removeEmoji(s).length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shows a bottom sheet, half as tall as the display, listing data with quit and confirm
     * buttons. Row taps only move the selection; confirm passes the chosen DeviceType to iCheck.
     */
    public void showBotListWindow(final Activity context, View view,View backgroundView, List<DeviceType> data,ICheck iCheck){
        this.typeLists=data;
        this.iCheck=iCheck;
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_part, null);
        final ListView lv = popView.findViewById(R.id.pop_list_view);
        View popBot=popView.findViewById(R.id.pop_bot);
        popBot.setVisibility(View.VISIBLE);
        TextView pop_quit=popView.findViewById(R.id.pop_quit);
        TextView pop_config=popView.findViewById(R.id.pop_config);

        // Half the display height is used, so on a 1920 px high display the sheet is 960 px tall.
        int height= context.getWindowManager().getDefaultDisplay().getHeight();

        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, height/2, true);
        mPopupWindow.setContentView(popView);

        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);


        // The adapter is kept in a field so the row-click handler below can refresh it.
        adapter=new DeviceListAdapter(context, this.typeLists);
        lv.setAdapter(adapter);
        mPopupWindow.showAtLocation(view,Gravity.BOTTOM,0,0);
        if(backgroundView!=null){
            backgroundView.setVisibility(View.VISIBLE);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(backgroundView!=null){
                    backgroundView.setVisibility(View.GONE);
                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks only the tapped DeviceType as chosen and redraws the rows; the sheet stays
                // open until quit or confirm.
                for (int i = 0; i < typeLists.size(); i++) {
                    typeLists.get(i).setSelete(position == i);
                }
                adapter.notifyDataSetChanged();
            }
        });

        pop_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               mPopupWindow.dismiss();
            }
        });
        pop_config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the search, so the callback runs with it already
                // closed.
                mPopupWindow.dismiss();
                DeviceType deviceType=new DeviceType();
                // The search keeps the last DeviceType whose selete flag is set. If none is set, a
                // new DeviceType from the no-argument constructor is passed.
                for (int i = 0; i < typeLists.size(); i++) {
                    DeviceType cb=typeLists.get(i);
                    if(cb.isSelete()){
                        deviceType=cb;
                    }
                }
                // Reads the field, since the method's iCheck parameter shadows it only inside the
                // method body.
                if(PopupUtilNoAll.this.iCheck!=null){
                    PopupUtilNoAll.this.iCheck.onConfig(deviceType);
                }

            }
        });



    }
    /**
     * Shows a white list as wide as view, dropped below it. The view must already be laid out,
     * because an unmeasured view reports width 0.
     */
    public void showWrapPopListWindow(Context context, View view, TypeControl tc,List<CommonType> data) {
        mTypeControl = tc;

        View popView = LayoutInflater.from(context).inflate(R.layout.pop_layout, null);
        final ListView lv = popView.findViewById(R.id.pop_list_view);
        mPopupWindow = new PopupWindow(popView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(popView);

        Drawable background = context.getResources().getDrawable(android.R.color.white);
        mPopupWindow.setBackgroundDrawable(background);
        mPopupWindow.setOutsideTouchable(true);

        mData = data;

        lv.setAdapter(new TypeAdapter(context, R.layout.item_plain, mData));

        mPopupWindow.showAsDropDown(view);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same one-selected update, dismiss and callback order as the other list popups.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelected(position == i);
                }
                mPopupWindow.dismiss();
                mTypeControl.onPopItemClick(position);
            }
        });
    }
    /**
     * Clears every selection in mData, dismisses the current popup, and reports -1 to
     * mTypeControl. mData, mPopupWindow and mTypeControl must be set by the time it runs.
     */
    private View.OnClickListener mAllClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelected(false);
            }
            mPopupWindow.dismiss();
            mTypeControl.onPopItemClick(-1); // 写死 -1
        }
    };
    /**
     * Shows a full-screen popup with a letter-grouped RecyclerView of types and a side IndexBar
     * that scrolls it. Row clicks go through MyItemListener to tc; a null context returns without
     * showing.
     */
    public void showIndexPopupWindow(Context context, View parent, TypeControl tc, List<CommonType> types) {
        if(context==null){
            return;
        }

        mData = types;
        mTypeControl = tc;

        View contentView = LayoutInflater.from(context).inflate(R.layout.index_layout_noall,null);

        Iterator<CommonType> iter = mData.iterator();
        while (iter.hasNext()) {
            CommonType type = iter.next();
            if (type.isSelected()) {
                break;
            }
        }

        final TextView tvSideBarHint;
        final RecyclerView rv;
        IndexBar indexBar;
        rv = contentView.findViewById(R.id.noallrv);
        LinearLayoutManager mManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mManager);
        // MyItemListener reads the row position from the clicked view's tag, so CompanyAdapter has
        // to put an Integer there.
        rv.setAdapter(new CompanyAdapter(mData, new MyItemListener()));
        // TitleItemDecoration draws group headers from the same mData that the adapter and
        // IndexBar use, so all three stay in step.
        rv.addItemDecoration(new TitleItemDecoration(context, mData));
        //如果add两个，那么按照先后顺序，依次渲染。
        rv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // indexbar初始化
        tvSideBarHint = contentView.findViewById(R.id.tvSideBarHint);//HintTextView
        indexBar = contentView.findViewById(R.id.indexBar);//IndexBar
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);
        // The bar shows the pressed letter in tvSideBarHint and scrolls through mManager, the same
        // manager given to rv.
        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        // requestLayout asks the bar to measure and draw again after its source data was set.
        indexBar.setmSourceData(mData);
        indexBar.requestLayout();

        mPopupWindow =new Solve7PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(contentView);
        Drawable background = context.getResources().getDrawable(R.color.partTranslucent);
        mPopupWindow.setBackgroundDrawable(background);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("onTouch","onTouch: "+event.getY()+","+rv.getBottom());
                // A touch lower than the RecyclerView's bottom edge closes the popup, as in
                // showPopListWindow; the touch still passes on.
                if(event.getY()>rv.getBottom()){
                    mPopupWindow.dismiss();
                }
                return false;
            }
        });
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(parent);

    }
    /**
     * Shows a centered confirm popup the size of the display, with two message lines and two
     * buttons. The buttons call i.Fail or i.Success and then close the popup; i must not be null.
     */
    public void showPopWindow(Activity context, View view, String first, String second, String third, String fourth, final IClick i){
        View contentView=context.getLayoutInflater().inflate(R.layout.pop_quit,null);
        final TextView cancle=contentView.findViewById(R.id.cancle);
        final TextView quit_one=contentView.findViewById(R.id.quit_one);
        final TextView quit_two=contentView.findViewById(R.id.quit_two);
        final TextView config=contentView.findViewById(R.id.config);
        // Null or empty messages leave their line blank; null or empty button labels fall back to
        // the cancel and ok strings.
        if(first!=null&&first.length()>0){
            quit_one.setText(first);
        }else {
            quit_one.setText("");
        }
        if(second!=null&&second.length()>0){
            quit_two.setText(second);
        }else {
            quit_two.setText("");
        }
        if(third!=null&&third.length()>0){
            cancle.setText(third);
        }else {
            cancle.setText(R.string.cancel);
        }
        if(fourth!=null&&fourth.length()>0){
            config.setText(fourth);
        }else {
            config.setText(R.string.ok);
        }

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copied before i.Fail runs, so a popup opened by the callback is not the one
                // closed.
                PopupWindow shown = mPopupWindow;
                i.Fail();
                shown.dismiss();
            }
        });
        config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindow shown = mPopupWindow;
                i.Success();
                shown.dismiss();
            }
        });

        // This constructor makes a non-focusable window; setFocusable and update below make it
        // focusable before showing.
        mPopupWindow=new PopupWindow(contentView, context.getWindowManager().getDefaultDisplay().getWidth(),
                context.getWindowManager().getDefaultDisplay().getHeight());
        mPopupWindow.setFocusable(true);
        // Outside touches do not close it; only the two buttons do.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        mPopupWindow.update();
        mPopupWindow.showAtLocation(view, Gravity.CENTER,0,0);
    }
    /**
     * Shows a centered, display-sized popup with one message and no close control of its own. The
     * caller gets the window through i.onShown to close it, so i must not be null.
     */
    public void showPopNews(Activity context, View view, String first, final OnPopupShown i){
        View contentView=context.getLayoutInflater().inflate(R.layout.pop_news,null);
        final TextView quit_one=contentView.findViewById(R.id.news_one);
        quit_one.setText(first);
        mPopupWindow=new PopupWindow(contentView, context.getWindowManager().getDefaultDisplay().getWidth(),
                context.getWindowManager().getDefaultDisplay().getHeight());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        mPopupWindow.update();
        mPopupWindow.showAtLocation(view, Gravity.CENTER,0,0);

        // Called after showAtLocation, so the window passed to onShown is already visible.
        i.onShown(mPopupWindow);
    }
    /**
     * Shows a centered, display-sized failure popup with message first; the fail_two view is its
     * only way to close.
     */
    public void showPopFail(Activity context, View view, String first){
        View contentView=context.getLayoutInflater().inflate(R.layout.pop_fail,null);
        final TextView quit_one=contentView.findViewById(R.id.fail_one);
        final TextView quit_two=contentView.findViewById(R.id.fail_two);
        quit_one.setText(first);
        mPopupWindow=new PopupWindow(contentView, context.getWindowManager().getDefaultDisplay().getWidth(),
                context.getWindowManager().getDefaultDisplay().getHeight());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        mPopupWindow.update();
        mPopupWindow.showAtLocation(view, Gravity.CENTER,0,0);
        quit_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes whichever popup the field holds when the view is tapped.
                mPopupWindow.dismiss();
            }
        });
    }
    /**
     * Shows a centered, content-sized input box whose texts are string resource ids. A 0 title
     * hides the title, and 0 for either button uses the cancel or ok string.
     */
    public void showInputWindow(Activity context, View parent, int title, int hint, int canleStr,
                                int configStr, IClickCallback callback){
        View contentView=context.getLayoutInflater().inflate(R.layout.pop_input,null);
        TextView tv_title=contentView.findViewById(R.id.tv_title);
        EditText et_content=contentView.findViewById(R.id.et_content);
        TextView tv_ok=contentView.findViewById(R.id.tv_ok);
        TextView tv_cancel=contentView.findViewById(R.id.tv_cancel);
        if(title==0){
            tv_title.setVisibility(View.GONE);
        }else {
            tv_title.setText(title);
        }
        // hint has no 0 fallback, so it must be a real string resource.
        et_content.setHint(hint);
        if(canleStr==0){
            tv_cancel.setText(R.string.cancel);
        }else {
            tv_cancel.setText(canleStr);
        }
        if(configStr==0){
            tv_ok.setText(R.string.ok);
        }else {
            tv_ok.setText(configStr);
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copied before callback.Fail runs, so the clicked popup is the one dismissed.
                PopupWindow shown = mPopupWindow;
                callback.Fail();
                shown.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows the not-empty toast and keeps the box open. Any other text,
                // spaces included, goes to callback.Success before the box closes.
                if(TextUtils.isEmpty(et_content.getText().toString())){
                    ToastUtil.showMessage(R.string.not_empty);
                }else {
                    PopupWindow shown = mPopupWindow;
                    callback.Success(et_content.getText().toString());
                    shown.dismiss();
                }

            }
        });

        // No background drawable is set; setOutsideTouchable(true) and update() are called before
        // showing.
        mPopupWindow=new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.update();
        mPopupWindow.showAtLocation(parent, Gravity.CENTER,0,0);
    }

    /**
     * Receives the chosen position in the popup's list, or -1 from mAllClick.
     */
    public interface TypeControl {
        void onPopItemClick(int pos);
    }

    /**
     * Handles row clicks in the index popup. It marks only the tagged position as selected in
     * mData, dismisses, then reports that position.
     */
    private class MyItemListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The tag must hold an Integer; any other tag makes this cast throw.
            int position = (Integer) v.getTag();
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelected(i == position);
            }
            mPopupWindow.dismiss();
            mTypeControl.onPopItemClick(position);
        }
    }

    /**
     * Builds one row per CommonType from mResourceId, whose root must be a TextView because of the
     * cast.
     */
    private class TypeAdapter extends ArrayAdapter<CommonType> {

        private Context mContext;
        private int mResourceId;

        public TypeAdapter(Context context, int resource, List<CommonType> objects) {
            super(context, resource, objects);

            mContext = context;
            mResourceId = resource;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on each call, so convertView never affects how a row looks.
            TextView temp = (TextView) LayoutInflater.from(mContext).inflate(mResourceId, parent, false);

            CommonType type = getItem(position);

            // Selected items use the blue text colour and others the normal text colour, so the
            // list shows the current choice when it opens.
            if (type.isSelected()) {
                temp.setTextColor(mContext.getResources().getColor(R.color.colorBlueText));
            } else {
                temp.setTextColor(mContext.getResources().getColor(R.color.colorNormText));
            }
            temp.setText(type.getName());

            return temp;
        }

    }

}
