/*
 * Holds one fire-alarm record as a mutable Serializable bean in which every attribute except
 * istatus is a String, including times, codes, concentrations and status flags. Each field has one
 * public getter and setter that read and write it directly with no validation, conversion or side
 * effect, so the caller that fills the object decides every format. Fields left unset stay null,
 * or 0 for istatus, and nothing links fields to one another, so setting one never changes another.
 */
package com.norbenix.firemen.module;

import java.io.Serializable;

/**
 * The class implements Serializable without declaring a serialVersionUID, so the runtime derives
 * one from the class's shape; adding, removing or retyping a field or method can make instances
 * serialized before the change fail to deserialize. All fields are String or int, and both are
 * serializable.
 */
public class FireInfo implements Serializable {

    /**
     * addreeCode keeps that spelling in its field and accessor names, and under JavaBeans rules
     * the exposed property is addreeCode, so renaming it would change the property name seen by
     * any name-based mapping.
     */
    private String addreeCode;
    private String alarmItype;
    private String belongBuilding;
    private String belongFloor;
    private String cdealAdmin;
    private String cdealIstatus;
    private String companyName;
    private String content;
    private String dataPower;
    /**
     * dealTime, receiveTime and reportTime are plain Strings with no date parsing or format check
     * here, so ordering or comparing them as times requires the caller to parse them in whatever
     * format they were set with.
     */
    private String dealTime;
    private String deviceAlias;
    private String districtCode;
    /**
     * equipmentId, transmissionId and id are independent Strings, and the class overrides neither
     * equals nor hashCode, so two instances holding identical ids are still distinct objects in
     * sets and map keys.
     */
    private String equipmentId;
    private String fdealAdmin;
    private String fdealIstatus;
    private String id;
    private String isMain;
    private String loopCode;
    private String mainController;
    private String mainString;
    private String message;
    private String model;
    private String partItype;
    private String partsIstatus;
    private String passNo;
    private String productionCompany;
    private String receiveTime;
    private String remark;
    private String reportTime;
    private String systemModel;
    private String systemName;
    private String systemType;
    private String transmissionId;
    private String viceController;

    /**
     * istatus is the single primitive field, so it can never be null, and an instance whose status
     * was never set reports 0, which cannot be told apart from an explicit 0.
     */
    private int istatus;

    /**
     * gasConcentration and value are Strings, so any numeric comparison needs parsing by the
     * caller, and null or non-numeric text reaches that caller unchanged.
     */
    private String gasConcentration;
    private String value;
    private String fireSource;

    /**
     * Like every accessor in this class, getRemark returns the stored reference as is and
     * setRemark stores its argument unchanged, accepting null, with no trimming or copying;
     * Strings are immutable, so the shared reference cannot be altered through either side.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getSystemModel() {
        return systemModel;
    }

    public void setSystemModel(String systemModel) {
        this.systemModel = systemModel;
    }


    public String getGasConcentration() {
        return gasConcentration;
    }

    public void setGasConcentration(String gasConcentration) {
        this.gasConcentration = gasConcentration;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public String getBelongBuilding() {
        return belongBuilding;
    }

    public void setBelongBuilding(String belongBuilding) {
        this.belongBuilding = belongBuilding;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getAlarmItype() {
        return alarmItype;
    }

    public void setAlarmItype(String alarmItype) {
        this.alarmItype = alarmItype;
    }


    /**
     * getIstatus and setIstatus are the only int accessors here, so moving a value in from a
     * String status field, for example "2", needs Integer.parseInt first, which gives 2 but throws
     * NumberFormatException for null or non-numeric text.
     */
    public int getIstatus() {
        return istatus;
    }

    public void setIstatus(int istatus) {
        this.istatus = istatus;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getAddreeCode() {
        return addreeCode;
    }

    public void setAddreeCode(String addreeCode) {
        this.addreeCode = addreeCode;
    }

    public String getBelongFloor() {
        return belongFloor;
    }

    public void setBelongFloor(String belongFloor) {
        this.belongFloor = belongFloor;
    }

    public String getCdealAdmin() {
        return cdealAdmin;
    }

    public void setCdealAdmin(String cdealAdmin) {
        this.cdealAdmin = cdealAdmin;
    }

    /**
     * cdealIstatus and fdealIstatus are Strings kept apart from the int istatus, and setting any
     * one of the three never updates the others.
     */
    public String getCdealIstatus() {
        return cdealIstatus;
    }

    public void setCdealIstatus(String cdealIstatus) {
        this.cdealIstatus = cdealIstatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDataPower() {
        return dataPower;
    }

    public void setDataPower(String dataPower) {
        this.dataPower = dataPower;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getFdealAdmin() {
        return fdealAdmin;
    }

    public void setFdealAdmin(String fdealAdmin) {
        this.fdealAdmin = fdealAdmin;
    }

    public String getFdealIstatus() {
        return fdealIstatus;
    }

    public void setFdealIstatus(String fdealIstatus) {
        this.fdealIstatus = fdealIstatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * isMain is a String, not a boolean, so its getter is getIsMain and any truth test depends on
     * the text the producer stored.
     */
    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public String getLoopCode() {
        return loopCode;
    }

    public void setLoopCode(String loopCode) {
        this.loopCode = loopCode;
    }

    public String getMainController() {
        return mainController;
    }

    public void setMainController(String mainController) {
        this.mainController = mainController;
    }

    public String getMainString() {
        return mainString;
    }

    public void setMainString(String mainString) {
        this.mainString = mainString;
    }

    public String getPartItype() {
        return partItype;
    }

    public void setPartItype(String partItype) {
        this.partItype = partItype;
    }

    public String getPartsIstatus() {
        return partsIstatus;
    }

    public void setPartsIstatus(String partsIstatus) {
        this.partsIstatus = partsIstatus;
    }

    public String getPassNo() {
        return passNo;
    }

    public void setPassNo(String passNo) {
        this.passNo = passNo;
    }

    public String getProductionCompany() {
        return productionCompany;
    }

    public void setProductionCompany(String productionCompany) {
        this.productionCompany = productionCompany;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public String getTransmissionId() {
        return transmissionId;
    }

    public void setTransmissionId(String transmissionId) {
        this.transmissionId = transmissionId;
    }

    public String getViceController() {
        return viceController;
    }

    public void setViceController(String viceController) {
        this.viceController = viceController;
    }

    /**
     * Like the other setters, setFireSource imposes no call order: fields may be set in any order
     * and any number of times, and the last call wins.
     */
    public String getFireSource() {
        return fireSource;
    }

    public void setFireSource(String fireSource) {
        this.fireSource = fireSource;
    }
}
