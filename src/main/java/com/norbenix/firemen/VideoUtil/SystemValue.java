package com.norbenix.firemen.VideoUtil;

/** The camera that the camera-search screens are working on: its DID, user name and password. */
public class SystemValue {
    public static String deviceId;
    public static String deviceName;
    public static String devicePass;
}
