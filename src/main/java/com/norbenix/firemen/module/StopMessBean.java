/*
 * Holds one status report for a piece of equipment as public string fields, with an isNewRecord
 * flag, and implements Serializable so instances can go through Java serialization. The getters
 * and setters only read and write their own fields, with no conversion or validation. Several
 * similarly named fields are fully independent: status, istatus and partsIstatus, and also
 * receiveTime and reciveTime. Setting one of them never changes another.
 */
package com.norbenix.firemen.module;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and data serialized earlier then fails to
 * deserialize with InvalidClassException.
 */
public class StopMessBean implements Serializable {

    public String id;
    /**
     * A primitive boolean, so it is false until set; the accessors below expose it as the bean
     * property newRecord.
     */
    public boolean isNewRecord;
    public String addreeCode;
    public String belongFloor;
    public String companyId;
    public String companyName;
    public String content;
    public String deviceAlias;
    public String districtCode;
    public String equipmentId;
    public String ip;
    /**
     * istatus, status and partsIstatus are three separate strings with separate accessors; none is
     * derived from the others.
     */
    public String istatus;
    public String itype;
    public String loopCode;
    public String mainController;
    public String model;
    public String passNo;
    public String partsIstatus;
    public String partType;
    public String productionCompany;
    public String reportTime;
    /**
     * receiveTime and reciveTime are distinct fields. A value set through setReceiveTime is not
     * returned by getReciveTime, and a value set through setReciveTime is not returned by
     * getReceiveTime.
     */
    public String receiveTime;
    public String status;
    public String systemType;
    public String transmissionId;
    public String isMain;
    public String reciveTime;

    /**
     * Every accessor in this class returns or stores the field reference as is, so null or empty
     * values pass straight through to callers.
     */
    public String getBelongFloor() {
        return belongFloor;
    }

    public void setBelongFloor(String belongFloor) {
        this.belongFloor = belongFloor;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getReciveTime() {
        return reciveTime;
    }

    public void setReciveTime(String reciveTime) {
        this.reciveTime = reciveTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddreeCode() {
        return addreeCode;
    }

    public void setAddreeCode(String addreeCode) {
        this.addreeCode = addreeCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    /**
     * No this. prefix is needed because the parameter name newRecord differs from the field name
     * isNewRecord.
     */
    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public String getIstatus() {
        return istatus;
    }

    public void setIstatus(String istatus) {
        this.istatus = istatus;
    }

    public String getItype() {
        return itype;
    }

    public void setItype(String itype) {
        this.itype = itype;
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

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPartsIstatus() {
        return partsIstatus;
    }

    public void setPartsIstatus(String partsIstatus) {
        this.partsIstatus = partsIstatus;
    }

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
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

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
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

    public String getDeviceAlias() {
        return deviceAlias;
    }

    /**
     * Accepts any string, including null, and stores it without checks, as do all the setters
     * here.
     */
    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }


}
