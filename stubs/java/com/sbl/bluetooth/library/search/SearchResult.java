/* Stand-in for the SBL BLE library (com.sbl.bluetooth.library), which no registry serves: one found device and its advertising record. */
package com.sbl.bluetooth.library.search;

import android.bluetooth.BluetoothDevice;

public class SearchResult {
    public BluetoothDevice device;
    public byte[] scanRecord;
    private final String name;

    public SearchResult(BluetoothDevice device, String name, byte[] scanRecord) {
        this.device = device;
        this.name = name;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return device.getAddress();
    }
}
