/*
 * Pairs a type string with a con string, both set by the constructor; toString prints them, e.g.
 * BleDeviceBean{type='a', con='b'}.
 */
package com.norbenix.firemen.module;

public class BleDeviceBean {
    public String type;
    public String con;

    public BleDeviceBean(String type, String con) {
        this.type = type;
        this.con = con;
    }

    @Override
    public String toString() {
        return "BleDeviceBean{" +
                "type='" + type + '\'' +
                ", con='" + con + '\'' +
                '}';
    }
}
