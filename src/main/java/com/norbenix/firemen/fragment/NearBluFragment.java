/*
 * Lists nearby Bluetooth devices for the user to pick one. onCreate turns Bluetooth on if needed,
 * builds one scan request and registers a bond listener, which onDestroy unregisters. Tapping the
 * search button while it shows the idle label clears the list and starts a scan through the shared
 * client. A found device with a new address whose name starts with "tps" is added to the devices
 * list, the list view is redrawn and the scan is stopped. Tapping a row opens a details screen
 * with that row's address.
 */
package com.norbenix.firemen.fragment;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.BleDetailsActivity;
import com.norbenix.firemen.util.ClientManager;
import com.sbl.bluetooth.library.beacon.RBroadcast;
import com.sbl.bluetooth.library.receiver.listener.BluetoothBondListener;
import com.sbl.bluetooth.library.search.SearchRequest;
import com.sbl.bluetooth.library.search.SearchResult;
import com.sbl.bluetooth.library.search.response.SearchResponse;
import com.sbl.bluetooth.library.utils.BluetoothLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearBluFragment extends Fragment {
    @BindView(R.id.shou_search)
    Button shou_search;
    @BindView(R.id.shou_rec)
    ListView mainRec;

    private boolean isSearch = false;
    public String TAG = "NearBluFragment";
    /**
     * Each map holds "name" and "address" keys, the same keys showDevices binds to the two text
     * lines and the row click reads back.
     */
    private List<Map<String, String>> devices = new ArrayList<>();
    /**
     * Built once in init and reused by every search click.
     */
    private SearchRequest request;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so init touches only the Bluetooth client and not the bound
        // views.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the listener does not outlive the fragment.
        ClientManager.getClient().unregisterBluetoothBondListener(mBluetoothBondListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.fragment_near_ble, container, false);
        // Fills the @BindView fields; shou_search and mainRec stay null until this runs, and the
        // search callbacks use both.
        ButterKnife.bind(this,v);
        return v;
    }

    public void init() {
//查看蓝牙是否开启
        if (!ClientManager.getClient().isBluetoothOpened()) {
            ClientManager.getClient().openBluetooth();//打开蓝牙
        }
//扫描配置
        request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 3)
                .searchBluetoothClassicDevice(5000)
                .searchBluetoothLeDevice(2000)
                .build();
        ClientManager.getClient().registerBluetoothBondListener(mBluetoothBondListener);
    }

    private SearchResponse searchResponse = new SearchResponse() {
        @Override
        public void onDeviceFounded(SearchResult device) {
            RBroadcast beacon = new RBroadcast(device.scanRecord);
            Map<String, String> map = new HashMap<>();
            // A device whose address is already listed is skipped; a null name is stored as the
            // text "null".
            if (isSingleDevice(device.device)) {
                map.put("name", device.getName()==null?"null":device.getName());
                map.put("address", device.getAddress());
                Log.i("onReceive: ", "address" + device.getAddress());
                Log.i("onReceive: ", "device.scanRecord" + device.scanRecord);
                // Only names starting with "tps" are listed, and the literal name "NULL" is
                // excluded; the first match ends the search.
                if (device.getName() != null && !device.getName().equals("NULL") && device.getName().startsWith("tps")) {
                    Log.e("onReceive: ", "address" + device.getAddress());
                    Log.e("onReceive: ", "device.scanRecord" + device.scanRecord);
                    BluetoothLog.e(String.format("beacon for %s\n%s", device.getAddress(), beacon.toString()));
                    devices.add(map);
                    showDevices();
                    ClientManager.getClient().stopSearch();//找到之后停止搜索
                }
            }
            // The list is made visible on every callback, including for devices that were skipped.
            mainRec.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSearchStopped() {
            // Restoring the idle label lets searching start again, since onClick only starts a
            // search when the button shows exactly this text.
            shou_search.setText(R.string.searchnear);
        }

        @Override
        public void onSearchCanceled() {
            shou_search.setText(R.string.searchnear);
        }

        @Override
        public void onSearchStarted() {
        }
    };
    private final BluetoothBondListener mBluetoothBondListener = new BluetoothBondListener() {
        @Override
        public void onBondStateChanged(String mac, int bondState) {
            // Only a completed pairing is reported to the user; the bonding and unbonded states
            // are just logged.
            if(bondState==BluetoothDevice.BOND_BONDED){
                Log.e("onBondStateChanged: ", "设备配对成功");
                Toast.makeText(getActivity(), "配对成功", Toast.LENGTH_LONG).show();
            }else if(bondState==BluetoothDevice.BOND_BONDING){
                Log.e("onBondStateChanged: ", "设备配对中" );

            }else if(bondState==BluetoothDevice.BOND_NONE){
                Log.e("onBondStateChanged: ", "没有设备配对" );
            }
        }
    };

    @OnClick({R.id.shou_search})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.shou_search:
                // The button text doubles as the search state: while it shows the searching label,
                // further taps do nothing, so a second scan never starts on top of the first.
                if(shou_search.getText().toString().trim().equals(getResources().getString(R.string.searchnear))){
                    shou_search.setText(R.string.searcing);
                    // Clearing here means a device listed in an earlier scan can be found and
                    // listed again.
                    devices.clear();
                    ClientManager.getClient().search(request, searchResponse);
                }
                break;

        }
    }

    private void showDevices() {
        // A new adapter is built on each added device; it wraps the devices list itself, so the
        // rows follow that list's order.
        SimpleAdapter adapter = new SimpleAdapter(getActivity(), devices, android.R.layout.simple_list_item_2,
                new String[]{"name", "address"},
                new int[]{android.R.id.text1, android.R.id.text2});
        mainRec.setAdapter(adapter);
        mainRec.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes devices directly, which holds because the adapter shows that
                // list in the same order.
                startActivity(new Intent(getActivity(), BleDetailsActivity.class).putExtra("address",devices.get(position).get("address")));
            }
        });
    }

    /**
     * Linear scan comparing addresses; returns false on the first entry with the same address, so
     * against an empty list every device counts as new.
     */
    private boolean isSingleDevice(BluetoothDevice devvice) {
        boolean result = true;
        if (devices == null) {
            return result;
        }

        for (Map<String, String> map : devices) {
            if (devvice.getAddress().equals(map.get("address"))) {
                result = false;
                break;
            }
        }
        return result;
    }


    public void s1(){

    }
}
