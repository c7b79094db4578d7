/*
 * Gives static UUID strings for BLE access, and getByteL turns a hex code string into bytes
 * through Utils.HexStringToByteArray.
 */
package com.norbenix.firemen.util;

public class Contacts {
//BLEサービスと読み書き特性のUUID
    public static String ServiceAttr = "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";
    public static String send = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";
    public static String read = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";

    public static byte[] getByteL(String code){
        return Utils.HexStringToByteArray(code);
    }
}
