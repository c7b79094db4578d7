/*
 * Holds one device alarm record with alarm type, alarm data, battery level, report time, and
 * device and owner details, mostly as Strings. It nests its own Serializable AepProductDTO, so the
 * whole object can go through Java serialization.
 */
package com.norbenix.firemen.module;

import java.io.Serializable;

public class BleFireMessage implements Serializable {

    public String id;
    public AepProductDTO aepProduct;
    public String createDate;
    public String districtCode;
    public String districtData;
    public String imei;
    public String deviceSn;
    public String alarmData;
    public String batLevel;
    public String alarmType;
    public String belongFloor;
    public String belongCompany;
    public String companyName;
    public String tel;
    public String deviceId;
    public String deviceName;
    public String reportTime;
    public String alarmTypeStr;
    public String iconUrl;
    public String leaderName;
    public String onlineStr;
    public String deviceType;
    public Integer num;
    public Boolean isNewRecord;

    public BleFireMessage() {

    }
    /**
     * Separate from BleAepList.AepProductDTO though it has the same fields, so the two are not
     * interchangeable types.
     */
    public static class AepProductDTO implements Serializable {

        public Boolean isNewRecord;
        public String aepProductId;
        public String aepProductName;

    }
}
