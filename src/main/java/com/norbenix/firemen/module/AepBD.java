/*
 * Response wrapper pairing a msg string and a success flag with one BleAepList record in info.
 */
package com.norbenix.firemen.module;

public class AepBD {

    public String msg;
    public boolean success;
    public BleAepList info;

}
