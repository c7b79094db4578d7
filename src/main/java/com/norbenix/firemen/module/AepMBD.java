/*
 * Same shape as AepBD, but info holds one BleFireMessage instead of a BleAepList.
 */
package com.norbenix.firemen.module;

public class AepMBD {

    public String msg;
    public boolean success;
    public BleFireMessage info;

}
