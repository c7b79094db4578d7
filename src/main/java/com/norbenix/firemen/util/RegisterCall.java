package com.norbenix.firemen.util;

/**
 * Hands back the unit type picked in RegisterDialog: its label and the value sent to the platform.
 */
public interface RegisterCall {
    void getData(String label, String type);
}
