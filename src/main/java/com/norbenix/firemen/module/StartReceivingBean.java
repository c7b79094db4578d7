package com.norbenix.firemen.module;

/**
 * Answer to starting analog collecting; recordId names the collecting session.
 */
public class StartReceivingBean {

    private boolean success;
    private String recordId;

    public StartReceivingBean() {
    }

    public boolean isSuccess() {
        return success;
    }

    public String getRecordId() {
        return recordId;
    }
}
