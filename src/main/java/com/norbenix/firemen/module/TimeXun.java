/*
 * Holds a reply that carries a message, a success flag, two query strings and a Record, all in
 * public fields with pass-through accessors. Every value is null or false until it is set.
 */
package com.norbenix.firemen.module;

public class TimeXun {

    public String msg;
    /**
     * Stays null until assigned, and getRecord returns it as is, so callers must check it before
     * reading it.
     */
    public Record record;
    public String sentryQuery;
    public String smartQuery;
    public boolean success;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Record getRecord() {
        return record;
    }

    public void setRecord(Record record) {
        this.record = record;
    }

    public String getSentryQuery() {
        return sentryQuery;
    }

    public void setSentryQuery(String sentryQuery) {
        this.sentryQuery = sentryQuery;
    }

    public String getSmartQuery() {
        return smartQuery;
    }

    public void setSmartQuery(String smartQuery) {
        this.smartQuery = smartQuery;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
