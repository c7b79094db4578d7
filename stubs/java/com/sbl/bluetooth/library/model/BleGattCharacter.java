/* Stand-in for the SBL BLE library (com.sbl.bluetooth.library), which no registry serves: one GATT characteristic. */
package com.sbl.bluetooth.library.model;

import java.util.UUID;

public class BleGattCharacter {
    private final UUID uuid;

    public BleGattCharacter(UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return String.valueOf(uuid);
    }
}
