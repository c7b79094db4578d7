/*
 * Holds one device record made up of identifier, location, contact, status and display fields, all
 * Strings except an Integer num, a Boolean isNewRecord and a nested AepProductDTO. It implements
 * Serializable, so it can be written with Java object serialization or passed wherever a
 * Serializable is required.
 */
package com.norbenix.firemen.module;

import java.io.Serializable;

public class BleAepList implements Serializable {

    public String id;
    public AepProductDTO aepProduct;
    public String aepProductName;
    public String version;
    public String createDate;
    public String updateDate;
    public String model;
    public String deviceName;
    public String leaderName;
    public String tel;
    public String districtCode;
    public String districtData;
    public String blueToothAdd;
    public String installPosition;
    public String belongFloor;
    public String belongBuilding;
    public String belongCompany;
    public String leaderId;
    public String productionCompany;
    public String insTime;
    public String iconType;
    public String mainLabel;
    public String proportion;
    public String pushSwitch;
    public String pushSwitchVal;
    public String deviceType;
    public String status;
    public String isMain;
    public String deviceId;
    public String companyName;
    public String buildingName;
    public String floorName;
    public String statusStr;
    public String imei;
    public String deviceSn;
    public String online;
    public String onlineStr;
    public String iconUrl;
    /**
     * Boxed Integer and Boolean fields default to null, not 0 or false, so unboxing them while
     * unset throws NullPointerException.
     */
    public Integer num;
    public Boolean isNewRecord;

    /**
     * Must stay Serializable itself; serializing a BleAepList whose aepProduct is non-null would
     * otherwise fail with NotSerializableException.
     */
    public static class AepProductDTO implements Serializable {

        public Boolean isNewRecord;
        public String aepProductId;
        public String aepProductName;

    }

    public BleAepList() {
    }
}
