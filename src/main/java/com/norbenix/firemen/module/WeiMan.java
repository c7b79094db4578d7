package com.norbenix.firemen.module;

/**
 * Row of the maintenance staff list.
 */
public class WeiMan {

    private String id;
    private String realName;

    public WeiMan() {
    }

    public String getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }
}
