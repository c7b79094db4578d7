/*
 * Callback that passes a DeviceType to its implementer through onConfig.
 */
package com.norbenix.firemen.interf;

import com.norbenix.firemen.module.DeviceType;

public interface ICheck {
    void onConfig(DeviceType type);
}
