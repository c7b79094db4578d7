/*
 * Holds the state of one lighting device as a mutable bean whose getters and setters copy values
 * straight to and from private fields, with no checks or side effects. Each status value and its
 * update time are separate String fields, so keeping a status and its timestamp in step is up to
 * whoever sets them. Unlike FireInfo, the class does not implement Serializable, so it cannot go
 * through Java object serialization as it stands.
 */
package com.norbenix.firemen.module;

public class Lighting {
    /**
     * id is a plain String, and the class overrides neither equals nor hashCode, so two devices
     * with the same id are still unequal objects.
     */
    private String id;
    /**
     * isNewRecord is exposed through isIsNewRecord and setIsNewRecord, and JavaBeans naming turns
     * that pair into a property called isNewRecord rather than newRecord, which matters to any
     * name-based mapping.
     */
    private boolean isNewRecord;
    /**
     * num is a primitive int, so an instance that was never given a value reports 0.
     */
    private int num;
    private String deviceCode;
    private String mainController;
    private String powerBoxCode;
    private String addreeCode;
    private String loopCode;
    /**
     * lightingStatus with lightingStatusUpdateTime, and realtimeStatus with
     * realtimeStatusUpdateTime, are independent fields; setting a status does not touch its time,
     * so a caller updating one must set the other itself.
     */
    private String lightingStatus;
    private String lightingStatusUpdateTime;
    private String realtimeStatus;
    private String realtimeStatusUpdateTime;
    private String districtCode;
    private String mainDistrict;
    private String itype;
    private String model;
    private String belongFloor;
    private String belongCompany;
    private String companyName;
    /**
     * allDistrict is a primitive boolean that defaults to false, and its is-prefixed getter gives
     * the JavaBeans property allDistrict.
     */
    private boolean allDistrict;
    /**
     * isRead is a String rather than a boolean, so its getter is getIsRead, its meaning rests on
     * the stored text, and it is null until set.
     */
    private String isRead;
    private String readUser;
    private String deviceAlias;
    /**
     * brightFlag is a String while noiseFlag is an int, so the two flags are read and compared
     * differently: brightFlag may be null, while noiseFlag defaults to 0.
     */
    private String brightFlag;
    private int noiseFlag;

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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getMainController() {
        return mainController;
    }

    public void setMainController(String mainController) {
        this.mainController = mainController;
    }

    public String getPowerBoxCode() {
        return powerBoxCode;
    }

    public void setPowerBoxCode(String powerBoxCode) {
        this.powerBoxCode = powerBoxCode;
    }

    public String getAddreeCode() {
        return addreeCode;
    }

    public void setAddreeCode(String addreeCode) {
        this.addreeCode = addreeCode;
    }

    public String getLoopCode() {
        return loopCode;
    }

    public void setLoopCode(String loopCode) {
        this.loopCode = loopCode;
    }

    public String getLightingStatus() {
        return lightingStatus;
    }

    public void setLightingStatus(String lightingStatus) {
        this.lightingStatus = lightingStatus;
    }

    public String getLightingStatusUpdateTime() {
        return lightingStatusUpdateTime;
    }

    public void setLightingStatusUpdateTime(String lightingStatusUpdateTime) {
        this.lightingStatusUpdateTime = lightingStatusUpdateTime;
    }

    public String getRealtimeStatus() {
        return realtimeStatus;
    }

    public void setRealtimeStatus(String realtimeStatus) {
        this.realtimeStatus = realtimeStatus;
    }

    public String getRealtimeStatusUpdateTime() {
        return realtimeStatusUpdateTime;
    }

    public void setRealtimeStatusUpdateTime(String realtimeStatusUpdateTime) {
        this.realtimeStatusUpdateTime = realtimeStatusUpdateTime;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getMainDistrict() {
        return mainDistrict;
    }

    public void setMainDistrict(String mainDistrict) {
        this.mainDistrict = mainDistrict;
    }

    public String getItype() {
        return itype;
    }

    public void setItype(String itype) {
        this.itype = itype;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBelongFloor() {
        return belongFloor;
    }

    public void setBelongFloor(String belongFloor) {
        this.belongFloor = belongFloor;
    }

    public String getBelongCompany() {
        return belongCompany;
    }

    public void setBelongCompany(String belongCompany) {
        this.belongCompany = belongCompany;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isAllDistrict() {
        return allDistrict;
    }

    public void setAllDistrict(boolean allDistrict) {
        this.allDistrict = allDistrict;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getReadUser() {
        return readUser;
    }

    public void setReadUser(String readUser) {
        this.readUser = readUser;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public String getBrightFlag() {
        return brightFlag;
    }

    public void setBrightFlag(String brightFlag) {
        this.brightFlag = brightFlag;
    }

    public int getNoiseFlag() {
        return noiseFlag;
    }

    public void setNoiseFlag(int noiseFlag) {
        this.noiseFlag = noiseFlag;
    }
}
