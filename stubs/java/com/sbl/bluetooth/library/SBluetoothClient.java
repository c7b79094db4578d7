/* Stand-in for the SBL BLE library (com.sbl.bluetooth.library), which no registry serves: a client
   with no radio. A search reports two stand-in devices; connect, notify and write succeed. The
   stand-in sensor answers the request "getc" with a 20-byte reading frame (A1 80, its mac, battery
   87 %, status 0, the rest 0) and echoes any other write, through the notify response registered
   for that mac. All answers are posted on the main looper. */
package com.sbl.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.sbl.bluetooth.library.connect.response.BleConnectResponse;
import com.sbl.bluetooth.library.connect.response.BleNotifyResponse;
import com.sbl.bluetooth.library.connect.response.BleWriteResponse;
import com.sbl.bluetooth.library.model.BleGattCharacter;
import com.sbl.bluetooth.library.model.BleGattProfile;
import com.sbl.bluetooth.library.model.BleGattService;
import com.sbl.bluetooth.library.receiver.listener.BluetoothBondListener;
import com.sbl.bluetooth.library.search.SearchRequest;
import com.sbl.bluetooth.library.search.SearchResult;
import com.sbl.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Every callback is posted to a main-looper Handler. search() tags its posts with the response as
 * token, so stopSearch() can drop the pending ones before posting onSearchCanceled, and starting a
 * new search cancels the old one. Devices arrive 500 ms apart, and the stop comes at the longer of
 * the request duration and 1500 ms; with no default adapter, only start and stop are posted. One
 * notify response is kept per mac, the last one registered wins, and write() reads it at call
 * time. Bond listeners are stored but never called, and openBluetooth() only sets the flag.
 */
public class SBluetoothClient {
    // Stand-in device: a Nordic UART style service with a write and a notify characteristic.
    private static final UUID SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID WRITE = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID NOTIFY = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    private static final String[][] DEVICES = {{"00:00:00:00:00:01", "tps-standin"}, {"00:00:00:00:00:02", null}};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, BleNotifyResponse> notifies = new HashMap<>();
    private final List<BluetoothBondListener> bondListeners = new ArrayList<>();
    private boolean opened;
    private SearchResponse searching;

    public SBluetoothClient(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        opened = adapter == null || adapter.isEnabled();
    }

    public boolean isBluetoothOpened() {
        return opened;
    }

    public void openBluetooth() {
        opened = true;
    }

    public void registerBluetoothBondListener(BluetoothBondListener listener) {
        bondListeners.add(listener);
    }

    public void unregisterBluetoothBondListener(BluetoothBondListener listener) {
        bondListeners.remove(listener);
    }

    public void search(SearchRequest request, final SearchResponse response) {
        stopSearch();
        searching = response;
        long now = SystemClock.uptimeMillis();
        handler.postAtTime(new Runnable() {
            public void run() {
                response.onSearchStarted();
            }
        }, response, now);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (int i = 0; adapter != null && i < DEVICES.length; i++) {
            final SearchResult result = new SearchResult(adapter.getRemoteDevice(DEVICES[i][0]),
                    DEVICES[i][1], advertisement(DEVICES[i][1]));
            handler.postAtTime(new Runnable() {
                public void run() {
                    response.onDeviceFounded(result);
                }
            }, response, now + 500L * (i + 1));
        }
        handler.postAtTime(new Runnable() {
            public void run() {
                searching = null;
                response.onSearchStopped();
            }
        }, response, now + Math.max(request.getDuration(), 500L * (DEVICES.length + 1)));
    }

    public void stopSearch() {
        final SearchResponse response = searching;
        if (response == null) {
            return;
        }
        searching = null;
        handler.removeCallbacksAndMessages(response);
        handler.post(new Runnable() {
            public void run() {
                response.onSearchCanceled();
            }
        });
    }

    public void connect(final String mac, final BleConnectResponse response) {
        final BleGattProfile profile = new BleGattProfile(Arrays.asList(new BleGattService(SERVICE,
                Arrays.asList(new BleGattCharacter(WRITE), new BleGattCharacter(NOTIFY)))));
        handler.post(new Runnable() {
            public void run() {
                response.onResponse(mac == null ? -1 : 0, mac == null ? null : profile);
            }
        });
    }

    public void notify(String mac, UUID service, UUID character, final BleNotifyResponse response) {
        notifies.put(mac, response);
        handler.post(new Runnable() {
            public void run() {
                response.onResponse(0);
            }
        });
    }

    public void write(String mac, final UUID service, UUID character, byte[] value, final BleWriteResponse response) {
        final byte[] echo = Arrays.equals(value, "getc".getBytes()) ? reading(mac) : value.clone();
        final BleNotifyResponse notify = notifies.get(mac);
        handler.post(new Runnable() {
            public void run() {
                response.onResponse(0);
                if (notify != null) {
                    notify.onNotify(service, NOTIFY, echo);
                }
            }
        });
    }

    private static byte[] reading(String mac) {
        byte[] frame = new byte[20];
        frame[0] = (byte) 0xA1;
        frame[1] = (byte) 0x80;
        String[] octets = mac.split(":");
        for (int i = 0; i < octets.length && i < 6; i++) {
            frame[2 + i] = (byte) Integer.parseInt(octets[i], 16);
        }
        frame[8] = 87;
        return frame;
    }

    // Advertising record: flags, then the complete local name if there is one.
    private static byte[] advertisement(String name) {
        byte[] n = name == null ? new byte[0] : name.getBytes();
        byte[] record = new byte[3 + (n.length > 0 ? 2 + n.length : 0)];
        record[0] = 2;
        record[1] = 1;
        record[2] = 6;
        if (n.length > 0) {
            record[3] = (byte) (n.length + 1);
            record[4] = 9;
            System.arraycopy(n, 0, record, 5, n.length);
        }
        return record;
    }
}
