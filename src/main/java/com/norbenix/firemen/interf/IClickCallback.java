/*
 * Success/fail callback where Success carries a String message and Fail carries nothing.
 */
package com.norbenix.firemen.interf;

public interface IClickCallback {

    void Success(String msg);

    void Fail();
}
