/*
 * Holds one row of the UWB device list: node id and alias, type value, district code, company and
 * floor.
 */
package com.norbenix.firemen.module;

/**
 * Row of the UWB device list.
 */
public class UwbListBean {

    private String nodeId;
    private String nodeAlias;
    // "1" gateway, "2" base station, "3" label
    private String itypeVal;
    private String districtCode;
    private String belongCompany;
    /**
     * belongFloor and belongCompany are text, like every field here. A field that was never
     * written reads as null.
     */
    private String belongFloor;

    public UwbListBean() {
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getNodeAlias() {
        return nodeAlias;
    }

    public String getItypeVal() {
        return itypeVal;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getBelongCompany() {
        return belongCompany;
    }

    public String getBelongFloor() {
        return belongFloor;
    }
}
