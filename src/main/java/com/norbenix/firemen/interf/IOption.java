/*
 * Single callback that passes one String to its implementer through getData.
 */
package com.norbenix.firemen.interf;

public interface IOption {
    void getData(String content);
}
