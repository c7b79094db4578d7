/* Stand-in for the SBL BLE library (com.sbl.bluetooth.library), which no registry serves: one GATT service and its characteristics. */
package com.sbl.bluetooth.library.model;

import java.util.List;
import java.util.UUID;

public class BleGattService {
    private final UUID uuid;
    private final List<BleGattCharacter> characters;

    public BleGattService(UUID uuid, List<BleGattCharacter> characters) {
        this.uuid = uuid;
        this.characters = characters;
    }

    public List<BleGattCharacter> getCharacters() {
        return characters;
    }

    @Override
    public String toString() {
        return uuid + " " + characters;
    }
}
