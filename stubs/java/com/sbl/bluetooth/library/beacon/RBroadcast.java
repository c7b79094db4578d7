/* Stand-in for the SBL BLE library (com.sbl.bluetooth.library), which no registry serves: an advertising record; toString() gives its hex dump. */
package com.sbl.bluetooth.library.beacon;

import com.sbl.bluetooth.library.utils.ByteUtils;

public class RBroadcast {
    private final byte[] bytes;

    public RBroadcast(byte[] scanRecord) {
        bytes = scanRecord;
    }

    @Override
    public String toString() {
        return "preParse: " + ByteUtils.byteToString(bytes);
    }
}
