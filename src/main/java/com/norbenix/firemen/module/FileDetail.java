/*
 * Wraps one FireInfo record in BaseCallModel, exposing it through a plain getter and setter.
 */
package com.norbenix.firemen.module;

import com.norbenix.util.net.BaseCallModel;

public class FileDetail extends BaseCallModel {
    public FireInfo getInfo() {
        return info;
    }

    public void setInfo(FireInfo info) {
        this.info = info;
    }

    private FireInfo info;
}
