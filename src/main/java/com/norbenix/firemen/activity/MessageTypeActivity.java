/*
 * Shows a grid of sub-categories for the category passed in the "type" extra, puts a count badge
 * on each tile and opens the matching detail screen on tap. onCreate reads the extras, builds the
 * tile names and their sub-type codes with getNames, and fills the count list with zeros. It then
 * registers SocketReceiver. showMeeNum fetches counts from the server on each resume and on each
 * matching broadcast, rebuilds mNumList and refreshes the grid only when the count list is as long
 * as the name list. onItemClick maps a tile position to a sub-type code and starts the next
 * activity.
 */
package com.norbenix.firemen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.MaintainNum;
import com.norbenix.firemen.module.RealTime;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.ToolUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public class MessageTypeActivity extends TypeParentActivity implements AdapterView.OnItemClickListener {

    /**
     * Broadcast action this screen listens for; the payload is read from the "msg" extra.
     */
    public static final String SOCKET_LINK = "com.get.data.socketlink";
    private ArrayAdapter<String> adapter;
    /**
     * Tile labels in grid order; mSubTypeList and mNumList are read by the same position, so all
     * three must stay the same length and order.
     */
    private ArrayList<String> mNames;
    /**
     * Sub-type code per tile, sent as the "subType" extra when a tile is tapped.
     */
    private List<Integer> mSubTypeList;
    private int mType;
    /**
     * When true, an extra history tile is appended as the last item and its count slot is always
     * 0.
     */
    private boolean mShowHistory;
    private boolean mShowBlue=true;
    private SocketReceiver mSocketReceiver;
    /**
     * Badge count per tile, rebuilt from scratch by each server response.
     */
    private List<Integer> mNumList;
    /**
     * Calls showMeeNum when posted to a handler.
     */
    private Runnable mRunable=new Runnable() {
        @Override
        public void run() {
            showMeeNum();
        }
    };
    private int mIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_type);

        // Placeholder list; getNames replaces it for every type it handles, and it stays as is
        // only for an unknown type.
        mSubTypeList=Arrays.asList(1,2,3,4,5,6,7,8,9,10,11);
        mType=getIntent().getIntExtra("type",1);
        mShowHistory=getIntent().getBooleanExtra("show",false);
        setTitle(getTitle(mType));
        GridView gridView=findViewById(R.id.type_list);

        // mShowHistory must already be set here, because getNames reads it to decide whether to
        // append the history tile.
        mNames=getNames(mType);
        // One zero per tile, so the adapter can read any position before the first response
        // arrives.
        mNumList=new ArrayList<>();
        if(mNames!=null) {
            for (int i = 0; i < mNames.size(); i++) {
                mNumList.add(0);
            }
        }


        adapter =new MyAdapter(this, R.layout.sub_type_text,
                R.id.sub_type_title,mNames);
        gridView.setAdapter(adapter);

        // Paired with unregisterReceiver in onDestroy.
        registerSocketReceiver();


        gridView.setOnItemClickListener(this);

        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result code 1 tells the caller this screen was left through its own back button.
                setResult(1,new Intent());
                finish();
            }
        });


    }

    private void registerSocketReceiver() {
        mSocketReceiver =new SocketReceiver();
        IntentFilter socketFilter=new IntentFilter();
        socketFilter.addAction(SOCKET_LINK);
        registerReceiver(mSocketReceiver,socketFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the counts each time the screen returns to the foreground, including the first
        // time after onCreate.
        showMeeNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mSocketReceiver);
    }

    /**
     * Picks the endpoint by user role. The maintenance role uses one combined count call, and
     * other roles ask for real-time counts of the current type. Each response is written into
     * mNumList in tile order.
     */
    private void showMeeNum() {
        Log.e("dfadgggggaaa","进到这啦啦啦啦啦");
        if (Constants.mUserRole==Constants.ROLE_MAINTAIN_T){
            HttpUtil.getNormalService().mMaintainCount(Constants.getUser().getToken())
                    .enqueue(new CustomCallBack<MaintainNum>() {
                        @Override
                        public void onSuccess(Response<MaintainNum> response) {
                            MaintainNum maintainNum=response.body();
                            if (maintainNum!=null&&maintainNum.isSuccess()){
                                // Cleared before refilling so old and new counts never mix; a type
                                // with no branch below leaves the list empty.
                                mNumList.clear();
                                MaintainNum.DataBean data=maintainNum.getData();
                                // Four counts fill the four order tiles, and the history tile's
                                // zero is added just below, making five.
                                if (mType==Constants.MAINTENANCE_M_ORDER &&mShowHistory){
                                    mNumList.add(data.getUntreatedCount());
                                    mNumList.add(data.getRepairCount());
                                    mNumList.add(data.getComplaintCount());
                                    mNumList.add(data.getRejectCount());
                                }else if(mType==Constants.PATROL_INSPECTION){
                                    mNumList.add(data.getCheckCount());
                                    mNumList.add(data.getInspectCount());
                                    mNumList.add(data.getMaintainCount());
                                }else if (mType==Constants.MAINTENANCE_M_MESSAGE){
                                    mNumList.add(data.getUnReadOrderCount());
                                    mNumList.add(data.getContractCount());
                                    mNumList.add(data.getUnReadSysCount());
                                }
                                // Zero for the history tile, which is always last.
                                if (mShowHistory){
                                    mNumList.add(0);
                                }
                                // Skips the refresh when the counts don't line up with the tiles,
                                // for example when a type has no branch above and the list stays
                                // empty.
                                if (mNumList.size()==mNames.size())
                                    adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }else{
Log.e("dfadfddddd",String.valueOf(mType));
            // The category type is sent as a string.
            HttpUtil.getNormalService().getRealTimeMsg
                    (Constants.getUser().getToken(),String.valueOf(mType))
            .enqueue(new CustomCallBack<RealTime>() {
                @Override
                public void onSuccess(Response<RealTime> response) {
                    RealTime realTime=response.body();
                    if (realTime!=null&&realTime.isSuccess()){
                        mNumList.clear();
                        List<RealTime.AlarmCountaaInfo> alarmCountaaInfos=realTime.getAlarmCountaa();
                        List<RealTime.FaultCountaaInfo> faultCountaaInfos=realTime.getFaultCountaa();
                        RealTime.StRepairOrderCountBean data=realTime.getStRepairOrderCount();
                        if (mType==Constants.FIRE_M_TYPE) {
                            setAlarmData(alarmCountaaInfos);
                        } else if (mType==Constants.TROUBLE_M_TYPE){
                            setFaultData(faultCountaaInfos);
                        } else if (mType==Constants.MAINTENANCE_M_TYPE){
                         // Six counts for the six maintenance tiles, in the same order as the
                         // sub-type codes 1,2,3,4,6,7 set in getNames.
                         mNumList.add(data.getOrderCountPart());
                         mNumList.add(data.getOrderCountSystem());
                         mNumList.add(data.getOrderCountNet());
                         mNumList.add(data.getOrderCountCamera());
                         mNumList.add(data.getOrderCountLinkage());
                         mNumList.add(data.getOrderCountZhilian());
                        } else {
                            // The other types have no counts of their own: one zero per name.
                            for (int i = mShowHistory ? 1 : 0; i < mNames.size(); i++) mNumList.add(0);
                        }
                        // Same history-tile zero as in the maintenance-role branch.
                        if (mShowHistory){
                            mNumList.add(0);
                        }
                        // With 4 names including history, the loop adds 3 zeros and this step adds
                        // 1, so the sizes match and the grid refreshes.
                        if (mNumList.size()==mNames.size())
                            adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onReLogin(String msg) {
                    // Both failure paths only log, so mNumList keeps the counts from the last
                    // successful call.
                    Log.d("111111","RealTime1"+msg);
                }

                @Override
                public void onFail(String msg) {
                    Log.d("111111","RealTime2"+msg);
                }
            });
        }
    }

    /**
     * Turns the fault entries into ten counts in the order of the trouble tiles. Each entry's
     * system code picks a local slot, codes with no case are ignored and slots with no entry stay
     * 0.
     */
    private void setFaultData(List<RealTime.FaultCountaaInfo> faultCountaaInfos) {
        int linkage=0, network=0, video=0, pipe=0,electric=0,business=0,fire=0,warn=0,
                ddos=0,emerge=0;
        if (faultCountaaInfos!=null && faultCountaaInfos.size()>0){
            for (int i = 0; i < faultCountaaInfos.size(); i++) {
                RealTime.FaultCountaaInfo faultCountaaInfo =faultCountaaInfos.get(i);
                // A null entry ends the method before anything is added, so mNumList stays short
                // and the caller's size check skips the refresh.
                if (faultCountaaInfo==null){
                    return;
                }
                int system_type=faultCountaaInfo.getSystem_type();
                int count=faultCountaaInfo.getCount();
                // If two entries share a code, the later one wins, because counts are assigned,
                // not summed.
                switch (system_type) {
                    case 1:
                        linkage=count;
                        break;
                    case 26:
                        network=count;
                        break;
                    case 27:
                        video=count;
                        break;
                    case 28:
                        pipe=count;
                        break;
                    case 19:
                        electric=count;
                        break;
                    case 29:
                        business=count;
                        break;
                    case 22:
                        fire=count;
                        break;
                    case 31:
                        warn=count;
                        break;
                    case 128:
                        emerge=count;
                        break;
                    case 2:
                        ddos=count;
                        break;
                    default:
                        break;
                }
            }
        }


        // Order 1,27,26,28,19,29,2,22,31,128 matches the trouble sub-type list in getNames. For
        // example, an entry with code 27 lands in the second slot.
        mNumList.add(linkage);
        mNumList.add(video);
        mNumList.add(network);
        mNumList.add(pipe);
        mNumList.add(electric);
        mNumList.add(business);
        mNumList.add(ddos);
        mNumList.add(fire);
        mNumList.add(warn);
        mNumList.add(emerge);
    }

    /**
     * Same scheme as setFaultData for the five fire tiles. Here the code arrives as a string, and
     * a null code is treated as "0", which matches no case.
     */
    private void setAlarmData(List<RealTime.AlarmCountaaInfo> alarmCountaaInfos) {
        int linkage=0, network=0, ddos=0, video=0,emerge=0;
        if (alarmCountaaInfos!=null && alarmCountaaInfos.size()>0){
            for (int i = 0; i < alarmCountaaInfos.size(); i++) {
                RealTime.AlarmCountaaInfo alarmCountaaInfo =alarmCountaaInfos.get(i);
                if (alarmCountaaInfo==null){
                    return;
                }
                String system_type=alarmCountaaInfo.getSystem_itype();
                if (system_type==null){
                    system_type="0";
                }
                int count=alarmCountaaInfo.getCount();
                switch (system_type) {
                    case "1":
                        linkage=count;
                        break;
                    case "26":
                        network=count;
                        break;
                    case "27":
                        video=count;
                        break;
                    case "29":
                        ddos=count;
                        break;
                    case "128":
                        emerge=count;
                        break;
                    default:
                        break;
                }
            }
        }
        // Order 1,27,26,29,128 matches the fire sub-type list in getNames.
        mNumList.add(linkage);
        mNumList.add(video);
        mNumList.add(network);
        mNumList.add(ddos);
        mNumList.add(emerge);
    }

    /**
     * Returns the tile labels for a type and, as a side effect, sets mSubTypeList (and for two
     * types mShowBlue) so the codes line up with the labels.
     */
    private ArrayList<String> getNames(int type) {
        ArrayList<String> list;
        switch (type){
            case Constants.FIRE_M_TYPE:
                mShowBlue=true;
                mSubTypeList=Arrays.asList(1,27,26,29,128);
                list=getList(R.array.fire_m_type);
                if (mShowHistory) {
                    list.add(getString(R.string.history_record));
                }
                return list;
            case Constants.TROUBLE_M_TYPE:
                mShowBlue=true;
                mSubTypeList=Arrays.asList(1,27,26,28,19,29,2,22,31,128);
                list=getList(R.array.trouble_m_type);
                if (mShowHistory) {
                    list.add(getString(R.string.history_record));
                }
                return list;
            // No history tile here even when mShowHistory is true, so the count list never gets
            // the extra zero for this type.
            case Constants.MAINTENANCE_M_TYPE:
                mSubTypeList=Arrays.asList(1,2,3,4,6,7);
                list=getList(R.array.maintenance_m_type);
                return list;
            case Constants.SIMULATE_M_TYPE:
                list=getList(R.array.simulate_m_type);
                mSubTypeList=Arrays.asList(26,27,29, 28);
                return list;
            case Constants.MESSAGE_M_TYPE:
                list=getList(R.array.message_m_type);
                mSubTypeList=Arrays.asList(0,8,7,5,6);
                // The label list and the code list are cut together, by role. The monitor role
                // drops only the fifth label, leaving codes 0,8,7,5.
                if (Constants.mUserRole==Constants.ROLE_MONITOR_T){
                    list.remove(4);
                    mSubTypeList=Arrays.asList(0,8,7,5);
                }else if(Constants.mUserRole==Constants.ROLE_FIRE_T){
                    mSubTypeList=Arrays.asList(0,8);
                    // Each removal shifts the rest down, so removing index 2 three times drops the
                    // original third, fourth and fifth labels and leaves the two that match codes
                    // 0 and 8.
                    list.remove(2);
                    list.remove(2);
                    list.remove(2);
                }
                return list;
            case Constants.MAINTENANCE_M_ORDER:
                // With history this shows the current order tiles plus a history tile; without it,
                // a different label array and code order 6,7,5,8.
                if (mShowHistory) {
                    mSubTypeList=Arrays.asList(2,3,5,7);
                    list=getList(R.array.maintenance_m_order);
                    list.add(getString(R.string.history_record));
                    return list;
                }else{
                    mSubTypeList=Arrays.asList(6,7,5,8);
                    list=getList(R.array.maintenance_h_order);
                    return list;
                }
            case Constants.PATROL_INSPECTION:
                list=getList(R.array.patrol_inspection);
                mSubTypeList=Arrays.asList(1,2,3);
                return list;
            case Constants.MAINTENANCE_M_MESSAGE:
                list=getList(R.array.maintenance_m_message);
                mSubTypeList=Arrays.asList(1,2,3);
                return list;
            case Constants.LINKAGE_M_TYPE:
                mSubTypeList=Arrays.asList(1,19);
                list=getList(R.array.linkage_m_type);
                if (mShowHistory) {
                    list.add(getString(R.string.history_record));
                }
                return list;
            default:
                // Fallback reuses the fire labels but keeps the placeholder codes from onCreate.
                list=getList(R.array.fire_m_type);
                return list;
                
        }
    }

    /**
     * Copies the string-array resource into a mutable list, because getNames appends and removes
     * items.
     */
    private ArrayList<String> getList(int array_id){
        String[] names=getResources().getStringArray(array_id);
        ArrayList<String> result=new ArrayList<>();
        Collections.addAll(result, names);
        return result;

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // With history on, the last tile opens this same screen in non-history mode. Only the four
        // types below do so; for other types that tile does nothing.
        if (i==adapterView.getAdapter().getCount()-1&&mShowHistory){
            // the last item opens the history list
            if (mType==Constants.FIRE_M_TYPE || mType==Constants.TROUBLE_M_TYPE || mType==Constants.MAINTENANCE_M_ORDER || mType==Constants.LINKAGE_M_TYPE) {
                Intent intent=new Intent(this, MessageTypeActivity.class);
                intent.putExtra("type", mType);
                intent.putExtra("show",false);
                startActivity(intent);
            }
        }else{
            // Default destination. Only the types at the end of this chain fall through to it with
            // the "show" flag attached.
            Intent intent=new Intent(this, MessageListActivity.class);
        if (mType==Constants.PATROL_INSPECTION){
            //巡检
            intent=new Intent(this,PatrolInspectionActivity.class);
        }else if (mType==Constants.MAINTENANCE_M_MESSAGE){
            // In the maintenance-message category, sub-type 3 has its own screen and the others
            // share one.
            if (mSubTypeList.get(i)==3){
                intent=new Intent(this, SystemActivity.class);
            }else{
                intent=new Intent(this, MessageMaintenanceActivity.class);
            }
        }else if (mType==Constants.SIMULATE_M_TYPE){
            //模拟操作

            intent=new Intent(this, SimulateActivity.class);
        }else if(mType==Constants.MESSAGE_M_TYPE){
            intent=new Intent(this,MessageCenterActivity.class);
        }else{
            intent.putExtra("show",mShowHistory);
        }
        intent.putExtra("name", mNames.get(i));
        // Uses the tapped position as an index into both lists, which relies on getNames keeping
        // them aligned.
        intent.putExtra("subType",mSubTypeList.get(i));
        intent.putExtra("type",mType);
        // Request code 1; onActivityResult below only passes the result to the parent.
        startActivityForResult(intent,1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds a count badge to the stock text tile.
     */
    private class MyAdapter extends ArrayAdapter<String>{

        public MyAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
            super(context, resource, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view=super.getView(position, convertView, parent);
            // mShowBlue starts true and is only set to true in the shown code; when false, the
            // tile gets the green background.
            if (!mShowBlue)
                view.findViewById(R.id.background_layout).setBackgroundResource(R.drawable.shape_green);
            TextView numView=view.findViewById(R.id.message_num_view);

            // Badges are drawn only in history mode and for three types whose tiles carry counts
            // in both modes; elsewhere the badge stays hidden.
            if (mShowHistory || mType==Constants.PATROL_INSPECTION || mType==Constants.MAINTENANCE_M_MESSAGE || mType==Constants.MAINTENANCE_M_TYPE) {
                Integer num=mNumList.get(position);
                // A zero or null count hides the badge but still sets its text, so a recycled view
                // never shows a stale number.
                if (num!=null&&num!=0){
                    numView.setVisibility(View.VISIBLE);
                }else {
                    numView.setVisibility(View.INVISIBLE);
                }
                numView.setText(ToolUtil.showMoreNum(num));
            }else{
                numView.setVisibility(View.INVISIBLE);
            }
            return view;
        }
    }

    /**
     * Refreshes the counts when a matching socket message arrives while this screen is registered.
     */
    public class SocketReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SOCKET_LINK.equals(intent.getAction())) {
                String baseDataString = intent.getStringExtra("msg");
                Log.e("长链接数据：", "长链接接收到的服务器数据(HomeFragment): " + baseDataString);
                if (Constants.mUserRole!=Constants.ROLE_MAINTAIN_T){
                    // Non-maintenance roles refresh when the text contains "type", and the
                    // maintenance role when it contains "flag"; other messages are ignored.
                    if (baseDataString.contains("type")){
                        showMeeNum();
                    }
                }else if (Constants.mUserRole==Constants.ROLE_MAINTAIN_T){
                    if (baseDataString.contains("flag")){
                        showMeeNum();
                    }
                }
            }
        }
    }
}
