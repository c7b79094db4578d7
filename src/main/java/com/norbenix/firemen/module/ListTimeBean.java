package com.norbenix.firemen.module;

/**
 * Row of the analog collecting duration list.
 */
public class ListTimeBean {

    // collecting duration in minutes
    private String value;

    public ListTimeBean() {
    }

    public String getValue() {
        return value;
    }
}
