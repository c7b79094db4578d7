/* Stand-in for the SBL BLE library (com.sbl.bluetooth.library), which no registry serves: byte helpers. */
package com.sbl.bluetooth.library.utils;

public class ByteUtils {
    /** Upper-case hex, two digits a byte, no separators; "" for null. */
    public static String byteToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                sb.append(String.format("%02X", b & 0xff));
            }
        }
        return sb.toString();
    }
}
