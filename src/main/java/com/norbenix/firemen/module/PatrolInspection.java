/*
 * Holds one patrol inspection plan row. Ids and times come first and are read through getters. The
 * later fields are the ones the list shows. Every field is a String, so counts, cycles and times
 * stay text until a caller parses them.
 */
package com.norbenix.firemen.module;

public class PatrolInspection {

    private String id;
    private String planId;
    private String createTime;
    private String startTime;
    private String endTime;
    /**
     * istatusVal and istatus are kept as two separate fields, and each has its own getter.
     */
    private String istatusVal;
    // From here on: read by name through ReflectAdapter (the from keys in PatrolInspectionItemFragment).
    private String planName;
    private String userName;
    private String cycle;
    private String istatus;
    private String companyName;
    private String num;

    /**
     * The constructor takes no arguments and the class has no setters, so the fields are only
     * written by code that sets them directly.
     */
    public PatrolInspection() {
    }

    public String getId() {
        return id;
    }

    public String getPlanId() {
        return planId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIstatusVal() {
        return istatusVal;
    }

    public String getPlanName() {
        return planName;
    }

    public String getUserName() {
        return userName;
    }

    public String getCycle() {
        return cycle;
    }

    public String getIstatus() {
        return istatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getNum() {
        return num;
    }
}
