/* Stand-in for the SBL BLE library (com.sbl.bluetooth.library), which no registry serves: bond state listener (bondState is a BluetoothDevice.BOND_* value). */
package com.sbl.bluetooth.library.receiver.listener;

public interface BluetoothBondListener {
    void onBondStateChanged(String mac, int bondState);
}
