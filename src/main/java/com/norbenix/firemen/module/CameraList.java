/*
 * Describes one camera with its company, serial number, IP, district, cloud label and index code,
 * plus networkPackage, which decides how the camera is played. It is Serializable, so an instance
 * can be put into an Intent extra or a Bundle and passed between screens.
 */
package com.norbenix.firemen.module;

import java.io.Serializable;

public class CameraList implements Serializable {

    private String id;
    private String name;
    private String companyName;
    private String serialNum;
    private String ip;
    private String districtCode;
    private String cloudLabel;
    private String cameraIndexCode;
    // "1"/"2" open the web player, "3" the Hikvision stream, anything else MonitorActivity.
    private String networkPackage;

    /**
     * No-arg constructor with getters only; nothing in this code sets the fields after
     * construction.
     */
    public CameraList() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getIp() {
        return ip;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getCloudLabel() {
        return cloudLabel;
    }

    public String getCameraIndexCode() {
        return cameraIndexCode;
    }

    public String getNetworkPackage() {
        return networkPackage;
    }
}
