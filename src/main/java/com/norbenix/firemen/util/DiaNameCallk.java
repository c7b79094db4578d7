/*
 * Callback that passes one string result to onResult.
 */
package com.norbenix.firemen.util;

public interface DiaNameCallk {
    void onResult(String s);
}
