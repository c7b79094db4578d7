/* Stand-in for the SBL BLE library (com.sbl.bluetooth.library), which no registry serves: the services found on connect. */
package com.sbl.bluetooth.library.model;

import java.util.List;

public class BleGattProfile {
    private final List<BleGattService> services;

    public BleGattProfile(List<BleGattService> services) {
        this.services = services;
    }

    public List<BleGattService> getServices() {
        return services;
    }
}
