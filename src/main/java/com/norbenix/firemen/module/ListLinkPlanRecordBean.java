package com.norbenix.firemen.module;

/**
 * Row of the linkage record list. planId, companyName, deviceCode, description and
 * createDate are shown by ReflectAdapter, which looks them up by name.
 */
public class ListLinkPlanRecordBean {

    private String id;
    private String planId;
    private String companyName;
    private String deviceCode;
    private String description;
    private String createDate;

    public ListLinkPlanRecordBean() {
    }

    public String getId() {
        return id;
    }

    public String getPlanId() {
        return planId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDescription() {
        return description;
    }

    public String getCreateDate() {
        return createDate;
    }
}
