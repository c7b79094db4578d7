/*
 * Holds one patrol row of the inspection list. The first five fields carry ids and a status value
 * that callers read through getters. The later fields are the ones the list shows.
 */
package com.norbenix.firemen.module;

public class Patrol {

    private String id;
    private String recordId;
    private String userId;
    private String inspectStatusValue;
    private String realStartTime;
    // From here on: read by name through ReflectAdapter (the from keys in XunItemFragment).
    private String inspectTime;
    private String name;
    private String inspectStatus;
    private String realEndTime;
    /**
     * faultCount is text, like every field here, so a caller has to parse it before doing any
     * arithmetic with it.
     */
    private String faultCount;

    public Patrol() {
    }

    public String getId() {
        return id;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getUserId() {
        return userId;
    }

    public String getInspectStatusValue() {
        return inspectStatusValue;
    }

    public String getRealStartTime() {
        return realStartTime;
    }

    /**
     * This is the only setter, so realStartTime is the one field that callers can change after the
     * object is built.
     */
    public void setRealStartTime(String realStartTime) {
        this.realStartTime = realStartTime;
    }

    public String getInspectTime() {
        return inspectTime;
    }

    public String getName() {
        return name;
    }

    public String getInspectStatus() {
        return inspectStatus;
    }

    public String getRealEndTime() {
        return realEndTime;
    }

    public String getFaultCount() {
        return faultCount;
    }
}
