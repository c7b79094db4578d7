/*
 * Holds a device's descriptive, ownership, leader-contact and network values as private strings
 * plus one boolean. They are reached only through plain getters and setters that store and return
 * each value unchanged. The class implements no interface, so unlike Device it cannot travel
 * through a Parcel. Some fields are declared among the methods, which changes nothing about how
 * they behave.
 */
package com.norbenix.firemen.module;

public class DeviceInfo {

    private String productionCompany;
    private String name;
    private String passName;
    private String id;
    /**
     * Its accessors are isIsNewRecord and setIsNewRecord, which under JavaBeans naming describe a
     * property called isNewRecord, matching the field name. In CusBean.Info the same flag maps to
     * a property called newRecord instead.
     */
    private boolean isNewRecord;
    private String belongCompany;
    private String transferId;
    private String model;
    private String itype;
    private String insTime;
    private String districtCode;
    private String leaderId;
    private String leaderTel;
    /**
     * A String, as in Device, so callers compare text and must handle null.
     */
    private String isMain;
    private String leaderName;
    private String belongCompanyName;
    private String deviceAlias;

    public String getProductionCompany() {
        return productionCompany;
    }

    public void setProductionCompany(String productionCompany) {
        this.productionCompany = productionCompany;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassName() {
        return passName;
    }

    public void setPassName(String passName) {
        this.passName = passName;
    }

    /**
     * These fields are declared between methods. Position in the class body has no effect, so they
     * act exactly like the fields above.
     */
    private String ip; // IP地址
    private String passNum;
    /**
     * A String, not a boolean, so callers compare text and must handle null themselves.
     */
    private String isCloud; // 是否联网
    private String status; // 网络状态, shown by the network-state list

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPassNum() {
        return passNum;
    }

    public void setPassNum(String passNum) {
        this.passNum = passNum;
    }

    public String getIsCloud() {
        return isCloud;
    }

    public void setIsCloud(String isCloud) {
        this.isCloud = isCloud;
    }

    public String getMainController() {
        return mainController;
    }

    public void setMainController(String mainController) {
        this.mainController = mainController;
    }

    /**
     * Declared after its getter and setter, which Java allows because members are resolved by name
     * across the whole class body.
     */
    private String mainController;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getBelongCompany() {
        return belongCompany;
    }

    public void setBelongCompany(String belongCompany) {
        this.belongCompany = belongCompany;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getItype() {
        return itype;
    }

    public void setItype(String itype) {
        this.itype = itype;
    }

    public String getInsTime() {
        return insTime;
    }

    public void setInsTime(String insTime) {
        this.insTime = insTime;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getLeaderTel() {
        return leaderTel;
    }

    public void setLeaderTel(String leaderTel) {
        this.leaderTel = leaderTel;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getBelongCompanyName() {
        return belongCompanyName;
    }

    public void setBelongCompanyName(String belongCompanyName) {
        this.belongCompanyName = belongCompanyName;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }
}
