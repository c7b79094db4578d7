package com.norbenix.firemen.util;

public class DataUtil {

    /** The first len bytes of src as upper-case hex, two digits a byte; null for no bytes. */
    public static String bytesToHexString(byte[] src, int len) {
        if (src == null || len <= 0) return null;
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < len; i++) {
            hex.append(String.format("%02X", src[i] & 0xFF));
        }
        return hex.toString();
    }
}
