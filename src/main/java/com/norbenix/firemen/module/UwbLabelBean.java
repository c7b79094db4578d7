package com.norbenix.firemen.module;

/**
 * UWB label; only the parameter type of CadUwb.setLabelInfo, which reads nothing from it.
 */
public class UwbLabelBean {

    public UwbLabelBean() {
    }
}
